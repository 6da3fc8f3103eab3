/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The status of an executed command and the value it returns.
 */
public class CommandResult
{
    private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.common.core";

    private final IStatus status;

    private final Object returnValue;

    public CommandResult(IStatus status, Object returnValue)
    {
        this.status = status;
        this.returnValue = returnValue;
    }

    public CommandResult(IStatus status)
    {
        this(status, null);
    }

    public IStatus getStatus()
    {
        return status;
    }

    public Object getReturnValue()
    {
        return returnValue;
    }

    public static CommandResult newOKCommandResult()
    {
        return new CommandResult(Status.OK_STATUS);
    }

    public static CommandResult newOKCommandResult(Object returnValue)
    {
        return new CommandResult(Status.OK_STATUS, returnValue);
    }

    public static CommandResult newErrorCommandResult(String message)
    {
        return new CommandResult(new Status(IStatus.ERROR, PLUGIN_ID, message));
    }
}
