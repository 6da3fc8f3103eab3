/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

/**
 * A tag without a body: it acts once, at doStart.
 */
public abstract class AbstractEmptyTag extends AbstractRuntimeTag {

    protected void start() {
        doAction(tagInfo, context, out);
    }

    public abstract void doAction(TagInfo td, JET2Context context, JET2Writer out);
}
