/*
 * Returns the element count of a Collection argument, and 0 for null or for any other value, such
 * as an array or a Map, which is not a Collection.
 */
package org.brisarex.expression.functions.providers;

import java.util.Collection;

import org.brisarex.expression.functions.Function;
import org.brisarex.expression.functions.IFunctionProvider;

public class CollectionFunctions implements IFunctionProvider
{
    /**
     * returns the count (the number of items in the collection)
     */
    @Function
    public int size(Object o) throws Exception
    {
        if (o != null && o instanceof Collection<?>)
        {
            Collection<?> ret = (Collection<?>) o;
            return ret.size();
        }
        return 0;
    }
}
