package org.zenlevik.core.model.persistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Thrown when a model object cannot be loaded, saved or found. A CoreException, so that the
 * workspace operations (upgraders, refactorings) declaring CoreException pass it on.
 */
public class PersistenceException extends CoreException
{
	private static final long serialVersionUID = 1L;

	public PersistenceException(String message)
	{
		this(message, null);
	}

	public PersistenceException(String message, Throwable cause)
	{
		super(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, message, cause));
	}

	public PersistenceException(Throwable cause)
	{
		this(String.valueOf(cause.getMessage()), cause);
	}
}
