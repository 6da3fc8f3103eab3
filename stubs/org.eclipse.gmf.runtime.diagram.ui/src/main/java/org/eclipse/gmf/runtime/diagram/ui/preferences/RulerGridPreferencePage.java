/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The Rulers and Grid page of diagram preferences; it writes to the store the subclass sets.
 */
public class RulerGridPreferencePage extends AbstractPreferencePage
{
    public static final String KEY = "rulergrid.snaptogrid";

    public RulerGridPreferencePage()
    {
        setTitle("Rulers and Grid");
    }

    protected void addFields(Composite parent)
    {
        addField(new BooleanFieldEditor(KEY, "Snap to grid", parent));
    }

    protected void initHelp()
    {
    }
}
