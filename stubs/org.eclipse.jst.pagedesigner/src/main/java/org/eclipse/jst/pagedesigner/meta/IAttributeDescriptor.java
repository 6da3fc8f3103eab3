/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.meta;

/**
 * Describes one attribute of a tag (the project only passes it on).
 */
public interface IAttributeDescriptor {
}
