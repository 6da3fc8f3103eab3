/*
 * CopyStorage backed by the plain-text content of the system clipboard; each read or write opens a
 * clipboard on the current display and disposes it right after.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class ClipboardStorage extends CopyStorage {

	@Override
	public boolean isEmpty() {
		String contents = getCopyText();
		// No text on the clipboard (null) and an empty string both count as empty.
		if (contents == null || contents.length() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public String getCopyText() {
		// Display.getCurrent returns a display only on a UI thread, so these methods must be
		// called from there.
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		String contents = (String) clipboard.getContents(TextTransfer
				.getInstance());
		clipboard.dispose();
		return contents;
	}

	@Override
	public void setCopyText(String copyText) {
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		clipboard.setContents(new Object[] { copyText },
				new Transfer[] { TextTransfer.getInstance() });
		clipboard.dispose();
	}

}
