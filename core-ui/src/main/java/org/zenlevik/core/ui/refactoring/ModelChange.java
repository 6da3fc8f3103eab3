/*
 * Refactoring change that runs a caller-supplied modification on a loaded model object and then
 * saves the resource that holds it.
 */
package org.zenlevik.core.ui.refactoring;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.zenlevik.core.model.Core;

/**
 * Changes a model object in memory and saves its file.
 */
public class ModelChange extends Change
{
	private final String name;
	private final Core core;
	private final Runnable modification;

	public ModelChange(String name, Core core, Runnable modification)
	{
		this.name = name;
		this.core = core;
		this.modification = modification;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void initializeValidationData(IProgressMonitor pm)
	{
	}

	@Override
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException
	{
		// Fatal when the object has no resource, since perform saves through that resource.
		return core.eResource() != null ? new RefactoringStatus() : RefactoringStatus.createFatalErrorStatus(name + ": the object is not loaded");
	}

	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		// The modification runs before the save so the written file includes it; if it throws,
		// nothing is saved. A failed save is rethrown as a CoreException naming the resource URI.
		modification.run();
		try
		{
			core.eResource().save(null);
		}
		catch (IOException e)
		{
			throw new CoreException(new Status(IStatus.ERROR, "org.zenlevik.core.ui", "Cannot save " + core.eResource().getURI(), e));
		}
		// Returning null means no undo change is offered.
		return null;
	}

	@Override
	public Object getModifiedElement()
	{
		return core;
	}
}
