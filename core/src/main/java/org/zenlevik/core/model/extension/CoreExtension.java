package org.zenlevik.core.model.extension;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.core.runtime.CoreException;

/**
 * Data another plug-in attaches to a core.
 */
public interface CoreExtension extends EObject
{
	void save() throws CoreException;
}
