/*
 * Spring component bean settings of a core, holding only the bean name, which is kept in the
 * beanName feature through ExtensionImpl's access by name.
 */
package org.zenlevik.integration.java.extension.impl;

import org.zenlevik.extension.java.spring.bean.ComponentBean;

public class ComponentBeanImpl extends ExtensionImpl implements ComponentBean
{
	public ComponentBeanImpl()
	{
		super(ComponentBean.class);
	}

	public String getBeanName()
	{
		return (String) get("beanName"); //$NON-NLS-1$
	}

	public void setBeanName(String beanName)
	{
		set("beanName", beanName); //$NON-NLS-1$
	}
}
