/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.eclipse.jet.internal.taglib.ControlTags;
import org.eclipse.jet.internal.taglib.ImportTag;

/**
 * The tag libraries, by library id and tag name. The control tags (org.eclipse.jet.controlTags) and
 * the Java tags (org.eclipse.jet.javaTags) are built in; other libraries register their tags here.
 */
public final class TagLibraryManager {

    private static final String CONTROL_TAGS = "org.eclipse.jet.controlTags";
    private static final String JAVA_TAGS = "org.eclipse.jet.javaTags";

    private static final Map<String, Supplier<? extends RuntimeTagElement>> TAGS =
            new ConcurrentHashMap<String, Supplier<? extends RuntimeTagElement>>();

    static {
        register(CONTROL_TAGS, "get", ControlTags.GetTag::new);
        register(CONTROL_TAGS, "setVariable", ControlTags.SetVariableTag::new);
        register(CONTROL_TAGS, "if", ControlTags.IfTag::new);
        register(CONTROL_TAGS, "choose", ControlTags.ChooseTag::new);
        register(CONTROL_TAGS, "when", () -> new ControlTags.WhenTag(false));
        register(CONTROL_TAGS, "otherwise", () -> new ControlTags.WhenTag(true));
        register(CONTROL_TAGS, "iterate", ControlTags.IterateTag::new);
        register(CONTROL_TAGS, "include", ControlTags.IncludeTag::new);
        register(JAVA_TAGS, "import", ImportTag::new);
    }

    private TagLibraryManager() {
    }

    /**
     * Registers a tag: each use of it in a template gets a new element from the supplier.
     */
    public static void register(String libraryId, String tagName, Supplier<? extends RuntimeTagElement> tag) {
        TAGS.put(libraryId + '/' + tagName, tag);
    }

    public static RuntimeTagElement createRuntimeTag(String libraryId, String ncName, String qName, TagInfo tagInfo) {
        Supplier<? extends RuntimeTagElement> tag = TAGS.get(libraryId + '/' + ncName);
        if (tag == null) {
            throw new JET2TagException(tagInfo + ": no tag " + ncName + " in tag library " + libraryId);
        }
        return tag.get();
    }
}
