/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs one of several commands: the one the user picks from a pop-up menu of their element types (names and
 * icons from the icon providers), shown over the host's diagram control when it executes.
 */
class ChooseCommand extends Command
{
    private final List<IElementType> types;

    private final List<Command> commands;

    private final EditPart host;

    private Command chosen;

    ChooseCommand(List<IElementType> types, List<Command> commands, EditPart host)
    {
        this.types = types;
        this.commands = commands;
        this.host = host;
    }

    public boolean canExecute()
    {
        return !commands.isEmpty();
    }

    public void execute()
    {
        final int[] picked = { -1 };
        Control control = host.getViewer() == null ? null : host.getViewer().getControl();
        Shell shell = control == null || control.isDisposed() ? null : control.getShell();
        Display display = shell == null ? null : shell.getDisplay();
        if (shell != null)
        {
            Menu menu = new Menu(shell, SWT.POP_UP);
            for (int i = 0; i < types.size(); i++)
            {
                final int index = i;
                MenuItem item = new MenuItem(menu, SWT.PUSH);
                item.setText(types.get(i).getDisplayName());
                item.setImage(IconService.getInstance().getIcon(types.get(i)));
                item.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(SelectionEvent e)
                    {
                        picked[0] = index;
                    }
                });
            }
            menu.setLocation(display.getCursorLocation());
            menu.setVisible(true);
            while (!menu.isDisposed() && menu.isVisible())
            {
                if (!display.readAndDispatch())
                {
                    display.sleep();
                }
            }
            while (display.readAndDispatch())
            {
                // let the selection of the item arrive
            }
            menu.dispose();
        }
        if (picked[0] >= 0)
        {
            chosen = commands.get(picked[0]);
            chosen.execute();
        }
    }

    public boolean canUndo()
    {
        return chosen == null || chosen.canUndo();
    }

    public void undo()
    {
        if (chosen != null)
        {
            chosen.undo();
        }
    }

    public void redo()
    {
        if (chosen != null)
        {
            chosen.redo();
        }
    }

    /** The only executable command, a command that lets the user choose, or null. */
    static Command of(List<IElementType> types, List<Command> commands, EditPart host)
    {
        if (commands.isEmpty())
        {
            return null;
        }
        return commands.size() == 1 ? commands.get(0) : new ChooseCommand(types, commands, host);
    }
}
