/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICommand extends IUndoableOperation
{
    CommandResult getCommandResult();

    ICommand compose(IUndoableOperation operation);

    ICommand reduce();

    List getAffectedFiles();
}
