/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.parser;

/**
 * Flags that tell parsers how to print and parse.
 */
public final class ParserOptions
{
    public static final ParserOptions NONE = new ParserOptions(0);

    private final int value;

    private ParserOptions(int value)
    {
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }
}
