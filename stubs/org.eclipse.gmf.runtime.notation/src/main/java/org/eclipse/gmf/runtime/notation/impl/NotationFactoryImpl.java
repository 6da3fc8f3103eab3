/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation.impl;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.gmf.runtime.notation.*;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

/**
 * Creates the notation objects; each holds its features reflectively.
 */
public class NotationFactoryImpl extends EFactoryImpl implements NotationFactory
{
    private static NotationPackage pkg()
    {
        return NotationPackage.eINSTANCE;
    }

    public EObject create(EClass eClass)
    {
        // Only the classes built by NotationPackageImpl can pass this check, and they are far
        // fewer than in GMF's notation model. So kinds that GMF's factory creates, such as Shape
        // or Connector, cannot be made through this stub at all.
        if (eClass.isAbstract() || eClass.getEPackage() != pkg())
        {
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
        String name = eClass.getName();
        if (name.equals("Node"))
        {
            return new NodeImpl(eClass);
        }
        if (name.equals("Edge"))
        {
            return new EdgeImpl(eClass);
        }
        if (name.equals("Diagram"))
        {
            return new DiagramImpl(eClass);
        }
        if (name.equals("Location"))
        {
            return new LocationImpl(eClass);
        }
        if (name.equals("Size"))
        {
            return new SizeImpl(eClass);
        }
        if (name.equals("Bounds"))
        {
            return new BoundsImpl(eClass);
        }
        if (name.equals("FontStyle"))
        {
            return new FontStyleImpl(eClass);
        }
        if (name.equals("FillStyle"))
        {
            return new FillStyleImpl(eClass);
        }
        if (name.equals("LineStyle"))
        {
            return new LineStyleImpl(eClass);
        }
        if (name.equals("DescriptionStyle"))
        {
            return new DescriptionStyleImpl(eClass);
        }
        if (name.equals("ShapeStyle"))
        {
            return new ShapeStyleImpl(eClass);
        }
        if (name.equals("RoutingStyle"))
        {
            return new RoutingStyleImpl(eClass);
        }
        if (name.equals("ConnectorStyle"))
        {
            return new ConnectorStyleImpl(eClass);
        }
        if (name.equals("DrawerStyle"))
        {
            return new DrawerStyleImpl(eClass);
        }
        if (name.equals("SortingStyle"))
        {
            return new SortingStyleImpl(eClass);
        }
        if (name.equals("FilteringStyle"))
        {
            return new FilteringStyleImpl(eClass);
        }
        // Every class not matched by name above ends here, so dispatch goes by class name. GMF's
        // generated factory instead switches on the classifier ID and throws
        // IllegalArgumentException for a class it does not list.
        return new RelativeBendpointsImpl(eClass);
    }

    public Object createFromString(EDataType eDataType, String initialValue)
    {
        if (eDataType.getName().equals("RelativeBendpointList"))
        {
            return NotationPackageImpl.parsePoints(initialValue);
        }
        if (eDataType.getName().equals("Routing"))
        {
            return Routing.get(initialValue);
        }
        return super.createFromString(eDataType, initialValue);
    }

    public String convertToString(EDataType eDataType, Object instanceValue)
    {
        if (eDataType.getName().equals("RelativeBendpointList"))
        {
            StringBuilder text = new StringBuilder();
            for (Object point : (List) instanceValue)
            {
                text.append(text.length() > 0 ? "$" : "").append(((RelativeBendpoint) point).convertToString());
            }
            return text.toString();
        }
        if (eDataType.getName().equals("Routing"))
        {
            return instanceValue == null ? null : ((Routing) instanceValue).getLiteral();
        }
        return super.convertToString(eDataType, instanceValue);
    }

    public Diagram createDiagram() { return (Diagram) create(pkg().getDiagram()); }

    public Node createNode() { return (Node) create(pkg().getNode()); }

    public Edge createEdge() { return (Edge) create(pkg().getEdge()); }

    public Bounds createBounds() { return (Bounds) create(pkg().getBounds()); }

    public Location createLocation() { return (Location) create(pkg().getLocation()); }

    public FontStyle createFontStyle() { return (FontStyle) create(pkg().getFontStyle()); }

    public RoutingStyle createRoutingStyle() { return (RoutingStyle) create(pkg().getRoutingStyle()); }

    public DrawerStyle createDrawerStyle() { return (DrawerStyle) create(pkg().getDrawerStyle()); }

    public SortingStyle createSortingStyle() { return (SortingStyle) create(pkg().getSortingStyle()); }

    public FilteringStyle createFilteringStyle() { return (FilteringStyle) create(pkg().getFilteringStyle()); }

    static class NodeImpl extends ViewImpl implements Node
    {
        NodeImpl(EClass eClass) { super(eClass); }

        public LayoutConstraint getLayoutConstraint() { return (LayoutConstraint) get("layoutConstraint"); }

        public void setLayoutConstraint(LayoutConstraint value) { set("layoutConstraint", value); }

        public LayoutConstraint createLayoutConstraint(EClass eClass)
        {
            LayoutConstraint constraint = (LayoutConstraint) pkg().getEFactoryInstance().create(eClass);
            setLayoutConstraint(constraint);
            return constraint;
        }
    }

    static class EdgeImpl extends ViewImpl implements Edge
    {
        EdgeImpl(EClass eClass) { super(eClass); }

        public View getSource() { return (View) get("source"); }

        public void setSource(View value) { set("source", value); }

        public View getTarget() { return (View) get("target"); }

        public void setTarget(View value) { set("target", value); }

        public void setBendpoints(Bendpoints value) { set("bendpoints", value); }

        public Bendpoints createBendpoints(EClass eClass)
        {
            Bendpoints bendpoints = (Bendpoints) pkg().getEFactoryInstance().create(eClass);
            setBendpoints(bendpoints);
            return bendpoints;
        }
    }

    static class DiagramImpl extends ViewImpl implements Diagram
    {
        DiagramImpl(EClass eClass) { super(eClass); }

        public String getName() { return (String) get("name"); }

        public void setName(String value) { set("name", value); }

        public EList getEdges() { return (EList) get("edges"); }

        public Edge createEdge(EClass eClass)
        {
            Edge edge = (Edge) pkg().getEFactoryInstance().create(eClass);
            insertEdge(edge);
            return edge;
        }

        public void insertEdge(Edge edge) { getEdges().add(edge); }
    }

    static class NotationObjectImpl extends MinimalEObjectImpl.Container
    {
        NotationObjectImpl(EClass eClass) { eSetClass(eClass); }

        /**
         * Features are stored through reflective eGet and eSet by feature name, not in the typed
         * fields of GMF's generated classes.
         */
        Object get(String name) { return eGet(eClass().getEStructuralFeature(name)); }

        void set(String name, Object value) { eSet(eClass().getEStructuralFeature(name), value); }

        int getInt(String name) { return (Integer) get(name); }

        /**
         * Every subclass below inherits all of these accessors, but only those that name a feature
         * of its own EClass work, for example getX on a Location. In GMF each class carries only
         * its own accessors.
         */
        public int getX() { return getInt("x"); }

        public void setX(int value) { set("x", value); }

        public int getY() { return getInt("y"); }

        public void setY(int value) { set("y", value); }

        public int getWidth() { return getInt("width"); }

        public void setWidth(int value) { set("width", value); }

        public int getHeight() { return getInt("height"); }

        public void setHeight(int value) { set("height", value); }

        public String getDescription() { return (String) get("description"); }

        public void setDescription(String value) { set("description", value); }

        public void setRouting(Routing value) { set("routing", value); }

        public void setPoints(List value) { set("points", value); }
    }

    static class LocationImpl extends NotationObjectImpl implements Location { LocationImpl(EClass c) { super(c); } }

    static class SizeImpl extends NotationObjectImpl implements Size { SizeImpl(EClass c) { super(c); } }

    static class BoundsImpl extends NotationObjectImpl implements Bounds { BoundsImpl(EClass c) { super(c); } }

    static class FontStyleImpl extends NotationObjectImpl implements FontStyle { FontStyleImpl(EClass c) { super(c); } }

    static class FillStyleImpl extends NotationObjectImpl implements FillStyle { FillStyleImpl(EClass c) { super(c); } }

    static class LineStyleImpl extends NotationObjectImpl implements LineStyle { LineStyleImpl(EClass c) { super(c); } }

    static class DescriptionStyleImpl extends NotationObjectImpl implements DescriptionStyle { DescriptionStyleImpl(EClass c) { super(c); } }

    static class ShapeStyleImpl extends NotationObjectImpl implements ShapeStyle { ShapeStyleImpl(EClass c) { super(c); } }

    static class RoutingStyleImpl extends NotationObjectImpl implements RoutingStyle { RoutingStyleImpl(EClass c) { super(c); } }

    static class ConnectorStyleImpl extends NotationObjectImpl implements ConnectorStyle { ConnectorStyleImpl(EClass c) { super(c); } }

    static class DrawerStyleImpl extends NotationObjectImpl implements DrawerStyle { DrawerStyleImpl(EClass c) { super(c); } }

    static class SortingStyleImpl extends NotationObjectImpl implements SortingStyle { SortingStyleImpl(EClass c) { super(c); } }

    static class FilteringStyleImpl extends NotationObjectImpl implements FilteringStyle { FilteringStyleImpl(EClass c) { super(c); } }

    static class RelativeBendpointsImpl extends NotationObjectImpl implements RelativeBendpoints { RelativeBendpointsImpl(EClass c) { super(c); } }
}
