package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;

/**
 * @generated
 */
public class ZenlevikDiagramActionBarContributor extends DiagramActionBarContributor {

	/**
	 * @generated
	 */
	protected Class<ZenlevikDiagramEditor> getEditorClass() {
		return ZenlevikDiagramEditor.class;
	}

	/**
	 * @generated
	 */
	protected String getEditorId() {
		return "org.zenlevik.action.ui.part.ZenlevikDiagramEditorID";
	}

}
