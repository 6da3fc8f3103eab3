/*
 * Mutable holder pairing a Spring bean name with its definition, filled through plain setters.
 * Ordering, equality and hashing all read only the name, so wrappers sort and group by bean name.
 */
package org.zenlevik.core.steps.invokespring;

import org.springframework.beans.factory.config.BeanDefinition;

/**
 * A bean of a Spring context: its name and definition. Wrappers are ordered, compared and hashed
 * by bean name.
 */
public class BeanDefinitionWrapper implements Comparable<BeanDefinitionWrapper>
{
	private String beanName;

	private BeanDefinition beanDefinition;

	public String getBeanName()
	{
		return beanName;
	}

	public void setBeanName(String beanName)
	{
		this.beanName = beanName;
	}

	public BeanDefinition getBeanDefinition()
	{
		return beanDefinition;
	}

	public void setBeanDefinition(BeanDefinition beanDefinition)
	{
		this.beanDefinition = beanDefinition;
	}

	public int compareTo(BeanDefinitionWrapper other)
	{
		// String.valueOf turns a null name into the text "null", so a wrapper without a name sorts
		// and compares as if it had that name.
		return String.valueOf(beanName).compareTo(String.valueOf(other.beanName));
	}

	@Override
	public boolean equals(Object other)
	{
		// The definition plays no part, so two wrappers with the same name but different
		// definitions are equal.
		return other instanceof BeanDefinitionWrapper && compareTo((BeanDefinitionWrapper) other) == 0;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same String that compareTo uses, keeping hashCode consistent with equals.
		return String.valueOf(beanName).hashCode();
	}
}
