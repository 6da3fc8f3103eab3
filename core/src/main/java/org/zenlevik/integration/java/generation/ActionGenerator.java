package org.zenlevik.integration.java.generation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.jet.BodyContentWriter;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.JavaCodeSupport;
import org.zenlevik.integration.java.JavaGenerationState;
import org.zenlevik.integration.java.ZenlevikCodeGenTags;
import org.zenlevik.integration.java.spring.ZenlevikSpringCodeGenTags;

/**
 * Generates the Java class of an action: a field (with accessors) for each variable its steps
 * use, the action's method calling the start step, and one method per step whose body the step
 * type's template writes, followed by the calls of the step's next steps but for its branch
 * targets (a Decision's yes and no step, ...), which its template calls itself. The members the
 * templates insert go to the anchors actionVariables (after the fields) and afterStepMethods
 * (after the step methods), the types java:import recorded to the imports.
 */
public class ActionGenerator
{
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	static
	{
		ZenlevikCodeGenTags.register();
		ZenlevikSpringCodeGenTags.register();
	}

	private final StepRegistry registry;

	private final boolean useMethodOnAccess;

	public ActionGenerator(StepRegistry registry, boolean useMethodOnAccess)
	{
		this.registry = registry;
		this.useMethodOnAccess = useMethodOnAccess;
	}

	/**
	 * The name of the class generated for the action.
	 */
	public static String getClassName(Action action)
	{
		return JavaCodeSupport.capitalize(JavaUtils.toJavaIdentifier(action.getName()));
	}

	/**
	 * A context in which templates run: the code generation tags and the loader of the templates
	 * that c:include names as &lt;step id&gt;|&lt;name&gt;.
	 */
	public JET2Context createContext()
	{
		JET2Context context = new JET2Context();
		context.setTemplateLoader(path -> {
			int bar = path.indexOf('|');
			StepDescriptor descriptor = bar < 0 ? null : registry.getStepDescriptor(path.substring(0, bar));
			return descriptor == null ? null : descriptor.getTemplate(path.substring(bar + 1));
		});
		JavaGenerationState.get(context);
		return context;
	}

	/**
	 * Runs the template of the step's type with the variables the templates read bound.
	 *
	 * @return the body of the step's method (its moved declarations first); empty when the step
	 *         type has no template
	 */
	public String generateStep(JET2Context context, Step step)
	{
		step = (Step) EMFCommandUtils.convertProxyToDelegate(step);
		StepDescriptor descriptor = registry.getStepDescriptor(step);
		JET2Template template = descriptor == null ? null : descriptor.getTemplate(null);
		if (template == null)
		{
			return ""; //$NON-NLS-1$
		}
		JavaGenerationState state = JavaGenerationState.get(context);
		state.startMethod();
		Action action = step.getParentAction();
		context.setVariable("step", step); //$NON-NLS-1$
		context.setVariable("useMethodOnAccess", String.valueOf(useMethodOnAccess)); //$NON-NLS-1$
		context.setVariable("action", action); //$NON-NLS-1$
		context.setVariable("model", action == null ? null : parent(action)); //$NON-NLS-1$
		context.setVariable("currentOperation", action == null ? null : action.getOperation()); //$NON-NLS-1$
		context.setVariable("declareVar_toSearch", Boolean.TRUE); //$NON-NLS-1$
		context.setVariable("stepMethod", state.getStepMethodName(step)); //$NON-NLS-1$
		BodyContentWriter out = new BodyContentWriter();
		template.generate(context, out);
		return state.getHoistedDeclarations() + out;
	}

	private static Container parent(Action action)
	{
		try
		{
			return action.getIndexedParent();
		}
		catch (PersistenceException e)
		{
			return action.getParent();
		}
	}

	/**
	 * @return the Java source of the action's class in the package
	 */
	public String generate(Action action, String packageName)
	{
		JET2Context context = createContext();
		JavaGenerationState state = JavaGenerationState.get(context);
		StringBuilder methods = new StringBuilder();
		methods.append(NL).append("\tpublic void ").append(ZenlevikCodeGenTags.actionMethodName(action)).append("() throws Exception").append(NL) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\t{").append(NL).append(invocation(state, action.getStartStep())).append("\t}").append(NL); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, ITypeHolder> variables = new LinkedHashMap<String, ITypeHolder>();
		for (Step step : steps(action.getSteps()))
		{
			String body = generateStep(context, step);
			methods.append(NL).append("\tprotected void ").append(state.getStepMethodName(step)).append("() throws Exception").append(NL) //$NON-NLS-1$ //$NON-NLS-2$
					.append("\t{").append(NL).append(body); //$NON-NLS-1$
			if (!body.endsWith(NL) && body.length() > 0)
			{
				methods.append(NL);
			}
			Set<Object> branches = branchTargets((EObject) step);
			for (Step next : step.getNextSteps())
			{
				if (!branches.contains(EMFCommandUtils.convertProxyToDelegate(next)))
				{
					methods.append(invocation(state, next));
				}
			}
			methods.append("\t}").append(NL); //$NON-NLS-1$
			collectVariables((EObject) step, variables);
		}

		StringBuilder text = new StringBuilder();
		if (packageName != null && packageName.length() > 0)
		{
			text.append("package ").append(packageName).append(';').append(NL).append(NL); //$NON-NLS-1$
		}
		for (String type : new TreeSet<String>(context.getJavaImports()))
		{
			if (!type.startsWith("java.lang.") || type.indexOf('.', "java.lang.".length()) >= 0) //$NON-NLS-1$ //$NON-NLS-2$
			{
				text.append("import ").append(type).append(';').append(NL); //$NON-NLS-1$
			}
		}
		text.append(NL).append("public class ").append(getClassName(action)).append(NL).append('{').append(NL); //$NON-NLS-1$
		text.append(state.getSegments(JavaGenerationState.ACTION_VARIABLES));
		for (ITypeHolder variable : variables.values())
		{
			appendField(text, variable);
		}
		text.append(NL).append("\tprotected org.slf4j.Logger getLogger()").append(NL).append("\t{").append(NL) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\t\treturn org.slf4j.LoggerFactory.getLogger(getClass());").append(NL).append("\t}").append(NL); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(methods);
		if (state.isGroovyUsed())
		{
			appendEvaluate(text, variables);
		}
		text.append(state.getSegments(JavaGenerationState.AFTER_STEP_METHODS));
		return text.append('}').append(NL).toString();
	}

	/**
	 * The steps the step or its contents (not the steps it holds) refer to other than as next steps.
	 */
	private static Set<Object> branchTargets(EObject step)
	{
		Set<Object> targets = new HashSet<Object>();
		List<EObject> objects = new ArrayList<EObject>();
		objects.add(step);
		for (TreeIterator<EObject> contents = step.eAllContents(); contents.hasNext();)
		{
			EObject content = contents.next();
			if (content instanceof Step)
			{
				contents.prune();
			}
			else
			{
				objects.add(content);
			}
		}
		for (EObject object : objects)
		{
			for (EContentsEList.FeatureIterator<?> references = (EContentsEList.FeatureIterator<?>) object.eCrossReferences().iterator(); references.hasNext();)
			{
				Object target = references.next();
				if (target instanceof Step && !"nextSteps".equals(references.feature().getName())) //$NON-NLS-1$
				{
					targets.add(EMFCommandUtils.convertProxyToDelegate(target));
				}
			}
		}
		return targets;
	}

	private static String invocation(JavaGenerationState state, Step step)
	{
		return step == null ? "" : "\t\t" + state.getStepMethodName((Step) EMFCommandUtils.convertProxyToDelegate(step)) + "();" + NL; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The steps and, after each container step, the steps it holds.
	 */
	private static List<Step> steps(List<Step> steps)
	{
		List<Step> all = new ArrayList<Step>();
		for (Step step : steps)
		{
			all.add(step);
			if (step instanceof ContainerStep)
			{
				all.addAll(steps(((ContainerStep) step).getSteps()));
			}
		}
		return all;
	}

	/**
	 * The roots of the variable paths the step holds or refers to and the variables its statements
	 * declare, by name.
	 */
	private static void collectVariables(EObject step, Map<String, ITypeHolder> variables)
	{
		List<EObject> elements = new ArrayList<EObject>(step.eCrossReferences());
		for (TreeIterator<EObject> contents = step.eAllContents(); contents.hasNext();)
		{
			EObject element = contents.next();
			if (element instanceof Step)
			{
				contents.prune();
				continue;
			}
			elements.add(element);
			elements.addAll(element.eCrossReferences());
		}
		for (EObject element : elements)
		{
			if (element instanceof VariablePath && ((VariablePath) element).getRoot() instanceof ITypeHolder)
			{
				ITypeHolder root = (ITypeHolder) ((VariablePath) element).getRoot();
				variables.putIfAbsent(root.getName(), root);
			}
			if (element instanceof StatementBlock)
			{
				for (ITypeHolder declaration : ((StatementBlock) element).getDeclarations())
				{
					variables.putIfAbsent(declaration.getName(), declaration);
				}
			}
		}
	}

	private void appendField(StringBuilder text, ITypeHolder variable)
	{
		String type = JavaCodeSupport.typeName(variable, true, null, null);
		String name = variable.getName();
		text.append(NL).append("\tprotected ").append(type).append(' ').append(name).append(';').append(NL); //$NON-NLS-1$
		if (useMethodOnAccess)
		{
			String capitalized = JavaCodeSupport.capitalize(name);
			text.append(NL).append("\tpublic ").append(type).append(" get").append(capitalized).append("()").append(NL) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append("\t{").append(NL).append("\t\treturn ").append(name).append(';').append(NL).append("\t}").append(NL); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			text.append(NL).append("\tpublic void set").append(capitalized).append('(').append(type).append(' ').append(name).append(')').append(NL) //$NON-NLS-1$
					.append("\t{").append(NL).append("\t\tthis.").append(name).append(" = ").append(name).append(';').append(NL).append("\t}").append(NL); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * The method the Groovy statements call: it runs the script with the action as model and
	 * its variables bound by name, and takes back the values the script gave them.
	 */
	private static void appendEvaluate(StringBuilder text, Map<String, ITypeHolder> variables)
	{
		text.append(NL).append("\t@SuppressWarnings(\"unchecked\")").append(NL) //$NON-NLS-1$
				.append("\tprotected <T> T evaluate(String script)").append(NL).append("\t{").append(NL) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\t\tgroovy.lang.Binding binding = new groovy.lang.Binding();").append(NL) //$NON-NLS-1$
				.append("\t\tbinding.setVariable(\"model\", this);").append(NL); //$NON-NLS-1$
		for (String variable : variables.keySet())
		{
			text.append("\t\tbinding.setVariable(\"").append(variable).append("\", ").append(variable).append(");").append(NL); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		text.append("\t\tT result = (T) new groovy.lang.GroovyShell(binding).evaluate(script);").append(NL); //$NON-NLS-1$
		for (Map.Entry<String, ITypeHolder> variable : variables.entrySet())
		{
			text.append("\t\t").append(variable.getKey()).append(" = (").append(JavaCodeSupport.typeName(variable.getValue(), true, null, null)) //$NON-NLS-1$ //$NON-NLS-2$
					.append(") binding.getVariable(\"").append(variable.getKey()).append("\");").append(NL); //$NON-NLS-1$ //$NON-NLS-2$
		}
		text.append("\t\treturn result;").append(NL).append("\t}").append(NL); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
