/*
 * String functions built on String, StringBuffer and commons-lang StringUtils. Most methods call
 * into String without a null check, so a null source throws NullPointerException, while
 * deleteCharAt, insert and setCharAt return the source unchanged for an out-of-range position
 * instead of throwing.
 */
package org.brisarex.expression.functions.providers;

import java.util.UUID;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.brisarex.expression.functions.Function;
import org.brisarex.expression.functions.IFunctionProvider;

public class TextFunctions implements IFunctionProvider
{
    @Function(group = "Content")
    public boolean beginswith(String s, String prefix)
    {
        return s.startsWith(prefix);
    }

    @Function(group = "Content")
    public String charAt(String source, int position)
    {
        // Throws StringIndexOutOfBoundsException for a position outside 0 to length minus one.
        return String.valueOf(source.charAt(position));
    }

    /**
     * Concatenates two strings together
     */
    @Function(group = "Manipulation")
    public String concat(String left, String right)
    {
        // join with no separator treats null elements as empty, so concat(null, "a") gives "a".
        return StringUtils.join(new Object[]{left, right});
    }

    @Function(group = "Content")
    public boolean contains(String s, String find)
    {
        // An empty find string is found at index 0, so the result is true.
        if (s.indexOf(find) >= 0)
            return true;
        return false;
    }


    @Function(group = "Manipulation")
    public String deleteCharAt(String source, int position)
    {
        StringBuffer sb = new StringBuffer(source);
        if (position >= 0 && position < sb.length())
        {
            sb.deleteCharAt(position);
        }
        return sb.toString();
    }

    @Function(group = "Content")
    public boolean endswith(String s, String suffix)
    {
        return s.endsWith(suffix);
    }

    @Function(group = "Equality")
    public boolean equalsIgnoreCase(String source, String tocompare)
    {
        return source.equalsIgnoreCase(tocompare);
    }

    /**
     * Generates a unique global identifier (GUID).
     */
    @Function(group = "Construction")
    public String guid()
    {
        return UUID.randomUUID().toString();
    }

    @Function(group = "Content")
    public int indexOf(String source, String target)
    {
        return source.indexOf(target);
    }

    @Function(group = "Manipulation")
    public String insert(String source, String toinsert, int offset)
    {
        StringBuffer result = new StringBuffer(source);
        // offset may equal the length, which appends: insert("ab", "X", 2) gives "abX".
        if (offset >= 0 && offset <= source.length())
        {
            result.insert(offset, toinsert);
        }
        return result.toString();
    }

    @Function(group = "Content")
    public int lastIndexOf(String source, String tofind)
    {
        return source.lastIndexOf(tofind);
    }

    @Function(group = "Content")
    public int len(String s)
    {
        return s.length();
    }

    @Function(group = "Manipulation")
    public String lower(String s)
    {
        return s.toLowerCase();
    }

    @Function(group = "Manipulation")
    public String lpad(String source, int len, String padstr)
    {
        // A length below 1 gives an empty string whatever the source; an empty pad returns the
        // source unpadded, because leftPad would pad with spaces instead. lpad("7", 3, "0") gives
        // "007", and a source already len long comes back as is.
        if (len < 1) return "";
        if ("".equals(padstr)) return source;

        return StringUtils.leftPad(source, len, padstr);
    }

    @Function(group = "Equality")
    public boolean matches(String source, String regexp)
    {
        // The whole source must match, not just part of it.
        return source.matches(regexp);
    }

    /**
     * Generates a random string of the length specified.
     */
    @Function(group = "Construction")
    public String randomText(int length)
    {
        return RandomStringUtils.randomAlphanumeric(length);
    }

    @Function(group = "Manipulation")
    public String replace(String s, String replace, String with)
    {
        // Replaces every occurrence; a null source gives null.
        return StringUtils.replace(s, replace, with);
    }

    @Function(group = "Manipulation")
    public String rpad(String source, int len, String padstr)
    {
        // Same guards as lpad, mirrored: rpad("7", 3, "0") gives "700".
        if (len < 1) return "";
        if ("".equals(padstr)) return source;

        return StringUtils.rightPad(source, len, padstr);
    }

    @Function(group = "Manipulation")
    public String setCharAt(String source, String value, int position)
    {
        StringBuffer sb = new StringBuffer(source);
        if (position >= 0 && position < source.length())
        {
            // Only the first character of value is used; an empty value throws
            // StringIndexOutOfBoundsException when position is in range.
            sb.setCharAt(position, value.charAt(0));
        }
        return sb.toString();
    }

    @Function(group = "Content")
    public String substring(String s, int startIndex)
    {
        return s.substring(startIndex);
    }

    @Function(group = "Content")
    public String substring(String s, int startIndex, int endIndex)
    {
        // endIndex is exclusive: substring("hello", 1, 3) gives "el".
        return s.substring(startIndex, endIndex);
    }

    /**
     * Creates a text representation of the argument.
     */
    @Function(group = "Construction")
    public String text(Object o)
    {
        // Null becomes an empty string rather than "null".
        if (o != null)
        {
            return o.toString();
        }
        return "";
    }

    @Function(group = "Manipulation")
    public String trim(String s)
    {
        return s.trim();
    }

    @Function(group = "Manipulation")
    public String upper(String s)
    {
        return s.toUpperCase();
    }
}
