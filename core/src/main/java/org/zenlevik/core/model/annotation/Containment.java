package org.zenlevik.core.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter of a step model interface. true: the getter's element is owned (containment reference); false: a cross reference.
 * Read by DynamicEPackage when it builds the EClass of the interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Containment
{
	boolean value();
}
