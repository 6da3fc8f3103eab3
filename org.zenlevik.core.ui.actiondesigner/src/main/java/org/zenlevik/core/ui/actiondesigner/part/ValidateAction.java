/*
 * Validates the semantic element behind a diagram view and records the problems as markers on its
 * workspace file. The action runs only for an active diagram editor. runValidation also serves as
 * a static entry point that returns the problems found. It first flattens the validator's status
 * tree into its non-OK leaves, then clears the file's markers and adds one marker per problem,
 * keyed by the URI fragment of the problem's target.
 */
package org.zenlevik.core.ui.actiondesigner.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPart;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikMarkerNavigationProvider;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikValidationProvider;

/**
 * Validates the action of the active diagram editor and puts a marker on its file for each
 * problem, at the element the problem is about.
 */
public class ValidateAction extends Action {

	private final IWorkbenchPartDescriptor workbenchPartDescriptor;

	public ValidateAction(IWorkbenchPartDescriptor workbenchPartDescriptor) {
		setId("validateAction"); //$NON-NLS-1$
		setText(Messages.ValidateActionMessage);
		this.workbenchPartDescriptor = workbenchPartDescriptor;
	}

	public void run() {
		// Any other kind of active part leaves the action without effect.
		IWorkbenchPart workbenchPart = workbenchPartDescriptor.getPartPage().getActivePart();
		if (workbenchPart instanceof DiagramEditor) {
			runValidation(((DiagramEditor) workbenchPart).getDiagram());
		}
	}

	/**
	 * Validates the element of the diagram view under the validation constraints; the markers of
	 * earlier runs are replaced. Returns the problems found.
	 */
	public static List<IStatus> runValidation(final View view) {
		final List<IStatus> problems = new ArrayList<IStatus>();
		// Without a view, or with diagram validation switched off, the method returns an empty
		// list and leaves existing markers untouched.
		if (view == null || !ZenlevikValidationProvider.getDiagramValidationFlag()) {
			return problems;
		}
		ZenlevikValidationProvider.runWithConstraints(view, new Runnable() {
			public void run() {
				IValidator<EObject> validator = ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
				// The batch validator is created and run inside the Runnable handed to
				// runWithConstraints, not before it.
				collect(validator.validate(view.getElement()), problems);
			}
		});
		IFile file = getFile(view.eResource());
		if (file != null) {
			// Old markers are deleted before the new ones are added, so after each run the markers
			// match this run's problems. A run with no problems clears them all.
			ZenlevikMarkerNavigationProvider.deleteMarkers(file);
			for (IStatus problem : problems) {
				// The target is converted from a proxy to its delegate before its fragment is
				// taken. A problem that is not a ConstraintStatus gets no element.
				EObject target = problem instanceof ConstraintStatus ? (EObject) EMFCommandUtils.convertProxyToDelegate(((ConstraintStatus) problem).getTarget()) : null;
				// A problem without a target, or whose target is in no resource, gets an empty
				// element id.
				String elementId = target == null || target.eResource() == null ? "" : target.eResource().getURIFragment(target); //$NON-NLS-1$
				ZenlevikMarkerNavigationProvider.addMarker(file, elementId, elementId, problem.getMessage(), problem.getSeverity());
			}
		}
		return problems;
	}

	private static void collect(IStatus status, List<IStatus> problems) {
		// Walks the status tree depth-first and keeps only the non-OK leaves. A multi-status
		// holding one error and one OK child adds just the error.
		if (status.isMultiStatus()) {
			for (IStatus child : status.getChildren()) {
				collect(child, problems);
			}
		} else if (!status.isOK()) {
			problems.add(status);
		}
	}

	private static IFile getFile(Resource resource) {
		URI uri = resource == null ? null : resource.getURI();
		// A resource without a platform URI, such as one loaded from a file URI, has no workspace
		// file. Its problems are still returned but get no markers.
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		IResource member = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(uri.toPlatformString(true)));
		return member instanceof IFile ? (IFile) member : null;
	}
}
