package org.zenlevik.core.ui.refactoring.rename;

import org.zenlevik.core.model.ICoreReference;

/**
 * What a rename of a model object is about: the object and its new name.
 */
public class ZenlevikRenameInfo
{
	private final ICoreReference reference;
	private String newName;

	public ZenlevikRenameInfo(ICoreReference reference)
	{
		this.reference = reference;
	}

	public ICoreReference getReference()
	{
		return reference;
	}

	public String getNewName()
	{
		return newName;
	}

	public void setNewName(String newName)
	{
		this.newName = newName;
	}
}
