package org.zenlevik.core.ui.actiondesigner.edit.policies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.edit.commands.ShowPropertiesViewCommand;

/**
 * @generated
 */
public class DoubleClickEditPolicy extends OpenEditPolicy {
	@Override
	protected Command getOpenCommand(Request request) {
		DiagramEditor ownDiagramEditor = (DiagramEditor) getHost().getAdapter(DiagramEditor.class);
		Step step = (Step) getHost().getAdapter(Step.class);
		
		return new ICommandProxy(new ShowPropertiesViewCommand(ownDiagramEditor, step));
	}
}
