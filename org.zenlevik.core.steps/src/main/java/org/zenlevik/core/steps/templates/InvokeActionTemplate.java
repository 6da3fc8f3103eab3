/*
 * Emits one Java statement that calls the method bound to a step's action: a tab, the method name,
 * then `();` and a line break, after a leading line break that is always written. generate runs a
 * c:if on `$step/action`, and all statement output happens inside its body. Inside the body,
 * c:setVariable binds `targetAction` in the shared context, and the compareElements and
 * actionMethodName tags then read it, so the variable has to be set first. Each runtime tag goes
 * through createRuntimeTag, setRuntimeParent, setTagInfo, doStart and doEnd, in that order.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class InvokeActionTemplate implements JET2Template {
	private static final String CONTROL_NS = "org.eclipse.jet.controlTags";
	private static final String ZENLEVIK_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags";
	private static final String NL = java.lang.System.getProperty("line.separator");
	/**
	 * Each TagInfo holds the tag name, two numbers giving the tag's position in the template
	 * source, and parallel arrays of attribute names and values; the values are the XPath
	 * expressions the tag evaluates.
	 */
	private static final TagInfo IF_INFO = new TagInfo(
		"c:if",
		9,
		1,
		new String[] {
			"test" },
		new String[] {
			"$step/action" });
	private static final TagInfo SET_VARIABLE_INFO = new TagInfo(
		"c:setVariable",
		10,
		2,
		new String[] {
			"var",
			"select" },
		new String[] {
			"targetAction",
			"$step/action" });
	/**
	 * Compares the action's indexedParent with `$model` and stores the outcome in the context
	 * under `sameContainer`.
	 */
	private static final TagInfo COMPARE_ELEMENTS_INFO = new TagInfo(
		"sw:compareElements",
		11,
		2,
		new String[] {
			"sourceElement",
			"targetElement",
			"var" },
		new String[] {
			"$targetAction/indexedParent",
			"$model",
			"sameContainer" });
	private static final TagInfo ACTION_METHOD_NAME_INFO = new TagInfo(
		"sw:actionMethodName",
		12,
		2,
		new String[] {
			"select" },
		new String[] {
			"$targetAction" });
	public void generate(final JET2Context context, final JET2Writer __out) {
		JET2Writer out = __out;
		out.write(NL);
		// <c:if test='$step/action' ...
		RuntimeTagElement _c_if_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if","c:if",IF_INFO);
		_c_if_1.setRuntimeParent(null);
		_c_if_1.setTagInfo(IF_INFO);
		_c_if_1.doStart(context, out);
		// When `$step/action` selects nothing, the body is skipped and no call statement is
		// produced; the loop leaves it to the tag to decide whether the body runs.
		while(_c_if_1.okToProcessBody()) {
			// <c:setVariable var='targetAction' select='$step/action' ...
			RuntimeTagElement _c_setVariable_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",SET_VARIABLE_INFO);
			_c_setVariable_2.setRuntimeParent(_c_if_1);
			_c_setVariable_2.setTagInfo(SET_VARIABLE_INFO);
			_c_setVariable_2.doStart(context, out);
			// <\c:setVariable>
			_c_setVariable_2.doEnd();
			// <sw:compareElements sourceElement='$targetAction/indexedParent' targetElement='$model' var='sameContainer' />
			{
				RuntimeTagElement _sw_compareElements_3 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"compareElements","sw:compareElements",COMPARE_ELEMENTS_INFO);
				_sw_compareElements_3.setRuntimeParent(_c_if_1);
				_sw_compareElements_3.setTagInfo(COMPARE_ELEMENTS_INFO);
				_sw_compareElements_3.doStart(context, out);
				// <\sw:compareElements>
				_sw_compareElements_3.doEnd();
			}
			// Tab, method name and `();` make up one line, e.g. a tab, `run`, `();`, then NL.
			out.write("	");
			// <sw:actionMethodName select='$targetAction' />
			{
				RuntimeTagElement _sw_actionMethodName_4 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"actionMethodName","sw:actionMethodName",ACTION_METHOD_NAME_INFO);
				_sw_actionMethodName_4.setRuntimeParent(_c_if_1);
				_sw_actionMethodName_4.setTagInfo(ACTION_METHOD_NAME_INFO);
				_sw_actionMethodName_4.doStart(context, out);
				// <\sw:actionMethodName>
				_sw_actionMethodName_4.doEnd();
			}
			out.write("();");
			out.write(NL);
			// Hands the body's output to the if tag before the loop asks again whether to process
			// the body.
			_c_if_1.handleBodyContent(out);
		}
		// <\c:if>
		_c_if_1.doEnd();
	}
}
