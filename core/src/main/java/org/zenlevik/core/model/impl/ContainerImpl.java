package org.zenlevik.core.model.impl;

import org.zenlevik.core.model.Container;

/**
 * Base of the cores that own other cores.
 */
public abstract class ContainerImpl extends CoreImpl implements Container
{
}
