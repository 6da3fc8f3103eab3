/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.internal.taglib;

import java.util.List;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.taglib.AbstractRuntimeTag;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.xpath.XPathEvaluator;

/**
 * The control tags (c:). Their attributes are XPath expressions or plain names, never {...}
 * templates.
 */
public final class ControlTags {

    private ControlTags() {
    }

    /** c:get select: writes the string value of select. */
    public static class GetTag extends AbstractRuntimeTag {

        protected void start() {
            out.write(XPathEvaluator.stringValue(evaluate(tagInfo.getAttribute("select"))));
        }
    }

    /** c:setVariable select var: binds var to the typed value of select. */
    public static class SetVariableTag extends AbstractRuntimeTag {

        protected void start() {
            context.setVariable(tagInfo.getAttribute("var"), evaluate(tagInfo.getAttribute("select")));
        }
    }

    /** c:if test: runs the body once when test is true. */
    public static class IfTag extends AbstractRuntimeTag {

        private boolean run;

        protected void start() {
            run = XPathEvaluator.booleanValue(evaluate(tagInfo.getAttribute("test")));
        }

        public boolean okToProcessBody() {
            boolean result = run;
            run = false;
            return result;
        }
    }

    /** c:choose: runs its body once; its c:when and c:otherwise children run the first match. */
    public static class ChooseTag extends AbstractRuntimeTag {

        private boolean run = true;
        boolean matched;

        public boolean okToProcessBody() {
            boolean result = run;
            run = false;
            return result;
        }
    }

    /** c:when test, and c:otherwise: runs the body when no earlier branch of the c:choose ran. */
    public static class WhenTag extends AbstractRuntimeTag {

        private final boolean otherwise;
        private boolean run;

        public WhenTag(boolean otherwise) {
            this.otherwise = otherwise;
        }

        protected void start() {
            if (!(parent instanceof ChooseTag)) {
                throw new JET2TagException("not inside a c:choose");
            }
            ChooseTag choose = (ChooseTag) parent;
            if (!choose.matched
                    && (otherwise || XPathEvaluator.booleanValue(evaluate(tagInfo.getAttribute("test"))))) {
                choose.matched = true;
                run = true;
            }
        }

        public boolean okToProcessBody() {
            boolean result = run;
            run = false;
            return result;
        }
    }

    /**
     * c:iterate select var [delimiter]: runs the body once per node of select, with var bound to
     * the node, writing the delimiter between runs.
     */
    public static class IterateTag extends AbstractRuntimeTag {

        private List<Object> nodes;
        private int index;

        protected void start() {
            nodes = XPathEvaluator.nodes(evaluate(tagInfo.getAttribute("select")));
        }

        public boolean okToProcessBody() {
            if (index >= nodes.size()) {
                return false;
            }
            String delimiter = tagInfo.getAttribute("delimiter");
            if (index > 0 && delimiter != null) {
                out.write(delimiter);
            }
            context.setVariable(tagInfo.getAttribute("var"), nodes.get(index++));
            return true;
        }
    }

    /** c:include template: runs the named template with the same context and writer. */
    public static class IncludeTag extends AbstractRuntimeTag {

        protected void start() {
            String path = tagInfo.getAttribute("template");
            JET2TemplateLoader loader = context.getTemplateLoader();
            JET2Template template = loader == null ? null : loader.getTemplate(path);
            if (template == null) {
                throw new JET2TagException("no template " + path);
            }
            template.generate(context, out);
        }
    }
}
