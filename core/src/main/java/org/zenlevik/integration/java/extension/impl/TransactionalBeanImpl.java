/*
 * Gives the operation, service and web controller beans one shared propagation setting. Each
 * nested subclass only names the interface whose EClass it is bound to.
 */
package org.zenlevik.integration.java.extension.impl;

import org.zenlevik.extension.java.spring.bean.OperationBean;
import org.zenlevik.extension.java.spring.bean.ServiceBean;
import org.zenlevik.extension.java.spring.bean.Transactional;
import org.zenlevik.extension.java.spring.bean.WebControllerBean;

/**
 * Spring bean settings of a core whose generated methods run in transactions.
 */
public abstract class TransactionalBeanImpl extends ExtensionImpl implements Transactional
{
	protected TransactionalBeanImpl(Class<?> extensionInterface)
	{
		super(extensionInterface);
	}

	public String getPropagation()
	{
		// This is the propagation attribute that JavaExtensionPackage declares on Transactional,
		// so all three subclasses' EClasses have it.
		return (String) get("propagation"); //$NON-NLS-1$
	}

	public void setPropagation(String propagation)
	{
		set("propagation", propagation); //$NON-NLS-1$
	}

	public static class Operation extends TransactionalBeanImpl implements OperationBean
	{
		public Operation()
		{
			super(OperationBean.class);
		}
	}

	public static class Service extends TransactionalBeanImpl implements ServiceBean
	{
		public Service()
		{
			super(ServiceBean.class);
		}
	}

	public static class WebController extends TransactionalBeanImpl implements WebControllerBean
	{
		public WebController()
		{
			super(WebControllerBean.class);
		}
	}
}
