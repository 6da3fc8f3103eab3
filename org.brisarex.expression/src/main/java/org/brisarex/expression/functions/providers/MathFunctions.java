/*
 * Exposes math, trigonometry, rounding and number formatting and parsing as annotated public
 * methods, each tagged with a group, with every overload that takes a BigDecimal or long marked
 * visibleInUI = false. Most BigDecimal overloads convert to double and delegate to the double
 * overload, which calls java.lang.Math. The mixed BigDecimal and double overloads of maximum,
 * minimum, mod and power wrap the double in a BigDecimal and pass both to the two-BigDecimal
 * version. Every round overload ends in round(BigDecimal, int). The only shared state is a static
 * logger, used just by that method.
 */
package org.brisarex.expression.functions.providers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.codehaus.groovy.runtime.typehandling.BigDecimalMath;
import org.brisarex.expression.functions.Function;
import org.brisarex.expression.functions.IFunctionProvider;

/**
 * The BigDecimal overloads mostly convert to double, so precision beyond a double is lost.
 */
public class MathFunctions implements IFunctionProvider
{
    /**
     * Static, so it is shared by all instances; written to only at FINEST level inside
     * round(BigDecimal, int).
     */
    private static Logger log = Logger.getLogger(org.brisarex.expression.functions.providers.MathFunctions.class.getName());

    @Function(group = "Base Functions", visibleInUI = false)
    public Number abs(BigDecimal bd)
    {
        // Unlike most overloads here, the result is returned as the Number from
        // BigDecimalMath.abs, with no conversion to double.
        return BigDecimalMath.abs(bd);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double abs(long i)
    {
        // The long result is widened to double, so magnitudes above 2^53 can lose their lowest
        // digits.
        return Math.abs(i);
    }

    @Function(group = "Base Functions")
    public double abs(double i)
    {
        return Math.abs(i);
    }

    @Function(group = "Trigonometry")
    public double acos(double angle)
    {
        return Math.acos(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double acos(BigDecimal angle)
    {
        // Values outside -1..1 give NaN from Math.acos rather than an exception.
        return acos(angle.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double asin(double angle)
    {
        return Math.asin(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double asin(BigDecimal angle)
    {
        return MathFunctions.this.asin(angle.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double atan(double angle)
    {
        return Math.atan(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double atan(BigDecimal angle)
    {
        return MathFunctions.this.atan(angle.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double ceil(double source)
    {
        // Math.ceil keeps the sign of values between -1 and 0, so ceil(-0.5) gives -0.0.
        return Math.ceil(source);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double ceil(BigDecimal bd)
    {
        return MathFunctions.this.ceil(bd.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double cos(double angle)
    {
        return Math.cos(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double cos(BigDecimal angle)
    {
        return org.brisarex.expression.functions.providers.MathFunctions.this.cos(angle.doubleValue());
    }

    @Function(group = "Base Functions")
    public double floor(double source)
    {
        return Math.floor(source);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double floor(BigDecimal bd)
    {
        return MathFunctions.this.floor(bd.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double ln(double source)
    {
        // Math.log gives the natural logarithm: ln(0) is -Infinity and any negative input gives
        // NaN.
        return Math.log(source);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double ln(BigDecimal bd)
    {
        return MathFunctions.this.ln(bd.doubleValue());
    }


    @Function(group = "Base Functions")
    public double maximum(double a, double b)
    {
        // If either argument is NaN the result is NaN, and maximum(-0.0, 0.0) gives 0.0.
        return Math.max(a, b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number maximum(BigDecimal a, double b)
    {
        // new BigDecimal(double) takes the exact binary value of the double, so 0.1 becomes
        // 0.1000000000000000055511151231257827.
        return maximum(a, new BigDecimal(b));
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number maximum(double a, BigDecimal b)
    {
        // new BigDecimal(double) throws NumberFormatException when a is NaN or infinite.
        return maximum(new BigDecimal(a), b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number maximum(BigDecimal a, BigDecimal b)
    {
        // compareTo ignores scale, so 2.0 and 2.00 count as a tie and a comes back with its own
        // scale.
        int i = a.compareTo(b);
        // On a tie, a is returned.
        return i == 0 ? a : (i < 0 ? b : a);
    }


    @Function(group = "Base Functions")
    public double minimum(double a, double b)
    {
        return Math.min(a, b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number minimum(BigDecimal a, double b)
    {
        // When b is the smaller value, the caller gets the exact binary expansion of b as a
        // BigDecimal, not the double itself.
        return minimum(a, new BigDecimal(b));
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number minimum(double a, BigDecimal b)
    {
        return minimum(new BigDecimal(a), b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number minimum(BigDecimal a, BigDecimal b)
    {
        int i = a.compareTo(b);
        // On a tie, a is returned.
        return i == 0 ? a : (i < 0 ? a : b);
    }

    @Function(group = "Base Functions")
    public double mod(double n1, double n2)
    {
        // The result takes the sign of the dividend: mod(-7, 3) gives -1.0 and mod(7, -3) gives
        // 1.0; a zero divisor gives NaN.
        return n1 % n2;
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double mod(long n1, long n2)
    {
        // The remainder is computed in long arithmetic before widening to double, so a zero n2
        // throws ArithmeticException instead of giving NaN.
        return n1 % n2;
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number mod(BigDecimal a, double b)
    {
        // new BigDecimal(b) is exact and doubleValue recovers the same double, so b reaches the
        // double remainder unchanged.
        return mod(a, new BigDecimal(b));
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number mod(double a, BigDecimal b)
    {
        return mod(new BigDecimal(a), b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number mod(BigDecimal a, BigDecimal b)
    {
        // Computed in double arithmetic, not as a BigDecimal remainder.
        return a.doubleValue() % b.doubleValue();
    }

    @Function(group = "Base Functions")
    public double power(double n1, double n2)
    {
        // A negative base with a non-integer exponent gives NaN, so power(-8, 1.0 / 3) is NaN, not
        // -2.
        return Math.pow(n1, n2);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number power(BigDecimal a, double b)
    {
        return power(a, new BigDecimal(b));
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number power(double a, BigDecimal b)
    {
        return power(new BigDecimal(a), b);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public Number power(BigDecimal a, BigDecimal b)
    {
        // Computed in double arithmetic, so very large BigDecimals may become Infinity.
        return Math.pow(a.doubleValue(), b.doubleValue());
    }

    @Function(group = "Base Functions")
    public double random()
    {
        // The value lies in the range from 0.0 inclusive to 1.0 exclusive.
        return Math.random();
    }

    @Function(group = "Base Functions")
    public double round(double n, double num_digits)
    {
        // BigDecimal.valueOf goes through Double.toString, so 2.345 stays 2.345 rather than its
        // binary expansion. The cast truncates num_digits toward zero, so 2.9 digits means 2.
        return round(BigDecimal.valueOf(n), (int) num_digits);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double round(BigDecimal n, double num_digits)
    {
        return round(n, (int) num_digits);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double round(BigDecimal n, BigDecimal num_digits)
    {
        // intValue drops any fraction of num_digits, so 1.8 digits means 1.
        return round(n, num_digits.intValue());
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double round(double n, BigDecimal num_digits)
    {
        return round(BigDecimal.valueOf(n), num_digits.intValue());
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double round(BigDecimal bd, int num_digits)
    {
        // The sign of num_digits is dropped, so round(x, -2) keeps two decimals, the same as
        // round(x, 2).
        bd = bd.setScale((int) abs(num_digits), BigDecimal.ROUND_HALF_UP);
        // The level check avoids building the message string when FINEST logging is off.
        if (log.isLoggable(Level.FINEST))
            log.finest("result = " + bd);
        // Example: round(2.345, 2) scales to 2.35 and returns 2.35; with 0 digits, HALF_UP rounds
        // 2.5 to 3.0 and -2.5 to -3.0.
        return bd.doubleValue();
    }

    @Function(group = "Trigonometry")
    public double sin(double angle)
    {
        return Math.sin(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double sin(BigDecimal angle)
    {
        return sin(angle.doubleValue());
    }

    @Function(group = "Base Functions")
    public double sqrt(double n)
    {
        // Negative input gives NaN.
        return Math.sqrt(n);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double sqrt(BigDecimal n)
    {
        return sqrt(n.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double tan(double angle)
    {
        return Math.tan(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double tan(BigDecimal angle)
    {
        return MathFunctions.this.tan(angle.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double toDegrees(double angle)
    {
        // Example: toDegrees(Math.PI) gives 180.0.
        return Math.toDegrees(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double toDegrees(BigDecimal angle)
    {
        return MathFunctions.this.toDegrees(angle.doubleValue());
    }

    @Function(group = "Trigonometry")
    public double toRadians(double angle)
    {
        return Math.toRadians(angle);
    }

    @Function(group = "Trigonometry", visibleInUI = false)
    public double toRadians(BigDecimal angle)
    {
        return MathFunctions.this.toRadians(angle.doubleValue());
    }

    @Function(group = "Base Functions")
    public double truncate(double n)
    {
        // Rounds toward zero: truncate(2.7) takes floor and gives 2.0, while truncate(-2.7) takes
        // ceil and gives -2.0.
        return n < 0 ? Math.ceil(n) : Math.floor(n);
    }

    @Function(group = "Base Functions", visibleInUI = false)
    public double truncate(BigDecimal bd)
    {
        return truncate(bd.doubleValue());
    }

    /**
     * converts a float into a textual string
     */
    @Function(group = "Type Conversion")
    public String formatDecimal(double d, String pattern)
    {
        // Uses the default locale's symbols. An invalid pattern throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(pattern);

        // Example: pattern "0.00" turns 3.14159 into "3.14", with the decimal separator of the
        // default locale.
        return df.format(d);
    }

    /**
     * converts a float into a textual string
     */
    @Function(group = "Type Conversion", visibleInUI = false)
    public String formatDecimal(BigDecimal d, String pattern)
    {
        // The value is converted to double first, so digits beyond a double's precision are gone
        // before formatting.
        return formatDecimal(d.doubleValue(), pattern);
    }

    /**
     * parses a textual string into a decimal number
     */
    @Function(group = "Type Conversion")
    public double parseDecimal(String decimal)
    {
        // Parses the longest leading number, so "12abc" gives 12. When nothing parses, parse
        // returns null and doubleValue throws NullPointerException.
        DecimalFormat df = new DecimalFormat();

        // Parsing starts at index 0 and any trailing text is ignored. The format follows the
        // default locale, whose grouping separators are accepted within the number.
        return df.parse(decimal, new ParsePosition(0)).doubleValue();
    }

    /**
     * parses a textual string into an integer
     */
    @Function(group = "Type Conversion")
    public int parseInteger(String integer) throws ParseException
    {
        // The format comes from the default locale, so the same text can parse differently on
        // machines with other settings.
        NumberFormat df = NumberFormat.getNumberInstance();

        // Parsing stops at the decimal separator, so "12.7" gives 12. Grouping follows the default
        // locale, and text with no number throws ParseException.
        df.setParseIntegerOnly(true);

        // intValue keeps only the low 32 bits of values beyond int range.
        return (df.parse(integer)).intValue();
    }
}
