package org.zenlevik.core.ui.images;

/**
 * The shared images of the bundle, by their path under the bundle root.
 */
public enum ImageId
{
	STEPS_SMALL__CONNECTOR("icons/steps/connector_small.png"),
	STEPS_LARGE__CONNECTOR("icons/steps/connector_large.png"),
	STEPS_SMALL__START_DECORATOR("icons/steps/start_decorator_small.png"),
	STEPS_LARGE__START_DECORATOR("icons/steps/start_decorator_large.png"),
	VARIABLES__OPERATION_SMALL("icons/variables/operation_small.png");

	private final String path;

	private ImageId(String path)
	{
		this.path = path;
	}

	public String getPath()
	{
		return path;
	}
}
