/*
 * LTK move processor for one model object described by a ZenlevikMoveInfo. The framework first
 * checks that the object's file exists. It then checks that the destination folder exists and
 * holds no file of the same name. Only after both checks does it ask for the change: a single
 * RelocateChange from the file's URI to the same file name in the destination folder. No
 * participants are loaded, so other refactoring contributions take no part in the move.
 */
package org.zenlevik.core.ui.refactoring.move;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.MoveProcessor;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.zenlevik.core.model.persistence.filesystem.URIReference;
import org.zenlevik.core.ui.refactoring.RelocateChange;

/**
 * Moves the file of a model object into the folder of another reference, with the references
 * to and from it.
 */
public class ZenlevikMoveProcessor extends MoveProcessor
{
	private final ZenlevikMoveInfo info;

	public ZenlevikMoveProcessor(ZenlevikMoveInfo info)
	{
		this.info = info;
	}

	private IContainer getDestination()
	{
		// Null when no destination reference is set or when its resource is not a folder or
		// project (IContainer).
		IResource destination = info.getDestinationContainerReference() != null ? info.getDestinationContainerReference().getResource() : null;
		return destination instanceof IContainer ? (IContainer) destination : null;
	}

	@Override
	public Object[] getElements()
	{
		return new Object[] { info.getReference() };
	}

	@Override
	public String getIdentifier()
	{
		return "org.zenlevik.core.ui.refactoring.move";
	}

	@Override
	public String getProcessorName()
	{
		return "Move " + info.getReference().getName();
	}

	@Override
	public boolean isApplicable() throws CoreException
	{
		// Applicable only when the reference resolves to a workspace resource.
		return info.getReference().getResource() != null;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException
	{
		IResource resource = info.getReference().getResource();
		if (resource == null || !resource.exists())
		{
			return RefactoringStatus.createFatalErrorStatus("The file of " + info.getReference().getName() + " does not exist");
		}
		return new RefactoringStatus();
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) throws CoreException, OperationCanceledException
	{
		IContainer destination = getDestination();
		if (destination == null || !destination.exists())
		{
			return RefactoringStatus.createFatalErrorStatus("The destination folder does not exist");
		}
		// The clash test uses the file name only: moving x.model into a folder that already holds
		// x.model fails.
		if (destination.findMember(info.getReference().getResource().getName()) != null)
		{
			return RefactoringStatus.createFatalErrorStatus(info.getReference().getResource().getName() + " exists already in " + destination.getFullPath());
		}
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException
	{
		// The fragment is dropped, so an object stored inside another object's file moves that
		// whole file. The reference must be a URIReference, and getDestination is non-null here
		// only because checkFinalConditions has passed.
		URI file = ((URIReference) info.getReference()).getURI().trimFragment();
		URI folder = URI.createPlatformResourceURI(getDestination().getFullPath().toString(), true);
		// Example: platform:/resource/p/a/x.model moved into folder /p/b becomes
		// platform:/resource/p/b/x.model.
		return new RelocateChange(getProcessorName(), file, folder.appendSegment(file.lastSegment()));
	}

	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants) throws CoreException
	{
		return new RefactoringParticipant[0];
	}
}
