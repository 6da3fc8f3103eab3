/*
 * Tests the date functions on GregorianCalendar values built by at, whose month argument is
 * zero-based like Calendar's. The tests cover adding and diffing by a named unit, building dates
 * from parts, parsing with and without a pattern, validity checks and formatting.
 */
package org.brisarex.expression.functions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class DateFunctionsTest
{
    private final DateFunctions functions = new DateFunctions();

    private static Calendar at(int year, int month, int day, int hour, int minute, int second)
    {
        return new GregorianCalendar(year, month, day, hour, minute, second);
    }

    @Test
    void dateaddMovesEachPartOnACopy()
    {
        // Jan 31 plus one month lands on Feb 29 because 2024 is a leap year and the day is clamped
        // to the month's end; "Day" shows unit names are matched regardless of case.
        Calendar start = at(2024, Calendar.JANUARY, 31, 10, 0, 0);
        assertEquals(at(2024, Calendar.FEBRUARY, 29, 10, 0, 0), functions.dateadd("month", 1, start));
        assertEquals(at(2024, Calendar.FEBRUARY, 1, 10, 0, 0), functions.dateadd("Day", 1, start));
        assertEquals(at(2025, Calendar.JANUARY, 31, 10, 0, 0), functions.dateadd("year", 1, start));
        assertEquals(at(2024, Calendar.JANUARY, 31, 12, 0, 0), functions.dateadd("hour", 2, start));
        assertEquals(at(2024, Calendar.JANUARY, 31, 10, 5, 0), functions.dateadd("minute", 5, start));
        assertEquals(at(2024, Calendar.JANUARY, 31, 9, 59, 30), functions.dateadd("second", -30, start));
        // start is unchanged after all the calls above, so each one works on a copy; an unknown
        // unit such as week throws.
        assertEquals(at(2024, Calendar.JANUARY, 31, 10, 0, 0), start);
        assertEquals(at(2024, Calendar.FEBRUARY, 3, 10, 0, 0), functions.adddays(start, 3));
        assertThrows(IllegalArgumentException.class, () -> functions.dateadd("week", 1, start));
    }

    @Test
    void datediffCountsWholePartsInEitherOrder()
    {
        // From Jan 1 2024 to Mar 2 2025 23:00 there is 1 whole year, 14 whole months and 366 + 31
        // + 28 + 1 = 426 days; passing the dates in reverse still gives a positive 14.
        Calendar start = at(2024, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar end = at(2025, Calendar.MARCH, 2, 23, 0, 0);
        assertEquals(1, functions.datediff("year", start, end));
        assertEquals(14, functions.datediff("month", end, start));
        assertEquals(426, functions.datediff("day", start, end));
        // Only whole units count: 2:59 after midnight is 2 hours, 1:30 is 90 minutes and 0:01:01
        // is 61 seconds; equal dates give 0.
        assertEquals(2, functions.datediff("hour", start, at(2024, Calendar.JANUARY, 1, 2, 59, 0)));
        assertEquals(90, functions.datediff("minute", start, at(2024, Calendar.JANUARY, 1, 1, 30, 0)));
        assertEquals(61, functions.datediff("second", start, at(2024, Calendar.JANUARY, 1, 0, 1, 1)));
        assertEquals(0, functions.datediff("day", start, start));
        assertThrows(IllegalArgumentException.class, () -> functions.datediff("week", start, end));
    }

    @Test
    void dateBuildsFromParts()
    {
        // at(2024, 1, 5) is 5 February because its month is zero-based, so both calls are expected
        // to store month argument 1 as Calendar month 1; the two-digit year 24 becomes 2024, and
        // non-numeric text throws NumberFormatException.
        assertEquals(at(2024, 1, 5, 0, 0, 0), functions.date("5", "1", "24"));
        assertEquals(at(2024, 1, 5, 0, 0, 0), functions.date(5, 1, 2024));
        assertThrows(NumberFormatException.class, () -> functions.date("x", "1", "2024"));
    }

    @Test
    void parsingAcceptsGoodAndRejectsBadInput() throws ParseException
    {
        // ISO text with or without a time is parsed; free text like "15th of March" throws
        // IllegalArgumentException rather than returning null.
        Calendar parsed = functions.parseDate("2024-03-15");
        assertEquals(2024, functions.year(parsed));
        assertEquals(Calendar.MARCH, functions.month(parsed));
        assertEquals(15, functions.day(parsed));
        assertEquals(at(2024, Calendar.MARCH, 15, 13, 45, 10), functions.parseDate("2024-03-15 13:45:10"));
        assertThrows(IllegalArgumentException.class, () -> functions.parseDate("15th of March"));

        assertEquals(at(2024, Calendar.MARCH, 15, 0, 0, 0), functions.parseDateWithPattern("15/03/2024", "dd/MM/yyyy"));
        // With an explicit pattern, text that does not fit it throws ParseException, a checked
        // exception unlike the one above.
        assertThrows(ParseException.class, () -> functions.parseDateWithPattern("2024", "dd/MM/yyyy"));

        assertTrue(functions.isValidDate("2024-03-15"));
        // 30 February is rejected rather than rolled into March, and null is simply invalid.
        assertFalse(functions.isValidDate("2024-02-30"));
        assertFalse(functions.isValidDate(null));
        assertTrue(functions.isValidDateWithPattern("15/03/2024", "dd/MM/yyyy"));
        assertFalse(functions.isValidDateWithPattern("March", "dd/MM/yyyy"));
        // A pattern that cannot be compiled gives false instead of an exception.
        assertFalse(functions.isValidDateWithPattern("15/03/2024", "bad pattern q"));
    }

    @Test
    void formatDateUsesThePattern()
    {
        assertEquals("2024-03-15 13:45", functions.formatDate(at(2024, Calendar.MARCH, 15, 13, 45, 0), "yyyy-MM-dd HH:mm"));
    }
}
