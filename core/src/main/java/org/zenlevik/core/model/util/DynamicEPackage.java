package org.zenlevik.core.model.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl.InternalSettingDelegateMany;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.Keys;
import org.zenlevik.core.model.annotation.ResolveProxies;

/**
 * Package whose EClasses are built, on first use, from annotated Java interfaces (the step types).
 * Each getter of an interface gives a feature: String and boolean values are attributes, model
 * objects references (owned when the getter is marked {@link Containment}(true)), lists many-valued
 * features. A super interface that is a core model interface (Step, ContainerStep,
 * ReferenceableStepElement) gives the static EClass as super class. Objects are made as a delegate
 * EObject and a proxy implementing the interface over it.
 */
public class DynamicEPackage extends EPackageImpl
{
	private final Map<Class<?>, EClassifier> classifiers = new HashMap<Class<?>, EClassifier>();

	protected DynamicEPackage(String nsURI)
	{
		String name = nsURI.substring(nsURI.lastIndexOf('.') + 1);
		setName(name);
		setNsPrefix(name);
		setNsURI(nsURI);
		setEFactoryInstance(new DynamicEFactory());
		EPackage.Registry.INSTANCE.put(nsURI, this);
	}

	/**
	 * The EClass of the interface: the static one of a core model interface, else the one built
	 * from the interface.
	 */
	public synchronized EClassifier getEClassifier(Class<?> javaInterface)
	{
		EClassifier classifier = classifiers.get(javaInterface);
		if (classifier == null)
		{
			classifier = ModelPackage.eINSTANCE.getEClass(javaInterface);
			if (classifier == null)
			{
				classifier = build(javaInterface);
			}
			classifiers.put(javaInterface, classifier);
		}
		return classifier;
	}

	/**
	 * The classifier of the name; an interface of this package's namespace not used yet in this
	 * session is loaded and its EClass built.
	 */
	@Override
	public EClassifier getEClassifier(String name)
	{
		EClassifier classifier = super.getEClassifier(name);
		if (classifier == null)
		{
			Class<?> javaInterface = load(getNsURI() + "." + name); //$NON-NLS-1$
			if (javaInterface == null)
			{
				javaInterface = load(name);
			}
			if (javaInterface != null && javaInterface.isInterface())
			{
				classifier = getEClassifier(javaInterface);
			}
		}
		return classifier;
	}

	private Class<?> load(String className)
	{
		try
		{
			return Class.forName(className, false, getClass().getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * A new object of the interface.
	 */
	public <T> T createDynamicEObjectProxy(Class<T> beanInterface)
	{
		EClass eClass = (EClass) getEClassifier(beanInterface);
		EObject object = eClass.getEPackage().getEFactoryInstance().create(eClass);
		return beanInterface.cast(object instanceof IDynamicEObject ? ((IDynamicEObject) object).getProxy() : object);
	}

	/**
	 * The interface's proxy over an existing delegate.
	 */
	public <T> T createDynamicEObjectProxy(EObjectImpl delegate, Class<T> beanInterface)
	{
		if (delegate instanceof IDynamicEObject && beanInterface.isInstance(((IDynamicEObject) delegate).getProxy()))
		{
			return beanInterface.cast(((IDynamicEObject) delegate).getProxy());
		}
		return beanInterface.cast(createProxy(delegate, beanInterface));
	}

	/**
	 * A new delegate of the class named by an EClass name of this package or an interface name.
	 */
	public EObject createDynamicEObject(String value)
	{
		EClass eClass = (EClass) getEClassifier(value);
		if (eClass == null)
		{
			throw new IllegalArgumentException("Unknown model type " + value); //$NON-NLS-1$
		}
		return eClass.getEPackage().getEFactoryInstance().create(eClass);
	}

	static Object createProxy(EObject delegate, Class<?> beanInterface)
	{
		return Proxy.newProxyInstance(beanInterface.getClassLoader(), new Class<?>[] { beanInterface },
			new DynamicProxyHandler(delegate));
	}

	/**
	 * The name of the feature a getter or setter reads or writes: the method name without its
	 * get/set/is prefix, starting lower case.
	 */
	static String featureName(Method method)
	{
		String name = method.getName();
		int prefix = name.startsWith("is") ? 2 : 3; //$NON-NLS-1$
		if (name.length() <= prefix)
		{
			return name;
		}
		return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
	}

	private String className(Class<?> javaInterface)
	{
		String name = javaInterface.getName();
		return name.startsWith(getNsURI() + ".") ? name.substring(getNsURI().length() + 1) : name; //$NON-NLS-1$
	}

	private EClass build(Class<?> javaInterface)
	{
		DynamicEClass eClass = new DynamicEClass();
		eClass.setName(className(javaInterface));
		eClass.setInstanceClass(javaInterface);
		classifiers.put(javaInterface, eClass);
		getEClassifiers().add(eClass);
		for (Class<?> superInterface : javaInterface.getInterfaces())
		{
			if (superInterface != EObject.class)
			{
				eClass.getESuperTypes().add((EClass) getEClassifier(superInterface));
			}
		}
		List<Method> getters = new ArrayList<Method>();
		for (Method method : javaInterface.getDeclaredMethods())
		{
			String name = method.getName();
			boolean getter = name.startsWith("get") && name.length() > 3 //$NON-NLS-1$
				|| name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class; //$NON-NLS-1$
			if (getter && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers()))
			{
				getters.add(method);
			}
		}
		getters.sort(Comparator.comparing(Method::getName));
		for (Method getter : getters)
		{
			eClass.getEStructuralFeatures().add(feature(getter));
		}
		return eClass;
	}

	private EStructuralFeature feature(Method getter)
	{
		Class<?> type = getter.getReturnType();
		boolean many = Collection.class.isAssignableFrom(type);
		if (many)
		{
			type = elementType(getter.getGenericReturnType());
		}
		EStructuralFeature feature;
		if (EObject.class.isAssignableFrom(type))
		{
			EClass referenceType = (EClass) getEClassifier(type);
			EReference reference = new DynamicEReference();
			reference.setEType(referenceType);
			Containment containment = getter.getAnnotation(Containment.class);
			reference.setContainment(containment != null && containment.value());
			ResolveProxies resolveProxies = getter.getAnnotation(ResolveProxies.class);
			reference.setResolveProxies(resolveProxies == null || resolveProxies.value());
			Keys keys = getter.getAnnotation(Keys.class);
			if (keys != null)
			{
				for (String key : keys.value())
				{
					reference.getEKeys().add((EAttribute) referenceType.getEStructuralFeature(key));
				}
			}
			feature = reference;
		}
		else
		{
			feature = EcoreFactory.eINSTANCE.createEAttribute();
			feature.setEType(dataType(type));
		}
		feature.setName(featureName(getter));
		feature.setUpperBound(many ? -1 : 1);
		return feature;
	}

	private static Class<?> elementType(Type type)
	{
		if (type instanceof ParameterizedType)
		{
			Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (argument instanceof WildcardType)
			{
				argument = ((WildcardType) argument).getUpperBounds()[0];
			}
			if (argument instanceof Class)
			{
				return (Class<?>) argument;
			}
		}
		return Object.class;
	}

	private static EDataType dataType(Class<?> type)
	{
		EcorePackage ecore = EcorePackage.eINSTANCE;
		if (type == String.class)
		{
			return ecore.getEString();
		}
		if (type == boolean.class || type == Boolean.class)
		{
			return ecore.getEBoolean();
		}
		if (type == int.class || type == Integer.class)
		{
			return ecore.getEInt();
		}
		for (EClassifier classifier : ModelPackage.eINSTANCE.getEClassifiers())
		{
			if (classifier instanceof EDataType && classifier.getInstanceClass() == type)
			{
				return (EDataType) classifier;
			}
		}
		return ecore.getEJavaObject();
	}

	/**
	 * Makes the delegate that suits the class: a DynamicContainerStep, DynamicStep,
	 * DynamicReferenceableElement or DynamicEObject.
	 */
	private static class DynamicEFactory extends EFactoryImpl
	{
		@Override
		public EObject create(EClass eClass)
		{
			if (!(eClass instanceof DynamicEClass))
			{
				return eClass.getEPackage().getEFactoryInstance().create(eClass);
			}
			Class<?> type = eClass.getInstanceClass();
			if (ContainerStep.class.isAssignableFrom(type))
			{
				return new DynamicContainerStep(eClass);
			}
			if (Step.class.isAssignableFrom(type))
			{
				return new DynamicStep(eClass);
			}
			if (ReferenceableStepElement.class.isAssignableFrom(type))
			{
				return new DynamicReferenceableElement(eClass);
			}
			return new DynamicEObject(eClass);
		}
	}

	/**
	 * Reference of a built class. A list of delegates is typed by the EClass, not by the interface
	 * (which the delegates do not implement).
	 */
	private static class DynamicEReference extends EReferenceImpl
	{
		private SettingDelegate listDelegate;

		@Override
		public SettingDelegate getSettingDelegate()
		{
			if (!isMany() || !(getEType() instanceof DynamicEClass))
			{
				return super.getSettingDelegate();
			}
			if (listDelegate == null)
			{
				int style = isContainment()
					? isResolveProxies() ? InternalSettingDelegateMany.CONTAINMENT_DYNAMIC_RESOLVE : InternalSettingDelegateMany.CONTAINMENT_DYNAMIC
					: isResolveProxies() ? InternalSettingDelegateMany.EOBJECT_RESOLVE_DYNAMIC : InternalSettingDelegateMany.EOBJECT_DYNAMIC;
				listDelegate = new InternalSettingDelegateMany(style, this);
			}
			return listDelegate;
		}
	}
}
