package org.zenlevik.core.ui.actiondesigner.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.zenlevik.core.ui.actiondesigner.custom.DestroyReferenceCommand;

public class PathItemSemanticEditPolicy extends ZenlevikBaseItemSemanticEditPolicy {

	/**
	 * @generated
	 */
	protected Command getDestroyReferenceCommand(DestroyReferenceRequest req) {
		return getGEFWrapper(new DestroyReferenceCommand(req));
	}

}
