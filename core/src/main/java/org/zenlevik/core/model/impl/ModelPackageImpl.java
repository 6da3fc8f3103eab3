/*
 * Builds the core metamodel in code and makes it reachable by model interface. Class
 * initialization creates the model, action and step packages. Then build() adds the classes of all
 * three, with their attributes and references, because classes of one package extend and refer to
 * classes of another. Each package's classes are then entered in CLASSES under their instance
 * class, and each package is put in the global EMF package registry under its namespace URI.
 * ModelObjectImpl's constructor reads CLASSES through getEClassOfImplementation to give each new
 * model object its EClass, and its getZenlevikType walks the list from withSuperTypes.
 */
package org.zenlevik.core.model.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.impl.ActionImpl;
import org.zenlevik.core.model.action.impl.ActionPackageImpl;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.impl.StepPackageImpl;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.bean.impl.BeanImpl;
import org.zenlevik.core.model.bean.impl.PropertyImpl;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.data.impl.DataStoreImpl;
import org.zenlevik.core.model.data.impl.DataTypeImpl;
import org.zenlevik.core.model.data.impl.NamedQueryImpl;
import org.zenlevik.core.model.service.Exception;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.impl.ExceptionImpl;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.service.zenlevik.impl.ZenlevikServiceImpl;
import org.zenlevik.core.model.service.zenlevik.impl.ZenlevikServiceOperationImpl;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.type.impl.BeanTypeImpl;
import org.zenlevik.core.model.type.impl.ComplexDataTypeImpl;
import org.zenlevik.core.model.type.impl.PrimitiveDataTypeImpl;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.InitialValue;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.variable.Visibility;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.variable.impl.ConstantImpl;
import org.zenlevik.core.model.variable.impl.InitialValueImpl;
import org.zenlevik.core.model.variable.impl.OutputImpl;
import org.zenlevik.core.model.variable.impl.StatementBlockImpl;
import org.zenlevik.core.model.variable.impl.VariableDeclarationImpl;
import org.zenlevik.core.model.variable.impl.VariablePathImpl;
import org.zenlevik.core.model.variable.impl.VariableTextImpl;
import org.zenlevik.core.model.variable.impl.WebVariableDeclarationImpl;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebApplication;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.model.web.event.TagBasedWebAction;
import org.zenlevik.core.model.web.event.WebAction;
import org.zenlevik.core.model.web.event.WebEvent;
import org.zenlevik.core.model.web.event.impl.TagBasedWebActionImpl;
import org.zenlevik.core.model.web.event.impl.WebActionImpl;
import org.zenlevik.core.model.web.event.impl.WebEventImpl;
import org.zenlevik.core.model.web.impl.ActionMappingImpl;
import org.zenlevik.core.model.web.impl.ConversationImpl;
import org.zenlevik.core.model.web.impl.WebApplicationImpl;
import org.zenlevik.core.model.web.impl.WebControllerImpl;

/**
 * The core model package. Its class initialization builds the three static packages (model, action,
 * step) together, since their classes refer to each other, and registers them.
 */
public class ModelPackageImpl extends ZenlevikEPackage implements ModelPackage
{
	/**
	 * Static fields are assigned in order before the static block runs, so all three packages and
	 * CLASSES exist when build() writes into ACTION and STEP and when the loop fills CLASSES.
	 */
	private static final ModelPackageImpl MODEL = new ModelPackageImpl();

	private static final ActionPackageImpl ACTION = new ActionPackageImpl();

	private static final StepPackageImpl STEP = new StepPackageImpl();

	/**
	 * Maps each model interface to its EClass across all three packages; only the static block
	 * puts entries in it, and the methods below only read it.
	 */
	private static final Map<Class<?>, EClass> CLASSES = new HashMap<Class<?>, EClass>();

	static
	{
		// build() must run before the loop, because the loop reads the classifiers that build()
		// creates in each package.
		MODEL.build();
		for (EPackage ePackage : new EPackage[] { MODEL, ACTION, STEP })
		{
			for (EClassifier classifier : ePackage.getEClassifiers())
			{
				// Data types made by dataType(...) fail this test, so only classes can be looked
				// up by interface.
				if (classifier instanceof EClass)
				{
					CLASSES.put(classifier.getInstanceClass(), (EClass) classifier);
				}
			}
			// The namespace URI is the registry key under which EMF finds these packages, for
			// example when it loads a file that names them.
			EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
		}
	}

	public static ModelPackage model()
	{
		return MODEL;
	}

	public static ActionPackageImpl action()
	{
		return ACTION;
	}

	public static StepPackageImpl step()
	{
		return STEP;
	}

	/**
	 * The EClass of the model interface implemented by the class or its nearest super class.
	 */
	static EClass getEClassOfImplementation(Class<?> implementation)
	{
		// Walks from the given class up its superclasses. At each level only the interfaces
		// declared directly at that level are tried, in declaration order, and the first
		// registered one wins. Example: ProjectImpl declares Project and is answered at once; a
		// subclass of ProjectImpl that declares no registered interface gets Project's EClass one
		// level up. If no level declares a registered interface the result is null, and
		// ModelObjectImpl's constructor then skips eSetClass.
		for (Class<?> c = implementation; c != null; c = c.getSuperclass())
		{
			for (Class<?> i : c.getInterfaces())
			{
				EClass eClass = CLASSES.get(i);
				if (eClass != null)
				{
					return eClass;
				}
			}
		}
		return null;
	}

	/**
	 * The class followed by all its super classes.
	 */
	static List<EClass> withSuperTypes(EClass eClass)
	{
		// The class itself comes first, so a caller that stops at the first match, as
		// getZenlevikType does, prefers it to any of its supers.
		List<EClass> all = new ArrayList<EClass>();
		all.add(eClass);
		all.addAll(eClass.getEAllSuperTypes());
		return all;
	}

	private ModelPackageImpl()
	{
		// eNS_URI, taken from ModelPackage, is the key under which the static block registers this
		// package.
		super("model", eNS_URI); //$NON-NLS-1$
	}

	public EClass getEClass(Class<?> modelInterface)
	{
		// Returns null for any interface that build() never passed to a cls call.
		return CLASSES.get(modelInterface);
	}

	private void build()
	{
		// Classes are created before any feature, because each attribute and reference needs the
		// EClass of its owner and of its type.
		EcorePackage ecore = EcorePackage.eINSTANCE;
		EDataType string = ecore.getEString();
		EDataType bool = ecore.getEBoolean();

		EDataType language = dataType(Language.class);
		EDataType primitiveType = dataType(PrimitiveType.class);
		EDataType collectionType = dataType(CollectionType.class);
		EDataType visibility = dataType(Visibility.class);

		// The second argument is null wherever no constructor is given, as for these bases and for
		// Operation and Service below; the arguments after it name the supers.
		EClass iZenlevikElement = cls(IZenlevikElement.class, null);
		EClass zenlevikElement = cls(ZenlevikElement.class, null, iZenlevikElement);
		EClass core = cls(Core.class, null, zenlevikElement);
		EClass container = cls(Container.class, null, core);
		EClass iType = cls(IType.class, null);
		EClass iTypeHolder = cls(ITypeHolder.class, null);
		EClass iVariablePathRoot = cls(IVariablePathRoot.class, null);

		// Property's supers do not include zenlevikElement or core, so it does not get the id,
		// name or description declared on those classes.
		EClass property = cls(Property.class, PropertyImpl::new, iTypeHolder, iVariablePathRoot, iZenlevikElement);
		EClass bean = cls(Bean.class, BeanImpl::new, iZenlevikElement);
		EClass dataType = cls(DataType.class, DataTypeImpl::new, bean);
		EClass beanType = cls(BeanType.class, BeanTypeImpl::new, iType);
		EClass complexDataType = cls(ComplexDataType.class, ComplexDataTypeImpl::new, iType);
		EClass primitiveDataType = cls(PrimitiveDataType.class, PrimitiveDataTypeImpl::new, iType);
		EClass initialValue = cls(InitialValue.class, InitialValueImpl::new);
		EClass variableDeclaration = cls(VariableDeclaration.class, VariableDeclarationImpl::new, property);
		EClass webVariableDeclaration = cls(WebVariableDeclaration.class, WebVariableDeclarationImpl::new, variableDeclaration);
		EClass constant = cls(Constant.class, ConstantImpl::new, property);
		EClass output = cls(Output.class, OutputImpl::new, iTypeHolder, iZenlevikElement);
		EClass statementBlock = cls(StatementBlock.class, StatementBlockImpl::new, zenlevikElement);
		EClass variableText = cls(VariableText.class, VariableTextImpl::new, zenlevikElement);
		EClass variablePath = cls(VariablePath.class, VariablePathImpl::new, zenlevikElement);
		EClass webApplication = cls(WebApplication.class, WebApplicationImpl::new, zenlevikElement);
		EClass project = cls(Project.class, ProjectImpl::new, container);
		EClass dataStore = cls(DataStore.class, DataStoreImpl::new, core);
		EClass namedQuery = cls(NamedQuery.class, NamedQueryImpl::new, core);
		// The returned EClass is not kept because nothing below adds to it or points at it; the
		// call still puts it in this package and so in CLASSES.
		cls(Exception.class, ExceptionImpl::new, core);
		EClass operation = cls(Operation.class, null, container);
		EClass service = cls(Service.class, null, container);
		EClass zenlevikService = cls(ZenlevikService.class, ZenlevikServiceImpl::new, service);
		EClass zenlevikServiceOperation = cls(ZenlevikServiceOperation.class, ZenlevikServiceOperationImpl::new, operation);
		EClass actionMapping = cls(ActionMapping.class, ActionMappingImpl::new, zenlevikElement);
		EClass conversation = cls(Conversation.class, ConversationImpl::new, container);
		EClass webController = cls(WebController.class, WebControllerImpl::new, container, iVariablePathRoot);
		EClass webAction = cls(WebAction.class, WebActionImpl::new);
		EClass tagBasedWebAction = cls(TagBasedWebAction.class, TagBasedWebActionImpl::new, webAction);
		EClass webEvent = cls(WebEvent.class, WebEventImpl::new);

		// Step and action classes are made through their own packages' cls, so they belong to STEP
		// and ACTION and are registered under those URIs, while their supers come from this
		// package.
		STEP.step = STEP.cls(Step.class, null, zenlevikElement);
		STEP.containerStep = STEP.cls(ContainerStep.class, null, STEP.step);
		STEP.referenceableStepElement = STEP.cls(ReferenceableStepElement.class, null, zenlevikElement);
		ACTION.action = ACTION.cls(Action.class, ActionImpl::new, core);

		// As the ID attribute, id is what EMF uses as the URI fragment of an object in its
		// resource and for looking objects up by fragment, for every class with zenlevikElement
		// among its supers.
		EAttribute id = attr(zenlevikElement, "id", string); //$NON-NLS-1$
		id.setID(true);
		// CoreImpl reads name and description by feature name; ModelObjectImpl.feature throws
		// IllegalArgumentException on a class that lacks the feature, so every core depends on
		// these two lines.
		attr(core, "name", string); //$NON-NLS-1$
		attr(core, "description", string); //$NON-NLS-1$

		// Bean, Output, WebAction and WebEvent declare their own name below for the same reason.
		attr(property, "name", string); //$NON-NLS-1$
		ref(property, "dataType", iType, true, false); //$NON-NLS-1$
		attr(bean, "name", string); //$NON-NLS-1$
		ref(bean, "properties", property, true, true); //$NON-NLS-1$
		ref(dataType, "complexDataType", complexDataType, true, false); //$NON-NLS-1$
		ref(beanType, "type", bean, false, false); //$NON-NLS-1$
		ref(beanType, "rawType", iZenlevikElement, false, false); //$NON-NLS-1$
		ref(complexDataType, "type", iZenlevikElement, false, false); //$NON-NLS-1$
		attr(primitiveDataType, "type", primitiveType); //$NON-NLS-1$
		// EJavaObject lets an initial value hold any Java object.
		attr(initialValue, "value", ecore.getEJavaObject()); //$NON-NLS-1$

		attr(variableDeclaration, "description", string); //$NON-NLS-1$
		attr(variableDeclaration, "collection", bool); //$NON-NLS-1$
		attr(variableDeclaration, "collectionType", collectionType); //$NON-NLS-1$
		ref(variableDeclaration, "initialValue", initialValue, true, false); //$NON-NLS-1$
		attr(variableDeclaration, "visibility", visibility); //$NON-NLS-1$
		attr(webVariableDeclaration, "public", bool); //$NON-NLS-1$
		ref(constant, "initialValue", initialValue, true, false); //$NON-NLS-1$
		attr(output, "name", string); //$NON-NLS-1$
		ref(output, "dataType", iType, true, false); //$NON-NLS-1$
		ref(output, "variablePath", variablePath, true, false); //$NON-NLS-1$

		attr(statementBlock, "text", string); //$NON-NLS-1$
		ref(statementBlock, "declarations", iTypeHolder, false, true); //$NON-NLS-1$
		ref(statementBlock, "relationships", property, false, true); //$NON-NLS-1$
		ref(statementBlock, "fields", property, false, true); //$NON-NLS-1$
		attr(variableText, "text", string); //$NON-NLS-1$
		ref(variableText, "variablePaths", variablePath, true, true); //$NON-NLS-1$
		ref(variablePath, "root", iVariablePathRoot, false, false); //$NON-NLS-1$
		// Non-unique, so the same property may appear more than once in a path; a unique EMF list
		// would refuse a second add of it.
		ref(variablePath, "relationships", property, false, true).setUnique(false); //$NON-NLS-1$
		// Unsettable, so EMF tells "never set or unset" apart from "set to null": eIsSet stays
		// true after eSet(null).
		ref(variablePath, "leaf", iTypeHolder, false, false).setUnsettable(true); //$NON-NLS-1$

		ref(project, "constants", constant, true, true); //$NON-NLS-1$
		ref(project, "variables", variableDeclaration, true, true); //$NON-NLS-1$
		ref(project, "webApplication", webApplication, true, false); //$NON-NLS-1$
		ref(dataStore, "dataTypes", dataType, true, true); //$NON-NLS-1$
		ref(namedQuery, "inputs", variableDeclaration, true, true); //$NON-NLS-1$
		ref(namedQuery, "outputs", variableDeclaration, true, true); //$NON-NLS-1$
		ref(namedQuery, "queryText", variableText, true, false); //$NON-NLS-1$
		attr(namedQuery, "queryType", string); //$NON-NLS-1$
		ref(operation, "inputs", variableDeclaration, true, true); //$NON-NLS-1$
		ref(operation, "outputs", output, true, true); //$NON-NLS-1$
		ref(service, "properties", property, true, true); //$NON-NLS-1$
		ref(service, "operations", operation, true, true); //$NON-NLS-1$
		ref(zenlevikService, "variables", variableDeclaration, true, true); //$NON-NLS-1$
		// This reference needs ACTION.action, which is why the action class is created above,
		// among the classes and before the features.
		ref(zenlevikServiceOperation, "actions", ACTION.action, true, true); //$NON-NLS-1$
		ref(zenlevikServiceOperation, "entryPoint", ACTION.action, false, false); //$NON-NLS-1$
		ref(zenlevikServiceOperation, "variables", variableDeclaration, true, true); //$NON-NLS-1$
		ref(zenlevikServiceOperation, "constants", constant, true, true); //$NON-NLS-1$
		attr(actionMapping, "url", string); //$NON-NLS-1$
		ref(actionMapping, "operation", operation, false, false); //$NON-NLS-1$
		ref(actionMapping, "conversation", conversation, false, false); //$NON-NLS-1$
		ref(actionMapping, "variable", variableDeclaration, false, false); //$NON-NLS-1$
		ref(actionMapping, "view", variableText, true, false); //$NON-NLS-1$
		ref(actionMapping, "bindingErrorView", variableText, true, false); //$NON-NLS-1$
		ref(conversation, "actions", ACTION.action, true, true); //$NON-NLS-1$
		ref(conversation, "variables", variableDeclaration, true, true); //$NON-NLS-1$
		ref(conversation, "constants", constant, true, true); //$NON-NLS-1$
		ref(conversation, "beanType", beanType, true, false); //$NON-NLS-1$
		ref(webController, "actionMappings", actionMapping, true, true); //$NON-NLS-1$
		ref(webController, "variables", variableDeclaration, true, true); //$NON-NLS-1$
		ref(webController, "conversations", conversation, true, true); //$NON-NLS-1$
		ref(webController, "operations", operation, true, true); //$NON-NLS-1$
		attr(webAction, "name", string); //$NON-NLS-1$
		attr(tagBasedWebAction, "tagName", string); //$NON-NLS-1$
		attr(tagBasedWebAction, "tagUri", string); //$NON-NLS-1$
		attr(webEvent, "name", string); //$NON-NLS-1$

		STEP.stepName = attr(STEP.step, "name", string); //$NON-NLS-1$
		attr(STEP.step, "description", string); //$NON-NLS-1$
		STEP.stepLanguage = attr(STEP.step, "language", language); //$NON-NLS-1$
		// The literal, converted through the language data type, is the value a step's language
		// reads as until it is set; EMF does not save an unchanged default value.
		STEP.stepLanguage.setDefaultValueLiteral(Language.JAVA.getLiteral());
		attr(STEP.step, "descriptorId", string); //$NON-NLS-1$
		attr(STEP.step, "logExceptionsAndContinue", bool); //$NON-NLS-1$
		STEP.stepNextSteps = ref(STEP.step, "nextSteps", STEP.step, false, true); //$NON-NLS-1$
		STEP.containerStepSteps = ref(STEP.containerStep, "steps", STEP.step, true, true); //$NON-NLS-1$
		STEP.containerStepStartStep = ref(STEP.containerStep, "startStep", STEP.step, false, false); //$NON-NLS-1$

		// These features are stored in ACTION's fields and need STEP.step, so the step features
		// and classes have to exist first.
		ACTION.actionSteps = ref(ACTION.action, "steps", STEP.step, true, true); //$NON-NLS-1$
		ACTION.actionStartStep = ref(ACTION.action, "startStep", STEP.step, false, false); //$NON-NLS-1$
		ACTION.actionTransactional = attr(ACTION.action, "transactional", bool); //$NON-NLS-1$
	}
}
