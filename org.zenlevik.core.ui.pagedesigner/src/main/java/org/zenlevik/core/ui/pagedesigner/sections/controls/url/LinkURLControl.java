/*
 * Link version of FileContentURLControl that binds the "href" attribute and shows values behind
 * the request context-path prefix. Widgets, buttons and contexts are all inherited unchanged.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.ui.databinding.ValueChangeListener;

public class LinkURLControl extends FileContentURLControl implements ValueChangeListener, PageDesignerConstants {

    /**
     * The inherited create calls this, so the text control and the scoped formatter both bind
     * "href".
     */
    @Override
    public String getAttributeName() {
        return "href"; //$NON-NLS-1$
    }

    @Override
    public ZenlevikElementFormatter getFormatter() {
        // The same two-step stack as ImageURLControl: the context-path prefix first, then the
        // scoped formatter for "href".
        String urlPrefix = WebScopeVariableNames.wrap("pageContext.request.contextPath"); //$NON-NLS-1$
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance(urlPrefix));
        formatter.addFormatter(createMultiPurposeScopedFormatter(true, getAttributeName()));
        return formatter;
    }

}
