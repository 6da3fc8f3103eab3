/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.notation.View;

public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart, IAdaptable
{
    TransactionalEditingDomain getEditingDomain();

    View getNotationView();

    View getPrimaryView();

    EObject resolveSemanticElement();

    PreferencesHint getDiagramPreferencesHint();

    IGraphicalEditPart getChildBySemanticHint(String semanticHint);

    IMapMode getMapMode();
}
