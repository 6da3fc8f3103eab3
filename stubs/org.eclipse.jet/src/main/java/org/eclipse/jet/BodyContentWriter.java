/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet;

/**
 * A writer that keeps its text in memory; toString() returns it.
 */
public class BodyContentWriter implements JET2Writer {

    private final StringBuilder content = new StringBuilder();

    public void write(String text) {
        content.append(text);
    }

    public JET2Writer newNestedContentWriter() {
        return new BodyContentWriter();
    }

    public String toString() {
        return content.toString();
    }
}
