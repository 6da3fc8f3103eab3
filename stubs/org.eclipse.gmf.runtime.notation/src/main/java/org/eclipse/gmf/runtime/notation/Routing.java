/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.common.util.Enumerator;

public enum Routing implements Enumerator
{
    MANUAL_LITERAL(0, "Manual"), RECTILINEAR_LITERAL(1, "Rectilinear"), TREE_LITERAL(2, "Tree");

    private final int value;

    private final String name;

    Routing(int value, String name)
    {
        this.value = value;
        this.name = name;
    }

    public int getValue()
    {
        return value;
    }

    public String getName()
    {
        return name;
    }

    public String getLiteral()
    {
        return name;
    }

    public static Routing get(String literal)
    {
        for (Routing routing : values())
        {
            if (routing.name.equals(literal))
            {
                return routing;
            }
        }
        return null;
    }
}
