/*
 * Wizard that creates a separate diagram file for an existing domain model element. The
 * constructor fills in the file page with the model's folder and a suggested name based on the
 * model file, and gives the root selection page the passed element. On finish it creates the file
 * and then runs a transactional command on the supplied editing domain. The command checks that
 * the chosen element maps to the action diagram visual ID, builds a notation diagram for it and
 * adds both the diagram and its element to the new resource. The wizard then saves and opens that
 * resource. Exceptions from these steps are only logged.
 */
package org.zenlevik.core.ui.actiondesigner.wizard;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.part.Messages;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;
import org.zenlevik.core.ui.wizards.NewZenlevikCoreWizard;

public class ZenlevikNewDiagramFileWizard extends NewZenlevikCoreWizard {
	
	private NewActionWizardPage myFileCreationPage;

	private ModelElementSelectionPage diagramRootElementSelectionPage;

	private TransactionalEditingDomain myEditingDomain;

	public ZenlevikNewDiagramFileWizard(URI domainModelURI, EObject diagramRoot, TransactionalEditingDomain editingDomain) {
		// These checks run only when assertions are enabled; otherwise a null URI fails at the
		// first call on it below.
		assert domainModelURI != null : "Domain model uri must be specified"; //$NON-NLS-1$
		assert diagramRoot != null : "Doagram root element must be specified"; //$NON-NLS-1$
		assert editingDomain != null : "Editing domain must be specified"; //$NON-NLS-1$
		myFileCreationPage = new NewActionWizardPage(this.getSelection());
		myFileCreationPage.setTitle(Messages.ZenlevikNewDiagramFileWizard_CreationPageTitle);
		myFileCreationPage.setDescription(NLS.bind(Messages.ZenlevikNewDiagramFileWizard_CreationPageDescription, "Action")); //$NON-NLS-1$
		// Example: for platform:/resource/proj/models/x.model the base name is x, and the platform
		// branch gives the container /proj/models.
		String fileName = domainModelURI.trimFileExtension().lastSegment();
		IPath filePath;
		if (domainModelURI.isPlatformResource()) {
			filePath = new Path(domainModelURI.trimSegments(1).toPlatformString(true));
		} else if (domainModelURI.isFile()) {
			// A file: URI yields a local file system path instead of a workspace path.
			filePath = new Path(domainModelURI.trimSegments(1).toFileString());
		} else {
			// Any other scheme is rejected because no container path can be derived from it.
			throw new IllegalArgumentException("Unsupported URI: " + domainModelURI); //$NON-NLS-1$ 
		}
		myFileCreationPage.setContainerFullPath(filePath);
		// The folder, base name and the extension "action" go to ZenlevikDiagramEditorUtil to
		// produce the suggested file name.
		myFileCreationPage.setFileName(ZenlevikDiagramEditorUtil.getUniqueFileName(filePath, fileName, "action")); //$NON-NLS-1$
		// The field is typed as the base page, but the nested subclass adds validation for Action
		// diagram roots.
		diagramRootElementSelectionPage = new DiagramRootElementSelectionPage(Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageName);	
		diagramRootElementSelectionPage.setTitle(Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageTitle);
		diagramRootElementSelectionPage.setDescription(Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageDescription);
		diagramRootElementSelectionPage.setModelElement(diagramRoot);
		// Used at finish both for its resource set and as the domain of the command.
		myEditingDomain = editingDomain;
	}

	protected String getHelpContextID() {
		return null;
	}
	

	/**
	 * The file page is shown first and the root element page second.
	 */
	public void addPages() {
		addPage(myFileCreationPage);
		addPage(diagramRootElementSelectionPage);
	}

	public boolean performFinish() {
		List<IFile> affectedFiles = new LinkedList<IFile>();
		// The file exists before the command runs, so it remains even if the command later fails.
		// It is the only file passed to the command as affected.
		IFile diagramFile = myFileCreationPage.createNewFile();
		ZenlevikDiagramEditorUtil.setCharset(diagramFile);
		affectedFiles.add(diagramFile);
		// Example: the full path /proj/models/x.action becomes
		// platform:/resource/proj/models/x.action, with encoding enabled by the true argument.
		URI diagramModelURI = URI.createPlatformResourceURI(diagramFile.getFullPath().toString(), true);
		ResourceSet resourceSet = myEditingDomain.getResourceSet();
		// Created in the editing domain's own resource set, so the command below changes it under
		// that domain's transaction.
		final Resource diagramResource = resourceSet.createResource(diagramModelURI);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(myEditingDomain, Messages.ZenlevikNewDiagramFileWizard_InitDiagramCommand, affectedFiles) {
			protected CommandResult doExecuteWithResult( IProgressMonitor monitor,  IAdaptable info) {
				// The element is read from the page when the command runs, so it reflects the
				// user's final choice. Any other visual ID gives an error result instead of an
				// exception.
				String diagramVID = ZenlevikVisualIDRegistry.getDiagramVisualID(diagramRootElementSelectionPage.getModelElement());
				if (!diagramVID.equals("org.zenlevik.action.ui.Action")) { //$NON-NLS-1$
					return CommandResult.newErrorCommandResult(Messages.ZenlevikNewDiagramFileWizard_IncorrectRootError);
				}
				Diagram diagram = ViewService.createDiagram(diagramRootElementSelectionPage.getModelElement(), "Action", ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
				// The diagram is added first, then its semantic element, so the resource holds the
				// notation diagram followed by the model root.
				diagramResource.getContents().add(diagram);
				diagramResource.getContents().add(diagram.getElement());
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// No progress is shown, and an ExecutionException skips the save and the open.
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);
			diagramResource.save(ZenlevikDiagramEditorUtil.getSaveOptions());
			ZenlevikDiagramEditorUtil.openDiagram(diagramResource);		
		} catch (ExecutionException e) {
			ActionDesignerPlugin.getDefault().logError("Unable to create model and diagram", e); //$NON-NLS-1$
		} catch (IOException ex) {
			ActionDesignerPlugin.getDefault().logError("Save operation failed for: " + diagramModelURI, ex); //$NON-NLS-1$
		} catch (PartInitException ex) {
			ActionDesignerPlugin.getDefault().logError("Unable to open editor", ex); //$NON-NLS-1$
		}
		// Returns true on every path, so the wizard closes even when creation, saving or opening
		// failed and the failure only reaches the log.
		return true;
	}

	private static class DiagramRootElementSelectionPage extends ModelElementSelectionPage {

		protected DiagramRootElementSelectionPage(String pageName) {
			super(pageName);
		}

		protected String getSelectionTitle() {
			return Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageSelectionTitle;
		}

		protected boolean validatePage() {
			// selectedModelElement is inherited from ModelElementSelectionPage.
			if (selectedModelElement == null) {
				setErrorMessage(Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageNoSelectionMessage);
				return false;
			}
			// Asks the GMF view service whether a provider can create an "Action" diagram for the
			// element with the plugin's preference hint. The error message is cleared on success
			// and set otherwise.
			boolean result = ViewService.getInstance().provides(new CreateDiagramViewOperation(new EObjectAdapter(selectedModelElement), "Action", ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT)); //$NON-NLS-1$
			setErrorMessage(result ? null : Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage);
			return result;
		}
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		super.init(workbench, currentSelection);
		// The window title reuses the root-selection title message.
		this.setWindowTitle(Messages.ZenlevikNewDiagramFileWizard_RootSelectionPageSelectionTitle);
		this.setNeedsProgressMonitor(true);	
	}

	@Override
	protected Plugin getPlugin() {
		return ZenlevikCoreUIPlugin.getDefault();
	}

	@Override
	public IProgressMonitor getSaveProgressMonitor() {
		return null;
	}

	@Override
	public String getFileName() {
		// The file page is created in the constructor, so these delegates work as soon as the
		// wizard exists.
		return myFileCreationPage.getFileName();
	}

	@Override
	public IPath getSavePath() {
		return myFileCreationPage.getSavePath();
	}

	@Override
	public ZenlevikType getSaveType() {
		return CommonZenlevikTypes.ACTION;
	}
	
}
