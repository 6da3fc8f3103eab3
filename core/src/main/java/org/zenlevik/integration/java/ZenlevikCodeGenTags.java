package org.zenlevik.integration.java;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.Signature;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.AbstractEmptyTag;
import org.eclipse.jet.taglib.AbstractFunctionTag;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.eclipse.jet.xpath.XPathEvaluator;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.generation.adapter.impl.InitialValueEmitter;

/**
 * The code generation tags (sw:) of the step templates: they declare the locals of a step method,
 * write the Java that reads, assigns and converts the action's variables, call other steps,
 * and insert class members at the anchors of the generated class.
 */
public final class ZenlevikCodeGenTags
{
	public static final String LIBRARY_ID = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$

	/** The product's runtime package after "org.", as the templates write org.&lt;basePackage&gt;execution... */
	public static final String BASE_PACKAGE = "zenlevik."; //$NON-NLS-1$

	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	private static final Pattern REFERENCE = Pattern.compile("\\$\\{\\s*([^}]*?)\\s*\\}"); //$NON-NLS-1$

	private ZenlevikCodeGenTags()
	{
	}

	/**
	 * Registers the tags with the JET tag libraries (once is enough; again does no harm).
	 */
	public static void register()
	{
		Map<String, Supplier<? extends RuntimeTagElement>> tags = new HashMap<String, Supplier<? extends RuntimeTagElement>>();
		tags.put("declareStepVariable", DeclareStepVariableTag::new); //$NON-NLS-1$
		tags.put("setVariable", SetVariableTag::new); //$NON-NLS-1$
		tags.put("insertSegment", InsertSegmentTag::new); //$NON-NLS-1$
		tags.put("compress", CompressTag::new); //$NON-NLS-1$
		String[] empty = { "javaType", "getVariable", "variableText", "invokeStep", "getVariableName", "methodName", "basePackage", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				"javaString", "groovyStatement", "convertType", "daoStatementType", "stepMethodDeclaration", "getCollectionSize", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"compareElements", "findAllExpression", "returnRequired", "queryResultType", "encodeVariableText", "getSQLCountQuery", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"parseDatabaseCall", "actionMethodName", "getCollectionName", "buildOrderByClause", "getJPQLSearchQuery", "initialValue", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"getJPQLCountQueryFromNamedQuery" }; //$NON-NLS-1$
		for (String name : empty)
		{
			tags.put(name, () -> new EmptyTag(name));
		}
		for (Map.Entry<String, Supplier<? extends RuntimeTagElement>> tag : tags.entrySet())
		{
			TagLibraryManager.register(LIBRARY_ID, tag.getKey(), tag.getValue());
		}
	}

	/**
	 * The name of the step's method in the generated class.
	 */
	public static String stepMethodName(JET2Context context, Object step)
	{
		return JavaGenerationState.get(context).getStepMethodName((Step) EMFCommandUtils.convertProxyToDelegate(step));
	}

	/**
	 * The name of the method generated for an action.
	 */
	public static String actionMethodName(Core action)
	{
		return JavaCodeSupport.decapitalize(JavaUtils.toJavaIdentifier(action.getName()));
	}

	/**
	 * The variable text as a Java String expression: its literal parts quoted, each ${...}
	 * reference read through the variable path parsed for it.
	 */
	static String variableText(VariableText text, boolean useMethod)
	{
		if (text == null || text.getText() == null)
		{
			return "null"; //$NON-NLS-1$
		}
		List<String> parts = new ArrayList<String>();
		Matcher matcher = REFERENCE.matcher(text.getText());
		int end = 0;
		int index = 0;
		while (matcher.find())
		{
			if (matcher.start() > end)
			{
				parts.add('"' + JavaCodeSupport.javaString(text.getText().substring(end, matcher.start())) + '"');
			}
			parts.add(index < text.getVariablePaths().size()
					? "String.valueOf(" + JavaCodeSupport.getter(text.getVariablePaths().get(index), useMethod) + ")" //$NON-NLS-1$ //$NON-NLS-2$
					: '"' + JavaCodeSupport.javaString(matcher.group()) + '"');
			index++;
			end = matcher.end();
		}
		if (end < text.getText().length() || parts.isEmpty())
		{
			parts.add('"' + JavaCodeSupport.javaString(text.getText().substring(end)) + '"');
		}
		return String.join(" + ", parts); //$NON-NLS-1$
	}

	/**
	 * The text with each ${...} reference replaced by a ? parameter, as a Java string literal.
	 */
	static String parameterized(String text)
	{
		return '"' + JavaCodeSupport.javaString(REFERENCE.matcher(text == null ? "" : text).replaceAll("?")) + '"'; //$NON-NLS-1$ //$NON-NLS-2$
	}

	static String text(Object element)
	{
		if (element instanceof VariableText)
		{
			return ((VariableText) element).getText();
		}
		if (element instanceof EObject)
		{
			EStructuralFeature feature = ((EObject) element).eClass().getEStructuralFeature("text"); //$NON-NLS-1$
			return feature == null ? null : (String) ((EObject) element).eGet(feature);
		}
		return element == null ? null : element.toString();
	}

	/**
	 * sw:declareStepVariable: writes "&lt;type&gt; &lt;name&gt;" (the type is the body) with a name
	 * unique in the step method and binds the name to var; with emit="false" the declaration goes
	 * to the top of the step method instead.
	 */
	static class DeclareStepVariableTag extends AbstractFunctionTag
	{
		public String doFunction(TagInfo td, JET2Context context, String bodyContent)
		{
			JavaGenerationState state = JavaGenerationState.get(context);
			String base = td.getAttribute("select") != null //$NON-NLS-1$
					? lastName(JavaCodeSupport.first(evaluate(td.getAttribute("select")))) : getAttribute("name"); //$NON-NLS-1$ //$NON-NLS-2$
			String name = state.newLocalName(base);
			context.setVariable(getAttribute("var"), name); //$NON-NLS-1$
			String declaration = bodyContent.trim() + " " + name; //$NON-NLS-1$
			if ("false".equals(getAttribute("emit"))) //$NON-NLS-1$ //$NON-NLS-2$
			{
				state.addHoistedDeclaration("\t\t" + declaration + ";" + NL); //$NON-NLS-1$ //$NON-NLS-2$
				return ""; //$NON-NLS-1$
			}
			return declaration;
		}
	}

	static String lastName(Object element)
	{
		List<String> names = JavaCodeSupport.names(element);
		return names.isEmpty() ? "value" : names.get(names.size() - 1); //$NON-NLS-1$
	}

	/**
	 * sw:setVariable: writes the assignment (without ;) of the parameter, else of the body, to
	 * the variable at select.
	 */
	static class SetVariableTag extends AbstractFunctionTag
	{
		public String doFunction(TagInfo td, JET2Context context, String bodyContent)
		{
			String value = td.getAttribute("parameter") != null ? getAttribute("parameter") : bodyContent.trim(); //$NON-NLS-1$ //$NON-NLS-2$
			return JavaCodeSupport.setter(JavaCodeSupport.first(evaluate(td.getAttribute("select"))), //$NON-NLS-1$
					"true".equals(getAttribute("useMethod")), value); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * sw:insertSegment: keeps the body once (by segmentId, else by core, name and alias) at the
	 * anchor of the generated class; writes nothing here.
	 */
	static class InsertSegmentTag extends AbstractFunctionTag
	{
		public String doFunction(TagInfo td, JET2Context context, String bodyContent)
		{
			String key = getAttribute("segmentId"); //$NON-NLS-1$
			if (key == null)
			{
				key = lastName(JavaCodeSupport.first(evaluate(td.getAttribute("segmentCore")))) + "|" + getAttribute("coreName") + "|" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						+ getAttribute("coreAlias"); //$NON-NLS-1$
			}
			JavaGenerationState.get(context).insertSegment(getAttribute("anchorId"), key, bodyContent); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	/** sw:compress: writes the body with its white space runs made single spaces. */
	static class CompressTag extends AbstractFunctionTag
	{
		public String doFunction(TagInfo td, JET2Context context, String bodyContent)
		{
			return bodyContent.trim().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The tags without a body: each writes its text, or binds it to var where the tag says so.
	 */
	static class EmptyTag extends AbstractEmptyTag
	{
		private final String name;

		EmptyTag(String name)
		{
			this.name = name;
		}

		private Object select()
		{
			return JavaCodeSupport.first(evaluate(tagInfo.getAttribute("select"))); //$NON-NLS-1$
		}

		private Object node(String attribute)
		{
			String expression = tagInfo.getAttribute(attribute);
			return expression == null ? null : JavaCodeSupport.first(evaluate(expression));
		}

		private String string(String attribute)
		{
			String expression = tagInfo.getAttribute(attribute);
			return expression == null ? "" : XPathEvaluator.stringValue(evaluate(expression)); //$NON-NLS-1$
		}

		private boolean useMethod()
		{
			return "true".equals(getAttribute("useMethod")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		/** Writes the text, or binds it to var when emit is false. */
		private void emit(JET2Writer out, String text)
		{
			if ("false".equals(getAttribute("emit"))) //$NON-NLS-1$ //$NON-NLS-2$
			{
				context.setVariable(getAttribute("var"), text); //$NON-NLS-1$
			}
			else
			{
				out.write(text);
			}
		}

		public void doAction(TagInfo td, JET2Context context, JET2Writer out)
		{
			JavaGenerationState state = JavaGenerationState.get(context);
			switch (name)
			{
			case "javaType": //$NON-NLS-1$
				emit(out, JavaCodeSupport.typeName(select(), !"false".equals(getAttribute("package")), getAttribute("emitCollectionPolicy"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						getAttribute("alias"))); //$NON-NLS-1$
				break;
			case "getVariable": //$NON-NLS-1$
				emit(out, JavaCodeSupport.getter(select(), useMethod()));
				break;
			case "variableText": //$NON-NLS-1$
				String text = variableText((VariableText) select(), useMethod());
				String castWith = getAttribute("castWith"); //$NON-NLS-1$
				out.write(castWith == null ? text : castWith.replace("[0]", text)); //$NON-NLS-1$
				break;
			case "invokeStep": //$NON-NLS-1$
				// returnRequired needs nothing more: the step methods return nothing
				Object step = select();
				if (step != null)
				{
					out.write("\t\t" + stepMethodName(context, step) + "();" + NL); //$NON-NLS-1$ //$NON-NLS-2$
				}
				break;
			case "getVariableName": //$NON-NLS-1$
				String variableName = lastName(select());
				out.write("true".equals(getAttribute("capitalize")) ? JavaCodeSupport.capitalize(variableName) : variableName); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case "methodName": //$NON-NLS-1$
				out.write(JavaCodeSupport.decapitalize(JavaUtils.toJavaIdentifier(lastName(select()))));
				break;
			case "basePackage": //$NON-NLS-1$
				out.write(BASE_PACKAGE);
				break;
			case "javaString": //$NON-NLS-1$
				out.write(JavaCodeSupport.javaString(string("select"))); //$NON-NLS-1$
				break;
			case "groovyStatement": //$NON-NLS-1$
				out.write(groovyStatement(select(), state));
				break;
			case "convertType": //$NON-NLS-1$
				emit(out, tagInfo.getAttribute("inputVariable") != null //$NON-NLS-1$
						? convert(XPathEvaluator.stringValue(context.getVariable(getAttribute("inputVariable"))), getAttribute("sourceClassName"), //$NON-NLS-1$ //$NON-NLS-2$
								getAttribute("targetType")) //$NON-NLS-1$
						: convert(getAttribute("input"), getAttribute("sourceType"), getAttribute("targetClassName"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case "daoStatementType": //$NON-NLS-1$
				context.setVariable(getAttribute("var"), statementType(string("statementText"))); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case "stepMethodDeclaration": //$NON-NLS-1$
				if ("true".equals(getAttribute("emit"))) //$NON-NLS-1$ //$NON-NLS-2$
				{
					out.write(stepMethodName(context, select()));
				}
				else
				{
					context.setVariable(getAttribute("var"), stepMethodName(context, select())); //$NON-NLS-1$
				}
				break;
			case "getCollectionSize": //$NON-NLS-1$
				context.setVariable(getAttribute("var"), (double) XPathEvaluator.nodes(evaluate(td.getAttribute("collection"))).size()); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case "compareElements": //$NON-NLS-1$
				Object source = node("sourceElement"); //$NON-NLS-1$
				Object target = node("targetElement"); //$NON-NLS-1$
				context.setVariable(getAttribute("var"), String.valueOf(source != null && (source == target //$NON-NLS-1$
						|| EMFCommandUtils.convertProxyToDelegate(source) == EMFCommandUtils.convertProxyToDelegate(target))));
				break;
			case "findAllExpression": //$NON-NLS-1$
				out.write(findAllExpression(select(), node("collection"))); //$NON-NLS-1$
				break;
			case "returnRequired": //$NON-NLS-1$
				// the action method returns nothing, so a flow that ends early needs no return path
				break;
			case "queryResultType": //$NON-NLS-1$
				NamedQuery query = (NamedQuery) select();
				out.write(query.getOutputs().size() == 1 ? JavaCodeSupport.typeName(query.getOutputs().get(0), true, null, null)
						: JavaCodeSupport.typeName(query.getName() + "Result", true, null, null)); //$NON-NLS-1$
				break;
			case "encodeVariableText": //$NON-NLS-1$
				out.write(parameterized(text(select())));
				break;
			case "getSQLCountQuery": //$NON-NLS-1$
				out.write("\"select count(*) from (\" + " + parameterized(text(select())) + " + \") countQuery\""); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case "parseDatabaseCall": //$NON-NLS-1$
				context.setVariable(getAttribute("var"), parseDatabaseCall(node("statement"), evaluate(td.getAttribute("outputs")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case "actionMethodName": //$NON-NLS-1$
				out.write(actionMethodName((Core) select()));
				break;
			case "getCollectionName": //$NON-NLS-1$
				Object collection = node("collection"); //$NON-NLS-1$
				out.write(collection == null ? getAttribute("default") : lastName(collection)); //$NON-NLS-1$
				break;
			case "buildOrderByClause": //$NON-NLS-1$
				String clause = context.hasVariable(getAttribute("var")) ? XPathEvaluator.stringValue(context.getVariable(getAttribute("var"))) : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				List<String> path = JavaCodeSupport.names(node("sortField")); //$NON-NLS-1$
				// the field's path from the entity the alias names: after the path's root, or the root alone
				String field = string("entityAlias") + "." + String.join(".", path.subList(path.size() > 1 ? 1 : 0, path.size())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				String direction = "descending".equals(string("sortDirection")) ? " desc" : " asc"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				context.setVariable(getAttribute("var"), (clause.length() == 0 ? " order by " : clause + ", ") + field + direction); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case "getJPQLSearchQuery": //$NON-NLS-1$
				String searchQuery = jpqlSearchQuery();
				context.setVariable(getAttribute("var"), searchQuery); //$NON-NLS-1$
				out.write(searchQuery);
				break;
			case "initialValue": //$NON-NLS-1$
				InitialValueEmitter emitter = new InitialValueEmitter();
				Object holder = select();
				if (holder instanceof VariablePath)
				{
					VariablePath variablePath = (VariablePath) holder;
					holder = variablePath.getLeaf() != null ? variablePath.getLeaf() : variablePath.getRoot();
				}
				emitter.setModel((ITypeHolder) holder);
				String initialValue = emitter.getInitialValueDeclaration("true".equals(getAttribute("emitDefault"))); //$NON-NLS-1$ //$NON-NLS-2$
				out.write(initialValue == null ? "null" : initialValue); //$NON-NLS-1$
				break;
			default: // getJPQLCountQueryFromNamedQuery
				out.write("(" + string("override") + ").replaceFirst(\"^select \\\\S+ from\", \"select count(*) from\")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}

		private String jpqlSearchQuery()
		{
			Object target = node("targetVariable"); //$NON-NLS-1$
			String alias = string("entityAlias"); //$NON-NLS-1$
			String entity = JavaCodeSupport.typeName(target, false, "omit", null); //$NON-NLS-1$
			String query = "\"select " + alias + " from " + entity + " " + alias; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String criteriaType = string("criteriaType").toLowerCase(); //$NON-NLS-1$
			String orderBy = string("orderByClause"); //$NON-NLS-1$
			if ("dynamic".equals(criteriaType) && context.hasVariable("dynamicGetterText")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				query += " where \" + " + XPathEvaluator.stringValue(context.getVariable("dynamicGetterText")) + " + \""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else if ("static".equals(criteriaType) && text(select()) != null && text(select()).trim().length() > 0) //$NON-NLS-1$
			{
				String criteria = parameterized(text(select()));
				query += " where " + criteria.substring(1, criteria.length() - 1); //$NON-NLS-1$
			}
			return query + orderBy + "\""; //$NON-NLS-1$
		}
	}

	/**
	 * Groovy code of a statement block, evaluated at run time by the generated class: a
	 * script or statement block as a statement, an expression as a Boolean condition, another
	 * value as an expression of the type it is assigned to.
	 */
	static String groovyStatement(Object block, JavaGenerationState state)
	{
		state.setGroovyUsed(true);
		String call = "evaluate(\"" + JavaCodeSupport.javaString(String.valueOf(text(block))) + "\")"; //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature feature = block instanceof EObject ? ((EObject) block).eContainingFeature() : null;
		String featureName = feature == null ? "" : feature.getName(); //$NON-NLS-1$
		if ("script".equals(featureName) || "statementBlocks".equals(featureName)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return "\t\t" + call + ";" + NL; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return "expression".equals(featureName) ? "((Boolean) " + call + ")" : call; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The value converted to the target type (a type name or a JDT type signature) when it is
	 * not of the source type already.
	 */
	static String convert(String value, String sourceType, String targetType)
	{
		String target = typeOf(targetType);
		if (target.length() == 0 || target.equals(typeOf(sourceType)) || simple(target).equals(simple(typeOf(sourceType))))
		{
			return value;
		}
		String boxed = box(target);
		return "((" + boxed + ") org." + BASE_PACKAGE + "common.util.ConversionUtils.convert(" + value + ", " + boxed + ".class))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	private static String typeOf(String type)
	{
		if (type == null)
		{
			return ""; //$NON-NLS-1$
		}
		boolean signature = type.endsWith(";") || type.startsWith("[") || type.length() == 1; //$NON-NLS-1$ //$NON-NLS-2$
		return signature ? Signature.toString(type) : type;
	}

	private static String simple(String type)
	{
		return type.substring(type.lastIndexOf('.') + 1);
	}

	private static String box(String type)
	{
		switch (type)
		{
		case "int": //$NON-NLS-1$
			return "Integer"; //$NON-NLS-1$
		case "char": //$NON-NLS-1$
			return "Character"; //$NON-NLS-1$
		case "boolean": case "byte": case "short": case "long": case "float": case "double": //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			return JavaCodeSupport.capitalize(type);
		default:
			return type;
		}
	}

	/**
	 * select (for queries), update (also insert and delete), call (also exec, and a call whose
	 * result goes to a ? or ${...}), or the statement's first word.
	 */
	static String statementType(String statement)
	{
		String[] words = statement.trim().replaceFirst("^\\{?\\s*((\\?|\\$\\{[^}]*\\})\\s*=\\s*)?", "").toLowerCase().split("[\\s(]+", 2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String word = words[0];
		if ("insert".equals(word) || "delete".equals(word)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return "update"; //$NON-NLS-1$
		}
		return "exec".equals(word) || "execute".equals(word) ? "call" : word; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * A Groovy condition over the element "it" of the collection: the static expression with
	 * the collection's name read as it, or the variable holding a dynamic expression.
	 */
	static String findAllExpression(Object expression, Object collection)
	{
		if (expression instanceof VariablePath || expression instanceof ITypeHolder)
		{
			return JavaCodeSupport.getter(expression, false);
		}
		String text = REFERENCE.matcher(String.valueOf(text(expression))).replaceAll("$1"); //$NON-NLS-1$
		String collectionName = collection == null ? null : lastName(collection);
		return collectionName == null ? text : text.replaceAll("\\b" + Pattern.quote(collectionName) + "\\b", "it"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The parts of a stored procedure call "{[? =] call name(?, ...)}" whose ${...} references
	 * are the statement's variable paths in order: callName, returnResult (the path the result
	 * goes to), hasReturnResult, outputCount, and callParameters, each with its variablePath
	 * and whether it is input or output (one of the outputs).
	 */
	static Map<String, Object> parseDatabaseCall(Object statement, Object outputs)
	{
		Map<String, Object> call = new HashMap<String, Object>();
		String text = String.valueOf(text(statement));
		List<VariablePath> paths = statement instanceof VariableText ? ((VariableText) statement).getVariablePaths() : new ArrayList<VariablePath>();
		List<String> outputNames = new ArrayList<String>();
		for (Object output : XPathEvaluator.nodes(outputs))
		{
			outputNames.add(String.join(".", JavaCodeSupport.names(XPathEvaluator.nodeValue(output)))); //$NON-NLS-1$
		}
		Matcher matcher = Pattern.compile("^\\s*\\{?\\s*(\\$\\{[^}]*\\}\\s*=\\s*)?call\\s+([\\w.]+)", Pattern.CASE_INSENSITIVE).matcher(text); //$NON-NLS-1$
		boolean found = matcher.find();
		boolean hasReturn = found && matcher.group(1) != null;
		call.put("callName", found ? matcher.group(2) : text.trim()); //$NON-NLS-1$
		int first = 0;
		if (hasReturn && !paths.isEmpty())
		{
			call.put("returnResult", paths.get(0)); //$NON-NLS-1$
			first = 1;
		}
		call.put("hasReturnResult", String.valueOf(hasReturn)); //$NON-NLS-1$
		List<Map<String, Object>> parameters = new ArrayList<Map<String, Object>>();
		int outputCount = hasReturn ? 1 : 0;
		for (int i = first; i < paths.size(); i++)
		{
			boolean output = outputNames.contains(String.join(".", JavaCodeSupport.names(paths.get(i)))); //$NON-NLS-1$
			Map<String, Object> parameter = new HashMap<String, Object>();
			parameter.put("variablePath", paths.get(i)); //$NON-NLS-1$
			parameter.put("inputFlag", String.valueOf(!output)); //$NON-NLS-1$
			parameter.put("outputFlag", String.valueOf(output)); //$NON-NLS-1$
			parameters.add(parameter);
			outputCount += output ? 1 : 0;
		}
		call.put("callParameters", parameters); //$NON-NLS-1$
		call.put("outputCount", (double) outputCount); //$NON-NLS-1$
		return call;
	}
}
