/*
 * Generates, into a JET2Writer, source text that sends a step's decisions to their target steps,
 * in a Java form or a Groovy form chosen by the step's language. Each static TagInfo describes one
 * tag use: its name, its source position, and attribute names paired by index with their XPath
 * values. generate replays these tags in nesting order. For each use it creates a runtime tag,
 * starts it, loops while the tag allows body processing, then ends it. Context variables carry
 * state between tags (language, decisionIndex, resultName, stepMethod, scriptName), while $step
 * and $decision are read by XPath.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Holds no instance fields, only static constants, so the output of generate depends only on the
 * context and the writer passed in.
 */
public class DecisionRangeTemplate 
  implements JET2Template {
  
  /**
   * Namespace of the standard control tags (c:setVariable, c:iterate, c:if, c:choose, c:when,
   * c:otherwise, c:get) handed to createRuntimeTag.
   */
  private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags";
  /**
   * Namespace of the sw: tags (invokeStep, javaString, declareStepVariable, stepMethodDeclaration,
   * groovyStatement), whose output comes from their own handlers rather than from this class.
   */
  private static final String ZENLEVIK_TAGS_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags";
  /**
   * Platform line separator; every line break this template writes goes through it, so generated
   * text uses the host's line endings.
   */
  private static final String NL = System.getProperty("line.separator");

	/**
	 * Seeds language with the literal 'JAVA' before the step is consulted, so a step with no
	 * decisions still takes the Java path.
	 */
	private static final TagInfo setLanguageJavaInfo = new TagInfo(
		"c:setVariable",
		10,
		1,
		new String[] {"var", "select"},
		new String[] {"language", "'JAVA'"});
	
	/**
	 * Iterates the decisions only to pick up the step's language; its body writes no text.
	 */
	private static final TagInfo iterateDecisionsInfo = new TagInfo(
		"c:iterate",
		11,
		1,
		new String[] {"select", "var"},
		new String[] {"$step/decisions", "decision"});
	
	private static final TagInfo setLanguageFromStepInfo = new TagInfo(
		"c:setVariable",
		12,
		2,
		new String[] {"var", "select"},
		new String[] {"language", "$step/@language"});
	
	/**
	 * Guard for the Java path; only the exact value 'JAVA' enters it, so 'GROOVY' or any other
	 * value skips it.
	 */
	private static final TagInfo ifJavaInfo = new TagInfo(
		"c:if",
		15,
		1,
		new String[] {"test"},
		new String[] {"$language = 'JAVA'"});
	
	/**
	 * Resets decisionIndex to 0 for the Java chain; it counts emitted if-clauses and later decides
	 * whether the final default block gets braces.
	 */
	private static final TagInfo resetDecisionIndexInfo = new TagInfo(
		"c:setVariable",
		16,
		2,
		new String[] {"var", "select"},
		new String[] {"decisionIndex", "0"});
	
	/**
	 * Skips the iteration entirely when the step has no decisions, leaving decisionIndex at 0.
	 */
	private static final TagInfo ifHasDecisionsInfo = new TagInfo(
		"c:if",
		17,
		2,
		new String[] {"test"},
		new String[] {"$step/decisions"});
	
	/**
	 * Drives the Java if/else chain, binding each decision to $decision in turn.
	 */
	private static final TagInfo iterateDecisionsJavaInfo = new TagInfo(
		"c:iterate",
		18,
		3,
		new String[] {"select", "var"},
		new String[] {"$step/decisions", "decision"});
	
	/**
	 * The expression text is copied as-is into the generated if condition, so it must already be a
	 * valid Java boolean expression.
	 */
	private static final TagInfo getExpressionTextInfo = new TagInfo(
		"c:get",
		19,
		8,
		new String[] {"select"},
		new String[] {"$decision/expression/@text"});
	
	/**
	 * Adds one per decision; for three decisions decisionIndex ends at 3, and because it runs
	 * before the get below, the first generated comment reads Decision 1.
	 */
	private static final TagInfo incrementDecisionIndexInfo = new TagInfo(
		"c:setVariable",
		20,
		5,
		new String[] {"var", "select"},
		new String[] {"decisionIndex", "$decisionIndex+1"});
	
	/**
	 * Writes the running decision number into the generated marker comment.
	 */
	private static final TagInfo getDecisionIndexInfo = new TagInfo(
		"c:get",
		21,
		17,
		new String[] {"select"},
		new String[] {"$decisionIndex"});
	
	/**
	 * Writes the decision name, unescaped, inside the square brackets of the marker comment.
	 */
	private static final TagInfo getDecisionNameInfo = new TagInfo(
		"c:get",
		21,
		52,
		new String[] {"select"},
		new String[] {"$decision/@decisionName"});
	
	/**
	 * Chooses, per decision, between invoking the branch target and logging that none is set.
	 */
	private static final TagInfo chooseBranchJavaInfo = new TagInfo(
		"c:choose",
		22,
		5,
		new String[] {},
		new String[] {});
	
	/**
	 * Taken when the decision has a branchTargetStep child.
	 */
	private static final TagInfo whenBranchJavaInfo = new TagInfo(
		"c:when",
		23,
		6,
		new String[] {"test"},
		new String[] {"$decision/branchTargetStep"});
	
	/**
	 * Emits the call to the decision's branch target step through the custom invokeStep tag.
	 */
	private static final TagInfo invokeBranchJavaInfo = new TagInfo(
		"sw:invokeStep",
		24,
		7,
		new String[] {"select"},
		new String[] {"$decision/branchTargetStep"});
	
	/**
	 * Fallback when the decision names no branch target.
	 */
	private static final TagInfo otherwiseJavaNoStepInfo = new TagInfo(
		"c:otherwise",
		26,
		6,
		new String[] {},
		new String[] {});
	
	/**
	 * Passes the decision name through sw:javaString before it lands inside the quoted debug
	 * message, unlike the plain c:get used for the marker comment.
	 */
	private static final TagInfo javaStringDecisionNameInfo = new TagInfo(
		"sw:javaString",
		27,
		27,
		new String[] {"select"},
		new String[] {"$decision/@decisionName"});
	
	/**
	 * Opens the brace of the trailing else block; uses the same test as the closing guard further
	 * down, so braces are written in pairs or not at all.
	 */
	private static final TagInfo ifDecisionIndexPositiveInfo = new TagInfo(
		"c:if",
		33,
		2,
		new String[] {"test"},
		new String[] {"$decisionIndex > 0"});
	
	/**
	 * Picks between invoking the step's default step and logging that none is set.
	 */
	private static final TagInfo chooseDefaultStepInfo = new TagInfo(
		"c:choose",
		36,
		3,
		new String[] {},
		new String[] {});
	
	/**
	 * Taken when the step has a defaultStep child.
	 */
	private static final TagInfo whenDefaultStepInfo = new TagInfo(
		"c:when",
		37,
		4,
		new String[] {"test"},
		new String[] {"$step/defaultStep"});
	
	/**
	 * Emits the call to the step's default step.
	 */
	private static final TagInfo invokeDefaultStepInfo = new TagInfo(
		"sw:invokeStep",
		38,
		5,
		new String[] {"select"},
		new String[] {"$step/defaultStep"});
	
	/**
	 * Fallback used when the step defines no default step.
	 */
	private static final TagInfo otherwiseDefaultStepInfo = new TagInfo(
		"c:otherwise",
		40,
		4,
		new String[] {},
		new String[] {});
	
	/**
	 * Closing counterpart of the brace guard above, with an identical test on an unchanged
	 * decisionIndex.
	 */
	private static final TagInfo ifDecisionIndexPositiveEndInfo = new TagInfo(
		"c:if",
		44,
		2,
		new String[] {"test"},
		new String[] {"$decisionIndex > 0"});
	
	/**
	 * Guard for the Groovy path; it is independent of the Java guard, but since language holds one
	 * value at most one of the two bodies runs.
	 */
	private static final TagInfo ifGroovyInfo = new TagInfo(
		"c:if",
		48,
		1,
		new String[] {"test"},
		new String[] {"$language = 'GROOVY'"});
	
	/**
	 * Declares the generated flag; var names the context variable, resultName, that every later
	 * c:get of $resultName reads.
	 */
	private static final TagInfo declareResultVariableInfo = new TagInfo(
		"sw:declareStepVariable",
		49,
		2,
		new String[] {"name", "var"},
		new String[] {"result", "resultName"});
	
	/**
	 * Skips the per-decision code when the step has no decisions, leaving only the flag
	 * declaration and the default block.
	 */
	private static final TagInfo ifHasDecisionsGroovyInfo = new TagInfo(
		"c:if",
		51,
		2,
		new String[] {"test"},
		new String[] {"$step/decisions"});
	
	/**
	 * Resets decisionIndex inside the has-decisions guard, because on this path it is read only
	 * within the loop.
	 */
	private static final TagInfo resetDecisionIndexGroovyInfo = new TagInfo(
		"c:setVariable",
		52,
		3,
		new String[] {"var", "select"},
		new String[] {"decisionIndex", "0"});
	
	/**
	 * Drives the Groovy per-decision blocks, binding each decision to $decision.
	 */
	private static final TagInfo iterateDecisionsGroovyInfo = new TagInfo(
		"c:iterate",
		53,
		3,
		new String[] {"select", "var"},
		new String[] {"$step/decisions", "decision"});
	
	/**
	 * Increments before scriptName is built, so the first decision is numbered 1.
	 */
	private static final TagInfo incrementDecisionIndexGroovyInfo = new TagInfo(
		"c:setVariable",
		54,
		4,
		new String[] {"var", "select"},
		new String[] {"decisionIndex", "$decisionIndex+1"});
	
	/**
	 * Builds a per-decision name; for stepMethod "checkOrder" and decisionIndex 2 it yields
	 * "checkOrder_Decision_2".
	 */
	private static final TagInfo setScriptNameInfo = new TagInfo(
		"c:setVariable",
		55,
		4,
		new String[] {"var", "select"},
		new String[] {"scriptName", "concat($stepMethod,'_Decision_',$decisionIndex)"});
	
	/**
	 * Hands $step to the custom declaration tag with var stepMethod and emit false.
	 */
	private static final TagInfo stepMethodDeclarationInfo = new TagInfo(
		"sw:stepMethodDeclaration",
		56,
		4,
		new String[] {"select", "var", "emit"},
		new String[] {"$step", "stepMethod", "false"});
	
	/**
	 * Result variable used in the guard that skips a decision once an earlier one has matched.
	 */
	private static final TagInfo getResultNameInfo = new TagInfo(
		"c:get",
		57,
		8,
		new String[] {"select"},
		new String[] {"$resultName"});
	
	/**
	 * Result variable on the left of the assignment that stores the Groovy statement's value.
	 */
	private static final TagInfo getResultNameAssignInfo = new TagInfo(
		"c:get",
		58,
		5,
		new String[] {"select"},
		new String[] {"$resultName"});
	
	/**
	 * Emits the decision's expression as a Groovy statement, with resetAware and escape both
	 * false; its output is the right-hand side of the assignment.
	 */
	private static final TagInfo groovyStatementInfo = new TagInfo(
		"sw:groovyStatement",
		58,
		38,
		new String[] {"select", "resetAware", "escape"},
		new String[] {"$decision/expression", "false", "false"});
	
	/**
	 * Result variable in the null check that comes before booleanValue is called.
	 */
	private static final TagInfo getResultNameNotNullInfo = new TagInfo(
		"c:get",
		59,
		9,
		new String[] {"select"},
		new String[] {"$resultName"});
	
	/**
	 * Result variable whose true value selects the branch target.
	 */
	private static final TagInfo getResultNameBooleanInfo = new TagInfo(
		"c:get",
		60,
		10,
		new String[] {"select"},
		new String[] {"$resultName"});
	
	/**
	 * Per-decision choice between invoking the branch target and logging its absence, as in the
	 * Java path.
	 */
	private static final TagInfo chooseGroovyBranchInfo = new TagInfo(
		"c:choose",
		61,
		7,
		new String[] {},
		new String[] {});
	
	/**
	 * Taken when the decision has a branchTargetStep child.
	 */
	private static final TagInfo whenGroovyBranchInfo = new TagInfo(
		"c:when",
		62,
		8,
		new String[] {"test"},
		new String[] {"$decision/branchTargetStep"});
	
	/**
	 * Emits the call to the decision's branch target inside the innermost generated if.
	 */
	private static final TagInfo invokeGroovyBranchInfo = new TagInfo(
		"sw:invokeStep",
		63,
		9,
		new String[] {"select"},
		new String[] {"$decision/branchTargetStep"});
	
	/**
	 * Fallback when the decision names no branch target.
	 */
	private static final TagInfo otherwiseGroovyNoStepInfo = new TagInfo(
		"c:otherwise",
		65,
		8,
		new String[] {},
		new String[] {});
	
	/**
	 * Escapes the decision name for the quoted debug message, as in the Java path.
	 */
	private static final TagInfo javaStringGroovyDecisionNameInfo = new TagInfo(
		"sw:javaString",
		66,
		29,
		new String[] {"select"},
		new String[] {"$decision/@decisionName"});
	
	/**
	 * Result variable tested after all decisions to decide whether the default step runs.
	 */
	private static final TagInfo getResultNameFinalInfo = new TagInfo(
		"c:get",
		76,
		6,
		new String[] {"select"},
		new String[] {"$resultName"});
	
	/**
	 * Picks between invoking the default step and logging that none is set, after the Groovy
	 * decisions.
	 */
	private static final TagInfo chooseFinalDefaultInfo = new TagInfo(
		"c:choose",
		77,
		3,
		new String[] {},
		new String[] {});
	
	/**
	 * Taken when the step has a defaultStep child.
	 */
	private static final TagInfo whenFinalDefaultInfo = new TagInfo(
		"c:when",
		78,
		4,
		new String[] {"test"},
		new String[] {"$step/defaultStep"});
	
	/**
	 * Emits the call to the default step inside the final generated if.
	 */
	private static final TagInfo invokeFinalDefaultInfo = new TagInfo(
		"sw:invokeStep",
		79,
		5,
		new String[] {"select"},
		new String[] {"$step/defaultStep"});
	
	/**
	 * Fallback when the step defines no default step.
	 */
	private static final TagInfo otherwiseFinalDefaultInfo = new TagInfo(
		"c:otherwise",
		81,
		4,
		new String[] {},
		new String[] {});

	/**
	 * Walks the tag tree depth-first. Each tag gets its parent set, doStart, a body loop gated by
	 * okToProcessBody and closed by handleBodyContent, then doEnd. For choose/when/otherwise and
	 * declareStepVariable, the body is written into a nested writer that is handed to the tag, and
	 * the outer writer is restored afterwards.
	 */
	public void generate( final JET2Context context , final JET2Writer __out ) {
    // out is reassigned to nested writers and restored many times below, so a mutable local is
    // used instead of the final parameter.
    JET2Writer out = __out;
    // These two blank lines are written whatever the language, even when neither branch below
    // produces anything.
    out.write(NL);
    out.write(NL);

    RuntimeTagElement setLanguageJavaTag = context.getTagFactory().createRuntimeTag( 
      CONTROL_TAGS_NS, "setVariable", "c:setVariable", setLanguageJavaInfo );
    // A null runtime parent marks a top-level tag; nested tags get their enclosing tag so they can
    // reach it at runtime.
    setLanguageJavaTag.setRuntimeParent( null );
    setLanguageJavaTag.setTagInfo( setLanguageJavaInfo );
    // setVariable has no body, so doEnd follows doStart directly without a body loop.
    setLanguageJavaTag.doStart( context, out );
    setLanguageJavaTag.doEnd();

    RuntimeTagElement iterateDecisionsTag = context.getTagFactory().createRuntimeTag( 
      CONTROL_TAGS_NS, "iterate", "c:iterate", iterateDecisionsInfo );
    iterateDecisionsTag.setRuntimeParent( null );
    iterateDecisionsTag.setTagInfo( iterateDecisionsInfo );
    iterateDecisionsTag.doStart( context, out );

    // okToProcessBody stays true once per decision; with no decisions the body never runs and
    // language keeps 'JAVA'.
    while( iterateDecisionsTag.okToProcessBody() ) {

      RuntimeTagElement setLanguageFromStepTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "setVariable", "c:setVariable", setLanguageFromStepInfo );
      setLanguageFromStepTag.setRuntimeParent( iterateDecisionsTag );
      setLanguageFromStepTag.setTagInfo( setLanguageFromStepInfo );
      setLanguageFromStepTag.doStart( context, out );
      setLanguageFromStepTag.doEnd();

      // Lets the iterate tag advance to the next decision before okToProcessBody is checked again;
      // without it the loop would not progress.
      iterateDecisionsTag.handleBodyContent( out );
    }

    iterateDecisionsTag.doEnd();
    out.write(NL);

    RuntimeTagElement ifJavaTag = context.getTagFactory().createRuntimeTag( 
      CONTROL_TAGS_NS, "if", "c:if", ifJavaInfo );
    ifJavaTag.setRuntimeParent( null );
    ifJavaTag.setTagInfo( ifJavaInfo );
    ifJavaTag.doStart( context, out );

    // A c:if body runs at most once; the loop form matches the other tags so handleBodyContent can
    // end it.
    while( ifJavaTag.okToProcessBody() ) {

      RuntimeTagElement resetDecisionIndexTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "setVariable", "c:setVariable", resetDecisionIndexInfo );
      resetDecisionIndexTag.setRuntimeParent( ifJavaTag );
      resetDecisionIndexTag.setTagInfo( resetDecisionIndexInfo );
      resetDecisionIndexTag.doStart( context, out );
      resetDecisionIndexTag.doEnd();

      RuntimeTagElement ifHasDecisionsTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "if", "c:if", ifHasDecisionsInfo );
      ifHasDecisionsTag.setRuntimeParent( ifJavaTag );
      ifHasDecisionsTag.setTagInfo( ifHasDecisionsInfo );
      ifHasDecisionsTag.doStart( context, out );

      while( ifHasDecisionsTag.okToProcessBody() ) {

        RuntimeTagElement iterateDecisionsJavaTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "iterate", "c:iterate", iterateDecisionsJavaInfo );
        iterateDecisionsJavaTag.setRuntimeParent( ifHasDecisionsTag );
        iterateDecisionsJavaTag.setTagInfo( iterateDecisionsJavaInfo );
        iterateDecisionsJavaTag.doStart( context, out );

        while( iterateDecisionsJavaTag.okToProcessBody() ) {
          // From the second decision on this follows the previous "} else" line, so the output
          // reads as an else-if chain in which the first true condition wins.
          out.write("\t\t\tif (");

          RuntimeTagElement getExpressionTextTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getExpressionTextInfo );
          getExpressionTextTag.setRuntimeParent( iterateDecisionsJavaTag );
          getExpressionTextTag.setTagInfo( getExpressionTextInfo );
          getExpressionTextTag.doStart( context, out );
          getExpressionTextTag.doEnd();
          out.write(") {");
          out.write(NL);

          // The increment precedes the marker comment, so numbering starts at 1, not 0.
          RuntimeTagElement incrementDecisionIndexTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "setVariable", "c:setVariable", incrementDecisionIndexInfo );
          incrementDecisionIndexTag.setRuntimeParent( iterateDecisionsJavaTag );
          incrementDecisionIndexTag.setTagInfo( incrementDecisionIndexInfo );
          incrementDecisionIndexTag.doStart( context, out );
          incrementDecisionIndexTag.doEnd();
          out.write("\t\t\t\t// Decision ");

          RuntimeTagElement getDecisionIndexTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getDecisionIndexInfo );
          getDecisionIndexTag.setRuntimeParent( iterateDecisionsJavaTag );
          getDecisionIndexTag.setTagInfo( getDecisionIndexInfo );
          getDecisionIndexTag.doStart( context, out );
          getDecisionIndexTag.doEnd();
          out.write(" [");

          RuntimeTagElement getDecisionNameTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getDecisionNameInfo );
          getDecisionNameTag.setRuntimeParent( iterateDecisionsJavaTag );
          getDecisionNameTag.setTagInfo( getDecisionNameInfo );
          getDecisionNameTag.doStart( context, out );
          getDecisionNameTag.doEnd();
          out.write("]");
          out.write(NL);

          RuntimeTagElement chooseBranchJavaTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "choose", "c:choose", chooseBranchJavaInfo );
          chooseBranchJavaTag.setRuntimeParent( iterateDecisionsJavaTag );
          chooseBranchJavaTag.setTagInfo( chooseBranchJavaInfo );
          chooseBranchJavaTag.doStart( context, out );
          // Keeps the writer that choose's result must finally reach, because out is replaced by a
          // nested writer inside the loop.
          JET2Writer chooseBranchJavaSavedOut = out;

          while( chooseBranchJavaTag.okToProcessBody() ) {
            // Branch output is collected in a fresh nested writer and handed to the tag through
            // handleBodyContent, which decides what reaches the saved writer.
            out = out.newNestedContentWriter();

            RuntimeTagElement whenBranchJavaTag = context.getTagFactory().createRuntimeTag( 
              CONTROL_TAGS_NS, "when", "c:when", whenBranchJavaInfo );
            whenBranchJavaTag.setRuntimeParent( chooseBranchJavaTag );
            whenBranchJavaTag.setTagInfo( whenBranchJavaInfo );
            whenBranchJavaTag.doStart( context, out );
            JET2Writer whenBranchJavaSavedOut = out;

            while( whenBranchJavaTag.okToProcessBody() ) {
              out = out.newNestedContentWriter();

              RuntimeTagElement invokeBranchJavaTag = context.getTagFactory().createRuntimeTag( 
                ZENLEVIK_TAGS_NS, "invokeStep", "sw:invokeStep", invokeBranchJavaInfo );
              invokeBranchJavaTag.setRuntimeParent( whenBranchJavaTag );
              invokeBranchJavaTag.setTagInfo( invokeBranchJavaInfo );
              invokeBranchJavaTag.doStart( context, out );
              invokeBranchJavaTag.doEnd();
              whenBranchJavaTag.handleBodyContent( out );
            }

            // Restored before doEnd so the text after this tag goes to the outer writer rather
            // than the nested one.
            out = whenBranchJavaSavedOut;
            whenBranchJavaTag.doEnd();

            RuntimeTagElement otherwiseJavaNoStepTag = context.getTagFactory().createRuntimeTag( 
              CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseJavaNoStepInfo );
            otherwiseJavaNoStepTag.setRuntimeParent( chooseBranchJavaTag );
            otherwiseJavaNoStepTag.setTagInfo( otherwiseJavaNoStepInfo );
            // Per c:choose rules, this body runs only when the preceding when did not match.
            otherwiseJavaNoStepTag.doStart( context, out );
            JET2Writer otherwiseJavaNoStepSavedOut = out;

            while( otherwiseJavaNoStepTag.okToProcessBody() ) {
              out = out.newNestedContentWriter();
              // Logs the decision name instead of invoking anything when no branch target is set.
              out.write("\t\t\t\t\t\tgetLogger().debug(\"[");

              RuntimeTagElement javaStringDecisionNameTag = context.getTagFactory().createRuntimeTag( 
                ZENLEVIK_TAGS_NS, "javaString", "sw:javaString", javaStringDecisionNameInfo );
              javaStringDecisionNameTag.setRuntimeParent( otherwiseJavaNoStepTag );
              javaStringDecisionNameTag.setTagInfo( javaStringDecisionNameInfo );
              javaStringDecisionNameTag.doStart( context, out );
              javaStringDecisionNameTag.doEnd();
              out.write("] step not specified.\");");
              out.write(NL);
              otherwiseJavaNoStepTag.handleBodyContent( out );
            }

            out = otherwiseJavaNoStepSavedOut;
            otherwiseJavaNoStepTag.doEnd();
            // Passes the collected when/otherwise output to choose, which writes it to the saved
            // writer.
            chooseBranchJavaTag.handleBodyContent( out );
          }

          out = chooseBranchJavaSavedOut;
          chooseBranchJavaTag.doEnd();
          // Every decision ends with "} else", including the last; the braced default block below
          // completes it. Two decisions give if (a) {...} else if (b) {...} else { default }.
          out.write("\t\t\t} else");
          out.write(NL);
          iterateDecisionsJavaTag.handleBodyContent( out );
        }

        iterateDecisionsJavaTag.doEnd();
        ifHasDecisionsTag.handleBodyContent( out );
      }

      // At this point decisionIndex equals the number of decisions emitted, 0 when there were
      // none.
      ifHasDecisionsTag.doEnd();

      RuntimeTagElement ifDecisionIndexPositiveTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "if", "c:if", ifDecisionIndexPositiveInfo );
      ifDecisionIndexPositiveTag.setRuntimeParent( ifJavaTag );
      ifDecisionIndexPositiveTag.setTagInfo( ifDecisionIndexPositiveInfo );
      ifDecisionIndexPositiveTag.doStart( context, out );

      // Runs only if at least one decision was written, opening the block for the dangling else.
      while( ifDecisionIndexPositiveTag.okToProcessBody() ) {
        out.write("\t\t{");
        out.write(NL);
        ifDecisionIndexPositiveTag.handleBodyContent( out );
      }

      ifDecisionIndexPositiveTag.doEnd();

      // The default choice runs for zero and non-zero decision counts; with zero decisions the
      // default code is emitted bare, with no if or braces around it.
      RuntimeTagElement chooseDefaultStepTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "choose", "c:choose", chooseDefaultStepInfo );
      chooseDefaultStepTag.setRuntimeParent( ifJavaTag );
      chooseDefaultStepTag.setTagInfo( chooseDefaultStepInfo );
      chooseDefaultStepTag.doStart( context, out );
      JET2Writer chooseDefaultStepSavedOut = out;

      while( chooseDefaultStepTag.okToProcessBody() ) {
        // Same capture-and-restore pattern as the per-decision choose.
        out = out.newNestedContentWriter();

        RuntimeTagElement whenDefaultStepTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "when", "c:when", whenDefaultStepInfo );
        whenDefaultStepTag.setRuntimeParent( chooseDefaultStepTag );
        whenDefaultStepTag.setTagInfo( whenDefaultStepInfo );
        whenDefaultStepTag.doStart( context, out );
        JET2Writer whenDefaultStepSavedOut = out;

        while( whenDefaultStepTag.okToProcessBody() ) {
          out = out.newNestedContentWriter();

          RuntimeTagElement invokeDefaultStepTag = context.getTagFactory().createRuntimeTag( 
            ZENLEVIK_TAGS_NS, "invokeStep", "sw:invokeStep", invokeDefaultStepInfo );
          invokeDefaultStepTag.setRuntimeParent( whenDefaultStepTag );
          invokeDefaultStepTag.setTagInfo( invokeDefaultStepInfo );
          invokeDefaultStepTag.doStart( context, out );
          invokeDefaultStepTag.doEnd();
          whenDefaultStepTag.handleBodyContent( out );
        }

        out = whenDefaultStepSavedOut;
        whenDefaultStepTag.doEnd();

        RuntimeTagElement otherwiseDefaultStepTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseDefaultStepInfo );
        otherwiseDefaultStepTag.setRuntimeParent( chooseDefaultStepTag );
        otherwiseDefaultStepTag.setTagInfo( otherwiseDefaultStepInfo );
        otherwiseDefaultStepTag.doStart( context, out );
        JET2Writer otherwiseDefaultStepSavedOut = out;

        while( otherwiseDefaultStepTag.okToProcessBody() ) {
          out = out.newNestedContentWriter();
          // Written when the step has no defaultStep, so the generated code still has a statement
          // in the else block.
          out.write("\t\t\t\tgetLogger().debug(\"[Default] step not specified.\");");
          out.write(NL);
          otherwiseDefaultStepTag.handleBodyContent( out );
        }

        out = otherwiseDefaultStepSavedOut;
        otherwiseDefaultStepTag.doEnd();
        chooseDefaultStepTag.handleBodyContent( out );
      }

      out = chooseDefaultStepSavedOut;
      chooseDefaultStepTag.doEnd();

      RuntimeTagElement ifDecisionIndexPositiveEndTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "if", "c:if", ifDecisionIndexPositiveEndInfo );
      ifDecisionIndexPositiveEndTag.setRuntimeParent( ifJavaTag );
      ifDecisionIndexPositiveEndTag.setTagInfo( ifDecisionIndexPositiveEndInfo );
      ifDecisionIndexPositiveEndTag.doStart( context, out );

      // Closes the brace opened above; both guards test decisionIndex > 0 with no change in
      // between, so the braces balance.
      while( ifDecisionIndexPositiveEndTag.okToProcessBody() ) {
        out.write("\t\t}");
        out.write(NL);
        ifDecisionIndexPositiveEndTag.handleBodyContent( out );
      }

      ifDecisionIndexPositiveEndTag.doEnd();
      // Ends the single pass of the Java guard.
      ifJavaTag.handleBodyContent( out );
    }

    ifJavaTag.doEnd();

    // Groovy path; if language is neither 'JAVA' nor 'GROOVY', the template writes nothing beyond
    // the two leading blank lines.
    RuntimeTagElement ifGroovyTag = context.getTagFactory().createRuntimeTag( 
      CONTROL_TAGS_NS, "if", "c:if", ifGroovyInfo );
    ifGroovyTag.setRuntimeParent( null );
    ifGroovyTag.setTagInfo( ifGroovyInfo );
    ifGroovyTag.doStart( context, out );

    while( ifGroovyTag.okToProcessBody() ) {
      out.write("\t");

      RuntimeTagElement declareResultVariableTag = context.getTagFactory().createRuntimeTag( 
        ZENLEVIK_TAGS_NS, "declareStepVariable", "sw:declareStepVariable", declareResultVariableInfo );
      declareResultVariableTag.setRuntimeParent( ifGroovyTag );
      declareResultVariableTag.setTagInfo( declareResultVariableInfo );
      declareResultVariableTag.doStart( context, out );
      // declareStepVariable's body ("Boolean") goes to a nested writer and is handed to the tag,
      // which determines how the declaration is written.
      JET2Writer declareResultVariableSavedOut = out;

      while( declareResultVariableTag.okToProcessBody() ) {
        out = out.newNestedContentWriter();
        out.write("Boolean");
        declareResultVariableTag.handleBodyContent( out );
      }

      out = declareResultVariableSavedOut;
      declareResultVariableTag.doEnd();
      // Initialising the flag to false lets the first decision's guard pass.
      out.write(" = new Boolean(false);");
      out.write(NL);
      out.write("\t");
      out.write(NL);

      RuntimeTagElement ifHasDecisionsGroovyTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "if", "c:if", ifHasDecisionsGroovyInfo );
      ifHasDecisionsGroovyTag.setRuntimeParent( ifGroovyTag );
      ifHasDecisionsGroovyTag.setTagInfo( ifHasDecisionsGroovyInfo );
      ifHasDecisionsGroovyTag.doStart( context, out );

      while( ifHasDecisionsGroovyTag.okToProcessBody() ) {

        RuntimeTagElement resetDecisionIndexGroovyTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "setVariable", "c:setVariable", resetDecisionIndexGroovyInfo );
        resetDecisionIndexGroovyTag.setRuntimeParent( ifHasDecisionsGroovyTag );
        resetDecisionIndexGroovyTag.setTagInfo( resetDecisionIndexGroovyInfo );
        resetDecisionIndexGroovyTag.doStart( context, out );
        resetDecisionIndexGroovyTag.doEnd();

        RuntimeTagElement iterateDecisionsGroovyTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "iterate", "c:iterate", iterateDecisionsGroovyInfo );
        iterateDecisionsGroovyTag.setRuntimeParent( ifHasDecisionsGroovyTag );
        iterateDecisionsGroovyTag.setTagInfo( iterateDecisionsGroovyInfo );
        iterateDecisionsGroovyTag.doStart( context, out );

        // Each pass emits one self-contained block; blocks are not chained with else, so ordering
        // comes only from the flag checks.
        while( iterateDecisionsGroovyTag.okToProcessBody() ) {

          // decisionIndex is incremented first so the script name below uses 1 for the first
          // decision.
          RuntimeTagElement incrementDecisionIndexGroovyTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "setVariable", "c:setVariable", incrementDecisionIndexGroovyInfo );
          incrementDecisionIndexGroovyTag.setRuntimeParent( iterateDecisionsGroovyTag );
          incrementDecisionIndexGroovyTag.setTagInfo( incrementDecisionIndexGroovyInfo );
          incrementDecisionIndexGroovyTag.doStart( context, out );
          incrementDecisionIndexGroovyTag.doEnd();

          RuntimeTagElement setScriptNameTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "setVariable", "c:setVariable", setScriptNameInfo );
          setScriptNameTag.setRuntimeParent( iterateDecisionsGroovyTag );
          setScriptNameTag.setTagInfo( setScriptNameInfo );
          setScriptNameTag.doStart( context, out );
          setScriptNameTag.doEnd();

          RuntimeTagElement stepMethodDeclarationTag = context.getTagFactory().createRuntimeTag( 
            ZENLEVIK_TAGS_NS, "stepMethodDeclaration", "sw:stepMethodDeclaration", stepMethodDeclarationInfo );
          stepMethodDeclarationTag.setRuntimeParent( iterateDecisionsGroovyTag );
          stepMethodDeclarationTag.setTagInfo( stepMethodDeclarationInfo );
          stepMethodDeclarationTag.doStart( context, out );
          stepMethodDeclarationTag.doEnd();
          // The generated guard skips this decision once an earlier one has set the flag to true,
          // giving first-match order like the Java chain.
          out.write("\t\t\tif (");

          RuntimeTagElement getResultNameTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getResultNameInfo );
          getResultNameTag.setRuntimeParent( iterateDecisionsGroovyTag );
          getResultNameTag.setTagInfo( getResultNameInfo );
          getResultNameTag.doStart( context, out );
          getResultNameTag.doEnd();
          out.write(".booleanValue() == false){");
          out.write(NL);
          out.write("\t\t\t\t");

          RuntimeTagElement getResultNameAssignTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getResultNameAssignInfo );
          getResultNameAssignTag.setRuntimeParent( iterateDecisionsGroovyTag );
          getResultNameAssignTag.setTagInfo( getResultNameAssignInfo );
          getResultNameAssignTag.doStart( context, out );
          getResultNameAssignTag.doEnd();
          // The flag is overwritten with the statement's value, so a true result also blocks every
          // later decision and the default.
          out.write(" = ");

          RuntimeTagElement groovyStatementTag = context.getTagFactory().createRuntimeTag( 
            ZENLEVIK_TAGS_NS, "groovyStatement", "sw:groovyStatement", groovyStatementInfo );
          groovyStatementTag.setRuntimeParent( iterateDecisionsGroovyTag );
          groovyStatementTag.setTagInfo( groovyStatementInfo );
          groovyStatementTag.doStart( context, out );
          groovyStatementTag.doEnd();
          out.write(";");
          out.write(NL);
          // The generated null check sits before booleanValue, so a null statement result does not
          // reach the booleanValue call within this block.
          out.write("\t\t\t\tif (");

          RuntimeTagElement getResultNameNotNullTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getResultNameNotNullInfo );
          getResultNameNotNullTag.setRuntimeParent( iterateDecisionsGroovyTag );
          getResultNameNotNullTag.setTagInfo( getResultNameNotNullInfo );
          getResultNameNotNullTag.doStart( context, out );
          getResultNameNotNullTag.doEnd();
          out.write(" != null){");
          out.write(NL);
          // Only a true result reaches the branch choice; false leaves the flag false for the next
          // decision.
          out.write("\t\t\t\t\tif (");

          RuntimeTagElement getResultNameBooleanTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "get", "c:get", getResultNameBooleanInfo );
          getResultNameBooleanTag.setRuntimeParent( iterateDecisionsGroovyTag );
          getResultNameBooleanTag.setTagInfo( getResultNameBooleanInfo );
          getResultNameBooleanTag.doStart( context, out );
          getResultNameBooleanTag.doEnd();
          out.write(".booleanValue()){");
          out.write(NL);

          RuntimeTagElement chooseGroovyBranchTag = context.getTagFactory().createRuntimeTag( 
            CONTROL_TAGS_NS, "choose", "c:choose", chooseGroovyBranchInfo );
          chooseGroovyBranchTag.setRuntimeParent( iterateDecisionsGroovyTag );
          chooseGroovyBranchTag.setTagInfo( chooseGroovyBranchInfo );
          chooseGroovyBranchTag.doStart( context, out );
          JET2Writer chooseGroovyBranchSavedOut = out;

          while( chooseGroovyBranchTag.okToProcessBody() ) {
            // Same nested-writer pattern as the Java branch choice.
            out = out.newNestedContentWriter();

            RuntimeTagElement whenGroovyBranchTag = context.getTagFactory().createRuntimeTag( 
              CONTROL_TAGS_NS, "when", "c:when", whenGroovyBranchInfo );
            whenGroovyBranchTag.setRuntimeParent( chooseGroovyBranchTag );
            whenGroovyBranchTag.setTagInfo( whenGroovyBranchInfo );
            whenGroovyBranchTag.doStart( context, out );
            JET2Writer whenGroovyBranchSavedOut = out;

            while( whenGroovyBranchTag.okToProcessBody() ) {
              out = out.newNestedContentWriter();

              RuntimeTagElement invokeGroovyBranchTag = context.getTagFactory().createRuntimeTag( 
                ZENLEVIK_TAGS_NS, "invokeStep", "sw:invokeStep", invokeGroovyBranchInfo );
              invokeGroovyBranchTag.setRuntimeParent( whenGroovyBranchTag );
              invokeGroovyBranchTag.setTagInfo( invokeGroovyBranchInfo );
              invokeGroovyBranchTag.doStart( context, out );
              invokeGroovyBranchTag.doEnd();
              whenGroovyBranchTag.handleBodyContent( out );
            }

            out = whenGroovyBranchSavedOut;
            whenGroovyBranchTag.doEnd();

            RuntimeTagElement otherwiseGroovyNoStepTag = context.getTagFactory().createRuntimeTag( 
              CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseGroovyNoStepInfo );
            otherwiseGroovyNoStepTag.setRuntimeParent( chooseGroovyBranchTag );
            otherwiseGroovyNoStepTag.setTagInfo( otherwiseGroovyNoStepInfo );
            otherwiseGroovyNoStepTag.doStart( context, out );
            JET2Writer otherwiseGroovyNoStepSavedOut = out;

            while( otherwiseGroovyNoStepTag.okToProcessBody() ) {
              out = out.newNestedContentWriter();
              // Same fallback message as the Java path, indented one level deeper to fit the extra
              // nesting.
              out.write("\t\t\t\t\t\t\t\tgetLogger().debug(\"[");

              RuntimeTagElement javaStringGroovyDecisionNameTag = context.getTagFactory().createRuntimeTag( 
                ZENLEVIK_TAGS_NS, "javaString", "sw:javaString", javaStringGroovyDecisionNameInfo );
              javaStringGroovyDecisionNameTag.setRuntimeParent( otherwiseGroovyNoStepTag );
              javaStringGroovyDecisionNameTag.setTagInfo( javaStringGroovyDecisionNameInfo );
              javaStringGroovyDecisionNameTag.doStart( context, out );
              javaStringGroovyDecisionNameTag.doEnd();
              out.write("] step not specified.\");");
              out.write(NL);
              otherwiseGroovyNoStepTag.handleBodyContent( out );
            }

            out = otherwiseGroovyNoStepSavedOut;
            otherwiseGroovyNoStepTag.doEnd();
            chooseGroovyBranchTag.handleBodyContent( out );
          }

          out = chooseGroovyBranchSavedOut;
          chooseGroovyBranchTag.doEnd();
          // Closes, innermost first, the three generated ifs for this decision: the true test, the
          // null check and the not-yet-matched guard.
          out.write("\t\t\t\t\t}");
          out.write(NL);
          out.write("\t\t\t\t}");
          out.write(NL);
          out.write("\t\t\t}");
          out.write(NL);
          out.write("\t\t\t");
          out.write(NL);
          iterateDecisionsGroovyTag.handleBodyContent( out );
        }

        // After the loop the generated flag is true only if some decision's statement yielded
        // true.
        iterateDecisionsGroovyTag.doEnd();
        ifHasDecisionsGroovyTag.handleBodyContent( out );
      }

      ifHasDecisionsGroovyTag.doEnd();
      out.write("\t\t\t");
      out.write(NL);
      // The default runs only if no decision matched; with no decisions the flag stays false, so
      // the default always runs.
      out.write("\tif (");

      RuntimeTagElement getResultNameFinalTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "get", "c:get", getResultNameFinalInfo );
      getResultNameFinalTag.setRuntimeParent( ifGroovyTag );
      getResultNameFinalTag.setTagInfo( getResultNameFinalInfo );
      getResultNameFinalTag.doStart( context, out );
      getResultNameFinalTag.doEnd();
      out.write(".booleanValue() == false){");
      out.write(NL);

      RuntimeTagElement chooseFinalDefaultTag = context.getTagFactory().createRuntimeTag( 
        CONTROL_TAGS_NS, "choose", "c:choose", chooseFinalDefaultInfo );
      chooseFinalDefaultTag.setRuntimeParent( ifGroovyTag );
      chooseFinalDefaultTag.setTagInfo( chooseFinalDefaultInfo );
      chooseFinalDefaultTag.doStart( context, out );
      JET2Writer chooseFinalDefaultSavedOut = out;

      while( chooseFinalDefaultTag.okToProcessBody() ) {
        // Same capture-and-restore pattern as the other choose tags.
        out = out.newNestedContentWriter();

        RuntimeTagElement whenFinalDefaultTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "when", "c:when", whenFinalDefaultInfo );
        whenFinalDefaultTag.setRuntimeParent( chooseFinalDefaultTag );
        whenFinalDefaultTag.setTagInfo( whenFinalDefaultInfo );
        whenFinalDefaultTag.doStart( context, out );
        JET2Writer whenFinalDefaultSavedOut = out;

        while( whenFinalDefaultTag.okToProcessBody() ) {
          out = out.newNestedContentWriter();

          RuntimeTagElement invokeFinalDefaultTag = context.getTagFactory().createRuntimeTag( 
            ZENLEVIK_TAGS_NS, "invokeStep", "sw:invokeStep", invokeFinalDefaultInfo );
          invokeFinalDefaultTag.setRuntimeParent( whenFinalDefaultTag );
          invokeFinalDefaultTag.setTagInfo( invokeFinalDefaultInfo );
          invokeFinalDefaultTag.doStart( context, out );
          invokeFinalDefaultTag.doEnd();
          whenFinalDefaultTag.handleBodyContent( out );
        }

        out = whenFinalDefaultSavedOut;
        whenFinalDefaultTag.doEnd();

        RuntimeTagElement otherwiseFinalDefaultTag = context.getTagFactory().createRuntimeTag( 
          CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseFinalDefaultInfo );
        otherwiseFinalDefaultTag.setRuntimeParent( chooseFinalDefaultTag );
        otherwiseFinalDefaultTag.setTagInfo( otherwiseFinalDefaultInfo );
        otherwiseFinalDefaultTag.doStart( context, out );
        JET2Writer otherwiseFinalDefaultSavedOut = out;

        while( otherwiseFinalDefaultTag.okToProcessBody() ) {
          out = out.newNestedContentWriter();
          // Written when the step has no defaultStep, so the generated if body is never empty.
          out.write("\t\t\t\tgetLogger().debug(\"[Default] step not specified.\");");
          out.write(NL);
          otherwiseFinalDefaultTag.handleBodyContent( out );
        }

        out = otherwiseFinalDefaultSavedOut;
        otherwiseFinalDefaultTag.doEnd();
        chooseFinalDefaultTag.handleBodyContent( out );
      }

      out = chooseFinalDefaultSavedOut;
      chooseFinalDefaultTag.doEnd();
      // Closes the generated default guard opened before this choose.
      out.write("\t}");
      out.write(NL);
      ifGroovyTag.handleBodyContent( out );
    }

    // Ends the Groovy guard; the Java and Groovy bodies never both run for one step, as language
    // holds a single value.
    ifGroovyTag.doEnd();
  }
}
