/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public interface Diagram extends View
{
    String getName();

    void setName(String value);

    EList getEdges();

    Edge createEdge(EClass eClass);

    void insertEdge(Edge edge);
}
