package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.custom.ComponentCreationEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.ComponentCanonicalEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicContainerItemSemanticEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicStepContainerEditPolicy;

/**
 * The edit part of the action diagram: steps are created in the action, its views follow the
 * action's steps and next steps, and it pastes and duplicates steps.
 */
public class ComponentEditPart extends DiagramEditPart {

	public static final String VISUAL_ID = "org.zenlevik.action.ui.Action"; //$NON-NLS-1$

	public ComponentEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new ComponentCreationEditPolicy());
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new DynamicContainerItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new ComponentCanonicalEditPolicy());
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new DynamicStepContainerEditPolicy());
	}
}
