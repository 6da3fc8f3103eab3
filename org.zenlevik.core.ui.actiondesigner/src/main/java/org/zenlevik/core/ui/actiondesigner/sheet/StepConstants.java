/*
 * Declares no members of its own; it only inherits CommonConstants.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.zenlevik.common.constants.CommonConstants;

public interface StepConstants extends CommonConstants
{
}
