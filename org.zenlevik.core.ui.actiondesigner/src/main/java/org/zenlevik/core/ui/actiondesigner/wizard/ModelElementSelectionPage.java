/*
 * Holds a selected element, which setModelElement may set before or after createControl builds the
 * page. Whenever the read-only text is refreshed, updateText calls validatePage, which subclasses
 * override, to recompute whether the page is complete.
 */
package org.zenlevik.core.ui.actiondesigner.wizard;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.ui.actiondesigner.part.Messages;

/**
 * Shows the model element a diagram is made for; subclasses tell whether it fits.
 */
public abstract class ModelElementSelectionPage extends WizardPage {

	/**
	 * Kept protected so that a subclass's validatePage can check it.
	 */
	protected EObject selectedModelElement;

	/**
	 * Stays null until createControl runs.
	 */
	private Text elementText;

	protected ModelElementSelectionPage(String pageName) {
		super(pageName);
	}

	public EObject getModelElement() {
		return selectedModelElement;
	}

	public void setModelElement(EObject modelElement) {
		selectedModelElement = modelElement;
		// Before the control exists there is no text to update; the updateText call in
		// createControl shows the element later.
		if (elementText != null) {
			updateText();
		}
	}

	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite plate = new Composite(parent, SWT.NONE);
		plate.setLayout(new GridLayout());
		Label label = new Label(plate, SWT.NONE);
		label.setText(getSelectionTitle());
		elementText = new Text(plate, SWT.BORDER | SWT.READ_ONLY);
		elementText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		updateText();
		setControl(plate);
	}

	private void updateText() {
		// A null element shows as empty text; any other element shows as String.valueOf of it.
		elementText.setText(selectedModelElement == null ? "" : String.valueOf(selectedModelElement)); //$NON-NLS-1$
		// Page completion is recomputed only here, so it changes only when the element is set or
		// the control is built.
		setPageComplete(validatePage());
	}

	protected String getSelectionTitle() {
		return Messages.ModelElementSelectionPageMessage;
	}

	/**
	 * By default any element, even null, completes the page.
	 */
	protected boolean validatePage() {
		return true;
	}
}
