/*
 * Shared base for the extensions. The constructor binds the object to the EClass that carries its
 * interface's simple name, get and set find features on that class by name, and save hands the
 * whole object to the model extension manager.
 */
package org.zenlevik.integration.java.extension.impl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.integration.java.extension.JavaExtensionPackage;

/**
 * Base of the Java integration's extensions: features read and written by name; saved with the
 * file of their core.
 */
public abstract class ExtensionImpl extends EObjectImpl implements CoreExtension
{
	protected ExtensionImpl(Class<?> extensionInterface)
	{
		eSetClass(JavaExtensionPackage.eINSTANCE.getEClass(extensionInterface));
	}

	public void save() throws CoreException
	{
		try
		{
			ModelExtensionFactory.getModelExtensionManager().saveCoreExtension(this);
		}
		catch (PersistenceException e)
		{
			// Persistence failures become an error status of the core plugin, so callers only deal
			// with CoreException; the message and the cause are kept.
			throw new CoreException(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, e.getMessage(), e));
		}
	}

	protected Object get(String name)
	{
		return eGet(eClass().getEStructuralFeature(name));
	}

	protected void set(String name, Object value)
	{
		eSet(eClass().getEStructuralFeature(name), value);
	}
}
