package org.zenlevik.core.ui.images;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class SharedImageRepository
{
	public static Image getImage(ImageId id)
	{
		return SharedImages.getInstance().getImage(id);
	}

	public static ImageDescriptor getImageDescriptor(ImageId id)
	{
		return SharedImages.getInstance().getImageDescriptor(id);
	}
}
