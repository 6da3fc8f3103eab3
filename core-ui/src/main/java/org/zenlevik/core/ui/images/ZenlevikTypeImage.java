package org.zenlevik.core.ui.images;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * The image of a model type: icons/types/NAME.gif, where NAME is the last segment of the type id
 * ("org.zenlevik.core.action" has icons/types/action.gif).
 */
public class ZenlevikTypeImage
{
	private static String getPath(ZenlevikType type)
	{
		String id = type.getId();
		return "icons/types/" + id.substring(id.lastIndexOf('.') + 1) + ".gif";
	}

	public static ImageDescriptor getImageDescriptor(ZenlevikType type)
	{
		return type == null ? null : SharedImages.getImageDescriptor(getPath(type));
	}

	public static Image getImage(ZenlevikType type)
	{
		return type == null ? null : SharedImages.getInstance().getImage(getPath(type));
	}
}
