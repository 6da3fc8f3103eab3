/*
 * Shows action diagrams without a running workbench. The setup installs the test extension
 * registry, a plugin instance and a diagram preference store. Each test builds an action with
 * ZenlevikDiagramEditorUtil in a temporary folder, shows it with show, and empties the display
 * queue before asserting, so that layout and canonical synchronisation have run. Edits go through
 * the viewer's command stack, which lets the tests check undo and redo.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyCommand;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyStorage;
import org.zenlevik.core.ui.actiondesigner.clipboard.PasteCommand;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.actiondesigner.preferences.StartStepPreferencePage;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;
import org.zenlevik.core.ui.actiondesigner.test.ActionDesignerRegistry;

/**
 * The action diagram in a viewer (needs a display, Xvfb in CI): the edit part providers show the
 * step with its name label, and deleting it through its edit part removes the step and its view;
 * the canonical synchronisation draws what a diagram written elsewhere lacks.
 */
class ActionDiagramViewerTest
{
	/**
	 * Each test writes its .action files into a fresh temporary folder.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void plugin() throws Exception
	{
		// The contributions are installed first, because the element types, the step registry and
		// the providers used below come from them.
		ActionDesignerRegistry.install();
		// With no workbench running, the plugin's static plugin field is set by reflection to a
		// new instance.
		Field plugin = ActionDesignerPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		plugin.set(null, new ActionDesignerPlugin());
		// An in-memory store filled with the start step defaults is registered under the diagram
		// hint, so views and edit parts made with that hint read their preferences from it.
		PreferenceStore preferences = new PreferenceStore();
		StartStepPreferencePage.initDefaults(preferences);
		PreferencesHint.registerPreferenceStore(ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT, preferences);
	}

	@Test
	void stepIsShownWithItsNameAndDeletedWithUndoAndRedo() throws Exception
	{
		ActionResource resource = (ActionResource) ZenlevikDiagramEditorUtil.createDiagram(ZenlevikDiagramEditorUtil.createInitialModel(),
				URI.createFileURI(dir.resolve("shown.action").toString()), null); //$NON-NLS-1$
		Action action = resource.getAction();
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(action);
		// The step is created through the action's element type, as the palette does, and the
		// command is executed directly rather than through the viewer's stack.
		ElementTypeRegistry.getInstance().getElementType(action).getEditCommand(new CreateElementRequest(domain, action,
				ZenlevikElementTypes.getElementType(StepRegistry.getSystemInstance().getStepDescriptor(ActionDesignerRegistry.LOG_STEP)))).execute(null, null);
		Step step = action.getSteps().get(0);
		// The node is made by the view service under the Log step type, so the step view factory
		// gives it its name label.
		Node node = ViewService.createNode(resource.getDiagram(), step, ActionDesignerRegistry.LOG_STEP, ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT);

		Shell shell = new Shell(Display.getDefault());
		try
		{
			DiagramGraphicalViewer viewer = show(shell, resource);

			assertInstanceOf(ComponentEditPart.class, viewer.getContents());
			// The registry maps each notation view to the edit part the viewer made for it.
			EditPart stepPart = (EditPart) viewer.getEditPartRegistry().get(node);
			assertInstanceOf(DynamicStepEditPart.class, stepPart);
			// The primary child edit part is the name label.
			DynamicStepNameEditPart label = (DynamicStepNameEditPart) ((DynamicStepEditPart) stepPart).getPrimaryChildEditPart();
			assertEquals("Log", label.getLabelText()); //$NON-NLS-1$
			// the icon service hands out the step type's one shared icon, however often it is asked
			IElementType logType = ZenlevikElementTypes.getElementType(StepRegistry.getSystemInstance().getStepDescriptor(ActionDesignerRegistry.LOG_STEP));
			// Asking twice for the icon of one element type must return the same object.
			assertSame(IconService.getInstance().getIcon(logType), IconService.getInstance().getIcon(logType));
			// readAndDispatch returns false once the event queue is empty, so the loop runs every
			// pending event.
			while (Display.getDefault().readAndDispatch())
			{
				// the label is laid out
			}
			// The rename runs as a command on the domain's stack, so the label is notified and
			// refreshed.
			domain.getCommandStack().execute(SetCommand.create(domain, step, step.eClass().getEStructuralFeature("name"), "A longer name")); //$NON-NLS-1$ //$NON-NLS-2$
			while (Display.getDefault().readAndDispatch())
			{
				// the label is laid out again
			}
			assertEquals("A longer name", label.getLabelText()); //$NON-NLS-1$
			// After the second layout the label figure is as wide as the new name needs.
			assertEquals(label.getFigure().getPreferredSize().width, label.getFigure().getSize().width);

			// The false argument asks for no confirmation. The request is wrapped with an empty
			// parameter map so the step's edit part can answer it.
			Command delete = stepPart.getCommand(new EditCommandRequestWrapper(new DestroyElementRequest(domain, false), Collections.EMPTY_MAP));
			assertTrue(delete != null && delete.canExecute());
			// The delete runs on the viewer's GEF command stack, and undo and redo below go
			// through that same stack.
			viewer.getEditDomain().getCommandStack().execute(delete);
			assertTrue(action.getSteps().isEmpty());
			// Destroying the step also removed its node from the diagram.
			assertTrue(resource.getDiagram().getChildren().isEmpty());
			viewer.getEditDomain().getCommandStack().undo();
			assertEquals(1, action.getSteps().size());
			assertEquals(1, resource.getDiagram().getChildren().size());
			// After undo, the restored node has a step edit part again.
			assertInstanceOf(DynamicStepEditPart.class, viewer.getEditPartRegistry().get(resource.getDiagram().getChildren().get(0)));
			viewer.getEditDomain().getCommandStack().redo();
			assertTrue(action.getSteps().isEmpty());
		}
		finally
		{
			// The shell is disposed in finally, so the viewer's controls are released even when an
			// assertion fails.
			shell.dispose();
		}
	}

	/** A diagram written with its steps only (as another program writes it) gets their links and name labels when shown. */
	@Test
	void linksAndLabelsMissingFromTheDiagramAreDrawn() throws Exception
	{
		// Passing true leaves the nodes without labels, and the diagram has no edge for the link.
		ActionResource resource = twoLinkedLogSteps("written.action", true); //$NON-NLS-1$

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try
		{
			DiagramGraphicalViewer viewer = show(shell, resource);
			while (display.readAndDispatch())
			{
				// the canonical synchronisation runs after the viewer is shown
			}
			// The one nextSteps entry now has one edge.
			assertEquals(1, resource.getDiagram().getEdges().size());
			assertInstanceOf(PathEditPart.class, viewer.getEditPartRegistry().get(resource.getDiagram().getEdges().get(0)));
			for (Object node : resource.getDiagram().getChildren())
			{
				DynamicStepEditPart step = (DynamicStepEditPart) viewer.getEditPartRegistry().get(node);
				// Each node has its name label back.
				assertEquals("Log", ((DynamicStepNameEditPart) step.getPrimaryChildEditPart()).getLabelText()); //$NON-NLS-1$
			}
		}
		finally
		{
			shell.dispose();
		}
	}

	/** A deleted link comes back with its label on undo, and goes again on redo. */
	@Test
	void deletedLinkComesBackWithUndo() throws Exception
	{
		ActionResource resource = twoLinkedLogSteps("linked.action", false); //$NON-NLS-1$
		Action action = resource.getAction();
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(action);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try
		{
			DiagramGraphicalViewer viewer = show(shell, resource);
			while (display.readAndDispatch())
			{
				// the canonical synchronisation draws the link
			}
			// The edge object is kept so that its edit part can be looked up again after undo.
			Object edge = resource.getDiagram().getEdges().get(0);
			EditPart link = (EditPart) viewer.getEditPartRegistry().get(edge);
			CommandStack stack = viewer.getEditDomain().getCommandStack();
			// Destroying through the link's edit part removes both the edge and the nextSteps
			// entry, as the next assertion checks.
			stack.execute(link.getCommand(new EditCommandRequestWrapper(new DestroyElementRequest(domain, false), Collections.EMPTY_MAP)));
			assertTrue(resource.getDiagram().getEdges().isEmpty() && action.getSteps().get(0).getNextSteps().isEmpty());
			stack.undo();
			assertEquals(1, action.getSteps().get(0).getNextSteps().size());
			// After undo the same edge object is registered again, now with a link edit part
			// holding its one label.
			link = (EditPart) viewer.getEditPartRegistry().get(edge);
			assertInstanceOf(PathEditPart.class, link);
			assertEquals(1, link.getChildren().size());
			stack.redo();
			assertTrue(resource.getDiagram().getEdges().isEmpty());
		}
		finally
		{
			shell.dispose();
		}
	}

	/** Two linked steps copied with their link and pasted: the copies, linked, are shown beside the originals. */
	@Test
	void stepsPastedWithTheirLinkAreShownLinked() throws Exception
	{
		ActionResource resource = twoLinkedLogSteps("pasted.action", false); //$NON-NLS-1$
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(resource.getAction());

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try
		{
			DiagramGraphicalViewer viewer = show(shell, resource);
			while (display.readAndDispatch())
			{
				// the canonical synchronisation draws the link
			}
			// Both nodes and edges are copied, so the link travels with its two steps.
			List<EObject> views = new ArrayList<EObject>(resource.getDiagram().getChildren());
			views.addAll(resource.getDiagram().getEdges());
			CopyStorage storage = new CopyStorage();
			new CopyCommand(domain, "Copy", resource.getDiagram(), views, false, storage).execute(null, null); //$NON-NLS-1$
			// The paste runs on the viewer's stack, with positionNodes overridden to do nothing.
			viewer.getEditDomain().getCommandStack().execute(new ICommandProxy(new PasteCommand((IGraphicalEditPart) viewer.getContents(), "Paste", resource.getDiagram(), storage) //$NON-NLS-1$
			{
				protected void positionNodes(Collection<Node> nodes)
				{
					// the copies keep the originals' places, there being no editor to give a mouse-down point
				}
			}));

			// The two originals and their two copies make four steps, and the original link and
			// its copy make two edges.
			assertEquals(4, resource.getAction().getSteps().size());
			assertEquals(2, resource.getDiagram().getEdges().size());
			for (Object view : resource.getDiagram().getChildren())
			{
				assertInstanceOf(DynamicStepEditPart.class, viewer.getEditPartRegistry().get(view));
			}
			// The second edge is the one the paste added, and it is shown with a link edit part.
			assertInstanceOf(PathEditPart.class, viewer.getEditPartRegistry().get(resource.getDiagram().getEdges().get(1)));
		}
		finally
		{
			shell.dispose();
		}
	}

	/** An action of two linked Log steps whose diagram holds their nodes (without their labels if asked) but no link. */
	private ActionResource twoLinkedLogSteps(String file, boolean withoutLabels) throws Exception
	{
		ActionResource resource = (ActionResource) ZenlevikDiagramEditorUtil.createDiagram(ZenlevikDiagramEditorUtil.createInitialModel(),
				URI.createFileURI(dir.resolve(file).toString()), null);
		Action action = resource.getAction();
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(action);
		// Each pass creates one step and its node, so the step at index i matches the node made in
		// that pass.
		for (int i = 0; i < 2; i++)
		{
			ElementTypeRegistry.getInstance().getElementType(action).getEditCommand(new CreateElementRequest(domain, action,
					ZenlevikElementTypes.getElementType(StepRegistry.getSystemInstance().getStepDescriptor(ActionDesignerRegistry.LOG_STEP)))).execute(null, null);
			Node node = ViewService.createNode(resource.getDiagram(), action.getSteps().get(i), ActionDesignerRegistry.LOG_STEP, ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT);
			if (withoutLabels)
			{
				// Clearing the node's children removes the name label the view factory added.
				node.getChildren().clear();
			}
		}
		// The link is set in the model only, so the diagram has no edge for it until
		// synchronisation adds one.
		action.getSteps().get(0).getNextSteps().add(action.getSteps().get(1));
		return resource;
	}

	private static DiagramGraphicalViewer show(Shell shell, ActionResource resource)
	{
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
		// The control is created before the edit domain, root and factory are set.
		viewer.createControl(shell);
		viewer.setEditDomain(new DefaultEditDomain(null));
		DiagramRootEditPart root = new DiagramRootEditPart();
		root.setPreferencesHint(ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT);
		viewer.setRootEditPart(root);
		// Using the edit part service as the factory sends view-to-edit-part creation through the
		// registered providers, including ZenlevikEditPartProvider.
		viewer.setEditPartFactory(EditPartService.getInstance());
		// Setting the contents comes last because it creates the edit parts using the root and the
		// factory set above.
		viewer.setContents(resource.getDiagram());
		return viewer;
	}
}
