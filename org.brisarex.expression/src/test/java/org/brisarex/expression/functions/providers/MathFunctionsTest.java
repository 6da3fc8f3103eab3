/*
 * Tests the math functions across their double, long and BigDecimal overloads: rounding,
 * truncation, remainder, maximum and minimum, and parsing and formatting of numbers.
 */
package org.brisarex.expression.functions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.jupiter.api.Test;

class MathFunctionsTest
{
    private final MathFunctions functions = new MathFunctions();

    @Test
    void roundAcrossOverloads()
    {
        // Although the nearest doubles to 2.345 and 1.005 lie just below them, the results are
        // 2.35 and 1.01, so rounding works on the decimal value as written.
        assertEquals(2.35, functions.round(2.345, 2));
        assertEquals(1.01, functions.round(1.005, 2));
        assertEquals(2.35, functions.round(new BigDecimal("2.345"), 2.0));
        assertEquals(2.3, functions.round(new BigDecimal("2.345"), new BigDecimal(1)));
        // 2.5 to zero places gives 3.0, so halves round up, not to even; -2 places is expected to
        // act like 2, giving 2.35.
        assertEquals(3.0, functions.round(2.5, new BigDecimal(0)));
        assertEquals(2.35, functions.round(new BigDecimal("2.345"), -2));
    }

    @Test
    void truncateAndModAcrossOverloads()
    {
        assertEquals(2.0, functions.truncate(2.9));
        // Truncation drops the fraction toward zero, so -2.9 becomes -2.0, not -3.0.
        assertEquals(-2.0, functions.truncate(-2.9));
        assertEquals(2.0, functions.truncate(new BigDecimal("2.9")));
        assertEquals(1.0, functions.mod(7.0, 3.0));
        assertEquals(1.0, functions.mod(7L, 3L));
        // Mixed overloads keep the fraction: 7.5 mod 3 is 1.5 whichever argument is the
        // BigDecimal.
        assertEquals(1.5, functions.mod(new BigDecimal("7.5"), 3.0));
        assertEquals(1.5, functions.mod(7.5, new BigDecimal(3)));
    }

    @Test
    void maximumAndMinimumAcrossOverloads()
    {
        BigDecimal one = new BigDecimal("1.0");
        BigDecimal two = new BigDecimal("2");
        assertEquals(2.0, functions.maximum(1.0, 2.0));
        assertEquals(1.0, functions.minimum(1.0, 2.0));
        // With two BigDecimals the argument object itself is returned; for 1.0 and 1.00, equal by
        // compareTo, both maximum and minimum return the first.
        assertSame(two, functions.maximum(one, two));
        assertSame(one, functions.minimum(one, two));
        assertSame(one, functions.maximum(one, new BigDecimal("1.00")));
        assertSame(one, functions.minimum(one, new BigDecimal("1.00")));
        // With a double and a BigDecimal the result is a BigDecimal, checked with compareTo
        // because its scale may differ from that of 3.
        assertEquals(0, new BigDecimal(3).compareTo((BigDecimal) functions.maximum(one, 3.0)));
        assertEquals(0, one.compareTo((BigDecimal) functions.minimum(5.0, one)));
    }

    @Test
    void conversionsFailOnBadInput() throws ParseException
    {
        // Parsing reads a leading number and ignores the rest, so "12abc" gives 12.0 and "12.7"
        // gives the integer 12; text with no leading number fails, with NullPointerException for
        // decimals and ParseException for integers.
        assertEquals(12.0, functions.parseDecimal("12abc"));
        assertThrows(NullPointerException.class, () -> functions.parseDecimal("abc"));
        assertEquals(12, functions.parseInteger("12.7"));
        assertThrows(ParseException.class, () -> functions.parseInteger("abc"));
        // A pattern with two decimal points cannot be compiled and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> functions.formatDecimal(1.5, "0.0.0"));
    }
}
