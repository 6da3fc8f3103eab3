/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.taglib;

/**
 * Creates the runtime element of a tag from its library id and name.
 */
public interface TagFactory {

    RuntimeTagElement createRuntimeTag(String libraryId, String ncName, String qName, TagInfo tagInfo);
}
