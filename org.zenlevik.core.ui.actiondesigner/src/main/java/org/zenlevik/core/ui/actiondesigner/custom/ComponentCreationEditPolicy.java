package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;

/**
 * Define an additional layer of specialization on top of the default
 * creation edit policy
 */
public class ComponentCreationEditPolicy extends CreationEditPolicy
{
}
