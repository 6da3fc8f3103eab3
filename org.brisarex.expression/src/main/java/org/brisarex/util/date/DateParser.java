package org.brisarex.util.date;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.brisarex.util.ConversionUtils;

/**
 * Parses and formats dates. Text is accepted in the ISO forms (date, date and time, with or
 * without the 'T') and in the short, medium and long forms of the locale; a null locale stands for
 * the default one.
 */
public class DateParser
{
    private static final String[] ISO_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String convertToString(Calendar calendar, String pattern, Locale locale)
    {
        SimpleDateFormat df = new SimpleDateFormat(pattern, locale == null ? Locale.getDefault() : locale);
        df.setTimeZone(calendar.getTimeZone());
        return df.format(calendar.getTime());
    }

    public static boolean isValidCalendar(String source, Locale locale)
    {
        return parse(source, locale) != null;
    }

    /**
     * @throws IllegalArgumentException when the text is no date in any of the accepted forms
     */
    public static Calendar convertToCalendar(String source, Locale locale)
    {
        Date date = parse(source, locale);
        if (date == null)
            throw new IllegalArgumentException("Not a date: " + source);
        return ConversionUtils.convertToCalendar(date);
    }

    private static Date parse(String source, Locale locale)
    {
        if (source == null)
            return null;
        String text = source.trim();
        for (DateFormat df : formats(locale == null ? Locale.getDefault() : locale))
        {
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = df.parse(text, pos);
            // The whole text must be a date, not only a leading part of it.
            if (date != null && pos.getIndex() == text.length())
                return date;
        }
        return null;
    }

    private static List<DateFormat> formats(Locale locale)
    {
        List<DateFormat> formats = new ArrayList<DateFormat>();
        for (String pattern : ISO_PATTERNS)
            formats.add(new SimpleDateFormat(pattern, locale));
        for (int style : new int[] {DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG})
        {
            formats.add(DateFormat.getDateTimeInstance(style, style, locale));
            formats.add(DateFormat.getDateInstance(style, locale));
        }
        return formats;
    }
}
