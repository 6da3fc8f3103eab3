/*
 * Creates, deletes and follows the action designer's validation markers. addMarker stores the
 * message, location, element id and a severity derived from an IStatus code on a new marker of
 * MARKER_TYPE, and deleteMarkers removes those markers from one resource. When a marker is opened,
 * doGotoMarker maps its element id to a diagram view id, finds that view and its edit part in the
 * open diagram editor, and selects it.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;

public class ZenlevikMarkerNavigationProvider extends
	AbstractModelMarkerNavigationProvider {

	public static final String MARKER_TYPE = "org.zenlevik.core.ui.actiondesigner.diagnostic"; //$NON-NLS-1$

	protected void doGotoMarker(IMarker marker) {
		// Navigation ends silently at each missing piece: no element id, an editor that is not a
		// diagram editor, an unmapped or empty view id, or an absent view.
		String elementId = marker.getAttribute("elementId", null); //$NON-NLS-1$
		if (elementId == null)
			return;

		if (!(getEditor() instanceof DiagramEditor))
			return;

		final DiagramEditor editor = (DiagramEditor) getEditor();
		elementId = ZenlevikDiagramEditorUtil.getViewIdFromElementId(editor.getDiagramEditPart(), elementId);
		if (elementId == null || elementId.length() == 0) 
			return;

		Map editPartRegistry = editor.getDiagramGraphicalViewer()
				.getEditPartRegistry();
		EObject targetView = editor.getDiagram().eResource().getEObject(
				elementId);
		if (targetView == null) {
			return;
		}
		// The edit part registry is keyed by view, so the view resolved from the diagram resource
		// finds its edit part; without one nothing is selected.
		EditPart targetEditPart = (EditPart) editPartRegistry.get(targetView);
		if (targetEditPart != null) {
			ZenlevikDiagramEditorUtil.selectElementsInDiagram(editor, Arrays
					.asList(new EditPart[] { targetEditPart }));
		}
	}

	public static void deleteMarkers(IResource resource) {
		try {
			// DEPTH_ZERO with subtypes included removes markers of this type and its subtypes from
			// the resource itself, not from its children.
			resource.deleteMarkers(MARKER_TYPE, true, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ActionDesignerPlugin.getDefault().logError(
					"Failed to delete validation markers", e); //$NON-NLS-1$
		}
	}

	public static IMarker addMarker(IFile file, String elementId,
			String location, String message, int statusSeverity) {
		// On a CoreException the error is logged and the returned marker is null if creation
		// failed, or only partly set up if an attribute failed.
		IMarker marker = null;
		try {
			marker = file.createMarker(MARKER_TYPE);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute("location", location); //$NON-NLS-1$
			marker.setAttribute("elementId", elementId); //$NON-NLS-1$
			// IStatus.WARNING becomes SEVERITY_WARNING, ERROR or CANCEL become SEVERITY_ERROR, and
			// every other code, such as OK or INFO, stays SEVERITY_INFO.
			int markerSeverity = IMarker.SEVERITY_INFO;
			if (statusSeverity == IStatus.WARNING)
				markerSeverity = IMarker.SEVERITY_WARNING;
			else if (statusSeverity == IStatus.ERROR
					|| statusSeverity == IStatus.CANCEL)
				markerSeverity = IMarker.SEVERITY_ERROR;
			marker.setAttribute(IMarker.SEVERITY, markerSeverity);
		} catch (CoreException e) {
			ActionDesignerPlugin.getDefault().logError(
					"Failed to create validation marker", e); //$NON-NLS-1$
		}
		return marker;
	}
}
