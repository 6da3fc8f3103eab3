/*
 * Stand-in: the assertions that GEF and draw2d 3.2 call on org.eclipse.jface.util.Assert, which
 * JFace 4.26 no longer has. They hand on to org.eclipse.core.runtime.Assert.
 */
package org.eclipse.jface.util;

public final class Assert
{
    private Assert()
    {
    }

    public static void isNotNull(Object object)
    {
        org.eclipse.core.runtime.Assert.isNotNull(object);
    }

    public static void isNotNull(Object object, String message)
    {
        org.eclipse.core.runtime.Assert.isNotNull(object, message);
    }

    public static boolean isTrue(boolean expression)
    {
        return org.eclipse.core.runtime.Assert.isTrue(expression);
    }

    public static boolean isTrue(boolean expression, String message)
    {
        return org.eclipse.core.runtime.Assert.isTrue(expression, message);
    }
}
