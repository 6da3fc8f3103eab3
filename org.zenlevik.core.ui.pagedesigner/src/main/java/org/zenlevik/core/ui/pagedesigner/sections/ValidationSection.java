/*
 * Declares a tabbed property section that adds nothing to AbstractPropertySection's default
 * behaviour.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

public class ValidationSection extends AbstractPropertySection {
}
