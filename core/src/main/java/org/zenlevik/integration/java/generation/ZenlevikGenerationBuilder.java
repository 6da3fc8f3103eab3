/*
 * Regenerates the Java class of each .action file in the project, on a full build or on an
 * incremental build whose delta reaches a resource with the action extension. build first records
 * the model project's name on the web project. It then collects the action files with a resource
 * visitor and loads each through the persistence provider. Each loaded action goes to generate,
 * which writes the source to the path getGeneratedFile derives. A file's problem markers are
 * cleared before its attempt, and a runtime or persistence failure becomes an error marker on that
 * file, so one bad action does not stop the others.
 */
package org.zenlevik.integration.java.generation;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.eclipse.util.ResourceUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * The project builder of the code generation: writes the Java class of each action (.action
 * file, loaded through the model's persistence) of the project to the source folder of its web project, in the package of the action's
 * folder. An action that cannot be loaded or generated gets an error marker. The web project is marked with the
 * name of its model project.
 */
public class ZenlevikGenerationBuilder extends IncrementalProjectBuilder
{
	/**
	 * Extension without the dot, as IResource.getFileExtension returns it; both the delta check
	 * and the file collection compare against it.
	 */
	private static final String ACTION_EXTENSION = "action"; //$NON-NLS-1$

	@Override
	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException
	{
		// Done before the delta check, so the property is set on every build, even one that
		// generates nothing. getWebProject falls back to this project when no web project exists,
		// and then the property lands on the model project itself.
		IProject web = GenerationSpecificationUtils.getWebProject(getProject());
		if (web.isAccessible())
		{
			web.setPersistentProperty(GenerationSpecificationUtils.MODELING_PROJECT, getProject().getName());
		}
		// getDelta can also return null on an incremental build when no earlier state is known;
		// like a full build, that case regenerates every action.
		IResourceDelta delta = kind == FULL_BUILD ? null : getDelta(getProject());
		if (delta != null && !touchesActions(delta))
		{
			// Returning null asks for no deltas of other projects on the next build.
			return null;
		}
		List<IFile> files = new ArrayList<IFile>();
		// Returning false for a derived resource keeps the visitor out of its members; a derived
		// .action file itself is still added, because the extension test comes first.
		getProject().accept(resource -> {
			if (resource instanceof IFile && ACTION_EXTENSION.equals(resource.getFileExtension()))
			{
				files.add((IFile) resource);
			}
			return !resource.isDerived();
		});
		ActionGenerator generator = new ActionGenerator(StepRegistry.getSystemInstance(), true);
		for (IFile file : files)
		{
			// Deletes only this file's own PROBLEM markers (no subtypes, depth zero), so a failure
			// marked on an earlier build goes away once generation succeeds.
			file.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			try
			{
				ICoreReference reference = ReferenceAdapterUtils.getKey(file);
				// A file without a reference key yields null, which the instanceof test turns into
				// the same failure as a file holding something other than an Action.
				Object action = reference == null ? null : PersistenceManager.getProvider().load(reference);
				if (!(action instanceof Action))
				{
					throw new PersistenceException("the file holds no action"); //$NON-NLS-1$
				}
				generate(generator, (Action) action, monitor);
			}
			catch (RuntimeException | PersistenceException e)
			{
				// Only runtime and persistence failures are caught here; a CoreException from the
				// workspace calls propagates out of build.
				IMarker marker = file.createMarker(IMarker.PROBLEM);
				marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				marker.setAttribute(IMarker.MESSAGE, "Code generation failed: " + e.getMessage()); //$NON-NLS-1$
			}
		}
		return null;
	}

	private static boolean touchesActions(IResourceDelta delta) throws CoreException
	{
		// The one-element array lets the lambda change the flag. Once it is set, the visitor stops
		// descending below each node it reaches, while the |= keeps it true.
		boolean[] touched = new boolean[1];
		delta.accept(child -> {
			touched[0] |= ACTION_EXTENSION.equals(child.getResource().getFileExtension());
			return !touched[0];
		});
		return touched[0];
	}

	/**
	 * The file the class of the action of the model project is generated to.
	 */
	public static IFile getGeneratedFile(IProject project, Action action)
	{
		String packageName = GenerationSpecificationUtils.getPackageName(action, GenerationSpecificationUtils.WEB);
		IProject target = GenerationSpecificationUtils.getWebProject(project);
		// The source folder plus the package as a path, e.g. package com.shop.orders gives
		// src/main/java/com/shop/orders.
		IPath folder = GenerationSpecificationUtils.getPathForType(target, "source").append(packageName.replace('.', '/')); //$NON-NLS-1$
		return target.getFile(folder.append(ActionGenerator.getClassName(action) + ".java")); //$NON-NLS-1$
	}

	private void generate(ActionGenerator generator, Action action, IProgressMonitor monitor) throws CoreException
	{
		String packageName = GenerationSpecificationUtils.getPackageName(action, GenerationSpecificationUtils.WEB);
		IFile file = getGeneratedFile(getProject(), action);
		// Missing folders are created first, because IFile.create fails when the parent does not
		// exist.
		ResourceUtils.createFolders(file.getParent(), monitor);
		byte[] source = generator.generate(action, packageName).getBytes(StandardCharsets.UTF_8);
		if (file.exists())
		{
			// With force set, the write goes ahead even when the workspace is out of sync with the
			// disk, and no local history is kept of the old contents.
			file.setContents(new ByteArrayInputStream(source), true, false, monitor);
		}
		else
		{
			file.create(new ByteArrayInputStream(source), true, monitor);
		}
		// Flags the output as derived in the workspace, distinct from the source files.
		file.setDerived(true, monitor);
	}
}
