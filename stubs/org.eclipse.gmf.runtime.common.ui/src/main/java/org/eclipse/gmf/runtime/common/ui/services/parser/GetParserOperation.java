/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetParserOperation implements IOperation
{
    private final IAdaptable hint;

    public GetParserOperation(IAdaptable hint)
    {
        this.hint = hint;
    }

    public IAdaptable getHint()
    {
        return hint;
    }

    public Object execute(IProvider provider)
    {
        return ((IParserProvider) provider).getParser(hint);
    }
}
