/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.xpath.XPathEvaluator;

/**
 * Base of the tags: keeps the parent, tag info, context and writer. By default a tag has no body;
 * a body written to a nested writer is passed on to the tag's own writer. Failures are reported
 * with the tag's name and position.
 */
public abstract class AbstractRuntimeTag implements RuntimeTagElement {

    protected RuntimeTagElement parent;
    protected TagInfo tagInfo;
    protected JET2Context context;
    protected JET2Writer out;

    public void setRuntimeParent(RuntimeTagElement parent) {
        this.parent = parent;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void doStart(JET2Context context, JET2Writer out) {
        this.context = context;
        this.out = out;
        try {
            start();
        } catch (RuntimeException e) {
            throw located(e);
        }
    }

    /** Runs at doStart, with context and out set. */
    protected void start() {
    }

    public boolean okToProcessBody() {
        return false;
    }

    public void handleBodyContent(JET2Writer bodyWriter) {
        if (bodyWriter != out) {
            out.write(bodyWriter.toString());
        }
    }

    public void doEnd() {
    }

    /**
     * @return the attribute with its {...} parts replaced by the string values of the XPath
     *         expressions inside them, or null when the tag does not have it
     */
    protected String getAttribute(String name) {
        return XPathEvaluator.resolveTemplate(context, tagInfo.getAttribute(name));
    }

    /** @return the typed value of the XPath expression */
    protected Object evaluate(String expression) {
        return XPathEvaluator.evaluate(context, expression);
    }

    protected JET2TagException located(RuntimeException e) {
        return new JET2TagException(tagInfo + ": " + e.getMessage(), e);
    }
}
