package org.zenlevik.core.ui.refactoring;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;

/**
 * Gives model files new places (old URI to new URI), with the references to them.
 */
public class RelocateChange extends Change
{
	private final String name;
	private final Map<URI, URI> moves;

	public RelocateChange(String name, Map<URI, URI> moves)
	{
		this.name = name;
		this.moves = moves;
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
		return new RefactoringStatus();
	}

	@Override
	public Change perform(IProgressMonitor pm) throws CoreException
	{
		((FileSystemPersistenceProvider) PersistenceManager.getProvider()).relocate(moves);
		return null;
	}

	@Override
	public Object getModifiedElement()
	{
		return moves.keySet();
	}
}
