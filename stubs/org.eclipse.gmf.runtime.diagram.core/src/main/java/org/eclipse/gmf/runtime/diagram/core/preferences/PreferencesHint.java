/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.preferences;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Names the preference store that the views and edit parts of a diagram read.
 */
public class PreferencesHint
{
    private static final Map<String, IPreferenceStore> STORES = new HashMap<String, IPreferenceStore>();

    public static final PreferencesHint USE_DEFAULTS = new PreferencesHint("");

    private final String id;

    public PreferencesHint(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public static synchronized void registerPreferenceStore(PreferencesHint hint, IPreferenceStore store)
    {
        STORES.put(hint.getId(), store);
    }

    public Object getPreferenceStore()
    {
        synchronized (PreferencesHint.class)
        {
            return STORES.get(id);
        }
    }

    public boolean equals(Object other)
    {
        return other instanceof PreferencesHint && ((PreferencesHint) other).id.equals(id);
    }

    public int hashCode()
    {
        return id.hashCode();
    }
}
