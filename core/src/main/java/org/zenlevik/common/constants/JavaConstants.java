package org.zenlevik.common.constants;

/**
 * Constants of the Java integration; implemented by its upgraders and validations.
 */
public interface JavaConstants
{
}
