/*
 * Implements step model interfaces as dynamic proxies over an EObject delegate. invoke handles a
 * call in one of three ways: Object methods are answered from the delegate, interface-only
 * accessors go to the feature named by DynamicEPackage.featureName, and all other methods are
 * called on the delegate by reflection. Values coming in are unwrapped with
 * EMFCommandUtils.convertProxyToDelegate. Values going out are wrapped with
 * IDynamicEObject.getProxy. Many-valued features come back as a live ProxyList over the delegate's
 * own list.
 */
package org.zenlevik.core.model.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Runs the methods of a step model interface over the delegate EObject: the methods the delegate
 * has (Step, EObject ...) are called on it, the getters and setters of the interface read and write
 * the feature of the same name. Delegates are handed out as their proxies and proxies taken back as
 * their delegates.
 */
class DynamicProxyHandler implements InvocationHandler
{
	/**
	 * Every call, feature read and feature write goes to this object, and it is never replaced.
	 */
	private final EObject delegate;

	DynamicProxyHandler(EObject delegate)
	{
		this.delegate = delegate;
	}

	EObject getDelegate()
	{
		return delegate;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		// A no-argument call arrives with null args, so count becomes 0; count tells a getter (0)
		// from a setter (1).
		int count = args == null ? 0 : args.length;
		if (method.getDeclaringClass() == Object.class)
		{
			if ("equals".equals(method.getName())) //$NON-NLS-1$
			{
				// Compares delegates by identity, so a proxy equals its own delegate and any proxy
				// over that delegate; a null argument stays null and gives false.
				return EMFCommandUtils.convertProxyToDelegate(args[0]) == delegate;
			}
			if ("hashCode".equals(method.getName())) //$NON-NLS-1$
			{
				// A proxy hashes like its delegate, which keeps hashing consistent with equals.
				return delegate.hashCode();
			}
			// Only equals, hashCode and toString reach a proxy handler from Object, so this branch
			// is toString.
			return delegate.toString();
		}
		// A method the delegate's class lacks exists only on the interface, so it is resolved as a
		// feature accessor.
		if (!method.getDeclaringClass().isInstance(delegate))
		{
			EStructuralFeature feature = delegate.eClass().getEStructuralFeature(DynamicEPackage.featureName(method));
			if (feature != null && count == 0)
			{
				Object value = delegate.eGet(feature);
				// A many-valued feature gives a view whose changes reach the delegate's list; a
				// single value is wrapped, so a stored IDynamicEObject comes back as its proxy.
				return feature.isMany() ? new ProxyList(wrapList(value)) : wrap(value);
			}
			if (feature != null && count == 1)
			{
				set(feature, args[0]);
				return null;
			}
			// Thrown for an unknown feature name, or for a call with two or more arguments.
			throw new UnsupportedOperationException(method.toString());
		}
		// Unwraps proxy arguments so the delegate receives the EObjects it actually stores.
		Object[] delegateArgs = new Object[count];
		for (int i = 0; i < count; i++)
		{
			delegateArgs[i] = EMFCommandUtils.convertProxyToDelegate(args[i]);
		}
		try
		{
			return method.invoke(delegate, delegateArgs);
		}
		catch (InvocationTargetException e)
		{
			// Rethrows the cause so the caller sees the method's own exception rather than the
			// reflection wrapper.
			throw e.getCause();
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Object> wrapList(Object value)
	{
		return (List<Object>) value;
	}

	@SuppressWarnings("unchecked")
	private void set(EStructuralFeature feature, Object value)
	{
		if (feature.isMany())
		{
			// The new values are copied before clear because the value may be a ProxyList over
			// this same list; clearing first would empty it before it is read. A null value leaves
			// the list empty.
			List<Object> values = new ArrayList<Object>();
			if (value != null)
			{
				for (Object each : (Collection<Object>) value)
				{
					values.add(EMFCommandUtils.convertProxyToDelegate(each));
				}
			}
			List<Object> list = (List<Object>) delegate.eGet(feature);
			list.clear();
			list.addAll(values);
		}
		else
		{
			delegate.eSet(feature, EMFCommandUtils.convertProxyToDelegate(value));
		}
	}

	static Object wrap(Object value)
	{
		// Other values, null included, pass through unchanged.
		return value instanceof IDynamicEObject ? ((IDynamicEObject) value).getProxy() : value;
	}

	/**
	 * Live view of a list of the delegate: reads give proxies, writes store delegates.
	 */
	private static class ProxyList extends AbstractList<Object>
	{
		private final List<Object> delegates;

		ProxyList(List<Object> delegates)
		{
			this.delegates = delegates;
		}

		@Override
		public Object get(int index)
		{
			return wrap(delegates.get(index));
		}

		@Override
		public int size()
		{
			return delegates.size();
		}

		@Override
		public Object set(int index, Object element)
		{
			// Stores the delegate and returns the replaced element as a proxy.
			return wrap(delegates.set(index, EMFCommandUtils.convertProxyToDelegate(element)));
		}

		@Override
		public void add(int index, Object element)
		{
			delegates.add(index, EMFCommandUtils.convertProxyToDelegate(element));
		}

		@Override
		public Object remove(int index)
		{
			return wrap(delegates.remove(index));
		}

		@Override
		public boolean remove(Object element)
		{
			return delegates.remove(EMFCommandUtils.convertProxyToDelegate(element));
		}

		@Override
		public int indexOf(Object element)
		{
			return delegates.indexOf(EMFCommandUtils.convertProxyToDelegate(element));
		}

		@Override
		public boolean contains(Object element)
		{
			return delegates.contains(EMFCommandUtils.convertProxyToDelegate(element));
		}
	}
}
