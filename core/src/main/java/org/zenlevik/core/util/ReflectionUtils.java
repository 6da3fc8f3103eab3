/*
 * Reads, writes and calls members by name, walking from the target's runtime class up through its
 * superclasses and making the first match accessible; no match throws IllegalArgumentException
 * with the name, and access or call failures become IllegalStateException.
 */
package org.zenlevik.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Access to the non-public fields and methods of a class or of its superclasses.
 */
public final class ReflectionUtils
{
	private ReflectionUtils()
	{
	}

	/**
	 * Searching from the runtime class means a subclass field hides a same-named one further up.
	 */
	public static Object getProtectedField(Object target, String name)
	{
		try
		{
			return findField(target.getClass(), name).get(target);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static void setProtectedField(Object target, String name, Object value)
	{
		try
		{
			findField(target.getClass(), name).set(target, value);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Calls the method without arguments and returns its result.
	 */
	public static Object invokeProtectedMethod(Object target, String name)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			try
			{
				// With no parameter types this finds only a no-argument method; overloads that
				// take arguments are passed over.
				Method method = type.getDeclaredMethod(name);
				method.setAccessible(true);
				return method.invoke(target);
			}
			catch (NoSuchMethodException e)
			{
				continue;
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	private static Field findField(Class<?> type, String name)
	{
		for (; type != null; type = type.getSuperclass())
		{
			try
			{
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				continue;
			}
		}
		throw new IllegalArgumentException(name);
	}
}
