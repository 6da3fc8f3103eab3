package org.zenlevik.core.model.persistence;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;

/**
 * The store of the model: loads the cores from the files of the workspace projects, keeps the
 * index that the searches run on, and groups changes in sessions.
 */
public interface IPersistenceProvider
{
	/**
	 * The element a reference names, loaded from its file.
	 */
	IZenlevikElement load(IReference key) throws PersistenceException;

	/**
	 * Records the core (and the cores and references in its file) in the index.
	 */
	void index(Core core) throws PersistenceException;

	/**
	 * Drops the core, or every core under the folder or project, from the index.
	 */
	void remove(ICoreReference reference);

	ISearchProvider getSearchProvider();

	/**
	 * Index changes made until commitSession() or rollbackSession() are held back and then
	 * applied or dropped together.
	 */
	void startSession();

	void commitSession();

	void rollbackSession();

	/**
	 * Whether every load goes through one resource set (else each load gets a fresh one).
	 */
	void setSharedResourceSet(boolean shared);

	/**
	 * Unloads everything the shared resource set holds.
	 */
	void clearSharedResourceSet();

	/**
	 * Whether search results are kept per thread until the index changes.
	 */
	void setThreadLocalQueryCaching(boolean enabled);
}
