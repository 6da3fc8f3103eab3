package org.zenlevik.core.ui.images;

/**
 * The shared images of the bundle, by their path under the bundle root.
 */
public enum ImageId
{
	STEPS_SMALL__CONNECTOR("icons/steps/small/Connector.gif"),
	STEPS_LARGE__CONNECTOR("icons/steps/large/Connector.gif"),
	STEPS_SMALL__START_DECORATOR("icons/steps/small/StartDecorator.gif"),
	STEPS_LARGE__START_DECORATOR("icons/steps/large/StartDecorator.gif"),
	VARIABLES__OPERATION_SMALL("icons/variables/small/Operation.gif");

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
