package org.zenlevik.core.ui.actiondesigner.wizard;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * The folder (of a project) and the name of the new .action file.
 */
public class NewActionWizardPage extends WizardNewFileCreationPage {

	private final IStructuredSelection selection;

	public NewActionWizardPage(IStructuredSelection selection) {
		super("NewActionWizardPage", selection); //$NON-NLS-1$
		this.selection = selection;
		setFileExtension("action"); //$NON-NLS-1$
	}

	/** The folder the file goes in. */
	public IPath getSavePath() {
		return getContainerFullPath();
	}

	/** The platform resource URI of the new file. */
	public URI getURI() {
		return URI.createPlatformResourceURI(getContainerFullPath().append(getFileName()).toString(), true);
	}

	/** One action is made from one selected folder. */
	protected boolean validatePage() {
		if (selection != null && selection.size() > 1) {
			setErrorMessage(Messages.NewActionWizardPage_MULTIPLE_ACTION_VALIDATION);
			return false;
		}
		return super.validatePage();
	}
}
