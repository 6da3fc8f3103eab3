package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Properties section resource bundle accessor.
 */
public final class SectionResources {

  private final static String BUNDLE_NAME = "org.zenlevik.core.ui.pagedesigner.sections.SectionResources"; //$NON-NLS-1$

  /**
   * The bundle is loaded once, when the class is initialised. If the bundle is missing, the first
   * use of this class fails with an initialisation error.
   */
  private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private SectionResources() {}

  /**
   * Get the String that corresponds to the given key. Returns the key marked as a missing
   * key if the resource is not defined in the bundle.
   * @param key Key for the String.
   * @return The String that corresponds to the given key or a "missing" key if 
   * the String isn't defined.
   */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (final MissingResourceException e) {
      // A missing key such as "title" returns "!title!" so the gap shows up in the UI instead of
      // throwing.
      return new StringBuilder().append('!').append(key).append('!').toString();
    }
  }
}
