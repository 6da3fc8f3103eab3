/*
 * Builds the single EMF package that describes the Java integration's extension model, then adds
 * it to the global package registry under NS_URI. Each class is made by cls from an interface and
 * a factory for its implementation, and is then given string attributes or a reference by name.
 * The implementations later find their EClass by the interface's simple name through getEClass and
 * read their features by the names given here, so those names must match. CoreExtension and
 * Transactional get no factory and are passed after the factory to the later classes.
 */
package org.zenlevik.integration.java.extension;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.impl.ZenlevikEPackage;
import org.zenlevik.extension.java.spring.bean.ComponentBean;
import org.zenlevik.extension.java.spring.bean.OperationBean;
import org.zenlevik.extension.java.spring.bean.ServiceBean;
import org.zenlevik.extension.java.spring.bean.Transactional;
import org.zenlevik.extension.java.spring.bean.WebControllerBean;
import org.zenlevik.integration.java.extension.impl.ArtifactCategoryMappingImpl;
import org.zenlevik.integration.java.extension.impl.ComponentBeanImpl;
import org.zenlevik.integration.java.extension.impl.GenerationSpecificationsImpl;
import org.zenlevik.integration.java.extension.impl.TransactionalBeanImpl;
import org.zenlevik.integration.java.generation.specs.ArtifactCategoryMapping;
import org.zenlevik.integration.java.generation.specs.GenerationSpecifications;

/**
 * The model of the extensions the Java integration attaches to cores: the generation
 * specifications of a project and the Spring bean settings of conversations, operations, services
 * and web controllers.
 */
public class JavaExtensionPackage extends ZenlevikEPackage
{
	public static final String NS_URI = "http://www.zenlevik.org/integration/java"; //$NON-NLS-1$

	/**
	 * Sole instance, built by the private constructor when the class is first used; every
	 * implementation constructor reaches its EClass through it.
	 */
	public static final JavaExtensionPackage eINSTANCE = new JavaExtensionPackage();

	private JavaExtensionPackage()
	{
		super("java", NS_URI); //$NON-NLS-1$
		EcorePackage ecore = EcorePackage.eINSTANCE;
		EClass coreExtension = cls(CoreExtension.class, null);
		EClass transactional = cls(Transactional.class, null);
		EClass mapping = cls(ArtifactCategoryMapping.class, ArtifactCategoryMappingImpl::new);
		attr(mapping, "id", ecore.getEString()); //$NON-NLS-1$
		attr(mapping, "project", ecore.getEString()); //$NON-NLS-1$
		attr(mapping, "rootPackage", ecore.getEString()); //$NON-NLS-1$
		EClass specifications = cls(GenerationSpecifications.class, GenerationSpecificationsImpl::new, coreExtension);
		// GenerationSpecificationsImpl reads this reference back as a list of mappings.
		ref(specifications, "categoryMappings", mapping, true, true); //$NON-NLS-1$
		EClass componentBean = cls(ComponentBean.class, ComponentBeanImpl::new, coreExtension);
		attr(componentBean, "beanName", ecore.getEString()); //$NON-NLS-1$
		// Declared once on Transactional, so the operation, service and web controller classes
		// made below all reach it through TransactionalBeanImpl.
		attr(transactional, "propagation", ecore.getEString()); //$NON-NLS-1$
		cls(OperationBean.class, () -> new TransactionalBeanImpl.Operation(), coreExtension, transactional);
		cls(ServiceBean.class, () -> new TransactionalBeanImpl.Service(), coreExtension, transactional);
		cls(WebControllerBean.class, () -> new TransactionalBeanImpl.WebController(), coreExtension, transactional);
		// Registering under the namespace URI lets EMF resolve this package for content that uses
		// that URI.
		EPackage.Registry.INSTANCE.put(NS_URI, this);
	}

	/**
	 * The EClass of the extension interface.
	 */
	public EClass getEClass(Class<?> extensionInterface)
	{
		// The lookup uses only the simple name, so an interface with no class of that name gives
		// null.
		return (EClass) getEClassifier(extensionInterface.getSimpleName());
	}
}
