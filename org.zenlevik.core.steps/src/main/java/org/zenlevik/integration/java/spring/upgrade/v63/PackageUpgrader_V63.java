/*
 * Upgrades a model project by moving services, controllers, domain objects, exceptions, data
 * stores, web flows and conversations into category folders through the LTK move refactoring, then
 * rewrites generation settings and removes empty folders. preFacetInstallation drives the whole
 * run: it reindexes, optionally switches on a shared resource set, moves services and controllers,
 * then walks every child again to set transaction details or move the remaining types. Each move
 * asks recreatePathUnderTarget for a destination that keeps the old package chain beneath the
 * target folder, and moveReference runs the refactoring and records the old and new dotted paths.
 * The shared resource set mode is switched back off in a finally block, so a failing upgrade does
 * not leave it enabled.
 */
package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CreateChangeOperation;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.ltk.core.refactoring.RefactoringCore;
import org.eclipse.ltk.core.refactoring.participants.MoveRefactoring;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.web.impl.WebApplicationImpl;
import org.zenlevik.core.ui.refactoring.move.ZenlevikMoveInfo;
import org.zenlevik.core.ui.refactoring.move.ZenlevikMoveProcessor;
import org.zenlevik.core.util.ModelsFolderUtils;
import org.zenlevik.extension.java.spring.bean.OperationBean;
import org.zenlevik.extension.java.spring.bean.ServiceBean;
import org.zenlevik.extension.java.spring.bean.Transactional;
import org.zenlevik.extension.java.spring.bean.WebControllerBean;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;
import org.zenlevik.integration.java.spring.bean.SpringBeanModelExtension;

public class PackageUpgrader_V63 extends ContributingUpgrader_V63 {
	@Override
	public void preFacetInstallation(IProject project, IProgressMonitor monitor)throws CoreException {
		// Reused for three successive child queries.
		Collection<ICoreReference> references = null;
		// Dereferenced before the try so the catch block can put the model name in its error
		// status.
		Project model = (Project) ReferenceAdapterUtils.getKey(project).dereference();
		// reindex
		reIndex(model);
		// With sharing on, thread-local query caching is enabled too, and the set is emptied so
		// the upgrade starts without previously loaded resources.
		if (SHARE_RESOURCE_SET) {
			PersistenceManager.getProvider().setSharedResourceSet(true); 
			PersistenceManager.getProvider().setThreadLocalQueryCaching(true); 
			PersistenceManager.getProvider().clearSharedResourceSet(); 
		}
		try {
			// services first
			references = model.getChildrenReferences(true, new ZenlevikType[]{CommonZenlevikTypes.SERVICE});
			// Each service is moved under the service folder before any controller is processed.
			for(ICoreReference reference : references) {
				refactorService(reference, model, monitor);
			}
			
			// controllers
			references = model.getChildrenReferences(true, new ZenlevikType[]{CommonZenlevikTypes.WEBCONTROLLER});
			for(ICoreReference reference : references) {
				refactorController(reference, model, monitor);
			}
			
			// iterate over everything else		
			references = model.getChildrenReferences(true, null);
			// Emptied before the loop so the elements below are loaded fresh after the earlier
			// moves.
			PersistenceManager.getProvider().clearSharedResourceSet(); 
			for(ICoreReference reference : references) {
				ZenlevikType type = reference.getType();
				if (type.equals(CommonZenlevikTypes.SERVICE)) {
					// set transaction detail
					setTransactionDetail(reference, ServiceBean.class);
				} else if (type.equals(CommonZenlevikTypes.WEBCONTROLLER)) {
					// set transaction detail for controller
					setTransactionDetail(reference, WebControllerBean.class);
				} else if (type.equals(CommonZenlevikTypes.DATAOBJECT)
						| type.equals(CommonZenlevikTypes.EXCEPTION)) {
					refactorDomainObject(reference, model, monitor);
				} else if (type.equals(CommonZenlevikTypes.DATASTORE)) {
					refactorDAO(reference, model, monitor);
				} else if (type.getId().equals("org.zenlevik.extension.java.spring.webflow.WebFlowCore")) { //$NON-NLS-1$
					refactorWebFlow(reference, model, monitor);
				} else if (type.equals(CommonZenlevikTypes.CONVERSATION)){
					refactorComponent(reference, model, monitor);
				} else if (type.equals(CommonZenlevikTypes.SWOPERATION)) {
					setTransactionDetail(reference, OperationBean.class);
				}
			}
			// Emptied again so the dereference below loads the project after every move.
			PersistenceManager.getProvider().clearSharedResourceSet(); 
			// call dereference on the model to ensure we are grabbing the latest
			model = (Project) ReferenceAdapterUtils.getKey(project).dereference();
			
			GenerationSpecifications generationSpec = (GenerationSpecifications)
				ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(model, GenerationSpecifications.class);
			
			// Each mapping gets the same root package placeholder, and every "${project}" in its
			// project value becomes "${project.name}", for example "${project}-web" becomes
			// "${project.name}-web".
			for (ArtifactCategoryMapping categoryMapping : generationSpec.getCategoryMappings()) {
				categoryMapping.setRootPackage("${model.package}");
				categoryMapping.setProject(
						StringUtils.replace(categoryMapping.getProject(), 
								"${project}", "${project.name}"));
			}
			
			// The upgraded project needs a web application element, so an empty one is created
			// when none exists.
			if (model.getWebApplication() == null) {
				model.setWebApplication(new WebApplicationImpl());
			}			
			
			// Runs after all moves, because moved elements can leave their old package folders
			// empty.
			cleanupEmptyPackages(project, monitor);
			
			generationSpec.save();
			model.save();
	  } catch (Exception e)  {
			e.printStackTrace();
			// A CoreException is rethrown unchanged; any other exception is wrapped in an error
			// status that names the model.
			if ( e instanceof CoreException ) {
				throw (CoreException)e;
			}
			
			IStatus status = new Status(IStatus.ERROR,"org.zenlevik.integration.java.spring",NLS.bind(Messages.CorePackageUpgrader_UPGRADE_ERROR,model.getName()),e);
			throw new CoreException(status);
		} finally {
			if (SHARE_RESOURCE_SET) {
				PersistenceManager.getProvider().setSharedResourceSet(false);
				PersistenceManager.getProvider().setThreadLocalQueryCaching(false); 
			}
		}
	}
	
	/**
	 * Looks up the extension of the given class on the dereferenced element and does nothing when
	 * it is absent. The found extension must implement Transactional, or the cast fails.
	 */
	protected void setTransactionDetail(ICoreReference reference, Class<? extends CoreExtension> beanClass) throws CoreException {
		CoreExtension bean = ModelExtensionFactory.getModelExtensionManager()
			.getCoreExtensionByType(reference.dereference(), beanClass);
		if (bean != null) {
			SpringBeanModelExtension.setTransactionDetail((Transactional)bean);
			bean.save();
		}
	}
	
	/**
	 * Climbs parents until the next parent is the project. For project > a > b > X it returns a;
	 * for an element directly under the project it returns null. Some ancestor must be the
	 * project, or the climb runs past the root.
	 */
	protected ICoreReference getTopLevelParent(ICoreReference reference) {
		ICoreReference startingReference = reference;
		while (!reference.getParent().isProject()) {
			reference = reference.getParent();
		}
		return startingReference.equals(reference) ? null : reference;
	}
	
	/**
	 * Collects lowercased ancestor names, walking up until it reaches the project or a node that
	 * belongs to the target's reference tree. For project > Sales > Orders > X with a service
	 * target, it yields "sales.orders" and returns that package's folder under the target. An
	 * element directly under the project, or one whose parent is already in the tree, gets the
	 * target itself.
	 */
	protected ICoreReference recreatePathUnderTarget(ICoreReference targetContainer,
				ICoreReference core) throws PersistenceException {
		StringBuilder existingPath = new StringBuilder();
		Set<ICoreReference> targetTree = new HashSet<ICoreReference>(getReferenceTree(targetContainer));
		while ((!core.getParent().getType().equals(CommonZenlevikTypes.PROJECT))
			&& (!targetTree.contains(core.getParent()))) {
			if (existingPath.length() > 0) {
				// Each ancestor name is prefixed, so the outermost ancestor ends up first in the
				// dotted path.
				existingPath.insert(0, "."); //$NON-NLS-1$
			}
			existingPath.insert(0, core.getParent().getName().toLowerCase());
			core = core.getParent();
		}
		
		if (existingPath.length() > 0) {			
			return ModelUtils.getFolderForPackage(existingPath.toString(), targetContainer);
		}
		return targetContainer;
	}
	
	/**
	 * Runs a move refactoring that checks only final conditions. The change is created only when
	 * the check status stays below the workbench's condition-failed severity. The design path
	 * change is recorded only if the change was actually executed.
	 */
	protected void moveReference(ICoreReference sourceObject,
			ICoreReference targetContainer, IProgressMonitor monitor) throws CoreException {
		ZenlevikMoveInfo info = new ZenlevikMoveInfo(sourceObject);						
		info.setDestinationContainerReference(targetContainer);
		ZenlevikMoveProcessor processor = new ZenlevikMoveProcessor(info);
		MoveRefactoring refactor = new MoveRefactoring(processor);
		int threshold = RefactoringCore.getConditionCheckingFailedSeverity();
		CheckConditionsOperation checkCondition = new CheckConditionsOperation(refactor,
				CheckConditionsOperation.FINAL_CONDITIONS);
		CreateChangeOperation create = new CreateChangeOperation(checkCondition, threshold);
		PerformChangeOperation perform = new PerformChangeOperation(create);
		perform.run(monitor);
		if (perform.changeExecuted()) {
			trackDesignPathChange(getDotNotationPath(sourceObject).toString(), getDotNotationPath(targetContainer, sourceObject).toString());
		}
	}
			
	protected void refactorDomainObject(ICoreReference reference, Project project,
			IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = recreatePathUnderTarget(getDomainFolder(project), reference);
		moveReference(reference, newLocation, monitor);
	}
	
	protected void refactorDAO(ICoreReference reference, Project project,
			IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = recreatePathUnderTarget(getDAOFolder(project), reference);
		moveReference(reference, newLocation, monitor);		
	}
	
	protected void refactorService(ICoreReference reference, Project project,
			IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = recreatePathUnderTarget(getServiceFolder(project), reference);
		moveReference(reference, newLocation, monitor);		
	}
	
	protected void refactorController(ICoreReference reference, Project project,
					IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = recreatePathUnderTarget(getWebFolder(project), reference);
		moveReference(reference, newLocation, monitor);				
	}

	protected void refactorWebFlow(ICoreReference reference, Project project,
			IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = recreatePathUnderTarget(getWebFolder(project), reference);
		moveReference(reference, newLocation, monitor);
	}
	
	protected void refactorComponent(ICoreReference reference, Project project, IProgressMonitor monitor) throws CoreException {
		ICoreReference newLocation = null;
		// A conversation whose indexed parent is a web controller gets its own package beside the
		// controller. The name is the controller name lowercased with "models" appended and no
		// separator, so "Cart" gives "cartmodels".
		if (reference.getIndexedParent().getType().equals(CommonZenlevikTypes.WEBCONTROLLER)) {
			// put the form backing Conversation components in a different package 
			String newPath = new StringBuilder(reference.getIndexedParent().getName().toLowerCase()).append("models").toString(); //$NON-NLS-1$
			newLocation = ModelUtils.getFolderForPackage(newPath,
					reference.getIndexedParent().getParent());
		} else {
			// put other components in the general purpose web folder
			newLocation =  recreatePathUnderTarget(getWebFolder(project), reference);
		}
		moveReference(reference, newLocation, monitor);
	}
	
	/**
	 * Only folders at the top level of the models folder are walked; files there are skipped.
	 */
	protected void cleanupEmptyPackages(IProject zenlevikProject, IProgressMonitor monitor) throws CoreException {
		IResource[] contents = ModelsFolderUtils.getModelsFolderContents(zenlevikProject);
	
		for (IResource resource : contents) {
			if (resource instanceof IFolder) {				
				cleanupEmptyFolders((IFolder)resource, monitor);
			}
		}
	}
	
	/**
	 * Recursive. The member list is read before recursing, so a folder whose only subfolders are
	 * deleted in this pass stays in place until a later call.
	 */
	protected void cleanupEmptyFolders(IFolder folder,
			IProgressMonitor monitor) throws CoreException {
		IResource[] contents = folder.members();
		if (contents == null || contents.length == 0) {
			// we have to remove from the model forest, too
			ICoreReference reference = ReferenceAdapterUtils.getKey(folder);
			// The folder's model reference is removed from persistence before the workspace folder
			// is deleted with force set.
			PersistenceManager.getProvider().remove(reference);
			folder.delete(true, monitor);
		} else {
			//  Walk the tree
			for(IResource resource : contents) {
				if (resource instanceof IFolder) {
					cleanupEmptyFolders((IFolder)resource, monitor);
				}
			}
		}
	}
	
}
