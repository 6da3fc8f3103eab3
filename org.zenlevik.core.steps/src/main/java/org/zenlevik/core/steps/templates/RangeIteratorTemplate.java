/*
 * Writes the Java source for a counted loop around a step, reading the step's settings from the
 * XPath variable $step in the JET context. First it sets boolean context flags saying whether the
 * step has a non-empty startIndex, endIndex or increment text, or an indexVariable element. Then
 * it declares four int step variables whose names are bound to the context variables startIndex,
 * endIndex, currentIndex and increment. If an end index is present, it writes assignments, an
 * inclusive for loop, an optional index-variable update and the invocation of $step/startStep;
 * otherwise it writes only a one-line Java comment. The flags must be set before the c:choose that
 * reads them, and the declarations must come before any c:get that prints the bound names.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Has no instance fields: all per-run state lives in the JET2Context variables that the tags read
 * and write, and each call to generate builds fresh tag elements from the shared static TagInfo
 * descriptors.
 */
public class RangeIteratorTemplate implements JET2Template {

  /**
   * Namespace of the standard JET control tags; every c:setVariable, c:if, c:choose, c:when,
   * c:otherwise and c:get tag is created under it.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags";
  /**
   * Namespace of the custom tag library behind the sw: tags (declareStepVariable, variableText,
   * setVariable, invokeStep), whose code lives outside this class.
   */
  private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags";
  /**
   * Newline written after each emitted Java line, taken from the platform's line.separator
   * property, so the output's line endings depend on the machine running the template.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each TagInfo pairs attribute names with values by array position, for example select=false()
   * and var=hasStartIndex here. These first five reset every flag to false() so that each flag
   * exists in the context even when the matching c:if below does not fire.
   */
  private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", 8, 1, new String[]{"select", "var"}, new String[]{"false()", "hasStartIndex"});
  private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", 9, 1, new String[]{"select", "var"}, new String[]{"false()", "hasEndIndex"});
  private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", 10, 1, new String[]{"select", "var"}, new String[]{"false()", "hasIncrement"});
  private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", 11, 1, new String[]{"select", "var"}, new String[]{"false()", "hasIndexVariable"});
  private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", 12, 1, new String[]{"select", "var"}, new String[]{"false()", "hasCounter"});
  /**
   * An XPath node-set used as a test is true when it is non-empty, so hasIndexVariable becomes
   * true whenever an indexVariable element exists, regardless of its content.
   */
  private static final TagInfo _td_c_if_13_1 = new TagInfo("c:if", 13, 1, new String[]{"test"}, new String[]{"$step/indexVariable"});
  private static final TagInfo _td_c_setVariable_14_2 = new TagInfo("c:setVariable", 14, 2, new String[]{"select", "var"}, new String[]{"true()", "hasIndexVariable"});
  /**
   * XPath string() of a missing attribute or node gives '', so a step with no startIndex and a
   * step with startIndex text="" both leave hasStartIndex false. Only text such as "1" sets it
   * true.
   */
  private static final TagInfo _td_c_if_16_1 = new TagInfo("c:if", 16, 1, new String[]{"test"}, new String[]{"string($step/startIndex/@text) != ''"});
  private static final TagInfo _td_c_setVariable_17_2 = new TagInfo("c:setVariable", 17, 2, new String[]{"select", "var"}, new String[]{"true()", "hasStartIndex"});
  private static final TagInfo _td_c_if_19_1 = new TagInfo("c:if", 19, 1, new String[]{"test"}, new String[]{"string($step/endIndex/@text) != ''"});
  private static final TagInfo _td_c_setVariable_20_2 = new TagInfo("c:setVariable", 20, 2, new String[]{"select", "var"}, new String[]{"true()", "hasEndIndex"});
  private static final TagInfo _td_c_if_22_1 = new TagInfo("c:if", 22, 1, new String[]{"test"}, new String[]{"string($step/increment/@text) != ''"});
  private static final TagInfo _td_c_setVariable_23_2 = new TagInfo("c:setVariable", 23, 2, new String[]{"select", "var"}, new String[]{"true()", "hasIncrement"});
  /**
   * hasCounter is true when at least one of the four presence flags is true; for example, a step
   * with only an indexVariable still sets it.
   */
  private static final TagInfo _td_c_if_25_1 = new TagInfo("c:if", 25, 1, new String[]{"test"}, new String[]{"$hasIndexVariable or $hasStartIndex or $hasEndIndex or $hasIncrement"});
  private static final TagInfo _td_c_setVariable_26_2 = new TagInfo("c:setVariable", 26, 2, new String[]{"select", "var"}, new String[]{"true()", "hasCounter"});
  /**
   * emit=false and a var attribute: each declaration binds the chosen Java name to a context
   * variable of the same name (startIndex, endIndex, currentIndex, increment), which the c:get
   * descriptors below select.
   */
  private static final TagInfo _td_sw_declareStepVariable_28_1 = new TagInfo("sw:declareStepVariable", 28, 1, new String[]{"name", "var", "emit"}, new String[]{"startIndex", "startIndex", "false"});
  private static final TagInfo _td_sw_declareStepVariable_29_1 = new TagInfo("sw:declareStepVariable", 29, 1, new String[]{"name", "var", "emit"}, new String[]{"endIndex", "endIndex", "false"});
  private static final TagInfo _td_sw_declareStepVariable_30_1 = new TagInfo("sw:declareStepVariable", 30, 1, new String[]{"name", "var", "emit"}, new String[]{"currentIndex", "currentIndex", "false"});
  private static final TagInfo _td_sw_declareStepVariable_31_1 = new TagInfo("sw:declareStepVariable", 31, 1, new String[]{"name", "var", "emit"}, new String[]{"increment", "increment", "false"});
  private static final TagInfo _td_c_choose_32_1 = new TagInfo("c:choose", 32, 1, new String[]{}, new String[]{});
  /**
   * The loop is written only under $hasEndIndex; without an end index the otherwise branch
   * described at _td_c_otherwise_64_2 is taken instead.
   */
  private static final TagInfo _td_c_when_33_2 = new TagInfo("c:when", 33, 2, new String[]{"test"}, new String[]{"$hasEndIndex"});
  private static final TagInfo _td_c_if_34_3 = new TagInfo("c:if", 34, 3, new String[]{"test"}, new String[]{"$hasStartIndex"});
  private static final TagInfo _td_c_get_35_5 = new TagInfo("c:get", 35, 5, new String[]{"select"}, new String[]{"$startIndex"});
  /**
   * Prints the startIndex text through the sw:variableText tag, passing Integer.parseInt([0]) as
   * castWith and integer as castTo. useMethod is the context variable $useMethodOnAccess, which
   * nothing in this class sets, so the caller must put it in the context.
   */
  private static final TagInfo _td_sw_variableText_35_38 = new TagInfo("sw:variableText", 35, 38, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/startIndex", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
  private static final TagInfo _td_c_if_37_3 = new TagInfo("c:if", 37, 3, new String[]{"test"}, new String[]{"$hasIncrement"});
  private static final TagInfo _td_c_get_38_4 = new TagInfo("c:get", 38, 4, new String[]{"select"}, new String[]{"$increment"});
  private static final TagInfo _td_sw_variableText_38_36 = new TagInfo("sw:variableText", 38, 36, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/increment", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
  private static final TagInfo _td_c_get_40_3 = new TagInfo("c:get", 40, 3, new String[]{"select"}, new String[]{"$endIndex"});
  private static final TagInfo _td_sw_variableText_40_34 = new TagInfo("sw:variableText", 40, 34, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/endIndex", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
  /**
   * Selects $currentIndex, the loop counter name bound by the currentIndex declaration, printed as
   * the left side of the for initialiser.
   */
  private static final TagInfo _td_c_get_41_8 = new TagInfo("c:get", 41, 8, new String[]{"select"}, new String[]{"$currentIndex"});
  private static final TagInfo _td_c_choose_42_3 = new TagInfo("c:choose", 42, 3, new String[]{}, new String[]{});
  private static final TagInfo _td_c_when_43_4 = new TagInfo("c:when", 43, 4, new String[]{"test"}, new String[]{"$hasStartIndex"});
  private static final TagInfo _td_c_get_44_5 = new TagInfo("c:get", 44, 5, new String[]{"select"}, new String[]{"$startIndex"});
  private static final TagInfo _td_c_otherwise_46_4 = new TagInfo("c:otherwise", 46, 4, new String[]{}, new String[]{});
  /**
   * These two c:get tags print the loop condition as currentIndex <= endIndex, so the end value
   * itself is visited.
   */
  private static final TagInfo _td_c_get_49_16 = new TagInfo("c:get", 49, 16, new String[]{"select"}, new String[]{"$currentIndex"});
  private static final TagInfo _td_c_get_49_52 = new TagInfo("c:get", 49, 52, new String[]{"select"}, new String[]{"$endIndex"});
  private static final TagInfo _td_c_choose_50_3 = new TagInfo("c:choose", 50, 3, new String[]{}, new String[]{});
  /**
   * Chooses the loop update: an explicit step of += increment when hasIncrement is true, else a
   * plain ++ from the otherwise at _td_c_otherwise_54_4.
   */
  private static final TagInfo _td_c_when_51_4 = new TagInfo("c:when", 51, 4, new String[]{"test"}, new String[]{"$hasIncrement"});
  private static final TagInfo _td_c_get_52_5 = new TagInfo("c:get", 52, 5, new String[]{"select"}, new String[]{"$currentIndex"});
  private static final TagInfo _td_c_get_52_41 = new TagInfo("c:get", 52, 41, new String[]{"select"}, new String[]{"$increment"});
  private static final TagInfo _td_c_otherwise_54_4 = new TagInfo("c:otherwise", 54, 4, new String[]{}, new String[]{});
  private static final TagInfo _td_c_get_55_5 = new TagInfo("c:get", 55, 5, new String[]{"select"}, new String[]{"$currentIndex"});
  private static final TagInfo _td_c_if_58_4 = new TagInfo("c:if", 58, 4, new String[]{"test"}, new String[]{"$hasIndexVariable"});
  /**
   * The parameter value {$currentIndex} is an attribute value template, so the tag receives the
   * counter's Java name, not the literal text, as the value to store into $step/indexVariable.
   */
  private static final TagInfo _td_sw_setVariable_59_5 = new TagInfo("sw:setVariable", 59, 5, new String[]{"select", "useMethod", "parameter"}, new String[]{"$step/indexVariable", "{$useMethodOnAccess}", "{$currentIndex}"});
  /**
   * Writes the call to the step found at $step/startStep; it sits inside the loop body, so it runs
   * once per counter value.
   */
  private static final TagInfo _td_sw_invokeStep_61_4 = new TagInfo("sw:invokeStep", 61, 4, new String[]{"select"}, new String[]{"$step/startStep"});
  /**
   * Fallback branch of the outer choose, used when the step has no usable endIndex text.
   */
  private static final TagInfo _td_c_otherwise_64_2 = new TagInfo("c:otherwise", 64, 2, new String[]{}, new String[]{});

  /**
   * Runs the tags in document order against the shared context, writing to __out. Every tag
   * follows the same lifecycle: create it from the factory with its namespace and descriptor, set
   * its runtime parent (null at top level, else the enclosing tag), set its TagInfo, then doStart,
   * body and doEnd. Skipping doEnd or reordering these calls breaks that contract.
   */
  public void generate(JET2Context context, JET2Writer __out) {
    JET2Writer out = __out;
    // Top-level c:setVariable tags have no body, so doStart followed directly by doEnd performs
    // the assignment and writes nothing.
    RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1);
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
    _jettag_c_setVariable_8_1.doStart(context, out);
    _jettag_c_setVariable_8_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1);
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
    _jettag_c_setVariable_9_1.doStart(context, out);
    _jettag_c_setVariable_9_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_10_1);
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
    _jettag_c_setVariable_10_1.doStart(context, out);
    _jettag_c_setVariable_10_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_11_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_11_1);
    _jettag_c_setVariable_11_1.setRuntimeParent(null);
    _jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
    _jettag_c_setVariable_11_1.doStart(context, out);
    _jettag_c_setVariable_11_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_12_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_12_1);
    _jettag_c_setVariable_12_1.setRuntimeParent(null);
    _jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);
    _jettag_c_setVariable_12_1.doStart(context, out);
    _jettag_c_setVariable_12_1.doEnd();
    // c:if pattern: doStart evaluates the test, and the while loop runs the body only as long as
    // okToProcessBody allows. Here the body sets hasIndexVariable to true.
    RuntimeTagElement _jettag_c_if_13_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_13_1);
    _jettag_c_if_13_1.setRuntimeParent(null);
    _jettag_c_if_13_1.setTagInfo(_td_c_if_13_1);
    _jettag_c_if_13_1.doStart(context, out);
    while(_jettag_c_if_13_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_14_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_14_2);
      _jettag_c_setVariable_14_2.setRuntimeParent(_jettag_c_if_13_1);
      _jettag_c_setVariable_14_2.setTagInfo(_td_c_setVariable_14_2);
      _jettag_c_setVariable_14_2.doStart(context, out);
      _jettag_c_setVariable_14_2.doEnd();
      // handleBodyContent ends one pass through the body and lets the tag decide whether
      // okToProcessBody allows another pass.
      _jettag_c_if_13_1.handleBodyContent(out);
    }
    _jettag_c_if_13_1.doEnd();
    // Same pattern for hasStartIndex. All four presence flags must be settled before the
    // hasCounter test at _jettag_c_if_25_1, which reads them.
    RuntimeTagElement _jettag_c_if_16_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_16_1);
    _jettag_c_if_16_1.setRuntimeParent(null);
    _jettag_c_if_16_1.setTagInfo(_td_c_if_16_1);
    _jettag_c_if_16_1.doStart(context, out);
    while(_jettag_c_if_16_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_17_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_17_2);
      _jettag_c_setVariable_17_2.setRuntimeParent(_jettag_c_if_16_1);
      _jettag_c_setVariable_17_2.setTagInfo(_td_c_setVariable_17_2);
      _jettag_c_setVariable_17_2.doStart(context, out);
      _jettag_c_setVariable_17_2.doEnd();
      _jettag_c_if_16_1.handleBodyContent(out);
    }
    _jettag_c_if_16_1.doEnd();
    RuntimeTagElement _jettag_c_if_19_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_19_1);
    _jettag_c_if_19_1.setRuntimeParent(null);
    _jettag_c_if_19_1.setTagInfo(_td_c_if_19_1);
    _jettag_c_if_19_1.doStart(context, out);
    while(_jettag_c_if_19_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_20_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_20_2);
      _jettag_c_setVariable_20_2.setRuntimeParent(_jettag_c_if_19_1);
      _jettag_c_setVariable_20_2.setTagInfo(_td_c_setVariable_20_2);
      _jettag_c_setVariable_20_2.doStart(context, out);
      _jettag_c_setVariable_20_2.doEnd();
      _jettag_c_if_19_1.handleBodyContent(out);
    }
    _jettag_c_if_19_1.doEnd();
    RuntimeTagElement _jettag_c_if_22_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_22_1);
    _jettag_c_if_22_1.setRuntimeParent(null);
    _jettag_c_if_22_1.setTagInfo(_td_c_if_22_1);
    _jettag_c_if_22_1.doStart(context, out);
    while(_jettag_c_if_22_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_23_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_23_2);
      _jettag_c_setVariable_23_2.setRuntimeParent(_jettag_c_if_22_1);
      _jettag_c_setVariable_23_2.setTagInfo(_td_c_setVariable_23_2);
      _jettag_c_setVariable_23_2.doStart(context, out);
      _jettag_c_setVariable_23_2.doEnd();
      _jettag_c_if_22_1.handleBodyContent(out);
    }
    _jettag_c_if_22_1.doEnd();
    // Derives hasCounter from the four flags just computed, so it has to stay after them.
    RuntimeTagElement _jettag_c_if_25_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_25_1);
    _jettag_c_if_25_1.setRuntimeParent(null);
    _jettag_c_if_25_1.setTagInfo(_td_c_if_25_1);
    _jettag_c_if_25_1.doStart(context, out);
    while(_jettag_c_if_25_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_26_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_26_2);
      _jettag_c_setVariable_26_2.setRuntimeParent(_jettag_c_if_25_1);
      _jettag_c_setVariable_26_2.setTagInfo(_td_c_setVariable_26_2);
      _jettag_c_setVariable_26_2.doStart(context, out);
      _jettag_c_setVariable_26_2.doEnd();
      _jettag_c_if_25_1.handleBodyContent(out);
    }
    _jettag_c_if_25_1.doEnd();
    // For tags whose body text is passed to the tag rather than printed, the current writer is
    // saved, the body goes into a nested content writer, and handleBodyContent hands that nested
    // writer to the tag.
    RuntimeTagElement _jettag_sw_declareStepVariable_28_1 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_28_1);
    _jettag_sw_declareStepVariable_28_1.setRuntimeParent(null);
    _jettag_sw_declareStepVariable_28_1.setTagInfo(_td_sw_declareStepVariable_28_1);
    _jettag_sw_declareStepVariable_28_1.doStart(context, out);
    JET2Writer _jettag_sw_declareStepVariable_28_1_saved_out = out;
    while(_jettag_sw_declareStepVariable_28_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      // The body "int" is the Java type given to the declaration.
      out.write("int");
      _jettag_sw_declareStepVariable_28_1.handleBodyContent(out);
    }
    // Restoring the saved writer sends all later output to the outer stream instead of the nested
    // buffer that belonged to this tag.
    out = _jettag_sw_declareStepVariable_28_1_saved_out;
    _jettag_sw_declareStepVariable_28_1.doEnd();
    // The newline is written after each declaration whether or not the tag itself printed
    // anything.
    out.write(NL);
    RuntimeTagElement _jettag_sw_declareStepVariable_29_1 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_29_1);
    _jettag_sw_declareStepVariable_29_1.setRuntimeParent(null);
    _jettag_sw_declareStepVariable_29_1.setTagInfo(_td_sw_declareStepVariable_29_1);
    _jettag_sw_declareStepVariable_29_1.doStart(context, out);
    JET2Writer _jettag_sw_declareStepVariable_29_1_saved_out = out;
    while(_jettag_sw_declareStepVariable_29_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("int");
      _jettag_sw_declareStepVariable_29_1.handleBodyContent(out);
    }
    out = _jettag_sw_declareStepVariable_29_1_saved_out;
    _jettag_sw_declareStepVariable_29_1.doEnd();
    out.write(NL);
    RuntimeTagElement _jettag_sw_declareStepVariable_30_1 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_30_1);
    _jettag_sw_declareStepVariable_30_1.setRuntimeParent(null);
    _jettag_sw_declareStepVariable_30_1.setTagInfo(_td_sw_declareStepVariable_30_1);
    _jettag_sw_declareStepVariable_30_1.doStart(context, out);
    JET2Writer _jettag_sw_declareStepVariable_30_1_saved_out = out;
    while(_jettag_sw_declareStepVariable_30_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("int");
      _jettag_sw_declareStepVariable_30_1.handleBodyContent(out);
    }
    out = _jettag_sw_declareStepVariable_30_1_saved_out;
    _jettag_sw_declareStepVariable_30_1.doEnd();
    out.write(NL);
    RuntimeTagElement _jettag_sw_declareStepVariable_31_1 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_31_1);
    _jettag_sw_declareStepVariable_31_1.setRuntimeParent(null);
    _jettag_sw_declareStepVariable_31_1.setTagInfo(_td_sw_declareStepVariable_31_1);
    _jettag_sw_declareStepVariable_31_1.doStart(context, out);
    JET2Writer _jettag_sw_declareStepVariable_31_1_saved_out = out;
    while(_jettag_sw_declareStepVariable_31_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("int");
      _jettag_sw_declareStepVariable_31_1.handleBodyContent(out);
    }
    out = _jettag_sw_declareStepVariable_31_1_saved_out;
    _jettag_sw_declareStepVariable_31_1.doEnd();
    out.write(NL);
    // Outer choose: the when branch for $hasEndIndex is tried first, and the otherwise branch
    // covers every other step.
    RuntimeTagElement _jettag_c_choose_32_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_32_1);
    _jettag_c_choose_32_1.setRuntimeParent(null);
    _jettag_c_choose_32_1.setTagInfo(_td_c_choose_32_1);
    _jettag_c_choose_32_1.doStart(context, out);
    JET2Writer _jettag_c_choose_32_1_saved_out = out;
    while(_jettag_c_choose_32_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      // Everything from here to the closing brace at _jettag_c_when_33_2.handleBodyContent is
      // written into this when's nested writer.
      RuntimeTagElement _jettag_c_when_33_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_33_2);
      _jettag_c_when_33_2.setRuntimeParent(_jettag_c_choose_32_1);
      _jettag_c_when_33_2.setTagInfo(_td_c_when_33_2);
      _jettag_c_when_33_2.doStart(context, out);
      JET2Writer _jettag_c_when_33_2_saved_out = out;
      while(_jettag_c_when_33_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        // Assigns the parsed start text to the start variable only when hasStartIndex is true; the
        // for initialiser below uses the literal 0 otherwise, so the two choices stay in step.
        RuntimeTagElement _jettag_c_if_34_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_34_3);
        _jettag_c_if_34_3.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_if_34_3.setTagInfo(_td_c_if_34_3);
        _jettag_c_if_34_3.doStart(context, out);
        while(_jettag_c_if_34_3.okToProcessBody()) {
          // Tab strings control the indentation of the emitted Java; changing them changes the
          // output's layout, not its meaning.
          out.write("				");
          RuntimeTagElement _jettag_c_get_35_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_5);
          _jettag_c_get_35_5.setRuntimeParent(_jettag_c_if_34_3);
          _jettag_c_get_35_5.setTagInfo(_td_c_get_35_5);
          _jettag_c_get_35_5.doStart(context, out);
          _jettag_c_get_35_5.doEnd();
          out.write(" = ");
          // The assigned value comes from variableText over $step/startIndex with the parseInt
          // cast pattern, then the statement is closed with ";" and NL.
          RuntimeTagElement _jettag_sw_variableText_35_38 = context.getTagFactory().createRuntimeTag(_jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_35_38);
          _jettag_sw_variableText_35_38.setRuntimeParent(_jettag_c_if_34_3);
          _jettag_sw_variableText_35_38.setTagInfo(_td_sw_variableText_35_38);
          _jettag_sw_variableText_35_38.doStart(context, out);
          _jettag_sw_variableText_35_38.doEnd();
          out.write(";");
          out.write(NL);
          _jettag_c_if_34_3.handleBodyContent(out);
        }
        _jettag_c_if_34_3.doEnd();
        // Same shape for the increment: it is assigned only when present, matching the choose at
        // _jettag_c_choose_50_3 that uses += increment only then.
        RuntimeTagElement _jettag_c_if_37_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_37_3);
        _jettag_c_if_37_3.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_if_37_3.setTagInfo(_td_c_if_37_3);
        _jettag_c_if_37_3.doStart(context, out);
        while(_jettag_c_if_37_3.okToProcessBody()) {
          out.write("			");
          RuntimeTagElement _jettag_c_get_38_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_38_4);
          _jettag_c_get_38_4.setRuntimeParent(_jettag_c_if_37_3);
          _jettag_c_get_38_4.setTagInfo(_td_c_get_38_4);
          _jettag_c_get_38_4.doStart(context, out);
          _jettag_c_get_38_4.doEnd();
          out.write(" = ");
          RuntimeTagElement _jettag_sw_variableText_38_36 = context.getTagFactory().createRuntimeTag(_jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_38_36);
          _jettag_sw_variableText_38_36.setRuntimeParent(_jettag_c_if_37_3);
          _jettag_sw_variableText_38_36.setTagInfo(_td_sw_variableText_38_36);
          _jettag_sw_variableText_38_36.doStart(context, out);
          _jettag_sw_variableText_38_36.doEnd();
          out.write(";");
          out.write(NL);
          _jettag_c_if_37_3.handleBodyContent(out);
        }
        _jettag_c_if_37_3.doEnd();
        // No c:if guards the end-index assignment, because this whole branch runs only when
        // hasEndIndex is true.
        out.write("		");
        RuntimeTagElement _jettag_c_get_40_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_40_3);
        _jettag_c_get_40_3.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_get_40_3.setTagInfo(_td_c_get_40_3);
        _jettag_c_get_40_3.doStart(context, out);
        _jettag_c_get_40_3.doEnd();
        out.write(" = ");
        RuntimeTagElement _jettag_sw_variableText_40_34 = context.getTagFactory().createRuntimeTag(_jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_40_34);
        _jettag_sw_variableText_40_34.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_sw_variableText_40_34.setTagInfo(_td_sw_variableText_40_34);
        _jettag_sw_variableText_40_34.doStart(context, out);
        _jettag_sw_variableText_40_34.doEnd();
        out.write(";");
        out.write(NL);
        // Opens the for header; the initialiser value goes on its own line, chosen by the nested
        // choose below.
        out.write("		for (");
        RuntimeTagElement _jettag_c_get_41_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_41_8);
        _jettag_c_get_41_8.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_get_41_8.setTagInfo(_td_c_get_41_8);
        _jettag_c_get_41_8.doStart(context, out);
        _jettag_c_get_41_8.doEnd();
        out.write(" = ");
        out.write(NL);
        // Initial counter value: the start variable when hasStartIndex is true, otherwise 0.
        RuntimeTagElement _jettag_c_choose_42_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_42_3);
        _jettag_c_choose_42_3.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_choose_42_3.setTagInfo(_td_c_choose_42_3);
        _jettag_c_choose_42_3.doStart(context, out);
        JET2Writer _jettag_c_choose_42_3_saved_out = out;
        while(_jettag_c_choose_42_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          RuntimeTagElement _jettag_c_when_43_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_43_4);
          _jettag_c_when_43_4.setRuntimeParent(_jettag_c_choose_42_3);
          _jettag_c_when_43_4.setTagInfo(_td_c_when_43_4);
          _jettag_c_when_43_4.doStart(context, out);
          JET2Writer _jettag_c_when_43_4_saved_out = out;
          while(_jettag_c_when_43_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            // Prints just the start variable's name followed by a newline, so the header reads
            // currentIndex = startIndex.
            out.write("				");
            RuntimeTagElement _jettag_c_get_44_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_44_5);
            _jettag_c_get_44_5.setRuntimeParent(_jettag_c_when_43_4);
            _jettag_c_get_44_5.setTagInfo(_td_c_get_44_5);
            _jettag_c_get_44_5.doStart(context, out);
            _jettag_c_get_44_5.doEnd();
            out.write(NL);
            _jettag_c_when_43_4.handleBodyContent(out);
          }
          out = _jettag_c_when_43_4_saved_out;
          _jettag_c_when_43_4.doEnd();
          RuntimeTagElement _jettag_c_otherwise_46_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_46_4);
          _jettag_c_otherwise_46_4.setRuntimeParent(_jettag_c_choose_42_3);
          _jettag_c_otherwise_46_4.setTagInfo(_td_c_otherwise_46_4);
          _jettag_c_otherwise_46_4.doStart(context, out);
          JET2Writer _jettag_c_otherwise_46_4_saved_out = out;
          while(_jettag_c_otherwise_46_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            // With no start index, counting begins at 0; for example, an end text of "3" gives the
            // counter values 0, 1, 2 and 3.
            out.write("				0");
            out.write(NL);
            _jettag_c_otherwise_46_4.handleBodyContent(out);
          }
          out = _jettag_c_otherwise_46_4_saved_out;
          _jettag_c_otherwise_46_4.doEnd();
          // Indentation before the "; " that follows the initialiser, written once the choose has
          // produced its branch.
          out.write("		");
          _jettag_c_choose_42_3.handleBodyContent(out);
        }
        out = _jettag_c_choose_42_3_saved_out;
        _jettag_c_choose_42_3.doEnd();
        // Separator between the initialiser and the loop condition.
        out.write("; ");
        RuntimeTagElement _jettag_c_get_49_16 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_49_16);
        _jettag_c_get_49_16.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_get_49_16.setTagInfo(_td_c_get_49_16);
        _jettag_c_get_49_16.doStart(context, out);
        _jettag_c_get_49_16.doEnd();
        // The comparison is inclusive. Example: start "2", end "8", increment "3" gives the
        // counter 2, then 5, then 8, and 11 fails the test, so the body runs three times.
        out.write(" <= ");
        RuntimeTagElement _jettag_c_get_49_52 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_49_52);
        _jettag_c_get_49_52.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_get_49_52.setTagInfo(_td_c_get_49_52);
        _jettag_c_get_49_52.doStart(context, out);
        _jettag_c_get_49_52.doEnd();
        out.write(";");
        out.write(NL);
        // The update clause is chosen between += increment and ++.
        RuntimeTagElement _jettag_c_choose_50_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_50_3);
        _jettag_c_choose_50_3.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_choose_50_3.setTagInfo(_td_c_choose_50_3);
        _jettag_c_choose_50_3.doStart(context, out);
        JET2Writer _jettag_c_choose_50_3_saved_out = out;
        while(_jettag_c_choose_50_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          RuntimeTagElement _jettag_c_when_51_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_51_4);
          _jettag_c_when_51_4.setRuntimeParent(_jettag_c_choose_50_3);
          _jettag_c_when_51_4.setTagInfo(_td_c_when_51_4);
          _jettag_c_when_51_4.doStart(context, out);
          JET2Writer _jettag_c_when_51_4_saved_out = out;
          while(_jettag_c_when_51_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            out.write("				");
            RuntimeTagElement _jettag_c_get_52_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_52_5);
            _jettag_c_get_52_5.setRuntimeParent(_jettag_c_when_51_4);
            _jettag_c_get_52_5.setTagInfo(_td_c_get_52_5);
            _jettag_c_get_52_5.doStart(context, out);
            _jettag_c_get_52_5.doEnd();
            // Uses the increment variable assigned earlier in this branch, which is written only
            // when hasIncrement is true, the same condition that selects this when.
            out.write(" += ");
            RuntimeTagElement _jettag_c_get_52_41 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_52_41);
            _jettag_c_get_52_41.setRuntimeParent(_jettag_c_when_51_4);
            _jettag_c_get_52_41.setTagInfo(_td_c_get_52_41);
            _jettag_c_get_52_41.doStart(context, out);
            _jettag_c_get_52_41.doEnd();
            out.write(NL);
            _jettag_c_when_51_4.handleBodyContent(out);
          }
          out = _jettag_c_when_51_4_saved_out;
          _jettag_c_when_51_4.doEnd();
          RuntimeTagElement _jettag_c_otherwise_54_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_54_4);
          _jettag_c_otherwise_54_4.setRuntimeParent(_jettag_c_choose_50_3);
          _jettag_c_otherwise_54_4.setTagInfo(_td_c_otherwise_54_4);
          _jettag_c_otherwise_54_4.doStart(context, out);
          JET2Writer _jettag_c_otherwise_54_4_saved_out = out;
          while(_jettag_c_otherwise_54_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            out.write("				");
            RuntimeTagElement _jettag_c_get_55_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_55_5);
            _jettag_c_get_55_5.setRuntimeParent(_jettag_c_otherwise_54_4);
            _jettag_c_get_55_5.setTagInfo(_td_c_get_55_5);
            _jettag_c_get_55_5.doStart(context, out);
            _jettag_c_get_55_5.doEnd();
            // Default step of one when the step gives no increment text.
            out.write("++");
            out.write(NL);
            _jettag_c_otherwise_54_4.handleBodyContent(out);
          }
          out = _jettag_c_otherwise_54_4_saved_out;
          _jettag_c_otherwise_54_4.doEnd();
          out.write("		");
          _jettag_c_choose_50_3.handleBodyContent(out);
        }
        out = _jettag_c_choose_50_3_saved_out;
        _jettag_c_choose_50_3.doEnd();
        // Closes the for header and opens the loop body.
        out.write(")	{");
        out.write(NL);
        // When the step names an index variable, the current counter value is stored into it at
        // the start of each pass, before the step is invoked, so the invoked step sees the current
        // value.
        RuntimeTagElement _jettag_c_if_58_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_58_4);
        _jettag_c_if_58_4.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_c_if_58_4.setTagInfo(_td_c_if_58_4);
        _jettag_c_if_58_4.doStart(context, out);
        while(_jettag_c_if_58_4.okToProcessBody()) {
          out.write("				");
          RuntimeTagElement _jettag_sw_setVariable_59_5 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_59_5);
          _jettag_sw_setVariable_59_5.setRuntimeParent(_jettag_c_if_58_4);
          _jettag_sw_setVariable_59_5.setTagInfo(_td_sw_setVariable_59_5);
          _jettag_sw_setVariable_59_5.doStart(context, out);
          _jettag_sw_setVariable_59_5.doEnd();
          out.write(";");
          out.write(NL);
          _jettag_c_if_58_4.handleBodyContent(out);
        }
        _jettag_c_if_58_4.doEnd();
        // Invokes the start step inside the loop body, as the last statement before the closing
        // brace.
        RuntimeTagElement _jettag_sw_invokeStep_61_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "invokeStep", "sw:invokeStep", _td_sw_invokeStep_61_4);
        _jettag_sw_invokeStep_61_4.setRuntimeParent(_jettag_c_when_33_2);
        _jettag_sw_invokeStep_61_4.setTagInfo(_td_sw_invokeStep_61_4);
        _jettag_sw_invokeStep_61_4.doStart(context, out);
        _jettag_sw_invokeStep_61_4.doEnd();
        // Closes the emitted for loop.
        out.write("		}");
        out.write(NL);
        _jettag_c_when_33_2.handleBodyContent(out);
      }
      // Restores the writer saved before the when branch so the otherwise tag and later text go to
      // the choose's writer.
      out = _jettag_c_when_33_2_saved_out;
      _jettag_c_when_33_2.doEnd();
      // Reached when hasEndIndex is false. The output then holds the declarations but no loop, and
      // the step is not invoked at all.
      RuntimeTagElement _jettag_c_otherwise_64_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_64_2);
      _jettag_c_otherwise_64_2.setRuntimeParent(_jettag_c_choose_32_1);
      _jettag_c_otherwise_64_2.setTagInfo(_td_c_otherwise_64_2);
      _jettag_c_otherwise_64_2.doStart(context, out);
      JET2Writer _jettag_c_otherwise_64_2_saved_out = out;
      while(_jettag_c_otherwise_64_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        // Writes a Java line comment into the output explaining why the loop is missing.
        out.write("		// there is no ending index - step content not emitted");
        out.write(NL);
        _jettag_c_otherwise_64_2.handleBodyContent(out);
      }
      out = _jettag_c_otherwise_64_2_saved_out;
      _jettag_c_otherwise_64_2.doEnd();
      // Hands the choose's buffered body to the choose tag, which decides what reaches the outer
      // writer.
      _jettag_c_choose_32_1.handleBodyContent(out);
    }
    // Restores the top-level writer for the trailing text after the choose.
    out = _jettag_c_choose_32_1_saved_out;
    _jettag_c_choose_32_1.doEnd();
    // Ends the output with two lines holding a single tab each, written whether or not the loop
    // was emitted.
    out.write("	");
    out.write(NL);
    out.write("	");
    out.write(NL);
  }
}
