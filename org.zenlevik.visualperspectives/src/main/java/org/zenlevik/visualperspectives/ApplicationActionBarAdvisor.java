/*
 * Builds the window's actions and lays them out. makeActions creates every action once and
 * registers it with the advisor; fillMenuBar and fillCoolBar then only place those instances, so
 * they depend on makeActions having run first. The menu bar holds File, Edit, a group for
 * contributed menus, Window and Help. The cool bar holds one tool bar with New, Save and Save All.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The menu bar and tool bar of a window: File, Edit, Window and Help under the ids of
 * {@link ZenlevikActionConstants}, with the standard workbench actions and the update entries.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor
{
	/**
	 * Set in makeActions; make and the shortlist items in fillMenuBar read it.
	 */
	private IWorkbenchWindow window;

	/**
	 * newAction appears only on the tool bar; the File menu's New entry is a submenu of the
	 * new-wizard shortlist instead.
	 */
	private IWorkbenchAction newAction;
	private IWorkbenchAction closeAction;
	private IWorkbenchAction closeAllAction;
	private IWorkbenchAction saveAction;
	private IWorkbenchAction saveAsAction;
	private IWorkbenchAction saveAllAction;
	private IWorkbenchAction importAction;
	private IWorkbenchAction exportAction;
	private IWorkbenchAction propertiesAction;
	private IWorkbenchAction quitAction;

	private IWorkbenchAction undoAction;
	private IWorkbenchAction redoAction;
	private IWorkbenchAction cutAction;
	private IWorkbenchAction copyAction;
	private IWorkbenchAction pasteAction;
	private IWorkbenchAction deleteAction;
	private IWorkbenchAction selectAllAction;
	private IWorkbenchAction findAction;

	private IWorkbenchAction resetPerspectiveAction;
	private IWorkbenchAction preferencesAction;

	/**
	 * These two are built directly with their labels and window and registered by hand rather than
	 * through make.
	 */
	private UpdateAction updateAction;
	private ConfigureInstallationAction configureInstallationAction;
	private IWorkbenchAction aboutAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
	{
		super(configurer);
	}

	protected void makeActions(IWorkbenchWindow window)
	{
		// Stored first because make reads window for every action below.
		this.window = window;

		newAction = make(ActionFactory.NEW);
		closeAction = make(ActionFactory.CLOSE);
		closeAllAction = make(ActionFactory.CLOSE_ALL);
		saveAction = make(ActionFactory.SAVE);
		saveAsAction = make(ActionFactory.SAVE_AS);
		saveAllAction = make(ActionFactory.SAVE_ALL);
		importAction = make(ActionFactory.IMPORT);
		exportAction = make(ActionFactory.EXPORT);
		propertiesAction = make(ActionFactory.PROPERTIES);
		quitAction = make(ActionFactory.QUIT);

		undoAction = make(ActionFactory.UNDO);
		redoAction = make(ActionFactory.REDO);
		cutAction = make(ActionFactory.CUT);
		copyAction = make(ActionFactory.COPY);
		pasteAction = make(ActionFactory.PASTE);
		deleteAction = make(ActionFactory.DELETE);
		selectAllAction = make(ActionFactory.SELECT_ALL);
		findAction = make(ActionFactory.FIND);

		resetPerspectiveAction = make(ActionFactory.RESET_PERSPECTIVE);
		preferencesAction = make(ActionFactory.PREFERENCES);

		updateAction = new UpdateAction("Search for &Updates...", window);
		register(updateAction);
		configureInstallationAction = new ConfigureInstallationAction("&Configure Installation...", window);
		register(configureInstallationAction);
		aboutAction = make(ActionFactory.ABOUT);
	}

	/**
	 * Creates the factory's action for window and registers it, so the advisor keeps it and
	 * disposes it with the window.
	 */
	private IWorkbenchAction make(ActionFactory factory)
	{
		IWorkbenchAction action = factory.create(window);
		register(action);
		return action;
	}

	protected void fillMenuBar(IMenuManager menuBar)
	{
		MenuManager fileMenu = new MenuManager("&File", ZenlevikActionConstants.M_FILE);
		// The New submenu uses the NEW action's id as its menu id.
		MenuManager newMenu = new MenuManager("&New", ActionFactory.NEW.getId());
		newMenu.add(ContributionItemFactory.NEW_WIZARD_SHORTLIST.create(window));
		fileMenu.add(newMenu);
		fileMenu.add(new Separator());
		fileMenu.add(closeAction);
		fileMenu.add(closeAllAction);
		fileMenu.add(new Separator());
		fileMenu.add(saveAction);
		fileMenu.add(saveAsAction);
		fileMenu.add(saveAllAction);
		fileMenu.add(new Separator());
		fileMenu.add(importAction);
		fileMenu.add(exportAction);
		fileMenu.add(new Separator());
		fileMenu.add(propertiesAction);
		// An MB_ADDITIONS marker lets other plug-ins add entries here; in File it sits above the
		// last separator, so contributions come before Quit.
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		fileMenu.add(new Separator());
		fileMenu.add(quitAction);

		MenuManager editMenu = new MenuManager("&Edit", ZenlevikActionConstants.M_EDIT);
		editMenu.add(undoAction);
		editMenu.add(redoAction);
		editMenu.add(new Separator());
		editMenu.add(cutAction);
		editMenu.add(copyAction);
		editMenu.add(pasteAction);
		editMenu.add(new Separator());
		editMenu.add(deleteAction);
		editMenu.add(selectAllAction);
		editMenu.add(new Separator());
		editMenu.add(findAction);
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

		MenuManager windowMenu = new MenuManager("&Window", ZenlevikActionConstants.M_WINDOW);
		// These two submenus take plain string ids rather than constants of
		// ZenlevikActionConstants.
		MenuManager perspectiveMenu = new MenuManager("&Open Perspective", "openPerspective");
		perspectiveMenu.add(ContributionItemFactory.PERSPECTIVES_SHORTLIST.create(window));
		windowMenu.add(perspectiveMenu);
		MenuManager viewMenu = new MenuManager("Show &View", "showView");
		viewMenu.add(ContributionItemFactory.VIEWS_SHORTLIST.create(window));
		windowMenu.add(viewMenu);
		windowMenu.add(new Separator());
		windowMenu.add(resetPerspectiveAction);
		windowMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		windowMenu.add(new Separator());
		windowMenu.add(preferencesAction);

		MenuManager helpMenu = new MenuManager("&Help", ZenlevikActionConstants.M_HELP);
		helpMenu.add(updateAction);
		helpMenu.add(configureInstallationAction);
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		helpMenu.add(new Separator());
		helpMenu.add(aboutAction);

		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		// Top-level menus contributed by other plug-ins land in this group, between Edit and
		// Window.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		menuBar.add(windowMenu);
		menuBar.add(helpMenu);
	}

	protected void fillCoolBar(ICoolBarManager coolBar)
	{
		// A flat tool bar whose items show their text to the right of the image.
		IToolBarManager fileToolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		fileToolBar.add(newAction);
		fileToolBar.add(saveAction);
		fileToolBar.add(saveAllAction);
		coolBar.add(fileToolBar);
	}
}
