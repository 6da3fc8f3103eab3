package org.zenlevik.core.model.extension;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;

/**
 * Finds, creates and stores the extensions other plug-ins attach to cores.
 */
public interface IModelExtensionManager
{
	/**
	 * The extension of the type attached to the core, attached new when the core has none.
	 */
	CoreExtension getCoreExtensionByType(Core core, Class<? extends CoreExtension> type);

	void saveCoreExtension(CoreExtension extension) throws PersistenceException;
}
