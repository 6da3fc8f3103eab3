package org.zenlevik.integration.java.generation.specs;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.extension.CoreExtension;

/**
 * The code generation settings of a model project: its artifact category mappings.
 */
public interface GenerationSpecifications extends CoreExtension
{
	List<ArtifactCategoryMapping> getCategoryMappings();

	/**
	 * The mapping of the category, or null.
	 */
	ArtifactCategoryMapping getCategoryMapping(String id);

	/**
	 * Where the settings are kept.
	 */
	Reference getReference();

	/**
	 * The workspace project whose settings these are.
	 */
	interface Reference
	{
		IProject getIProject();
	}
}
