/*
 * Static shortcut to the shared singleton's image for an id.
 */
package org.zenlevik.core.ui.images;

import org.eclipse.swt.graphics.Image;

public class SharedImageRepository
{
	public static Image getImage(ImageId id)
	{
		return SharedImages.getInstance().getImage(id);
	}
}
