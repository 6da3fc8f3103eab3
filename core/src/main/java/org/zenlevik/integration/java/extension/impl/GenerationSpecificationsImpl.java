/*
 * Holds a project's list of category mappings, finds a mapping by id, and works out the workspace
 * project from the URI of the resource the object is stored in.
 */
package org.zenlevik.integration.java.extension.impl;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;

public class GenerationSpecificationsImpl extends ExtensionImpl implements GenerationSpecifications
{
	public GenerationSpecificationsImpl()
	{
		super(GenerationSpecifications.class);
	}

	@SuppressWarnings("unchecked")
	public List<ArtifactCategoryMapping> getCategoryMappings()
	{
		// eGet on a many-valued EMF reference returns the model's own list, so changes made
		// through it change the model.
		return (List<ArtifactCategoryMapping>) get("categoryMappings"); //$NON-NLS-1$
	}

	public ArtifactCategoryMapping getCategoryMapping(String id)
	{
		for (ArtifactCategoryMapping mapping : getCategoryMappings())
		{
			// A null id argument throws here, a mapping with a null id never matches, and when ids
			// repeat the first mapping in list order is returned.
			if (id.equals(mapping.getId()))
			{
				return mapping;
			}
		}
		return null;
	}

	/**
	 * The workspace project of the file the specifications are kept in.
	 */
	public Reference getReference()
	{
		return new Reference()
		{
			// Worked out on each call, so the result follows the object's current resource.
			public IProject getIProject()
			{
				URI uri = eResource() == null ? null : eResource().getURI();
				// An object in no resource, or in a file outside the workspace, gives null.
				// Otherwise segment(1) is the project: platform:/resource/My%20App/x gives project
				// "My App" after decoding.
				return uri == null || !uri.isPlatformResource() ? null
						: ResourcesPlugin.getWorkspace().getRoot().getProject(URI.decode(uri.segment(1)));
			}
		};
	}
}
