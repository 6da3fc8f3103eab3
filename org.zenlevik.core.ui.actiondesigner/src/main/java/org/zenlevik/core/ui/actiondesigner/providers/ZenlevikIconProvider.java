/*
 * Supplies GMF icons for diagram elements by delegating image lookup to the shared element type
 * cache, and claims an icon request only when that lookup yields an image.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.GetIconOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider;
import org.eclipse.swt.graphics.Image;

public class ZenlevikIconProvider extends AbstractProvider implements
		IIconProvider {

	public Image getIcon(IAdaptable hint, int iconType) {
		return ZenlevikElementTypes.getImage(hint);
	}

	/**
	 * Answers by running the operation against this provider, which hands out shared images.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetIconOperation) {
			// Executing the operation calls back into getIcon, so this provider answers true only
			// when an image comes back for the hint.
			if (((GetIconOperation) operation).execute(this) != null) {
				return true;
			}
		}
		return false;
	}
}
