/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.internal.taglib;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.taglib.AbstractFunctionTag;
import org.eclipse.jet.taglib.TagInfo;

/**
 * java:import: its body is a Java type. Each qualified name in it is recorded in the context's
 * imports and written by its simple name, unless another import already takes that simple name,
 * in which case it stays qualified. A trailing .class is kept.
 */
public class ImportTag extends AbstractFunctionTag {

    private static final Pattern QUALIFIED_NAME =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)+");

    public String doFunction(TagInfo td, JET2Context context, String bodyContent) {
        Set<String> imports = context.getJavaImports();
        Matcher matcher = QUALIFIED_NAME.matcher(bodyContent.trim());
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group();
            String suffix = "";
            if (name.endsWith(".class")) {
                name = name.substring(0, name.length() - ".class".length());
                suffix = ".class";
            }
            String simpleName = name.substring(name.lastIndexOf('.') + 1);
            if (name.indexOf('.') > 0 && (imports.contains(name) || !takenBy(imports, simpleName))) {
                imports.add(name);
                name = simpleName;
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(name + suffix));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static boolean takenBy(Set<String> imports, String simpleName) {
        for (String qualified : imports) {
            if (qualified.endsWith("." + simpleName)) {
                return true;
            }
        }
        return false;
    }
}
