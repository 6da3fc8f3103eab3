/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

/**
 * A tag or an XPath expression failed: unknown tag, undefined variable, bad expression.
 */
public class JET2TagException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JET2TagException(String message) {
        super(message);
    }

    public JET2TagException(String message, Throwable cause) {
        super(message, cause);
    }
}
