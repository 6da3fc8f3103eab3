/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.range;

import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;

/**
 * A typed key that an InsertCommand puts into the page.
 */
public class KeyboardData {
	private final char character;
	private final IHTMLGraphicalViewer viewer;

	public KeyboardData(char character, int stateMask, IHTMLGraphicalViewer viewer) {
		this.character = character;
		this.viewer = viewer;
	}

	public char getCharacter() {
		return character;
	}

	public IHTMLGraphicalViewer getViewer() {
		return viewer;
	}
}
