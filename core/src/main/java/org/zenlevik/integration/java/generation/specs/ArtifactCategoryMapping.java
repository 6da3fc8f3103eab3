package org.zenlevik.integration.java.generation.specs;

import org.eclipse.emf.ecore.EObject;

/**
 * Where the generated artifacts of one category (domain, dao, service, web) go: the Java project
 * and the root package, both of which may hold the tokens ${project.name}, ${project} and
 * ${hierarchy}.
 */
public interface ArtifactCategoryMapping extends EObject
{
	String getId();

	void setId(String id);

	String getProject();

	void setProject(String project);

	String getRootPackage();

	void setRootPackage(String rootPackage);
}
