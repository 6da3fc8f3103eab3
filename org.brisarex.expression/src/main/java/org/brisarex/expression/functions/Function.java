package org.brisarex.expression.functions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an {@link IFunctionProvider} as a function of the expression language. Kept at
 * run time, so that a caller finds a provider's functions by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Function
{
    /**
     * The group the function is listed under.
     */
    String group() default "";

    /**
     * False for the overloads that are not offered to the user.
     */
    boolean visibleInUI() default true;

    String description() default "";
}
