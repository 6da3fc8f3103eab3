package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.edit.parts.PathEditPart;

/**
 * Makes the edge view of a next-step link with its label.
 */
public class PathViewFactory extends ConnectionViewFactory {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index, boolean persisted) {
		if (semanticHint == null) { // an edge made for a link the diagram lacks: its kind is the link's
			semanticHint = PathEditPart.VISUAL_ID;
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		getViewService().createNode(null, view, "4030", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}
}
