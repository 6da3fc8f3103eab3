/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

/**
 * A tag that turns its body text (empty when it has none) into the text it writes. The body is
 * collected in a nested writer; the result is written at doEnd.
 */
public abstract class AbstractFunctionTag extends AbstractRuntimeTag {

    private boolean bodyProcessed;
    private String bodyContent = "";

    public boolean okToProcessBody() {
        if (bodyProcessed) {
            return false;
        }
        bodyProcessed = true;
        return true;
    }

    public void handleBodyContent(JET2Writer bodyWriter) {
        bodyContent = bodyWriter.toString();
    }

    public void doEnd() {
        try {
            out.write(doFunction(tagInfo, context, bodyContent));
        } catch (RuntimeException e) {
            throw located(e);
        }
    }

    public abstract String doFunction(TagInfo td, JET2Context context, String bodyContent);
}
