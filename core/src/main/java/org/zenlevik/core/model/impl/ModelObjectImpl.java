package org.zenlevik.core.model.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.Exception;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.model.web.event.WebAction;
import org.zenlevik.core.model.web.event.WebEvent;

/**
 * Base of the implementations of the core model. The values are kept in the EObject's settings
 * and read and written by feature name.
 */
public abstract class ModelObjectImpl extends EObjectImpl
{
	private static final Map<Class<?>, ZenlevikType> TYPES = new HashMap<Class<?>, ZenlevikType>();

	static
	{
		TYPES.put(Action.class, CommonZenlevikTypes.ACTION);
		TYPES.put(ActionMapping.class, CommonZenlevikTypes.ACTIONMAPPING);
		TYPES.put(Conversation.class, CommonZenlevikTypes.CONVERSATION);
		TYPES.put(DataStore.class, CommonZenlevikTypes.DATASTORE);
		TYPES.put(DataType.class, CommonZenlevikTypes.DATATYPE);
		TYPES.put(Exception.class, CommonZenlevikTypes.EXCEPTION);
		TYPES.put(NamedQuery.class, CommonZenlevikTypes.NAMEDQUERY);
		TYPES.put(Project.class, CommonZenlevikTypes.PROJECT);
		TYPES.put(Service.class, CommonZenlevikTypes.SERVICE);
		TYPES.put(StatementBlock.class, CommonZenlevikTypes.STATEMENTBLOCK);
		TYPES.put(ZenlevikServiceOperation.class, CommonZenlevikTypes.SWOPERATION);
		TYPES.put(VariablePath.class, CommonZenlevikTypes.VARIABLEPATH);
		TYPES.put(VariableText.class, CommonZenlevikTypes.VARIABLETEXT);
		TYPES.put(WebAction.class, CommonZenlevikTypes.WEBACTION);
		TYPES.put(WebController.class, CommonZenlevikTypes.WEBCONTROLLER);
		TYPES.put(WebEvent.class, CommonZenlevikTypes.WEBEVENT);
	}

	/**
	 * The model interface of the type, or null.
	 */
	public static Class<?> getModelInterface(ZenlevikType type)
	{
		for (Map.Entry<Class<?>, ZenlevikType> entry : TYPES.entrySet())
		{
			if (entry.getValue().equals(type))
			{
				return entry.getKey();
			}
		}
		return null;
	}

	protected ModelObjectImpl()
	{
		EClass eClass = ModelPackageImpl.getEClassOfImplementation(getClass());
		if (eClass != null)
		{
			eSetClass(eClass);
		}
	}

	/**
	 * The type of this element: the one of its model interface or of the nearest super interface
	 * that has one; null if none has.
	 */
	public ZenlevikType getZenlevikType()
	{
		for (EClass eClass : ModelPackageImpl.withSuperTypes(eClass()))
		{
			ZenlevikType type = TYPES.get(eClass.getInstanceClass());
			if (type != null)
			{
				return type;
			}
		}
		return null;
	}

	/**
	 * The name of the element, or its text, or else the name of its class.
	 */
	public String getDisplayString()
	{
		Object name = eClass().getEStructuralFeature("name") != null ? get("name") : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (name == null && eClass().getEStructuralFeature("text") != null) //$NON-NLS-1$
		{
			name = get("text"); //$NON-NLS-1$
		}
		return name != null ? name.toString() : eClass().getName();
	}

	/**
	 * The core holding this element (itself when it is one), or null.
	 */
	public Core getRootCore()
	{
		for (EObject o = this; o != null; o = o.eContainer())
		{
			if (o instanceof Core)
			{
				return (Core) o;
			}
		}
		return null;
	}

	/**
	 * This element adapted by the platform's adapter manager (reference adapters are registered by
	 * the persistence layer), or null.
	 */
	protected <T> T adapt(Class<T> type)
	{
		return Adapters.adapt(this, type, true);
	}

	protected Object get(String name)
	{
		return eGet(feature(name));
	}

	protected void set(String name, Object value)
	{
		eSet(feature(name), value);
	}

	protected boolean isTrue(String name)
	{
		return Boolean.TRUE.equals(get(name));
	}

	@SuppressWarnings("unchecked")
	protected <T> EList<T> list(String name)
	{
		return (EList<T>) get(name);
	}

	private EStructuralFeature feature(String name)
	{
		EStructuralFeature feature = eClass().getEStructuralFeature(name);
		if (feature == null)
		{
			throw new IllegalArgumentException(eClass().getName() + " has no feature " + name); //$NON-NLS-1$
		}
		return feature;
	}
}
