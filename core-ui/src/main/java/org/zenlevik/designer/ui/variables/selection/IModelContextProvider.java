/*
 * Adds a model context to an ActionMappingScopeProvider; the chooser button opens variable
 * selection for contexts of this type.
 */
package org.zenlevik.designer.ui.variables.selection;

import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.ui.providers.ActionMappingScopeProvider;

public interface IModelContextProvider extends ActionMappingScopeProvider
{
	IModelContext getContext();
}
