package org.zenlevik.core.model.context;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * Model context of a JSP page.
 */
public interface IWebModelContext extends IModelContext
{
	/**
	 * The beans a page can reach: the web controllers and conversations of its project.
	 */
	List<? extends IZenlevikElement> getWebAccessibleBeans();
}
