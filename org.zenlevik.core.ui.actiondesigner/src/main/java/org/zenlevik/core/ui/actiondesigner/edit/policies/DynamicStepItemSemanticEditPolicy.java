package org.zenlevik.core.ui.actiondesigner.edit.policies;

/**
 * Semantic policy of a step: it is destroyed with its view, and next-step links start and end at
 * it.
 */
public class DynamicStepItemSemanticEditPolicy extends DynamicContainerItemSemanticEditPolicy {
}
