package org.zenlevik.core.model;

/**
 * A core that owns other cores.
 */
public interface Container extends Core
{
}
