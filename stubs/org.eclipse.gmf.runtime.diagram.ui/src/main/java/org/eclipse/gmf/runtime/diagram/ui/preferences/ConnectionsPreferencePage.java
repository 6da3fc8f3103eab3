/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The Connections page of diagram preferences; it writes to the store the subclass sets.
 */
public class ConnectionsPreferencePage extends AbstractPreferencePage
{
    public static final String KEY = "Connectors.rectilinear";

    public ConnectionsPreferencePage()
    {
        setTitle("Connections");
    }

    protected void addFields(Composite parent)
    {
        addField(new BooleanFieldEditor(KEY, "Draw connections rectilinear", parent));
    }

    protected void initHelp()
    {
    }
}
