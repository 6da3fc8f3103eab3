/*
 * Generates Java that invokes an operation and copies entries of the returned ModelAndView's model
 * map into step variables. generate first declares a step variable for the result, initialised to
 * null. It then writes `<name> = <container>.<method>(<inputs>);`, reading invokedMAVName,
 * containerName, operation and inputs from the context. Last, it writes one assignment per output
 * mapping. declareStepVariable sets invokedMAVName, so it runs before both c:get tags that read
 * that name. Nested content writers collect tag bodies, and the saved writer is restored
 * afterwards so that later text lands in the caller's output.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * For a request whose operation returns a modelAndView:
 * 	* the model elements in the modelAndView are copied into the step's output variable 
 */
public class RequestInvokeOperationTemplate implements JET2Template {
	private static final String CONTROL_NS = "org.eclipse.jet.controlTags";
	private static final String JAVA_NS = "org.eclipse.jet.javaTags";
	private static final String ZENLEVIK_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags";
	private static final String NL = java.lang.System.getProperty("line.separator");
	private static final TagInfo DECLARE_STEP_VARIABLE_INFO = new TagInfo(
		"sw:declareStepVariable",
		12,
		1,
		new String[] {
			"name",
			"var" },
		new String[] {
			"invokedMAV",
			"invokedMAVName" });
	/**
	 * The import tag has no attributes; the qualified type name it handles comes from its body.
	 */
	private static final TagInfo JAVA_IMPORT_INFO = new TagInfo(
		"java:import",
		12,
		64,
		new String[] {
			},
		new String[] {
			});
	/**
	 * Several tags sit in the same row of the template source and differ only by column, so each
	 * gets its own TagInfo.
	 */
	private static final TagInfo GET_INVOKED_MAV_NAME_INFO = new TagInfo(
		"c:get",
		13,
		1,
		new String[] {
			"select" },
		new String[] {
			"$invokedMAVName" });
	private static final TagInfo GET_CONTAINER_NAME_INFO = new TagInfo(
		"c:get",
		13,
		38,
		new String[] {
			"select" },
		new String[] {
			"$containerName" });
	private static final TagInfo METHOD_NAME_INFO = new TagInfo(
		"sw:methodName",
		13,
		72,
		new String[] {
			"select" },
		new String[] {
			"$operation" });
	private static final TagInfo GET_INPUTS_INFO = new TagInfo(
		"c:get",
		13,
		110,
		new String[] {
			"select" },
		new String[] {
			"$inputs" });
	private static final TagInfo ITERATE_INFO = new TagInfo(
		"c:iterate",
		14,
		1,
		new String[] {
			"select",
			"var" },
		new String[] {
			"$step/outputMappings",
			"mapping" });
	/**
	 * useMethodOnAccess is read from the context; the tag's body is the value assigned.
	 */
	private static final TagInfo SET_VARIABLE_INFO = new TagInfo(
		"sw:setVariable",
		15,
		2,
		new String[] {
			"select",
			"useMethod" },
		new String[] {
			"$mapping/invokerVariablePath",
			"{$useMethodOnAccess}" });
	private static final TagInfo JAVA_TYPE_INFO = new TagInfo(
		"sw:javaType",
		15,
		116,
		new String[] {
			"select",
			"package" },
		new String[] {
			"$mapping/invokeeVariable",
			"true" });
	/**
	 * Same select as GET_INVOKED_MAV_NAME_INFO but a distinct position, because this c:get sits
	 * inside the setVariable body.
	 */
	private static final TagInfo GET_INVOKED_MAV_NAME_IN_SET_INFO = new TagInfo(
		"c:get",
		15,
		180,
		new String[] {
			"select" },
		new String[] {
			"$invokedMAVName" });
	/**
	 * With capitalize false, the map key is written without capitalising the variable name.
	 */
	private static final TagInfo GET_VARIABLE_NAME_INFO = new TagInfo(
		"sw:getVariableName",
		15,
		234,
		new String[] {
			"select",
			"capitalize" },
		new String[] {
			"$mapping/invokeeVariable",
			"false" });
	public void generate(final JET2Context context, final JET2Writer __out) {
		JET2Writer out = __out;
		// <sw:declareStepVariable name='invokedMAV' var='invokedMAVName' ...
		RuntimeTagElement _sw_declareStepVariable_1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"declareStepVariable","sw:declareStepVariable",DECLARE_STEP_VARIABLE_INFO);
		_sw_declareStepVariable_1.setRuntimeParent(null);
		_sw_declareStepVariable_1.setTagInfo(DECLARE_STEP_VARIABLE_INFO);
		// Per its var attribute, the tag records the chosen name under invokedMAVName; its body
		// content is what the java:import below produces from the ModelAndView type name.
		_sw_declareStepVariable_1.doStart(context, out);
		// Kept so the writer can be restored after the body loop; otherwise ` = null;` would go
		// into the nested body writer instead of the caller's output.
		JET2Writer savedout_3 = out;
		while(_sw_declareStepVariable_1.okToProcessBody()) {
			// <java:import ...
			out = out.newNestedContentWriter();
			RuntimeTagElement _java_import_2 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",JAVA_IMPORT_INFO);
			_java_import_2.setRuntimeParent(_sw_declareStepVariable_1);
			_java_import_2.setTagInfo(JAVA_IMPORT_INFO);
			_java_import_2.doStart(context, out);
			JET2Writer savedout_5 = out;
			while(_java_import_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				out.write("org.springframework.web.servlet.ModelAndView");
				_java_import_2.handleBodyContent(out);
			}
			// Restoring here means the declareStepVariable handleBodyContent below receives the
			// nested writer that holds the import's result.
			out = savedout_5;
			// <\java:import>
			_java_import_2.doEnd();
			// <\sw:declareStepVariable>
			_sw_declareStepVariable_1.handleBodyContent(out);
		}
		out = savedout_3;
		_sw_declareStepVariable_1.doEnd();
		// Ends the declaration line with a null initialiser.
		out.write(" = null;");
		out.write(NL);
		// <c:get select='$invokedMAVName' ...
		RuntimeTagElement _c_get_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",GET_INVOKED_MAV_NAME_INFO);
		_c_get_6.setRuntimeParent(null);
		_c_get_6.setTagInfo(GET_INVOKED_MAV_NAME_INFO);
		_c_get_6.doStart(context, out);
		// <\c:get>
		_c_get_6.doEnd();
		// Writes the call line; e.g. name `mav`, container `ctrl`, method `find` and inputs `a, b`
		// give `mav = ctrl.find(a, b);`.
		out.write(" = ");
		// <c:get select='$containerName' ...
		RuntimeTagElement _c_get_7 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",GET_CONTAINER_NAME_INFO);
		_c_get_7.setRuntimeParent(null);
		_c_get_7.setTagInfo(GET_CONTAINER_NAME_INFO);
		_c_get_7.doStart(context, out);
		// <\c:get>
		_c_get_7.doEnd();
		out.write(".");
		// <sw:methodName select='$operation' />
		{
			RuntimeTagElement _sw_methodName_8 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"methodName","sw:methodName",METHOD_NAME_INFO);
			_sw_methodName_8.setRuntimeParent(null);
			_sw_methodName_8.setTagInfo(METHOD_NAME_INFO);
			_sw_methodName_8.doStart(context, out);
			// <\sw:methodName>
			_sw_methodName_8.doEnd();
		}
		out.write("(");
		// <c:get select='$inputs' />
		{
			RuntimeTagElement _c_get_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",GET_INPUTS_INFO);
			_c_get_9.setRuntimeParent(null);
			_c_get_9.setTagInfo(GET_INPUTS_INFO);
			_c_get_9.doStart(context, out);
			// <\c:get>
			_c_get_9.doEnd();
		}
		out.write(");");
		out.write(NL);
		// <c:iterate select='$step/outputMappings' var='mapping' ...
		RuntimeTagElement _c_iterate_10 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"iterate","c:iterate",ITERATE_INFO);
		_c_iterate_10.setRuntimeParent(null);
		_c_iterate_10.setTagInfo(ITERATE_INFO);
		_c_iterate_10.doStart(context, out);
		// Runs once per node under `$step/outputMappings`, binding each node to `mapping`; with no
		// mappings, no assignment lines are written.
		while(_c_iterate_10.okToProcessBody()) {
			// <sw:setVariable useMethod='{$useMethodOnAccess}' select='$mapping/invokerVariablePath' ...
			out.write("	");
			RuntimeTagElement _sw_setVariable_11 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"setVariable","sw:setVariable",SET_VARIABLE_INFO);
			_sw_setVariable_11.setRuntimeParent(_c_iterate_10);
			_sw_setVariable_11.setTagInfo(SET_VARIABLE_INFO);
			_sw_setVariable_11.doStart(context, out);
			// As above, the outer writer is kept so that the `;` and line break land in the
			// iterate body output, not in the setVariable content.
			JET2Writer savedout_13 = out;
			while(_sw_setVariable_11.okToProcessBody()) {
				// <sw:javaType package='true' select='$mapping/invokeeVariable' ...
				out = out.newNestedContentWriter();
				out.write("(");
				RuntimeTagElement _sw_javaType_12 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"javaType","sw:javaType",JAVA_TYPE_INFO);
				_sw_javaType_12.setRuntimeParent(_sw_setVariable_11);
				_sw_javaType_12.setTagInfo(JAVA_TYPE_INFO);
				_sw_javaType_12.doStart(context, out);
				// <\sw:javaType>
				_sw_javaType_12.doEnd();
				out.write(")");
				// <c:get select='$invokedMAVName' ...
				RuntimeTagElement _c_get_14 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",GET_INVOKED_MAV_NAME_IN_SET_INFO);
				_c_get_14.setRuntimeParent(_sw_setVariable_11);
				_c_get_14.setTagInfo(GET_INVOKED_MAV_NAME_IN_SET_INFO);
				_c_get_14.doStart(context, out);
				// <\c:get>
				_c_get_14.doEnd();
				out.write(".getModelMap().get(\"");
				// <sw:getVariableName capitalize='false' select='$mapping/invokeeVariable' />
				{
					RuntimeTagElement _sw_getVariableName_15 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"getVariableName","sw:getVariableName",GET_VARIABLE_NAME_INFO);
					_sw_getVariableName_15.setRuntimeParent(_sw_setVariable_11);
					_sw_getVariableName_15.setTagInfo(GET_VARIABLE_NAME_INFO);
					_sw_getVariableName_15.doStart(context, out);
					// <\sw:getVariableName>
					_sw_getVariableName_15.doEnd();
				}
				out.write("\")");
				_sw_setVariable_11.handleBodyContent(out);
			}
			out = savedout_13;
			// <\sw:setVariable>
			_sw_setVariable_11.doEnd();
			// The terminator follows the setVariable output, so each mapping yields one line: a
			// tab, the assignment and `;`.
			out.write(";");
			out.write(NL);
			_c_iterate_10.handleBodyContent(out);
		}
		// <\c:iterate>
		_c_iterate_10.doEnd();
	}
}
