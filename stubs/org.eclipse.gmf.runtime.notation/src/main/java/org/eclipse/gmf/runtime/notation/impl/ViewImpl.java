/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EModelElementImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A view whose own features are held reflectively; only the annotations are a field of the base class.
 */
public class ViewImpl extends EModelElementImpl implements View
{
    protected ViewImpl(EClass eClass)
    {
        eSetClass(eClass);
    }

    protected Object get(String name)
    {
        return eGet(eClass().getEStructuralFeature(name));
    }

    protected void set(String name, Object value)
    {
        eSet(eClass().getEStructuralFeature(name), value);
    }

    public boolean isVisible()
    {
        return (Boolean) get("visible");
    }

    public void setVisible(boolean value)
    {
        set("visible", value);
    }

    public String getType()
    {
        return (String) get("type");
    }

    public void setType(String value)
    {
        set("type", value);
    }

    public void setMutable(boolean value)
    {
        set("mutable", value);
    }

    public EList getSourceEdges()
    {
        return (EList) get("sourceEdges");
    }

    public EList getTargetEdges()
    {
        return (EList) get("targetEdges");
    }

    public EList getChildren()
    {
        return (EList) get("children");
    }

    public EList getStyles()
    {
        return (EList) get("styles");
    }

    public EObject getElement()
    {
        if (!isSetElement())
        {
            // a view with no element of its own shows the element of its container view
            return eContainer() instanceof View ? ((View) eContainer()).getElement() : null;
        }
        return (EObject) get("element");
    }

    public void setElement(EObject value)
    {
        set("element", value);
    }

    public void unsetElement()
    {
        eUnset(NotationPackage.eINSTANCE.getView_Element());
    }

    public boolean isSetElement()
    {
        return eIsSet(NotationPackage.eINSTANCE.getView_Element());
    }

    public Diagram getDiagram()
    {
        for (EObject current = this; current != null; current = current.eContainer())
        {
            if (current instanceof Diagram)
            {
                return (Diagram) current;
            }
        }
        return null;
    }

    public Node createChild(EClass eClass)
    {
        Node child = (Node) NotationPackage.eINSTANCE.getEFactoryInstance().create(eClass);
        insertChild(child);
        return child;
    }

    public void insertChild(View child)
    {
        // Adds to the single children list. GMF inserts into persistedChildren, the saved part
        // from which children is derived.
        getChildren().add(child);
    }

    public void insertChildAt(View child, int index)
    {
        getChildren().add(index, child);
    }

    public void removeChild(View child)
    {
        getChildren().remove(child);
    }

    public Style createStyle(EClass eClass)
    {
        Style style = (Style) NotationPackage.eINSTANCE.getEFactoryInstance().create(eClass);
        getStyles().add(style);
        return style;
    }
}
