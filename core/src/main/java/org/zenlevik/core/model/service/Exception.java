package org.zenlevik.core.model.service;

import org.zenlevik.core.model.Core;

/**
 * A modelled exception type.
 */
public interface Exception extends Core
{
}
