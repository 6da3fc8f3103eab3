/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.ui.dialogs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.css.core.internal.util.declaration.CSSPropertyContext;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;

/**
 * Edits the CSS properties of an element, one "name: value" line each. On OK the changed
 * properties are set on the property context; the caller applies them to the element.
 */
public class StyleDialog extends Dialog {
	private final IDOMElement element;
	private final CSSPropertyContext context;
	private Text propertiesText;

	/**
	 * @param manager pages contributed to the dialog; this dialog shows the properties as text
	 */
	public StyleDialog(Shell parentShell, PreferenceManager manager, IDOMElement element, CSSPropertyContext context) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.element = element;
		this.context = context;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PageDesignerResources.getInstance().getString("StyleDialog.Title") + " - " + element.getNodeName()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(PageDesignerResources.getInstance().getString("StyleDialog.Properties")); //$NON-NLS-1$
		propertiesText = new Text(area, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 360;
		data.heightHint = 200;
		propertiesText.setLayoutData(data);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> property : context.getProperties().entrySet()) {
			text.append(property.getKey()).append(": ").append(property.getValue()).append('\n'); //$NON-NLS-1$
		}
		propertiesText.setText(text.toString());
		return area;
	}

	protected void okPressed() {
		Map<String, String> edited = new LinkedHashMap<String, String>();
		for (String line : propertiesText.getText().split("[\\r\\n;]+")) { //$NON-NLS-1$
			int colon = line.indexOf(':');
			if (colon > 0) {
				edited.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
		}
		for (String name : context.getProperties().keySet()) {
			if (!edited.containsKey(name)) {
				context.set(name, null);
			}
		}
		for (Map.Entry<String, String> property : edited.entrySet()) {
			context.set(property.getKey(), property.getValue());
		}
		super.okPressed();
	}
}
