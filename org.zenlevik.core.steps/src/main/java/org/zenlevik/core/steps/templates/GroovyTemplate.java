/*
 * Emits the Groovy statement for a step's script, and nothing at all when $step has no script
 * element. The c:if test gates the body, and inside it the groovyStatement tag writes the script
 * with resetAware and escape both passed as false. The output goes straight to the caller's
 * writer, because this c:if body uses no nested writer.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class GroovyTemplate implements JET2Template {
  private static final String CONTROL_NS = "org.eclipse.jet.controlTags";
  private static final String ZENLEVIK_NS =
    "org.zenlevik.integration.java.zenlevikCodeGenTags";

  private static final TagInfo ifInfo8_1 =
    new TagInfo(
      "c:if"
, 8//startLine
, 1//startColumn
, new String[]{ "test" }
, new String[]{ "$step/script" }
    );

  private static final TagInfo groovyStatementInfo9_2 =
    new TagInfo(
      "sw:groovyStatement"
, 9//startLine
, 2//startColumn
, new String[]{ "select", "resetAware", "escape" }
, new String[]{ "$step/script", "false", "false" }
    );

  public void generate(JET2Context context, JET2Writer __out) {
    JET2Writer out = __out;

    RuntimeTagElement c_if_8_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if", "c:if", ifInfo8_1);
    c_if_8_1.setRuntimeParent(null);
    c_if_8_1.setTagInfo(ifInfo8_1);
    c_if_8_1.doStart(context, out);
    // The body repeats while the if tag allows it, and handleBodyContent is called after each
    // pass.
    while(c_if_8_1.okToProcessBody()){
      RuntimeTagElement sw_groovyStatement_9_2 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"groovyStatement", "sw:groovyStatement", groovyStatementInfo9_2);
      sw_groovyStatement_9_2.setRuntimeParent(c_if_8_1);
      sw_groovyStatement_9_2.setTagInfo(groovyStatementInfo9_2);
      sw_groovyStatement_9_2.doStart(context, out);
      sw_groovyStatement_9_2.doEnd();

      c_if_8_1.handleBodyContent(out);
    }
    c_if_8_1.doEnd();
  }

}
