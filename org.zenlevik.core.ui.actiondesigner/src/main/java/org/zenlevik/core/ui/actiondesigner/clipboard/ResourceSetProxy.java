package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Hands every call of the proxy to the target resource set, so that the clipboard resource joins
 * (and leaves) it while it is parsed and resolves its references there.
 */
public class ResourceSetProxy implements InvocationHandler {

	private final ResourceSet resourceSet;

	public ResourceSetProxy(ResourceSet resourceSet) {
		this.resourceSet = resourceSet;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(resourceSet, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
