package org.zenlevik.core.model.extension;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * Hands out the extension manager. Extensions are kept in the file of their core, as further
 * top-level objects after it, and are made by the EMF package that models their interface.
 */
public final class ModelExtensionFactory
{
	private static final IModelExtensionManager MANAGER = new IModelExtensionManager()
	{
		public CoreExtension getCoreExtensionByType(Core core, Class<? extends CoreExtension> type)
		{
			Resource resource = core.eResource();
			if (resource != null)
			{
				for (EObject object : resource.getContents())
				{
					if (type.isInstance(object))
					{
						return (CoreExtension) object;
					}
				}
			}
			EClass eClass = findEClass(type);
			if (eClass == null)
			{
				throw new IllegalArgumentException("No model package defines " + type.getName()); //$NON-NLS-1$
			}
			CoreExtension extension = (CoreExtension) eClass.getEPackage().getEFactoryInstance().create(eClass);
			if (resource != null)
			{
				resource.getContents().add(extension);
			}
			if (extension instanceof GenerationSpecifications && core instanceof Project)
			{
				// specifications made for a project that has none (an older project) map its web category
				GenerationSpecificationUtils.mapWebProject((GenerationSpecifications) extension, ModelUtils.getIProject(core));
			}
			return extension;
		}

		public void saveCoreExtension(CoreExtension extension) throws PersistenceException
		{
			if (extension.eResource() == null)
			{
				throw new PersistenceException(extension.eClass().getName() + " is attached to no stored core"); //$NON-NLS-1$
			}
			try
			{
				extension.eResource().save(null);
			}
			catch (IOException e)
			{
				throw new PersistenceException(e);
			}
		}
	};

	private ModelExtensionFactory()
	{
	}

	public static IModelExtensionManager getModelExtensionManager()
	{
		return MANAGER;
	}

	/**
	 * The concrete EClass, in the registered packages, whose instances are of the type.
	 */
	private static EClass findEClass(Class<?> type)
	{
		for (String nsURI : new ArrayList<String>(EPackage.Registry.INSTANCE.keySet()))
		{
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(nsURI);
			for (EClassifier classifier : ePackage == null ? new ArrayList<EClassifier>() : ePackage.getEClassifiers())
			{
				if (classifier instanceof EClass && type.equals(classifier.getInstanceClass()) && !((EClass) classifier).isAbstract()
						&& !((EClass) classifier).isInterface())
				{
					return (EClass) classifier;
				}
			}
		}
		return null;
	}
}
