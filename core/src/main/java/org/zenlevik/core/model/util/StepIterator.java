package org.zenlevik.core.model.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.ListIterator;

import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;

/**
 * Walks all steps of an action depth first, the steps of a container step right after it. The
 * last step returned can be removed, and a step added at its place.
 */
public class StepIterator implements Iterator<Step>
{
	private final Deque<ListIterator<Step>> iterators = new ArrayDeque<ListIterator<Step>>();

	private ListIterator<Step> last;

	private ListIterator<Step> children;

	public StepIterator(Action action)
	{
		iterators.push(action.getSteps().listIterator());
	}

	public boolean hasNext()
	{
		while (!iterators.isEmpty() && !iterators.peek().hasNext())
		{
			iterators.pop();
		}
		return !iterators.isEmpty();
	}

	public Step next()
	{
		hasNext();
		last = iterators.peek();
		Step step = last.next();
		children = null;
		if (step instanceof ContainerStep)
		{
			children = ((ContainerStep) step).getSteps().listIterator();
			iterators.push(children);
		}
		return step;
	}

	/**
	 * Removes the last step returned, with the steps it contains.
	 */
	public void remove()
	{
		last.remove();
		if (children != null)
		{
			iterators.remove(children);
			children = null;
		}
	}

	/**
	 * Adds a step after the last step returned (at its place after remove()); it is not returned by
	 * this iterator.
	 */
	public void add(Step step)
	{
		last.add(step);
	}
}
