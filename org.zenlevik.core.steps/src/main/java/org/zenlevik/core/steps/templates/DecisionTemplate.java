/*
 * Generates the Java source for a decision step by running JET tag handlers against the context's
 * $step model. It first sets noStepOnlyFlag. If the step has expression text, it emits an if block
 * whose condition comes from a Groovy statement or the raw text, depending on the step's language,
 * invokes the yes or no step inside it, and then either adds an else for the no step or runs the
 * returnRequired tag. Without expression text it emits only a debug log call. Tags are created,
 * parented and run in template order, and every text write goes to whichever writer out currently
 * names.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class DecisionTemplate implements JET2Template {
  private static final String CONTROL_NS = "org.eclipse.jet.controlTags";
  private static final String ZENLEVIK_NS =
    "org.zenlevik.integration.java.zenlevikCodeGenTags";

  /**
   * Platform line separator, so the emitted code uses the line endings of the machine running the
   * generator.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each TagInfo holds a tag's name, its line and column in the template source, and parallel
   * arrays of attribute names and values, where the values are expressions evaluated against
   * context variables. This one stores in noStepOnlyFlag whether the step has a no step but no yes
   * step. The flag is true for a no step only, and false when both exist or when only a yes step
   * exists.
   */
  private static final TagInfo setVariableInfo8_1 =
    new TagInfo(
      "c:setVariable"
      ,8//startLine
      ,1//startColumn
      , new String[]{ "select", "var" }
      , new String[]{ "not($step/yesStep) and $step/noStep", "noStepOnlyFlag" }
      );

  private static final TagInfo chooseInfo9_1 =
    new TagInfo(
      "c:choose"
      ,9//startLine
      ,1//startColumn
      , new String[]{  }
      , new String[]{  }
      );

  /**
   * The expression branch is chosen only when the decision has expression text; otherwise the
   * c:otherwise tag applies.
   */
  private static final TagInfo whenInfo10_2 =
    new TagInfo(
      "c:when"
      ,10//startLine
      ,2//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/decision/expression/@text" }
      );

  private static final TagInfo ifInfo11_3 =
    new TagInfo(
      "c:if"
      ,11//startLine
      ,3//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/@language = 'GROOVY'" }
      );

  /**
   * This test and ifInfo12_137 wrap the Groovy condition in "!(" and ")" when noStepOnlyFlag is
   * true, so the block's body runs when the expression is false.
   */
  private static final TagInfo ifInfo12_8 =
    new TagInfo(
      "c:if"
      ,12//startLine
      ,8//startColumn
      , new String[]{ "test" }
      , new String[]{ "$noStepOnlyFlag" }
      );

  /**
   * Writes the Groovy form of the decision expression, with resetAware and escape both passed as
   * the string false.
   */
  private static final TagInfo groovyStatementInfo12_47 =
    new TagInfo(
      "sw:groovyStatement"
      ,12//startLine
      ,47//startColumn
      , new String[]{ "select", "resetAware", "escape" }
      , new String[]{ "$step/decision/expression", "false", "false" }
      );

  private static final TagInfo ifInfo12_137 =
    new TagInfo(
      "c:if"
      ,12//startLine
      ,137//startColumn
      , new String[]{ "test" }
      , new String[]{ "$noStepOnlyFlag" }
      );

  private static final TagInfo ifInfo14_3 =
    new TagInfo(
      "c:if"
      ,14//startLine
      ,3//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/@language = 'JAVA'" }
      );

  private static final TagInfo ifInfo15_8 =
    new TagInfo(
      "c:if"
      ,15//startLine
      ,8//startColumn
      , new String[]{ "test" }
      , new String[]{ "$noStepOnlyFlag" }
      );

  /**
   * For JAVA steps the expression text itself is written as the condition.
   */
  private static final TagInfo getInfo15_47 =
    new TagInfo(
      "c:get"
      ,15//startLine
      ,47//startColumn
      , new String[]{ "select" }
      , new String[]{ "$step/decision/expression/@text" }
      );

  private static final TagInfo ifInfo15_97 =
    new TagInfo(
      "c:if"
      ,15//startLine
      ,97//startColumn
      , new String[]{ "test" }
      , new String[]{ "$noStepOnlyFlag" }
      );

  private static final TagInfo chooseInfo17_4 =
    new TagInfo(
      "c:choose"
      ,17//startLine
      ,4//startColumn
      , new String[]{  }
      , new String[]{  }
      );

  private static final TagInfo whenInfo18_5 =
    new TagInfo(
      "c:when"
      ,18//startLine
      ,5//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/yesStep" }
      );

  private static final TagInfo invokeStepInfo19_6 =
    new TagInfo(
      "sw:invokeStep"
      ,19//startLine
      ,6//startColumn
      , new String[]{ "select" }
      , new String[]{ "$step/yesStep" }
      );

  private static final TagInfo whenInfo21_5 =
    new TagInfo(
      "c:when"
      ,21//startLine
      ,5//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/noStep" }
      );

  private static final TagInfo invokeStepInfo22_6 =
    new TagInfo(
      "sw:invokeStep"
      ,22//startLine
      ,6//startColumn
      , new String[]{ "select" }
      , new String[]{ "$step/noStep" }
      );

  /**
   * An else block is emitted only when both yes and no steps exist. ifInfo30_3 tests the exact
   * negation of this, so within the expression branch exactly one of the two bodies runs.
   */
  private static final TagInfo ifInfo25_5 =
    new TagInfo(
      "c:if"
      ,25//startLine
      ,5//startColumn
      , new String[]{ "test" }
      , new String[]{ "$step/noStep and $step/yesStep" }
      );

  private static final TagInfo invokeStepInfo27_5 =
    new TagInfo(
      "sw:invokeStep"
      ,27//startLine
      ,5//startColumn
      , new String[]{ "select" }
      , new String[]{ "$step/noStep" }
      );

  private static final TagInfo ifInfo30_3 =
    new TagInfo(
      "c:if"
      ,30//startLine
      ,3//startColumn
      , new String[]{ "test" }
      , new String[]{ "not($step/noStep) or not($step/yesStep)" }
      );

  /**
   * Passes the $action context variable to the returnRequired tag; this template never assigns
   * $action itself.
   */
  private static final TagInfo returnRequiredInfo31_4 =
    new TagInfo(
      "sw:returnRequired"
      ,31//startLine
      ,4//startColumn
      , new String[]{ "select" }
      , new String[]{ "$action" }
      );

  private static final TagInfo otherwiseInfo34_2 =
    new TagInfo(
      "c:otherwise"
      ,34//startLine
      ,2//startColumn
      , new String[]{  }
      , new String[]{  }
      );

  /**
   * Writes the step name inside the quoted string literal of the generated log call.
   */
  private static final TagInfo javaStringInfo35_22 =
    new TagInfo(
      "sw:javaString"
      ,35//startLine
      ,22//startColumn
      , new String[]{ "select" }
      , new String[]{ "$step/@name" }
      );

  /**
   * Runs the tags in template order against the context. out starts as the caller's writer, is
   * swapped for a nested content writer inside each c:choose, c:when and c:otherwise body loop,
   * and is restored after each loop.
   */
  public void generate(JET2Context context, JET2Writer __out) {
    JET2Writer out = __out;

    // Runs first and has no body, so noStepOnlyFlag is set before any test below reads it.
    RuntimeTagElement c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable", "c:setVariable", setVariableInfo8_1);
    c_setVariable_8_1.setRuntimeParent(null);
    c_setVariable_8_1.setTagInfo(setVariableInfo8_1);
    c_setVariable_8_1.doStart(context, out);
    c_setVariable_8_1.doEnd();

    RuntimeTagElement c_choose_9_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"choose", "c:choose", chooseInfo9_1);
    c_choose_9_1.setRuntimeParent(null);
    c_choose_9_1.setTagInfo(chooseInfo9_1);
    c_choose_9_1.doStart(context, out);
    // Saved so that out points back at the enclosing writer after the loop. Inside the loop, each
    // pass writes into a fresh nested writer that is then handed to handleBodyContent.
    JET2Writer c_choose_9_1_savedOut = out;
    while(c_choose_9_1.okToProcessBody()) {
      out = out.newNestedContentWriter();

      RuntimeTagElement c_when_10_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"when", "c:when", whenInfo10_2);
      c_when_10_2.setRuntimeParent(c_choose_9_1);
      c_when_10_2.setTagInfo(whenInfo10_2);
      c_when_10_2.doStart(context, out);
      JET2Writer c_when_10_2_savedOut = out;
      while(c_when_10_2.okToProcessBody()) {
        out = out.newNestedContentWriter();

        RuntimeTagElement c_if_11_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo11_3);
        c_if_11_3.setRuntimeParent(c_when_10_2);
        c_if_11_3.setTagInfo(ifInfo11_3);
        c_if_11_3.doStart(context, out);
        while(c_if_11_3.okToProcessBody()){
          out.write("\t\t\tif (");//NON-NLS-1$

          // The negation opens only when noStepOnlyFlag is true. The matching test after the
          // statement closes it, and both read the same flag, so the parentheses always pair up.
          RuntimeTagElement c_if_12_8 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo12_8);
          c_if_12_8.setRuntimeParent(c_if_11_3);
          c_if_12_8.setTagInfo(ifInfo12_8);
          c_if_12_8.doStart(context, out);
          while(c_if_12_8.okToProcessBody()){
            out.write("!(");//NON-NLS-1$

            c_if_12_8.handleBodyContent(out);
          }
          c_if_12_8.doEnd();

          RuntimeTagElement sw_groovyStatement_12_47 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"groovyStatement", "sw:groovyStatement", groovyStatementInfo12_47);
          sw_groovyStatement_12_47.setRuntimeParent(c_if_11_3);
          sw_groovyStatement_12_47.setTagInfo(groovyStatementInfo12_47);
          sw_groovyStatement_12_47.doStart(context, out);
          sw_groovyStatement_12_47.doEnd();

          RuntimeTagElement c_if_12_137 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo12_137);
          c_if_12_137.setRuntimeParent(c_if_11_3);
          c_if_12_137.setTagInfo(ifInfo12_137);
          c_if_12_137.doStart(context, out);
          while(c_if_12_137.okToProcessBody()){
            out.write(")");//NON-NLS-1$

            c_if_12_137.handleBodyContent(out);
          }
          c_if_12_137.doEnd();
          out.write(") {");//NON-NLS-1$

          out.write(NL);//NON-NLS-1$

          // c:if bodies write straight to out rather than to a nested writer; handleBodyContent is
          // still called once per pass of the loop.
          c_if_11_3.handleBodyContent(out);
        }
        c_if_11_3.doEnd();

        RuntimeTagElement c_if_14_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo14_3);
        c_if_14_3.setRuntimeParent(c_when_10_2);
        c_if_14_3.setTagInfo(ifInfo14_3);
        c_if_14_3.doStart(context, out);
        while(c_if_14_3.okToProcessBody()){
          out.write("\t\t\tif (");//NON-NLS-1$

          // Same negation as the Groovy branch. For expression text x > 3 with only a no step, the
          // emitted line is "if (!(x > 3)) {"; with a yes step it is "if (x > 3) {".
          RuntimeTagElement c_if_15_8 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo15_8);
          c_if_15_8.setRuntimeParent(c_if_14_3);
          c_if_15_8.setTagInfo(ifInfo15_8);
          c_if_15_8.doStart(context, out);
          while(c_if_15_8.okToProcessBody()){
            out.write("!(");//NON-NLS-1$

            c_if_15_8.handleBodyContent(out);
          }
          c_if_15_8.doEnd();

          RuntimeTagElement c_get_15_47 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get", "c:get", getInfo15_47);
          c_get_15_47.setRuntimeParent(c_if_14_3);
          c_get_15_47.setTagInfo(getInfo15_47);
          c_get_15_47.doStart(context, out);
          c_get_15_47.doEnd();

          RuntimeTagElement c_if_15_97 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo15_97);
          c_if_15_97.setRuntimeParent(c_if_14_3);
          c_if_15_97.setTagInfo(ifInfo15_97);
          c_if_15_97.doStart(context, out);
          while(c_if_15_97.okToProcessBody()){
            out.write(")");//NON-NLS-1$

            c_if_15_97.handleBodyContent(out);
          }
          c_if_15_97.doEnd();
          out.write(") {");//NON-NLS-1$

          out.write(NL);//NON-NLS-1$

          c_if_14_3.handleBodyContent(out);
        }
        c_if_14_3.doEnd();

        // The inner choose invokes at most one step inside the if block and prefers the yes step.
        // The no step is invoked here only when there is no yes step, which with the negated
        // condition means it runs when the expression is false.
        RuntimeTagElement c_choose_17_4 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"choose", "c:choose", chooseInfo17_4);
        c_choose_17_4.setRuntimeParent(c_when_10_2);
        c_choose_17_4.setTagInfo(chooseInfo17_4);
        c_choose_17_4.doStart(context, out);
        JET2Writer c_choose_17_4_savedOut = out;
        while(c_choose_17_4.okToProcessBody()) {
          out = out.newNestedContentWriter();

          RuntimeTagElement c_when_18_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"when", "c:when", whenInfo18_5);
          c_when_18_5.setRuntimeParent(c_choose_17_4);
          c_when_18_5.setTagInfo(whenInfo18_5);
          c_when_18_5.doStart(context, out);
          JET2Writer c_when_18_5_savedOut = out;
          while(c_when_18_5.okToProcessBody()) {
            out = out.newNestedContentWriter();

            RuntimeTagElement sw_invokeStep_19_6 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"invokeStep", "sw:invokeStep", invokeStepInfo19_6);
            sw_invokeStep_19_6.setRuntimeParent(c_when_18_5);
            sw_invokeStep_19_6.setTagInfo(invokeStepInfo19_6);
            sw_invokeStep_19_6.doStart(context, out);
            sw_invokeStep_19_6.doEnd();
            c_when_18_5.handleBodyContent(out);
          }
          out = c_when_18_5_savedOut;
          c_when_18_5.doEnd();

          RuntimeTagElement c_when_21_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"when", "c:when", whenInfo21_5);
          c_when_21_5.setRuntimeParent(c_choose_17_4);
          c_when_21_5.setTagInfo(whenInfo21_5);
          c_when_21_5.doStart(context, out);
          JET2Writer c_when_21_5_savedOut = out;
          while(c_when_21_5.okToProcessBody()) {
            out = out.newNestedContentWriter();

            RuntimeTagElement sw_invokeStep_22_6 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"invokeStep", "sw:invokeStep", invokeStepInfo22_6);
            sw_invokeStep_22_6.setRuntimeParent(c_when_21_5);
            sw_invokeStep_22_6.setTagInfo(invokeStepInfo22_6);
            sw_invokeStep_22_6.doStart(context, out);
            sw_invokeStep_22_6.doEnd();
            c_when_21_5.handleBodyContent(out);
          }
          out = c_when_21_5_savedOut;
          c_when_21_5.doEnd();
          c_choose_17_4.handleBodyContent(out);
        }
        // Restores the writer saved before the inner choose, so the closing brace is written to
        // the outer when body's writer.
        out = c_choose_17_4_savedOut;
        c_choose_17_4.doEnd();
        // Closes the if block opened by the language branch above.
        out.write("\t\t} ");//NON-NLS-1$

        // With both steps present, the output continues with a newline, "else {", the no-step call
        // and "}". For x > 3 this gives if (x > 3) { yes step } else { no step }.
        RuntimeTagElement c_if_25_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo25_5);
        c_if_25_5.setRuntimeParent(c_when_10_2);
        c_if_25_5.setTagInfo(ifInfo25_5);
        c_if_25_5.doStart(context, out);
        while(c_if_25_5.okToProcessBody()){
          out.write(NL);//NON-NLS-1$

          out.write("\t\t\telse {");//NON-NLS-1$

          out.write(NL);//NON-NLS-1$

          RuntimeTagElement sw_invokeStep_27_5 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"invokeStep", "sw:invokeStep", invokeStepInfo27_5);
          sw_invokeStep_27_5.setRuntimeParent(c_if_25_5);
          sw_invokeStep_27_5.setTagInfo(invokeStepInfo27_5);
          sw_invokeStep_27_5.doStart(context, out);
          sw_invokeStep_27_5.doEnd();

          out.write("\t\t\t}");//NON-NLS-1$

          out.write(NL);//NON-NLS-1$

          c_if_25_5.handleBodyContent(out);
        }
        c_if_25_5.doEnd();

        // Runs when at most one branch step exists, that is, when one outcome of the condition has
        // no step to invoke.
        RuntimeTagElement c_if_30_3 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo30_3);
        c_if_30_3.setRuntimeParent(c_when_10_2);
        c_if_30_3.setTagInfo(ifInfo30_3);
        c_if_30_3.doStart(context, out);
        while(c_if_30_3.okToProcessBody()){
          RuntimeTagElement sw_returnRequired_31_4 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"returnRequired", "sw:returnRequired", returnRequiredInfo31_4);
          sw_returnRequired_31_4.setRuntimeParent(c_if_30_3);
          sw_returnRequired_31_4.setTagInfo(returnRequiredInfo31_4);
          sw_returnRequired_31_4.doStart(context, out);
          sw_returnRequired_31_4.doEnd();

          c_if_30_3.handleBodyContent(out);
        }
        c_if_30_3.doEnd();
        c_when_10_2.handleBodyContent(out);
      }
      // Restores the outer choose's writer before the otherwise tag is created.
      out = c_when_10_2_savedOut;
      c_when_10_2.doEnd();

      // Reached when the decision has no expression text. The generated code then only logs a
      // debug message naming the step and invokes no branch step.
      RuntimeTagElement c_otherwise_34_2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"otherwise", "c:otherwise", otherwiseInfo34_2);
      c_otherwise_34_2.setRuntimeParent(c_choose_9_1);
      c_otherwise_34_2.setTagInfo(otherwiseInfo34_2);
      c_otherwise_34_2.doStart(context, out);
      JET2Writer c_otherwise_34_2_savedOut = out;
      while(c_otherwise_34_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("\t\tgetLogger().debug(\"");//NON-NLS-1$

        RuntimeTagElement sw_javaString_35_22 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"javaString", "sw:javaString", javaStringInfo35_22);
        sw_javaString_35_22.setRuntimeParent(c_otherwise_34_2);
        sw_javaString_35_22.setTagInfo(javaStringInfo35_22);
        sw_javaString_35_22.doStart(context, out);
        sw_javaString_35_22.doEnd();

        out.write(" - No expression specified - no more steps will be executed.\");");//NON-NLS-1$

        out.write(NL);//NON-NLS-1$

        c_otherwise_34_2.handleBodyContent(out);
      }
      out = c_otherwise_34_2_savedOut;
      c_otherwise_34_2.doEnd();
      c_choose_9_1.handleBodyContent(out);
    }
    // Back to the caller's writer before the outer choose ends.
    out = c_choose_9_1_savedOut;
    c_choose_9_1.doEnd();
  }

}
