/*
 * Starts a workspace in a temporary folder once for the class. Installs the facet on a new plain
 * project. Checks the builder, the generation settings and the tag library file that the install
 * leaves behind.
 */
package org.zenlevik.core.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.zenlevik.testing.core.steps.RunningWorkspace;

/**
 * The facet's install action on a plain workspace project.
 */
class FacetInstallDelegateTest
{
	@TempDir
	static File folder;

	@BeforeAll
	static void start() throws Exception
	{
		RunningWorkspace.start(folder);
	}

	@AfterAll
	static void stop() throws Exception
	{
		RunningWorkspace.stop();
	}

	@Test
	void installMakesTheProjectADesignerProjectWhoseWebProjectIsItself() throws Exception
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("shop");
		project.create(null);
		project.open(null);

		// The install runs with null for both middle arguments.
		new FacetInstallDelegate().execute(project, null, null, new NullProgressMonitor());

		// The generation builder must be the first entry of the project's build spec.
		assertEquals("org.zenlevik.core.generationBuilder", project.getDescription().getBuildSpec()[0].getBuilderName());
		// The designer project model is reached by dereferencing the reference key of the
		// workspace project.
		Project model = (Project) ReferenceAdapterUtils.getKey(project).dereference();
		GenerationSpecifications specifications = (GenerationSpecifications) ModelExtensionFactory.getModelExtensionManager()
				.getCoreExtensionByType(model, GenerationSpecifications.class);
		// The web category maps to the literal ${project.name}, which makes the web project the
		// installed project itself.
		assertEquals("${project.name}", specifications.getCategoryMapping("web").getProject());
		assertTrue(project.getFile("WebContent/WEB-INF/zenlevik.tld").exists());
	}
}
