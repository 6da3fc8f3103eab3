/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet;

/**
 * A compiled template: writes its text to the writer, reading and setting the context's variables.
 */
public interface JET2Template {

    void generate(JET2Context context, JET2Writer out);
}
