/*
 * LTK rename processor for one model object described by a ZenlevikRenameInfo. After the
 * file-existence and new-name checks, createChange builds a composite change with two parts. The
 * first is a ModelChange that sets the object's name feature and saves. The second, added only
 * when the reference URI has no fragment, is a RelocateChange that renames the file to the new
 * name plus the old extension. No participants are loaded.
 */
package org.zenlevik.core.ui.refactoring.rename;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.filesystem.URIReference;
import org.zenlevik.core.ui.refactoring.ModelChange;
import org.zenlevik.core.ui.refactoring.RelocateChange;

/**
 * Renames a model object: its name, and the file named after it when it is the root of one.
 */
public class ZenlevikRenameProcessor extends RenameProcessor
{
	private final ZenlevikRenameInfo info;

	public ZenlevikRenameProcessor(ZenlevikRenameInfo info)
	{
		this.info = info;
	}

	@Override
	public Object[] getElements()
	{
		return new Object[] { info.getReference() };
	}

	@Override
	public String getIdentifier()
	{
		return "org.zenlevik.core.ui.refactoring.rename";
	}

	@Override
	public String getProcessorName()
	{
		return "Rename " + info.getReference().getName();
	}

	@Override
	public boolean isApplicable() throws CoreException
	{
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
		String newName = info.getNewName();
		// Blank names such as "  " are rejected; any other name is used exactly as given, without
		// trimming.
		if (newName == null || newName.trim().length() == 0)
		{
			return RefactoringStatus.createFatalErrorStatus("The new name is empty");
		}
		IResource resource = info.getReference().getResource();
		// The clash test applies only when the file itself will be renamed, that is, when the URI
		// has no fragment; the reference must be a URIReference.
		if (!((URIReference) info.getReference()).getURI().hasFragment() && resource.getParent().findMember(getNewFileName(resource)) != null)
		{
			return RefactoringStatus.createFatalErrorStatus(getNewFileName(resource) + " exists already");
		}
		return new RefactoringStatus();
	}

	private String getNewFileName(IResource resource)
	{
		// The old extension is kept: renaming orders.model to sales gives sales.model, and a file
		// with no extension gets just the new name.
		String extension = resource.getFileExtension();
		return extension != null ? info.getNewName() + "." + extension : info.getNewName();
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException
	{
		// dereference yields the model object that the ModelChange edits and saves.
		final Core core = info.getReference().dereference();
		IResource resource = info.getReference().getResource();
		CompositeChange change = new CompositeChange(getProcessorName());
		// Added first, so the name is set and saved in the file at its old location before the
		// file is relocated. If the object's class has no name feature, the name stays the same
		// and only the file is renamed.
		change.add(new ModelChange("Rename " + core.getDisplayString(), core, () -> {
			EStructuralFeature name = core.eClass().getEStructuralFeature("name");
			if (name != null)
			{
				core.eSet(name, info.getNewName());
			}
		}));
		URI uri = ((URIReference) info.getReference()).getURI();
		// Example: platform:/resource/p/a/orders.model becomes platform:/resource/p/a/sales.model,
		// in the same folder.
		if (!uri.hasFragment())
		{
			// the root core of a file: the file is named after it (a core held in another's file is not)
			change.add(new RelocateChange(getProcessorName(), uri, uri.trimSegments(1).appendSegment(getNewFileName(resource))));
		}
		return change;
	}

	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants) throws CoreException
	{
		return new RefactoringParticipant[0];
	}
}
