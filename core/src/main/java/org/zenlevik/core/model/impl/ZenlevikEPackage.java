/*
 * Base for packages that build their Ecore model in code. The constructor names the package and
 * installs a ZenlevikEFactory. The helpers then create classifiers and features and add each one
 * to the package or to its owning class. cls also hands its supplier to that factory, which is how
 * create finds the implementation for a class.
 */
package org.zenlevik.core.model.impl;

import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Base of the hand-written packages of the core model: builds their EClasses and features.
 */
public abstract class ZenlevikEPackage extends EPackageImpl
{
	protected ZenlevikEPackage(String name, String nsURI)
	{
		setName(name);
		setNsPrefix(name);
		setNsURI(nsURI);
		// This factory must be in place before any cls call, because cls casts the factory
		// instance to ZenlevikEFactory in order to register creators.
		setEFactoryInstance(new ZenlevikEFactory());
	}

	/**
	 * A new EClass for the interface; the supplier (null for abstract classes) makes its instances.
	 */
	protected EClass cls(Class<?> instanceClass, Supplier<? extends EObject> creator, EClass... superTypes)
	{
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(instanceClass.getSimpleName());
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(creator == null);
		// Without a creator the class is abstract; it is also marked as an interface only when its
		// simple name starts with "I", so an abstract IFoo is an interface while an abstract Foo
		// is not.
		eClass.setInterface(creator == null && instanceClass.getSimpleName().startsWith("I")); //$NON-NLS-1$
		for (EClass superType : superTypes)
		{
			eClass.getESuperTypes().add(superType);
		}
		getEClassifiers().add(eClass);
		((ZenlevikEFactory) getEFactoryInstance()).register(eClass, creator);
		return eClass;
	}

	protected EDataType dataType(Class<?> instanceClass)
	{
		EDataType dataType = EcoreFactory.eINSTANCE.createEDataType();
		dataType.setName(instanceClass.getSimpleName());
		dataType.setInstanceClass(instanceClass);
		getEClassifiers().add(dataType);
		return dataType;
	}

	/**
	 * No bounds are set here, so the attribute keeps the default bounds and holds a single value.
	 */
	protected EAttribute attr(EClass owner, String name, EClassifier type)
	{
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	/**
	 * A reference; many-valued when many, owning its values when containment.
	 */
	protected EReference ref(EClass owner, String name, EClass type, boolean containment, boolean many)
	{
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		reference.setResolveProxies(true);
		// An upper bound of -1 is Ecore's unbounded bound and makes the reference a list, while 1
		// keeps it single-valued.
		reference.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}
}
