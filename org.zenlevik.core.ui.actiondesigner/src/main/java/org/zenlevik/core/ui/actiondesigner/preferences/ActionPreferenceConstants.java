package org.zenlevik.core.ui.actiondesigner.preferences;

/**
 * This interface stores constants to access preference values
 */
public interface ActionPreferenceConstants {
    /**
     * Prefix for preference for "start" step
     */
    public static final String PREFERENCE_START = "StartStep";

    /**
     * Preference value for display small image for start activity value is TRUE
     */
    public static final String PREFERENCE_START_SHOW_IMAGE = PREFERENCE_START + ".showImage"; //$NON-NLS-1$

    /**
     * Preference value for drawing border around start activities value is TRUE
     */
    public static final String PREFERENCE_START_SHOW_BORDER = PREFERENCE_START + ".showBorder"; //$NON-NLS-1$

    /**
     * Preference value that stores color of the border for start activities value is RGB value
     */
    public static final String PREFERENCE_START_BORDER_COLOR = PREFERENCE_START + ".borderColor"; //$NON-NLS-1$

    /**
     * Preference value that specifies width of the border
     */
    public static final String PREFERENCE_START_BORDER_WIDTH = PREFERENCE_START + ".borderWidth"; //$NON-NLS-1$
}
