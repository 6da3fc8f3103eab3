package org.zenlevik.core.model.action.step;

import org.zenlevik.core.model.ZenlevikElement;

/**
 * Base of the elements owned by a step that others refer to by id.
 */
public interface ReferenceableStepElement extends ZenlevikElement
{
}
