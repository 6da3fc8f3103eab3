/*
 * Generates the Java statements for one logging step, driven by the step's loggingPolicy and
 * logLevel attributes. The single generate method replays a parsed tag tree through the JET
 * runtime. The static TagInfo constants describe each tag, and generate creates a runtime tag for
 * each one and drives it through doStart, okToProcessBody, handleBodyContent and doEnd. The first
 * choose sets two template variables, emitStepFlag and runtimeCheckFlag. The later c:if blocks
 * read those variables to decide whether to emit a category lookup, an optional runtime guard, and
 * one SLF4J call at the chosen level. Tags that collect body text write into nested content
 * writers, and generate swaps the current writer in and out around them.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class LogMessageTemplate implements JET2Template {
    
	/**
	 * Namespace ids passed to the tag factory. Each c: tag is created under the control namespace,
	 * java:import under the Java namespace, and the sw: tags under the project's code generation
	 * namespace, so a prefix and its namespace must be changed together.
	 */
	private static final String JET_CONTROL_NS = "org.eclipse.jet.controlTags";
	private static final String JET_JAVA_NS = "org.eclipse.jet.javaTags";
	private static final String ZENLEVIK_CODEGEN_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags";
    /**
     * Every line break in the generated code comes from this separator, so output line endings
     * follow the generating platform. Indentation is written as hard-coded tab characters.
     */
    private static final String NL = System.getProperty("line.separator");
        /**
         * Each TagInfo holds the tag name, its row and column in the template source, and two
         * parallel arrays of attribute names and values. The values are XPath text that the tag
         * evaluates. This one makes runtimeCheckFlag false before any branch runs, so the later
         * tests of $runtimeCheckFlag always see a value, even for policies that never set it.
         */
        private static final TagInfo setVariableInfo_8_1 =
                new TagInfo("c:setVariable",
                            8,
                            1,
                            new String[] {"select", "var"},
                            new String[] {"false()", "runtimeCheckFlag"});
        /**
         * The outer choose has no attributes. Its when and otherwise children below carry the
         * tests.
         */
        private static final TagInfo chooseInfo_9_1 =
                new TagInfo("c:choose",
                            9,
                            1,
                            new String[] {},
                            new String[] {});
        /**
         * The loggingPolicy tests lower-case the attribute first, so 'Dynamic' and 'DYNAMIC' both
         * match here. Surrounding spaces are not stripped, so ' dynamic' falls through to the
         * otherwise branch.
         */
        private static final TagInfo whenInfo_10_2 =
                new TagInfo("c:when",
                            10,
                            2,
                            new String[] {"test"},
                            new String[] {"lower-case($step/@loggingPolicy) = 'dynamic'"});
            /**
             * The dynamic policy sets both flags. The step is emitted, and the log call is wrapped
             * in a runtime check of a boolean variable.
             */
            private static final TagInfo setVariableInfo_11_3 =
                    new TagInfo("c:setVariable",
                                11,
                                3,
                                new String[] {"select", "var"},
                                new String[] {"true()", "emitStepFlag"});
            private static final TagInfo setVariableInfo_12_3 =
                    new TagInfo("c:setVariable",
                                12,
                                3,
                                new String[] {"select", "var"},
                                new String[] {"true()", "runtimeCheckFlag"});
        private static final TagInfo whenInfo_14_2 =
                new TagInfo("c:when",
                            14,
                            2,
                            new String[] {"test"},
                            new String[] {"lower-case($step/@loggingPolicy) = 'enabled'"});
            /**
             * The enabled policy only sets emitStepFlag. runtimeCheckFlag keeps the false value
             * set before the choose, so the log call is emitted without a guard.
             */
            private static final TagInfo setVariableInfo_15_3 =
                    new TagInfo("c:setVariable",
                                15,
                                3,
                                new String[] {"select", "var"},
                                new String[] {"true()", "emitStepFlag"});
        /**
         * The disabled policy leaves no log call. Its when body writes a fixed debug statement
         * instead.
         */
        private static final TagInfo whenInfo_17_2 =
                new TagInfo("c:when",
                            17,
                            2,
                            new String[] {"test"},
                            new String[] {"lower-case($step/@loggingPolicy) = 'disabled'"});
            private static final TagInfo setVariableInfo_18_3 =
                    new TagInfo("c:setVariable",
                                18,
                                3,
                                new String[] {"select", "var"},
                                new String[] {"false()", "emitStepFlag"});
        /**
         * The otherwise branch covers a missing loggingPolicy and any value other than the three
         * above. It also sets emitStepFlag to false.
         */
        private static final TagInfo otherwiseInfo_21_2 =
                new TagInfo("c:otherwise",
                            21,
                            2,
                            new String[] {},
                            new String[] {});
            private static final TagInfo setVariableInfo_22_3 =
                    new TagInfo("c:setVariable",
                                22,
                                3,
                                new String[] {"select", "var"},
                                new String[] {"false()", "emitStepFlag"});
        /**
         * Gates the whole log-call section on emitStepFlag. Only the dynamic and enabled branches
         * set this flag to true.
         */
        private static final TagInfo ifInfo_27_1 =
                new TagInfo("c:if",
                            27,
                            1,
                            new String[] {"test"},
                            new String[] {"$emitStepFlag"});
            /**
             * Declares a step variable named logCategory. The var attribute stores the resulting
             * Java identifier in the template variable logCategoryName, which the c:get tags below
             * read.
             */
            private static final TagInfo declareStepVariableInfo_28_2 =
                    new TagInfo("sw:declareStepVariable",
                                28,
                                2,
                                new String[] {"name", "var"},
                                new String[] {"logCategory", "logCategoryName"});
                /**
                 * Produces the initializer for the category variable from $step/logCategory.
                 * $useMethodOnAccess is never set in this template, so it must already exist in
                 * the context when generate is called.
                 */
                private static final TagInfo variableTextInfo_28_101 =
                        new TagInfo("sw:variableText",
                                    28,
                                    101,
                                    new String[] {"useMethod", "select"},
                                    new String[] {"{$useMethodOnAccess}", "$step/logCategory"});
            /**
             * The three gets of $logCategoryName write the same identifier into the generated
             * null-or-empty check and the fallback assignment. They must all name the variable
             * declared under declareStepVariableInfo_28_2.
             */
            private static final TagInfo getInfo_30_6 =
                    new TagInfo("c:get",
                                30,
                                6,
                                new String[] {"select"},
                                new String[] {"$logCategoryName"});
            private static final TagInfo getInfo_30_53 =
                    new TagInfo("c:get",
                                30,
                                53,
                                new String[] {"select"},
                                new String[] {"$logCategoryName"});
            private static final TagInfo getInfo_31_3 =
                    new TagInfo("c:get",
                                31,
                                3,
                                new String[] {"select"},
                                new String[] {"$logCategoryName"});
            /**
             * Writes the step's method declaration text. It is placed inside the generated string
             * literal that forms the fallback category name.
             */
            private static final TagInfo stepMethodDeclarationInfo_31_66 =
                    new TagInfo("sw:stepMethodDeclaration",
                                31,
                                66,
                                new String[] {"select", "emit"},
                                new String[] {"$step", "true"});
            /**
             * Opens the generated runtime guard. It uses the same $runtimeCheckFlag test as
             * ifInfo_53_2, which writes the closing brace, so the braces in the output always
             * balance.
             */
            private static final TagInfo ifInfo_34_2 =
                    new TagInfo("c:if",
                                34,
                                2,
                                new String[] {"test"},
                                new String[] {"$runtimeCheckFlag"});
                /**
                 * Reads $step/logEnabledVariable. The generated code passes the result to
                 * Boolean.valueOf, so any value other than a case-insensitive "true" disables
                 * logging at run time.
                 */
                private static final TagInfo getVariableInfo_35_22 =
                        new TagInfo("sw:getVariable",
                                    35,
                                    22,
                                    new String[] {"select", "useMethod"},
                                    new String[] {"$step/logEnabledVariable", "{$useMethodOnAccess}"});
            /**
             * Declares the message variable and records its identifier in logMessageName. The
             * level branches read that name when they write the logger call.
             */
            private static final TagInfo declareStepVariableInfo_38_2 =
                    new TagInfo("sw:declareStepVariable",
                                38,
                                2,
                                new String[] {"name", "var"},
                                new String[] {"logMessage", "logMessageName"});
                /**
                 * Same as the category initializer, with castTo set to text for the message value.
                 */
                private static final TagInfo variableTextInfo_38_100 =
                        new TagInfo("sw:variableText",
                                    38,
                                    100,
                                    new String[] {"useMethod", "castTo", "select"},
                                    new String[] {"{$useMethodOnAccess}", "text", "$step/logMessage"});
            private static final TagInfo chooseInfo_39_2 =
                    new TagInfo("c:choose",
                                39,
                                2,
                                new String[] {},
                                new String[] {});
                /**
                 * The logLevel tests use string() without lower-case, so they are case-sensitive.
                 * A value of 'debug' does not match here and falls through to the info call in the
                 * otherwise branch.
                 */
                private static final TagInfo whenInfo_40_3 =
                        new TagInfo("c:when",
                                    40,
                                    3,
                                    new String[] {"test"},
                                    new String[] {"string($step/@logLevel) = 'Debug'"});
                    /**
                     * The import tags take no attributes. The qualified class name reaches them as
                     * body content, collected in a nested writer in generate.
                     */
                    private static final TagInfo importInfo_41_4 =
                            new TagInfo("java:import",
                                        41,
                                        4,
                                        new String[] {},
                                        new String[] {});
                    private static final TagInfo getInfo_41_65 =
                            new TagInfo("c:get",
                                        41,
                                        65,
                                        new String[] {"select"},
                                        new String[] {"$logCategoryName"});
                    private static final TagInfo getInfo_41_108 =
                            new TagInfo("c:get",
                                        41,
                                        108,
                                        new String[] {"select"},
                                        new String[] {"$logMessageName"});
                private static final TagInfo whenInfo_43_3 =
                        new TagInfo("c:when",
                                    43,
                                    3,
                                    new String[] {"test"},
                                    new String[] {"string($step/@logLevel) = 'Warning'"});
                    private static final TagInfo importInfo_44_4 =
                            new TagInfo("java:import",
                                        44,
                                        4,
                                        new String[] {},
                                        new String[] {});
                    private static final TagInfo getInfo_44_65 =
                            new TagInfo("c:get",
                                        44,
                                        65,
                                        new String[] {"select"},
                                        new String[] {"$logCategoryName"});
                    private static final TagInfo getInfo_44_107 =
                            new TagInfo("c:get",
                                        44,
                                        107,
                                        new String[] {"select"},
                                        new String[] {"$logMessageName"});
                private static final TagInfo whenInfo_46_3 =
                        new TagInfo("c:when",
                                    46,
                                    3,
                                    new String[] {"test"},
                                    new String[] {"string($step/@logLevel) = 'Error'"});
                    private static final TagInfo importInfo_47_4 =
                            new TagInfo("java:import",
                                        47,
                                        4,
                                        new String[] {},
                                        new String[] {});
                    private static final TagInfo getInfo_47_65 =
                            new TagInfo("c:get",
                                        47,
                                        65,
                                        new String[] {"select"},
                                        new String[] {"$logCategoryName"});
                    private static final TagInfo getInfo_47_108 =
                            new TagInfo("c:get",
                                        47,
                                        108,
                                        new String[] {"select"},
                                        new String[] {"$logMessageName"});
                /**
                 * Any logLevel other than the exact strings Debug, Warning or Error, including a
                 * missing one, is logged at info.
                 */
                private static final TagInfo otherwiseInfo_49_3 =
                        new TagInfo("c:otherwise",
                                    49,
                                    3,
                                    new String[] {},
                                    new String[] {});
                    private static final TagInfo importInfo_50_4 =
                            new TagInfo("java:import",
                                        50,
                                        4,
                                        new String[] {},
                                        new String[] {});
                    private static final TagInfo getInfo_50_65 =
                            new TagInfo("c:get",
                                        50,
                                        65,
                                        new String[] {"select"},
                                        new String[] {"$logCategoryName"});
                    private static final TagInfo getInfo_50_107 =
                            new TagInfo("c:get",
                                        50,
                                        107,
                                        new String[] {"select"},
                                        new String[] {"$logMessageName"});
            /**
             * Writes the closing brace of the runtime guard. Its test must stay identical to
             * ifInfo_34_2's test.
             */
            private static final TagInfo ifInfo_53_2 =
                    new TagInfo("c:if",
                                53,
                                2,
                                new String[] {"test"},
                                new String[] {"$runtimeCheckFlag"});
    
    /**
     * Each tag goes through the same sequence: create it from the factory, set its runtime parent
     * and TagInfo, and call doStart. Then, while okToProcessBody holds, write the body and call
     * handleBodyContent. Finally call doEnd. Text between tags is written literally to whichever
     * writer is current at that point.
     */
    public void generate(JET2Context context, JET2Writer __out) {
        // out is reassigned whenever a tag needs a nested writer and is restored afterwards. __out
        // itself is never replaced.
        JET2Writer out = __out;
        // Top-level tags get a null runtime parent. Nested tags get their enclosing tag as parent
        // before doStart, for example each c:when gets the choose it belongs to.
        RuntimeTagElement setVariableTag_8_1 = 
            context.getTagFactory().createRuntimeTag(
                JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_8_1);
        setVariableTag_8_1.setRuntimeParent(null);
        setVariableTag_8_1.setTagInfo(setVariableInfo_8_1);
        // setVariable has no body, so doStart is followed directly by doEnd with no body loop.
        setVariableTag_8_1.doStart(context, out);
        setVariableTag_8_1.doEnd();
        RuntimeTagElement chooseTag_9_1 = 
            context.getTagFactory().createRuntimeTag(
                JET_CONTROL_NS, "choose", "c:choose", chooseInfo_9_1);
        chooseTag_9_1.setRuntimeParent(null);
        chooseTag_9_1.setTagInfo(chooseInfo_9_1);
        chooseTag_9_1.doStart(context, out);
        // The writer is saved before the loop because each pass replaces out with a nested writer.
        // Without the restore after the loop, later text would go into the nested buffer and not
        // into the main output.
        JET2Writer chooseTag_9_1_savedOut = out;
        while (chooseTag_9_1.okToProcessBody()) {
            // The whole choose body, including every when, is written into this nested writer.
            // handleBodyContent then hands the writer to the choose tag, which decides what
            // reaches the enclosing output.
            out = out.newNestedContentWriter();
            RuntimeTagElement whenTag_10_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "when", "c:when", whenInfo_10_2);
            whenTag_10_2.setRuntimeParent(chooseTag_9_1);
            whenTag_10_2.setTagInfo(whenInfo_10_2);
            whenTag_10_2.doStart(context, out);
            // Each when saves the current writer, which inside the loop is the choose's nested
            // writer. The restore after the loop therefore returns to that writer and not to
            // __out.
            JET2Writer whenTag_10_2_savedOut = out;
            while (whenTag_10_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement setVariableTag_11_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_11_3);
                setVariableTag_11_3.setRuntimeParent(whenTag_10_2);
                setVariableTag_11_3.setTagInfo(setVariableInfo_11_3);
                // The dynamic branch sets both flags. Both setVariable tags are parented to the
                // when, so they take effect only when that when's body is processed.
                setVariableTag_11_3.doStart(context, out);
                setVariableTag_11_3.doEnd();
                RuntimeTagElement setVariableTag_12_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_12_3);
                setVariableTag_12_3.setRuntimeParent(whenTag_10_2);
                setVariableTag_12_3.setTagInfo(setVariableInfo_12_3);
                setVariableTag_12_3.doStart(context, out);
                setVariableTag_12_3.doEnd();
                // Gives the buffered branch text to the when tag. This branch writes no literal
                // text, so only the variable assignments matter here.
                whenTag_10_2.handleBodyContent(out);
            }
            out = whenTag_10_2_savedOut;
            whenTag_10_2.doEnd();
            RuntimeTagElement whenTag_14_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "when", "c:when", whenInfo_14_2);
            whenTag_14_2.setRuntimeParent(chooseTag_9_1);
            whenTag_14_2.setTagInfo(whenInfo_14_2);
            whenTag_14_2.doStart(context, out);
            JET2Writer whenTag_14_2_savedOut = out;
            while (whenTag_14_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement setVariableTag_15_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_15_3);
                setVariableTag_15_3.setRuntimeParent(whenTag_14_2);
                setVariableTag_15_3.setTagInfo(setVariableInfo_15_3);
                setVariableTag_15_3.doStart(context, out);
                setVariableTag_15_3.doEnd();
                whenTag_14_2.handleBodyContent(out);
            }
            out = whenTag_14_2_savedOut;
            whenTag_14_2.doEnd();
            RuntimeTagElement whenTag_17_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "when", "c:when", whenInfo_17_2);
            whenTag_17_2.setRuntimeParent(chooseTag_9_1);
            whenTag_17_2.setTagInfo(whenInfo_17_2);
            whenTag_17_2.doStart(context, out);
            JET2Writer whenTag_17_2_savedOut = out;
            while (whenTag_17_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement setVariableTag_18_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_18_3);
                setVariableTag_18_3.setRuntimeParent(whenTag_17_2);
                setVariableTag_18_3.setTagInfo(setVariableInfo_18_3);
                setVariableTag_18_3.doStart(context, out);
                setVariableTag_18_3.doEnd();
                // The disabled branch adds a generated debug statement that calls getLogger(). The
                // generated class must therefore provide a getLogger() method for this output to
                // compile.
                out.write("\t\tgetLogger().debug(\"Log step is disabled.\");");
                out.write(NL);
                whenTag_17_2.handleBodyContent(out);
            }
            out = whenTag_17_2_savedOut;
            whenTag_17_2.doEnd();
            RuntimeTagElement otherwiseTag_21_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "otherwise", "c:otherwise", otherwiseInfo_21_2);
            otherwiseTag_21_2.setRuntimeParent(chooseTag_9_1);
            otherwiseTag_21_2.setTagInfo(otherwiseInfo_21_2);
            otherwiseTag_21_2.doStart(context, out);
            JET2Writer otherwiseTag_21_2_savedOut = out;
            while (otherwiseTag_21_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement setVariableTag_22_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "setVariable", "c:setVariable", setVariableInfo_22_3);
                setVariableTag_22_3.setRuntimeParent(otherwiseTag_21_2);
                setVariableTag_22_3.setTagInfo(setVariableInfo_22_3);
                setVariableTag_22_3.doStart(context, out);
                setVariableTag_22_3.doEnd();
                // The fallback branch writes a different debug message, so the generated code
                // shows whether the policy was disabled or absent.
                out.write("\t\tgetLogger().debug(\"No value provided for the loggingPolicy.  Log step is disabled.\");");
                out.write(NL);
                otherwiseTag_21_2.handleBodyContent(out);
            }
            out = otherwiseTag_21_2_savedOut;
            otherwiseTag_21_2.doEnd();
            // The choose's whole buffered body is handled only after every when and the otherwise
            // have run inside it.
            chooseTag_9_1.handleBodyContent(out);
        }
        out = chooseTag_9_1_savedOut;
        chooseTag_9_1.doEnd();
        // This line break is written after the choose in every case, so the output always has a
        // separator line before any log call.
        out.write(NL);
        RuntimeTagElement ifTag_27_1 = 
            context.getTagFactory().createRuntimeTag(
                JET_CONTROL_NS, "if", "c:if", ifInfo_27_1);
        ifTag_27_1.setRuntimeParent(null);
        ifTag_27_1.setTagInfo(ifInfo_27_1);
        ifTag_27_1.doStart(context, out);
        // The c:if tags use no nested writer. Their body is written straight to the current out,
        // and handleBodyContent receives that same writer.
        while (ifTag_27_1.okToProcessBody()) {
            // One tab of indentation precedes the category declaration. For example, this part
            // produces "\t<declaration> = <value>; ".
            out.write("\t");
            RuntimeTagElement declareStepVariableTag_28_2 = 
                context.getTagFactory().createRuntimeTag(
                    ZENLEVIK_CODEGEN_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_28_2);
            declareStepVariableTag_28_2.setRuntimeParent(ifTag_27_1);
            declareStepVariableTag_28_2.setTagInfo(declareStepVariableInfo_28_2);
            declareStepVariableTag_28_2.doStart(context, out);
            JET2Writer declareStepVariableTag_28_2_savedOut = out;
            // The declared type "String" is buffered as body text. The declareStepVariable tag
            // writes the declaration from it when handleBodyContent runs.
            while (declareStepVariableTag_28_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("String");
                declareStepVariableTag_28_2.handleBodyContent(out);
            }
            out = declareStepVariableTag_28_2_savedOut;
            declareStepVariableTag_28_2.doEnd();
            // Written after declareStepVariable's doEnd, so the assignment follows whatever
            // declaration text that tag produced.
            out.write(" = ");
            RuntimeTagElement variableTextTag_28_101 = 
                context.getTagFactory().createRuntimeTag(
                    ZENLEVIK_CODEGEN_NS, "variableText", "sw:variableText", variableTextInfo_28_101);
            variableTextTag_28_101.setRuntimeParent(ifTag_27_1);
            variableTextTag_28_101.setTagInfo(variableTextInfo_28_101);
            variableTextTag_28_101.doStart(context, out);
            variableTextTag_28_101.doEnd();
            // The trailing "; " ends the declaration. The next "\t" plus separator gives a line
            // holding only a tab.
            out.write("; ");
            out.write(NL);
            out.write("\t");
            out.write(NL);
            // Generates a check that replaces a null or empty category at run time. With
            // identifier cat, the output reads "\tif (cat == null || cat.length() == 0){".
            out.write("\tif (");
            RuntimeTagElement getTag_30_6 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "get", "c:get", getInfo_30_6);
            getTag_30_6.setRuntimeParent(ifTag_27_1);
            getTag_30_6.setTagInfo(getInfo_30_6);
            getTag_30_6.doStart(context, out);
            getTag_30_6.doEnd();
            out.write(" == null || ");
            RuntimeTagElement getTag_30_53 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "get", "c:get", getInfo_30_53);
            getTag_30_53.setRuntimeParent(ifTag_27_1);
            getTag_30_53.setTagInfo(getInfo_30_53);
            getTag_30_53.doStart(context, out);
            getTag_30_53.doEnd();
            out.write(".length() == 0){");
            out.write(NL);
            out.write("\t\t");
            RuntimeTagElement getTag_31_3 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "get", "c:get", getInfo_31_3);
            getTag_31_3.setRuntimeParent(ifTag_27_1);
            getTag_31_3.setTagInfo(getInfo_31_3);
            getTag_31_3.doStart(context, out);
            getTag_31_3.doEnd();
            // The opening quote and dot are written here, and the closing quote is written after
            // the stepMethodDeclaration tag. Whatever that tag writes therefore lands inside a
            // Java string literal, for example getClass().getName() + ".<step method>".
            out.write(" = getClass().getName() + \".");
            RuntimeTagElement stepMethodDeclarationTag_31_66 = 
                context.getTagFactory().createRuntimeTag(
                    ZENLEVIK_CODEGEN_NS, "stepMethodDeclaration", "sw:stepMethodDeclaration", stepMethodDeclarationInfo_31_66);
            stepMethodDeclarationTag_31_66.setRuntimeParent(ifTag_27_1);
            stepMethodDeclarationTag_31_66.setTagInfo(stepMethodDeclarationInfo_31_66);
            stepMethodDeclarationTag_31_66.doStart(context, out);
            stepMethodDeclarationTag_31_66.doEnd();
            out.write("\";");
            out.write(NL);
            // Closes the fallback block, then writes a tab-only line before the optional guard.
            out.write("\t}");
            out.write(NL);
            out.write("\t");
            out.write(NL);
            RuntimeTagElement ifTag_34_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "if", "c:if", ifInfo_34_2);
            ifTag_34_2.setRuntimeParent(ifTag_27_1);
            ifTag_34_2.setTagInfo(ifInfo_34_2);
            ifTag_34_2.doStart(context, out);
            // Runs only for the dynamic policy. It opens a brace that stays open across the
            // message declaration and the log call.
            while (ifTag_34_2.okToProcessBody()) {
                // The generated guard is "\tif (Boolean.valueOf(<variable>).booleanValue()){", so
                // a null or non-"true" value skips the log call.
                out.write("\tif (Boolean.valueOf(");
                RuntimeTagElement getVariableTag_35_22 = 
                    context.getTagFactory().createRuntimeTag(
                        ZENLEVIK_CODEGEN_NS, "getVariable", "sw:getVariable", getVariableInfo_35_22);
                getVariableTag_35_22.setRuntimeParent(ifTag_34_2);
                getVariableTag_35_22.setTagInfo(getVariableInfo_35_22);
                getVariableTag_35_22.doStart(context, out);
                getVariableTag_35_22.doEnd();
                out.write(").booleanValue()){");
                out.write(NL);
                ifTag_34_2.handleBodyContent(out);
            }
            ifTag_34_2.doEnd();
            // A tab-only line, then the indented declaration of the message variable, which
            // follows the same pattern as the category declaration above.
            out.write("\t");
            out.write(NL);
            out.write("\t");
            RuntimeTagElement declareStepVariableTag_38_2 = 
                context.getTagFactory().createRuntimeTag(
                    ZENLEVIK_CODEGEN_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_38_2);
            declareStepVariableTag_38_2.setRuntimeParent(ifTag_27_1);
            declareStepVariableTag_38_2.setTagInfo(declareStepVariableInfo_38_2);
            declareStepVariableTag_38_2.doStart(context, out);
            JET2Writer declareStepVariableTag_38_2_savedOut = out;
            while (declareStepVariableTag_38_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("String");
                declareStepVariableTag_38_2.handleBodyContent(out);
            }
            out = declareStepVariableTag_38_2_savedOut;
            declareStepVariableTag_38_2.doEnd();
            out.write(" = ");
            RuntimeTagElement variableTextTag_38_100 = 
                context.getTagFactory().createRuntimeTag(
                    ZENLEVIK_CODEGEN_NS, "variableText", "sw:variableText", variableTextInfo_38_100);
            variableTextTag_38_100.setRuntimeParent(ifTag_27_1);
            variableTextTag_38_100.setTagInfo(variableTextInfo_38_100);
            variableTextTag_38_100.doStart(context, out);
            variableTextTag_38_100.doEnd();
            out.write("; ");
            out.write(NL);
            RuntimeTagElement chooseTag_39_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "choose", "c:choose", chooseInfo_39_2);
            chooseTag_39_2.setRuntimeParent(ifTag_27_1);
            chooseTag_39_2.setTagInfo(chooseInfo_39_2);
            // The inner choose is parented to the outer c:if. It buffers its body the same way as
            // the outer choose, with a saved writer restored after its loop.
            chooseTag_39_2.doStart(context, out);
            JET2Writer chooseTag_39_2_savedOut = out;
            while (chooseTag_39_2.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement whenTag_40_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "when", "c:when", whenInfo_40_3);
                whenTag_40_3.setRuntimeParent(chooseTag_39_2);
                whenTag_40_3.setTagInfo(whenInfo_40_3);
                whenTag_40_3.doStart(context, out);
                JET2Writer whenTag_40_3_savedOut = out;
                while (whenTag_40_3.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    // Three tabs of indentation for the log call, one level deeper than the guard
                    // so it reads as its body.
                    out.write("\t\t\t");
                    RuntimeTagElement importTag_41_4 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_JAVA_NS, "import", "java:import", importInfo_41_4);
                    importTag_41_4.setRuntimeParent(whenTag_40_3);
                    importTag_41_4.setTagInfo(importInfo_41_4);
                    importTag_41_4.doStart(context, out);
                    JET2Writer importTag_41_4_savedOut = out;
                    // The qualified LoggerFactory name is buffered and given to the import tag.
                    // What appears before ".getLogger(" is whatever that tag writes for it.
                    while (importTag_41_4.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        out.write("org.slf4j.LoggerFactory");
                        importTag_41_4.handleBodyContent(out);
                    }
                    out = importTag_41_4_savedOut;
                    importTag_41_4.doEnd();
                    // The pieces join into "<factory>.getLogger(<category>).debug(<message>);".
                    // The category and message identifiers come from the variables recorded by the
                    // two declareStepVariable tags.
                    out.write(".getLogger(");
                    RuntimeTagElement getTag_41_65 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_41_65);
                    getTag_41_65.setRuntimeParent(whenTag_40_3);
                    getTag_41_65.setTagInfo(getInfo_41_65);
                    getTag_41_65.doStart(context, out);
                    getTag_41_65.doEnd();
                    out.write(").debug(");
                    RuntimeTagElement getTag_41_108 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_41_108);
                    getTag_41_108.setRuntimeParent(whenTag_40_3);
                    getTag_41_108.setTagInfo(getInfo_41_108);
                    getTag_41_108.doStart(context, out);
                    getTag_41_108.doEnd();
                    out.write(");");
                    out.write(NL);
                    whenTag_40_3.handleBodyContent(out);
                }
                out = whenTag_40_3_savedOut;
                whenTag_40_3.doEnd();
                RuntimeTagElement whenTag_43_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "when", "c:when", whenInfo_43_3);
                whenTag_43_3.setRuntimeParent(chooseTag_39_2);
                whenTag_43_3.setTagInfo(whenInfo_43_3);
                whenTag_43_3.doStart(context, out);
                JET2Writer whenTag_43_3_savedOut = out;
                while (whenTag_43_3.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    out.write("\t\t\t");
                    RuntimeTagElement importTag_44_4 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_JAVA_NS, "import", "java:import", importInfo_44_4);
                    importTag_44_4.setRuntimeParent(whenTag_43_3);
                    importTag_44_4.setTagInfo(importInfo_44_4);
                    importTag_44_4.doStart(context, out);
                    JET2Writer importTag_44_4_savedOut = out;
                    while (importTag_44_4.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        out.write("org.slf4j.LoggerFactory");
                        importTag_44_4.handleBodyContent(out);
                    }
                    out = importTag_44_4_savedOut;
                    importTag_44_4.doEnd();
                    out.write(".getLogger(");
                    RuntimeTagElement getTag_44_65 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_44_65);
                    getTag_44_65.setRuntimeParent(whenTag_43_3);
                    getTag_44_65.setTagInfo(getInfo_44_65);
                    getTag_44_65.doStart(context, out);
                    getTag_44_65.doEnd();
                    // Same construction as the Debug branch, but calling warn.
                    out.write(").warn(");
                    RuntimeTagElement getTag_44_107 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_44_107);
                    getTag_44_107.setRuntimeParent(whenTag_43_3);
                    getTag_44_107.setTagInfo(getInfo_44_107);
                    getTag_44_107.doStart(context, out);
                    getTag_44_107.doEnd();
                    out.write(");");
                    out.write(NL);
                    whenTag_43_3.handleBodyContent(out);
                }
                out = whenTag_43_3_savedOut;
                whenTag_43_3.doEnd();
                RuntimeTagElement whenTag_46_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "when", "c:when", whenInfo_46_3);
                whenTag_46_3.setRuntimeParent(chooseTag_39_2);
                whenTag_46_3.setTagInfo(whenInfo_46_3);
                whenTag_46_3.doStart(context, out);
                JET2Writer whenTag_46_3_savedOut = out;
                while (whenTag_46_3.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    out.write("\t\t\t");
                    RuntimeTagElement importTag_47_4 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_JAVA_NS, "import", "java:import", importInfo_47_4);
                    importTag_47_4.setRuntimeParent(whenTag_46_3);
                    importTag_47_4.setTagInfo(importInfo_47_4);
                    importTag_47_4.doStart(context, out);
                    JET2Writer importTag_47_4_savedOut = out;
                    while (importTag_47_4.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        out.write("org.slf4j.LoggerFactory");
                        importTag_47_4.handleBodyContent(out);
                    }
                    out = importTag_47_4_savedOut;
                    importTag_47_4.doEnd();
                    out.write(".getLogger(");
                    RuntimeTagElement getTag_47_65 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_47_65);
                    getTag_47_65.setRuntimeParent(whenTag_46_3);
                    getTag_47_65.setTagInfo(getInfo_47_65);
                    getTag_47_65.doStart(context, out);
                    getTag_47_65.doEnd();
                    // Same construction as the Debug branch, but calling error.
                    out.write(").error(");
                    RuntimeTagElement getTag_47_108 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_47_108);
                    getTag_47_108.setRuntimeParent(whenTag_46_3);
                    getTag_47_108.setTagInfo(getInfo_47_108);
                    getTag_47_108.doStart(context, out);
                    getTag_47_108.doEnd();
                    out.write(");");
                    out.write(NL);
                    whenTag_46_3.handleBodyContent(out);
                }
                out = whenTag_46_3_savedOut;
                whenTag_46_3.doEnd();
                RuntimeTagElement otherwiseTag_49_3 = 
                    context.getTagFactory().createRuntimeTag(
                        JET_CONTROL_NS, "otherwise", "c:otherwise", otherwiseInfo_49_3);
                otherwiseTag_49_3.setRuntimeParent(chooseTag_39_2);
                otherwiseTag_49_3.setTagInfo(otherwiseInfo_49_3);
                otherwiseTag_49_3.doStart(context, out);
                JET2Writer otherwiseTag_49_3_savedOut = out;
                while (otherwiseTag_49_3.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    out.write("\t\t\t");
                    RuntimeTagElement importTag_50_4 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_JAVA_NS, "import", "java:import", importInfo_50_4);
                    importTag_50_4.setRuntimeParent(otherwiseTag_49_3);
                    importTag_50_4.setTagInfo(importInfo_50_4);
                    importTag_50_4.doStart(context, out);
                    JET2Writer importTag_50_4_savedOut = out;
                    while (importTag_50_4.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        out.write("org.slf4j.LoggerFactory");
                        importTag_50_4.handleBodyContent(out);
                    }
                    out = importTag_50_4_savedOut;
                    importTag_50_4.doEnd();
                    out.write(".getLogger(");
                    RuntimeTagElement getTag_50_65 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_50_65);
                    getTag_50_65.setRuntimeParent(otherwiseTag_49_3);
                    getTag_50_65.setTagInfo(getInfo_50_65);
                    getTag_50_65.doStart(context, out);
                    getTag_50_65.doEnd();
                    // Same construction, but calling info. This branch runs for any logLevel that
                    // the three exact-match tests above do not cover.
                    out.write(").info(");
                    RuntimeTagElement getTag_50_107 = 
                        context.getTagFactory().createRuntimeTag(
                            JET_CONTROL_NS, "get", "c:get", getInfo_50_107);
                    getTag_50_107.setRuntimeParent(otherwiseTag_49_3);
                    getTag_50_107.setTagInfo(getInfo_50_107);
                    getTag_50_107.doStart(context, out);
                    getTag_50_107.doEnd();
                    out.write(");");
                    out.write(NL);
                    otherwiseTag_49_3.handleBodyContent(out);
                }
                out = otherwiseTag_49_3_savedOut;
                otherwiseTag_49_3.doEnd();
                // Hands the buffered level branch to the inner choose only after all its children
                // have run.
                chooseTag_39_2.handleBodyContent(out);
            }
            // Restores the writer of the outer c:if body, so the closing brace below is written in
            // order after the log call.
            out = chooseTag_39_2_savedOut;
            chooseTag_39_2.doEnd();
            RuntimeTagElement ifTag_53_2 = 
                context.getTagFactory().createRuntimeTag(
                    JET_CONTROL_NS, "if", "c:if", ifInfo_53_2);
            ifTag_53_2.setRuntimeParent(ifTag_27_1);
            ifTag_53_2.setTagInfo(ifInfo_53_2);
            ifTag_53_2.doStart(context, out);
            while (ifTag_53_2.okToProcessBody()) {
                // Closes the guard opened under ifTag_34_2. If the two $runtimeCheckFlag tests
                // ever differed, the generated code would have an extra or missing brace.
                out.write("\t}");
                out.write(NL);
                ifTag_53_2.handleBodyContent(out);
            }
            ifTag_53_2.doEnd();
            // The outer if's body has already been written directly to out. This call completes
            // one pass, and okToProcessBody then decides whether the loop repeats.
            ifTag_27_1.handleBodyContent(out);
        }
        // Ends the outer c:if. Nothing is written after it, so the last output is either the
        // closing guard brace, the log call, or only the separator line when no step is emitted.
        ifTag_27_1.doEnd();
    }
}
