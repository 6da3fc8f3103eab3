/*
 * Reuses BinaryContentURLSection as a URL control, with a wider-gapped three-column layout and no
 * description.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.ui.pagedesigner.sections.BinaryContentURLSection;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class BinaryContentURLControl extends BinaryContentURLSection implements ValueChangeListener {

    /**
     * The horizontal gap is twice the widest registered field decoration, leaving room for
     * decorations. Columns are a right-aligned label, a growing field and a trailing column.
     */
    protected MigLayout createLayout() {
        return new MigLayout("gapx "
                + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px", //$NON-NLS-1$ //$NON-NLS-2$
                "[right][grow,fill][]", //$NON-NLS-1$
                ""); //$NON-NLS-1$
    }

    @Override
    public void createDescription(Composite parent) {
        // no description for this control
    }

}
