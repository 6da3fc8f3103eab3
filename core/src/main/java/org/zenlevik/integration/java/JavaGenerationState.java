package org.zenlevik.integration.java;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jet.JET2Context;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.util.JavaUtils;

/**
 * What the code generation tags share while the Java file of an action is generated, kept in the
 * JET2Context: the step methods' names, the local names taken in the current step method and the
 * declarations moved to its top, the class members that templates insert at an anchor (one per
 * key), and whether Groovy statements were written.
 */
public class JavaGenerationState
{
	/** The context variable holding the state; not an XPath name, so no template can read it. */
	public static final String VARIABLE = "org.zenlevik.integration.java.state"; //$NON-NLS-1$

	public static final String ACTION_VARIABLES = "actionVariables"; //$NON-NLS-1$

	public static final String AFTER_STEP_METHODS = "afterStepMethods"; //$NON-NLS-1$

	private final Map<String, Integer> localNames = new HashMap<String, Integer>();

	private final StringBuilder hoistedDeclarations = new StringBuilder();

	private final Map<String, Map<String, String>> segments = new HashMap<String, Map<String, String>>();

	private final Map<Step, String> stepMethodNames = new HashMap<Step, String>();

	private final Set<String> takenMethodNames = new HashSet<String>();

	private boolean groovyUsed;

	public static JavaGenerationState get(JET2Context context)
	{
		JavaGenerationState state = (JavaGenerationState) context.getVariable(VARIABLE);
		if (state == null)
		{
			state = new JavaGenerationState();
			context.setVariable(VARIABLE, state);
		}
		return state;
	}

	/**
	 * Starts a step method: its local names and moved declarations start empty.
	 */
	public void startMethod()
	{
		localNames.clear();
		hoistedDeclarations.setLength(0);
	}

	/**
	 * @return the base name, or the base name with the next free number, unique in the method
	 */
	public String newLocalName(String base)
	{
		Integer count = localNames.get(base);
		localNames.put(base, count == null ? 1 : count + 1);
		return count == null ? base : base + count;
	}

	public void addHoistedDeclaration(String declaration)
	{
		hoistedDeclarations.append(declaration);
	}

	public String getHoistedDeclarations()
	{
		return hoistedDeclarations.toString();
	}

	/**
	 * Keeps the text at the anchor unless a segment of the same key is there already.
	 */
	public void insertSegment(String anchorId, String key, String text)
	{
		Map<String, String> anchor = segments.get(anchorId);
		if (anchor == null)
		{
			anchor = new LinkedHashMap<String, String>();
			segments.put(anchorId, anchor);
		}
		if (!anchor.containsKey(key))
		{
			anchor.put(key, text);
		}
	}

	public String getSegments(String anchorId)
	{
		StringBuilder text = new StringBuilder();
		Map<String, String> anchor = segments.get(anchorId);
		if (anchor != null)
		{
			for (String segment : anchor.values())
			{
				text.append(segment);
			}
		}
		return text.toString();
	}

	/**
	 * @return the name of the step's method: step and the step's name as an identifier, numbered
	 *         when another step took it
	 */
	public String getStepMethodName(Step step)
	{
		String name = stepMethodNames.get(step);
		if (name == null)
		{
			String base = "step" + JavaCodeSupport.capitalize(JavaUtils.toJavaIdentifier(step.getName() == null ? "" : step.getName())); //$NON-NLS-1$ //$NON-NLS-2$
			name = base;
			for (int i = 1; !takenMethodNames.add(name); i++)
			{
				name = base + i;
			}
			stepMethodNames.put(step, name);
		}
		return name;
	}

	public boolean isGroovyUsed()
	{
		return groovyUsed;
	}

	public void setGroovyUsed(boolean groovyUsed)
	{
		this.groovyUsed = groovyUsed;
	}
}
