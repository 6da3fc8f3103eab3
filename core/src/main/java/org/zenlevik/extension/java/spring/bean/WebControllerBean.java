package org.zenlevik.extension.java.spring.bean;

import org.zenlevik.core.model.extension.CoreExtension;

/**
 * Spring bean settings of a web controller.
 */
public interface WebControllerBean extends CoreExtension, Transactional
{
}
