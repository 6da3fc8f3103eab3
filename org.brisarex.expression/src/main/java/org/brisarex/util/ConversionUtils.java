/*
 * Turns a Date into a Calendar of the default zone and locale; null passes through.
 */
package org.brisarex.util;

import java.util.Calendar;
import java.util.Date;

public class ConversionUtils
{
    public static Calendar convertToCalendar(Date date)
    {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
