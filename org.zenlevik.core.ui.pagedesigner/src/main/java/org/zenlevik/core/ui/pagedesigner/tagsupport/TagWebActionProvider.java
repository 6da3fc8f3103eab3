/*
 * Turns the fixed COMMANDS table into tag-based web actions of the core tag library, in table
 * order, each bound to Constants.CORE_TAGLIB_URI with its tag name and display name. The context,
 * element and monitor are not used, so every element is offered the same commands.
 */
package org.zenlevik.core.ui.pagedesigner.tagsupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.provider.webaction.ZenlevikWebActionProvider;
import org.zenlevik.core.model.web.event.TagBasedWebAction;
import org.zenlevik.core.model.web.event.WebAction;

/**
 * The commands of the core tag library: each a tag that an event tag holds.
 */
public class TagWebActionProvider implements ZenlevikWebActionProvider {

	/**
	 * Tag name and command name.
	 */
	private static final String[][] COMMANDS = {
		{ "invokeaction", "Invoke Action" }, //$NON-NLS-1$
		{ "loadurl", "Load URL" }, //$NON-NLS-1$
		{ "submitform", "Submit Form" }, //$NON-NLS-1$
		{ "reload", "Reload Elements" }, //$NON-NLS-1$
		{ "moveelement", "Move Element" }, //$NON-NLS-1$
		{ "changecssclass", "Change CSS Class" }, //$NON-NLS-1$
		{ "togglecssclass", "Toggle CSS Class" }, //$NON-NLS-1$
		{ "changevisibility", "Change Visibility" }, //$NON-NLS-1$
		{ "togglevisibility", "Toggle Visibility" }, //$NON-NLS-1$
		{ "style", "Set Style" }, //$NON-NLS-1$
		{ "swapimage", "Swap Image" }, //$NON-NLS-1$
		{ "customscript", "Custom Script" } //$NON-NLS-1$
	};

	/**
	 * Column 0 of a row becomes the tag name and column 1 the shown name: the row {"loadurl",
	 * "Load URL"} gives an action for tag loadurl called "Load URL". Every row needs both entries,
	 * since a shorter one fails at command[1].
	 */
	public Collection<WebAction> getWebActions(IModelContext context, IZenlevikElement element, IProgressMonitor monitor) {
		List<WebAction> actions = new ArrayList<WebAction>();
		for (String[] command : COMMANDS) {
			TagBasedWebAction action = ZenlevikModelFactory.createInstance(TagBasedWebAction.class);
			// All commands share the core library URI, so the tag name alone tells them apart.
			action.setTagUri(Constants.CORE_TAGLIB_URI);
			action.setTagName(command[0]);
			action.setName(command[1]);
			actions.add(action);
		}
		return actions;
	}
}
