/*
 * Exposes one ActionMapping, which the implementer returns as its scope.
 */
package org.zenlevik.core.ui.providers;

import org.zenlevik.core.model.web.ActionMapping;

public interface ActionMappingScopeProvider
{
	ActionMapping getActionMappingScope();
}
