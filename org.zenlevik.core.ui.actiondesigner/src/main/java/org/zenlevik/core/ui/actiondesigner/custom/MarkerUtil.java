package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Utility methods for markers.
 */
public class MarkerUtil {
	
	/**
	 * Try to determine the element id from a marker. The element id is retrieved
	 * from either the elementId, uri, or location attributes.
	 * @param marker The marker
	 * @return the element id.  The empty string is returned if the element id cannot
	 * be determined.
	 */
	public static String getElementIdFromMarker(IMarker marker) {
		// Looks up elementId first, then uri, then location. For uri and location only the text
		// after the last '#' is used, so "a.dgm#_x1" yields "_x1". A string without '#' yields the
		// empty string.
		String elementId = marker.getAttribute("elementId", null); //$NON-NLS-1$
		if (elementId == null) {
			String str = marker.getAttribute("uri", null); //$NON-NLS-1$
			if (str == null) {
				str = marker.getAttribute("location", null); //$NON-NLS-1$
			}
			
			if (str != null) {
				int hash = str.lastIndexOf("#"); //$NON-NLS-1$
				if (hash != -1) {
					elementId = str.substring(hash + 1);
				}				
			}
		}
		
		return elementId == null ? "" : elementId; //$NON-NLS-1$
	}
	
  /**
   * Given an element id, return the corresponding view id.
   * 
   * @return the view id or the empty string if the view id cannot be determined.
   */
	public static String getViewIdFromElementId(DiagramEditor editor, String elementId) {
		// The id is resolved as a URI fragment of the diagram resource. An unknown id gives the
		// empty string.
		EObject element = editor.getDiagram().eResource().getEObject(elementId);
		String viewId = ""; //$NON-NLS-1$
		if (element == null) {
			return viewId;
		}
		
		// A View gives its own fragment. A semantic element gives the fragment of the first
		// non-label view showing it, in the registry's iteration order. If only label views show
		// it, the result stays empty.
		if (element instanceof View) {
			viewId = ((View)element).eResource().getURIFragment((View)element);
		}
		else {
			Map<View, EditPart> epRegistry = editor.getDiagramGraphicalViewer().getEditPartRegistry();
			
			for (Object key : epRegistry.keySet()) {
				if (key instanceof View) {
					View view = (View)key;
					EObject semanticElement = view.getElement();
					if (semanticElement == element) {
						EditPart ep = (EditPart)epRegistry.get(view);
						if (!(ep instanceof LabelEditPart)) { // only want to match non-label editparts
							viewId = view.eResource().getURIFragment(view);
							break;
						}
					}
				}
			}			
		}				
		
		return viewId;
	}
	
	/**
	 * Retrieve an edit part from an element id
	 * 
	 * @return An edit part or null if it could not be found.
	 */
	public static EditPart getEditPartFromElementId(DiagramEditor editor, String elementId) {
		// Same matching rules as getViewIdFromElementId. For a View with no registered edit part,
		// the registry lookup returns null.
		EObject element = editor.getDiagram().eResource().getEObject(elementId);
		if (element == null) {
			return null;
		}
		
		Map<View, EditPart> epRegistry = editor.getDiagramGraphicalViewer().getEditPartRegistry();
		EditPart result = null;
		
		if (element instanceof View) {
			result = epRegistry.get(element);
		}
		else {
			for (Object key : epRegistry.keySet()) {
				if (key instanceof View) {
					View view = (View)key;
					EObject semanticElement = view.getElement();
					if (semanticElement == element) {
						EditPart ep = (EditPart)epRegistry.get(view);
						if (!(ep instanceof LabelEditPart)) { // only want to match non-label editparts
							result = ep;
							break;
						}
					}
				}
			}
		}
		
		return result;
	}
}
