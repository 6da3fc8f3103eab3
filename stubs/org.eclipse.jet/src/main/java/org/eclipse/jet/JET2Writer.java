/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet;

/**
 * The output of a template. A nested writer collects the body of a tag; its toString() is the text
 * written to it, which the tag hands on in handleBodyContent.
 */
public interface JET2Writer {

    void write(String text);

    JET2Writer newNestedContentWriter();
}
