/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.nav;

/**
 * Marks commands that move the caret (the selection) through the page.
 */
public interface ICaretPositionMover {
}
