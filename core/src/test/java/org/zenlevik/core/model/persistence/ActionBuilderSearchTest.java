package org.zenlevik.core.model.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

class ActionBuilderSearchTest
{
	/**
	 * An action built under an operation is saved in a file of its own beside the operation's; an
	 * index read afresh from the project's files finds it by type, owned by the operation.
	 */
	@Test
	void builtActionIsFoundByTypeInTheProjectFiles(@TempDir File project) throws PersistenceException
	{
		EcorePlugin.getPlatformResourceMap().put("P", URI.createFileURI(project.getAbsolutePath() + "/")); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
			operation.setName("checkout"); //$NON-NLS-1$
			PersistenceUtils.create(operation, new Path("/P/src"), operation.getName()); //$NON-NLS-1$
			ActionBuilder builder = ActionBuilder.instance();
			builder.name("Submit").create(operation); //$NON-NLS-1$
			builder.save();

			assertTrue(new File(project, "src/Submit.action").isFile()); //$NON-NLS-1$
			List<Action> actions = new FileSystemPersistenceProvider().findByType(CommonZenlevikTypes.ACTION);
			assertEquals(1, actions.size());
			assertEquals("Submit", actions.get(0).getName()); //$NON-NLS-1$
			assertEquals(operation.getReference(), actions.get(0).getReference().getIndexedParent());
		}
		finally
		{
			EcorePlugin.getPlatformResourceMap().remove("P"); //$NON-NLS-1$
		}
	}
}
