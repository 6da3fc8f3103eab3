package org.zenlevik.core.ui.pagedesigner.sections;

/**
 * A properties section for choosing the contents of a radio button group.
 */
public class SelectRadioButtonGroupContentsSection extends SelectContentsSection {
  /**
   * Returning true removes the static options table and adds the scope listener to the items
   * chooser.
   */
  protected boolean isRadio() {
  	return true;
  }
}
