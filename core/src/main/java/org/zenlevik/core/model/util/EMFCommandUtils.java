package org.zenlevik.core.model.util;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Changes model objects through commands of an editing domain (so that they can be undone), naming
 * the feature by its name. Owners and values may be step proxies; the commands work on their
 * delegates.
 */
public class EMFCommandUtils
{
	private final EditingDomain domain;

	/**
	 * @param domain the domain whose command stack runs the commands; with null they are run
	 *            directly.
	 */
	public EMFCommandUtils(EditingDomain domain)
	{
		this.domain = domain;
	}

	/**
	 * The delegate of a step proxy; any other object (null too) as it is.
	 */
	public static Object convertProxyToDelegate(Object proxyOrObject)
	{
		if (proxyOrObject != null && Proxy.isProxyClass(proxyOrObject.getClass()))
		{
			Object handler = Proxy.getInvocationHandler(proxyOrObject);
			if (handler instanceof DynamicProxyHandler)
			{
				return ((DynamicProxyHandler) handler).getDelegate();
			}
		}
		return proxyOrObject;
	}

	private static List<Object> convert(Collection<?> values)
	{
		List<Object> delegates = new ArrayList<Object>();
		for (Object value : values)
		{
			delegates.add(convertProxyToDelegate(value));
		}
		return delegates;
	}

	private static EObject delegate(EObject owner)
	{
		return (EObject) convertProxyToDelegate(owner);
	}

	private static EStructuralFeature feature(EObject owner, String featureName)
	{
		EStructuralFeature feature = owner.eClass().getEStructuralFeature(featureName);
		if (feature == null)
		{
			throw new IllegalArgumentException(owner.eClass().getName() + " has no feature " + featureName); //$NON-NLS-1$
		}
		return feature;
	}

	public Command batchSet(EObject owner, String featureName, Object value)
	{
		EObject object = delegate(owner);
		return new SetCommand(domain, object, feature(object, featureName), convertProxyToDelegate(value));
	}

	public Command batchAddAll(EObject owner, String featureName, Collection<?> values)
	{
		EObject object = delegate(owner);
		return new AddCommand(domain, object, feature(object, featureName), convert(values));
	}

	public Command batchRemoveAll(EObject owner, String featureName, Collection<?> values)
	{
		EObject object = delegate(owner);
		return new RemoveCommand(domain, object, feature(object, featureName), convert(values));
	}

	public void set(EObject owner, String featureName, Object value)
	{
		execute(batchSet(owner, featureName, value));
	}

	public void add(EObject owner, String featureName, Object value)
	{
		execute(batchAddAll(owner, featureName, Collections.singletonList(value)));
	}

	public void addAll(EObject owner, String featureName, Collection<?> values)
	{
		execute(batchAddAll(owner, featureName, values));
	}

	public void remove(EObject owner, String featureName, Object value)
	{
		execute(batchRemoveAll(owner, featureName, Collections.singletonList(value)));
	}

	public void removeAll(EObject owner, String featureName, Collection<?> values)
	{
		execute(batchRemoveAll(owner, featureName, values));
	}

	/**
	 * Runs the commands as one undoable command.
	 */
	public void executeBatch(List<Command> commands)
	{
		execute(new CompoundCommand(commands));
	}

	private void execute(Command command)
	{
		if (domain != null)
		{
			domain.getCommandStack().execute(command);
		}
		else if (command.canExecute())
		{
			command.execute();
		}
	}
}
