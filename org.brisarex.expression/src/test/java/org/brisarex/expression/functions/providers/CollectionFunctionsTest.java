/*
 * Checks that the collection size function counts elements of a java.util.Collection only and
 * returns 0 for anything else.
 */
package org.brisarex.expression.functions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CollectionFunctionsTest
{
    @Test
    void sizeCountsCollectionsOnly() throws Exception
    {
        CollectionFunctions functions = new CollectionFunctions();
        assertEquals(3, functions.size(List.of(1, 2, 3)));
        // An array, a string and null are not collections, so each gives 0 rather than its length
        // or an error.
        assertEquals(0, functions.size(new int[] {1, 2}));
        assertEquals(0, functions.size("abc"));
        assertEquals(0, functions.size(null));
    }
}
