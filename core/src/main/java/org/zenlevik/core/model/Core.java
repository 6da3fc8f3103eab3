package org.zenlevik.core.model;

import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * A top-level model object (project, action, operation, controller, conversation, service, data
 * store ...), stored in a file of its own.
 */
public interface Core extends ZenlevikElement
{
	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	/**
	 * The reference that identifies this core.
	 */
	ICoreReference getReference();

	/**
	 * The project this core belongs to.
	 */
	Project getProject();

	/**
	 * Path of the core from its project, for display.
	 */
	String getDisplayPath();

	/**
	 * The container owning this core in the model tree, or null for a project.
	 */
	Container getParent();

	/**
	 * The container owning this core, as known by the persistence index.
	 */
	Container getIndexedParent() throws PersistenceException;

	/**
	 * Stores this core in a new file under the parent.
	 */
	void create(Container parent) throws PersistenceException;

	/**
	 * Moves this core under another parent.
	 */
	void reParent(ICoreReference newParent) throws PersistenceException;

	void save() throws PersistenceException;

	/**
	 * The URI of this core: the one it was referred by while it is an unresolved proxy, else the
	 * URI of its place in its file.
	 */
	URI getProxyURI();
}
