/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.preview;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;

/**
 * The browser of the preview page (the system's SWT browser).
 */
public class WindowsIEBrowser {
	private final Browser browser;

	/**
	 * @throws org.eclipse.swt.SWTError when the system has no browser
	 */
	public WindowsIEBrowser(Composite parent) {
		browser = new Browser(parent, SWT.NONE);
	}

	public Browser getControl() {
		return browser;
	}

	public void loadFile(File file) {
		browser.setUrl(file.toURI().toString());
	}
}
