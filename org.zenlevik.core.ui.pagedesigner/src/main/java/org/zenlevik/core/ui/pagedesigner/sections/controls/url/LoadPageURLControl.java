/*
 * Supplies the attribute name and value formatter for the control that edits the URL of a load
 * page action. The edited attribute is "url", and its formatter stacks a prefix formatter built
 * from the request context path ahead of a multi-purpose scoped formatter for that same attribute.
 */
package org.zenlevik.core.ui.pagedesigner.sections.controls.url;

import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;
import org.zenlevik.ui.databinding.ValueChangeListener;

/**
 * This control provides the UI for configuring the URL
 * for launching "load page" actions.
 */
@SuppressWarnings("restriction")
public class LoadPageURLControl extends FileContentURLControl implements ValueChangeListener {
    
    @Override
    public String getAttributeName() {
        return "url";
    }

    @Override
    public ZenlevikElementFormatter getFormatter() {
        String urlPrefix = WebScopeVariableNames.wrap("pageContext.request.contextPath");
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance(urlPrefix));
        // The scoped formatter is added after the prefix formatter and gets the true flag plus the
        // attribute name from getAttributeName.
        formatter.addFormatter(createMultiPurposeScopedFormatter(true,getAttributeName()));
        return formatter;
    }
}
