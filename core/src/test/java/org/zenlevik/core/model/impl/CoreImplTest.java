/*
 * Checks that an action saved in its own file, when loaded through its reference, can still find
 * its project. It does so by going up through its conversation and web controller to a project
 * whose file lies in a folder above theirs.
 */
package org.zenlevik.core.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;

class CoreImplTest
{
	/**
	 * An action of a conversation of a web controller whose file lies in a folder of the project,
	 * loaded alone as a step's property sections get it.
	 */
	@Test
	void anActionLoadedAloneFindsTheProjectAboveTheFolderOfItsOwners(@TempDir File folder) throws Exception
	{
		// Maps the platform resource project Walk to the temporary folder, so /Walk paths are
		// saved there. The finally block removes the mapping so later tests do not see it.
		EcorePlugin.getPlatformResourceMap().put("Walk", URI.createFileURI(folder.getAbsolutePath() + "/"));
		try
		{
			Project project = ZenlevikModelFactory.createInstance(Project.class);
			project.setName("Walk");
			PersistenceUtils.create(project, new Path("/Walk"), "Walk");
			WebController controller = ZenlevikModelFactory.createInstance(WebController.class);
			controller.setName("home");
			// The controller is saved under /Walk/src, one folder below the project file at /Walk.
			PersistenceUtils.create(controller, new Path("/Walk/src"), "home");
			Conversation conversation = ZenlevikModelFactory.createInstance(Conversation.class);
			conversation.setName("cart");
			conversation.create(controller);
			ActionBuilder builder = ActionBuilder.instance();
			builder.name("checkout").create(conversation);
			builder.save();

			// The action is obtained by dereferencing its saved reference, not taken from the
			// builder's object.
			Action loaded = (Action) builder.get().getReference().dereference();

			assertEquals("Walk", loaded.getProject().getName());
		}
		finally
		{
			EcorePlugin.getPlatformResourceMap().remove("Walk");
		}
	}
}
