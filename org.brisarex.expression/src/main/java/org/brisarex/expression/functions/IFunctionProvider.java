package org.brisarex.expression.functions;

/**
 * A provider of expression functions: each of its methods annotated with {@link Function} is a
 * function of the expression language.
 */
public interface IFunctionProvider
{
}
