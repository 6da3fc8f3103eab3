package org.zenlevik.core.ui.actiondesigner.decorate;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.custom.MarkerUtil;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicStepEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikMarkerNavigationProvider;

/**
 * Decorates the steps of an action diagram with the validation problems about them, and the start
 * step of an action or container step: the step edit parts draw the start step border, which is
 * redrawn here when the start step changes.
 */
public class ZenlevikValidationDecoratorProvider extends AbstractProvider implements IDecoratorProvider {

	private static final String STATUS_KEY = "validationStatus"; //$NON-NLS-1$

	/**
	 * Marks the step whose view has the id as the start step of the container, and unmarks the
	 * container's other steps; a null id unmarks them all.
	 */
	public static void decorateStartStep(DiagramEditPart diagramEditPart, EObject container, String viewId) {
		if (diagramEditPart == null) {
			return;
		}
		Map<?, ?> registry = diagramEditPart.getViewer().getEditPartRegistry();
		for (Object editPart : registry.values()) {
			if (editPart instanceof DynamicStepEditPart) {
				DynamicStepEditPart stepEditPart = (DynamicStepEditPart) editPart;
				View view = (View) stepEditPart.getModel();
				if (view.getElement() != null && view.getElement().eContainer() == container) {
					boolean isStartStep = viewId != null && view.eResource() != null && viewId.equals(view.eResource().getURIFragment(view));
					stepEditPart.decorateAsStartStep(isStartStep);
				}
			}
		}
	}

	/** Steps are decorated with the validation problems about them; the start step border is drawn by the step figures. */
	public boolean provides(IOperation operation) {
		return operation instanceof CreateDecoratorsOperation
				&& ((CreateDecoratorsOperation) operation).getDecoratorTarget().getAdapter(EditPart.class) instanceof StepEditPart;
	}

	public void createDecorators(IDecoratorTarget decoratorTarget) {
		decoratorTarget.installDecorator(STATUS_KEY, new StatusDecorator(decoratorTarget));
	}

	/**
	 * Marks the step with the most severe of the validation markers of its action file that are
	 * about it (their messages as the tool tip), again whenever the markers of the file change.
	 */
	private static class StatusDecorator implements IDecorator, IResourceChangeListener {

		private final IDecoratorTarget target;

		private IFigure decoration;

		/** The action file of the step, while the decorator is active and the file is in the workspace. */
		private IFile file;

		StatusDecorator(IDecoratorTarget target) {
			this.target = target;
		}

		public void activate() {
			View view = (View) target.getAdapter(View.class);
			URI uri = view == null || view.eResource() == null ? null : view.eResource().getURI();
			if (uri != null && uri.isPlatformResource()) {
				file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
				ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
				refresh();
			}
		}

		public void deactivate() {
			if (file != null) {
				ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
				file = null;
			}
			removeDecoration();
		}

		public void resourceChanged(IResourceChangeEvent event) {
			IFile file = this.file;
			IResourceDelta delta = file == null || event.getDelta() == null ? null : event.getDelta().findMember(file.getFullPath());
			if (delta != null && (delta.getFlags() & IResourceDelta.MARKERS) != 0) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (StatusDecorator.this.file != null) {
							refresh();
						}
					}
				});
			}
		}

		public void refresh() {
			removeDecoration();
			View view = (View) target.getAdapter(View.class);
			if (view == null || view.getElement() == null || view.getElement().eResource() == null || file == null || !file.exists()) {
				return;
			}
			String elementId = view.getElement().eResource().getURIFragment(view.getElement());
			int severity = IMarker.SEVERITY_INFO;
			StringBuilder messages = new StringBuilder();
			try {
				for (IMarker marker : file.findMarkers(ZenlevikMarkerNavigationProvider.MARKER_TYPE, true, IResource.DEPTH_ZERO)) {
					int markerSeverity = marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
					if (markerSeverity > IMarker.SEVERITY_INFO && elementId.equals(MarkerUtil.getElementIdFromMarker(marker))) {
						severity = Math.max(severity, markerSeverity);
						messages.append(messages.length() == 0 ? "" : "\n").append(marker.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			} catch (CoreException e) {
				ActionDesignerPlugin.getDefault().logError("Reading the validation markers failed", e); //$NON-NLS-1$
				return;
			}
			if (messages.length() > 0) {
				decoration = target.addShapeDecoration(PlatformUI.getWorkbench().getSharedImages().getImage(
						severity == IMarker.SEVERITY_ERROR ? ISharedImages.IMG_OBJS_ERROR_TSK : ISharedImages.IMG_OBJS_WARN_TSK));
				decoration.setToolTip(new Label(messages.toString()));
			}
		}

		private void removeDecoration() {
			if (decoration != null && decoration.getParent() != null) {
				decoration.getParent().remove(decoration);
			}
			decoration = null;
		}
	}
}
