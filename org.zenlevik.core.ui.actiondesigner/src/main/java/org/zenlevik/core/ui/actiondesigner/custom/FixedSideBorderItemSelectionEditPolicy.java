/*
 * Selection policy for border items that turns off dragging, so users cannot move them by drag.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.BorderItemSelectionEditPolicy;

public class FixedSideBorderItemSelectionEditPolicy
    extends BorderItemSelectionEditPolicy {
  
  public FixedSideBorderItemSelectionEditPolicy() {
    setDragAllowed(false);
  }
}
