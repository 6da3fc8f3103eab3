/*
 * Holds one mapping from a category id to a project and a root package. Each value sits in the EMF
 * attribute of the same name on the class that JavaExtensionPackage declares for
 * ArtifactCategoryMapping.
 */
package org.zenlevik.integration.java.extension.impl;

import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.zenlevik.integration.java.extension.JavaExtensionPackage;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;

public class ArtifactCategoryMappingImpl extends EObjectImpl implements ArtifactCategoryMapping
{
	public ArtifactCategoryMappingImpl()
	{
		// Every accessor below finds its feature through eClass(), so the class must be set before
		// any of them runs, and their name strings must match the attributes the package declares.
		eSetClass(JavaExtensionPackage.eINSTANCE.getEClass(ArtifactCategoryMapping.class));
	}

	public String getId()
	{
		return (String) eGet(eClass().getEStructuralFeature("id")); //$NON-NLS-1$
	}

	public void setId(String id)
	{
		eSet(eClass().getEStructuralFeature("id"), id); //$NON-NLS-1$
	}

	public String getProject()
	{
		return (String) eGet(eClass().getEStructuralFeature("project")); //$NON-NLS-1$
	}

	public void setProject(String project)
	{
		eSet(eClass().getEStructuralFeature("project"), project); //$NON-NLS-1$
	}

	public String getRootPackage()
	{
		return (String) eGet(eClass().getEStructuralFeature("rootPackage")); //$NON-NLS-1$
	}

	public void setRootPackage(String rootPackage)
	{
		eSet(eClass().getEStructuralFeature("rootPackage"), rootPackage); //$NON-NLS-1$
	}
}
