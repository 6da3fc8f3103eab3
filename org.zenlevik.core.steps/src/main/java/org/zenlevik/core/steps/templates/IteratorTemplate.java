/*
 * Generates source text for one iterator step by running template tags against a context that
 * holds a `$step` model node. It first resets four template variables, then classifies the step's
 * iteratorType attribute as collection, range or expression. Where required data is missing it
 * writes a debug-logging statement and clears emitStepFlag. A second check writes a warning
 * statement and clears the flag when the step has no startStep child. Only if the flag is still
 * true does it emit code: collection and range iterators are handed to included templates, while
 * expression iterators are written inline as a Java or Groovy loop around a counter. Every tag is
 * created from a static TagInfo descriptor, started, run through its body and ended in template
 * order, with nested writers saved and restored around buffered bodies.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Holds only immutable static descriptors and keeps no instance state, so all per-run state lives
 * in the JET2Context passed to generate.
 */
public class IteratorTemplate implements JET2Template {
    /**
     * Namespace id handed to the tag factory for every c: tag below (setVariable, choose, when,
     * otherwise, if, include, get); the factory resolves the handler from this id and the local
     * tag name.
     */
    private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
    /**
     * Namespace id under which the tag factory resolves the sw: tags (declareStepVariable,
     * setVariable, invokeStep, groovyStatement); their handlers are not in this class, so what
     * they write is decided elsewhere.
     */
    private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
    /**
     * Platform line separator read once at class load; every line break in the generated code
     * comes from it, so the output's line endings follow the JVM running the generator.
     */
    private static final String NL = System.getProperty("line.separator");//$NON-NLS-1$
    /**
     * Each TagInfo pairs its attribute-name array with its value array by index, so the two arrays
     * must keep the same length and order. This one sets emitStepFlag to true before any check
     * runs; every failing check below only ever sets it back to false.
     */
    private static final TagInfo _td_c_setVariable_8_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            8,
            1,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "true()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Resets collectionType to false. Together with the two resets that follow, it ensures that
     * only the branch chosen below can switch one of the three type flags on.
     */
    private static final TagInfo _td_c_setVariable_9_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            9,
            1,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "collectionType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Resets rangeType; only the 'range' branch sets it to true.
     */
    private static final TagInfo _td_c_setVariable_10_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            10,
            1,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "rangeType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Resets expressionType; only an expression iterator with non-empty expression text sets it to
     * true.
     */
    private static final TagInfo _td_c_setVariable_11_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            11,
            1,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "expressionType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Outer choose with no attributes; its when and otherwise children carry the tests.
     */
    private static final TagInfo _td_c_choose_12_1 = new TagInfo(
            "c:choose", //$NON-NLS-1$
            12,
            1,
            new String[] {
            },
            new String[] {
            });
    /**
     * The attribute is lower-cased before comparing, so "Collection" and "COLLECTION" both select
     * this branch. The 'range' and 'expression' tests use the same form, and because all three
     * compare one value with three different strings, at most one of them can match.
     */
    private static final TagInfo _td_c_when_13_2 = new TagInfo(
            "c:when", //$NON-NLS-1$
            13,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "lower-case($step/@iteratorType) = 'collection'" }); //$NON-NLS-1$
    /**
     * Inner choose of the collection branch: it separates a step that has a sourceCollection child
     * from one that lacks it.
     */
    private static final TagInfo _td_c_choose_14_3 = new TagInfo(
            "c:choose", //$NON-NLS-1$
            14,
            3,
            new String[] {
            },
            new String[] {
            });
    /**
     * A path test: true when the step has at least one sourceCollection node, false for an empty
     * node set.
     */
    private static final TagInfo _td_c_when_15_4 = new TagInfo(
            "c:when", //$NON-NLS-1$
            15,
            4,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/sourceCollection" }); //$NON-NLS-1$
    /**
     * Marks the step as a collection iterator; later, this flag alone causes the basic iterator
     * template to be included.
     */
    private static final TagInfo _td_c_setVariable_16_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            16,
            5,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "true()", "collectionType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Fallback for a collection iterator with no sourceCollection: its body writes a debug
     * statement and clears the emit flag.
     */
    private static final TagInfo _td_c_otherwise_18_4 = new TagInfo(
            "c:otherwise", //$NON-NLS-1$
            18,
            4,
            new String[] {
            },
            new String[] {
            });
    /**
     * Clearing emitStepFlag here skips all loop generation later, so the generated code for this
     * step holds only the debug statement.
     */
    private static final TagInfo _td_c_setVariable_20_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            20,
            5,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * No child check is made for ranges: a type of 'range' alone turns rangeType on and can never
     * clear the emit flag at this stage.
     */
    private static final TagInfo _td_c_when_24_2 = new TagInfo(
            "c:when", //$NON-NLS-1$
            24,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "lower-case($step/@iteratorType) = 'range'" }); //$NON-NLS-1$
    /**
     * Sets rangeType, which later selects the included range template.
     */
    private static final TagInfo _td_c_setVariable_25_3 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            25,
            3,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "true()", "rangeType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Expression branch: the inner choose requires non-empty expression text before expressionType
     * is turned on.
     */
    private static final TagInfo _td_c_when_27_2 = new TagInfo(
            "c:when", //$NON-NLS-1$
            27,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "lower-case($step/@iteratorType) = 'expression'" }); //$NON-NLS-1$
    private static final TagInfo _td_c_choose_28_3 = new TagInfo(
            "c:choose", //$NON-NLS-1$
            28,
            3,
            new String[] {
            },
            new String[] {
            });
    /**
     * Under XPath rules, a missing expression element or a missing text attribute gives an empty
     * node set, and the != comparison is then false. A present but empty text attribute is false
     * as well, so all three cases fall through to the otherwise branch.
     */
    private static final TagInfo _td_c_when_29_4 = new TagInfo(
            "c:when", //$NON-NLS-1$
            29,
            4,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/expression/@text != ''" }); //$NON-NLS-1$
    /**
     * Enables inline loop generation for this expression iterator.
     */
    private static final TagInfo _td_c_setVariable_30_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            30,
            5,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "true()", "expressionType" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Fallback when the expression text is missing or empty.
     */
    private static final TagInfo _td_c_otherwise_32_4 = new TagInfo(
            "c:otherwise", //$NON-NLS-1$
            32,
            4,
            new String[] {
            },
            new String[] {
            });
    /**
     * Clears the emit flag, so neither the counter declaration nor a loop is written for an
     * expression iterator without an expression.
     */
    private static final TagInfo _td_c_setVariable_34_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            34,
            5,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Reached when iteratorType is absent, or when its lower-cased value is not one of the three
     * words (for example "list").
     */
    private static final TagInfo _td_c_otherwise_38_2 = new TagInfo(
            "c:otherwise", //$NON-NLS-1$
            38,
            2,
            new String[] {
            },
            new String[] {
            });
    /**
     * The type flags all stay false on this path, so clearing emitStepFlag is what keeps the
     * emission block from running.
     */
    private static final TagInfo _td_c_setVariable_40_3 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            40,
            3,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Second guard, checked after the type checks: a step with a usable type but no startStep
     * child gets a warning statement instead of a loop. Because the test includes $emitStepFlag, a
     * step already rejected above does not also get this warning.
     */
    private static final TagInfo _td_c_if_44_1 = new TagInfo(
            "c:if", //$NON-NLS-1$
            44,
            1,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$emitStepFlag and not($step/startStep)" }); //$NON-NLS-1$
    /**
     * Clears the flag so the emission block below is skipped.
     */
    private static final TagInfo _td_c_setVariable_46_2 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            46,
            2,
            new String[] {
                    "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "false()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Main emission guard. Each path through the outer choose either sets exactly one type flag or
     * clears emitStepFlag, and the startStep guard only clears it. So whenever this test passes,
     * exactly one of collectionType, rangeType and expressionType is true, and exactly one of the
     * three blocks below runs.
     */
    private static final TagInfo _td_c_if_48_1 = new TagInfo(
            "c:if", //$NON-NLS-1$
            48,
            1,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$emitStepFlag" }); //$NON-NLS-1$
    private static final TagInfo _td_c_if_50_2 = new TagInfo(
            "c:if", //$NON-NLS-1$
            50,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$collectionType" }); //$NON-NLS-1$
    /**
     * Template reference given to c:include; the collection case writes no loop of its own here
     * and depends entirely on what that template emits.
     */
    private static final TagInfo _td_c_include_51_3 = new TagInfo(
            "c:include", //$NON-NLS-1$
            51,
            3,
            new String[] {
                    "template" }, //$NON-NLS-1$
            new String[] { "org.zenlevik.core.steps.iterator|basic" }); //$NON-NLS-1$
    private static final TagInfo _td_c_if_53_2 = new TagInfo(
            "c:if", //$NON-NLS-1$
            53,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$rangeType" }); //$NON-NLS-1$
    /**
     * Template reference for range iterators; as with collections, this class writes no range loop
     * itself.
     */
    private static final TagInfo _td_c_include_54_3 = new TagInfo(
            "c:include", //$NON-NLS-1$
            54,
            3,
            new String[] {
                    "template" }, //$NON-NLS-1$
            new String[] { "org.zenlevik.core.steps.iterator|range" }); //$NON-NLS-1$
    /**
     * Expression iterators are the only kind whose loop text is written by this class.
     */
    private static final TagInfo _td_c_if_56_2 = new TagInfo(
            "c:if", //$NON-NLS-1$
            56,
            2,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$expressionType" }); //$NON-NLS-1$
    /**
     * The attributes are name="currentIndex" and var="currentIndexName". Later c:get and
     * sw:setVariable tags read $currentIndexName, so this tag must run before them inside the
     * expression block.
     */
    private static final TagInfo _td_sw_declareStepVariable_57_3 = new TagInfo(
            "sw:declareStepVariable", //$NON-NLS-1$
            57,
            3,
            new String[] {
                    "name", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
            new String[] { "currentIndex", "currentIndexName" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * An exact, case-sensitive comparison: only JAVA takes this branch. A step whose language is
     * neither JAVA nor GROOVY still gets the counter declaration, but no loop after it.
     */
    private static final TagInfo _td_c_if_58_3 = new TagInfo(
            "c:if", //$NON-NLS-1$
            58,
            3,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/@language = 'JAVA'" }); //$NON-NLS-1$
    /**
     * Copies the expression text into the while condition, so the text must be a valid Java
     * boolean expression where the generated code places it.
     */
    private static final TagInfo _td_c_get_59_11 = new TagInfo(
            "c:get", //$NON-NLS-1$
            59,
            11,
            new String[] {
                    "select" }, //$NON-NLS-1$
            new String[] { "$step/expression/@text" }); //$NON-NLS-1$
    /**
     * The index assignment is written at the top of each loop pass only when the step has an
     * indexVariable child.
     */
    private static final TagInfo _td_c_if_60_5 = new TagInfo(
            "c:if", //$NON-NLS-1$
            60,
            5,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/indexVariable" }); //$NON-NLS-1$
    /**
     * The braced values are attribute expressions evaluated when the tag runs, while select is a
     * plain path. The parameter is the generated counter name, so the assigned index follows the
     * counter.
     */
    private static final TagInfo _td_sw_setVariable_61_6 = new TagInfo(
            "sw:setVariable", //$NON-NLS-1$
            61,
            6,
            new String[] {
                    "useMethod", "select", "parameter" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            new String[] { "{$useMethodOnAccess}", "$step/indexVariable", "{$currentIndexName}" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Emits the invocation of the step's startStep. The earlier guard ensures a startStep exists
     * whenever this block runs.
     */
    private static final TagInfo _td_sw_invokeStep_63_5 = new TagInfo(
            "sw:invokeStep", //$NON-NLS-1$
            63,
            5,
            new String[] {
                    "select" }, //$NON-NLS-1$
            new String[] { "$step/startStep" }); //$NON-NLS-1$
    /**
     * Reads the counter name for the increment that follows the step invocation.
     */
    private static final TagInfo _td_c_get_64_5 = new TagInfo(
            "c:get", //$NON-NLS-1$
            64,
            5,
            new String[] {
                    "select" }, //$NON-NLS-1$
            new String[] { "$currentIndexName" }); //$NON-NLS-1$
    /**
     * Groovy variant: the condition is produced by sw:groovyStatement inside an if in an endless
     * loop, with an explicit break when the condition is false.
     */
    private static final TagInfo _td_c_if_67_3 = new TagInfo(
            "c:if", //$NON-NLS-1$
            67,
            3,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/@language = 'GROOVY'" }); //$NON-NLS-1$
    private static final TagInfo _td_c_if_69_5 = new TagInfo(
            "c:if", //$NON-NLS-1$
            69,
            5,
            new String[] {
                    "test" }, //$NON-NLS-1$
            new String[] { "$step/indexVariable" }); //$NON-NLS-1$
    private static final TagInfo _td_sw_setVariable_70_6 = new TagInfo(
            "sw:setVariable", //$NON-NLS-1$
            70,
            6,
            new String[] {
                    "useMethod", "select", "parameter" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            new String[] { "{$useMethodOnAccess}", "$step/indexVariable", "{$currentIndexName}" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * select passes the whole expression element, not its text attribute as the Java branch does.
     * resetAware and escape are both given as the string "false".
     */
    private static final TagInfo _td_sw_groovyStatement_72_9 = new TagInfo(
            "sw:groovyStatement", //$NON-NLS-1$
            72,
            9,
            new String[] {
                    "select", "resetAware", "escape" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            new String[] { "$step/expression", "false", "false" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Same step invocation as the Java branch, placed inside the Groovy if so it runs only while
     * the condition holds.
     */
    private static final TagInfo _td_sw_invokeStep_73_6 = new TagInfo(
            "sw:invokeStep", //$NON-NLS-1$
            73,
            6,
            new String[] {
                    "select" }, //$NON-NLS-1$
            new String[] { "$step/startStep" }); //$NON-NLS-1$
    /**
     * Counter increment for the Groovy loop, inside the true branch so it counts only completed
     * invocations.
     */
    private static final TagInfo _td_c_get_74_6 = new TagInfo(
            "c:get", //$NON-NLS-1$
            74,
            6,
            new String[] {
                    "select" }, //$NON-NLS-1$
            new String[] { "$currentIndexName" }); //$NON-NLS-1$

    /**
     * Produces the whole output in one pass. Each tag follows the same sequence: create it from
     * the factory, set its parent, set its descriptor, call doStart, run an optional body loop,
     * then call doEnd. The order of these sequences is the order in which text appears in the
     * output.
     */
    public void generate(final JET2Context context, final JET2Writer writer) {
        // out is reassigned when bodies open nested writers and is restored afterwards; writer
        // always remains the caller's writer.
        JET2Writer out = writer;

        // Top-level tags get a null runtime parent. Tags nested in a body get the enclosing tag as
        // parent, which lets a when or otherwise find its choose.
        final RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_8_1.setRuntimeParent(null);
        _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
        // setVariable has no body, so calling doStart and then doEnd performs the whole
        // assignment.
        _jettag_c_setVariable_8_1.doStart(context, out);
        _jettag_c_setVariable_8_1.doEnd();

        final RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_9_1.setRuntimeParent(null);
        _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
        _jettag_c_setVariable_9_1.doStart(context, out);
        _jettag_c_setVariable_9_1.doEnd();

        final RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_10_1.setRuntimeParent(null);
        _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
        _jettag_c_setVariable_10_1.doStart(context, out);
        _jettag_c_setVariable_10_1.doEnd();

        final RuntimeTagElement _jettag_c_setVariable_11_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_11_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_11_1.setRuntimeParent(null);
        _jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
        _jettag_c_setVariable_11_1.doStart(context, out);
        _jettag_c_setVariable_11_1.doEnd();

        final RuntimeTagElement _jettag_c_choose_12_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "choose", "c:choose", _td_c_choose_12_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_choose_12_1.setRuntimeParent(null);
        _jettag_c_choose_12_1.setTagInfo(_td_c_choose_12_1);
        _jettag_c_choose_12_1.doStart(context, out);
        // Saved before the body loop so out can be restored once the nested writers opened inside
        // the body are no longer needed.
        final JET2Writer _jettag_c_choose_12_1_saved_out = out;
        // The body repeats while the tag reports that its body should be processed; a tag that
        // declines runs no body at all.
        while (_jettag_c_choose_12_1.okToProcessBody()) {

            // Body output goes to a fresh nested writer, which handleBodyContent hands to the tag
            // at the end of each pass. The tag, not this code, decides what reaches the parent
            // writer.
            out = out.newNestedContentWriter();

            final RuntimeTagElement _jettag_c_when_13_2 = context.getTagFactory()
                    .createRuntimeTag(
                            _jetns_c,
                            "when", "c:when", _td_c_when_13_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_when_13_2.setRuntimeParent(_jettag_c_choose_12_1);
            _jettag_c_when_13_2.setTagInfo(_td_c_when_13_2);
            _jettag_c_when_13_2.doStart(context, out);
            final JET2Writer _jettag_c_when_13_2_saved_out = out;
            // This body runs only when the when test matched the lower-cased type 'collection'.
            while (_jettag_c_when_13_2.okToProcessBody()) {

                out = out.newNestedContentWriter();

                final RuntimeTagElement _jettag_c_choose_14_3 = context.getTagFactory()
                        .createRuntimeTag(
                                _jetns_c,
                                "choose", "c:choose", _td_c_choose_14_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_choose_14_3.setRuntimeParent(_jettag_c_when_13_2);
                _jettag_c_choose_14_3.setTagInfo(_td_c_choose_14_3);
                _jettag_c_choose_14_3.doStart(context, out);
                final JET2Writer _jettag_c_choose_14_3_saved_out = out;
                while (_jettag_c_choose_14_3.okToProcessBody()) {

                    out = out.newNestedContentWriter();

                    final RuntimeTagElement _jettag_c_when_15_4 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "when", "c:when", _td_c_when_15_4); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_when_15_4.setRuntimeParent(_jettag_c_choose_14_3);
                    _jettag_c_when_15_4.setTagInfo(_td_c_when_15_4);
                    _jettag_c_when_15_4.doStart(context, out);
                    final JET2Writer _jettag_c_when_15_4_saved_out = out;
                    // Runs only when a sourceCollection child exists.
                    while (_jettag_c_when_15_4.okToProcessBody()) {

                        out = out.newNestedContentWriter();

                        final RuntimeTagElement _jettag_c_setVariable_16_5 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_c,
                                        "setVariable", "c:setVariable", _td_c_setVariable_16_5); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_setVariable_16_5
                                .setRuntimeParent(_jettag_c_when_15_4);
                        _jettag_c_setVariable_16_5.setTagInfo(_td_c_setVariable_16_5);
                        _jettag_c_setVariable_16_5.doStart(context, out);
                        _jettag_c_setVariable_16_5.doEnd();
                        // Each pass ends by handing the nested writer, now holding this body's
                        // output, to its tag.
                        _jettag_c_when_15_4.handleBodyContent(out);
                    }
                    // Restoring out is required: without it, the otherwise tag and every later
                    // sibling would write into this when's body buffer instead of the choose body.
                    out = _jettag_c_when_15_4_saved_out;
                    _jettag_c_when_15_4.doEnd();

                    final RuntimeTagElement _jettag_c_otherwise_18_4 = context
                            .getTagFactory().createRuntimeTag(_jetns_c,
                                    "otherwise", "c:otherwise", _td_c_otherwise_18_4); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_otherwise_18_4
                            .setRuntimeParent(_jettag_c_choose_14_3);
                    _jettag_c_otherwise_18_4.setTagInfo(_td_c_otherwise_18_4);
                    _jettag_c_otherwise_18_4.doStart(context, out);
                    final JET2Writer _jettag_c_otherwise_18_4_saved_out = out;
                    while (_jettag_c_otherwise_18_4.okToProcessBody()) {

                        out = out.newNestedContentWriter();

                        // Written as source text into the generated code, not logged now; the four
                        // leading tabs set its indentation.
                        out.write(
                                        "\t\t\t\tgetLogger().debug(\"No source collection specified for a collection iterator.\");"); //$NON-NLS-1$
                        out.write(NL);

                        final RuntimeTagElement _jettag_c_setVariable_20_5 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_c,
                                        "setVariable", "c:setVariable", _td_c_setVariable_20_5); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_setVariable_20_5
                                .setRuntimeParent(_jettag_c_otherwise_18_4);
                        _jettag_c_setVariable_20_5.setTagInfo(_td_c_setVariable_20_5);
                        _jettag_c_setVariable_20_5.doStart(context, out);
                        _jettag_c_setVariable_20_5.doEnd();
                        _jettag_c_otherwise_18_4.handleBodyContent(out);
                    }
                    out = _jettag_c_otherwise_18_4_saved_out;
                    _jettag_c_otherwise_18_4.doEnd();

                    // The choose receives whatever its selected child wrote.
                    _jettag_c_choose_14_3.handleBodyContent(out);
                }
                out = _jettag_c_choose_14_3_saved_out;
                _jettag_c_choose_14_3.doEnd();

                _jettag_c_when_13_2.handleBodyContent(out);
            }
            // Restores the outer choose body writer before the 'range' when is created, so the
            // siblings share one level.
            out = _jettag_c_when_13_2_saved_out;
            _jettag_c_when_13_2.doEnd();

            final RuntimeTagElement _jettag_c_when_24_2 = context.getTagFactory()
                    .createRuntimeTag(
                            _jetns_c,
                            "when", "c:when", _td_c_when_24_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_when_24_2.setRuntimeParent(_jettag_c_choose_12_1);
            _jettag_c_when_24_2.setTagInfo(_td_c_when_24_2);
            _jettag_c_when_24_2.doStart(context, out);
            final JET2Writer _jettag_c_when_24_2_saved_out = out;
            // Runs only for a lower-cased type of 'range'.
            while (_jettag_c_when_24_2.okToProcessBody()) {

                out = out.newNestedContentWriter();

                final RuntimeTagElement _jettag_c_setVariable_25_3 = context
                        .getTagFactory().createRuntimeTag(
                                _jetns_c,
                                "setVariable", "c:setVariable", _td_c_setVariable_25_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_setVariable_25_3.setRuntimeParent(_jettag_c_when_24_2);
                _jettag_c_setVariable_25_3.setTagInfo(_td_c_setVariable_25_3);
                _jettag_c_setVariable_25_3.doStart(context, out);
                _jettag_c_setVariable_25_3.doEnd();
                _jettag_c_when_24_2.handleBodyContent(out);
            }
            out = _jettag_c_when_24_2_saved_out;
            _jettag_c_when_24_2.doEnd();

            final RuntimeTagElement _jettag_c_when_27_2 = context.getTagFactory()
                    .createRuntimeTag(
                            _jetns_c,
                            "when", "c:when", _td_c_when_27_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_when_27_2.setRuntimeParent(_jettag_c_choose_12_1);
            _jettag_c_when_27_2.setTagInfo(_td_c_when_27_2);
            _jettag_c_when_27_2.doStart(context, out);
            final JET2Writer _jettag_c_when_27_2_saved_out = out;
            // Runs only for a lower-cased type of 'expression'.
            while (_jettag_c_when_27_2.okToProcessBody()) {

                out = out.newNestedContentWriter();

                final RuntimeTagElement _jettag_c_choose_28_3 = context.getTagFactory()
                        .createRuntimeTag(
                                _jetns_c,
                                "choose", "c:choose", _td_c_choose_28_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_choose_28_3.setRuntimeParent(_jettag_c_when_27_2);
                _jettag_c_choose_28_3.setTagInfo(_td_c_choose_28_3);
                _jettag_c_choose_28_3.doStart(context, out);
                final JET2Writer _jettag_c_choose_28_3_saved_out = out;
                while (_jettag_c_choose_28_3.okToProcessBody()) {

                    out = out.newNestedContentWriter();

                    final RuntimeTagElement _jettag_c_when_29_4 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "when", "c:when", _td_c_when_29_4); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_when_29_4.setRuntimeParent(_jettag_c_choose_28_3);
                    _jettag_c_when_29_4.setTagInfo(_td_c_when_29_4);
                    _jettag_c_when_29_4.doStart(context, out);
                    final JET2Writer _jettag_c_when_29_4_saved_out = out;
                    // Runs only when the expression text is non-empty.
                    while (_jettag_c_when_29_4.okToProcessBody()) {

                        out = out.newNestedContentWriter();

                        final RuntimeTagElement _jettag_c_setVariable_30_5 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_c,
                                        "setVariable", "c:setVariable", _td_c_setVariable_30_5); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_setVariable_30_5
                                .setRuntimeParent(_jettag_c_when_29_4);
                        _jettag_c_setVariable_30_5.setTagInfo(_td_c_setVariable_30_5);
                        _jettag_c_setVariable_30_5.doStart(context, out);
                        _jettag_c_setVariable_30_5.doEnd();
                        _jettag_c_when_29_4.handleBodyContent(out);
                    }
                    out = _jettag_c_when_29_4_saved_out;
                    _jettag_c_when_29_4.doEnd();

                    final RuntimeTagElement _jettag_c_otherwise_32_4 = context
                            .getTagFactory().createRuntimeTag(_jetns_c,
                                    "otherwise", "c:otherwise", _td_c_otherwise_32_4); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_otherwise_32_4
                            .setRuntimeParent(_jettag_c_choose_28_3);
                    _jettag_c_otherwise_32_4.setTagInfo(_td_c_otherwise_32_4);
                    _jettag_c_otherwise_32_4.doStart(context, out);
                    final JET2Writer _jettag_c_otherwise_32_4_saved_out = out;
                    while (_jettag_c_otherwise_32_4.okToProcessBody()) {

                        out = out.newNestedContentWriter();

                        // Generated debug statement for the empty-expression case, indented like
                        // the collection one.
                        out.write(
                                        "\t\t\t\tgetLogger().debug(\"No expression specified for an expression iterator.\");"); //$NON-NLS-1$
                        out.write(NL);

                        final RuntimeTagElement _jettag_c_setVariable_34_5 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_c,
                                        "setVariable", "c:setVariable", _td_c_setVariable_34_5); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_setVariable_34_5
                                .setRuntimeParent(_jettag_c_otherwise_32_4);
                        _jettag_c_setVariable_34_5.setTagInfo(_td_c_setVariable_34_5);
                        _jettag_c_setVariable_34_5.doStart(context, out);
                        _jettag_c_setVariable_34_5.doEnd();
                        _jettag_c_otherwise_32_4.handleBodyContent(out);
                    }
                    out = _jettag_c_otherwise_32_4_saved_out;
                    _jettag_c_otherwise_32_4.doEnd();

                    _jettag_c_choose_28_3.handleBodyContent(out);
                }
                out = _jettag_c_choose_28_3_saved_out;
                _jettag_c_choose_28_3.doEnd();

                _jettag_c_when_27_2.handleBodyContent(out);
            }
            // Restores the writer of the outer choose body for the final otherwise sibling.
            out = _jettag_c_when_27_2_saved_out;
            _jettag_c_when_27_2.doEnd();

            final RuntimeTagElement _jettag_c_otherwise_38_2 = context.getTagFactory()
                    .createRuntimeTag(
                            _jetns_c,
                            "otherwise", "c:otherwise", _td_c_otherwise_38_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_otherwise_38_2.setRuntimeParent(_jettag_c_choose_12_1);
            _jettag_c_otherwise_38_2.setTagInfo(_td_c_otherwise_38_2);
            _jettag_c_otherwise_38_2.doStart(context, out);
            final JET2Writer _jettag_c_otherwise_38_2_saved_out = out;
            while (_jettag_c_otherwise_38_2.okToProcessBody()) {

                out = out.newNestedContentWriter();

                // Written with two tabs, unlike the four-tab statements inside the nested
                // branches, so it sits at a shallower indentation in the output.
                out.write("\t\tgetLogger().debug(\"The iterator type was not specified.\");"); //$NON-NLS-1$
                out.write(NL);

                final RuntimeTagElement _jettag_c_setVariable_40_3 = context.getTagFactory()
                        .createRuntimeTag(
                                _jetns_c,
                                "setVariable", "c:setVariable", _td_c_setVariable_40_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_setVariable_40_3.setRuntimeParent(_jettag_c_otherwise_38_2);
                _jettag_c_setVariable_40_3.setTagInfo(_td_c_setVariable_40_3);
                _jettag_c_setVariable_40_3.doStart(context, out);
                _jettag_c_setVariable_40_3.doEnd();
                _jettag_c_otherwise_38_2.handleBodyContent(out);
            }
            out = _jettag_c_otherwise_38_2_saved_out;
            _jettag_c_otherwise_38_2.doEnd();

            // Hands the whole classification output to the outer choose.
            _jettag_c_choose_12_1.handleBodyContent(out);
        }
        // From here on, writes go to the caller's writer again.
        out = _jettag_c_choose_12_1_saved_out;
        _jettag_c_choose_12_1.doEnd();
        // Line break written after whatever the classification emitted, before the start-step
        // check.
        out.write(NL);

        final RuntimeTagElement _jettag_c_if_44_1 = context.getTagFactory().createRuntimeTag(
                _jetns_c,
                "if", "c:if", _td_c_if_44_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_if_44_1.setRuntimeParent(null);
        _jettag_c_if_44_1.setTagInfo(_td_c_if_44_1);
        _jettag_c_if_44_1.doStart(context, out);
        // c:if bodies write directly to out without a nested writer, so their text reaches the
        // current writer as it is produced and needs no restore afterwards.
        while (_jettag_c_if_44_1.okToProcessBody()) {
            // Generated warning statement for a step that has a usable type but no start step.
            out.write("\tgetLogger().warn(\"No start step specified.\");"); //$NON-NLS-1$
            out.write(NL);

            final RuntimeTagElement _jettag_c_setVariable_46_2 = context.getTagFactory()
                    .createRuntimeTag(
                            _jetns_c,
                            "setVariable", "c:setVariable", _td_c_setVariable_46_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_setVariable_46_2.setRuntimeParent(_jettag_c_if_44_1);
            _jettag_c_setVariable_46_2.setTagInfo(_td_c_setVariable_46_2);
            _jettag_c_setVariable_46_2.doStart(context, out);
            _jettag_c_setVariable_46_2.doEnd();
            _jettag_c_if_44_1.handleBodyContent(out);
        }
        // Ends the start-step guard. By this point emitStepFlag has its final value for the
        // emission block.
        _jettag_c_if_44_1.doEnd();

        final RuntimeTagElement _jettag_c_if_48_1 = context.getTagFactory().createRuntimeTag(
                _jetns_c,
                "if", "c:if", _td_c_if_48_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_if_48_1.setRuntimeParent(null);
        _jettag_c_if_48_1.setTagInfo(_td_c_if_48_1);
        _jettag_c_if_48_1.doStart(context, out);
        // Runs at most once, and only when every earlier check left emitStepFlag true.
        while (_jettag_c_if_48_1.okToProcessBody()) {

            // Writes a line holding only a tab, ahead of whichever iterator output follows.
            out.write("\t"); //$NON-NLS-1$
            out.write(NL);

            final RuntimeTagElement _jettag_c_if_50_2 = context.getTagFactory().createRuntimeTag(
                    _jetns_c,
                    "if", "c:if", _td_c_if_50_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_if_50_2.setRuntimeParent(_jettag_c_if_48_1);
            _jettag_c_if_50_2.setTagInfo(_td_c_if_50_2);
            _jettag_c_if_50_2.doStart(context, out);
            // Collection case: the body holds only the include.
            while (_jettag_c_if_50_2.okToProcessBody()) {

                final RuntimeTagElement _jettag_c_include_51_3 = context.getTagFactory()
                        .createRuntimeTag(
                                _jetns_c,
                                "include", "c:include", _td_c_include_51_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_include_51_3.setRuntimeParent(_jettag_c_if_50_2);
                _jettag_c_include_51_3.setTagInfo(_td_c_include_51_3);
                // The include tag has no body here, so doStart and doEnd cover its whole work.
                _jettag_c_include_51_3.doStart(context, out);
                _jettag_c_include_51_3.doEnd();
                _jettag_c_if_50_2.handleBodyContent(out);
            }
            _jettag_c_if_50_2.doEnd();

            final RuntimeTagElement _jettag_c_if_53_2 = context.getTagFactory().createRuntimeTag(
                    _jetns_c,
                    "if", "c:if", _td_c_if_53_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_if_53_2.setRuntimeParent(_jettag_c_if_48_1);
            _jettag_c_if_53_2.setTagInfo(_td_c_if_53_2);
            _jettag_c_if_53_2.doStart(context, out);
            // Range case, built the same way as the collection case.
            while (_jettag_c_if_53_2.okToProcessBody()) {

                final RuntimeTagElement _jettag_c_include_54_3 = context.getTagFactory()
                        .createRuntimeTag(
                                _jetns_c,
                                "include", "c:include", _td_c_include_54_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_include_54_3.setRuntimeParent(_jettag_c_if_53_2);
                _jettag_c_include_54_3.setTagInfo(_td_c_include_54_3);
                _jettag_c_include_54_3.doStart(context, out);
                _jettag_c_include_54_3.doEnd();
                _jettag_c_if_53_2.handleBodyContent(out);
            }
            _jettag_c_if_53_2.doEnd();

            final RuntimeTagElement _jettag_c_if_56_2 = context.getTagFactory().createRuntimeTag(
                    _jetns_c,
                    "if", "c:if", _td_c_if_56_2); //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_if_56_2.setRuntimeParent(_jettag_c_if_48_1);
            _jettag_c_if_56_2.setTagInfo(_td_c_if_56_2);
            _jettag_c_if_56_2.doStart(context, out);
            // Expression case: writes the counter declaration, then a Java or Groovy loop.
            while (_jettag_c_if_56_2.okToProcessBody()) {

                // Two tabs of indentation go on the same line, before the declaration tag's
                // output.
                out.write("\t\t"); //$NON-NLS-1$

                final RuntimeTagElement _jettag_sw_declareStepVariable_57_3 = context
                        .getTagFactory().createRuntimeTag(
                                _jetns_sw,
                                "declareStepVariable", "sw:declareStepVariable", //$NON-NLS-1$ //$NON-NLS-2$
                                _td_sw_declareStepVariable_57_3);
                _jettag_sw_declareStepVariable_57_3
                        .setRuntimeParent(_jettag_c_if_56_2);
                _jettag_sw_declareStepVariable_57_3
                        .setTagInfo(_td_sw_declareStepVariable_57_3);
                _jettag_sw_declareStepVariable_57_3.doStart(context, out);
                final JET2Writer _jettag_sw_declareStepVariable_57_3_saved_out = out;
                while (_jettag_sw_declareStepVariable_57_3
                        .okToProcessBody()) {

                    // The body text "int" goes to a nested writer that is handed to
                    // declareStepVariable, so the tag decides how that text appears together with
                    // the declared name.
                    out = out.newNestedContentWriter();

                    out.write("int"); //$NON-NLS-1$
                    _jettag_sw_declareStepVariable_57_3
                            .handleBodyContent(out);
                }
                // Restored before " = 0;" so the initializer follows the tag's output on the same
                // line. The counter starts at 0 and gains one after each step invocation; after
                // three passes it holds 3.
                out = _jettag_sw_declareStepVariable_57_3_saved_out;
                _jettag_sw_declareStepVariable_57_3.doEnd();
                out.write(" = 0;"); //$NON-NLS-1$
                out.write(NL);

                final RuntimeTagElement _jettag_c_if_58_3 = context.getTagFactory().createRuntimeTag(
                        _jetns_c,
                        "if", "c:if", _td_c_if_58_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_if_58_3.setRuntimeParent(_jettag_c_if_56_2);
                _jettag_c_if_58_3.setTagInfo(_td_c_if_58_3);
                _jettag_c_if_58_3.doStart(context, out);
                while (_jettag_c_if_58_3.okToProcessBody()) {
                    // The Java output reads: while, then the expression, an optional index
                    // assignment, the start-step invocation, the counter increment, and a closing
                    // brace.
                    out.write("\t\t\twhile ("); //$NON-NLS-1$

                    final RuntimeTagElement _jettag_c_get_59_11 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "get", "c:get", _td_c_get_59_11); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_get_59_11.setRuntimeParent(_jettag_c_if_58_3);
                    _jettag_c_get_59_11.setTagInfo(_td_c_get_59_11);
                    _jettag_c_get_59_11.doStart(context, out);
                    _jettag_c_get_59_11.doEnd();
                    out.write(") {"); //$NON-NLS-1$
                    out.write(NL);

                    final RuntimeTagElement _jettag_c_if_60_5 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "if", "c:if", _td_c_if_60_5); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_if_60_5.setRuntimeParent(_jettag_c_if_58_3);
                    _jettag_c_if_60_5.setTagInfo(_td_c_if_60_5);
                    _jettag_c_if_60_5.doStart(context, out);
                    // Written only when indexVariable exists, as the first statement inside the
                    // loop.
                    while (_jettag_c_if_60_5.okToProcessBody()) {
                        out.write("\t\t\t\t\t"); //$NON-NLS-1$

                        final RuntimeTagElement _jettag_sw_setVariable_61_6 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_sw,
                                        "setVariable", "sw:setVariable", _td_sw_setVariable_61_6); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_sw_setVariable_61_6
                                .setRuntimeParent(_jettag_c_if_60_5);
                        _jettag_sw_setVariable_61_6.setTagInfo(_td_sw_setVariable_61_6);
                        _jettag_sw_setVariable_61_6.doStart(context, out);
                        _jettag_sw_setVariable_61_6.doEnd();
                        // The statement terminator is written here, after the tag's output, not by
                        // the tag.
                        out.write(";"); //$NON-NLS-1$
                        out.write(NL);
                        _jettag_c_if_60_5.handleBodyContent(out);
                    }
                    _jettag_c_if_60_5.doEnd();

                    final RuntimeTagElement _jettag_sw_invokeStep_63_5 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_sw,
                                    "invokeStep", "sw:invokeStep", _td_sw_invokeStep_63_5); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_invokeStep_63_5.setRuntimeParent(_jettag_c_if_58_3);
                    _jettag_sw_invokeStep_63_5.setTagInfo(_td_sw_invokeStep_63_5);
                    // The invocation's output carries no indentation from this code, unlike the
                    // tab written before the increment that follows.
                    _jettag_sw_invokeStep_63_5.doStart(context, out);
                    _jettag_sw_invokeStep_63_5.doEnd();
                    // The increment follows the step invocation, so the counter assigned at the
                    // top of pass n holds n−1: 0 on the first pass, 1 on the second.
                    out.write("\t\t\t\t"); //$NON-NLS-1$

                    final RuntimeTagElement _jettag_c_get_64_5 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "get", "c:get", _td_c_get_64_5); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_get_64_5.setRuntimeParent(_jettag_c_if_58_3);
                    _jettag_c_get_64_5.setTagInfo(_td_c_get_64_5);
                    _jettag_c_get_64_5.doStart(context, out);
                    _jettag_c_get_64_5.doEnd();
                    out.write("++;"); //$NON-NLS-1$
                    out.write(NL);
                    // Closes the generated while loop, three tabs deep to match its opening line.
                    out.write("\t\t\t}"); //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_if_58_3.handleBodyContent(out);
                }
                _jettag_c_if_58_3.doEnd();

                final RuntimeTagElement _jettag_c_if_67_3 = context.getTagFactory().createRuntimeTag(
                        _jetns_c,
                        "if", "c:if", _td_c_if_67_3); //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_if_67_3.setRuntimeParent(_jettag_c_if_56_2);
                _jettag_c_if_67_3.setTagInfo(_td_c_if_67_3);
                _jettag_c_if_67_3.doStart(context, out);
                while (_jettag_c_if_67_3.okToProcessBody()) {

                    // The Groovy output reads: while (true), an optional index assignment, then an
                    // if on the Groovy condition that invokes the step and increments the counter,
                    // with an else that breaks.
                    out.write("\t\t\twhile (true) {"); //$NON-NLS-1$
                    out.write(NL);

                    final RuntimeTagElement _jettag_c_if_69_5 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "if", "c:if", _td_c_if_69_5); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_if_69_5.setRuntimeParent(_jettag_c_if_67_3);
                    _jettag_c_if_69_5.setTagInfo(_td_c_if_69_5);
                    _jettag_c_if_69_5.doStart(context, out);
                    while (_jettag_c_if_69_5.okToProcessBody()) {
                        out.write("\t\t\t\t\t"); //$NON-NLS-1$

                        final RuntimeTagElement _jettag_sw_setVariable_70_6 = context
                                .getTagFactory().createRuntimeTag(
                                        _jetns_sw,
                                        "setVariable", "sw:setVariable", _td_sw_setVariable_70_6); //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_sw_setVariable_70_6
                                .setRuntimeParent(_jettag_c_if_69_5);
                        _jettag_sw_setVariable_70_6.setTagInfo(_td_sw_setVariable_70_6);
                        _jettag_sw_setVariable_70_6.doStart(context, out);
                        _jettag_sw_setVariable_70_6.doEnd();
                        out.write(";"); //$NON-NLS-1$
                        out.write(NL);
                        _jettag_c_if_69_5.handleBodyContent(out);
                    }
                    _jettag_c_if_69_5.doEnd();
                    // Opens the if whose condition is the text written by sw:groovyStatement.
                    out.write("\t\t\t\tif ("); //$NON-NLS-1$

                    final RuntimeTagElement _jettag_sw_groovyStatement_72_9 = context
                            .getTagFactory().createRuntimeTag(
                                    _jetns_sw,
                                    "groovyStatement", "sw:groovyStatement", _td_sw_groovyStatement_72_9); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_groovyStatement_72_9
                            .setRuntimeParent(_jettag_c_if_67_3);
                    _jettag_sw_groovyStatement_72_9.setTagInfo(_td_sw_groovyStatement_72_9);
                    _jettag_sw_groovyStatement_72_9.doStart(context, out);
                    _jettag_sw_groovyStatement_72_9.doEnd();
                    out.write(") {"); //$NON-NLS-1$
                    out.write(NL);

                    final RuntimeTagElement _jettag_sw_invokeStep_73_6 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_sw,
                                    "invokeStep", "sw:invokeStep", _td_sw_invokeStep_73_6); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_invokeStep_73_6.setRuntimeParent(_jettag_c_if_67_3);
                    _jettag_sw_invokeStep_73_6.setTagInfo(_td_sw_invokeStep_73_6);
                    _jettag_sw_invokeStep_73_6.doStart(context, out);
                    _jettag_sw_invokeStep_73_6.doEnd();
                    // Five tabs indent the increment one level inside the generated if.
                    out.write("\t\t\t\t\t"); //$NON-NLS-1$

                    final RuntimeTagElement _jettag_c_get_74_6 = context.getTagFactory()
                            .createRuntimeTag(
                                    _jetns_c,
                                    "get", "c:get", _td_c_get_74_6); //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_get_74_6.setRuntimeParent(_jettag_c_if_67_3);
                    _jettag_c_get_74_6.setTagInfo(_td_c_get_74_6);
                    _jettag_c_get_74_6.doStart(context, out);
                    _jettag_c_get_74_6.doEnd();
                    out.write("++;"); //$NON-NLS-1$
                    out.write(NL);
                    // The else branch with break is the only exit from the generated while (true),
                    // so the loop ends the first time the Groovy condition is false.
                    out.write("\t\t\t\t} else {"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t\t\tbreak;"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t\t}"); //$NON-NLS-1$
                    out.write(NL);
                    // Closes the generated while loop.
                    out.write("\t\t\t}"); //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_if_67_3.handleBodyContent(out);
                }
                _jettag_c_if_67_3.doEnd();
                // Hands the expression block's output to its c:if. out is the same writer
                // throughout, because c:if bodies open no nested writer.
                _jettag_c_if_56_2.handleBodyContent(out);
            }
            _jettag_c_if_56_2.doEnd();
            _jettag_c_if_48_1.handleBodyContent(out);
        }
        // Ends the emission guard; generation for this step is complete.
        _jettag_c_if_48_1.doEnd();
    }
}
