/*
 * Writes Java source for one step that calls an operation on a container and passes its results on
 * to the step's variables. It does this by walking a fixed tree of JET runtime tags. `generate`
 * creates each tag from the context's tag factory, links it to its parent and gives it its
 * `TagInfo`. For tags with a body, it starts the tag, writes the body into a nested writer while
 * the tag allows it, hands that content back, restores the outer writer and ends the tag. A
 * `c:choose` picks one of two branches. If `$targetOutputsSize` is '1', one statement stores the
 * call result through the first output mapping. Otherwise a response variable is declared and
 * assigned from the call, and each output mapping is then set from a getter on that response.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class StandardInvokeOperationTemplate implements JET2Template {

  /**
   * Tag-library namespaces passed to `createRuntimeTag`: the standard JET control and Java tags,
   * plus the custom `sw:` codegen library that resolves step-specific names and types.
   */
  private static final String CONTROL_TAGS_NS =
    "org.eclipse.jet.controlTags";
  private static final String JAVA_TAGS_NS =
    "org.eclipse.jet.javaTags";
  private static final String ZENLEVIK_CODEGEN_TAGS_NS =
    "org.zenlevik.integration.java.zenlevikCodeGenTags";

  public StandardInvokeOperationTemplate() {
    super();
  }

  /**
   * Taken from the running JVM, so generated line endings follow the platform that runs the
   * template, not the target project.
   */
  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
  /**
   * Each `TagInfo` holds the tag's qualified name, its line and column in the template source, and
   * parallel arrays of attribute names and values; the numbers in each field name repeat that line
   * and column.
   */
  private static final TagInfo CHOOSE_TAG_INFO_12_1 =
    new TagInfo("c:choose", //$NON-NLS-1$
      12,
      1,
      new String[]{},
      new String[]{});
  /**
   * The test is an XPath expression that compares the `$targetOutputsSize` variable with the
   * string '1' and selects the single-output branch.
   */
  private static final TagInfo WHEN_TAG_INFO_13_2 =
    new TagInfo("c:when", //$NON-NLS-1$
      13,
      2,
      new String[]{
        "test"//$NON-NLS-1$
      },
      new String[]{
        "$targetOutputsSize = '1'"//$NON-NLS-1$
      });
  /**
   * Binds `$mapping` to the first element of `$step/outputMappings` (XPath indices start at 1), so
   * the single-output branch can address its one target without iterating.
   */
  private static final TagInfo MAPPING_VARIABLE_TAG_INFO_14_3 =
    new TagInfo("c:setVariable", //$NON-NLS-1$
      14,
      3,
      new String[]{
        "var",//$NON-NLS-1$
      "select"//$NON-NLS-1$
      },
      new String[]{
        "mapping",//$NON-NLS-1$
      "$step/outputMappings[1]"//$NON-NLS-1$
      });
  /**
   * The `select` path names the invoker-side variable to assign; `useMethod` is written in braces,
   * so it is evaluated from `$useMethodOnAccess` rather than taken literally.
   */
  private static final TagInfo INVOKE_SET_VARIABLE_TAG_INFO_15_3 =
    new TagInfo("sw:setVariable", //$NON-NLS-1$
      15,
      3,
      new String[]{
        "select",//$NON-NLS-1$
      "useMethod"//$NON-NLS-1$
      },
      new String[]{
        "$mapping/invokerVariablePath",//$NON-NLS-1$
      "{$useMethodOnAccess}"//$NON-NLS-1$
      });
  /**
   * Echoes `$containerName` as the receiver of the generated call.
   */
  private static final TagInfo CONTAINER_NAME_TAG_INFO_15_116 =
    new TagInfo("c:get", //$NON-NLS-1$
      15,
      116,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$containerName"//$NON-NLS-1$
      });
  private static final TagInfo METHOD_NAME_TAG_INFO_15_150 =
    new TagInfo("sw:methodName", //$NON-NLS-1$
      15,
      150,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$operation"//$NON-NLS-1$
      });
  /**
   * Echoes `$inputs` verbatim as the argument list of the generated call.
   */
  private static final TagInfo INPUTS_TAG_INFO_15_188 =
    new TagInfo("c:get", //$NON-NLS-1$
      15,
      188,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$inputs"//$NON-NLS-1$
      });
  private static final TagInfo OTHERWISE_TAG_INFO_17_2 =
    new TagInfo("c:otherwise", //$NON-NLS-1$
      17,
      2,
      new String[]{},
      new String[]{});
  /**
   * Declares the response variable; the `var` attribute stores its name under `responseName`,
   * which the later `c:get` on `$responseName` reads back inside the output loop.
   */
  private static final TagInfo DECLARE_RESPONSE_TAG_INFO_18_3 =
    new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
      18,
      3,
      new String[]{
        "name",//$NON-NLS-1$
      "var"//$NON-NLS-1$
      },
      new String[]{
        "response",//$NON-NLS-1$
      "responseName"//$NON-NLS-1$
      });
  /**
   * Takes no attributes; its body, produced by `sw:javaType`, is the type handed to the import
   * tag.
   */
  private static final TagInfo IMPORT_TAG_INFO_18_63 =
    new TagInfo("java:import", //$NON-NLS-1$
      18,
      63,
      new String[]{},
      new String[]{});
  /**
   * Resolves the Java type for `$operation` with the attributes `alias="response"` and
   * `package="true"`; it is only ever nested inside `java:import`.
   */
  private static final TagInfo JAVA_TYPE_TAG_INFO_18_76 =
    new TagInfo("sw:javaType", //$NON-NLS-1$
      18,
      76,
      new String[]{
        "alias",//$NON-NLS-1$
      "package",//$NON-NLS-1$
      "select"//$NON-NLS-1$
      },
      new String[]{
        "response",//$NON-NLS-1$
      "true",//$NON-NLS-1$
      "$operation"//$NON-NLS-1$
      });
  private static final TagInfo CONTAINER_NAME_GET_TAG_INFO_18_185 =
    new TagInfo("c:get", //$NON-NLS-1$
      18,
      185,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$containerName"//$NON-NLS-1$
      });
  private static final TagInfo ASSIGN_METHOD_NAME_TAG_INFO_18_219 =
    new TagInfo("sw:methodName", //$NON-NLS-1$
      18,
      219,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$operation"//$NON-NLS-1$
      });
  private static final TagInfo ASSIGN_INPUTS_TAG_INFO_18_257 =
    new TagInfo("c:get", //$NON-NLS-1$
      18,
      257,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$inputs"//$NON-NLS-1$
      });
  /**
   * Visits every output mapping of the step and rebinds `$mapping` on each pass; an empty
   * `outputMappings` list emits no assignments after the call.
   */
  private static final TagInfo OUTPUTS_ITERATE_TAG_INFO_19_3 =
    new TagInfo("c:iterate", //$NON-NLS-1$
      19,
      3,
      new String[]{
        "select",//$NON-NLS-1$
      "var"//$NON-NLS-1$
      },
      new String[]{
        "$step/outputMappings",//$NON-NLS-1$
      "mapping"//$NON-NLS-1$
      });
  private static final TagInfo OUTPUT_SET_VARIABLE_TAG_INFO_20_4 =
    new TagInfo("sw:setVariable", //$NON-NLS-1$
      20,
      4,
      new String[]{
        "select",//$NON-NLS-1$
      "useMethod"//$NON-NLS-1$
      },
      new String[]{
        "$mapping/invokerVariablePath",//$NON-NLS-1$
      "{$useMethodOnAccess}"//$NON-NLS-1$
      });
  private static final TagInfo RESPONSE_NAME_TAG_INFO_20_118 =
    new TagInfo("c:get", //$NON-NLS-1$
      20,
      118,
      new String[]{
        "select"//$NON-NLS-1$
      },
      new String[]{
        "$responseName"//$NON-NLS-1$
      });
  /**
   * The `.get` written before this tag and the `()` written after it turn its output into an
   * accessor call on the response, e.g. response name `r` and output `Total` give `r.getTotal()`.
   */
  private static final TagInfo GET_VARIABLE_NAME_TAG_INFO_20_154 =
    new TagInfo("sw:getVariableName", //$NON-NLS-1$
      20,
      154,
      new String[]{
        "select",//$NON-NLS-1$
      "capitalize"//$NON-NLS-1$
      },
      new String[]{
        "$mapping/invokeeVariable",//$NON-NLS-1$
      "true"//$NON-NLS-1$
      });

  /**
   * Emits the whole step in one pass; each tag reads and sets XPath variables in the shared
   * context, so the order of tag starts matters (`$mapping` and `$responseName` must be set before
   * they are read).
   */
  public void generate(JET2Context context, JET2Writer __out) {
    // Held in a local because it is swapped for nested content writers inside tag bodies and
    // swapped back after each one.
    JET2Writer out = __out;
    {
      RuntimeTagElement _jettag_c_choose_12_1 =
        context.getTagFactory().createRuntimeTag(
          CONTROL_TAGS_NS,
          "choose",  //$NON-NLS-1$
          "c:choose",  //$NON-NLS-1$
          CHOOSE_TAG_INFO_12_1);
      // The outermost tag has no runtime parent; every other tag is linked to its immediate
      // enclosing tag.
      _jettag_c_choose_12_1.setRuntimeParent(null);
      _jettag_c_choose_12_1.setTagInfo(CHOOSE_TAG_INFO_12_1);
      _jettag_c_choose_12_1.doStart(context, out);
      // Saved so that the writer can be restored once the body loop ends, whatever nested writers
      // the body created.
      JET2Writer saved_out_0 = out;
      // The body is run as long as the tag asks for it; for `c:choose` the body holds both
      // branches, and the child tags decide which one produces output.
      while (_jettag_c_choose_12_1.okToProcessBody()) {

        // Body text is collected in a fresh nested writer and passed to the tag through
        // `handleBodyContent` at the end of each pass.
        out = out.newNestedContentWriter();
        {
          RuntimeTagElement _jettag_c_when_13_2 =
            context.getTagFactory().createRuntimeTag(
              CONTROL_TAGS_NS,
              "when",  //$NON-NLS-1$
              "c:when",  //$NON-NLS-1$
              WHEN_TAG_INFO_13_2);
          // The parent link ties this `c:when` to the enclosing `c:choose`, which is how the
          // choose/when/otherwise group picks one branch.
          _jettag_c_when_13_2.setRuntimeParent(_jettag_c_choose_12_1);
          _jettag_c_when_13_2.setTagInfo(WHEN_TAG_INFO_13_2);
          _jettag_c_when_13_2.doStart(context, out);
          JET2Writer saved_out_1 = out;
          while (_jettag_c_when_13_2.okToProcessBody()) {

            out = out.newNestedContentWriter();
            {
              RuntimeTagElement _jettag_c_setVariable_14_3 =
                context.getTagFactory().createRuntimeTag(
                  CONTROL_TAGS_NS,
                  "setVariable",  //$NON-NLS-1$
                  "c:setVariable",  //$NON-NLS-1$
                  MAPPING_VARIABLE_TAG_INFO_14_3);
              _jettag_c_setVariable_14_3.setRuntimeParent(_jettag_c_when_13_2);
              _jettag_c_setVariable_14_3.setTagInfo(MAPPING_VARIABLE_TAG_INFO_14_3);
              _jettag_c_setVariable_14_3.doStart(context, out);
              // `c:setVariable` has no body, so it is only started and ended; `$mapping` is bound
              // from this point on.
              _jettag_c_setVariable_14_3.doEnd();
            }
            // Indents the generated statement by two tabs.
            out.write("\t\t"); //$NON-NLS-1$
            {
              RuntimeTagElement _jettag_sw_setVariable_15_3 =
                context.getTagFactory().createRuntimeTag(
                  ZENLEVIK_CODEGEN_TAGS_NS,
                  "setVariable",  //$NON-NLS-1$
                  "sw:setVariable",  //$NON-NLS-1$
                  INVOKE_SET_VARIABLE_TAG_INFO_15_3);
              _jettag_sw_setVariable_15_3.setRuntimeParent(_jettag_c_when_13_2);
              _jettag_sw_setVariable_15_3.setTagInfo(INVOKE_SET_VARIABLE_TAG_INFO_15_3);
              _jettag_sw_setVariable_15_3.doStart(context, out);
              JET2Writer saved_out_2 = out;
              // The body is the call expression, handed to `sw:setVariable` as the value to
              // assign. For example, container `svc`, method `run` and inputs `a, b` give
              // `svc.run(a, b)`.
              while (_jettag_sw_setVariable_15_3.okToProcessBody()) {

                out = out.newNestedContentWriter();
                {
                  RuntimeTagElement _jettag_c_get_15_116 =
                    context.getTagFactory().createRuntimeTag(
                      CONTROL_TAGS_NS,
                      "get",  //$NON-NLS-1$
                      "c:get",  //$NON-NLS-1$
                      CONTAINER_NAME_TAG_INFO_15_116);
                  _jettag_c_get_15_116.setRuntimeParent(_jettag_sw_setVariable_15_3);
                  _jettag_c_get_15_116.setTagInfo(CONTAINER_NAME_TAG_INFO_15_116);
                  _jettag_c_get_15_116.doStart(context, out);
                  _jettag_c_get_15_116.doEnd();
                }
                // Separates the container name from the method name in the call expression.
                out.write("."); //$NON-NLS-1$
                {
                  RuntimeTagElement _jettag_sw_methodName_15_150 =
                    context.getTagFactory().createRuntimeTag(
                      ZENLEVIK_CODEGEN_TAGS_NS,
                      "methodName",  //$NON-NLS-1$
                      "sw:methodName",  //$NON-NLS-1$
                      METHOD_NAME_TAG_INFO_15_150);
                  _jettag_sw_methodName_15_150.setRuntimeParent(_jettag_sw_setVariable_15_3);
                  _jettag_sw_methodName_15_150.setTagInfo(METHOD_NAME_TAG_INFO_15_150);
                  _jettag_sw_methodName_15_150.doStart(context, out);
                  _jettag_sw_methodName_15_150.doEnd();
                }
                out.write("("); //$NON-NLS-1$
                {
                  RuntimeTagElement _jettag_c_get_15_188 =
                    context.getTagFactory().createRuntimeTag(
                      CONTROL_TAGS_NS,
                      "get",  //$NON-NLS-1$
                      "c:get",  //$NON-NLS-1$
                      INPUTS_TAG_INFO_15_188);
                  _jettag_c_get_15_188.setRuntimeParent(_jettag_sw_setVariable_15_3);
                  _jettag_c_get_15_188.setTagInfo(INPUTS_TAG_INFO_15_188);
                  _jettag_c_get_15_188.doStart(context, out);
                  _jettag_c_get_15_188.doEnd();
                }
                out.write(")"); //$NON-NLS-1$
                // Hands the finished call expression to the tag before the loop checks whether to
                // run the body again.
                _jettag_sw_setVariable_15_3.handleBodyContent(out);
              }
              // Restored before `doEnd` so that the `;` and line break that follow go to the
              // `c:when` writer, outside the assigned expression.
              out = saved_out_2;
              _jettag_sw_setVariable_15_3.doEnd();
            }
            // Terminates the single assignment statement started by `sw:setVariable`.
            out.write(";"); //$NON-NLS-1$
            out.write(NL);
            _jettag_c_when_13_2.handleBodyContent(out);
          }
          out = saved_out_1;
          _jettag_c_when_13_2.doEnd();
        }
        {
          // The parent is the same `c:choose`, so this branch runs only when the `c:when` test did
          // not succeed.
          RuntimeTagElement _jettag_c_otherwise_17_2 =
            context.getTagFactory().createRuntimeTag(
              CONTROL_TAGS_NS,
              "otherwise",  //$NON-NLS-1$
              "c:otherwise",  //$NON-NLS-1$
              OTHERWISE_TAG_INFO_17_2);
          _jettag_c_otherwise_17_2.setRuntimeParent(_jettag_c_choose_12_1);
          _jettag_c_otherwise_17_2.setTagInfo(OTHERWISE_TAG_INFO_17_2);
          _jettag_c_otherwise_17_2.doStart(context, out);
          JET2Writer saved_out_3 = out;
          while (_jettag_c_otherwise_17_2.okToProcessBody()) {

            out = out.newNestedContentWriter();
            // Indents the declaration to the same two-tab depth as the single-output statement.
            out.write("\t\t"); //$NON-NLS-1$
            {
              RuntimeTagElement _jettag_sw_declareStepVariable_18_3 =
                context.getTagFactory().createRuntimeTag(
                  ZENLEVIK_CODEGEN_TAGS_NS,
                  "declareStepVariable",  //$NON-NLS-1$
                  "sw:declareStepVariable",  //$NON-NLS-1$
                  DECLARE_RESPONSE_TAG_INFO_18_3);
              _jettag_sw_declareStepVariable_18_3.setRuntimeParent(_jettag_c_otherwise_17_2);
              _jettag_sw_declareStepVariable_18_3.setTagInfo(DECLARE_RESPONSE_TAG_INFO_18_3);
              _jettag_sw_declareStepVariable_18_3.doStart(context, out);
              JET2Writer saved_out_4 = out;
              // The body of the declaration is the imported response type, so the declaration uses
              // the type that the import tag produced.
              while (_jettag_sw_declareStepVariable_18_3.okToProcessBody()) {

                out = out.newNestedContentWriter();
                {
                  RuntimeTagElement _jettag_java_import_18_63 =
                    context.getTagFactory().createRuntimeTag(
                      JAVA_TAGS_NS,
                      "import",  //$NON-NLS-1$
                      "java:import",  //$NON-NLS-1$
                      IMPORT_TAG_INFO_18_63);
                  _jettag_java_import_18_63.setRuntimeParent(_jettag_sw_declareStepVariable_18_3);
                  _jettag_java_import_18_63.setTagInfo(IMPORT_TAG_INFO_18_63);
                  _jettag_java_import_18_63.doStart(context, out);
                  JET2Writer saved_out_5 = out;
                  // The import tag's body is just the resolved type name; no literal text is
                  // written inside it.
                  while (_jettag_java_import_18_63.okToProcessBody()) {

                    out = out.newNestedContentWriter();
                    {
                      RuntimeTagElement _jettag_sw_javaType_18_76 =
                        context.getTagFactory().createRuntimeTag(
                          ZENLEVIK_CODEGEN_TAGS_NS,
                          "javaType",  //$NON-NLS-1$
                          "sw:javaType",  //$NON-NLS-1$
                          JAVA_TYPE_TAG_INFO_18_76);
                      _jettag_sw_javaType_18_76.setRuntimeParent(_jettag_java_import_18_63);
                      _jettag_sw_javaType_18_76.setTagInfo(JAVA_TYPE_TAG_INFO_18_76);
                      _jettag_sw_javaType_18_76.doStart(context, out);
                      _jettag_sw_javaType_18_76.doEnd();
                    }
                    _jettag_java_import_18_63.handleBodyContent(out);
                  }
                  out = saved_out_5;
                  _jettag_java_import_18_63.doEnd();
                }
                _jettag_sw_declareStepVariable_18_3.handleBodyContent(out);
              }
              out = saved_out_4;
              _jettag_sw_declareStepVariable_18_3.doEnd();
            }
            // Written after the declaration tag ends, so the call expression becomes its
            // initializer.
            out.write(" = "); //$NON-NLS-1$
            {
              RuntimeTagElement _jettag_c_get_18_185 =
                context.getTagFactory().createRuntimeTag(
                  CONTROL_TAGS_NS,
                  "get",  //$NON-NLS-1$
                  "c:get",  //$NON-NLS-1$
                  CONTAINER_NAME_GET_TAG_INFO_18_185);
              _jettag_c_get_18_185.setRuntimeParent(_jettag_c_otherwise_17_2);
              _jettag_c_get_18_185.setTagInfo(CONTAINER_NAME_GET_TAG_INFO_18_185);
              // The container, method and inputs are written the same way as in the single-output
              // branch, but here the call initializes the response variable instead of being
              // passed to `sw:setVariable`.
              _jettag_c_get_18_185.doStart(context, out);
              _jettag_c_get_18_185.doEnd();
            }
            out.write("."); //$NON-NLS-1$
            {
              RuntimeTagElement _jettag_sw_methodName_18_219 =
                context.getTagFactory().createRuntimeTag(
                  ZENLEVIK_CODEGEN_TAGS_NS,
                  "methodName",  //$NON-NLS-1$
                  "sw:methodName",  //$NON-NLS-1$
                  ASSIGN_METHOD_NAME_TAG_INFO_18_219);
              _jettag_sw_methodName_18_219.setRuntimeParent(_jettag_c_otherwise_17_2);
              _jettag_sw_methodName_18_219.setTagInfo(ASSIGN_METHOD_NAME_TAG_INFO_18_219);
              _jettag_sw_methodName_18_219.doStart(context, out);
              _jettag_sw_methodName_18_219.doEnd();
            }
            out.write("("); //$NON-NLS-1$
            {
              RuntimeTagElement _jettag_c_get_18_257 =
                context.getTagFactory().createRuntimeTag(
                  CONTROL_TAGS_NS,
                  "get",  //$NON-NLS-1$
                  "c:get",  //$NON-NLS-1$
                  ASSIGN_INPUTS_TAG_INFO_18_257);
              _jettag_c_get_18_257.setRuntimeParent(_jettag_c_otherwise_17_2);
              _jettag_c_get_18_257.setTagInfo(ASSIGN_INPUTS_TAG_INFO_18_257);
              _jettag_c_get_18_257.doStart(context, out);
              _jettag_c_get_18_257.doEnd();
            }
            // Closes both the argument list and the declaration statement.
            out.write(");"); //$NON-NLS-1$
            out.write(NL);
            {
              // Unlike the other body tags, the loop below writes straight to the `c:otherwise`
              // writer with no nested writer or save and restore, so each pass appends one line to
              // the branch output.
              RuntimeTagElement _jettag_c_iterate_19_3 =
                context.getTagFactory().createRuntimeTag(
                  CONTROL_TAGS_NS,
                  "iterate",  //$NON-NLS-1$
                  "c:iterate",  //$NON-NLS-1$
                  OUTPUTS_ITERATE_TAG_INFO_19_3);
              _jettag_c_iterate_19_3.setRuntimeParent(_jettag_c_otherwise_17_2);
              _jettag_c_iterate_19_3.setTagInfo(OUTPUTS_ITERATE_TAG_INFO_19_3);
              _jettag_c_iterate_19_3.doStart(context, out);
              while (_jettag_c_iterate_19_3.okToProcessBody()) {
                // Three tabs, one level deeper than the call line above.
                out.write("\t\t\t"); //$NON-NLS-1$
                {
                  RuntimeTagElement _jettag_sw_setVariable_20_4 =
                    context.getTagFactory().createRuntimeTag(
                      ZENLEVIK_CODEGEN_TAGS_NS,
                      "setVariable",  //$NON-NLS-1$
                      "sw:setVariable",  //$NON-NLS-1$
                      OUTPUT_SET_VARIABLE_TAG_INFO_20_4);
                  _jettag_sw_setVariable_20_4.setRuntimeParent(_jettag_c_iterate_19_3);
                  _jettag_sw_setVariable_20_4.setTagInfo(OUTPUT_SET_VARIABLE_TAG_INFO_20_4);
                  _jettag_sw_setVariable_20_4.doStart(context, out);
                  JET2Writer saved_out_6 = out;
                  // The body is the getter expression for the current mapping, assigned to that
                  // mapping's invoker-side variable.
                  while (_jettag_sw_setVariable_20_4.okToProcessBody()) {

                    out = out.newNestedContentWriter();
                    {
                      RuntimeTagElement _jettag_c_get_20_118 =
                        context.getTagFactory().createRuntimeTag(
                          CONTROL_TAGS_NS,
                          "get",  //$NON-NLS-1$
                          "c:get",  //$NON-NLS-1$
                          RESPONSE_NAME_TAG_INFO_20_118);
                      _jettag_c_get_20_118.setRuntimeParent(_jettag_sw_setVariable_20_4);
                      _jettag_c_get_20_118.setTagInfo(RESPONSE_NAME_TAG_INFO_20_118);
                      _jettag_c_get_20_118.doStart(context, out);
                      _jettag_c_get_20_118.doEnd();
                    }
                    // Literal accessor prefix; the capitalized variable name follows it directly.
                    out.write(".get"); //$NON-NLS-1$
                    {
                      RuntimeTagElement _jettag_sw_getVariableName_20_154 =
                        context.getTagFactory().createRuntimeTag(
                          ZENLEVIK_CODEGEN_TAGS_NS,
                          "getVariableName",  //$NON-NLS-1$
                          "sw:getVariableName",  //$NON-NLS-1$
                          GET_VARIABLE_NAME_TAG_INFO_20_154);
                      _jettag_sw_getVariableName_20_154.setRuntimeParent(_jettag_sw_setVariable_20_4);
                      _jettag_sw_getVariableName_20_154.setTagInfo(GET_VARIABLE_NAME_TAG_INFO_20_154);
                      _jettag_sw_getVariableName_20_154.doStart(context, out);
                      _jettag_sw_getVariableName_20_154.doEnd();
                    }
                    out.write("()"); //$NON-NLS-1$
                    _jettag_sw_setVariable_20_4.handleBodyContent(out);
                  }
                  // Restored so that each statement's `;` lands outside the value given to
                  // `sw:setVariable`.
                  out = saved_out_6;
                  _jettag_sw_setVariable_20_4.doEnd();
                }
                // One statement per output mapping, each ended with the platform line separator.
                out.write(";"); //$NON-NLS-1$
                out.write(NL);
                _jettag_c_iterate_19_3.handleBodyContent(out);
              }
              _jettag_c_iterate_19_3.doEnd();
            }
            // Passes the whole multi-output block (declaration plus assignments) to the
            // `c:otherwise` tag.
            _jettag_c_otherwise_17_2.handleBodyContent(out);
          }
          out = saved_out_3;
          _jettag_c_otherwise_17_2.doEnd();
        }
        _jettag_c_choose_12_1.handleBodyContent(out);
      }
      // Brings back the method's original writer before the outermost tag ends.
      out = saved_out_0;
      _jettag_c_choose_12_1.doEnd();
    }
    // Written after the choose block on every path, so the output always ends with one tab.
    out.write("\t"); //$NON-NLS-1$
  }
}
