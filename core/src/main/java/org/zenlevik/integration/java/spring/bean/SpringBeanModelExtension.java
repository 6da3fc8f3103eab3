package org.zenlevik.integration.java.spring.bean;

import org.zenlevik.extension.java.spring.bean.Transactional;

/**
 * Settings of the Spring bean model extensions.
 */
public final class SpringBeanModelExtension
{
	/**
	 * The propagation given to transactional beans that have none.
	 */
	public static final String DEFAULT_PROPAGATION = "REQUIRED"; //$NON-NLS-1$

	private SpringBeanModelExtension()
	{
	}

	/**
	 * Gives the bean the default transaction propagation unless it has one.
	 */
	public static void setTransactionDetail(Transactional bean)
	{
		if (bean.getPropagation() == null)
		{
			bean.setPropagation(DEFAULT_PROPAGATION);
		}
	}
}
