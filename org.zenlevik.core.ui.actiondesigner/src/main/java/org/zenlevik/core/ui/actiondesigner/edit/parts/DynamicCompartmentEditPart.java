/*
 * Gives a container step's compartment the same creation and container policies as the diagram
 * edit part, together with semantic and canonical policies of its own. As a result, steps are
 * created, pasted and duplicated inside the compartment the same way as on the top level of the
 * diagram.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.custom.ComponentCreationEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicCompartmentCanonicalEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicCompartmentItemSemanticEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicStepContainerEditPolicy;

/**
 * The compartment of a container step: steps are created, pasted and duplicated in it.
 */
public class DynamicCompartmentEditPart extends ShapeCompartmentEditPart {

	public DynamicCompartmentEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		// super runs first so that these installs replace the defaults it put in the same roles.
		// Calling it afterwards would put those defaults back.
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new ComponentCreationEditPolicy());
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new DynamicCompartmentItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new DynamicCompartmentCanonicalEditPolicy());
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new DynamicStepContainerEditPolicy());
	}
}
