package org.zenlevik.core.model.web;

import org.zenlevik.core.model.ZenlevikElement;

/**
 * The web settings of a project.
 */
public interface WebApplication extends ZenlevikElement
{
}
