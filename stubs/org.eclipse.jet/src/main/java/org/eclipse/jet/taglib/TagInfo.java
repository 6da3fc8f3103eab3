/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

/**
 * The source form of one tag: its qualified name, position and attributes (raw, as written).
 */
public class TagInfo {

    private final String tagName;
    private final int line;
    private final int column;
    private final String[] attrNames;
    private final String[] attrValues;

    public TagInfo(String tagName, int line, int column, String[] attrNames, String[] attrValues) {
        this.tagName = tagName;
        this.line = line;
        this.column = column;
        this.attrNames = attrNames;
        this.attrValues = attrValues;
    }

    public String getTagName() {
        return tagName;
    }

    /** @return the attribute's value as written, or null when the tag does not have it */
    public String getAttribute(String name) {
        for (int i = 0; i < attrNames.length; i++) {
            if (attrNames[i].equals(name)) {
                return attrValues[i];
            }
        }
        return null;
    }

    public String toString() {
        return tagName + " (" + line + "," + column + ")";
    }
}
