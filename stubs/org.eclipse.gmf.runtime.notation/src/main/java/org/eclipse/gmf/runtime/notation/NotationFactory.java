/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.gmf.runtime.notation.impl.NotationFactoryImpl;

public interface NotationFactory extends EFactory
{
    NotationFactory eINSTANCE = (NotationFactory) NotationPackage.eINSTANCE.getEFactoryInstance();

    Diagram createDiagram();

    Node createNode();

    Edge createEdge();

    Bounds createBounds();

    Location createLocation();

    FontStyle createFontStyle();

    RoutingStyle createRoutingStyle();

    DrawerStyle createDrawerStyle();

    SortingStyle createSortingStyle();

    FilteringStyle createFilteringStyle();
}
