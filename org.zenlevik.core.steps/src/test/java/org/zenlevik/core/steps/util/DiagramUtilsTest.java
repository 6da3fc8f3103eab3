/*
 * Builds an action whose start step branches to three steps, two of them containers with linked
 * children, lets DiagramUtils draw it, and checks the drawn links and where the branches are
 * placed. The container helper creates and chains the children. The step helper creates dynamic
 * proxy steps whose ids name the link ends. The bounds helper reads a step's position back from
 * the diagram.
 */
package org.zenlevik.core.steps.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.iterator.IteratorStep;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;

class DiagramUtilsTest
{
	static <T extends Step> T step(Class<T> type, String id)
	{
		T step = StepPackage.eINSTANCE.createDynamicEObjectProxy(type);
		step.setId(id);
		return step;
	}

	/** A container step with its child steps, each one leading to the next. */
	static IteratorStep container(String id, Step... children)
	{
		IteratorStep container = step(IteratorStep.class, id);
		// Example: container("loop", a, b) adds a, then adds b and links a to b, and starts at a;
		// at least one child is needed, since children[0] is read unconditionally.
		for (int i = 0; i < children.length; i++)
		{
			container.getSteps().add(children[i]);
			if (i > 0)
			{
				children[i - 1].getNextSteps().add(children[i]);
			}
		}
		container.setStartStep(children[0]);
		return container;
	}

	static Bounds bounds(Diagram diagram, Step step)
	{
		// Expects the step's view to be a node whose layout constraint is a Bounds; any other view
		// or constraint type fails with a ClassCastException.
		return (Bounds) ((Node) new DiagramUtils().findView(diagram, step)).getLayoutConstraint();
	}

	/**
	 * Branches of a step lie side by side, and each container's inner links are drawn once, whether
	 * the container leads on to no step or to several.
	 */
	@Test
	void createDiagramLaysOutEachBranchApartAndLinksEachStepOnce()
	{
		IteratorStep loop = container("loop", step(GroovyStep.class, "a"), step(GroovyStep.class, "b"));
		IteratorStep x = container("x", step(GroovyStep.class, "c"), step(GroovyStep.class, "d"));
		Step y = step(GroovyStep.class, "y");
		Step z = step(GroovyStep.class, "z");
		loop.getNextSteps().add(x);
		loop.getNextSteps().add(y);
		loop.getNextSteps().add(z);
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		// x, y and z are the branches of loop, while a, b, c and d belong to their containers
		// rather than to the action.
		action.getSteps().addAll(List.of(loop, x, y, z));
		action.setStartStep(loop);
		ActionResource resource = new ActionResource(URI.createURI("test.action")); //$NON-NLS-1$
		resource.getContents().add(action);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(action);
		resource.getContents().add(diagram);

		new DiagramUtils().createDiagram(action);

		List<String> links = new ArrayList<String>();
		for (Object edge : diagram.getEdges())
		{
			links.add(((Step) ((Edge) edge).getSource().getElement()).getId() + ">" + ((Step) ((Edge) edge).getTarget().getElement()).getId()); //$NON-NLS-1$
		}
		// Sorting keeps the check independent of the order in which edges are created, and the
		// list comparison also fails on a duplicated link.
		Collections.sort(links);
		assertEquals(List.of("a>b", "c>d", "loop>x", "loop>y", "loop>z"), links); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		Step start = action.getStartStep();
		int left = bounds(diagram, start).getX();
		List<Integer> branches = new ArrayList<Integer>();
		for (Step next : start.getNextSteps())
		{
			branches.add(bounds(diagram, next).getX());
		}
		// Branches follow the order of loop's next steps, each 150 further right: x at left, y at
		// left + 150 and z at left + 300.
		assertEquals(List.of(left, left + 150, left + 300), branches);
	}
}
