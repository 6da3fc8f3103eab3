package org.zenlevik.core.model.registry;

/**
 * Describes how the objects of a ZenlevikType are stored: the extension of their files (null for
 * types that live inside another object's file).
 */
public class ZenlevikTypeDescriptor
{
	private final String fileExtension;

	public ZenlevikTypeDescriptor(String fileExtension)
	{
		this.fileExtension = fileExtension;
	}

	public String getFileExtension()
	{
		return fileExtension;
	}
}
