/*
 * Renders, through the JET2 tag runtime, the Java statements that run one step. A step whose
 * invocationType is 'inline' has its code/@text copied out verbatim. Every other step gets, in
 * order: an optional receiver declaration ('variable' reads an existing value, 'instance' calls a
 * no-argument constructor), one local per parameter mapping, then a static or instance method call
 * whose arguments pass through convertType. If the step has a returnVariable, the call result is
 * captured, converted and stored back. Two loops over $step/parameterMappings each reset
 * $parameterIndex to 0, so the local names they build match one for one.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Has no instance state: generate runs all output through the writer and context it is given, so
 * concurrent calls share only the immutable TagInfo constants below.
 */
public class InvokeJavaTemplate implements JET2Template {
	/**
	 * Namespace of the standard JET control tags (choose, when, otherwise, get, setVariable,
	 * iterate, if), passed to the tag factory as the first argument of createRuntimeTag.
	 */
	private static final String nsControl = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String nsJava = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	/**
	 * Namespace of the project tag library that supplies declareStepVariable, javaType,
	 * getVariable, convertType and the sw: form of setVariable.
	 */
	private static final String nsZenlevik = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	/**
	 * Platform line separator, so the emitted source uses the host's line endings, not a fixed
	 * "\n".
	 */
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Each TagInfo holds a tag's qualified name, its line and column in the template source, and
	 * parallel arrays of attribute names and values. The two arrays must stay the same length and
	 * in the same order.
	 */
	private static final TagInfo tagInfo_c_choose_10_1 = new TagInfo("c:choose",10,1,new String[]{},new String[]{}); //$NON-NLS-1$
	/**
	 * XPath test against the step model. Only the exact string 'inline' selects the verbatim
	 * branch; any other value, or no attribute at all, falls to the otherwise branch.
	 */
	private static final TagInfo tagInfo_c_when_11_2 = new TagInfo("c:when",11,2,new String[]{"test"},new String[]{"$step/@invocationType = 'inline'"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_get_12_3 = new TagInfo("c:get",12,3,new String[]{"select"},new String[]{"$step/code/@text"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_otherwise_14_2 = new TagInfo("c:otherwise",14,2,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_choose_15_3 = new TagInfo("c:choose",15,3,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_when_16_4 = new TagInfo("c:when",16,4,new String[]{"test"},new String[]{"$step/@invocationType = 'variable'"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The var attribute stores the declared name in $instanceVariableName. The call expression
	 * later reads it through tagInfo_c_get_30_334 whenever the step is not static.
	 */
	private static final TagInfo tagInfo_sw_declareStepVariable_17_5 = new TagInfo("sw:declareStepVariable",17,5,new String[]{"name","var"},new String[]{"instanceVariable","instanceVariableName"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_17_81 = new TagInfo("java:import",17,81,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_sw_javaType_17_94 = new TagInfo("sw:javaType",17,94,new String[]{"select","package"},new String[]{"$step/instanceVariable","true"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Values wrapped in braces, such as {$useMethodOnAccess}, are evaluated as XPath when the tag
	 * runs, not passed through as literal text. $useMethodOnAccess must already be set in the
	 * context by the caller.
	 */
	private static final TagInfo tagInfo_sw_getVariable_17_198 = new TagInfo("sw:getVariable",17,198,new String[]{"select","useMethod"},new String[]{"$step/instanceVariable","{$useMethodOnAccess}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo tagInfo_c_when_19_4 = new TagInfo("c:when",19,4,new String[]{"test"},new String[]{"$step/@invocationType = 'instance'"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_sw_declareStepVariable_20_5 = new TagInfo("sw:declareStepVariable",20,5,new String[]{"name","var"},new String[]{"instanceVariable","instanceVariableName"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_20_81 = new TagInfo("java:import",20,81,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_get_20_94 = new TagInfo("c:get",20,94,new String[]{"select"},new String[]{"$step/@className"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_20_175 = new TagInfo("java:import",20,175,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_get_20_188 = new TagInfo("c:get",20,188,new String[]{"select"},new String[]{"$step/@className"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Starts the counter that makes each parameter local unique. It is reset to the same 0 by
	 * tagInfo_c_setVariable_30_437 before the argument loop.
	 */
	private static final TagInfo tagInfo_c_setVariable_23_3 = new TagInfo("c:setVariable",23,3,new String[]{"var","select"},new String[]{"parameterIndex","0"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_iterate_24_3 = new TagInfo("c:iterate",24,3,new String[]{"select","var"},new String[]{"$step/parameterMappings","mapping"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Suffixes the mapping's parameter name with its position. Mappings named "value" and "value"
	 * become "value0" and "value1", so duplicate names still yield distinct locals.
	 */
	private static final TagInfo tagInfo_c_setVariable_25_4 = new TagInfo("c:setVariable",25,4,new String[]{"var","select"},new String[]{"parameterName","concat($mapping/@parameterName,$parameterIndex)"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_sw_declareStepVariable_26_4 = new TagInfo("sw:declareStepVariable",26,4,new String[]{"name","var"},new String[]{"{$mapping/@parameterName}","{$parameterName}"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_26_85 = new TagInfo("java:import",26,85,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_sw_javaType_26_98 = new TagInfo("sw:javaType",26,98,new String[]{"select","package"},new String[]{"$mapping/argument","true"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo tagInfo_sw_getVariable_26_196 = new TagInfo("sw:getVariable",26,196,new String[]{"select","useMethod"},new String[]{"$mapping/argument","{$useMethodOnAccess}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo tagInfo_c_setVariable_27_4 = new TagInfo("c:setVariable",27,4,new String[]{"var","select"},new String[]{"parameterIndex","$parameterIndex+1"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_if_30_3 = new TagInfo("c:if",30,3,new String[]{"test"},new String[]{"$step/returnVariable"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_sw_declareStepVariable_30_37 = new TagInfo("sw:declareStepVariable",30,37,new String[]{"name","var"},new String[]{"result","resultName"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_30_93 = new TagInfo("java:import",30,93,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_get_30_106 = new TagInfo("c:get",30,106,new String[]{"select"},new String[]{"$step/@returnType"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_choose_30_191 = new TagInfo("c:choose",30,191,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_when_30_201 = new TagInfo("c:when",30,201,new String[]{"test"},new String[]{"$step/@invocationType = 'static'"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_java_import_30_250 = new TagInfo("java:import",30,250,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_get_30_263 = new TagInfo("c:get",30,263,new String[]{"select"},new String[]{"$step/@className"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_otherwise_30_321 = new TagInfo("c:otherwise",30,321,new String[]{},new String[]{}); //$NON-NLS-1$
	private static final TagInfo tagInfo_c_get_30_334 = new TagInfo("c:get",30,334,new String[]{"select"},new String[]{"$instanceVariableName"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_get_30_400 = new TagInfo("c:get",30,400,new String[]{"select"},new String[]{"$step/@methodName"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_setVariable_30_437 = new TagInfo("c:setVariable",30,437,new String[]{"var","select"},new String[]{"parameterIndex","0"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The delimiter makes iterate put "," between argument expressions, so one mapping gives
	 * "(x)", two give "(x,y)", and none gives "()".
	 */
	private static final TagInfo tagInfo_c_iterate_30_486 = new TagInfo("c:iterate",30,486,new String[]{"select","var","delimiter"},new String[]{"$step/parameterMappings","mapping",","}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * With emit="false" the tag writes nothing here. Its result is taken through var as
	 * $sourceType, which the convertType tag just after it reads.
	 */
	private static final TagInfo tagInfo_sw_javaType_30_558 = new TagInfo("sw:javaType",30,558,new String[]{"select","package","emit","var"},new String[]{"$mapping/argument","true","false","sourceType"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo tagInfo_c_setVariable_30_644 = new TagInfo("c:setVariable",30,644,new String[]{"var","select"},new String[]{"parameterName","concat($mapping/@parameterName,$parameterIndex)"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Gets the local named by $parameterName, the step node, the argument's Java type
	 * ($sourceType) and the mapping's rawParameterType. This tag alone produces the text of each
	 * argument in the call.
	 */
	private static final TagInfo tagInfo_sw_convertType_30_738 = new TagInfo("sw:convertType",30,738,new String[]{"select","inputVariable","sourceClassName","targetType"},new String[]{"$step","{$parameterName}","{$sourceType}","{$mapping/@rawParameterType}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final TagInfo tagInfo_c_setVariable_30_878 = new TagInfo("c:setVariable",30,878,new String[]{"var","select"},new String[]{"parameterIndex","$parameterIndex+1"}); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo tagInfo_c_if_31_3 = new TagInfo("c:if",31,3,new String[]{"test"},new String[]{"$step/returnVariable"}); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Like tagInfo_sw_javaType_30_558, this resolves a type without writing it. Here it is the
	 * return variable's type, kept as $targetType for the conversion of the result.
	 */
	private static final TagInfo tagInfo_sw_javaType_32_4 = new TagInfo("sw:javaType",32,4,new String[]{"select","package","var","emit"},new String[]{"$step/returnVariable","true","targetType","false"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * Reverses the argument direction: it converts $resultName from the step's rawReturnType to
	 * $targetType. It stores the expression in $convertedResult instead of writing it, because
	 * sw:setVariable must place it as a parameter.
	 */
	private static final TagInfo tagInfo_sw_convertType_33_4 = new TagInfo("sw:convertType",33,4,new String[]{"select","var","emit","input","sourceType","targetClassName"},new String[]{"$step","convertedResult","false","{$resultName}","{$step/@rawReturnType}","{$targetType}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	/**
	 * Writes the assignment back to the step's returnVariable, using the already converted result
	 * expression as the value.
	 */
	private static final TagInfo tagInfo_sw_setVariable_34_4 = new TagInfo("sw:setVariable",34,4,new String[]{"useMethod","select","parameter"},new String[]{"{$useMethodOnAccess}","$step/returnVariable","{$convertedResult}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Walks the tag tree depth first. Every tag follows the same order: create it with the
	 * factory, set its parent and TagInfo, call doStart, loop while okToProcessBody, then call
	 * doEnd. Changing that order or a parent link would break choose/when selection and variable
	 * scoping.
	 */
	public void generate(JET2Context context, JET2Writer writer) {
		// out is reassigned as nested writers are pushed and popped. writer itself stays the
		// outermost target, so only content accepted by the top-level tags reaches it.
		JET2Writer out = writer;
		// Writes a leading line break before any tag runs, so it is emitted whichever branch the
		// step takes.
		out.write(NL);
		// The top-level choose has no runtime parent. Its child when/otherwise tags name it as
		// their parent, which is how at most one of them gets to run its body.
		RuntimeTagElement tag_c_choose_10_1 = context.getTagFactory().createRuntimeTag(nsControl,"choose","c:choose",tagInfo_c_choose_10_1); //$NON-NLS-1$ //$NON-NLS-2$
		tag_c_choose_10_1.setRuntimeParent(null);tag_c_choose_10_1.setTagInfo(tagInfo_c_choose_10_1);
		tag_c_choose_10_1.doStart(context, out);
		// Keeps the enclosing writer so it can be restored once the body loop ends. Without the
		// restore, later text would go into a discarded buffer.
		JET2Writer tag_c_choose_10_1_savedOut = out;
		while (tag_c_choose_10_1.okToProcessBody()) { 
			// Each pass writes the body into a fresh buffer. The buffer reaches the real output
			// only when handleBodyContent passes it to the tag.
			out = out.newNestedContentWriter();
			RuntimeTagElement tag_c_when_11_2 = context.getTagFactory().createRuntimeTag(nsControl,"when","c:when",tagInfo_c_when_11_2); //$NON-NLS-1$ //$NON-NLS-2$
			tag_c_when_11_2.setRuntimeParent(tag_c_choose_10_1);tag_c_when_11_2.setTagInfo(tagInfo_c_when_11_2);
			tag_c_when_11_2.doStart(context, out);
			JET2Writer tag_c_when_11_2_savedOut = out;
			while (tag_c_when_11_2.okToProcessBody()) { 
				out = out.newNestedContentWriter();
				// Indents the pasted inline code two tabs. Only the first line of a multi-line
				// code text gets this indent, since the text itself is copied as is.
				out.write("\t\t"); //$NON-NLS-1$
				RuntimeTagElement tag_c_get_12_3 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_12_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_get_12_3.setRuntimeParent(tag_c_when_11_2);tag_c_get_12_3.setTagInfo(tagInfo_c_get_12_3);
				tag_c_get_12_3.doStart(context, out);
				tag_c_get_12_3.doEnd();
				out.write(NL);
				// Passes the buffered body to the when tag, which decides whether it is kept. It
				// also ends the loop, because okToProcessBody is consulted again afterwards.
				tag_c_when_11_2.handleBodyContent(out);}
			// Pops back to the choose's writer, so the sibling otherwise tag below writes where
			// the when tag did.
			out = tag_c_when_11_2_savedOut;
			tag_c_when_11_2.doEnd();
			// Reached only as a sibling of the inline when. Its parent choose lets this body count
			// only when the inline test failed.
			RuntimeTagElement tag_c_otherwise_14_2 = context.getTagFactory().createRuntimeTag(nsControl,"otherwise","c:otherwise",tagInfo_c_otherwise_14_2); //$NON-NLS-1$ //$NON-NLS-2$
			tag_c_otherwise_14_2.setRuntimeParent(tag_c_choose_10_1);tag_c_otherwise_14_2.setTagInfo(tagInfo_c_otherwise_14_2);
			tag_c_otherwise_14_2.doStart(context, out);
			JET2Writer tag_c_otherwise_14_2_savedOut = out;
			while (tag_c_otherwise_14_2.okToProcessBody()) { 
				out = out.newNestedContentWriter();
				// This inner choose sets up the call receiver. A step that is neither 'variable'
				// nor 'instance' (for example 'static') matches neither branch and emits no
				// declaration here.
				RuntimeTagElement tag_c_choose_15_3 = context.getTagFactory().createRuntimeTag(nsControl,"choose","c:choose",tagInfo_c_choose_15_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_choose_15_3.setRuntimeParent(tag_c_otherwise_14_2);tag_c_choose_15_3.setTagInfo(tagInfo_c_choose_15_3);
				tag_c_choose_15_3.doStart(context, out);
				JET2Writer tag_c_choose_15_3_savedOut = out;
				while (tag_c_choose_15_3.okToProcessBody()) { 
					out = out.newNestedContentWriter();
					RuntimeTagElement tag_c_when_16_4 = context.getTagFactory().createRuntimeTag(nsControl,"when","c:when",tagInfo_c_when_16_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_when_16_4.setRuntimeParent(tag_c_choose_15_3);tag_c_when_16_4.setTagInfo(tagInfo_c_when_16_4);
					tag_c_when_16_4.doStart(context, out);
					JET2Writer tag_c_when_16_4_savedOut = out;
					while (tag_c_when_16_4.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						// Four tabs of indent, then a declaration of the form "Type name =
						// value;".
						out.write("\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement tag_sw_declareStepVariable_17_5 = context.getTagFactory().createRuntimeTag(nsZenlevik,"declareStepVariable","sw:declareStepVariable",tagInfo_sw_declareStepVariable_17_5); //$NON-NLS-1$ //$NON-NLS-2$
						tag_sw_declareStepVariable_17_5.setRuntimeParent(tag_c_when_16_4);tag_sw_declareStepVariable_17_5.setTagInfo(tagInfo_sw_declareStepVariable_17_5);
						tag_sw_declareStepVariable_17_5.doStart(context, out);
						JET2Writer tag_sw_declareStepVariable_17_5_savedOut = out;
						// The declaration's body is an import tag wrapping the type. The resolved
						// Java type of $step/instanceVariable becomes body content for
						// java:import, which in turn passes its content up to declareStepVariable.
						while (tag_sw_declareStepVariable_17_5.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_java_import_17_81 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_17_81); //$NON-NLS-1$ //$NON-NLS-2$
							tag_java_import_17_81.setRuntimeParent(tag_sw_declareStepVariable_17_5);tag_java_import_17_81.setTagInfo(tagInfo_java_import_17_81);
							tag_java_import_17_81.doStart(context, out);
							JET2Writer tag_java_import_17_81_savedOut = out;
							while (tag_java_import_17_81.okToProcessBody()) { 
								out = out.newNestedContentWriter();
								RuntimeTagElement tag_sw_javaType_17_94 = context.getTagFactory().createRuntimeTag(nsZenlevik,"javaType","sw:javaType",tagInfo_sw_javaType_17_94); //$NON-NLS-1$ //$NON-NLS-2$
								tag_sw_javaType_17_94.setRuntimeParent(tag_java_import_17_81);tag_sw_javaType_17_94.setTagInfo(tagInfo_sw_javaType_17_94);
								tag_sw_javaType_17_94.doStart(context, out);
								tag_sw_javaType_17_94.doEnd();
								tag_java_import_17_81.handleBodyContent(out);}
							out = tag_java_import_17_81_savedOut;
							tag_java_import_17_81.doEnd();
							tag_sw_declareStepVariable_17_5.handleBodyContent(out);}
						out = tag_sw_declareStepVariable_17_5_savedOut;
						tag_sw_declareStepVariable_17_5.doEnd();
						// Text written after declareStepVariable.doEnd, so " = " follows whatever
						// that tag emitted for the declared type and name.
						out.write(" = "); //$NON-NLS-1$
						RuntimeTagElement tag_sw_getVariable_17_198 = context.getTagFactory().createRuntimeTag(nsZenlevik,"getVariable","sw:getVariable",tagInfo_sw_getVariable_17_198); //$NON-NLS-1$ //$NON-NLS-2$
						tag_sw_getVariable_17_198.setRuntimeParent(tag_c_when_16_4);tag_sw_getVariable_17_198.setTagInfo(tagInfo_sw_getVariable_17_198);
						tag_sw_getVariable_17_198.doStart(context, out);
						tag_sw_getVariable_17_198.doEnd();
						out.write(";"); //$NON-NLS-1$
						out.write(NL);
						// Passes the finished "Type name = value;" line to the 'variable' when
						// tag.
						tag_c_when_16_4.handleBodyContent(out);}
					out = tag_c_when_16_4_savedOut;
					tag_c_when_16_4.doEnd();
					// Tested only after the 'variable' branch is done. Both share
					// tag_c_choose_15_3 as parent, so for a given step at most one of the two
					// emits.
					RuntimeTagElement tag_c_when_19_4 = context.getTagFactory().createRuntimeTag(nsControl,"when","c:when",tagInfo_c_when_19_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_when_19_4.setRuntimeParent(tag_c_choose_15_3);tag_c_when_19_4.setTagInfo(tagInfo_c_when_19_4);
					tag_c_when_19_4.doStart(context, out);
					JET2Writer tag_c_when_19_4_savedOut = out;
					while (tag_c_when_19_4.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						out.write("\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement tag_sw_declareStepVariable_20_5 = context.getTagFactory().createRuntimeTag(nsZenlevik,"declareStepVariable","sw:declareStepVariable",tagInfo_sw_declareStepVariable_20_5); //$NON-NLS-1$ //$NON-NLS-2$
						tag_sw_declareStepVariable_20_5.setRuntimeParent(tag_c_when_19_4);tag_sw_declareStepVariable_20_5.setTagInfo(tagInfo_sw_declareStepVariable_20_5);
						tag_sw_declareStepVariable_20_5.doStart(context, out);
						JET2Writer tag_sw_declareStepVariable_20_5_savedOut = out;
						// Same body nesting as the 'variable' case, except the declared type is
						// $step/@className taken as it stands, not a type resolved by javaType.
						while (tag_sw_declareStepVariable_20_5.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_java_import_20_81 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_20_81); //$NON-NLS-1$ //$NON-NLS-2$
							tag_java_import_20_81.setRuntimeParent(tag_sw_declareStepVariable_20_5);tag_java_import_20_81.setTagInfo(tagInfo_java_import_20_81);
							tag_java_import_20_81.doStart(context, out);
							JET2Writer tag_java_import_20_81_savedOut = out;
							while (tag_java_import_20_81.okToProcessBody()) { 
								out = out.newNestedContentWriter();
								RuntimeTagElement tag_c_get_20_94 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_20_94); //$NON-NLS-1$ //$NON-NLS-2$
								tag_c_get_20_94.setRuntimeParent(tag_java_import_20_81);tag_c_get_20_94.setTagInfo(tagInfo_c_get_20_94);
								tag_c_get_20_94.doStart(context, out);
								tag_c_get_20_94.doEnd();
								tag_java_import_20_81.handleBodyContent(out);}
							out = tag_java_import_20_81_savedOut;
							tag_java_import_20_81.doEnd();
							tag_sw_declareStepVariable_20_5.handleBodyContent(out);}
						out = tag_sw_declareStepVariable_20_5_savedOut;
						tag_sw_declareStepVariable_20_5.doEnd();
						// The constructor call reuses $step/@className through a second import
						// tag, so declared type and instantiated class come from the same
						// attribute.
						out.write(" = new "); //$NON-NLS-1$
						RuntimeTagElement tag_java_import_20_175 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_20_175); //$NON-NLS-1$ //$NON-NLS-2$
						tag_java_import_20_175.setRuntimeParent(tag_c_when_19_4);tag_java_import_20_175.setTagInfo(tagInfo_java_import_20_175);
						tag_java_import_20_175.doStart(context, out);
						JET2Writer tag_java_import_20_175_savedOut = out;
						while (tag_java_import_20_175.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_c_get_20_188 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_20_188); //$NON-NLS-1$ //$NON-NLS-2$
							tag_c_get_20_188.setRuntimeParent(tag_java_import_20_175);tag_c_get_20_188.setTagInfo(tagInfo_c_get_20_188);
							tag_c_get_20_188.doStart(context, out);
							tag_c_get_20_188.doEnd();
							tag_java_import_20_175.handleBodyContent(out);}
						out = tag_java_import_20_175_savedOut;
						tag_java_import_20_175.doEnd();
						// Only a no-argument constructor is generated; no parameter mappings are
						// passed to it.
						out.write("();"); //$NON-NLS-1$
						out.write(NL);
						tag_c_when_19_4.handleBodyContent(out);}
					out = tag_c_when_19_4_savedOut;
					tag_c_when_19_4.doEnd();
					tag_c_choose_15_3.handleBodyContent(out);}
				out = tag_c_choose_15_3_savedOut;
				tag_c_choose_15_3.doEnd();
				// Set before the loop so the first mapping gets suffix 0. The argument loop below
				// resets it to 0 again, so both loops produce identical names.
				RuntimeTagElement tag_c_setVariable_23_3 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_23_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_setVariable_23_3.setRuntimeParent(tag_c_otherwise_14_2);tag_c_setVariable_23_3.setTagInfo(tagInfo_c_setVariable_23_3);
				tag_c_setVariable_23_3.doStart(context, out);
				tag_c_setVariable_23_3.doEnd();
				RuntimeTagElement tag_c_iterate_24_3 = context.getTagFactory().createRuntimeTag(nsControl,"iterate","c:iterate",tagInfo_c_iterate_24_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_iterate_24_3.setRuntimeParent(tag_c_otherwise_14_2);tag_c_iterate_24_3.setTagInfo(tagInfo_c_iterate_24_3);
				tag_c_iterate_24_3.doStart(context, out);
				// iterate runs its body once per mapping node, in model order. No nested writer is
				// pushed here, so each pass writes straight to the current out.
				while (tag_c_iterate_24_3.okToProcessBody()) { 
					// Computes the name first so that declareStepVariable's var attribute
					// {$parameterName} can use it. For index 2 and parameterName "id", the local
					// is "id2".
					RuntimeTagElement tag_c_setVariable_25_4 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_25_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_setVariable_25_4.setRuntimeParent(tag_c_iterate_24_3);tag_c_setVariable_25_4.setTagInfo(tagInfo_c_setVariable_25_4);
					tag_c_setVariable_25_4.doStart(context, out);
					tag_c_setVariable_25_4.doEnd();
					// Three tabs of indent for each parameter declaration line.
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement tag_sw_declareStepVariable_26_4 = context.getTagFactory().createRuntimeTag(nsZenlevik,"declareStepVariable","sw:declareStepVariable",tagInfo_sw_declareStepVariable_26_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_declareStepVariable_26_4.setRuntimeParent(tag_c_iterate_24_3);tag_sw_declareStepVariable_26_4.setTagInfo(tagInfo_sw_declareStepVariable_26_4);
					tag_sw_declareStepVariable_26_4.doStart(context, out);
					JET2Writer tag_sw_declareStepVariable_26_4_savedOut = out;
					// The declared type comes from the resolved Java type of $mapping/argument,
					// wrapped in an import tag in the same way as the receiver declaration.
					while (tag_sw_declareStepVariable_26_4.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						RuntimeTagElement tag_java_import_26_85 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_26_85); //$NON-NLS-1$ //$NON-NLS-2$
						tag_java_import_26_85.setRuntimeParent(tag_sw_declareStepVariable_26_4);tag_java_import_26_85.setTagInfo(tagInfo_java_import_26_85);
						tag_java_import_26_85.doStart(context, out);
						JET2Writer tag_java_import_26_85_savedOut = out;
						while (tag_java_import_26_85.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_sw_javaType_26_98 = context.getTagFactory().createRuntimeTag(nsZenlevik,"javaType","sw:javaType",tagInfo_sw_javaType_26_98); //$NON-NLS-1$ //$NON-NLS-2$
							tag_sw_javaType_26_98.setRuntimeParent(tag_java_import_26_85);tag_sw_javaType_26_98.setTagInfo(tagInfo_sw_javaType_26_98);
							tag_sw_javaType_26_98.doStart(context, out);
							tag_sw_javaType_26_98.doEnd();
							tag_java_import_26_85.handleBodyContent(out);}
						out = tag_java_import_26_85_savedOut;
						tag_java_import_26_85.doEnd();
						tag_sw_declareStepVariable_26_4.handleBodyContent(out);}
					out = tag_sw_declareStepVariable_26_4_savedOut;
					tag_sw_declareStepVariable_26_4.doEnd();
					// The initial value is the mapping's argument read through getVariable with
					// the shared $useMethodOnAccess setting.
					out.write(" = "); //$NON-NLS-1$
					RuntimeTagElement tag_sw_getVariable_26_196 = context.getTagFactory().createRuntimeTag(nsZenlevik,"getVariable","sw:getVariable",tagInfo_sw_getVariable_26_196); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_getVariable_26_196.setRuntimeParent(tag_c_iterate_24_3);tag_sw_getVariable_26_196.setTagInfo(tagInfo_sw_getVariable_26_196);
					tag_sw_getVariable_26_196.doStart(context, out);
					tag_sw_getVariable_26_196.doEnd();
					out.write(";"); //$NON-NLS-1$
					out.write(NL);
					// Increments after the line is written, so the suffix equals the zero-based
					// position of the mapping.
					RuntimeTagElement tag_c_setVariable_27_4 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_27_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_setVariable_27_4.setRuntimeParent(tag_c_iterate_24_3);tag_c_setVariable_27_4.setTagInfo(tagInfo_c_setVariable_27_4);
					tag_c_setVariable_27_4.doStart(context, out);
					tag_c_setVariable_27_4.doEnd();
					tag_c_iterate_24_3.handleBodyContent(out);}
				// With no mappings, the loop body never runs and no parameter locals are emitted,
				// but the lines below still are.
				tag_c_iterate_24_3.doEnd();
				// Writes a line holding only three tabs, then starts the call line with two tabs.
				// That gives a separator line whether or not any parameters were declared.
				out.write("\t\t\t"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\t"); //$NON-NLS-1$
				// Only when the step has a returnVariable does the call line begin with
				// "ResultType result = ". Without one the call is a bare statement.
				RuntimeTagElement tag_c_if_30_3 = context.getTagFactory().createRuntimeTag(nsControl,"if","c:if",tagInfo_c_if_30_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_if_30_3.setRuntimeParent(tag_c_otherwise_14_2);tag_c_if_30_3.setTagInfo(tagInfo_c_if_30_3);
				tag_c_if_30_3.doStart(context, out);
				while (tag_c_if_30_3.okToProcessBody()) { 
					// Declares the result local with type $step/@returnType and stores its name in
					// $resultName, which tagInfo_sw_convertType_33_4 later reads as its input.
					RuntimeTagElement tag_sw_declareStepVariable_30_37 = context.getTagFactory().createRuntimeTag(nsZenlevik,"declareStepVariable","sw:declareStepVariable",tagInfo_sw_declareStepVariable_30_37); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_declareStepVariable_30_37.setRuntimeParent(tag_c_if_30_3);tag_sw_declareStepVariable_30_37.setTagInfo(tagInfo_sw_declareStepVariable_30_37);
					tag_sw_declareStepVariable_30_37.doStart(context, out);
					JET2Writer tag_sw_declareStepVariable_30_37_savedOut = out;
					while (tag_sw_declareStepVariable_30_37.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						RuntimeTagElement tag_java_import_30_93 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_30_93); //$NON-NLS-1$ //$NON-NLS-2$
						tag_java_import_30_93.setRuntimeParent(tag_sw_declareStepVariable_30_37);tag_java_import_30_93.setTagInfo(tagInfo_java_import_30_93);
						tag_java_import_30_93.doStart(context, out);
						JET2Writer tag_java_import_30_93_savedOut = out;
						while (tag_java_import_30_93.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_c_get_30_106 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_30_106); //$NON-NLS-1$ //$NON-NLS-2$
							tag_c_get_30_106.setRuntimeParent(tag_java_import_30_93);tag_c_get_30_106.setTagInfo(tagInfo_c_get_30_106);
							tag_c_get_30_106.doStart(context, out);
							tag_c_get_30_106.doEnd();
							tag_java_import_30_93.handleBodyContent(out);}
						out = tag_java_import_30_93_savedOut;
						tag_java_import_30_93.doEnd();
						tag_sw_declareStepVariable_30_37.handleBodyContent(out);}
					out = tag_sw_declareStepVariable_30_37_savedOut;
					tag_sw_declareStepVariable_30_37.doEnd();
					// The assignment operator sits inside the if body, so it appears only together
					// with the result declaration.
					out.write(" = "); //$NON-NLS-1$
					tag_c_if_30_3.handleBodyContent(out);}
				tag_c_if_30_3.doEnd();
				// Chooses the call target. A 'static' step uses its class name; every other
				// non-inline step uses $instanceVariableName.
				RuntimeTagElement tag_c_choose_30_191 = context.getTagFactory().createRuntimeTag(nsControl,"choose","c:choose",tagInfo_c_choose_30_191); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_choose_30_191.setRuntimeParent(tag_c_otherwise_14_2);tag_c_choose_30_191.setTagInfo(tagInfo_c_choose_30_191);
				tag_c_choose_30_191.doStart(context, out);
				JET2Writer tag_c_choose_30_191_savedOut = out;
				while (tag_c_choose_30_191.okToProcessBody()) { 
					out = out.newNestedContentWriter();
					RuntimeTagElement tag_c_when_30_201 = context.getTagFactory().createRuntimeTag(nsControl,"when","c:when",tagInfo_c_when_30_201); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_when_30_201.setRuntimeParent(tag_c_choose_30_191);tag_c_when_30_201.setTagInfo(tagInfo_c_when_30_201);
					tag_c_when_30_201.doStart(context, out);
					JET2Writer tag_c_when_30_201_savedOut = out;
					// Static calls import $step/@className and write its name as the qualifier, so
					// no receiver variable is needed.
					while (tag_c_when_30_201.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						RuntimeTagElement tag_java_import_30_250 = context.getTagFactory().createRuntimeTag(nsJava,"import","java:import",tagInfo_java_import_30_250); //$NON-NLS-1$ //$NON-NLS-2$
						tag_java_import_30_250.setRuntimeParent(tag_c_when_30_201);tag_java_import_30_250.setTagInfo(tagInfo_java_import_30_250);
						tag_java_import_30_250.doStart(context, out);
						JET2Writer tag_java_import_30_250_savedOut = out;
						while (tag_java_import_30_250.okToProcessBody()) { 
							out = out.newNestedContentWriter();
							RuntimeTagElement tag_c_get_30_263 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_30_263); //$NON-NLS-1$ //$NON-NLS-2$
							tag_c_get_30_263.setRuntimeParent(tag_java_import_30_250);tag_c_get_30_263.setTagInfo(tagInfo_c_get_30_263);
							tag_c_get_30_263.doStart(context, out);
							tag_c_get_30_263.doEnd();
							tag_java_import_30_250.handleBodyContent(out);}
						out = tag_java_import_30_250_savedOut;
						tag_java_import_30_250.doEnd();
						tag_c_when_30_201.handleBodyContent(out);}
					out = tag_c_when_30_201_savedOut;
					tag_c_when_30_201.doEnd();
					RuntimeTagElement tag_c_otherwise_30_321 = context.getTagFactory().createRuntimeTag(nsControl,"otherwise","c:otherwise",tagInfo_c_otherwise_30_321); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_otherwise_30_321.setRuntimeParent(tag_c_choose_30_191);tag_c_otherwise_30_321.setTagInfo(tagInfo_c_otherwise_30_321);
					tag_c_otherwise_30_321.doStart(context, out);
					JET2Writer tag_c_otherwise_30_321_savedOut = out;
					// Non-static calls write the variable named by $instanceVariableName, which
					// only the 'variable' or 'instance' branch above sets.
					while (tag_c_otherwise_30_321.okToProcessBody()) { 
						out = out.newNestedContentWriter();
						RuntimeTagElement tag_c_get_30_334 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_30_334); //$NON-NLS-1$ //$NON-NLS-2$
						tag_c_get_30_334.setRuntimeParent(tag_c_otherwise_30_321);tag_c_get_30_334.setTagInfo(tagInfo_c_get_30_334);
						tag_c_get_30_334.doStart(context, out);
						tag_c_get_30_334.doEnd();
						tag_c_otherwise_30_321.handleBodyContent(out);}
					out = tag_c_otherwise_30_321_savedOut;
					tag_c_otherwise_30_321.doEnd();
					tag_c_choose_30_191.handleBodyContent(out);}
				out = tag_c_choose_30_191_savedOut;
				tag_c_choose_30_191.doEnd();
				// Completes "target.methodName(" in three parts: the dot, the method name from
				// $step/@methodName, then the opening parenthesis.
				out.write("."); //$NON-NLS-1$
				RuntimeTagElement tag_c_get_30_400 = context.getTagFactory().createRuntimeTag(nsControl,"get","c:get",tagInfo_c_get_30_400); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_get_30_400.setRuntimeParent(tag_c_otherwise_14_2);tag_c_get_30_400.setTagInfo(tagInfo_c_get_30_400);
				tag_c_get_30_400.doStart(context, out);
				tag_c_get_30_400.doEnd();
				out.write("("); //$NON-NLS-1$
				// Resets the counter so this second pass over the mappings rebuilds the same
				// names: the first argument refers to "x0", the second to "y1", and so on.
				RuntimeTagElement tag_c_setVariable_30_437 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_30_437); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_setVariable_30_437.setRuntimeParent(tag_c_otherwise_14_2);tag_c_setVariable_30_437.setTagInfo(tagInfo_c_setVariable_30_437);
				tag_c_setVariable_30_437.doStart(context, out);
				tag_c_setVariable_30_437.doEnd();
				RuntimeTagElement tag_c_iterate_30_486 = context.getTagFactory().createRuntimeTag(nsControl,"iterate","c:iterate",tagInfo_c_iterate_30_486); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_iterate_30_486.setRuntimeParent(tag_c_otherwise_14_2);tag_c_iterate_30_486.setTagInfo(tagInfo_c_iterate_30_486);
				tag_c_iterate_30_486.doStart(context, out);
				// Runs like the first parameter loop but writes only converted argument
				// expressions, with the "," delimiter between passes.
				while (tag_c_iterate_30_486.okToProcessBody()) { 
					RuntimeTagElement tag_sw_javaType_30_558 = context.getTagFactory().createRuntimeTag(nsZenlevik,"javaType","sw:javaType",tagInfo_sw_javaType_30_558); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_javaType_30_558.setRuntimeParent(tag_c_iterate_30_486);tag_sw_javaType_30_558.setTagInfo(tagInfo_sw_javaType_30_558);
					// Resolves the argument's Java type into $sourceType before the name is
					// rebuilt, since convertType needs both.
					tag_sw_javaType_30_558.doStart(context, out);
					tag_sw_javaType_30_558.doEnd();
					// Must give the same value as tagInfo_c_setVariable_25_4 on the matching pass;
					// otherwise convertType would refer to a local that was never declared.
					RuntimeTagElement tag_c_setVariable_30_644 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_30_644); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_setVariable_30_644.setRuntimeParent(tag_c_iterate_30_486);tag_c_setVariable_30_644.setTagInfo(tagInfo_c_setVariable_30_644);
					tag_c_setVariable_30_644.doStart(context, out);
					tag_c_setVariable_30_644.doEnd();
					RuntimeTagElement tag_sw_convertType_30_738 = context.getTagFactory().createRuntimeTag(nsZenlevik,"convertType","sw:convertType",tagInfo_sw_convertType_30_738); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_convertType_30_738.setRuntimeParent(tag_c_iterate_30_486);tag_sw_convertType_30_738.setTagInfo(tagInfo_sw_convertType_30_738);
					tag_sw_convertType_30_738.doStart(context, out);
					tag_sw_convertType_30_738.doEnd();
					// Advances the counter for the next mapping, keeping the suffixes in step with
					// the declaration loop.
					RuntimeTagElement tag_c_setVariable_30_878 = context.getTagFactory().createRuntimeTag(nsControl,"setVariable","c:setVariable",tagInfo_c_setVariable_30_878); //$NON-NLS-1$ //$NON-NLS-2$
					tag_c_setVariable_30_878.setRuntimeParent(tag_c_iterate_30_486);tag_c_setVariable_30_878.setTagInfo(tagInfo_c_setVariable_30_878);
					tag_c_setVariable_30_878.doStart(context, out);
					tag_c_setVariable_30_878.doEnd();
					tag_c_iterate_30_486.handleBodyContent(out);}
				tag_c_iterate_30_486.doEnd();
				// Closes the argument list and ends the call statement. An empty mapping list
				// leaves "()".
				out.write(");"); //$NON-NLS-1$
				out.write(NL);
				// Same returnVariable test as before the call, so the conversion and store-back
				// happen exactly when a result local was declared.
				RuntimeTagElement tag_c_if_31_3 = context.getTagFactory().createRuntimeTag(nsControl,"if","c:if",tagInfo_c_if_31_3); //$NON-NLS-1$ //$NON-NLS-2$
				tag_c_if_31_3.setRuntimeParent(tag_c_otherwise_14_2);tag_c_if_31_3.setTagInfo(tagInfo_c_if_31_3);
				tag_c_if_31_3.doStart(context, out);
				while (tag_c_if_31_3.okToProcessBody()) { 
					// Resolves the return variable's type into $targetType without writing it. The
					// conversion on the next tag depends on it, so the order matters.
					RuntimeTagElement tag_sw_javaType_32_4 = context.getTagFactory().createRuntimeTag(nsZenlevik,"javaType","sw:javaType",tagInfo_sw_javaType_32_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_javaType_32_4.setRuntimeParent(tag_c_if_31_3);tag_sw_javaType_32_4.setTagInfo(tagInfo_sw_javaType_32_4);
					tag_sw_javaType_32_4.doStart(context, out);
					tag_sw_javaType_32_4.doEnd();
					// Sets $convertedResult without writing anything. Placing it after the type
					// lookup ensures $targetType is set when its {$targetType} attribute is
					// evaluated.
					RuntimeTagElement tag_sw_convertType_33_4 = context.getTagFactory().createRuntimeTag(nsZenlevik,"convertType","sw:convertType",tagInfo_sw_convertType_33_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_convertType_33_4.setRuntimeParent(tag_c_if_31_3);tag_sw_convertType_33_4.setTagInfo(tagInfo_sw_convertType_33_4);
					tag_sw_convertType_33_4.doStart(context, out);
					tag_sw_convertType_33_4.doEnd();
					// Three tabs of indent, then a store statement of the form produced by
					// sw:setVariable, ended by ";" and a line break.
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement tag_sw_setVariable_34_4 = context.getTagFactory().createRuntimeTag(nsZenlevik,"setVariable","sw:setVariable",tagInfo_sw_setVariable_34_4); //$NON-NLS-1$ //$NON-NLS-2$
					tag_sw_setVariable_34_4.setRuntimeParent(tag_c_if_31_3);tag_sw_setVariable_34_4.setTagInfo(tagInfo_sw_setVariable_34_4);
					tag_sw_setVariable_34_4.doStart(context, out);
					tag_sw_setVariable_34_4.doEnd();
					out.write(";"); //$NON-NLS-1$
					out.write(NL);
					tag_c_if_31_3.handleBodyContent(out);}
				tag_c_if_31_3.doEnd();
				// Passes the whole non-inline output to the otherwise tag. The parent choose keeps
				// it only if the inline test failed.
				tag_c_otherwise_14_2.handleBodyContent(out);}
			out = tag_c_otherwise_14_2_savedOut;
			tag_c_otherwise_14_2.doEnd();
			tag_c_choose_10_1.handleBodyContent(out);}
		// Restores the outermost writer before the top-level choose finishes, leaving out as it
		// was at the start of the method.
		out = tag_c_choose_10_1_savedOut;
		tag_c_choose_10_1.doEnd();
	}
}
