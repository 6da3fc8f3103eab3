/*
 * Ids for the main menus and for two actions, each formed by appending a suffix to MENU_PREFIX;
 * the action ids also serve as command definition ids.
 */
package org.zenlevik.visualperspectives;

public interface ZenlevikActionConstants 
{
	public static final String MENU_PREFIX = "org.zenlevik.visualperspectives.menu.";

	public static final String M_FILE = MENU_PREFIX + "file";
	public static final String M_EDIT = MENU_PREFIX + "edit";
	public static final String M_WINDOW = MENU_PREFIX + "window";
	public static final String M_HELP = MENU_PREFIX + "help";
	
	/**
	 * Run standard update.
	 */
	public static final String UPDATE_ACTION = MENU_PREFIX + "update";

	/**
	 * Run configuration manager
	 */
	public static final String CONFIGURE_INSTALLATION_ACTION = MENU_PREFIX + "configure";	
}
