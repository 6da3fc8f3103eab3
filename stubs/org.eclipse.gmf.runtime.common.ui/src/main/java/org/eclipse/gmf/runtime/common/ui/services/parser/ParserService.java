/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Finds parsers through the parser providers of the parserProviders extension point.
 */
public class ParserService extends Service
{
    private static final ParserService INSTANCE = new ParserService();

    private ParserService()
    {
        super("org.eclipse.gmf.runtime.common.ui.services.parserProviders");
    }

    public static ParserService getInstance()
    {
        return INSTANCE;
    }

    public IParser getParser(IAdaptable hint)
    {
        return (IParser) executeFirst(new GetParserOperation(hint));
    }
}
