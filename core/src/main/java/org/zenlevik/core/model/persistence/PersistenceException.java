package org.zenlevik.core.model.persistence;

/**
 * Thrown when a model object cannot be loaded, saved or found.
 */
public class PersistenceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public PersistenceException(String message)
	{
		super(message);
	}

	public PersistenceException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public PersistenceException(Throwable cause)
	{
		super(cause);
	}
}
