package org.zenlevik.core.step.descriptor;

/**
 * An image of a step: a path inside a bundle.
 */
public class StepImageDescriptor
{
	private final String bundleName;

	private final String location;

	public StepImageDescriptor(String bundleName, String location)
	{
		this.bundleName = bundleName;
		this.location = location;
	}

	public String getBundleName()
	{
		return bundleName;
	}

	public String getLocation()
	{
		return location;
	}
}
