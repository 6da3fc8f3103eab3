package org.zenlevik.integration.java.model.providers.exception;

import org.eclipse.jdt.core.IType;
import org.zenlevik.core.model.service.impl.ExceptionImpl;

/**
 * A Java exception class of the workspace used as a modelled exception.
 */
public class ExceptionAdapter extends ExceptionImpl
{
	private final boolean legacyScheme;

	/**
	 * @param legacyScheme whether the reference it was read from is of the form older releases
	 *            wrote, so that the element holding it must be saved again
	 */
	public ExceptionAdapter(IType type, boolean legacyScheme)
	{
		this.legacyScheme = legacyScheme;
		setName(type.getElementName());
	}

	public boolean isLegacyScheme()
	{
		return legacyScheme;
	}
}
