/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * A field-editor page whose subclasses add their fields and their help.
 */
public abstract class AbstractPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
    protected AbstractPreferencePage()
    {
        super(GRID);
    }

    protected void createFieldEditors()
    {
        addFields(getFieldEditorParent());
    }

    protected Control createContents(Composite parent)
    {
        Control contents = super.createContents(parent);
        initHelp();
        return contents;
    }

    public void init(IWorkbench workbench)
    {
    }

    protected abstract void addFields(Composite parent);

    protected abstract void initHelp();
}
