package org.zenlevik.core.model.persistence;

import java.util.Collection;
import java.util.List;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * Queries over the index of the model files.
 */
public interface ISearchProvider
{
	/**
	 * Every indexed core of the type, in all projects.
	 */
	<T> List<T> findByType(ZenlevikType type);

	/**
	 * The indexed cores of the project having one of the types (null: any type).
	 */
	List<Core> findByProjectAndType(Project project, ZenlevikType[] types);

	/**
	 * The cores of the type whose indexed parent is the project, or that are under it at any depth
	 * when recursive.
	 */
	<T> List<T> findIndexedChildrenByType(Project project, boolean recursive, ZenlevikType type);

	/**
	 * References of the elements that refer to the referenced element; when transitive, also of
	 * those that refer to anything inside it.
	 */
	Collection<? extends IReference> findConsumers(IReference reference, boolean transitive);
}
