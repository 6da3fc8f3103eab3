/*
 * Emits the Java source for a step that runs a start step inside try/catch and sends any caught
 * throwable to a handler step chosen by its type. The only method, generate, walks a fixed tree of
 * JET tags. Each tag is created through the context's tag factory, described by one of the static
 * TagInfo constants, and driven through doStart, okToProcessBody, handleBodyContent and doEnd.
 * Early tags set XPath variables such as emitStepFlag, exceptionHandledName, caughtExceptionName
 * and throwableName, and later tags read them, so the tag order fixes which names the emitted code
 * can use. Literal Java text goes to the JET2Writer between the tags, with NL ending each emitted
 * line.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Implements JET2Template, so the runtime calls generate with a context and a writer. The XPath
 * expressions read $step and $useMethodOnAccess but nothing here sets them, so the caller's
 * context must already define both before generate runs.
 */
public class CatchExceptionTemplate implements JET2Template {
  /**
   * Namespace IDs passed to createRuntimeTag to pick the tag library for each tag: _jetns_c for
   * the c: control tags, _jetns_java for java:import, and _jetns_sw for the sw: tags that declare
   * variables, invoke steps and render types and strings.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags";
  private static final String _jetns_java = "org.eclipse.jet.javaTags";
  private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags";
  /**
   * The platform line separator, read once when the class loads. Every emitted Java line ends with
   * it, so the output uses the host's line endings.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each TagInfo describes one tag instance: its qualified name, its place in the template, and
   * two parallel arrays that pair attribute names with their values by index. The two arrays must
   * stay the same length and order, or a value will be read under the wrong attribute name.
   */
  private static final TagInfo _td_c_choose_9_1 = new TagInfo("c:choose", 9, 1, new String[] {}, new String[] {});
  /**
   * The when test is true only when $step has at least one startStep child. The two setVariable
   * tags below turn that into the boolean emitStepFlag, which every later top-level test reads.
   */
  private static final TagInfo _td_c_when_10_2 = new TagInfo("c:when", 10, 2, new String[] {"test"}, new String[] {"$step/startStep"});
  /**
   * Uses the XPath function true() rather than the text 'true', so emitStepFlag holds a real
   * boolean that not($emitStepFlag) and $emitStepFlag can test directly.
   */
  private static final TagInfo _td_c_setVariable_11_3 = new TagInfo("c:setVariable", 11, 3, new String[] {"select", "var"}, new String[] {"true()", "emitStepFlag"});
  private static final TagInfo _td_c_otherwise_13_2 = new TagInfo("c:otherwise", 13, 2, new String[] {}, new String[] {});
  /**
   * false() matters here. In XPath any non-empty string is true, so a stored string 'false' would
   * pass the $emitStepFlag test and the try/catch would be emitted without a start step.
   */
  private static final TagInfo _td_c_setVariable_14_3 = new TagInfo("c:setVariable", 14, 3, new String[] {"select", "var"}, new String[] {"false()", "emitStepFlag"});
  /**
   * Selects the warning branch. This test and the one just below are exact opposites on the same
   * flag, so exactly one of the two bodies is written for a given step.
   */
  private static final TagInfo _td_c_if_17_1 = new TagInfo("c:if", 17, 1, new String[] {"test"}, new String[] {"not($emitStepFlag)"});
  private static final TagInfo _td_c_setVariable_19_2 = new TagInfo("c:setVariable", 19, 2, new String[] {"select", "var"}, new String[] {"false()", "emitStepFlag"});
  /**
   * Everything except the warning depends on this test. With no startStep, no try/catch, handler
   * flag or noExceptionStep call is written at all.
   */
  private static final TagInfo _td_c_if_21_1 = new TagInfo("c:if", 21, 1, new String[] {"test"}, new String[] {"$emitStepFlag"});
  /**
   * Declares the emitted boolean that records whether a catch branch handled the throwable. The
   * name the tag picks is stored under exceptionHandledName, and every c:get of that variable
   * below writes the same identifier, so all the assignments and tests refer to one Java variable.
   */
  private static final TagInfo _td_sw_declareStepVariable_22_2 = new TagInfo("sw:declareStepVariable", 22, 2, new String[] {"name", "var", "reuse"}, new String[] {"exceptionHandled", "exceptionHandledName", "false"});
  /**
   * Invokes the start step inside the try block. returnRequired is passed as the literal "true"
   * here and in the other three invokeStep tags.
   */
  private static final TagInfo _td_sw_invokeStep_24_3 = new TagInfo("sw:invokeStep", 24, 3, new String[] {"select", "returnRequired"}, new String[] {"$step/startStep", "true"});
  /**
   * The catch parameter. It is the only declaration marked declareInline "true", matching its
   * place inside catch( ) rather than at the start of its own statement. Its name is kept in
   * caughtExceptionName so the default branch can reach the original throwable.
   */
  private static final TagInfo _td_sw_declareStepVariable_26_8 = new TagInfo("sw:declareStepVariable", 26, 8, new String[] {"name", "var", "declareInline", "reuse"}, new String[] {"caughtException", "caughtExceptionName", "true", "false"});
  /**
   * A second Throwable variable, initialised from the catch parameter. The cause walk reassigns
   * this one, which leaves caughtException holding the original throwable for the default branch
   * and the rethrow.
   */
  private static final TagInfo _td_sw_declareStepVariable_27_3 = new TagInfo("sw:declareStepVariable", 27, 3, new String[] {"name", "var"}, new String[] {"throwable", "throwableName"});
  private static final TagInfo _td_c_get_27_102 = new TagInfo("c:get", 27, 102, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  /**
   * Per-type matching is written only when $step has exceptions children. Without them the catch
   * block goes straight to the !exceptionHandled fallback, where the flag is still false.
   */
  private static final TagInfo _td_c_if_28_3 = new TagInfo("c:if", 28, 3, new String[] {"test"}, new String[] {"$step/exceptions"});
  /**
   * Compares the attribute as a string, so only the exact value 'false' turns on the walk down
   * getCause(). A missing attribute gives string() the empty string, so the walk is left out, as
   * it is for 'true' or any other value.
   */
  private static final TagInfo _td_c_if_29_3 = new TagInfo("c:if", 29, 3, new String[] {"test"}, new String[] {"string($step/@ignoreCauseFlag) = 'false'"});
  private static final TagInfo _td_c_get_30_10 = new TagInfo("c:get", 30, 10, new String[] {"select"}, new String[] {"$throwableName"});
  /**
   * Binds $exception to each exceptions child in document order, and each one emits its own if
   * block. Because a match sets the flag and breaks, overlapping types go to the first listed
   * entry: with RuntimeException listed before IllegalArgumentException, an
   * IllegalArgumentException takes the RuntimeException branch.
   */
  private static final TagInfo _td_c_iterate_32_4 = new TagInfo("c:iterate", 32, 4, new String[] {"select", "var"}, new String[] {"$step/exceptions", "exception"});
  private static final TagInfo _td_java_import_33_9 = new TagInfo("java:import", 33, 9, new String[] {}, new String[] {});
  /**
   * Renders the configured exception type from $exception/exception with package set to "true".
   * The result becomes the body of java:import, which writes the type reference into the emitted
   * isAssignableFrom test.
   */
  private static final TagInfo _td_sw_javaType_33_22 = new TagInfo("sw:javaType", 33, 22, new String[] {"select", "package"}, new String[] {"$exception/exception", "true"});
  private static final TagInfo _td_c_get_33_120 = new TagInfo("c:get", 33, 120, new String[] {"select"}, new String[] {"$throwableName"});
  /**
   * The three optional captures (class name, message, stack trace) are each emitted only when
   * $step names a target variable for them. All three read from the current throwable, not from
   * the original catch parameter.
   */
  private static final TagInfo _td_c_if_34_6 = new TagInfo("c:if", 34, 6, new String[] {"test"}, new String[] {"$step/exceptionNameVariable"});
  /**
   * The braces make useMethod an attribute value template, so its value is taken from
   * $useMethodOnAccess when the tag runs rather than being the literal text.
   */
  private static final TagInfo _td_sw_setVariable_35_7 = new TagInfo("sw:setVariable", 35, 7, new String[] {"select", "useMethod"}, new String[] {"$step/exceptionNameVariable", "{$useMethodOnAccess}"});
  private static final TagInfo _td_c_get_35_93 = new TagInfo("c:get", 35, 93, new String[] {"select"}, new String[] {"$throwableName"});
  private static final TagInfo _td_c_if_37_6 = new TagInfo("c:if", 37, 6, new String[] {"test"}, new String[] {"$step/messageVariable"});
  private static final TagInfo _td_sw_setVariable_38_7 = new TagInfo("sw:setVariable", 38, 7, new String[] {"select", "useMethod"}, new String[] {"$step/messageVariable", "{$useMethodOnAccess}"});
  private static final TagInfo _td_c_get_38_88 = new TagInfo("c:get", 38, 88, new String[] {"select"}, new String[] {"$throwableName"});
  private static final TagInfo _td_c_if_40_6 = new TagInfo("c:if", 40, 6, new String[] {"test"}, new String[] {"$step/stackTraceVariable"});
  /**
   * Declares a StringWriter for the current throwable's stack trace. Its name goes to
   * stackTraceName and is read four times below: as the PrintWriter target, for flush, for
   * toString, and in the setVariable.
   */
  private static final TagInfo _td_sw_declareStepVariable_41_7 = new TagInfo("sw:declareStepVariable", 41, 7, new String[] {"name", "var"}, new String[] {"stackTrace", "stackTraceName"});
  private static final TagInfo _td_java_import_41_71 = new TagInfo("java:import", 41, 71, new String[] {}, new String[] {});
  private static final TagInfo _td_java_import_41_150 = new TagInfo("java:import", 41, 150, new String[] {}, new String[] {});
  /**
   * Declares the PrintWriter that wraps the StringWriter. Its name, kept in pwName, is the
   * printStackTrace argument and is flushed before the text is read.
   */
  private static final TagInfo _td_sw_declareStepVariable_42_7 = new TagInfo("sw:declareStepVariable", 42, 7, new String[] {"name", "var"}, new String[] {"pw", "pwName"});
  private static final TagInfo _td_java_import_42_55 = new TagInfo("java:import", 42, 55, new String[] {}, new String[] {});
  private static final TagInfo _td_java_import_42_133 = new TagInfo("java:import", 42, 133, new String[] {}, new String[] {});
  private static final TagInfo _td_c_get_42_180 = new TagInfo("c:get", 42, 180, new String[] {"select"}, new String[] {"$stackTraceName"});
  private static final TagInfo _td_c_get_43_7 = new TagInfo("c:get", 43, 7, new String[] {"select"}, new String[] {"$throwableName"});
  private static final TagInfo _td_c_get_43_57 = new TagInfo("c:get", 43, 57, new String[] {"select"}, new String[] {"$pwName"});
  private static final TagInfo _td_c_get_44_7 = new TagInfo("c:get", 44, 7, new String[] {"select"}, new String[] {"$pwName"});
  private static final TagInfo _td_c_get_45_7 = new TagInfo("c:get", 45, 7, new String[] {"select"}, new String[] {"$stackTraceName"});
  private static final TagInfo _td_sw_setVariable_46_7 = new TagInfo("sw:setVariable", 46, 7, new String[] {"select", "useMethod"}, new String[] {"$step/stackTraceVariable", "{$useMethodOnAccess}"});
  private static final TagInfo _td_c_get_46_91 = new TagInfo("c:get", 46, 91, new String[] {"select"}, new String[] {"$stackTraceName"});
  private static final TagInfo _td_c_choose_48_6 = new TagInfo("c:choose", 48, 6, new String[] {}, new String[] {});
  /**
   * When an exception entry has a branchTargetStep, that step is invoked. Otherwise the otherwise
   * branch writes a debug log naming the step and the exception type.
   */
  private static final TagInfo _td_c_when_49_7 = new TagInfo("c:when", 49, 7, new String[] {"test"}, new String[] {"$exception/branchTargetStep"});
  private static final TagInfo _td_sw_invokeStep_50_8 = new TagInfo("sw:invokeStep", 50, 8, new String[] {"select", "returnRequired"}, new String[] {"$exception/branchTargetStep", "true"});
  private static final TagInfo _td_c_otherwise_52_7 = new TagInfo("c:otherwise", 52, 7, new String[] {}, new String[] {});
  /**
   * Both pieces of the debug message come from sw:javaString and are written between the quotes of
   * a Java string literal: first the step's name attribute, then the exception's name attribute.
   */
  private static final TagInfo _td_sw_javaString_53_27 = new TagInfo("sw:javaString", 53, 27, new String[] {"select"}, new String[] {"$step/@name"});
  private static final TagInfo _td_sw_javaString_53_69 = new TagInfo("sw:javaString", 53, 69, new String[] {"select"}, new String[] {"$exception/exception/@name"});
  /**
   * Writes the assignment that marks the throwable as handled. It comes after the branch and log
   * choice, so a matching type counts as handled even when no branch target was given.
   */
  private static final TagInfo _td_c_get_56_6 = new TagInfo("c:get", 56, 6, new String[] {"select"}, new String[] {"$exceptionHandledName"});
  /**
   * Same test as the earlier ignoreCauseFlag check. The first emits the while header and this one
   * emits the getCause step and the closing brace, so the two tests must stay identical or the
   * emitted braces will not balance.
   */
  private static final TagInfo _td_c_if_61_3 = new TagInfo("c:if", 61, 3, new String[] {"test"}, new String[] {"string($step/@ignoreCauseFlag) = 'false'"});
  private static final TagInfo _td_c_get_62_4 = new TagInfo("c:get", 62, 4, new String[] {"select"}, new String[] {"$throwableName"});
  private static final TagInfo _td_c_get_62_40 = new TagInfo("c:get", 62, 40, new String[] {"select"}, new String[] {"$throwableName"});
  /**
   * Opens the fallback block, which runs only when no listed type matched. The test is written
   * even when there are no exceptions children; in that case the flag is always false here.
   */
  private static final TagInfo _td_c_get_66_8 = new TagInfo("c:get", 66, 8, new String[] {"select"}, new String[] {"$exceptionHandledName"});
  private static final TagInfo _td_c_choose_67_3 = new TagInfo("c:choose", 67, 3, new String[] {}, new String[] {});
  /**
   * With a defaultStep, the fallback captures details and invokes that step. Without one, the
   * otherwise branch rethrows the original throwable.
   */
  private static final TagInfo _td_c_when_68_4 = new TagInfo("c:when", 68, 4, new String[] {"test"}, new String[] {"$step/defaultStep"});
  private static final TagInfo _td_c_if_69_5 = new TagInfo("c:if", 69, 5, new String[] {"test"}, new String[] {"$step/exceptionNameVariable"});
  private static final TagInfo _td_sw_setVariable_71_6 = new TagInfo("sw:setVariable", 71, 6, new String[] {"select", "useMethod"}, new String[] {"$step/exceptionNameVariable", "{$useMethodOnAccess}"});
  /**
   * The default path reads caughtExceptionName, not throwableName. When the cause walk finds no
   * match it ends with throwable == null (for a chain A caused by B, the passes test A, then B,
   * then stop at null), so only the original reference is still valid here.
   */
  private static final TagInfo _td_c_get_71_93 = new TagInfo("c:get", 71, 93, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  private static final TagInfo _td_c_if_73_5 = new TagInfo("c:if", 73, 5, new String[] {"test"}, new String[] {"$step/messageVariable"});
  private static final TagInfo _td_sw_setVariable_75_6 = new TagInfo("sw:setVariable", 75, 6, new String[] {"select", "useMethod"}, new String[] {"$step/messageVariable", "{$useMethodOnAccess}"});
  private static final TagInfo _td_c_get_75_87 = new TagInfo("c:get", 75, 87, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  private static final TagInfo _td_c_if_77_5 = new TagInfo("c:if", 77, 5, new String[] {"test"}, new String[] {"$step/stackTraceVariable"});
  private static final TagInfo _td_sw_declareStepVariable_79_6 = new TagInfo("sw:declareStepVariable", 79, 6, new String[] {"name", "var"}, new String[] {"stackTrace", "stackTraceName"});
  private static final TagInfo _td_java_import_79_70 = new TagInfo("java:import", 79, 70, new String[] {}, new String[] {});
  private static final TagInfo _td_java_import_79_149 = new TagInfo("java:import", 79, 149, new String[] {}, new String[] {});
  private static final TagInfo _td_sw_declareStepVariable_80_6 = new TagInfo("sw:declareStepVariable", 80, 6, new String[] {"name", "var"}, new String[] {"pw", "pwName"});
  private static final TagInfo _td_java_import_80_54 = new TagInfo("java:import", 80, 54, new String[] {}, new String[] {});
  private static final TagInfo _td_java_import_80_132 = new TagInfo("java:import", 80, 132, new String[] {}, new String[] {});
  private static final TagInfo _td_c_get_80_179 = new TagInfo("c:get", 80, 179, new String[] {"select"}, new String[] {"$stackTraceName"});
  private static final TagInfo _td_c_get_81_6 = new TagInfo("c:get", 81, 6, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  private static final TagInfo _td_c_get_81_62 = new TagInfo("c:get", 81, 62, new String[] {"select"}, new String[] {"$pwName"});
  private static final TagInfo _td_c_get_82_6 = new TagInfo("c:get", 82, 6, new String[] {"select"}, new String[] {"$pwName"});
  private static final TagInfo _td_c_get_83_6 = new TagInfo("c:get", 83, 6, new String[] {"select"}, new String[] {"$stackTraceName"});
  private static final TagInfo _td_sw_setVariable_84_6 = new TagInfo("sw:setVariable", 84, 6, new String[] {"select", "useMethod"}, new String[] {"$step/stackTraceVariable", "{$useMethodOnAccess}"});
  private static final TagInfo _td_c_get_84_90 = new TagInfo("c:get", 84, 90, new String[] {"select"}, new String[] {"$stackTraceName"});
  /**
   * Invokes the default step after the optional captures, so any name, message or trace variables
   * are already set when it runs.
   */
  private static final TagInfo _td_sw_invokeStep_86_4 = new TagInfo("sw:invokeStep", 86, 4, new String[] {"select", "returnRequired"}, new String[] {"$step/defaultStep", "true"});
  private static final TagInfo _td_c_get_87_4 = new TagInfo("c:get", 87, 4, new String[] {"select"}, new String[] {"$exceptionHandledName"});
  private static final TagInfo _td_c_otherwise_89_4 = new TagInfo("c:otherwise", 89, 4, new String[] {}, new String[] {});
  /**
   * Step name placed in the debug message of the rethrow path. The same javaString render appears
   * again inside the wrapping Exception's message.
   */
  private static final TagInfo _td_sw_javaString_91_24 = new TagInfo("sw:javaString", 91, 24, new String[] {"select"}, new String[] {"$step/@name"});
  private static final TagInfo _td_c_get_92_9 = new TagInfo("c:get", 92, 9, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  /**
   * java:import of java.lang.Exception for the instanceof test that decides between rethrowing the
   * original as it is and wrapping it.
   */
  private static final TagInfo _td_java_import_92_60 = new TagInfo("java:import", 92, 60, new String[] {}, new String[] {});
  private static final TagInfo _td_c_get_93_23 = new TagInfo("c:get", 93, 23, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  private static final TagInfo _td_sw_javaString_95_27 = new TagInfo("sw:javaString", 95, 27, new String[] {"select"}, new String[] {"$step/@name"});
  private static final TagInfo _td_c_get_95_141 = new TagInfo("c:get", 95, 141, new String[] {"select"}, new String[] {"$caughtExceptionName"});
  /**
   * The post-catch step. It is guarded by !exceptionHandled, and every catch path either sets the
   * flag or throws, so the step runs only when the try block finished without throwing.
   */
  private static final TagInfo _td_c_if_100_2 = new TagInfo("c:if", 100, 2, new String[] {"test"}, new String[] {"$step/noExceptionStep"});
  private static final TagInfo _td_c_get_101_8 = new TagInfo("c:get", 101, 8, new String[] {"select"}, new String[] {"$exceptionHandledName"});
  private static final TagInfo _td_sw_invokeStep_102_4 = new TagInfo("sw:invokeStep", 102, 4, new String[] {"select", "returnRequired"}, new String[] {"$step/noExceptionStep", "true"});

  /**
   * Writes all output to out. The local out is swapped for nested content writers while a tag body
   * is captured and restored afterwards, and __out itself is not used again after the copy.
   */
  public void generate(final JET2Context context, JET2Writer __out) {
    JET2Writer out = __out;
    // Leading line break, written before any tag is evaluated.
    out.write(NL);
    // Top-level choose that sets emitStepFlag. Its parent is null because it is not nested in
    // another tag.
    RuntimeTagElement _jettag_c_choose_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_9_1);
    _jettag_c_choose_9_1.setRuntimeParent(null);
    _jettag_c_choose_9_1.setTagInfo(_td_c_choose_9_1);
    _jettag_c_choose_9_1.doStart(context, out);
    {
      // Saves the current writer because the loop below replaces out with a nested writer. The
      // saved value is put back after the loop, so text after the choose reaches the real output.
      final JET2Writer _jettag_c_choose_9_1_saved_out = out;
      // The choose body is captured in a nested writer and passed back through handleBodyContent.
      // okToProcessBody decides whether the body runs once, again, or not at all.
      while(_jettag_c_choose_9_1.okToProcessBody()){
        out = out.newNestedContentWriter();
        RuntimeTagElement _jettag_c_when_10_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_10_2);
        // The when gets the enclosing choose as its runtime parent. That link lets the choose know
        // a branch has already run, so the otherwise that follows is skipped when this test
        // passes.
        _jettag_c_when_10_2.setRuntimeParent(_jettag_c_choose_9_1);
        _jettag_c_when_10_2.setTagInfo(_td_c_when_10_2);
        _jettag_c_when_10_2.doStart(context, out);
        {
          final JET2Writer _jettag_c_when_10_2_saved_out = out;
          while(_jettag_c_when_10_2.okToProcessBody()){
            out = out.newNestedContentWriter();
            RuntimeTagElement _jettag_c_setVariable_11_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_11_3);
            _jettag_c_setVariable_11_3.setRuntimeParent(_jettag_c_when_10_2);
            _jettag_c_setVariable_11_3.setTagInfo(_td_c_setVariable_11_3);
            // setVariable has no body, so doEnd follows doStart directly. The variable is set as
            // soon as doStart evaluates the select.
            _jettag_c_setVariable_11_3.doStart(context, out);
            _jettag_c_setVariable_11_3.doEnd();
            _jettag_c_when_10_2.handleBodyContent(out);
          }
          // Restores the writer that was active before the when body. Without this, the otherwise
          // tag below would start on the last nested writer instead of the choose's writer.
          out = _jettag_c_when_10_2_saved_out;
        }
        _jettag_c_when_10_2.doEnd();
        RuntimeTagElement _jettag_c_otherwise_13_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_13_2);
        // The otherwise also has the choose as its parent. It runs only when the earlier when did
        // not, which keeps the two setVariable calls mutually exclusive.
        _jettag_c_otherwise_13_2.setRuntimeParent(_jettag_c_choose_9_1);
        _jettag_c_otherwise_13_2.setTagInfo(_td_c_otherwise_13_2);
        _jettag_c_otherwise_13_2.doStart(context, out);
        {
          final JET2Writer _jettag_c_otherwise_13_2_saved_out = out;
          while(_jettag_c_otherwise_13_2.okToProcessBody()){
            out = out.newNestedContentWriter();
            RuntimeTagElement _jettag_c_setVariable_14_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_14_3);
            _jettag_c_setVariable_14_3.setRuntimeParent(_jettag_c_otherwise_13_2);
            _jettag_c_setVariable_14_3.setTagInfo(_td_c_setVariable_14_3);
            _jettag_c_setVariable_14_3.doStart(context, out);
            _jettag_c_setVariable_14_3.doEnd();
            _jettag_c_otherwise_13_2.handleBodyContent(out);
          }
          out = _jettag_c_otherwise_13_2_saved_out;
        }
        _jettag_c_otherwise_13_2.doEnd();
        _jettag_c_choose_9_1.handleBodyContent(out);
      }
      // Puts back the top-level writer. Every later write in generate depends on out pointing here
      // again.
      out = _jettag_c_choose_9_1_saved_out;
    }
    _jettag_c_choose_9_1.doEnd();
    // A c:if writes its body straight to out with no nested writer, so the warning text below goes
    // directly into the output when the test passes.
    RuntimeTagElement _jettag_c_if_17_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_17_1);
    _jettag_c_if_17_1.setRuntimeParent(null);
    _jettag_c_if_17_1.setTagInfo(_td_c_if_17_1);
    _jettag_c_if_17_1.doStart(context, out);
    while(_jettag_c_if_17_1.okToProcessBody()){
        // Emits a warn call on getLogger(), in the output's class, for steps that have no start
        // step.
        out.write("\tgetLogger().warn(\"No start step specified.\");");
      out.write(NL);
      RuntimeTagElement _jettag_c_setVariable_19_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_19_2);
      _jettag_c_setVariable_19_2.setRuntimeParent(_jettag_c_if_17_1);
      _jettag_c_setVariable_19_2.setTagInfo(_td_c_setVariable_19_2);
      // Sets emitStepFlag to false() again inside the warning branch, keeping it a boolean for the
      // test that follows.
      _jettag_c_setVariable_19_2.doStart(context, out);
      _jettag_c_setVariable_19_2.doEnd();
      _jettag_c_if_17_1.handleBodyContent(out);
    }
    _jettag_c_if_17_1.doEnd();
    RuntimeTagElement _jettag_c_if_21_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_21_1);
    _jettag_c_if_21_1.setRuntimeParent(null);
    _jettag_c_if_21_1.setTagInfo(_td_c_if_21_1);
    // Main body test. Like the warning if, it writes straight to out, and the while holds the rest
    // of generate up to the final doEnd.
    _jettag_c_if_21_1.doStart(context, out);
    while(_jettag_c_if_21_1.okToProcessBody()){
        // A tab for emitted indentation, then the handler flag's declaration.
        out.write("\t");
      RuntimeTagElement _jettag_sw_declareStepVariable_22_2 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_22_2);
      _jettag_sw_declareStepVariable_22_2.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_sw_declareStepVariable_22_2.setTagInfo(_td_sw_declareStepVariable_22_2);
      _jettag_sw_declareStepVariable_22_2.doStart(context, out);
      {
        final JET2Writer _jettag_sw_declareStepVariable_22_2_saved_out = out;
        // The body "boolean" becomes the type of the declared variable. The tag writes the type
        // and its chosen name, then " = false;" completes the statement.
        while(_jettag_sw_declareStepVariable_22_2.okToProcessBody()){
          out = out.newNestedContentWriter();
          out.write("boolean");
          _jettag_sw_declareStepVariable_22_2.handleBodyContent(out);
        }
        out = _jettag_sw_declareStepVariable_22_2_saved_out;
      }
      _jettag_sw_declareStepVariable_22_2.doEnd();
      // Starts the flag at false so it stays false unless a catch branch sets it. The fallback and
      // noExceptionStep tests both depend on that starting value.
      out.write(" = false;");
      out.write(NL);
        // Opens the emitted try block around the start step call.
        out.write("\ttry{");
      out.write(NL);
      // The start step call gets the main if as its parent, so it is written only when a start
      // step exists.
      RuntimeTagElement _jettag_sw_invokeStep_24_3 = context.getTagFactory().createRuntimeTag(_jetns_sw, "invokeStep", "sw:invokeStep", _td_sw_invokeStep_24_3);
      _jettag_sw_invokeStep_24_3.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_sw_invokeStep_24_3.setTagInfo(_td_sw_invokeStep_24_3);
      _jettag_sw_invokeStep_24_3.doStart(context, out);
      _jettag_sw_invokeStep_24_3.doEnd();
      // Closes the try block. The catch clause follows at once.
      out.write("\t}");
      out.write(NL);
        // Starts the catch clause. The parameter type written below is Throwable, so Errors are
        // caught as well as Exceptions.
        out.write("\tcatch(");
      RuntimeTagElement _jettag_sw_declareStepVariable_26_8 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_26_8);
      _jettag_sw_declareStepVariable_26_8.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_sw_declareStepVariable_26_8.setTagInfo(_td_sw_declareStepVariable_26_8);
      _jettag_sw_declareStepVariable_26_8.doStart(context, out);
      {
        final JET2Writer _jettag_sw_declareStepVariable_26_8_saved_out = out;
        while(_jettag_sw_declareStepVariable_26_8.okToProcessBody()){
          out = out.newNestedContentWriter();
          // Type text for the catch parameter, captured as the declaration tag's body.
          out.write("Throwable");
          _jettag_sw_declareStepVariable_26_8.handleBodyContent(out);
        }
        out = _jettag_sw_declareStepVariable_26_8_saved_out;
      }
      _jettag_sw_declareStepVariable_26_8.doEnd();
      // Closes the catch parameter list and opens the catch body.
      out.write("){");
      out.write(NL);
        // Declares the working throwable at two tabs of emitted indentation.
        out.write("\t\t");
      RuntimeTagElement _jettag_sw_declareStepVariable_27_3 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_27_3);
      _jettag_sw_declareStepVariable_27_3.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_sw_declareStepVariable_27_3.setTagInfo(_td_sw_declareStepVariable_27_3);
      _jettag_sw_declareStepVariable_27_3.doStart(context, out);
      {
        final JET2Writer _jettag_sw_declareStepVariable_27_3_saved_out = out;
        while(_jettag_sw_declareStepVariable_27_3.okToProcessBody()){
          out = out.newNestedContentWriter();
          out.write("Throwable");
          _jettag_sw_declareStepVariable_27_3.handleBodyContent(out);
        }
        out = _jettag_sw_declareStepVariable_27_3_saved_out;
      }
      _jettag_sw_declareStepVariable_27_3.doEnd();
      // Writes the initialiser. The c:get that follows writes the catch parameter's identifier, so
      // the working copy starts as the original throwable.
      out.write(" = ");
      RuntimeTagElement _jettag_c_get_27_102 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_27_102);
      _jettag_c_get_27_102.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_c_get_27_102.setTagInfo(_td_c_get_27_102);
      _jettag_c_get_27_102.doStart(context, out);
      _jettag_c_get_27_102.doEnd();
      out.write(";");
      out.write(NL);
        // Per-type matching is written only when exceptions children exist. Its parent is the main
        // if, keeping it inside the catch body.
        RuntimeTagElement _jettag_c_if_28_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_28_3);
      _jettag_c_if_28_3.setRuntimeParent(_jettag_c_if_21_1);
      _jettag_c_if_28_3.setTagInfo(_td_c_if_28_3);
      _jettag_c_if_28_3.doStart(context, out);
      while(_jettag_c_if_28_3.okToProcessBody()){
          // Cause walk header, emitted only for the string 'false'. It must stay paired with the
          // later if that writes the loop's closing brace.
          RuntimeTagElement _jettag_c_if_29_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_29_3);
        _jettag_c_if_29_3.setRuntimeParent(_jettag_c_if_28_3);
        _jettag_c_if_29_3.setTagInfo(_td_c_if_29_3);
        _jettag_c_if_29_3.doStart(context, out);
        while(_jettag_c_if_29_3.okToProcessBody()){
            // Emits while (throwable != null) {. The loop ends when getCause() returns null at the
            // end of the chain.
            out.write("\t\twhile (");
          RuntimeTagElement _jettag_c_get_30_10 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_30_10);
          _jettag_c_get_30_10.setRuntimeParent(_jettag_c_if_29_3);
          _jettag_c_get_30_10.setTagInfo(_td_c_get_30_10);
          _jettag_c_get_30_10.doStart(context, out);
          _jettag_c_get_30_10.doEnd();
          out.write(" != null) {");
          out.write(NL);
          _jettag_c_if_29_3.handleBodyContent(out);
        }
        _jettag_c_if_29_3.doEnd();
        // One pass per exceptions child. The iterate tag binds $exception on each pass, and that
        // binding is what the javaType, branchTargetStep and name selects read.
        RuntimeTagElement _jettag_c_iterate_32_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_32_4);
        _jettag_c_iterate_32_4.setRuntimeParent(_jettag_c_if_28_3);
        _jettag_c_iterate_32_4.setTagInfo(_td_c_iterate_32_4);
        _jettag_c_iterate_32_4.doStart(context, out);
        while(_jettag_c_iterate_32_4.okToProcessBody()){
            // Opens one emitted type check per listed exception.
            out.write("\t\t\t\tif (");
          RuntimeTagElement _jettag_java_import_33_9 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_33_9);
          _jettag_java_import_33_9.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_java_import_33_9.setTagInfo(_td_java_import_33_9);
          // java:import takes the rendered type as its body. The emitted reference must be a type
          // name, because .class follows directly.
          _jettag_java_import_33_9.doStart(context, out);
          {
            final JET2Writer _jettag_java_import_33_9_saved_out = out;
            while(_jettag_java_import_33_9.okToProcessBody()){
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_sw_javaType_33_22 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_33_22);
              _jettag_sw_javaType_33_22.setRuntimeParent(_jettag_java_import_33_9);
              _jettag_sw_javaType_33_22.setTagInfo(_td_sw_javaType_33_22);
              _jettag_sw_javaType_33_22.doStart(context, out);
              _jettag_sw_javaType_33_22.doEnd();
              _jettag_java_import_33_9.handleBodyContent(out);
            }
            out = _jettag_java_import_33_9_saved_out;
          }
          _jettag_java_import_33_9.doEnd();
          // isAssignableFrom on the runtime class is true for the listed type and its subclasses.
          // For example, a listed java.io.IOException matches a thrown FileNotFoundException, but
          // a listed FileNotFoundException does not match a plain IOException.
          out.write(".class.isAssignableFrom(");
          RuntimeTagElement _jettag_c_get_33_120 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_33_120);
          _jettag_c_get_33_120.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_get_33_120.setTagInfo(_td_c_get_33_120);
          _jettag_c_get_33_120.doStart(context, out);
          _jettag_c_get_33_120.doEnd();
          // Calls getClass() on the working throwable. The loop condition has already excluded
          // null, so this is only reached with a live reference.
          out.write(".getClass())){");
          out.write(NL);
            // Optional capture of the class name, written only when the step has an
            // exceptionNameVariable.
            RuntimeTagElement _jettag_c_if_34_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_34_6);
          _jettag_c_if_34_6.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_if_34_6.setTagInfo(_td_c_if_34_6);
          _jettag_c_if_34_6.doStart(context, out);
          while(_jettag_c_if_34_6.okToProcessBody()){
              // Assignment through sw:setVariable. The tag's body, captured in a nested writer, is
              // the value expression.
              out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_sw_setVariable_35_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_35_7);
            _jettag_sw_setVariable_35_7.setRuntimeParent(_jettag_c_if_34_6);
            _jettag_sw_setVariable_35_7.setTagInfo(_td_sw_setVariable_35_7);
            _jettag_sw_setVariable_35_7.doStart(context, out);
            {
              final JET2Writer _jettag_sw_setVariable_35_7_saved_out = out;
              while(_jettag_sw_setVariable_35_7.okToProcessBody()){
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_c_get_35_93 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_93);
                _jettag_c_get_35_93.setRuntimeParent(_jettag_sw_setVariable_35_7);
                _jettag_c_get_35_93.setTagInfo(_td_c_get_35_93);
                _jettag_c_get_35_93.doStart(context, out);
                _jettag_c_get_35_93.doEnd();
                // Records the class of the throwable that matched, which may be a cause. If a
                // RuntimeException wraps a listed SQLException, the recorded name is the
                // SQLException's class.
                out.write(".getClass().getName()");
                _jettag_sw_setVariable_35_7.handleBodyContent(out);
              }
              out = _jettag_sw_setVariable_35_7_saved_out;
            }
            _jettag_sw_setVariable_35_7.doEnd();
            out.write(";");
            out.write(NL);
            _jettag_c_if_34_6.handleBodyContent(out);
          }
          _jettag_c_if_34_6.doEnd();
          RuntimeTagElement _jettag_c_if_37_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_37_6);
          _jettag_c_if_37_6.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_if_37_6.setTagInfo(_td_c_if_37_6);
          _jettag_c_if_37_6.doStart(context, out);
          // Optional capture of the message, written only when messageVariable is present.
          while(_jettag_c_if_37_6.okToProcessBody()){
              out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_sw_setVariable_38_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_38_7);
            _jettag_sw_setVariable_38_7.setRuntimeParent(_jettag_c_if_37_6);
            _jettag_sw_setVariable_38_7.setTagInfo(_td_sw_setVariable_38_7);
            _jettag_sw_setVariable_38_7.doStart(context, out);
            {
              final JET2Writer _jettag_sw_setVariable_38_7_saved_out = out;
              while(_jettag_sw_setVariable_38_7.okToProcessBody()){
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_c_get_38_88 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_38_88);
                _jettag_c_get_38_88.setRuntimeParent(_jettag_sw_setVariable_38_7);
                _jettag_c_get_38_88.setTagInfo(_td_c_get_38_88);
                _jettag_c_get_38_88.doStart(context, out);
                _jettag_c_get_38_88.doEnd();
                // getMessage() may return null, and the emitted code stores whatever it returns
                // without a check.
                out.write(".getMessage()");
                _jettag_sw_setVariable_38_7.handleBodyContent(out);
              }
              out = _jettag_sw_setVariable_38_7_saved_out;
            }
            _jettag_sw_setVariable_38_7.doEnd();
            out.write(";");
            out.write(NL);
            _jettag_c_if_37_6.handleBodyContent(out);
          }
          _jettag_c_if_37_6.doEnd();
          RuntimeTagElement _jettag_c_if_40_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_40_6);
          _jettag_c_if_40_6.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_if_40_6.setTagInfo(_td_c_if_40_6);
          _jettag_c_if_40_6.doStart(context, out);
          // Optional stack trace capture. The writers are declared inside the if block, so each
          // listed type gets its own scope and repeating the names does not clash.
          while(_jettag_c_if_40_6.okToProcessBody()){
              out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_sw_declareStepVariable_41_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_41_7);
            _jettag_sw_declareStepVariable_41_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_sw_declareStepVariable_41_7.setTagInfo(_td_sw_declareStepVariable_41_7);
            _jettag_sw_declareStepVariable_41_7.doStart(context, out);
            {
              final JET2Writer _jettag_sw_declareStepVariable_41_7_saved_out = out;
              while(_jettag_sw_declareStepVariable_41_7.okToProcessBody()){
                out = out.newNestedContentWriter();
                // java:import inside the declaration body gives the StringWriter type its import.
                RuntimeTagElement _jettag_java_import_41_71 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_41_71);
                _jettag_java_import_41_71.setRuntimeParent(_jettag_sw_declareStepVariable_41_7);
                _jettag_java_import_41_71.setTagInfo(_td_java_import_41_71);
                _jettag_java_import_41_71.doStart(context, out);
                {
                  final JET2Writer _jettag_java_import_41_71_saved_out = out;
                  while(_jettag_java_import_41_71.okToProcessBody()){
                    out = out.newNestedContentWriter();
                    out.write("java.io.StringWriter");
                    _jettag_java_import_41_71.handleBodyContent(out);
                  }
                  out = _jettag_java_import_41_71_saved_out;
                }
                _jettag_java_import_41_71.doEnd();
                _jettag_sw_declareStepVariable_41_7.handleBodyContent(out);
              }
              out = _jettag_sw_declareStepVariable_41_7_saved_out;
            }
            _jettag_sw_declareStepVariable_41_7.doEnd();
            // Starts the constructor call for the StringWriter.
            out.write(" = new ");
            RuntimeTagElement _jettag_java_import_41_150 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_41_150);
            _jettag_java_import_41_150.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_java_import_41_150.setTagInfo(_td_java_import_41_150);
            _jettag_java_import_41_150.doStart(context, out);
            {
              final JET2Writer _jettag_java_import_41_150_saved_out = out;
              while(_jettag_java_import_41_150.okToProcessBody()){
                out = out.newNestedContentWriter();
                out.write("java.io.StringWriter");
                _jettag_java_import_41_150.handleBodyContent(out);
              }
              out = _jettag_java_import_41_150_saved_out;
            }
            _jettag_java_import_41_150.doEnd();
            out.write("();");
            out.write(NL);
              out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_sw_declareStepVariable_42_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_42_7);
            _jettag_sw_declareStepVariable_42_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_sw_declareStepVariable_42_7.setTagInfo(_td_sw_declareStepVariable_42_7);
            _jettag_sw_declareStepVariable_42_7.doStart(context, out);
            {
              final JET2Writer _jettag_sw_declareStepVariable_42_7_saved_out = out;
              while(_jettag_sw_declareStepVariable_42_7.okToProcessBody()){
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_java_import_42_55 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_42_55);
                _jettag_java_import_42_55.setRuntimeParent(_jettag_sw_declareStepVariable_42_7);
                _jettag_java_import_42_55.setTagInfo(_td_java_import_42_55);
                _jettag_java_import_42_55.doStart(context, out);
                {
                  final JET2Writer _jettag_java_import_42_55_saved_out = out;
                  while(_jettag_java_import_42_55.okToProcessBody()){
                    out = out.newNestedContentWriter();
                    out.write("java.io.PrintWriter");
                    _jettag_java_import_42_55.handleBodyContent(out);
                  }
                  out = _jettag_java_import_42_55_saved_out;
                }
                _jettag_java_import_42_55.doEnd();
                _jettag_sw_declareStepVariable_42_7.handleBodyContent(out);
              }
              out = _jettag_sw_declareStepVariable_42_7_saved_out;
            }
            _jettag_sw_declareStepVariable_42_7.doEnd();
            out.write(" = new ");
            RuntimeTagElement _jettag_java_import_42_133 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_42_133);
            _jettag_java_import_42_133.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_java_import_42_133.setTagInfo(_td_java_import_42_133);
            _jettag_java_import_42_133.doStart(context, out);
            {
              final JET2Writer _jettag_java_import_42_133_saved_out = out;
              while(_jettag_java_import_42_133.okToProcessBody()){
                out = out.newNestedContentWriter();
                out.write("java.io.PrintWriter");
                _jettag_java_import_42_133.handleBodyContent(out);
              }
              out = _jettag_java_import_42_133_saved_out;
            }
            _jettag_java_import_42_133.doEnd();
            // Writes the PrintWriter constructor over the StringWriter with autoflush true.
            out.write("(");
            RuntimeTagElement _jettag_c_get_42_180 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_42_180);
            _jettag_c_get_42_180.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_c_get_42_180.setTagInfo(_td_c_get_42_180);
            _jettag_c_get_42_180.doStart(context, out);
            _jettag_c_get_42_180.doEnd();
            out.write(", true);");
            out.write(NL);
            out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_c_get_43_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_43_7);
            _jettag_c_get_43_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_c_get_43_7.setTagInfo(_td_c_get_43_7);
            _jettag_c_get_43_7.doStart(context, out);
            _jettag_c_get_43_7.doEnd();
            // printStackTrace into the PrintWriter writes the whole trace, including its cause
            // chain, into the StringWriter.
            out.write(".printStackTrace(");
            RuntimeTagElement _jettag_c_get_43_57 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_43_57);
            _jettag_c_get_43_57.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_c_get_43_57.setTagInfo(_td_c_get_43_57);
            _jettag_c_get_43_57.doStart(context, out);
            _jettag_c_get_43_57.doEnd();
            out.write(");");
            out.write(NL);
              out.write("\t\t\t\t\t\t");
            // Flushes the PrintWriter so its buffered text reaches the StringWriter before
            // toString is called.
            RuntimeTagElement _jettag_c_get_44_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_44_7);
            _jettag_c_get_44_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_c_get_44_7.setTagInfo(_td_c_get_44_7);
            _jettag_c_get_44_7.doStart(context, out);
            _jettag_c_get_44_7.doEnd();
            out.write(".flush();");
            out.write(NL);
              out.write("\t\t\t\t\t\t");
            // Also flushes the StringWriter before the text is read.
            RuntimeTagElement _jettag_c_get_45_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_45_7);
            _jettag_c_get_45_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_c_get_45_7.setTagInfo(_td_c_get_45_7);
            _jettag_c_get_45_7.doStart(context, out);
            _jettag_c_get_45_7.doEnd();
            out.write(".flush();");
            out.write(NL);
              out.write("\t\t\t\t\t\t");
            RuntimeTagElement _jettag_sw_setVariable_46_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_46_7);
            _jettag_sw_setVariable_46_7.setRuntimeParent(_jettag_c_if_40_6);
            _jettag_sw_setVariable_46_7.setTagInfo(_td_sw_setVariable_46_7);
            _jettag_sw_setVariable_46_7.doStart(context, out);
            {
              final JET2Writer _jettag_sw_setVariable_46_7_saved_out = out;
              while(_jettag_sw_setVariable_46_7.okToProcessBody()){
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_c_get_46_91 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_46_91);
                _jettag_c_get_46_91.setRuntimeParent(_jettag_sw_setVariable_46_7);
                _jettag_c_get_46_91.setTagInfo(_td_c_get_46_91);
                _jettag_c_get_46_91.doStart(context, out);
                _jettag_c_get_46_91.doEnd();
                // toString on the StringWriter yields the complete trace text, which becomes the
                // value assigned to stackTraceVariable.
                out.write(".toString()");
                _jettag_sw_setVariable_46_7.handleBodyContent(out);
              }
              out = _jettag_sw_setVariable_46_7_saved_out;
            }
            _jettag_sw_setVariable_46_7.doEnd();
            out.write(";");
            out.write(NL);
            _jettag_c_if_40_6.handleBodyContent(out);
          }
          _jettag_c_if_40_6.doEnd();
          // Chooses the action for this type: invoke its branch target, or log that none is
          // configured.
          RuntimeTagElement _jettag_c_choose_48_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_48_6);
          _jettag_c_choose_48_6.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_choose_48_6.setTagInfo(_td_c_choose_48_6);
          _jettag_c_choose_48_6.doStart(context, out);
          {
            final JET2Writer _jettag_c_choose_48_6_saved_out = out;
            while(_jettag_c_choose_48_6.okToProcessBody()){
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_c_when_49_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_49_7);
              _jettag_c_when_49_7.setRuntimeParent(_jettag_c_choose_48_6);
              _jettag_c_when_49_7.setTagInfo(_td_c_when_49_7);
              _jettag_c_when_49_7.doStart(context, out);
              {
                final JET2Writer _jettag_c_when_49_7_saved_out = out;
                while(_jettag_c_when_49_7.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  // The branch step call is placed inside the matching if block, after any
                  // captured variables are set.
                  RuntimeTagElement _jettag_sw_invokeStep_50_8 = context.getTagFactory().createRuntimeTag(_jetns_sw, "invokeStep", "sw:invokeStep", _td_sw_invokeStep_50_8);
                  _jettag_sw_invokeStep_50_8.setRuntimeParent(_jettag_c_when_49_7);
                  _jettag_sw_invokeStep_50_8.setTagInfo(_td_sw_invokeStep_50_8);
                  _jettag_sw_invokeStep_50_8.doStart(context, out);
                  _jettag_sw_invokeStep_50_8.doEnd();
                  _jettag_c_when_49_7.handleBodyContent(out);
                }
                out = _jettag_c_when_49_7_saved_out;
              }
              _jettag_c_when_49_7.doEnd();
              RuntimeTagElement _jettag_c_otherwise_52_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_52_7);
              _jettag_c_otherwise_52_7.setRuntimeParent(_jettag_c_choose_48_6);
              _jettag_c_otherwise_52_7.setTagInfo(_td_c_otherwise_52_7);
              _jettag_c_otherwise_52_7.doStart(context, out);
              {
                final JET2Writer _jettag_c_otherwise_52_7_saved_out = out;
                while(_jettag_c_otherwise_52_7.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  // Emits a debug call instead of a branch. The handled flag is still set after
                  // it, so a listed type without a target is logged and absorbed, not rethrown.
                  out.write("\t\t\t\t\t\t\tgetLogger().debug(\"");
                  RuntimeTagElement _jettag_sw_javaString_53_27 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaString", "sw:javaString", _td_sw_javaString_53_27);
                  _jettag_sw_javaString_53_27.setRuntimeParent(_jettag_c_otherwise_52_7);
                  _jettag_sw_javaString_53_27.setTagInfo(_td_sw_javaString_53_27);
                  _jettag_sw_javaString_53_27.doStart(context, out);
                  _jettag_sw_javaString_53_27.doEnd();
                  out.write(" - [");
                  RuntimeTagElement _jettag_sw_javaString_53_69 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaString", "sw:javaString", _td_sw_javaString_53_69);
                  _jettag_sw_javaString_53_69.setRuntimeParent(_jettag_c_otherwise_52_7);
                  _jettag_sw_javaString_53_69.setTagInfo(_td_sw_javaString_53_69);
                  _jettag_sw_javaString_53_69.doStart(context, out);
                  _jettag_sw_javaString_53_69.doEnd();
                  out.write("] path not specified.\");");
                  out.write(NL);
                  _jettag_c_otherwise_52_7.handleBodyContent(out);
                }
                out = _jettag_c_otherwise_52_7_saved_out;
              }
              _jettag_c_otherwise_52_7.doEnd();
              _jettag_c_choose_48_6.handleBodyContent(out);
            }
            out = _jettag_c_choose_48_6_saved_out;
          }
          _jettag_c_choose_48_6.doEnd();
            // Emits the assignment that marks the throwable as handled, at five tabs of
            // indentation.
            out.write("\t\t\t\t\t");
          RuntimeTagElement _jettag_c_get_56_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_56_6);
          _jettag_c_get_56_6.setRuntimeParent(_jettag_c_iterate_32_4);
          _jettag_c_get_56_6.setTagInfo(_td_c_get_56_6);
          _jettag_c_get_56_6.doStart(context, out);
          _jettag_c_get_56_6.doEnd();
          out.write(" = true;\t\t\t\t\t\t\t");
          out.write(NL);
            // When the cause walk is emitted, this break leaves the while loop. After the first
            // match, no later entry or deeper cause is tested.
            out.write("\t\t\t\t\tbreak;");
          out.write(NL);
            out.write("\t\t\t\t}");
          out.write(NL);
          _jettag_c_iterate_32_4.handleBodyContent(out);
        }
        _jettag_c_iterate_32_4.doEnd();
        // Blank line between the last type check and the cause step.
        out.write(NL);
          RuntimeTagElement _jettag_c_if_61_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_61_3);
        _jettag_c_if_61_3.setRuntimeParent(_jettag_c_if_28_3);
        _jettag_c_if_61_3.setTagInfo(_td_c_if_61_3);
        _jettag_c_if_61_3.doStart(context, out);
        while(_jettag_c_if_61_3.okToProcessBody()){
            // Emits throwable = throwable.getCause(). Each pass moves one level down the chain, so
            // a chain of n throwables takes at most n passes before null ends the loop.
            out.write("\t\t\t");
          RuntimeTagElement _jettag_c_get_62_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_62_4);
          _jettag_c_get_62_4.setRuntimeParent(_jettag_c_if_61_3);
          _jettag_c_get_62_4.setTagInfo(_td_c_get_62_4);
          _jettag_c_get_62_4.doStart(context, out);
          _jettag_c_get_62_4.doEnd();
          out.write(" = ");
          RuntimeTagElement _jettag_c_get_62_40 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_62_40);
          _jettag_c_get_62_40.setRuntimeParent(_jettag_c_if_61_3);
          _jettag_c_get_62_40.setTagInfo(_td_c_get_62_40);
          _jettag_c_get_62_40.doStart(context, out);
          _jettag_c_get_62_40.doEnd();
          out.write(".getCause();");
          out.write(NL);
          // Closes the while loop. It is written by the same conditional as the getCause step.
          out.write("\t\t}");
          out.write(NL);
          _jettag_c_if_61_3.handleBodyContent(out);
        }
        _jettag_c_if_61_3.doEnd();
      _jettag_c_if_28_3.handleBodyContent(out);
    }
    _jettag_c_if_28_3.doEnd();
      // Fallback test, emitted whenever a start step exists. It reads the flag that the matching
      // blocks may have set.
      out.write("\t\tif (!");
    RuntimeTagElement _jettag_c_get_66_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_66_8);
    _jettag_c_get_66_8.setRuntimeParent(_jettag_c_if_21_1);
    _jettag_c_get_66_8.setTagInfo(_td_c_get_66_8);
    _jettag_c_get_66_8.doStart(context, out);
    _jettag_c_get_66_8.doEnd();
    out.write("){");
    out.write(NL);
      // Handling for throwables that no listed type matched.
      RuntimeTagElement _jettag_c_choose_67_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_67_3);
    _jettag_c_choose_67_3.setRuntimeParent(_jettag_c_if_21_1);
    _jettag_c_choose_67_3.setTagInfo(_td_c_choose_67_3);
    _jettag_c_choose_67_3.doStart(context, out);
    {
      final JET2Writer _jettag_c_choose_67_3_saved_out = out;
      while(_jettag_c_choose_67_3.okToProcessBody()){
        out = out.newNestedContentWriter();
        RuntimeTagElement _jettag_c_when_68_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_68_4);
        _jettag_c_when_68_4.setRuntimeParent(_jettag_c_choose_67_3);
        _jettag_c_when_68_4.setTagInfo(_td_c_when_68_4);
        // Runs only when the step has a defaultStep; the otherwise further down handles the case
        // where it does not.
        _jettag_c_when_68_4.doStart(context, out);
        {
          final JET2Writer _jettag_c_when_68_4_saved_out = out;
          while(_jettag_c_when_68_4.okToProcessBody()){
            out = out.newNestedContentWriter();
            RuntimeTagElement _jettag_c_if_69_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_69_5);
            _jettag_c_if_69_5.setRuntimeParent(_jettag_c_when_68_4);
            _jettag_c_if_69_5.setTagInfo(_td_c_if_69_5);
            _jettag_c_if_69_5.doStart(context, out);
            while(_jettag_c_if_69_5.okToProcessBody()){
                // Emits a Java comment line ahead of the name capture.
                out.write("\t\t\t\t\t// store the exception name");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_sw_setVariable_71_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_71_6);
              _jettag_sw_setVariable_71_6.setRuntimeParent(_jettag_c_if_69_5);
              _jettag_sw_setVariable_71_6.setTagInfo(_td_sw_setVariable_71_6);
              _jettag_sw_setVariable_71_6.doStart(context, out);
              {
                final JET2Writer _jettag_sw_setVariable_71_6_saved_out = out;
                while(_jettag_sw_setVariable_71_6.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_c_get_71_93 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_71_93);
                  _jettag_c_get_71_93.setRuntimeParent(_jettag_sw_setVariable_71_6);
                  _jettag_c_get_71_93.setTagInfo(_td_c_get_71_93);
                  _jettag_c_get_71_93.doStart(context, out);
                  _jettag_c_get_71_93.doEnd();
                  // Class name of the original catch parameter, because the working throwable may
                  // be null by now.
                  out.write(".getClass().getName()");
                  _jettag_sw_setVariable_71_6.handleBodyContent(out);
                }
                out = _jettag_sw_setVariable_71_6_saved_out;
              }
              _jettag_sw_setVariable_71_6.doEnd();
              out.write(";");
              out.write(NL);
              _jettag_c_if_69_5.handleBodyContent(out);
            }
            _jettag_c_if_69_5.doEnd();
            RuntimeTagElement _jettag_c_if_73_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_73_5);
            _jettag_c_if_73_5.setRuntimeParent(_jettag_c_when_68_4);
            _jettag_c_if_73_5.setTagInfo(_td_c_if_73_5);
            _jettag_c_if_73_5.doStart(context, out);
            while(_jettag_c_if_73_5.okToProcessBody()){
                // Emits a comment ahead of the message capture.
                out.write("\t\t\t\t\t// store the exception message");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_sw_setVariable_75_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_75_6);
              _jettag_sw_setVariable_75_6.setRuntimeParent(_jettag_c_if_73_5);
              _jettag_sw_setVariable_75_6.setTagInfo(_td_sw_setVariable_75_6);
              _jettag_sw_setVariable_75_6.doStart(context, out);
              {
                final JET2Writer _jettag_sw_setVariable_75_6_saved_out = out;
                while(_jettag_sw_setVariable_75_6.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_c_get_75_87 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_75_87);
                  _jettag_c_get_75_87.setRuntimeParent(_jettag_sw_setVariable_75_6);
                  _jettag_c_get_75_87.setTagInfo(_td_c_get_75_87);
                  _jettag_c_get_75_87.doStart(context, out);
                  _jettag_c_get_75_87.doEnd();
                  // Message of the original throwable, which may be null.
                  out.write(".getMessage()");
                  _jettag_sw_setVariable_75_6.handleBodyContent(out);
                }
                out = _jettag_sw_setVariable_75_6_saved_out;
              }
              _jettag_sw_setVariable_75_6.doEnd();
              out.write(";");
              out.write(NL);
              _jettag_c_if_73_5.handleBodyContent(out);
            }
            _jettag_c_if_73_5.doEnd();
            RuntimeTagElement _jettag_c_if_77_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_77_5);
            _jettag_c_if_77_5.setRuntimeParent(_jettag_c_when_68_4);
            _jettag_c_if_77_5.setTagInfo(_td_c_if_77_5);
            _jettag_c_if_77_5.doStart(context, out);
            while(_jettag_c_if_77_5.okToProcessBody()){
                // Emits a comment ahead of the stack trace capture.
                out.write("\t\t\t\t\t// store the stack trace");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_sw_declareStepVariable_79_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_79_6);
              _jettag_sw_declareStepVariable_79_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_sw_declareStepVariable_79_6.setTagInfo(_td_sw_declareStepVariable_79_6);
              _jettag_sw_declareStepVariable_79_6.doStart(context, out);
              {
                final JET2Writer _jettag_sw_declareStepVariable_79_6_saved_out = out;
                while(_jettag_sw_declareStepVariable_79_6.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_java_import_79_70 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_79_70);
                  _jettag_java_import_79_70.setRuntimeParent(_jettag_sw_declareStepVariable_79_6);
                  _jettag_java_import_79_70.setTagInfo(_td_java_import_79_70);
                  _jettag_java_import_79_70.doStart(context, out);
                  {
                    final JET2Writer _jettag_java_import_79_70_saved_out = out;
                    while(_jettag_java_import_79_70.okToProcessBody()){
                      out = out.newNestedContentWriter();
                      out.write("java.io.StringWriter");
                      _jettag_java_import_79_70.handleBodyContent(out);
                    }
                    out = _jettag_java_import_79_70_saved_out;
                  }
                  _jettag_java_import_79_70.doEnd();
                  _jettag_sw_declareStepVariable_79_6.handleBodyContent(out);
                }
                out = _jettag_sw_declareStepVariable_79_6_saved_out;
              }
              // Same StringWriter and PrintWriter steps as in the per-type block, at one less tab
              // of indentation.
              _jettag_sw_declareStepVariable_79_6.doEnd();
              out.write(" = new ");
              RuntimeTagElement _jettag_java_import_79_149 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_79_149);
              _jettag_java_import_79_149.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_java_import_79_149.setTagInfo(_td_java_import_79_149);
              _jettag_java_import_79_149.doStart(context, out);
              {
                final JET2Writer _jettag_java_import_79_149_saved_out = out;
                while(_jettag_java_import_79_149.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  out.write("java.io.StringWriter");
                  _jettag_java_import_79_149.handleBodyContent(out);
                }
                out = _jettag_java_import_79_149_saved_out;
              }
              _jettag_java_import_79_149.doEnd();
              out.write("();");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_sw_declareStepVariable_80_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_80_6);
              _jettag_sw_declareStepVariable_80_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_sw_declareStepVariable_80_6.setTagInfo(_td_sw_declareStepVariable_80_6);
              _jettag_sw_declareStepVariable_80_6.doStart(context, out);
              {
                final JET2Writer _jettag_sw_declareStepVariable_80_6_saved_out = out;
                while(_jettag_sw_declareStepVariable_80_6.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_java_import_80_54 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_80_54);
                  _jettag_java_import_80_54.setRuntimeParent(_jettag_sw_declareStepVariable_80_6);
                  _jettag_java_import_80_54.setTagInfo(_td_java_import_80_54);
                  _jettag_java_import_80_54.doStart(context, out);
                  {
                    final JET2Writer _jettag_java_import_80_54_saved_out = out;
                    while(_jettag_java_import_80_54.okToProcessBody()){
                      out = out.newNestedContentWriter();
                      out.write("java.io.PrintWriter");
                      _jettag_java_import_80_54.handleBodyContent(out);
                    }
                    out = _jettag_java_import_80_54_saved_out;
                  }
                  _jettag_java_import_80_54.doEnd();
                  _jettag_sw_declareStepVariable_80_6.handleBodyContent(out);
                }
                out = _jettag_sw_declareStepVariable_80_6_saved_out;
              }
              _jettag_sw_declareStepVariable_80_6.doEnd();
              out.write(" = new ");
              RuntimeTagElement _jettag_java_import_80_132 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_80_132);
              _jettag_java_import_80_132.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_java_import_80_132.setTagInfo(_td_java_import_80_132);
              _jettag_java_import_80_132.doStart(context, out);
              {
                final JET2Writer _jettag_java_import_80_132_saved_out = out;
                while(_jettag_java_import_80_132.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  out.write("java.io.PrintWriter");
                  _jettag_java_import_80_132.handleBodyContent(out);
                }
                out = _jettag_java_import_80_132_saved_out;
              }
              _jettag_java_import_80_132.doEnd();
              out.write("(");
              RuntimeTagElement _jettag_c_get_80_179 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_80_179);
              _jettag_c_get_80_179.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_c_get_80_179.setTagInfo(_td_c_get_80_179);
              _jettag_c_get_80_179.doStart(context, out);
              _jettag_c_get_80_179.doEnd();
              out.write(", true);");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_c_get_81_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_81_6);
              _jettag_c_get_81_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_c_get_81_6.setTagInfo(_td_c_get_81_6);
              _jettag_c_get_81_6.doStart(context, out);
              _jettag_c_get_81_6.doEnd();
              // Prints the original throwable's trace, not the cause the walk ended on.
              out.write(".printStackTrace(");
              RuntimeTagElement _jettag_c_get_81_62 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_81_62);
              _jettag_c_get_81_62.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_c_get_81_62.setTagInfo(_td_c_get_81_62);
              _jettag_c_get_81_62.doStart(context, out);
              _jettag_c_get_81_62.doEnd();
              out.write(");");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_c_get_82_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_82_6);
              _jettag_c_get_82_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_c_get_82_6.setTagInfo(_td_c_get_82_6);
              _jettag_c_get_82_6.doStart(context, out);
              _jettag_c_get_82_6.doEnd();
              out.write(".flush();");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_c_get_83_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_83_6);
              _jettag_c_get_83_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_c_get_83_6.setTagInfo(_td_c_get_83_6);
              _jettag_c_get_83_6.doStart(context, out);
              _jettag_c_get_83_6.doEnd();
              out.write(".flush();");
              out.write(NL);
                out.write("\t\t\t\t\t");
              RuntimeTagElement _jettag_sw_setVariable_84_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_84_6);
              _jettag_sw_setVariable_84_6.setRuntimeParent(_jettag_c_if_77_5);
              _jettag_sw_setVariable_84_6.setTagInfo(_td_sw_setVariable_84_6);
              _jettag_sw_setVariable_84_6.doStart(context, out);
              {
                final JET2Writer _jettag_sw_setVariable_84_6_saved_out = out;
                while(_jettag_sw_setVariable_84_6.okToProcessBody()){
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_c_get_84_90 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_84_90);
                  _jettag_c_get_84_90.setRuntimeParent(_jettag_sw_setVariable_84_6);
                  _jettag_c_get_84_90.setTagInfo(_td_c_get_84_90);
                  _jettag_c_get_84_90.doStart(context, out);
                  _jettag_c_get_84_90.doEnd();
                  // Trace text assigned to stackTraceVariable for the default step.
                  out.write(".toString()");
                  _jettag_sw_setVariable_84_6.handleBodyContent(out);
                }
                out = _jettag_sw_setVariable_84_6_saved_out;
              }
              _jettag_sw_setVariable_84_6.doEnd();
              out.write(";");
              out.write(NL);
              _jettag_c_if_77_5.handleBodyContent(out);
            }
            _jettag_c_if_77_5.doEnd();
            // Invokes the default step, with its parent set to the when, after any captures.
            RuntimeTagElement _jettag_sw_invokeStep_86_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "invokeStep", "sw:invokeStep", _td_sw_invokeStep_86_4);
            _jettag_sw_invokeStep_86_4.setRuntimeParent(_jettag_c_when_68_4);
            _jettag_sw_invokeStep_86_4.setTagInfo(_td_sw_invokeStep_86_4);
            _jettag_sw_invokeStep_86_4.doStart(context, out);
            _jettag_sw_invokeStep_86_4.doEnd();
              out.write("\t\t\t");
            RuntimeTagElement _jettag_c_get_87_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_87_4);
            _jettag_c_get_87_4.setRuntimeParent(_jettag_c_when_68_4);
            _jettag_c_get_87_4.setTagInfo(_td_c_get_87_4);
            _jettag_c_get_87_4.doStart(context, out);
            _jettag_c_get_87_4.doEnd();
            // Marks the throwable as handled after the default step, so the noExceptionStep guard
            // below skips its call.
            out.write(" = true;");
            out.write(NL);
            _jettag_c_when_68_4.handleBodyContent(out);
          }
          out = _jettag_c_when_68_4_saved_out;
        }
        _jettag_c_when_68_4.doEnd();
        RuntimeTagElement _jettag_c_otherwise_89_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_89_4);
        _jettag_c_otherwise_89_4.setRuntimeParent(_jettag_c_choose_67_3);
        _jettag_c_otherwise_89_4.setTagInfo(_td_c_otherwise_89_4);
        _jettag_c_otherwise_89_4.doStart(context, out);
        {
          final JET2Writer _jettag_c_otherwise_89_4_saved_out = out;
          while(_jettag_c_otherwise_89_4.okToProcessBody()){
            out = out.newNestedContentWriter();
            // Rethrow path, used when no defaultStep exists. It emits a comment and a debug log
            // first.
            out.write("\t\t\t\t// [Default] path not specified - rethrow the exception");
            out.write(NL);
            out.write("\t\t\t\tgetLogger().debug(\"");
            RuntimeTagElement _jettag_sw_javaString_91_24 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaString", "sw:javaString", _td_sw_javaString_91_24);
            _jettag_sw_javaString_91_24.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_sw_javaString_91_24.setTagInfo(_td_sw_javaString_91_24);
            _jettag_sw_javaString_91_24.doStart(context, out);
            _jettag_sw_javaString_91_24.doEnd();
            out.write(" - [Default] path not specified.  Originating exception will be rethrown.\");");
            out.write(NL);
              // Checks whether the original throwable is already an Exception.
              out.write("\t\t\t\tif (");
            RuntimeTagElement _jettag_c_get_92_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_92_9);
            _jettag_c_get_92_9.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_c_get_92_9.setTagInfo(_td_c_get_92_9);
            _jettag_c_get_92_9.doStart(context, out);
            _jettag_c_get_92_9.doEnd();
            out.write(" instanceof ");
            RuntimeTagElement _jettag_java_import_92_60 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_92_60);
            _jettag_java_import_92_60.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_java_import_92_60.setTagInfo(_td_java_import_92_60);
            _jettag_java_import_92_60.doStart(context, out);
            {
              final JET2Writer _jettag_java_import_92_60_saved_out = out;
              while(_jettag_java_import_92_60.okToProcessBody()){
                out = out.newNestedContentWriter();
                out.write("java.lang.Exception");
                _jettag_java_import_92_60.handleBodyContent(out);
              }
              out = _jettag_java_import_92_60_saved_out;
            }
            _jettag_java_import_92_60.doEnd();
            out.write(")");
            out.write(NL);
              // An Exception, checked or runtime, is rethrown as the same object with a cast.
              out.write("\t\t\t\t\tthrow (Exception)");
            RuntimeTagElement _jettag_c_get_93_23 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_93_23);
            _jettag_c_get_93_23.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_c_get_93_23.setTagInfo(_td_c_get_93_23);
            _jettag_c_get_93_23.doStart(context, out);
            _jettag_c_get_93_23.doEnd();
            out.write(";");
            out.write(NL);
              out.write("\t\t\t\telse");
            out.write(NL);
              // Any other Throwable is wrapped, with the original as cause. For example, an
              // OutOfMemoryError leaves as a new Exception whose getCause() is that error. The
              // emitted method must allow a checked Exception to propagate.
              out.write("\t\t\t\t\tthrow new Exception(\"");
            RuntimeTagElement _jettag_sw_javaString_95_27 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaString", "sw:javaString", _td_sw_javaString_95_27);
            _jettag_sw_javaString_95_27.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_sw_javaString_95_27.setTagInfo(_td_sw_javaString_95_27);
            _jettag_sw_javaString_95_27.doStart(context, out);
            _jettag_sw_javaString_95_27.doEnd();
            out.write(" - [Default] path not specified.  Originating exception will be rethrown.\", ");
            RuntimeTagElement _jettag_c_get_95_141 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_95_141);
            _jettag_c_get_95_141.setRuntimeParent(_jettag_c_otherwise_89_4);
            _jettag_c_get_95_141.setTagInfo(_td_c_get_95_141);
            _jettag_c_get_95_141.doStart(context, out);
            _jettag_c_get_95_141.doEnd();
            out.write(");");
            out.write(NL);
            _jettag_c_otherwise_89_4.handleBodyContent(out);
          }
          out = _jettag_c_otherwise_89_4_saved_out;
        }
        _jettag_c_otherwise_89_4.doEnd();
        _jettag_c_choose_67_3.handleBodyContent(out);
      }
      out = _jettag_c_choose_67_3_saved_out;
    }
    _jettag_c_choose_67_3.doEnd();
    // Closes the fallback if block, then the catch block.
    out.write("\t\t}");
    out.write(NL);
    out.write("\t}");
    out.write(NL);
      // Emits the post-catch call only when $step has a noExceptionStep.
      RuntimeTagElement _jettag_c_if_100_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_100_2);
    _jettag_c_if_100_2.setRuntimeParent(_jettag_c_if_21_1);
    _jettag_c_if_100_2.setTagInfo(_td_c_if_100_2);
    _jettag_c_if_100_2.doStart(context, out);
    while(_jettag_c_if_100_2.okToProcessBody()){
        // Emits the !exceptionHandled test that guards the noExceptionStep call.
        out.write("\t\tif (!");
      RuntimeTagElement _jettag_c_get_101_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_101_8);
      _jettag_c_get_101_8.setRuntimeParent(_jettag_c_if_100_2);
      _jettag_c_get_101_8.setTagInfo(_td_c_get_101_8);
      _jettag_c_get_101_8.doStart(context, out);
      _jettag_c_get_101_8.doEnd();
      out.write("){");
      out.write(NL);
        // The call goes inside the !exceptionHandled block, so it runs only on the path where the
        // try block completed without throwing.
        RuntimeTagElement _jettag_sw_invokeStep_102_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "invokeStep", "sw:invokeStep", _td_sw_invokeStep_102_4);
      _jettag_sw_invokeStep_102_4.setRuntimeParent(_jettag_c_if_100_2);
      _jettag_sw_invokeStep_102_4.setTagInfo(_td_sw_invokeStep_102_4);
      _jettag_sw_invokeStep_102_4.doStart(context, out);
      _jettag_sw_invokeStep_102_4.doEnd();
      out.write("\t\t}");
      out.write(NL);
      _jettag_c_if_100_2.handleBodyContent(out);
    }
    _jettag_c_if_100_2.doEnd();
    // Ends the main if body. doEnd follows, completing the output for the step.
    _jettag_c_if_21_1.handleBodyContent(out);
    }
    _jettag_c_if_21_1.doEnd();
  }
}
