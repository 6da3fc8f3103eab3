/*
 * Tests the base function provider and the Function annotation that marks provider methods for
 * reflective lookup. It checks that each of five providers exposes annotated public methods, that
 * group and visibility are kept at run time, and how the null and numeric checks treat blank and
 * non-numeric input.
 */
package org.brisarex.expression.functions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.brisarex.expression.functions.Function;
import org.junit.jupiter.api.Test;

class BaseFunctionsTest
{
    private final BaseFunctions functions = new BaseFunctions();

    @Test
    void providerFunctionsAreFoundByReflection()
    {
        for (Class<?> provider : List.of(BaseFunctions.class, CollectionFunctions.class, DateFunctions.class,
                MathFunctions.class, TextFunctions.class))
        {
            // getMethods returns public methods only, so each provider must have at least one
            // public annotated method; the provider name is the failure message.
            long annotated = Arrays.stream(provider.getMethods()).filter(m -> m.isAnnotationPresent(Function.class)).count();
            assertTrue(annotated > 0, provider.getSimpleName());
        }
    }

    @Test
    void functionAnnotationKeepsGroupAndVisibility() throws Exception
    {
        // The long overload of abs is expected to sit in the group "Base Functions" and be hidden
        // from the user, while the double overload stays visible.
        Method hidden = MathFunctions.class.getMethod("abs", long.class);
        assertEquals("Base Functions", hidden.getAnnotation(Function.class).group());
        assertFalse(hidden.getAnnotation(Function.class).visibleInUI());
        assertTrue(MathFunctions.class.getMethod("abs", double.class).getAnnotation(Function.class).visibleInUI());
    }

    @Test
    void whitespaceOnlyTextCountsAsNull()
    {
        assertTrue(functions.isnull(null));
        // Text holding only whitespace counts as null, so "  " is null and " \t" is not "not
        // null"; a non-text value such as 0 is never null.
        assertTrue(functions.isnull("  "));
        assertFalse(functions.isnull("a"));
        assertFalse(functions.isnotnull(" \t"));
        assertTrue(functions.isnotnull(Integer.valueOf(0)));
    }

    @Test
    void isNumericRejectsNullAndEmpty()
    {
        assertTrue(functions.isNumeric("12.5"));
        // Null and the empty string are both rejected, as is text with a trailing letter.
        assertFalse(functions.isNumeric(null));
        assertFalse(functions.isNumeric(""));
        assertFalse(functions.isNumeric("12a"));
    }
}
