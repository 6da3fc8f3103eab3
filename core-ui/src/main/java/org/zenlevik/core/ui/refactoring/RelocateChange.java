/*
 * Refactoring change that passes an old and a new model file URI to the file-system persistence
 * provider, which performs the relocation.
 */
package org.zenlevik.core.ui.refactoring;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;

/**
 * Gives a model file a new place, with the references to and from it.
 */
public class RelocateChange extends Change
{
	private final String name;
	private final URI uri;
	private final URI newURI;

	public RelocateChange(String name, URI uri, URI newURI)
	{
		this.name = name;
		this.uri = uri;
		this.newURI = newURI;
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
	public RefactoringStatus isValid(IProgressMonitor pm)
	{
		// No checks are made: the result is an empty, OK status.
		return new RefactoringStatus();
	}

	/**
	 * perform needs the registered persistence provider to be the file-system one, or the cast
	 * fails; it returns no undo change.
	 */
	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		((FileSystemPersistenceProvider) PersistenceManager.getProvider()).relocate(uri, newURI);
		return null;
	}

	@Override
	public Object getModifiedElement()
	{
		// Reports the old URI as the modified element.
		return uri;
	}
}
