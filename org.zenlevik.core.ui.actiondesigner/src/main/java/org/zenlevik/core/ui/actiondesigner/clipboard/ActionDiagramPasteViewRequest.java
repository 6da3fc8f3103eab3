/*
 * Paste request for the action diagram that gets its copied content from a CopyStorage instead of
 * GMF custom data, falling back to the system clipboard when none was given.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

public class ActionDiagramPasteViewRequest extends PasteViewRequest {
	/**
	 * An empty custom-data array handed to the superclass, since the pasted content comes from the
	 * copy storage.
	 */
	public static ICustomData[] dummyData = new ICustomData[0];
	private CopyStorage copyStorage;

	public ActionDiagramPasteViewRequest(CopyStorage copyStorage) {
		super(dummyData);
		this.copyStorage = copyStorage;
	}

	public CopyStorage getCopyStorage() {
		if (copyStorage == null) {
			copyStorage = new ClipboardStorage();
		}
		return copyStorage;
	}

	public boolean canPaste() {
		return !getCopyStorage().isEmpty();
	}
}
