package org.zenlevik.common.constants;

/**
 * Constants shared by the product's bundles; implemented by the property sections' constants.
 */
public interface CommonConstants
{
}
