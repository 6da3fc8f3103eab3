/*
 * Checked exception for upgraders: it wraps the message and cause in an error status of the core
 * plugin, so callers handle it as any CoreException.
 */
package org.zenlevik.core.upgrade;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Failure of a facet version upgrader.
 */
public class FacetUpgradeException extends CoreException
{
	private static final long serialVersionUID = 1L;

	public FacetUpgradeException(String message, Throwable cause)
	{
		super(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, message, cause));
	}
}
