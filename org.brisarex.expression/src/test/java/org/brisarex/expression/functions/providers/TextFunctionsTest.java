/*
 * Tests the text functions at the edges of their ranges: padding to a length, inserting, replacing
 * and deleting characters by index, and treating null as empty text.
 */
package org.brisarex.expression.functions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TextFunctionsTest
{
    private final TextFunctions functions = new TextFunctions();

    @Test
    void paddingAtItsBounds()
    {
        assertEquals("007", functions.lpad("7", 3, "0"));
        assertEquals("700", functions.rpad("7", 3, "0"));
        // Text already longer than the length is returned whole, length 0 gives "", an empty pad
        // leaves the text as is, and a null pad pads with spaces.
        assertEquals("1234", functions.lpad("1234", 3, "0"));
        assertEquals("", functions.lpad("7", 0, "0"));
        assertEquals("", functions.rpad("7", 0, "0"));
        assertEquals("7", functions.rpad("7", 3, ""));
        assertEquals("  7", functions.lpad("7", 3, null));
    }

    @Test
    void characterEditsAtTheirBounds()
    {
        assertEquals("abXc", functions.insert("abc", "X", 2));
        // Index 3 equals the length and appends; 4 and -1 are out of range and leave the text
        // unchanged.
        assertEquals("abcX", functions.insert("abc", "X", 3));
        assertEquals("abc", functions.insert("abc", "X", 4));
        assertEquals("abc", functions.insert("abc", "X", -1));

        // Only the first character of the replacement is used; an out-of-range index leaves the
        // text unchanged, but an empty replacement throws.
        assertEquals("aXc", functions.setCharAt("abc", "XY", 1));
        assertEquals("abc", functions.setCharAt("abc", "X", 3));
        assertThrows(StringIndexOutOfBoundsException.class, () -> functions.setCharAt("abc", "", 0));

        assertEquals("ac", functions.deleteCharAt("abc", 1));
        assertEquals("abc", functions.deleteCharAt("abc", 3));
        assertEquals("abc", functions.deleteCharAt("abc", -1));

        assertEquals("c", functions.charAt("abc", 2));
        // Unlike the edit functions, charAt throws on an index equal to the length.
        assertThrows(StringIndexOutOfBoundsException.class, () -> functions.charAt("abc", 3));
    }

    @Test
    void textAndConcatTreatNullAsEmpty()
    {
        assertEquals("", functions.text(null));
        assertEquals("a", functions.concat(null, "a"));
        assertEquals(8, functions.randomText(8).length());
    }
}
