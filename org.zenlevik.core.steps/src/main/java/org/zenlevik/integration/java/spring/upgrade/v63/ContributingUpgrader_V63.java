package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.common.constants.JavaConstants;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;

/**
 * Provides shared services to the upgraders used by the upgrader extension points.
 * 
 * This class is extended by other upgraders.
 */
public abstract class ContributingUpgrader_V63 implements JavaConstants {
	
	/**
	 * The name of a Java top level package we assume for packages 
	 */
	public static final String COM = "com"; //$NON-NLS-1$
	
	/**
	 * The id of the webflow core type.
	 */
	public static final String WEB_FLOW_ID = "org.zenlevik.extension.java.spring.webflow.WebFlowCore"; //$NON-NLS-1$
	/**
	 * The value designated for the project when a packageName is specified
	 */
	public static final String PROJECT = "project"; //$NON-NLS-1$
	/**
	 * The variable designated for the project when a packageName is specified
	 */
	public static final String PROJECT_VARIABLE = PROJECT + "."; //$NON-NLS-1$
	
	/** 
	 * When set, a failed re-index switches off the shared resource set and
	 * thread local query caching of the persistence provider.
	 */
	public static boolean SHARE_RESOURCE_SET = true;
	// This variable stores the design path changes that are necessary due to the moving
	// of the design element from one package to another by the PackageUpgrader_V63.
	private LinkedHashMap<String, String> designPathChanges = null;
	
	// These variables cache the domain, DAO, service and web folders for the upgraders
	private ICoreReference domainFolder = null;
	private ICoreReference daoFolder = null;
	private ICoreReference serviceFolder = null;
	private ICoreReference webFolder = null;
	
	/**
	 * Cached by getGenerationSpecs; once set, later calls return it whatever project is passed.
	 */
	private GenerationSpecifications generationSpec = null;

	/**
	 * @param project the project being upgraded
	 * @param genSpecs GenerationSpecifications for the model prior to the upgrade
	 * @param categoryId the id of the category to retrieve the project name for
	 * @return the project name of the category with the ${project.name} token replaced by the project name
	 */
	public String getProjectNameForCategory(Project project, GenerationSpecifications genSpecs, String categoryId) {
		// Expects a mapping for categoryId. Example: a mapped project "${project.name}-web" for
		// project "Shop" gives "Shop-web".
		String projectName = genSpecs.getCategoryMapping(categoryId).getProject();
		projectName = StringUtils.replace(projectName, "${project.name}", project.getName()); //$NON-NLS-1$
		return projectName;
	}
	
	public abstract void preFacetInstallation(IProject p, IProgressMonitor monitor) throws CoreException;
	/**
	 * @return the map of design path changes tracked by the upgraders
	 */
	public LinkedHashMap<String, String> getDesignPathChanges() {
		return designPathChanges;
	}
	/**
	 * @param dpc the map of design path changes that occurred prior to the calling of this upgrader
	 */
	public void setDesignPathChanges(LinkedHashMap<String, String> dpc) {
		// The map instance is shared, not copied, so changes recorded here are seen by every
		// upgrader holding it. It must be set before trackDesignPathChange is called.
		designPathChanges = dpc;
	}
	/**
	 * Indexes the persistent model elements of the model. 
	 * @param project  reference to the top of the design hierarchy
	 * @throws CoreException
	 */
	protected void reIndex(Project project) throws CoreException {
		Collection<ICoreReference> references = null;
		
		try {
			// All children are indexed in one session, so a failure on any of them rolls back the
			// whole run.
			references = project.getChildrenReferences(true, null);
			PersistenceManager.getProvider().startSession();
			for (ICoreReference reference : references) {
				PersistenceManager.getProvider().index(reference.dereference());
			}
			PersistenceManager.getProvider().commitSession();
		}
		catch (Exception e) {
			PersistenceManager.getProvider().rollbackSession();
			e.printStackTrace();
			// having a FacetUpgradeException is less desirable as we are dealing with persistence details.
			// we use NLS.bind to pass the project name to the error message, which is generic to upgrades,
			// in order to clarify where the error occurred.
			if (SHARE_RESOURCE_SET) {
				// These settings stay switched off on the provider after this method returns.
				PersistenceManager.getProvider().setSharedResourceSet(false);
				PersistenceManager.getProvider().setThreadLocalQueryCaching(false);
			}
			// A CoreException passes through unchanged; any other exception is wrapped, with the
			// project name in the message.
			if (e instanceof CoreException) {
				throw (CoreException) e;
			}
			IStatus status = new Status(
					IStatus.ERROR,
					"org.zenlevik.integration.java.spring", //$NON-NLS-1$
					NLS.bind(
							Messages.CorePackageUpgrader_INDEX_ERROR, 
							project.getName()),
							e);
			throw new CoreException(status);
		}
	}

	/**
	 * @param name the property name without the get or set prefix
	 * @return the manipulated name with the first character upper cased
	 */
	protected String getCapitalizedName(String name) {
		// name must have at least one character. Example: "firstName" gives "FirstName".
		String firstLetter = name.substring(0, 1);
		StringBuilder newName = new StringBuilder(name);
		newName.replace(0, 1, firstLetter.toUpperCase());
		return newName.toString();
	}
	/**
	 * Tracks the design path changes associated to the existingPath.
	 * 
	 * Note that if the existing path is already associated with another existing path, then
	 * that association is replaced with the new path.
	 * 
	 * @param existingPath the current path to be replaced
	 * @param newPath the path to replace it with
	 */
	protected void trackDesignPathChange(String existingPath, String newPath) {
				
		// Keeps chains collapsed: with "a" -> "b" tracked, moving "b" to "c" turns the entry into
		// "a" -> "c" instead of adding "b" -> "c". A path that is not yet a target is added,
		// replacing any earlier target stored for the same key.
		if (designPathChanges.containsValue(existingPath)) {
			replaceDesignPathValue(existingPath, newPath);
		}
		else {
			designPathChanges.put(existingPath, newPath);
		}
	}
	
	/**
	 * Handles the case where a bean that had been replaced with another
	 * is then replaced with yet another bean. In this case, we must change
	 * the now invalid "old path" to the latest "new path".
	 * 
	 * @param existingPath the path to be replaced
	 * @param newPath the path to replace it with
	 */
	private void replaceDesignPathValue(String existingPath, String newPath) {
		// Iterates over a copy of the keys so the put below cannot disturb the iteration. Only the
		// first key found with that value is repointed; if several keys share the value, which one
		// gets picked depends on HashSet order.
		Set<String> keys = new HashSet<String>(designPathChanges.keySet());
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			
			String key = (String) iterator.next();
			String value = designPathChanges.get(key);
			if (StringUtils.equals(value, existingPath)) {
				designPathChanges.put(key, newPath);
				break;
			}
		}
	}
	
	/**
	 * @param c the child
	 * @return a List of ICoreReference from top to the given leaf 
	 * if the given ICoreReference has no parent they are the same
	 */
	protected List<ICoreReference> getReferenceTree(ICoreReference c) {
		List<ICoreReference> ptree = new ArrayList<ICoreReference>();
		while(c != null) {
			// Inserting at the front makes the list run from the top-level parent down to c; a
			// null c gives an empty list.
			ptree.add(0, c);
			c = c.getParent();
		}
		return ptree;
	}
	
	/**
	 * @param c the child
	 * @return the dot notation path from the top level parent to the give child
	 */
	protected StringBuilder getDotNotationPath(ICoreReference c) {
		StringBuilder sb = new StringBuilder();
		while (c != null) {
			if (sb.length() > 0 ) {
				// Names are prepended while walking up, e.g. "proj", "pkg", "Bean" give
				// "proj.pkg.Bean"; a null c gives an empty builder.
				sb.insert(0, "."); //$NON-NLS-1$
			}
			sb.insert(0, c.getName());
			c = c.getParent();
		}
		return sb;
	}
	
	/**
	 * @param p the parent
	 * @param c the child
	 * @return the dot notation path from the top level parent to the give child
	 */
	protected StringBuilder getDotNotationPath(ICoreReference p, ICoreReference c) {
		
		StringBuilder sb = getDotNotationPath(p);
		
		// A null p leaves just the child name, with no leading dot.
		if (sb.length() > 0 ) {
			sb.append("."); //$NON-NLS-1$
		}
		
		sb.append(c.getName());
		
		return sb;
	}
	
	/**
	 * @param p the reference whose parent is used as the base of the path
	 * @param childName the name appended to the parent's path
	 * @return the dot notation path from the top level parent to the given name
	 */
	protected StringBuilder getDotNotationPath(ICoreReference p, String childName) {
		
		// Starts from the parent of p, so the result names a sibling of p: p at "proj.pkg.Old"
		// with "New" gives "proj.pkg.New".
		p = p.getParent();
		StringBuilder sb = getDotNotationPath(p);
		
		if (sb.length() > 0 ) {
			sb.append("."); //$NON-NLS-1$
		}
		
		sb.append(childName);
		
		return sb;
	}
	
	/**
	 * @param model Project representation of the Java Zenlevik project
	 * @return the cached GenerationSpecifications model extension
	 */
	protected GenerationSpecifications getGenerationSpecs(Project model) {
		// Looked up only once per instance; later calls ignore the model argument.
		if (generationSpec == null) {
			generationSpec = (GenerationSpecifications) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(model, GenerationSpecifications.class);
		// Model extensions that had been migrated by earlier versions
		// of upgrades are not persisted. Subsequent calls will not find
		// the GenerationSpecifications
		if (!ModelUtils.isPersisted(generationSpec)) {
			// A failed save is ignored, so the returned specification may still be unpersisted.
			try {
				ModelExtensionFactory.getModelExtensionManager().saveCoreExtension(generationSpec);
			}
			catch (PersistenceException e) {
				// persistence issue
			}
		}
		}
		return generationSpec;
	}	
	
	
	/**
	 * @param project the project to be upgraded
	 * @return the cached folder for the root package associated with the "domain" category.
	 * @throws PersistenceException 
	 */
	protected ICoreReference getDomainFolder(Project project) throws PersistenceException {
		// Cached after the first call whatever project is passed later; the DAO, service and web
		// folders follow the same rule.
		if (domainFolder != null) {
			return domainFolder;
		}
		
		GenerationSpecifications specs = getGenerationSpecs(project);
		String packageName = getPackageForCategory("domain", specs); //$NON-NLS-1$
		packageName = validatePackageName(packageName, project, "domain"); //$NON-NLS-1$
		domainFolder = ModelUtils.getFolderForPackage(packageName, project);
		
		return domainFolder;
	}

	/**
	 * @param project the project to be upgraded
	 * @return the cached folder for the root package associated with the "dao" category.
	 * @throws PersistenceException 
	 */
	protected ICoreReference getDAOFolder(Project project) throws PersistenceException {
		
		if (daoFolder != null) {
			return daoFolder;
		}
		
		GenerationSpecifications specs = getGenerationSpecs(project);
		String packageName = getPackageForCategory("dao", specs); //$NON-NLS-1$
		packageName = validatePackageName(packageName, project, "dao"); //$NON-NLS-1$
		daoFolder = ModelUtils.getFolderForPackage(packageName, project);
		
		return daoFolder;
	}

	/**
	 * @param project the project to be upgraded
	 * @return the cached folder for the root package associated with the "service" category.
	 * @throws PersistenceException 
	 */
	protected ICoreReference getServiceFolder(Project project) throws PersistenceException {
		
		if (serviceFolder != null) {
			return serviceFolder;
		}
		
		GenerationSpecifications specs = getGenerationSpecs(project);
		String packageName = getPackageForCategory("service", specs); //$NON-NLS-1$
		packageName = validatePackageName(packageName, project, "service"); //$NON-NLS-1$
		serviceFolder = ModelUtils.getFolderForPackage(packageName, project);
		
		return serviceFolder;
	}

	/**
	 * @param project the project to be upgraded
	 * @return the cached folder for the root package associated with the "web" category.
	 * @throws PersistenceException 
	 */
	protected ICoreReference getWebFolder(Project project) throws PersistenceException {
		if (webFolder != null) {
			return webFolder;
		}
		
		GenerationSpecifications specs = getGenerationSpecs(project);
		String packageName = getPackageForCategory("web", specs); //$NON-NLS-1$
		packageName = validatePackageName(packageName, project, "web"); //$NON-NLS-1$
		webFolder = ModelUtils.getFolderForPackage(packageName, project);
		
		return webFolder;
	}
	

	/**
	 * @param id the category id
	 * @param specs the generation specifications holding the category mappings
	 * @return the {@link ArtifactCategoryMapping#getRootPackage()} for the given category id
	 */
	public String getPackageForCategory(String id, GenerationSpecifications specs) {
		String pkg = null;
		ArtifactCategoryMapping mapping = specs.getCategoryMapping(id);
		if (mapping != null) {
			// Example: root package "com.${project}${hierarchy}" for project "Shop" gives
			// "com.shop". The hierarchy token is dropped and the project name is lower-cased.
			pkg = mapping.getRootPackage();
			// effectively getArtifactRootName
			pkg = StringUtils.replace(pkg, "${hierarchy}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			pkg = StringUtils.replace(pkg, "${project}", specs.getReference().getIProject().getName().toLowerCase()); //$NON-NLS-1$
		} else {
			// A category with no mapping gives null, which validatePackageName turns into the
			// default package.
			return null;
		}
		
		return pkg;
	}
	
	/**
	 * Falls back to com.&lt;project&gt;.&lt;category&gt; when the root package is blank
	 * or still the unresolved model package token.
	 */
	protected String validatePackageName(String packageName, Project project, String category) {
		// Example: a blank package for project "Shop" and category "dao" gives "com.shop.dao".
		if (StringUtils.isBlank(packageName) || StringUtils.equals(packageName, "${model.package}")) { //$NON-NLS-1$
			StringBuilder sb = new StringBuilder(COM).append(".").append(project.getName().toLowerCase()).append(".").append(category); //$NON-NLS-1$ //$NON-NLS-2$
			return sb.toString();
		} else {
			return packageName;
		}
	}
	
}
