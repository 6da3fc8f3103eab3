package org.zenlevik.ui;

/**
 * Constants shared by the product's UI plug-ins.
 */
public interface ZenlevikUIConstants
{
	/** Widget data key under which {@link WidgetIdentifier} stores a widget's id. */
	String WIDGET_ID_KEY = "org.zenlevik.ui.widgetId";
}
