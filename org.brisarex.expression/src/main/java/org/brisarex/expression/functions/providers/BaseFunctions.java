/*
 * Supplies null, blank and numeric checks on expression values; isnotnull negates isnull, so the
 * two always agree on what counts as empty.
 */
package org.brisarex.expression.functions.providers;

import java.util.logging.Logger;

import org.apache.commons.lang.math.NumberUtils;
import org.brisarex.expression.functions.Function;
import org.brisarex.expression.functions.IFunctionProvider;

public class BaseFunctions implements IFunctionProvider
{
    protected static Logger log = Logger.getLogger(BaseFunctions.class.getName());

    @Function
    public boolean isnotnull(Object o)
    {
        return !isnull(o);
    }

    /**
     * Returns true for null and for strings made only of whitespace, so "  " counts as null while
     * zero or an empty list does not.
     */
    @Function
    public boolean isnull(Object o)
    {
        if (o != null && o instanceof String)
        {
            String s = (String) o;
            if (s.trim().length() == 0)
                return true;
        }
        if (o == null)
            return true;
        return false;
    }
    
    /**
     * NumberUtils.isNumber returns false for null or empty input.
     */
    @Function
    public boolean isNumeric(String source){
    	return NumberUtils.isNumber(source);
    	
    }
}
