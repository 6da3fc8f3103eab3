package org.zenlevik.core.ui.actiondesigner.part;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.clipboard.ClipboardDeserializationResource;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyCommand;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyStorage;
import org.zenlevik.core.ui.actiondesigner.custom.ActionLabelProvider;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResourceFactory;
import org.zenlevik.core.ui.actiondesigner.test.ActionDesignerRegistry;
import org.zenlevik.core.ui.actiondesigner.test.RecordingHandler;

/**
 * The action designer's jobs on the model and notation, without the workbench: the extension
 * registry holds the action designer's contributions and a test step type.
 */
class ActionDiagramTest
{
	@TempDir
	Path dir;

	@BeforeAll
	static void registry() throws Exception
	{
		ActionDesignerRegistry.install();
	}

	private Resource newAction(String name)
	{
		return ZenlevikDiagramEditorUtil.createDiagram(ZenlevikDiagramEditorUtil.createInitialModel(),
				URI.createFileURI(dir.resolve(name + ".action").toString()), null);
	}

	private static StepDescriptor log()
	{
		return StepRegistry.getSystemInstance().getStepDescriptor(ActionDesignerRegistry.LOG_STEP);
	}

	/** A step made in the action through its element type, as the palette's creation tool does. */
	private static Step createStep(Action action)
	{
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(action);
		IElementType stepType = ZenlevikElementTypes.getElementType(log());
		ICommand create = ElementTypeRegistry.getInstance().getElementType(action).getEditCommand(new CreateElementRequest(domain, action, stepType));
		execute(create);
		return action.getSteps().get(action.getSteps().size() - 1);
	}

	private static void execute(ICommand command)
	{
		assertTrue(command != null && command.canExecute());
		try
		{
			command.execute(null, null);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	private static Object message(Step step)
	{
		return step.eGet(step.eClass().getEStructuralFeature("message")); //$NON-NLS-1$
	}

	/** J14/J18: a new action is saved with its diagram, the contributed handlers see the save, and it reopens the same. */
	@Test
	void newActionIsSavedAndReopensWithItsDiagram() throws Exception
	{
		Resource saved = newAction("orders"); //$NON-NLS-1$
		assertTrue(RecordingHandler.SAVED.contains(saved));

		ActionResource reopened = (ActionResource) new ActionResourceFactory().createResource(saved.getURI());
		new ResourceSetImpl().getResources().add(reopened);
		reopened.load(null);
		assertEquals("orders", reopened.getAction().getName()); //$NON-NLS-1$
		assertSame(reopened.getAction(), reopened.getDiagram().getElement());
		assertEquals("Action", reopened.getDiagram().getType()); //$NON-NLS-1$
	}

	/** J8/J5: a step tool's creation runs the name and assignment initializers; its view gets the name label. */
	@Test
	void createdStepIsInitializedAndItsViewHasTheNameLabel()
	{
		ActionResource resource = (ActionResource) newAction("create"); //$NON-NLS-1$
		Step step = createStep(resource.getAction());
		assertEquals("Log", step.getName()); //$NON-NLS-1$
		assertEquals("started", message(step)); //$NON-NLS-1$

		Node node = ViewService.createNode(resource.getDiagram(), step, ActionDesignerRegistry.LOG_STEP, ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT);
		assertEquals("-" + ActionDesignerRegistry.LOG_STEP, ((View) node.getChildren().get(0)).getType()); //$NON-NLS-1$
	}

	/**
	 * J9: the NextSteps tool stores the link in Step.nextSteps; a second link, a self link or a link
	 * beyond the target's incoming maximum is refused.
	 */
	@Test
	void nextStepsLinkIsStoredOnceAndNeverToItself()
	{
		Action action = ((ActionResource) newAction("link")).getAction(); //$NON-NLS-1$
		Step source = createStep(action);
		Step target = createStep(action);
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(action);
		IElementType stepType = ZenlevikElementTypes.getElementType(log());

		execute(stepType.getEditCommand(new CreateRelationshipRequest(domain, source, target, ZenlevikElementTypes.NextSteps)));
		assertEquals(List.of(target), source.getNextSteps());

		assertFalse(stepType.getEditCommand(new CreateRelationshipRequest(domain, source, target, ZenlevikElementTypes.NextSteps)).canExecute());
		assertFalse(stepType.getEditCommand(new CreateRelationshipRequest(domain, target, target, ZenlevikElementTypes.NextSteps)).canExecute());
		Step other = createStep(action);
		assertFalse(stepType.getEditCommand(new CreateRelationshipRequest(domain, other, target, ZenlevikElementTypes.NextSteps)).canExecute());
		assertTrue(stepType.getEditCommand(new CreateRelationshipRequest(domain, other, source, ZenlevikElementTypes.NextSteps)).canExecute());

		// the step type's filter class refuses links to and from a closed step, checked from each end
		Step closed = createStep(action);
		closed.eSet(closed.eClass().getEStructuralFeature("message"), "closed"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(stepType.getEditCommand(new CreateRelationshipRequest(domain, other, closed, ZenlevikElementTypes.NextSteps)).canExecute());
		assertFalse(stepType.getEditCommand(new CreateRelationshipRequest(domain, closed, other, ZenlevikElementTypes.NextSteps)).canExecute());
	}

	/** J19: the label shows the step name through the parser, and text typed in it renames the step. */
	@Test
	void labelShowsAndEditsTheStepName()
	{
		Step step = createStep(((ActionResource) newAction("label")).getAction()); //$NON-NLS-1$
		assertEquals("Log", ActionLabelProvider.getLabelText(step, log().getDiagramDescriptor().getLabel())); //$NON-NLS-1$

		execute(ActionLabelProvider.getParser(log().getDiagramDescriptor().getLabel(), step).getParseCommand(new EObjectAdapter(step), "Audit", 0)); //$NON-NLS-1$
		assertEquals("Audit", step.getName()); //$NON-NLS-1$
	}

	/** J10: the tooltip shows the step type's own features, not those every step has. */
	@Test
	void toolTipShowsTheStepTypesFeatures()
	{
		Step step = createStep(((ActionResource) newAction("tip")).getAction()); //$NON-NLS-1$
		IFigure tip = new ToolTipProvider().getFigure(step, log());
		assertEquals(2, tip.getChildren().size());
		assertEquals("Message:", ((Label) tip.getChildren().get(0)).getText()); //$NON-NLS-1$
		assertEquals("started", ((Label) tip.getChildren().get(1)).getText()); //$NON-NLS-1$
	}

	/** J17: validation reports a step that breaks a constraint, at that step. */
	@Test
	void validationReportsTheInvalidStep()
	{
		ActionResource resource = (ActionResource) newAction("check"); //$NON-NLS-1$
		createStep(resource.getAction());
		Step invalid = createStep(resource.getAction());
		invalid.eSet(invalid.eClass().getEStructuralFeature("message"), null); //$NON-NLS-1$

		List<IStatus> problems = ValidateAction.runValidation(resource.getDiagram());
		assertEquals(1, problems.size());
		assertSame(invalid, EMFCommandUtils.convertProxyToDelegate(((org.eclipse.emf.validation.model.ConstraintStatus) problems.get(0)).getTarget()));
	}

	/** Copies a Log step whose path names the project variable customer as its root and leaf, as the parser makes it. */
	private String copyStepNamingCustomer() throws Exception
	{
		ActionResource source = (ActionResource) newAction("source"); //$NON-NLS-1$
		Resource projectFile = new XMIResourceImpl(URI.createFileURI(dir.resolve("shop.project").toString())); //$NON-NLS-1$
		source.getResourceSet().getResources().add(projectFile);
		Project project = ZenlevikModelFactory.createInstance(Project.class);
		VariableDeclaration customer = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		customer.setName("customer"); //$NON-NLS-1$
		project.getVariables().add(customer);
		projectFile.getContents().add(project);
		projectFile.save(null);
		Step step = createStep(source.getAction());
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		path.setRoot(customer);
		path.setLeaf(customer);
		step.eSet(step.eClass().getEStructuralFeature("path"), path); //$NON-NLS-1$
		Node node = ViewService.createNode(source.getDiagram(), step, ActionDesignerRegistry.LOG_STEP, ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT);
		CopyStorage storage = new CopyStorage();
		execute(new CopyCommand(TransactionUtil.getEditingDomain(step), "copy", source.getDiagram(), List.of(node), false, storage)); //$NON-NLS-1$
		return storage.getCopyText();
	}

	private static VariablePath paste(String copy, ActionResource target) throws Exception
	{
		Resource pasted = new ClipboardDeserializationResource(target.getResourceSet(), null, target);
		pasted.load(new ByteArrayInputStream(copy.getBytes(StandardCharsets.UTF_8)), null);
		Step step = (Step) pasted.getContents().get(0);
		return (VariablePath) step.eGet(step.eClass().getEStructuralFeature("path")); //$NON-NLS-1$
	}

	/** The URI a pasted path's reference names (the pasted resource has left the resource set, so it is not resolved). */
	private static URI uri(VariablePath path, String reference)
	{
		return EcoreUtil.getURI((EObject) path.eGet(path.eClass().getEStructuralFeature(reference), false));
	}

	/** A step naming a project variable, pasted into an action of no operation (one made in a folder), keeps its reference. */
	@Test
	void pastedStepKeepsTheVariableItNamesInAnActionOfNoOperation() throws Exception
	{
		VariablePath path = paste(copyStepNamingCustomer(), (ActionResource) newAction("branches")); //$NON-NLS-1$
		assertEquals(URI.createFileURI(dir.resolve("shop.project").toString()).appendFragment("//@variables.0"), uri(path, "root")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Pasted into an action of an operation with an input of the variable's name, the path's root and its leaf are that input. */
	@Test
	void pastedPathNamesTheOperationsInputAsRootAndLeaf() throws Exception
	{
		String copy = copyStepNamingCustomer();
		ActionResource target = (ActionResource) newAction("order"); //$NON-NLS-1$
		Resource operationFile = new XMIResourceImpl(URI.createFileURI(dir.resolve("order.operation").toString())); //$NON-NLS-1$
		target.getResourceSet().getResources().add(operationFile);
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		VariableDeclaration input = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		input.setName("customer"); //$NON-NLS-1$
		operation.getInputs().add(input);
		operation.getActions().add(target.getAction());
		operationFile.getContents().add(operation);
		target.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("project", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		VariablePath path = paste(copy, target);
		assertEquals(EcoreUtil.getURI(input), uri(path, "root")); //$NON-NLS-1$
		assertEquals(EcoreUtil.getURI(input), uri(path, "leaf")); //$NON-NLS-1$
	}
}
