/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.notation.impl.NotationPackageImpl;

/**
 * The notation model: diagrams, nodes and edges that show semantic elements, with their layout and styles.
 */
public interface NotationPackage extends EPackage
{
    String eNAME = "notation";

    String eNS_URI = "http://www.eclipse.org/gmf/runtime/1.0.2/notation";

    String eNS_PREFIX = "notation";

    NotationPackage eINSTANCE = NotationPackageImpl.init();

    EClass getView();

    EClass getNode();

    EClass getEdge();

    EClass getDiagram();

    EClass getLayoutConstraint();

    EClass getLocation();

    EClass getSize();

    EClass getBounds();

    EClass getFontStyle();

    EClass getFillStyle();

    EClass getLineStyle();

    EClass getDescriptionStyle();

    EClass getShapeStyle();

    EClass getRoutingStyle();

    EClass getDrawerStyle();

    EClass getSortingStyle();

    EClass getFilteringStyle();

    EClass getRelativeBendpoints();

    EReference getView_Element();

    EReference getView_Children();

    EReference getView_Styles();

    EReference getNode_LayoutConstraint();
}
