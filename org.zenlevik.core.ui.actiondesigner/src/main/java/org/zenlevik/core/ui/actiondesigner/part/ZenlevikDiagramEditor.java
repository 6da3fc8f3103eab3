/*
 * Diagram editor that keeps the editing domain's command stack in step with its own dirty state. A
 * listener fires a dirty change on each domain command, isDirty also asks that stack whether a
 * save is needed, doSave marks it saved, and dispose removes the listener that init added. A mouse
 * listener records where the canvas was last pressed. createActions registers copy, paste and
 * duplicate under their ids. The context menu listener and setFocus look these actions up by id,
 * so createActions must have run before either of them is used.
 */
package org.zenlevik.core.ui.actiondesigner.part;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.forms.ICoreEditor;
import org.zenlevik.core.ui.actiondesigner.clipboard.ActionDiagramPasteViewRequest;
import org.zenlevik.core.ui.actiondesigner.clipboard.ClipboardStorage;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyCommand;
import org.zenlevik.core.ui.actiondesigner.sheet.ActionTabbedPropertySheetPage;

/**
 * The diagram editor of .action files: the palette of the step registry, the action property sheet
 * (whose sections edit through the editor's editing domain), and copy, paste and duplicate of steps
 * through the clipboard commands.
 */
public class ZenlevikDiagramEditor extends DiagramDocumentEditor implements ICoreEditor {

	/**
	 * The id under which ZenlevikDiagramEditorUtil.openDiagram opens .action files.
	 */
	public static final String ID = "org.zenlevik.action.ui.part.ZenlevikDiagramEditorID"; //$NON-NLS-1$

	/** The property contributor id of the action property tabs and sections. */
	public static final String CONTRIBUTOR_ID = "org.zenlevik.core.ui.actiondesigner"; //$NON-NLS-1$

	/**
	 * The registry id of the duplicate action, looked up again by the context menu.
	 */
	public static final String DUPLICATE_ACTION_ID = "duplicate"; //$NON-NLS-1$

	/**
	 * Null until the first mouse press on the canvas.
	 */
	private Point mouseDownLocation;

	/** Edits made on the editing domain's command stack (the property sheet's) make the editor dirty too. */
	private final CommandStackListener domainCommandStackListener = new CommandStackListener() {
		public void commandStackChanged(EventObject event) {
			firePropertyChange(PROP_DIRTY);
		}
	};

	public ZenlevikDiagramEditor() {
		super(true);
	}

	protected void setDocumentProvider(IEditorInput input) {
		// The input is ignored: every input gets the plugin's document provider.
		setDocumentProvider(ActionDesignerPlugin.getDefault().getDocumentProvider());
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The listener is added only after super.init and only when a domain exists. dispose
		// removes it under the same check, so the two must stay paired.
		if (getEditingDomain() != null) {
			getEditingDomain().getCommandStack().addCommandStackListener(domainCommandStackListener);
		}
	}

	public boolean isDirty() {
		// Changes made through the property sheet do not touch the diagram's own command stack, so
		// the domain stack's save-needed flag also counts as dirty.
		return super.isDirty() || getEditingDomain() != null && getEditingDomain().getCommandStack() instanceof BasicCommandStack
				&& ((BasicCommandStack) getEditingDomain().getCommandStack()).isSaveNeeded();
	}

	public void doSave(IProgressMonitor monitor) {
		super.doSave(monitor);
		// Marks the domain stack as saved after the document has been saved, so isSaveNeeded turns
		// false. The property change then refreshes the dirty marker.
		if (getEditingDomain() != null && getEditingDomain().getCommandStack() instanceof BasicCommandStack) {
			((BasicCommandStack) getEditingDomain().getCommandStack()).saveIsDone();
		}
		firePropertyChange(PROP_DIRTY);
	}

	public void dispose() {
		if (getEditingDomain() != null) {
			// Unhooks the listener before super.dispose, while the editing domain can still be
			// reached.
			getEditingDomain().getCommandStack().removeCommandStackListener(domainCommandStackListener);
		}
		super.dispose();
	}

	public PreferencesHint getPreferencesHint() {
		return ActionDesignerPlugin.DIAGRAM_PREFERENCES_HINT;
	}

	public String getContributorId() {
		return CONTRIBUTOR_ID;
	}

	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
		new ZenlevikPaletteFactory().fillPalette(root);
		return root;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class type) {
		if (type == IPropertySheetPage.class) {
			// A new page is returned for each request.
			return new ActionTabbedPropertySheetPage(this);
		}
		return super.getAdapter(type);
	}

	/**
	 * The last point the mouse was pressed on the canvas, in diagram coordinates, or null.
	 */
	public Point getMouseDownLocation() {
		return mouseDownLocation;
	}

	protected void createGraphicalViewer(Composite parent) {
		super.createGraphicalViewer(parent);
		getGraphicalViewer().getControl().addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				int x = e.x;
				int y = e.y;
				// The canvas reports control coordinates; adding the viewport's scroll origin
				// moves them into diagram coordinates. A press at (10, 20) with the view scrolled
				// to (100, 50) is stored as (110, 70).
				if (e.widget instanceof FigureCanvas) {
					org.eclipse.draw2d.geometry.Point origin = ((FigureCanvas) e.widget).getViewport().getViewLocation();
					x += origin.x;
					y += origin.y;
				}
				mouseDownLocation = new Point(x, y);
			}
		});
	}

	/** The context menu offers copy, paste and duplicate. */
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		getGraphicalViewer().getContextMenu().addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// The actions go into the copy group when the menu has one, and at the end of the
				// menu otherwise.
				String group = manager.find(GEFActionConstants.GROUP_COPY) != null ? GEFActionConstants.GROUP_COPY : null;
				for (String id : new String[] { ActionFactory.COPY.getId(), ActionFactory.PASTE.getId(), DUPLICATE_ACTION_ID }) {
					if (group != null) {
						manager.appendToGroup(group, getActionRegistry().getAction(id));
					} else {
						manager.add(getActionRegistry().getAction(id));
					}
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	protected void createActions() {
		super.createActions();
		IAction copy = new Action("Copy") { //$NON-NLS-1$
			public void run() {
				List<EObject> views = getSelectedViews();
				if (!views.isEmpty()) {
					// The copy command runs directly, not through the command stack, so a copy
					// can't be undone and leaves the editor clean.
					ICommand command = new CopyCommand(getEditingDomain(), getDiagram(), views, false);
					try {
						command.execute(null, null);
					} catch (Exception e) {
						// A failed copy is logged and not rethrown.
						ActionDesignerPlugin.getDefault().logError("Copy failed", e); //$NON-NLS-1$
					}
				}
			}
		};
		copy.setId(ActionFactory.COPY.getId());
		getActionRegistry().registerAction(copy);
		IAction paste = new Action(DiagramUIMessages.PasteCommand_Label) {
			public void run() {
				// Paste goes to the diagram unless exactly one edit part is selected, shows a View
				// and has a container edit policy. A single selected step that can hold children
				// becomes the target instead.
				EditPart target = getDiagramEditPart();
				List<?> selected = getGraphicalViewer().getSelectedEditParts();
				if (selected.size() == 1 && selected.get(0) instanceof EditPart && ((EditPart) selected.get(0)).getModel() instanceof View
						&& ((EditPart) selected.get(0)).getEditPolicy(org.eclipse.gef.EditPolicy.CONTAINER_ROLE) != null) {
					target = (EditPart) selected.get(0);
				}
				// Each paste reads the clipboard through a new ClipboardStorage.
				execute(target.getCommand(new ActionDiagramPasteViewRequest(new ClipboardStorage())));
			}
		};
		paste.setId(ActionFactory.PASTE.getId());
		getActionRegistry().registerAction(paste);
		IAction duplicate = new Action(DiagramUIMessages.Commands_Duplicate_Label) {
			public void run() {
				List<?> selected = getGraphicalViewer().getSelectedEditParts();
				if (!selected.isEmpty()) {
					DuplicateRequest request = new DuplicateRequest();
					request.setEditParts(new ArrayList<Object>(selected));
					// The request always goes to the diagram edit part, which receives the whole
					// selection, including nested parts.
					execute(getDiagramEditPart().getCommand(request));
				}
			}
		};
		duplicate.setId(DUPLICATE_ACTION_ID);
		getActionRegistry().registerAction(duplicate);
	}

	private void execute(Command command) {
		// A null or unexecutable command is dropped silently, so an invalid paste or duplicate
		// does nothing.
		if (command != null && command.canExecute()) {
			getCommandStack().execute(command);
		}
	}

	private List<EObject> getSelectedViews() {
		List<EObject> views = new ArrayList<EObject>();
		for (Object selected : getGraphicalViewer().getSelectedEditParts()) {
			// The diagram edit part itself is left out, so a selected empty canvas copies nothing.
			if (selected instanceof IGraphicalEditPart && ((IGraphicalEditPart) selected).getModel() instanceof View
					&& selected != getDiagramEditPart()) {
				views.add((View) ((IGraphicalEditPart) selected).getModel());
			}
		}
		return views;
	}

	/**
	 * The copy, paste and duplicate actions serve the editor's action bars while it is active.
	 */
	public void setFocus() {
		super.setFocus();
		// The global handlers are set each time the editor gains focus. Duplicate has no global
		// handler and is reached only through the context menu.
		getEditorSite().getActionBars().setGlobalActionHandler(ActionFactory.COPY.getId(), getActionRegistry().getAction(ActionFactory.COPY.getId()));
		getEditorSite().getActionBars().setGlobalActionHandler(ActionFactory.PASTE.getId(), getActionRegistry().getAction(ActionFactory.PASTE.getId()));
		getEditorSite().getActionBars().updateActionBars();
	}
}
