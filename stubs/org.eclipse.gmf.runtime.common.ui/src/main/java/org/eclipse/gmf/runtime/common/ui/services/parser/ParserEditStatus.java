/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.Status;

/**
 * Whether an edit string can be parsed.
 */
public class ParserEditStatus extends Status implements IParserEditStatus
{
    public static final IParserEditStatus EDITABLE_STATUS = new ParserEditStatus("org.eclipse.gmf.runtime.common.ui.services.parser", EDITABLE, "");

    public static final IParserEditStatus UNEDITABLE_STATUS = new ParserEditStatus("org.eclipse.gmf.runtime.common.ui.services.parser", UNEDITABLE, "");

    public ParserEditStatus(String pluginId, int code, String message)
    {
        super(code == EDITABLE ? OK : ERROR, pluginId, code, message, null);
    }

    public ParserEditStatus(int severity, String pluginId, int code, String message, Throwable exception)
    {
        super(severity, pluginId, code, message, exception);
    }
}
