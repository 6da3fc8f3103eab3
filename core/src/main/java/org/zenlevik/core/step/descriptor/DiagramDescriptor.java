package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * How a step type appears in the action diagram: images, node, connections and properties sheet.
 */
public class DiagramDescriptor extends AbstractDescriptor
{
	public DiagramDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	/**
	 * The descriptor of a label element: editable when it has an edit text.
	 */
	static LabelDescriptor label(IConfigurationElement label, String contributorId)
	{
		return label != null && label.getAttribute("editText") != null ? new EditableLabelDescriptor(label, contributorId) //$NON-NLS-1$
				: new LabelDescriptor(label, contributorId);
	}

	public StepImageDescriptor getSmallImage()
	{
		return image("smallImage"); //$NON-NLS-1$
	}

	public StepImageDescriptor getLargeImage()
	{
		return image("largeImage"); //$NON-NLS-1$
	}

	public StepImageDescriptor getCanvasNodeImage()
	{
		return image("canvasNodeImage"); //$NON-NLS-1$
	}

	public StepImageDescriptor getPropertiesSheetImage()
	{
		return image("propertiesSheetImage"); //$NON-NLS-1$
	}

	public LabelDescriptor getPropertiesSheetTitle()
	{
		return label(child("propertiesSheetTitle"), getContributorId()); //$NON-NLS-1$
	}

	public PropertiesSheetDescriptor getPropertiesSheetDescriptor()
	{
		return new PropertiesSheetDescriptor(child("propertiesSheet"), getContributorId()); //$NON-NLS-1$
	}

	public ConnectionsDescriptor getConnections()
	{
		return new ConnectionsDescriptor(child("connections"), getContributorId()); //$NON-NLS-1$
	}

	public CanvasNodeDescriptor getCanvasNode()
	{
		return new CanvasNodeDescriptor(child("canvasNode"), getContributorId()); //$NON-NLS-1$
	}

	/**
	 * The label of the node on the canvas.
	 */
	public LabelDescriptor getLabel()
	{
		IConfigurationElement node = child("canvasNode"); //$NON-NLS-1$
		IConfigurationElement[] labels = node == null ? new IConfigurationElement[0] : node.getChildren("label"); //$NON-NLS-1$
		return label(labels.length == 0 ? null : labels[0], getContributorId());
	}
}
