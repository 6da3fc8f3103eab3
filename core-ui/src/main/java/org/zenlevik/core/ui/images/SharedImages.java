/*
 * Lazily created singleton around one image registry. An image asked for by path is built on first
 * request from the classpath resource at that path and kept in the registry. A missing resource
 * yields the missing-image descriptor, so lookups get that placeholder rather than null.
 */
package org.zenlevik.core.ui.images;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Loads the bundle's images once and keeps them for the life of the display.
 */
public class SharedImages
{
	private static SharedImages instance;

	private ImageRegistry registry;

	public static synchronized SharedImages getInstance()
	{
		if (instance == null)
		{
			instance = new SharedImages();
		}
		return instance;
	}

	public static ImageDescriptor getImageDescriptor(String path)
	{
		// The leading slash resolves the path from the class loader root, not from this package.
		URL url = SharedImages.class.getResource("/" + path);
		return url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.getMissingImageDescriptor();
	}

	private synchronized ImageRegistry getRegistry()
	{
		if (registry == null)
		{
			// Bound to the current thread's display, else the default one. The registry disposes
			// its images with that display.
			registry = new ImageRegistry(Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault());
		}
		return registry;
	}

	public Image getImage(String path)
	{
		Image image = getRegistry().get(path);
		if (image == null)
		{
			// The registry creates the image from the descriptor on the following get.
			getRegistry().put(path, getImageDescriptor(path));
			image = getRegistry().get(path);
		}
		return image;
	}

	public Image getImage(ImageId id)
	{
		return getImage(id.getPath());
	}

	public ImageDescriptor getImageDescriptor(ImageId id)
	{
		return getImageDescriptor(id.getPath());
	}
}
