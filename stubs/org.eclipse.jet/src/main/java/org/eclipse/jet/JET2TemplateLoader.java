/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet;

/**
 * Finds the template that c:include names by its template attribute.
 */
public interface JET2TemplateLoader {

    /** @return the template for the path, or null when there is none */
    JET2Template getTemplate(String templatePath);
}
