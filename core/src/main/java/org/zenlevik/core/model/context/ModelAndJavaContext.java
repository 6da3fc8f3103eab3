package org.zenlevik.core.model.context;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;

/**
 * The cores of a type in the project of an element, for choosers that also offer Java types
 * (the Java side is the chooser's).
 */
public class ModelAndJavaContext extends ContainerContext
{
	private IZenlevikElement element;

	public ModelAndJavaContext(IZenlevikElement element, ZenlevikType type)
	{
		super(null, new ZenlevikType[] { type });
		setZenlevikElement(element);
	}

	public void setZenlevikElement(IZenlevikElement element)
	{
		this.element = element;
		setRoot(element == null ? null : ModelUtils.getProject(element));
	}

	@Override
	public List<? extends IZenlevikElement> getElements()
	{
		Project project = element == null ? null : ModelUtils.getProject(element);
		setRoot(project);
		return super.getElements();
	}
}
