/*
 * Plugs the new-action wizard into the generic core-object creation delegate by returning a fresh
 * NewActionWizard from each constructWizard call.
 */
package org.zenlevik.core.ui.actiondesigner.actions;

import org.zenlevik.core.ui.actiondesigner.wizard.NewActionWizard;
import org.zenlevik.designer.ui.actions.NewCoreObjectActionDelegate;
import org.zenlevik.ui.wizard.BasicNewZenlevikWizard;

public class NewActionActionDelegate extends NewCoreObjectActionDelegate {

	@Override
	protected BasicNewZenlevikWizard constructWizard() {
		return new NewActionWizard();
	}
}
