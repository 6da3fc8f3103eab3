/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jet.taglib.TagFactory;
import org.eclipse.jet.taglib.TagLibraryManager;

/**
 * The state shared by the templates and tags of one generation: the variables (one global scope,
 * shared with included templates), the imports that java:import collected, and the loader that
 * c:include uses.
 */
public class JET2Context {

    private final Map<String, Object> variables = new HashMap<String, Object>();

    private final Set<String> javaImports = new LinkedHashSet<String>();

    private final TagFactory tagFactory = TagLibraryManager::createRuntimeTag;

    private JET2TemplateLoader templateLoader;

    public TagFactory getTagFactory() {
        return tagFactory;
    }

    public boolean hasVariable(String name) {
        return variables.containsKey(name);
    }

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    /**
     * The qualified names that java:import recorded, in order. A caller may add the imports its
     * Java file already has before generating, so that a clashing simple name stays qualified.
     */
    public Set<String> getJavaImports() {
        return javaImports;
    }

    public JET2TemplateLoader getTemplateLoader() {
        return templateLoader;
    }

    public void setTemplateLoader(JET2TemplateLoader templateLoader) {
        this.templateLoader = templateLoader;
    }
}
