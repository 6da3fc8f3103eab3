/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.*;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

/**
 * Builds the notation package in code and registers it under its namespace URI.
 */
public class NotationPackageImpl extends EPackageImpl implements NotationPackage
{
    private static NotationPackageImpl instance;

    /**
     * These are the only classes this package defines, a subset of GMF's notation model, which
     * also has kinds such as Shape, Connector and Ratio.
     */
    private EClass view, node, edge, diagram, layoutConstraint, location, size, bounds, style, fontStyle, fillStyle,
            lineStyle, descriptionStyle, shapeStyle, routingStyle, connectorStyle, drawerStyle, sortingStyle,
            filteringStyle, bendpoints, relativeBendpoints;

    private EReference viewElement, viewChildren, viewStyles, diagramEdges, edgeSource, edgeTarget,
            nodeLayoutConstraint;

    EDataType relativeBendpointList;

    private NotationPackageImpl()
    {
        super(eNS_URI, new NotationFactoryImpl());
    }

    public static synchronized NotationPackage init()
    {
        if (instance != null)
        {
            return instance;
        }
        instance = new NotationPackageImpl();
        instance.setName(eNAME);
        instance.setNsPrefix(eNS_PREFIX);
        instance.setNsURI(eNS_URI);
        instance.build();
        instance.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, instance);
        return instance;
    }

    private void build()
    {
        EcorePackage ecore = EcorePackage.eINSTANCE;
        view = eClass("View", View.class, true);
        view.getESuperTypes().add(ecore.getEModelElement());
        node = eClass("Node", Node.class, false, view);
        edge = eClass("Edge", Edge.class, false, view);
        diagram = eClass("Diagram", Diagram.class, false, view);
        layoutConstraint = eClass("LayoutConstraint", LayoutConstraint.class, true);
        location = eClass("Location", Location.class, false, layoutConstraint);
        size = eClass("Size", Size.class, false, layoutConstraint);
        bounds = eClass("Bounds", Bounds.class, false, location, size);
        style = eClass("Style", Style.class, true);
        fontStyle = eClass("FontStyle", FontStyle.class, false, style);
        fillStyle = eClass("FillStyle", FillStyle.class, false, style);
        lineStyle = eClass("LineStyle", LineStyle.class, false, style);
        descriptionStyle = eClass("DescriptionStyle", DescriptionStyle.class, false, style);
        shapeStyle = eClass("ShapeStyle", ShapeStyle.class, false, fontStyle, descriptionStyle, fillStyle, lineStyle);
        routingStyle = eClass("RoutingStyle", RoutingStyle.class, false, style);
        connectorStyle = eClass("ConnectorStyle", ConnectorStyle.class, false, routingStyle, lineStyle);
        drawerStyle = eClass("DrawerStyle", DrawerStyle.class, false, style);
        sortingStyle = eClass("SortingStyle", SortingStyle.class, false, style);
        filteringStyle = eClass("FilteringStyle", FilteringStyle.class, false, style);
        bendpoints = eClass("Bendpoints", Bendpoints.class, true);
        relativeBendpoints = eClass("RelativeBendpoints", RelativeBendpoints.class, false, bendpoints);

        EEnum routing = EcoreFactory.eINSTANCE.createEEnum();
        routing.setName("Routing");
        routing.setInstanceClass(Routing.class);
        for (Routing literal : Routing.values())
        {
            EEnumLiteral eLiteral = EcoreFactory.eINSTANCE.createEEnumLiteral();
            eLiteral.setName(literal.getName());
            eLiteral.setValue(literal.getValue());
            eLiteral.setInstance(literal);
            routing.getELiterals().add(eLiteral);
        }
        getEClassifiers().add(routing);
        relativeBendpointList = EcoreFactory.eINSTANCE.createEDataType();
        relativeBendpointList.setName("RelativeBendpointList");
        relativeBendpointList.setInstanceClass(List.class);
        getEClassifiers().add(relativeBendpointList);

        attribute(view, "visible", ecore.getEBoolean(), "true");
        attribute(view, "type", ecore.getEString(), null);
        attribute(view, "mutable", ecore.getEBoolean(), "false");
        EReference sourceEdges = reference(view, "sourceEdges", edge, false, true);
        EReference targetEdges = reference(view, "targetEdges", edge, false, true);
        // Children are kept here as one containment list. GMF's View keeps persistedChildren and
        // transientChildren and derives children from the two.
        viewChildren = reference(view, "children", node, true, true);
        viewStyles = reference(view, "styles", style, true, true);
        viewElement = reference(view, "element", ecore.getEObject(), false, false);
        viewElement.setUnsettable(true);
        reference(node, "layoutConstraint", layoutConstraint, true, false);
        nodeLayoutConstraint = (EReference) node.getEStructuralFeatures().get(0);
        edgeSource = reference(edge, "source", view, false, false);
        edgeTarget = reference(edge, "target", view, false, false);
        reference(edge, "bendpoints", bendpoints, true, false);
        edgeSource.setEOpposite(sourceEdges);
        sourceEdges.setEOpposite(edgeSource);
        edgeTarget.setEOpposite(targetEdges);
        targetEdges.setEOpposite(edgeTarget);
        sourceEdges.setTransient(true);
        targetEdges.setTransient(true);
        attribute(diagram, "name", ecore.getEString(), null);
        // Edges are kept here as one containment list. GMF's Diagram keeps persistedEdges and
        // transientEdges and derives edges from them.
        diagramEdges = reference(diagram, "edges", edge, true, true);
        attribute(location, "x", ecore.getEInt(), "0");
        attribute(location, "y", ecore.getEInt(), "0");
        attribute(size, "width", ecore.getEInt(), "-1");
        attribute(size, "height", ecore.getEInt(), "-1");
        attribute(fontStyle, "fontColor", ecore.getEInt(), "0");
        attribute(fontStyle, "fontName", ecore.getEString(), "Tahoma");
        attribute(fontStyle, "fontHeight", ecore.getEInt(), "9");
        attribute(fontStyle, "bold", ecore.getEBoolean(), "false");
        attribute(fontStyle, "italic", ecore.getEBoolean(), "false");
        attribute(fillStyle, "fillColor", ecore.getEInt(), "16777215");
        attribute(lineStyle, "lineColor", ecore.getEInt(), "11579568");
        attribute(descriptionStyle, "description", ecore.getEString(), "");
        // RoutingStyle carries only routing here. GMF's RoutingStyle also has attributes such as
        // avoidObstructions, closestDistance, smoothness and jumpLinkStatus.
        attribute(routingStyle, "routing", routing, "Manual");
        attribute(drawerStyle, "collapsed", ecore.getEBoolean(), "false");
        attribute(relativeBendpoints, "points", relativeBendpointList, null);
    }

    private EClass eClass(String name, Class<?> instanceClass, boolean isAbstract, EClass... superTypes)
    {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(name);
        eClass.setInstanceClass(instanceClass);
        eClass.setAbstract(isAbstract);
        for (EClass superType : superTypes)
        {
            eClass.getESuperTypes().add(superType);
        }
        getEClassifiers().add(eClass);
        return eClass;
    }

    private EAttribute attribute(EClass owner, String name, EClassifier type, String defaultValue)
    {
        EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
        attribute.setName(name);
        attribute.setEType(type);
        attribute.setDefaultValueLiteral(defaultValue);
        owner.getEStructuralFeatures().add(attribute);
        return attribute;
    }

    private EReference reference(EClass owner, String name, EClass type, boolean containment, boolean many)
    {
        EReference reference = EcoreFactory.eINSTANCE.createEReference();
        reference.setName(name);
        reference.setEType(type);
        reference.setContainment(containment);
        reference.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(reference);
        return reference;
    }

    static List<RelativeBendpoint> parsePoints(String text)
    {
        List<RelativeBendpoint> points = new ArrayList<RelativeBendpoint>();
        if (text != null)
        {
            for (String part : text.split("\\$"))
            {
                if (part.trim().length() > 0)
                {
                    points.add(RelativeBendpoint.parse(part));
                }
            }
        }
        return points;
    }

    public EClass getView() { return view; }

    public EClass getNode() { return node; }

    public EClass getEdge() { return edge; }

    public EClass getDiagram() { return diagram; }

    public EClass getLayoutConstraint() { return layoutConstraint; }

    public EClass getLocation() { return location; }

    public EClass getSize() { return size; }

    public EClass getBounds() { return bounds; }

    public EClass getFontStyle() { return fontStyle; }

    public EClass getFillStyle() { return fillStyle; }

    public EClass getLineStyle() { return lineStyle; }

    public EClass getDescriptionStyle() { return descriptionStyle; }

    public EClass getShapeStyle() { return shapeStyle; }

    public EClass getRoutingStyle() { return routingStyle; }

    public EClass getDrawerStyle() { return drawerStyle; }

    public EClass getSortingStyle() { return sortingStyle; }

    public EClass getFilteringStyle() { return filteringStyle; }

    public EClass getRelativeBendpoints() { return relativeBendpoints; }

    public EReference getView_Element() { return viewElement; }

    public EReference getView_Children() { return viewChildren; }

    public EReference getView_Styles() { return viewStyles; }

    public EReference getNode_LayoutConstraint() { return nodeLayoutConstraint; }
}
