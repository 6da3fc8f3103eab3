/*
 * Handles only the creation of graphic edit parts, and only for views whose model id is "Action"
 * and for which the edit part factory returns a part. Once the provider is chosen,
 * createGraphicEditPart asks the same factory again for the part it returns.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.CreateGraphicEditPartOperation;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ZenlevikEditPartFactory;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;

/**
 * Gives the edit parts of the views of action diagrams, made by the edit part factory.
 */
public class ZenlevikEditPartProvider extends AbstractEditPartProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof CreateGraphicEditPartOperation) {
			View view = ((CreateGraphicEditPartOperation) operation).getView();
			// The factory is called here just to test the view, so it runs twice for each view it
			// supports: once here and once in createGraphicEditPart.
			return "Action".equals(ZenlevikVisualIDRegistry.getModelID(view)) //$NON-NLS-1$
					&& ZenlevikEditPartFactory.createEditPart(view) != null;
		}
		return false;
	}

	public IGraphicalEditPart createGraphicEditPart(View view) {
		EditPart editPart = ZenlevikEditPartFactory.createEditPart(view);
		// The factory returns a plain EditPart, but the provider contract needs a graphical one.
		return (IGraphicalEditPart) editPart;
	}
}
