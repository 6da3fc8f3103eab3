package org.zenlevik.core.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a many-valued getter of a step model interface: names the attributes of the element type
 * that form the key of each element (EReference.getEKeys()). Read by DynamicEPackage.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Keys
{
	String[] value();
}
