/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ListIterator;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICompositeCommand extends ICommand
{
    boolean isEmpty();

    ListIterator listIterator();

    void add(IUndoableOperation operation);

    void remove(IUndoableOperation operation);
}
