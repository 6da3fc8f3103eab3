/*
 * Builds, shifts, compares, splits, validates and formats Calendar values. dateadd and datediff
 * accept the same case-insensitive units (month, day, year, hour, minute, second) and throw
 * IllegalArgumentException for any other; adddays is dateadd with the day unit. The date overloads
 * chain from int through String to double, so the two-digit-year rule reaches the int and String
 * forms but not the double one. Parsing and formatting without an explicit pattern go through
 * DateParser with a null last argument.
 */
package org.brisarex.expression.functions.providers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.brisarex.expression.functions.Function;
import org.brisarex.expression.functions.IFunctionProvider;
import org.brisarex.util.ConversionUtils;
import org.brisarex.util.date.DateParser;

public class DateFunctions implements IFunctionProvider
{
    private static Logger log = Logger.getLogger(DateFunctions.class.getName());

    @Function(group = "Manipulation")
    public Calendar adddays(Calendar d, int i)
    {
        return dateadd("day", i, d);
    }

    /**
     * Turns each number into text so the String overload can apply its year rule: date(1, 0, 24)
     * gives 1 January 2024, while a year of 5 stays year 5.
     */
    @Function(group = "Construction", visibleInUI = false)
    public Calendar date(int day, int month, int year)
    {
        return date("" + day, "" + month, "" + year);
    }

    /**
     * GregorianCalendar counts months from 0, so date(15, 3, 2024) is 15 April 2024; the casts
     * drop fractions, and the lenient default calendar rolls an out-of-range day into the next
     * month.
     */
    @Function(group = "Construction")
    public Calendar date(double day, double month, double year)
    {
        return new GregorianCalendar((int) year, (int) month, (int) day);
    }

    @Function(group = "Construction")
    public Calendar date(String day, String month, String year)
    {
        // Only a year of exactly two characters moves into the 2000s: "24" becomes "2024".
        if (year.length() == 2) year = "20" + year;
        // Non-numeric text makes Double.valueOf throw NumberFormatException.
        return date(Double.valueOf(day), Double.valueOf(month), Double.valueOf(year));
    }

    @Function(group = "Manipulation")
    public Calendar dateadd(String date_part, int number, Calendar c)
    {
        // Shifts a clone, so the caller's calendar keeps its value.
        Calendar tmp = (Calendar) c.clone();
        date_part = date_part.toLowerCase();
        if (date_part.equals("month"))
        {
            tmp.add(Calendar.MONTH, number);
        }
        else if (date_part.equals("day"))
        {
            tmp.add(Calendar.DAY_OF_MONTH, number);
        }
        else if (date_part.equals("year"))
        {
            tmp.add(Calendar.YEAR, number);
        }
        else if (date_part.equals("hour"))
        {
            tmp.add(Calendar.HOUR, number);
        }
        else if (date_part.equals("minute"))
        {
            tmp.add(Calendar.MINUTE, number);
        }
        else if (date_part.equals("second"))
        {
            tmp.add(Calendar.SECOND, number);
        }
        else
        {
            throw new IllegalArgumentException("date_part");
        }
        return tmp;
    }

    @Function(group = "Comparison")
    public int datediff(String date_part, Calendar start, Calendar end)
    {
        Calendar starttmp;
        Calendar endtmp;
        // Puts the earlier date first so the result is never negative and the argument order does
        // not matter; both are cloned so neither argument changes.
        if (start.before(end))
        {
            starttmp = (Calendar) start.clone();
            endtmp = (Calendar) end.clone();
        }
        else
        {
            starttmp = (Calendar) end.clone();
            endtmp = (Calendar) start.clone();
        }
        date_part = date_part.toLowerCase();
        // Counts whole units by stepping the start forward one unit at a time until it passes the
        // end, returning the steps minus one. Days from 1 Jan to 3 Jan: step 1 gives 2 Jan, step 2
        // gives 3 Jan (equal, not after), step 3 gives 4 Jan, so 2 is returned; equal dates give
        // 0. Work grows with the gap, one pass per unit.
        for (int number = 1; ; number++)
        {

            if (date_part.equals("month"))
            {
                starttmp.add(Calendar.MONTH, 1);
            }
            else if (date_part.equals("day"))
            {
                starttmp.add(Calendar.DAY_OF_MONTH, 1);
            }
            else if (date_part.equals("year"))
            {
                starttmp.add(Calendar.YEAR, 1);
            }
            else if (date_part.equals("hour"))
            {
                starttmp.add(Calendar.HOUR, 1);
            }
            else if (date_part.equals("minute"))
            {
                starttmp.add(Calendar.MINUTE, 1);
            }
            else if (date_part.equals("second"))
            {
                starttmp.add(Calendar.SECOND, 1);
            }
            else
            {
                throw new IllegalArgumentException("date_part");
            }
            if (starttmp.after(endtmp))
            {
               if (log.isLoggable(Level.FINEST))
                {
                   log.finest("+++ datediff: " + (number - 1) + " " + date_part + "(s)");
                }
                return number - 1;
            }
        }
    }

    @Function(group = "Construction")
    public Calendar datenow()
    {
        return Calendar.getInstance();
    }

    @Function(group = "Parts")
    public int day(Calendar calendar)
    {
        // DATE is the day of the month, starting at 1.
        return calendar.get(Calendar.DATE);
    }

    @Function(group = "Formatting")
    public String formatDate(Calendar calendar, String pattern)
    {
        return DateParser.convertToString(calendar, pattern, null);
    }

    @Function(group = "Parts")
    public int hour(Calendar calendar)
    {
        // HOUR is the 12-hour clock field, so 15:00 gives 3 and noon gives 0.
        return calendar.get(Calendar.HOUR);
    }

    @Function(group = "Validity")
    public boolean isValidDate(String source)
    {
        return DateParser.isValidCalendar(source, null);
    }

    @Function(group = "Validity")
    public boolean isValidDateWithPattern(String source, String pattern)
    {
        try
        {
            // The format is lenient by default and parse may stop before the end of the text, so
            // trailing characters can still pass; a bad pattern also yields false because every
            // exception is caught.
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            df.parse(source);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    @Function(group = "Parts")
    public int minute(Calendar calendar)
    {
        return calendar.get(Calendar.MINUTE);
    }


    @Function(group = "Parts",
            description = "Returns the month for the specified date (0=Jan...11=December)")
    public int month(Calendar calendar)
    {
        return calendar.get(Calendar.MONTH);
    }

    @Function(group = "Construction")
    public Calendar parseDate(String date) throws RuntimeException
    {
        return DateParser.convertToCalendar(date, null);
    }

    @Function(group = "Construction")
    public Calendar parseDateWithPattern(String date, String pattern) throws ParseException
    {
        // A bad pattern throws IllegalArgumentException here, and unparseable text throws
        // ParseException to the caller.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return ConversionUtils.convertToCalendar(df.parse(date));
    }

    @Function(group = "Parts")
    public int second(Calendar calendar)
    {
        return calendar.get(Calendar.SECOND);
    }

    @Function(group = "Parts",
            description = "Returns the day of the week for the specified date (1=Sunday...7=Saturday)")
    public int weekday(Calendar calendar)
    {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Function(group = "Parts")
    public int year(Calendar calendar)
    {
        return calendar.get(Calendar.YEAR);
    }
}
