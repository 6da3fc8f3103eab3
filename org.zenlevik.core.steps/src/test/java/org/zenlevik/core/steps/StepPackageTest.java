/*
 * Tests the dynamic step model: the steps package builds an EClass for each step interface and
 * creates each step as a dynamic delegate EObject paired with a typed proxy. Test code calls the
 * proxy, while EMF containment, references, copying and XMI work on the delegate;
 * EMFCommandUtils.convertProxyToDelegate maps one to the other and IDynamicEObject.getProxy maps
 * back. Several checks show that lists given proxies store delegates yet hand proxies back, and
 * that an action of such steps is saved to XMI and loaded again.
 */
package org.zenlevik.core.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.ActionPackage;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.util.DynamicContainerStep;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.decision.DecisionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.executenamedquery.ExecuteNamedQueryStep;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.executenamedquery.InputMapping;
import org.zenlevik.core.steps.iterator.IteratorStep;
import org.zenlevik.core.steps.sendemail.EmailAttachment;
import org.zenlevik.core.steps.sendemail.SendEmailStep;
import org.zenlevik.core.steps.stop.StopStep;

class StepPackageTest
{
	/**
	 * Qualified because the imported core StepPackage has the same simple name.
	 */
	private static final org.zenlevik.core.steps.StepPackage STEPS = org.zenlevik.core.steps.StepPackage.eINSTANCE;

	@Test
	void buildsTheEClassOfAStepInterfaceFromItsGettersAndAnnotations()
	{
		EClass query = (EClass) STEPS.getEClassifier(ExecuteNamedQueryStep.class);

		// An EClass name is the last package segment plus the interface name, so the two
		// InputMapping interfaces from different packages get different classifiers, as checked
		// below.
		assertEquals("executenamedquery.ExecuteNamedQueryStep", query.getName());
		assertSame(ExecuteNamedQueryStep.class, query.getInstanceClass());
		assertTrue(StepPackage.eINSTANCE.getStep().isSuperTypeOf(query));
		assertTrue(query.getEAllStructuralFeatures().contains(StepPackage.eINSTANCE.getStep_NextSteps()));

		// Getter types decide the feature kind: a boolean getter becomes an attribute of type
		// boolean, and countQueryPolicy is an attribute as well.
		EAttribute refresh = (EAttribute) query.getEStructuralFeature("refreshFlag");
		assertSame(boolean.class, refresh.getEType().getInstanceClass());
		assertTrue(query.getEStructuralFeature("countQueryPolicy") instanceof EAttribute);

		// A list of step-owned objects becomes a many-valued containment reference keyed by its id
		// attribute.
		EReference inputs = (EReference) query.getEStructuralFeature("inputMappings");
		assertTrue(inputs.isContainment());
		assertTrue(inputs.isMany());
		assertEquals("id", inputs.getEKeys().get(0).getName());
		assertEquals("executenamedquery.InputMapping", inputs.getEReferenceType().getName());
		assertNotEquals(inputs.getEReferenceType(), STEPS.getEClassifier(org.zenlevik.core.steps.invokeoperation.InputMapping.class));

		// namedQuery refers to an object outside the step, so it is a non-containment reference
		// that resolves proxies.
		EReference namedQuery = (EReference) query.getEStructuralFeature("namedQuery");
		assertFalse(namedQuery.isContainment());
		assertTrue(namedQuery.isResolveProxies());

		// A branch to another step is typed by the core Step EClass and does not own its target.
		EReference yesStep = (EReference) ((EClass) STEPS.getEClassifier(DecisionStep.class)).getEStructuralFeature("yesStep");
		assertFalse(yesStep.isContainment());
		assertSame(StepPackage.eINSTANCE.getStep(), yesStep.getEReferenceType());
	}

	@Test
	void createsAStepByClassNameAndCopiesItsDelegate()
	{
		// Creating by class name returns the delegate, not the typed interface; the typed view is
		// reached through getProxy.
		EObject delegate = STEPS.createDynamicEObject("groovy.GroovyStep");
		assertTrue(delegate instanceof DynamicStep);
		GroovyStep step = (GroovyStep) ((IDynamicEObject) delegate).getProxy();
		step.setLanguage(Language.GROOVY);

		// Copying the delegate yields another DynamicStep that keeps the language set through the
		// proxy.
		EObject copy = EcoreUtil.copy(delegate);
		assertTrue(copy instanceof DynamicStep);
		assertEquals(Language.GROOVY, ((GroovyStep) ((IDynamicEObject) copy).getProxy()).getLanguage());
	}

	@Test
	void proxyReadsAndWritesTheFeaturesOfItsDelegate()
	{
		SendEmailStep step = STEPS.createDynamicEObjectProxy(SendEmailStep.class);
		// The round trip holds both ways: the proxy's delegate returns this same proxy, and the
		// steps EClass accepts the delegate as an instance.
		EObject delegate = (EObject) EMFCommandUtils.convertProxyToDelegate(step);
		assertTrue(delegate instanceof DynamicStep);
		assertSame(step, ((IDynamicEObject) delegate).getProxy());
		assertTrue(STEPS.getEClassifier(SendEmailStep.class).isInstance(delegate));

		step.setMessageType(SendEmailStep.MESSAGE_TYPE_HTML);
		step.setName("mail");
		VariableText body = ZenlevikModelFactory.createInstance(VariableText.class);
		step.setBody(body);
		// Setters on the proxy write the delegate's features, and a value contained through the
		// proxy gets the delegate, not the proxy, as its eContainer.
		assertEquals(SendEmailStep.MESSAGE_TYPE_HTML, delegate.eGet(delegate.eClass().getEStructuralFeature("messageType")));
		assertEquals("mail", step.getName());
		assertSame(body, step.getBody());
		assertSame(delegate, body.eContainer());

		EmailAttachment attachment = STEPS.createDynamicEObjectProxy(EmailAttachment.class);
		// Adding a proxy to a many-valued list stores its delegate in the feature, while reading
		// the list through the proxy returns the proxy again; removing by proxy works too.
		step.getAttachments().add(attachment);
		Object delegates = delegate.eGet(delegate.eClass().getEStructuralFeature("attachments"));
		assertEquals(Collections.singletonList(EMFCommandUtils.convertProxyToDelegate(attachment)), delegates);
		assertSame(attachment, step.getAttachments().get(0));
		step.getAttachments().remove(attachment);
		assertTrue(step.getAttachments().isEmpty());
	}

	@Test
	void nextStepsAndStepReferencesLinkDelegatesAndReturnProxies()
	{
		DecisionStep decision = STEPS.createDynamicEObjectProxy(DecisionStep.class);
		StopStep stop = STEPS.createDynamicEObjectProxy(StopStep.class);

		decision.getNextSteps().add(stop);
		decision.setYesStep(stop);
		DecisionInfo info = STEPS.createDynamicEObjectProxy(DecisionInfo.class);
		decision.setDecision(info);

		// nextSteps stores and returns delegates, yet contains still finds the proxy; single
		// references such as yesStep and contained values return the proxy.
		assertSame(EMFCommandUtils.convertProxyToDelegate(stop), decision.getNextSteps().get(0));
		assertTrue(decision.getNextSteps().contains(stop));
		assertSame(stop, decision.getYesStep());
		assertSame(info, decision.getDecision());
		assertSame(EMFCommandUtils.convertProxyToDelegate(decision), info.eContainer());
		// assertEquals, not assertSame: a proxy is expected to equal its own delegate.
		assertEquals(stop, EMFCommandUtils.convertProxyToDelegate(stop));
	}

	@Test
	void stepIteratorWalksContainerStepsAndReplacesTheCurrentStep()
	{
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		IteratorStep loop = STEPS.createDynamicEObjectProxy(IteratorStep.class);
		StopStep inner = STEPS.createDynamicEObjectProxy(StopStep.class);
		StopStep last = STEPS.createDynamicEObjectProxy(StopStep.class);
		loop.getSteps().add(inner);
		action.getSteps().add(loop);
		action.getSteps().add(last);
		// Adding an IteratorStep proxy to an action stores a DynamicContainerStep, and its inner
		// step's container is that container step.
		assertTrue(action.getSteps().get(0) instanceof DynamicContainerStep);
		assertTrue(((ContainerStep) action.getSteps().get(0)).getSteps().get(0).eContainer() instanceof ContainerStep);

		// The iterator walks depth first and returns delegates: the loop, then its inner step,
		// then the next top-level step.
		StepIterator steps = new StepIterator(action);
		assertEquals(EMFCommandUtils.convertProxyToDelegate(loop), steps.next());
		assertEquals(EMFCommandUtils.convertProxyToDelegate(inner), steps.next());
		StopStep replacement = STEPS.createDynamicEObjectProxy(StopStep.class);
		// remove followed by add replaces the current step in the loop's list, and iteration
		// carries on after it without visiting the replacement.
		steps.remove();
		steps.add(replacement);
		assertEquals(EMFCommandUtils.convertProxyToDelegate(last), steps.next());
		assertFalse(steps.hasNext());
		assertEquals(Collections.singletonList(EMFCommandUtils.convertProxyToDelegate(replacement)), loop.getSteps());
	}

	@Test
	void actionWithStepsSurvivesXmiSaveAndLoad() throws Exception
	{
		// An action whose decision points to the query both as its yes branch and as its next
		// step, with a contained input mapping and text; each object gets an id.
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.setName("order");
		DecisionStep decision = STEPS.createDynamicEObjectProxy(DecisionStep.class);
		decision.setId("d1");
		ExecuteNamedQueryStep query = STEPS.createDynamicEObjectProxy(ExecuteNamedQueryStep.class);
		query.setId("q1");
		query.setRefreshFlag(true);
		InputMapping mapping = STEPS.createDynamicEObjectProxy(InputMapping.class);
		mapping.setId("m1");
		query.getInputMappings().add(mapping);
		VariableText maxResults = ZenlevikModelFactory.createInstance(VariableText.class);
		maxResults.setId("t1");
		maxResults.setText("10");
		query.setMaxResults(maxResults);
		action.getSteps().add(decision);
		action.getSteps().add(query);
		action.setStartStep(decision);
		decision.setYesStep(query);
		decision.getNextSteps().add(query);

		Resource saved = new XMIResourceImpl(URI.createURI("test.action"));
		saved.getContents().add(action);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		saved.save(out, null);

		Resource loaded = new XMIResourceImpl(URI.createURI("test.action"));
		// Loading reads the bytes just written into a new resource, so every assertion below
		// checks the loaded objects, not the originals.
		loaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		Action copy = (Action) loaded.getContents().get(0);
		// The root is a plain Action, and cross references resolve to the loaded objects
		// themselves: the start step is steps[0] and the decision's next step is steps[1].
		assertSame(ActionPackage.eINSTANCE.getAction(), copy.eClass());
		assertEquals("order", copy.getName());
		assertEquals(2, copy.getSteps().size());
		Step start = copy.getStartStep();
		assertSame(copy.getSteps().get(0), start);
		assertEquals("d1", start.getId());
		// Loaded steps are delegates again, so the proxy is fetched to read typed features such as
		// yesStep and refreshFlag.
		DecisionStep decisionCopy = (DecisionStep) ((IDynamicEObject) start).getProxy();
		ExecuteNamedQueryStep queryCopy = (ExecuteNamedQueryStep) decisionCopy.getYesStep();
		assertEquals("q1", queryCopy.getId());
		assertSame(copy.getSteps().get(1), decisionCopy.getNextSteps().get(0));
		assertTrue(queryCopy.getRefreshFlag());
		assertEquals("m1", queryCopy.getInputMappings().get(0).getId());
		assertEquals("10", queryCopy.getMaxResults().getText());
		assertEquals("t1", queryCopy.getMaxResults().getId());
	}
}
