/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The General page of diagram preferences; it writes to the store the subclass sets.
 */
public class DiagramsPreferencePage extends AbstractPreferencePage
{
    public static final String KEY = "Global.showConnectionHandles";

    public DiagramsPreferencePage()
    {
        setTitle("General");
    }

    protected void addFields(Composite parent)
    {
        addField(new BooleanFieldEditor(KEY, "Show connection handles", parent));
    }

    protected void initHelp()
    {
    }
}
