/*
 * Wizard that creates a new action diagram. One page collects the target file. On finish, a
 * workspace operation builds an initial action model, creates the diagram resource at the page's
 * URI and, if allowed, opens it in an editor. The created resource is kept in a field, so
 * performFinish can check it after the operation and getDiagram can return it later. The
 * save-related overrides take the file name and path from the page and always report the action
 * type.
 */
package org.zenlevik.core.ui.actiondesigner.wizard;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.part.Messages;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.wizards.NewZenlevikCoreWizard;

public class NewActionWizard extends NewZenlevikCoreWizard {

	private NewActionWizardPage fileAndContainerPage;
	/**
	 * Assigned inside the workspace operation in performFinish and stays null until creation
	 * returns a resource.
	 */
	private Resource diagram;

	public NewActionWizard() {
		super(true);
	}

	protected String getHelpContextID() {
		return "org.zenlevik.core.doc.H222";
	}
	

	public final Resource getDiagram() {
		return diagram;
	}
	
	@Override
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		super.init(workbench, currentSelection);
		this.setWindowTitle(Messages.ZenlevikCreationWizardTitle);
		// Needed because performFinish runs its operation through the container with progress
		// reporting.
		this.setNeedsProgressMonitor(true);	
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		// The page receives the selection stored by init.
		fileAndContainerPage = new NewActionWizardPage(getSelection());
		fileAndContainerPage.setTitle(Messages.ZenlevikCreationWizard_DiagramModelFilePageTitle);
		fileAndContainerPage.setDescription(Messages.ZenlevikCreationWizard_DiagramModelFilePageDescription);
		addPage(fileAndContainerPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		// The body opens an editor only when shouldOpenEditor agrees and createDiagram returned a
		// resource. An editor that fails to open gives an error dialog, but the diagram still
		// counts as created.
		IRunnableWithProgress op = new WorkspaceModifyOperation(null) {
			protected void execute(IProgressMonitor monitor) {
				org.zenlevik.core.model.action.Action diagramRoot = ZenlevikDiagramEditorUtil.createInitialModel();
				diagram = ZenlevikDiagramEditorUtil.createDiagram(diagramRoot, fileAndContainerPage.getURI(), monitor);
				if (shouldOpenEditor() && diagram != null) {
					try {
						ZenlevikDiagramEditorUtil.openDiagram(diagram);
					} catch (PartInitException e) {
						ErrorDialog.openError(getContainer().getShell(), Messages.ZenlevikCreationWizardOpenEditorError, null, e.getStatus());
					}
				}
			}
		};
		try {
			// fork=false runs the operation in the UI thread and true makes it cancelable.
			// Cancelling surfaces as InterruptedException, and anything thrown in execute comes
			// back wrapped in InvocationTargetException.
			getContainer().run(false, true, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			// A CoreException's status is shown in a dialog, and any other cause is only logged.
			// Both paths return false, which keeps the wizard open.
			if (e.getTargetException() instanceof CoreException) {
				ErrorDialog.openError(getContainer().getShell(), Messages.ZenlevikCreationWizardCreationError, null,
						((CoreException) e.getTargetException()).getStatus());
			} else {
				ActionDesignerPlugin.getDefault().logError("Error creating diagram", e.getTargetException()); //$NON-NLS-1$
			}
			return false;
		}
		// A null result from createDiagram without an exception also keeps the wizard open.
		if (diagram != null) {
			return true;
		}
		return false;
	}


	@Override
	protected Plugin getPlugin() {
		return ZenlevikCoreUIPlugin.getDefault();
	}

	@Override
	public IProgressMonitor getSaveProgressMonitor() {
		return null;
	}

	/**
	 * Both delegate to the page, which exists only after addPages has run.
	 */
	@Override
	public String getFileName() {
		return fileAndContainerPage.getFileName();
	}

	@Override
	public IPath getSavePath() {
		return fileAndContainerPage.getSavePath();
	}

	@Override
	public ZenlevikType getSaveType() {
		return CommonZenlevikTypes.ACTION;
	}
	
}
