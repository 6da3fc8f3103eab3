package org.zenlevik.extension.java.spring.bean;

import org.zenlevik.core.model.extension.CoreExtension;

/**
 * Spring bean settings of a service.
 */
public interface ServiceBean extends CoreExtension, Transactional
{
}
