/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

/**
 * One run of a tag in a template. The template calls setRuntimeParent, setTagInfo and doStart,
 * then, while okToProcessBody() is true, writes the body (to the same writer or to a nested one)
 * and calls handleBodyContent with that writer, then doEnd.
 */
public interface RuntimeTagElement {

    void setRuntimeParent(RuntimeTagElement parent);

    void setTagInfo(TagInfo tagInfo);

    void doStart(JET2Context context, JET2Writer out);

    boolean okToProcessBody();

    void handleBodyContent(JET2Writer bodyWriter);

    void doEnd();
}
