package org.zenlevik.extension.java.spring.bean;

import org.zenlevik.core.model.extension.CoreExtension;

/**
 * Spring bean settings of an operation.
 */
public interface OperationBean extends CoreExtension, Transactional
{
}
