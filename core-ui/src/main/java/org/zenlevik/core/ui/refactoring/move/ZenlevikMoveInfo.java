package org.zenlevik.core.ui.refactoring.move;

import org.zenlevik.core.model.ICoreReference;

/**
 * What a move of a model object is about: the object and the folder it goes to.
 */
public class ZenlevikMoveInfo
{
	private final ICoreReference reference;
	private ICoreReference destinationContainerReference;

	public ZenlevikMoveInfo(ICoreReference reference)
	{
		this.reference = reference;
	}

	public ICoreReference getReference()
	{
		return reference;
	}

	public ICoreReference getDestinationContainerReference()
	{
		return destinationContainerReference;
	}

	public void setDestinationContainerReference(ICoreReference destinationContainerReference)
	{
		this.destinationContainerReference = destinationContainerReference;
	}
}
