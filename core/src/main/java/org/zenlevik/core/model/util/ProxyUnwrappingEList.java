/*
 * Writes and lookups pass each element through convertProxyToDelegate before they reach the
 * wrapped list. Reads return the stored elements unchanged, so get and remove(int) give delegates,
 * not proxies.
 */
package org.zenlevik.core.model.util;

import java.util.AbstractList;

import org.eclipse.emf.common.util.EList;

/**
 * View of an EList of delegates that stores the delegate of every dynamic proxy given to it, so
 * that proxies and delegates can both be added, looked up and removed.
 */
public class ProxyUnwrappingEList<E> extends AbstractList<E> implements EList<E>
{
	private final EList<E> delegates;

	public ProxyUnwrappingEList(EList<E> delegates)
	{
		this.delegates = delegates;
	}

	@SuppressWarnings("unchecked")
	private E unwrap(Object element)
	{
		// Null and non-proxy objects come back as they are.
		return (E) EMFCommandUtils.convertProxyToDelegate(element);
	}

	@Override
	public E get(int index)
	{
		// Unlike ProxyList in DynamicProxyHandler, this does not wrap, so callers get the delegate
		// itself.
		return delegates.get(index);
	}

	@Override
	public int size()
	{
		return delegates.size();
	}

	@Override
	public E set(int index, E element)
	{
		return delegates.set(index, unwrap(element));
	}

	@Override
	public void add(int index, E element)
	{
		delegates.add(index, unwrap(element));
	}

	@Override
	public E remove(int index)
	{
		return delegates.remove(index);
	}

	@Override
	public boolean remove(Object element)
	{
		return delegates.remove(unwrap(element));
	}

	@Override
	public int indexOf(Object element)
	{
		return delegates.indexOf(unwrap(element));
	}

	@Override
	public int lastIndexOf(Object element)
	{
		return delegates.lastIndexOf(unwrap(element));
	}

	@Override
	public boolean contains(Object element)
	{
		return delegates.contains(unwrap(element));
	}

	public void move(int newPosition, E element)
	{
		// Unwrapping lets a proxy find its delegate's position; moving by index needs no
		// conversion.
		delegates.move(newPosition, unwrap(element));
	}

	public E move(int newPosition, int oldPosition)
	{
		return delegates.move(newPosition, oldPosition);
	}
}
