/*
 * Builds a GMF notation diagram for an Action, creating one node per step, placing the nodes and
 * then linking them with next-step edges. Layout walks outward from a start step through next
 * steps, giving each reached step a node placed relative to the step that led to it. Container
 * steps lay out their own children inside a compartment and are sized from that inner extent. The
 * steps-to-nodes map and the running maximum extent are shared by every method, so nodes must
 * exist before createEdges looks them up.
 */
package org.zenlevik.core.steps.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.ShapeStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Point;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;

public class DiagramUtils {

    private static int START_X = 190;
    private static int START_Y = 38;

    /**
     * Filled by createNode and read for edge ends and to keep any step from being placed twice.
     */
    private Map<Step, Node> stepToNodeMap = new HashMap<Step, Node>();
    private int boundX = START_X;
    private int boundY = START_Y;
    private int boundXIncrement = 150;
    private int boundYIncrement = 114;
    private int boundContainerX = 190;
    private int boundContainerY = 38;
    /**
     * Bottom-right extent reached so far in the layout being built; populateContainerNode swaps it
     * out while laying out a container's children.
     */
    private Point max;

    public void resetMax() {
	max = new Point(START_X, START_Y);
    }

    /**
     * Only steps reachable from the start step through next steps get nodes here, while edges are
     * made for every step in the action.
     */
    public void createDiagram(Action action) {
	ActionResource resource = (ActionResource) action.eResource();
	Diagram diagram = resource.getDiagram();

	// The extent must start from the origin before the first node is placed.
	resetMax();

	// Do main start step
	if (action.getStartStep() != null) {
	    Node node = createNode(diagram, action.getStartStep());
	    setNodeLocation(null, node, START_X, START_Y);
	    createNode3(diagram, action.getStartStep());
	}

	// Do edges
	createEdges(diagram, action.getSteps());
    }

    /**
     * Adds the next-step edges of each step and, once for each container, the edges among its
     * child steps, recursively.
     */
    public void createEdges(Diagram diagram, List<Step> steps) {
	for (Step source : steps) {
	    for (Step target : source.getNextSteps()) {
		createEdge(diagram, source, target);
	    }

	    if (source instanceof ContainerStep) {
		// Add edges for child steps
		createEdges(diagram, ((ContainerStep) source).getSteps());
	    }
	}
    }

    public void createNode3(View parent, Step step) {
	List<Step> nexts = new ArrayList<Step>();
	// Each next step is placed relative to this step's node, so this step must already be in the
	// map.
	Node previousNode = stepToNodeMap.get(step);

	if (step.getNextSteps().size() <= 1) {
	    // If only one next then just go down y
	    for (Step next : step.getNextSteps()) {
		if (stepToNodeMap.get(next) == null) {
		    Node newNode = createNode(parent, next);
		    setNodeLocation(previousNode, newNode, 0, boundYIncrement);
		    nexts.add(next);
		} 
	    }
	} else {
	    // If more than one then use increments
	    int cnt = 0;
	    // cnt counts every next step, placed or not, so only index 0 goes below the parent; each
	    // later one is offset cnt increments to the right of the parent.
	    for (Step next : step.getNextSteps()) {
		if (cnt == 0) {
		    if (stepToNodeMap.get(next) == null) {
			Node newNode = createNode(parent, next);
			setNodeLocation(previousNode, newNode, 0, boundYIncrement);
			nexts.add(next);
		    }		
		} else {
		    if (stepToNodeMap.get(next) == null) {
			Node newNode = createNode(parent, next);
			// For three next steps below a parent at (190,38) with no height set, this gives
			// (190,152), (340,38) and (490,38).
			setNodeLocation(previousNode, newNode, cnt * boundXIncrement, 0);
			nexts.add(next);
		    }	
		}

		cnt++;
	    }
	}

	// Recursion runs only for steps placed in this call, and placed steps are skipped, so cycles
	// in next steps end.
	for (Step stp : nexts) {
	    createNode3(parent, stp);
	}
    }

    public void setNodeLocation(Node previousNode, Node currentNode, int xIncrement, int yIncrement) {
	Bounds currentBounds = (Bounds) currentNode.getLayoutConstraint();

	if (previousNode == null) {
	    currentBounds.setX(START_X);
	    currentBounds.setY(START_Y);
	} else {
	    Bounds previousBounds = (Bounds) previousNode.getLayoutConstraint();
	    currentBounds.setX(previousBounds.getX() + xIncrement);
	    // A height of zero or less, as on a leaf node whose size is never set, adds nothing; from
	    // (190,38) with yIncrement 114 the result is (190,152).
	    currentBounds.setY(previousBounds.getY() + yIncrement + (previousBounds.getHeight() > 0 ? previousBounds.getHeight() : 0));
	}

	// setMax must run after the new position is set, since it reads these bounds.
	setMax(currentBounds);
    }

    public void setNodeDimension(Node currentNode, int height, int width) {
	Bounds currentBounds = (Bounds) currentNode.getLayoutConstraint();
	currentBounds.setHeight(height);
	currentBounds.setWidth(width);
    }

    /**
     * Only ever grows max, to cover the right and bottom edges of the bounds as well as their
     * corner.
     */
    public void setMax(Bounds bounds) {
	if (bounds.getX() > max.x) {
	    max.x = bounds.getX();
	}

	if ((bounds.getWidth() + bounds.getX()) > max.x) {
	    max.x = bounds.getWidth() + bounds.getX();
	}

	if (bounds.getY() > max.y) {
	    max.y = bounds.getY();
	}

	if ((bounds.getHeight() + bounds.getY()) > max.y) {
	    max.y = bounds.getHeight() + bounds.getY();
	}
    }        

    /**
     * Adds one next-step edge.
     */
    public void createEdge(Diagram diagram, Step source, Step target) {
	Edge edge = diagram.createEdge(NotationPackage.eINSTANCE.getEdge());
	edge.setType("org.zenlevik.action.ui.NextSteps");
	edge.setElement(null);
	// Both ends come from the map, so both steps need nodes by now.
	edge.setSource(stepToNodeMap.get(source));
	edge.setTarget(stepToNodeMap.get(target));

	// The child node with a Location constraint serves as the edge's label.
	Node node = (Node) edge.createChild(NotationPackage.eINSTANCE.getNode());
	node.setType("4030");
	node.setElement(null);
	node.createLayoutConstraint(NotationPackage.eINSTANCE.getLocation());

	RoutingStyle routingStyle = (RoutingStyle) edge.createStyle(NotationPackage.eINSTANCE.getRoutingStyle());
	routingStyle.setRouting(Routing.RECTILINEAR_LITERAL);
	edge.createStyle(NotationPackage.eINSTANCE.getFontStyle());
	RelativeBendpoints relativeBendpoints = (RelativeBendpoints) edge.createBendpoints(NotationPackage.eINSTANCE.getRelativeBendpoints());
	relativeBendpoints.setPoints(new ArrayList<>());
    }

    public Node createNode(View parent, Step step) {
	Node node = parent.createChild(NotationPackage.eINSTANCE.getNode());
	node.setType(step.getDescriptorId());
	node.setElement(step);
	// The step is in the map before its contents are built, so container layout cannot place it
	// again.
	this.stepToNodeMap.put(step, node);

	if (step instanceof ContainerStep) {
	    ContainerStep containerStep = (ContainerStep) step;
	    populateContainerNode(node, containerStep);
	} else {
	    populateNode(node, step);
	}

	return node;
    }

    public void populateNode(Node node, Step step) {
	Node labelNode = node.createChild(NotationPackage.eINSTANCE.getNode());
	labelNode.setType("-" + step.getDescriptorId());
	Location location = (Location) labelNode.createLayoutConstraint(NotationPackage.eINSTANCE.getLocation());
	location.setY(5);

	ShapeStyle shapeStyle = (ShapeStyle) node.createStyle(NotationPackage.eINSTANCE.getShapeStyle());
	// Leaf nodes get bounds here but no size; setNodeLocation relies on the layout constraint
	// being Bounds.
	Bounds bounds = (Bounds) node.createLayoutConstraint(NotationPackage.eINSTANCE.getBounds());
    }

    public void populateContainerNode(Node node, ContainerStep step) {
	Node labelNode = node.createChild(NotationPackage.eINSTANCE.getNode());
	labelNode.setType("!" + step.getDescriptorId());

	Node compartmentNode = node.createChild(NotationPackage.eINSTANCE.getNode());
	compartmentNode.setType("+" + step.getDescriptorId());
	compartmentNode.createStyle(NotationPackage.eINSTANCE.getDrawerStyle());
	compartmentNode.createStyle(NotationPackage.eINSTANCE.getSortingStyle());
	compartmentNode.createStyle(NotationPackage.eINSTANCE.getFilteringStyle());

	node.createStyle(NotationPackage.eINSTANCE.getFontStyle());
	node.createStyle(NotationPackage.eINSTANCE.getDescriptionStyle());
	node.createStyle(NotationPackage.eINSTANCE.getFillStyle());
	node.createStyle(NotationPackage.eINSTANCE.getLineStyle());

	Bounds bounds = (Bounds) node.createLayoutConstraint(NotationPackage.eINSTANCE.getBounds());

	// The outer extent is saved because the children are laid out from the compartment's own
	// origin.
	Point tempMax = new Point(max.x, max.y);
	resetMax();
	if (step.getStartStep() != null) {
	    Node newNode = createNode(compartmentNode, step.getStartStep());
	    setNodeLocation(null, newNode, START_X, START_Y);
	    createNode3(compartmentNode, step.getStartStep());
	}

	// An inner extent of (340,152) makes the container 490 wide and 266 high.
	setNodeDimension(node, max.y + boundYIncrement, max.x + boundXIncrement);

	// The inner extent is added to the saved one, not merged by maximum, before the outer layout
	// resumes.
	tempMax.x = tempMax.x + max.x;
	tempMax.y = tempMax.y + max.y;
	max = tempMax;
    }

    /**
     * Keeps the existing view and its position, changing only the element and type; nothing
     * happens if no view shows the old step.
     */
    public void replaceStepInDiagram(Step oldStep, Step newStep) {
	ActionResource resource = (ActionResource) oldStep.eResource();
	Diagram diagram = resource.getDiagram();
	View view = findView(diagram, oldStep);

	if (view != null) {
	    view.setElement(newStep);
	    view.setType(newStep.getDescriptorId());
	}
    }

    @SuppressWarnings("unchecked")
    public View findView(View parent, Step element) {
	// Check children
	for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
	    View child = (View) i.next();
	    if (child.getElement() == element) {
		return child;
	    }
	    View view = findView(child, element);
	    if (view != null) {
		return view;
	    }
	}
	return null;
    }
}
