/*
 * Keeps FileContentURLControl's layout and buttons unchanged. Its overrides return the same "src"
 * name and the same single scoped formatter as the base class.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class LayerInitialContentURLControl extends FileContentURLControl implements
        ValueChangeListener, PageDesignerConstants {

    /**
     * Same value as the inherited getAttributeName, so the text control binds "src".
     */
    @Override
    public String getAttributeName() {
        return "src"; //$NON-NLS-1$
    }

    @Override
    public ZenlevikElementFormatter getFormatter() {
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(createMultiPurposeScopedFormatter(true, getAttributeName()));
        return formatter;
    }

}
