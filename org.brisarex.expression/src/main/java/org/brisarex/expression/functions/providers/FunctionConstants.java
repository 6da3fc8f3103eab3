/*
 * Holds two shared string constants: an empty string and BASE64.
 */
package org.brisarex.expression.functions.providers;

public interface FunctionConstants
{
    public static final String EMPTY_STRING = "";
    public static final String BASE64 = "BASE64";
}
