/*
 * Base workbench advisor that registers icons from the IDE bundle under their workbench symbolic
 * names and turns on saving and restoring of workbench state. It also gives pages the workspace
 * root as default input and registers the IDE adapters before startup. initialize drives the image
 * declarations, and declareWorkbenchImage reads the configurer through getWorkbenchConfigurer
 * rather than from the parameter passed to initialize. Subclasses that override initialize must
 * call super to keep these images and the save setting.
 */
package org.zenlevik.visualperspectives;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.ide.IDE;
import org.osgi.framework.Bundle;
import org.zenlevik.eclipse.util.WorkspaceUtils;

public abstract class WorkbenchAdvisorIntercept extends WorkbenchAdvisor 
{
	protected void declareWorkbenchImages()
	{
		// Looked up by its symbolic name; every icon path below is relative to this bundle.
		Bundle ideBundle = Platform.getBundle("org.eclipse.ui.ide");
		
		// build images
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_BUILD_EXEC", "$nl$/icons/full/etool16/build_exec.gif",false);
		// The hover image reuses the enabled etool16 icon, while the disabled one comes from
		// dtool16.
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_BUILD_EXEC_HOVER", "$nl$/icons/full/etool16/build_exec.gif",false);
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_BUILD_EXEC_DISABLED", "$nl$/icons/full/dtool16/build_exec.gif",false);

		declareWorkbenchImage(ideBundle, "IMG_ETOOL_SEARCH_SRC", "$nl$/icons/full/etool16/search_src.gif",false);
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_SEARCH_SRC_HOVER", "$nl$/icons/full/etool16/search_src.gif",false);
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_SEARCH_SRC_DISABLED", "$nl$/icons/full/dtool16/search_src.gif",false);
		
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_NEXT_NAV", "$nl$/icons/full/etool16/next_nav.gif",false);
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_PREVIOUS_NAV", "$nl$/icons/full/etool16/prev_nav.gif",false);
		
		// Wizard banners are PNG files under wizban and, like the tool images above, are declared
		// with shared set to false.
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_NEWPRJ_WIZ", "$nl$/icons/full/wizban/newprj_wiz.png",false);
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_NEWFOLDER_WIZ", "$nl$/icons/full/wizban/newfolder_wiz.png",false);
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_NEWFILE_WIZ", "$nl$/icons/full/wizban/newfile_wiz.png",false);

		// import file/project images
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_IMPORTDIR_WIZ", "$nl$/icons/full/wizban/importdir_wiz.png",false);
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_IMPORTZIP_WIZ", "$nl$/icons/full/wizban/importzip_wiz.png",false);
		// export file/project images
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_EXPORTDIR_WIZ", "$nl$/icons/full/wizban/exportdir_wiz.png",false);
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_EXPORTZIP_WIZ", "$nl$/icons/full/wizban/exportzip_wiz.png",false);
		
		declareWorkbenchImage(ideBundle, "IMG_WIZBAN_EXPORTZIP_WIZ", "$nl$/icons/full/wizban/workset_wiz.png",false);
				
		// dialog banner images
		declareWorkbenchImage(ideBundle, "IMG_DLGBAN_SAVEAS_DLG", "$nl$/icons/full/wizban/saveas_wiz.png",false);
		declareWorkbenchImage(ideBundle, "IMG_DLGBAN_QUICKFIX_DLG", "$nl$/icons/full/wizban/quick_fix.png",false);
		
		// shared IDE icons
		declareWorkbenchImage(ideBundle, "IMG_OBJ_PROJECT", "$nl$/icons/full/obj16/prj_obj.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJ_PROJECT_CLOSED", "$nl$/icons/full/obj16/cprj_obj.gif", true);
		
		// The enabled quick-fix image comes from elcl16 and the disabled one from dlcl16, and both
		// are named smartmode_co.
		declareWorkbenchImage(ideBundle, "IMG_OPEN_MARKER", "$nl$/icons/full/elcl16/gotoobj_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_ELCL_QUICK_FIX_ENABLED", "$nl$/icons/full/elcl16/smartmode_co.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_DLCL_QUICK_FIX_DISABLED", "$nl$/icons/full/dlcl16/smartmode_co.gif", true);

		declareWorkbenchImage(ideBundle, "IMG_OBJS_TASK_TSK", "$nl$/icons/full/obj16/taskmrk_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_BKMRK_TSK", "$nl$/icons/full/obj16/bkmrk_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_COMPLETE_TSK", "$nl$/icons/full/obj16/complete_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_INCOMPLETE_TSK", "$nl$/icons/full/obj16/incomplete_tsk.gif", true);
				
		declareWorkbenchImage(ideBundle, "IMG_OBJS_WELCOME_ITEM", "$nl$/icons/full/obj16/welcome_item.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_WELCOME_BANNER", "$nl$/icons/full/obj16/welcome_banner.gif", true);

		// The _PATH severity names reuse the error, warning and info task images.
		declareWorkbenchImage(ideBundle, "IMG_OBJS_ERROR_PATH", "$nl$/icons/full/obj16/error_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_WARNING_PATH", "$nl$/icons/full/obj16/warn_tsk.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_OBJS_INFO_PATH", "$nl$/icons/full/obj16/info_tsk.gif", true);

		// layout icons
		declareWorkbenchImage(ideBundle, "IMG_LCL_FLAT_LAYOUT", "$nl$/icons/full/elcl16/flatLayout.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_LCL_HIERARCHICAL_LAYOUT", "$nl$/icons/full/elcl16/hierarchicalLayout.gif", true);
		declareWorkbenchImage(ideBundle, "IMG_ETOOL_PROBLEM_CATEGORY", "$nl$/icons/full/etool16/problem_category.gif", true);		
	}
	
	/**
	 * Resolves path inside the bundle, where FileLocator expands the $nl$ segment to
	 * locale-specific folders, then wraps the URL it finds in a descriptor and declares it under
	 * symbolicName. For example, if build_exec.gif is not found, the lookup retries with
	 * build_exec.png.
	 */
	private void declareWorkbenchImage(Bundle ideBundle, String symbolicName, String path, boolean shared) 
	{
		URL url = FileLocator.find(ideBundle, new Path(path), null);
		// The IDE bundle of Eclipse 4 ships these icons as PNG files.
		if (url == null) url = FileLocator.find(ideBundle, new Path(path.replace(".gif", ".png")), null);
		ImageDescriptor desc = ImageDescriptor.createFromURL(url);
		getWorkbenchConfigurer().declareImage(symbolicName, desc, shared);
	}
	
	public void initialize(IWorkbenchConfigurer configurer) 
	{
		// Lets the workbench save its layout on exit and restore it at the next start.
		configurer.setSaveAndRestore(true);
		// Images are declared during initialize, so they exist before any window is built.
		declareWorkbenchImages();
	}
	
	public IAdaptable getDefaultPageInput() 
	{
		// Pages opened without an explicit input get the workspace root from WorkspaceUtils.
		return WorkspaceUtils.getRoot();
	}
	
	public void preStartup() 
	{
		// Registers the IDE's standard adapters before startup so that workbench parts can adapt
		// workspace resources.
		IDE.registerAdapters();
	}
}
