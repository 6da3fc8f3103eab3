/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

public interface View extends EModelElement
{
    boolean isVisible();

    void setVisible(boolean value);

    String getType();

    void setType(String value);

    void setMutable(boolean value);

    EList getSourceEdges();

    EList getTargetEdges();

    EList getChildren();

    EList getStyles();

    EObject getElement();

    void setElement(EObject value);

    void unsetElement();

    boolean isSetElement();

    Diagram getDiagram();

    Node createChild(EClass eClass);

    void insertChild(View child);

    void insertChildAt(View child, int index);

    void removeChild(View child);

    Style createStyle(EClass eClass);
}
