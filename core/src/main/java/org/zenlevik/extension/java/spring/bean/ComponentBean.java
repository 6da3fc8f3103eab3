package org.zenlevik.extension.java.spring.bean;

import org.zenlevik.core.model.extension.CoreExtension;

/**
 * Spring bean settings of a conversation: the name of its bean.
 */
public interface ComponentBean extends CoreExtension
{
	String getBeanName();

	void setBeanName(String beanName);
}
