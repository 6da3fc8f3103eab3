package org.zenlevik.core.model.builders;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.PersistenceUtils;

/**
 * Fluent builder of a model element: each call sets something on the element and returns the
 * builder; get() hands out the element.
 */
public abstract class ZenlevikElementBuilder<E>
{
	protected final E element;

	protected ZenlevikElementBuilder(E element)
	{
		this.element = element;
	}

	public E get()
	{
		return element;
	}

	public ZenlevikElementBuilder<E> name(String name)
	{
		set("name", name); //$NON-NLS-1$
		return this;
	}

	/**
	 * Stores the core under the parent: owned by it in the model, in a file of its own beside the
	 * parent's file.
	 */
	public ZenlevikElementBuilder<E> create(Container parent) throws PersistenceException
	{
		Core core = (Core) element;
		core.create(parent);
		if (parent.eResource() != null && parent.eResource().getURI().isPlatformResource() && core.eResource() == parent.eResource())
		{
			IPath folder = new Path(parent.eResource().getURI().toPlatformString(true)).removeLastSegments(1);
			PersistenceUtils.create(core, folder, core.getName());
			parent.save();
			PersistenceManager.getProvider().index(parent);
		}
		return this;
	}

	/**
	 * Saves the core built (and what it holds) and brings the index up to date.
	 */
	public void save() throws PersistenceException
	{
		Core core = (Core) element;
		core.save();
		PersistenceManager.getProvider().index(core);
	}

	protected void set(String featureName, Object value)
	{
		EObject object = (EObject) element;
		EStructuralFeature feature = object.eClass().getEStructuralFeature(featureName);
		if (feature == null)
		{
			throw new IllegalArgumentException(object.eClass().getName() + " has no feature " + featureName); //$NON-NLS-1$
		}
		object.eSet(feature, value);
	}
}
