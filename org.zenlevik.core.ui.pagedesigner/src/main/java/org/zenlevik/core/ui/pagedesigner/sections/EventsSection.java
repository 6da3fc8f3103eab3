/*
 * Shows, as a tree, the event elements that are direct children of the selected page element, with
 * their action children beneath them, and offers buttons to add, delete and reorder them. A nested
 * details page beside the tree follows the tree selection. setInput refreshes the helper's web
 * action data, finds the selected element and makes it the tree input, so createControls must have
 * built the viewer before setInput is called. Each button handler runs a designer command directly
 * on the DOM, then refreshes the viewer and recomputes which buttons are enabled; valueChange
 * repeats that refresh when the tree is still alive.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.miginfocom.swt.MigLayout;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jst.pagedesigner.commands.MoveNodeCommand;
import org.eclipse.jst.pagedesigner.commands.single.AddSubNodeCommand;
import org.eclipse.jst.pagedesigner.commands.single.RemoveSubNodeCommand;
import org.eclipse.jst.pagedesigner.dom.DOMPosition;
import org.eclipse.jst.pagedesigner.dom.EditValidateUtil;
import org.eclipse.jst.pagedesigner.dom.IDOMPosition;
import org.eclipse.jst.pagedesigner.properties.DesignerPropertyTool;
import org.eclipse.jst.pagedesigner.utils.DOMUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.web.event.TagBasedWebAction;
import org.zenlevik.core.model.web.event.WebAction;
import org.zenlevik.core.model.web.event.WebEvent;
import org.zenlevik.core.ui.dialogs.ZenlevikEventSelectionDialog;
import org.zenlevik.core.ui.dialogs.ZenlevikWebActionSelectionDialog;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;
import org.zenlevik.core.ui.pagedesigner.elementedit.taginitializers.TagInitializerFactory;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;
import org.zenlevik.core.ui.pagedesigner.inspector.Tag;
import org.zenlevik.core.ui.pagedesigner.properties.PageDesignerTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.utils.WebActionHelper;
import org.zenlevik.ui.databinding.ValueChangeEvent;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.zenlevik.ui.util.SelectionUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Property section that displays the Event and Command list.  The details
 * portion comes from a nested <code>ActionDetailsTabbedPropertySheetPage</code>.
 */
@SuppressWarnings("restriction")
public class EventsSection extends PageEditorPropertySection implements
		ITabbedPropertySheetPageContributor {
	/**
	 * Element chosen in the designer; it is the tree input, the parent under which new events are
	 * added, and what getParent reports for actions.
	 */
	@SuppressWarnings("hiding")
	private IDOMElement _element;
	private Tree _eventsTree;
	private TreeViewer _eventsViewer;
	private Button _addEventButton;
	private Button _addActionButton;
	private Button _deleteButton;
	private Button _upButton;
	private Button _downButton;
	private TabbedPropertySheetPage _detailsPage;
	/**
	 * Decides whether a node is an event or an action and resolves an action node to its
	 * WebAction; setInput reloads its data on every input change.
	 */
	private WebActionHelper webActionHelper = new WebActionHelper();
	
	/**
	 * Content and label provider for the events tree: events at the top
	 * level, their actions as children.
	 */
	private class EventsTreeProvider implements ITreeContentProvider,
			ILabelProvider {
		
		/**
		 * Collects direct children that the helper classifies as actions, in document order; text
		 * nodes and other elements are skipped, and no match yields an empty array.
		 */
		private Object[] getActions(IDOMElement root) {
			List<Object> result = new ArrayList<Object>();
			NodeList children = root.getChildNodes();
			int n = children.getLength();
			for (int i = 0; i < n; i++) {
				Node child = children.item(i);
				if (webActionHelper.elementIsAction(child)) {
					result.add(child);
				}
			}
			if (result.isEmpty()) {
				return new Object[0];
			} else {
				return result.toArray(new IDOMElement[result.size()]);
			}
		}
		
		/**
		 * Same scan as getActions, but keeps the children the helper classifies as events; the
		 * tree's top level is built from this.
		 */
		private Object[] getEvents(IDOMElement root) {
			List<Object> result = new ArrayList<Object>();
			NodeList children = root.getChildNodes();
			int n = children.getLength();
			for (int i = 0; i < n; i++) {
				Node child = children.item(i);
				if (webActionHelper.elementIsEvent(child)) {
					result.add(child);
				}
			}
			if (result.isEmpty()) {
				return new Object[0];
			} else {
				return result.toArray(new IDOMElement[result.size()]);
			}
		}
		
		/**
		 * The input is the selected element, so the roots are only its event children, not the
		 * element itself.
		 */
		public Object[] getElements(Object inputElement) {
			IDOMElement elem = (IDOMElement) inputElement;
			return getEvents(elem);
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/**
		 * Only two icons are used: anything the helper does not report as an event gets the action
		 * icon.
		 */
		public Image getImage(Object element) {
			if (webActionHelper.elementIsEvent(element)) {
				return ZenlevikTypeImage.getImage(CommonZenlevikTypes.WEBEVENT);
			} else {
				return ZenlevikTypeImage.getImage(CommonZenlevikTypes.WEBACTION);
			}
		}

		/**
		 * Actions are labelled with their resolved WebAction name and everything else with its
		 * "event" attribute; a null result becomes the empty string so the viewer never receives
		 * null.
		 */
		public String getText(Object element) {
			String result = null;
			if (webActionHelper.elementIsAction(element)) {
				WebAction webAction = webActionHelper.getWebAction(element);
				result = webAction.getName();
			} else {
				result = ((IDOMElement) element).getAttribute("event");
			}
			return (result != null) ? result : "";
		}

		public void dispose() {

		}

		/**
		 * Picks the icon by whether the node name contains "event", rather than asking the helper
		 * as getImage does.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			IDOMElement elem = (IDOMElement) element;
			String nodeName = elem.getNodeName();
			if (nodeName.indexOf("event") != -1) {
				return ZenlevikTypeImage.getImage(CommonZenlevikTypes.WEBEVENT);
			} else {
				return ZenlevikTypeImage.getImage(CommonZenlevikTypes.WEBACTION);
			}
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		/**
		 * Uses the same node-name test: event-named nodes expose their action children, and any
		 * other node reports null instead of an empty array.
		 */
		public Object[] getChildren(Object parentElement) {
			IDOMElement elem = (IDOMElement) parentElement;
			String nodeName = elem.getNodeName();
			if (nodeName.indexOf("event") != -1) {
				return getActions(elem);
			} else {
				return null;
			}
		}

		public Object getParent(Object element) {
			if (webActionHelper.elementIsAction(element)) {
				return _element;
			}
			return null;
		}

		/**
		 * Event-named nodes have children when at least one action child exists; any other node is
		 * asked for event children instead, so both tree levels use the same method.
		 */
		public boolean hasChildren(Object element) {
			IDOMElement elem = (IDOMElement) element;
			String nodeName = elem.getNodeName();
			if (nodeName.indexOf("event") != -1) {
				if (getActions(elem).length > 0) {
					return true;
				} else {
					return false;
				}
			} else {
				if (getEvents(elem).length > 0) {
					return true;
				} else {
					return false;
				}
			}
		}
		
	}

	/**
	 * Builds two side-by-side form sections: the event/command tree with its buttons on the left
	 * and the nested details page on the right.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage
				.getWidgetFactory();
		FormToolkit toolkit = getSimpleWidgetFactory().getRequiredToolkit();
		// Setup our MigLayout for the group
		MigLayout migLayout = new MigLayout("gapx "
				+ FieldDecorationRegistry.getDefault()
						.getMaximumDecorationWidth() * 2 + "px",
				"[grow,fill]", "[grow,fill]");
		parent.setLayout(migLayout);
		// Create a Section for the Events
		Section masterSection = toolkit.createSection(parent,
				Section.DESCRIPTION | Section.TITLE_BAR);
		masterSection.setDescription(Messages.EventsSection_clickToAddInstruction);
		// "split 2" places the details section in the same cell; "grow 0 100" lets this section
		// grow vertically only, so spare width goes to the details section.
		masterSection.setLayoutData("top, grow 0 100, split 2");
		masterSection.setText(Messages.EventsSection_eventsAndCommandsLabel);
		// Create a Composite for the Events/Commands tree
		Composite masterContainer = factory.createFlatFormComposite(masterSection);
		GridLayout masterContainerLayout = new GridLayout();
		// Four columns: the tree spans three of them and the buttons stack in the fourth, one per
		// row.
		masterContainerLayout.numColumns = 4;
		masterContainer.setLayout(masterContainerLayout);
		GridData masterContainerGridData = new GridData();
		masterContainerGridData.grabExcessVerticalSpace = true;
		masterContainer.setLayoutData(masterContainerGridData);
		createEventsTree(factory, masterContainer);
		masterSection.setClient(masterContainer);
		toolkit.paintBordersFor(masterContainer);
		// Create a Section for the command details
		Section detailsSection = toolkit.createSection(parent,
				Section.DESCRIPTION | Section.TITLE_BAR);
		detailsSection.setDescription(Messages.EventsSection_configureLabel);
		// Weights 100 in both directions let the details section absorb the remaining width and
		// height.
		detailsSection.setLayoutData("top, grow 100 100");
		detailsSection.setText(Messages.EventsSection_commandDetailsLabel);
		// Create a Composite for the nested details page
		MigLayout migLayout2 = new MigLayout("gapx "
				+ FieldDecorationRegistry.getDefault()
						.getMaximumDecorationWidth() * 2 + "px",
				"[grow,fill]", "[grow,fill]");
		detailsSection.setLayout(migLayout2);
		Composite detailsContainer = factory.createFlatFormComposite(detailsSection);
		TabbedPropertySheetPage page = getPropertySheetPage();
		// The editor is passed to the details page only when the hosting sheet is a
		// PageDesignerTabbedPropertySheetPage; otherwise the details page receives null.
		IHTMLEditor editor = null;
        if (page instanceof PageDesignerTabbedPropertySheetPage) {
            editor = ((PageDesignerTabbedPropertySheetPage)page).getEditor();
        }
        _detailsPage = new ActionDetailsTabbedPropertySheetPage(this,editor);
		// init must run before createControl so the nested page has its site when it builds its
		// controls.
		_detailsPage.init(aTabbedPropertySheetPage.getSite());
		_detailsPage.createControl(detailsContainer);
		detailsSection.setClient(detailsContainer);
		toolkit.paintBordersFor(detailsContainer);
		// Restyles all the details page controls with the form toolkit so they match the enclosing
		// sections.
		EclipseUIUtils.adaptAllChildren(detailsContainer, toolkit);
	}

	private void createEventsTree(TabbedPropertySheetWidgetFactory factory,
			Composite other) {
		// MULTI allows several rows to be selected; Delete acts on all of them, while the move and
		// add-command logic looks only at the first.
		_eventsTree = factory.createTree(other, SWT.MULTI | SWT.FULL_SELECTION);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		// Spanning six rows keeps the tree as tall as the column of five buttons beside it.
		data.verticalSpan = 6;
		data.heightHint = 50;
		data.widthHint = 150;
		_eventsTree.setLayoutData(data);
		_eventsTree.setLinesVisible(true);
		_eventsViewer = new TreeViewer(_eventsTree);
		// Two separate provider instances serve as content and label provider; they keep no state
		// of their own, so they do not need to be shared.
		_eventsViewer.setContentProvider(new EventsTreeProvider());
		_eventsViewer.setLabelProvider(new EventsTreeProvider());
		_eventsViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IDOMElement node = (IDOMElement) SelectionUtils
						.getFirstItem(event.getSelection());
			}
		});
		// Each selection change is forwarded to the details page before the buttons are
		// re-evaluated, so the details show the first selected event or command.
		_eventsViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection != null) {
					_detailsPage.selectionChanged(getPart(),selection);
				}
				updateListenerButtonStatus();
			}
		});
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_addEventButton = factory.createButton(other, "Add Event", SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_addEventButton.setLayoutData(data);
		_addEventButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doAddEventButtonClicked();
			}
		});
		_addActionButton = factory.createButton(other, "Add Command", SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_addActionButton.setLayoutData(data);
		// Add Command, Up, Down and Delete start disabled; only updateListenerButtonStatus turns
		// them on once something is selected.
		_addActionButton.setEnabled(false);
		_addActionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doAddActionButtonClicked();
			}
		});	
		_upButton = factory.createButton(other, "Up", SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_upButton.setLayoutData(data);
		_upButton.setEnabled(false);
		_upButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doUpButtonClicked();
			}
		});
		_downButton = factory.createButton(other, "Down", SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_downButton.setLayoutData(data);
		_downButton.setEnabled(false);
		_downButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doDownButtonClicked();
			}
		});
		_deleteButton = factory.createButton(other, "Delete", SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_deleteButton.setLayoutData(data);
		_deleteButton.setEnabled(false);
		_deleteButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = (IStructuredSelection) _eventsViewer
						.getSelection();
				if (selection != null) {
					// Each selected node is removed from its own DOM parent, so selected events
					// and selected actions can be deleted together.
					Iterator<Object> i = selection.iterator();
					while (i.hasNext()) {
						IDOMElement node = (IDOMElement) i.next();
						RemoveSubNodeCommand c = new RemoveSubNodeCommand(
								"Delete", (IDOMElement) node.getParentNode(),
								node);
						c.execute();
					}
					// Refreshed once after all removals, not after each one.
					_eventsViewer.refresh();
					updateListenerButtonStatus();
				}
			}
		});
	}

	/**
	 * Disables every selection-dependent button first, then enables each one that applies to the
	 * first selected element. With an empty selection, only Add Event stays usable.
	 */
	private void updateListenerButtonStatus() {
		_deleteButton.setEnabled(false);
		_upButton.setEnabled(false);
		_downButton.setEnabled(false);
		_addActionButton.setEnabled(false);
		ISelection selection = _eventsViewer.getSelection();
		if (selection != null && !selection.isEmpty()) {
			_deleteButton.setEnabled(true);
			// The cast relies on the TreeViewer handing out a TreeSelection.
			IDOMElement node = (IDOMElement) ((TreeSelection) selection)
					.getFirstElement();
			// Up and Down depend on position among element siblings only, so whitespace text nodes
			// do not count as neighbours.
			if (canMoveUp(node)) {
				_upButton.setEnabled(true);
			}
			if (canMoveDown(node)) {
				_downButton.setEnabled(true);
			} 
			// Commands can only be added under an event, so Add Command follows the first selected
			// element's type.
			if (selectionIsEvent(selection)) {
				_addActionButton.setEnabled(true);
			}
		}
	}
	
	/**
	 * Returns false for a non-tree or null selection, and otherwise classifies only the first
	 * element.
	 */
	private boolean selectionIsEvent(ISelection selection) {
		if (selection != null && selection instanceof TreeSelection) {
			Object element = ((TreeSelection) selection)
					.getFirstElement();
			return webActionHelper.elementIsEvent(element);
		} else {
			return false;
		}
	}
	
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		try {
			// A failure to load web actions is printed and the input is still applied, so the tree
			// may show nodes the helper cannot classify.
			webActionHelper.updateWebActions(getDesignContext());
		} catch (CoreException e) {
			e.printStackTrace();
		}
		_element = (IDOMElement) DesignerPropertyTool
				.getElement(part, selection);
		if (_eventsViewer != null) {
			_eventsViewer.setInput(_element);
		}
		// Expanding everything shows every event's commands as soon as the input changes.
		_eventsViewer.expandAll();
	}
	
	public void valueChange(ValueChangeEvent event)
	{
		// The refresh and the button update are skipped once the tree is disposed.
		if (_eventsViewer != null && !_eventsViewer.getControl().isDisposed()) {
			_eventsViewer.refresh();
			updateListenerButtonStatus();
		}
	}

	protected void doUpButtonClicked() {
		IStructuredSelection selection = (IStructuredSelection) _eventsViewer.getSelection();
		// Get the selected element
		IDOMElement element = (IDOMElement) DesignerPropertyTool
			.getElement(getPart(), selection);
		if (element != null) {
			Node parent = element.getParentNode();
			// The insert position is the child node offset of the previous element sibling, so
			// whitespace text nodes between siblings never absorb a move. Position 0 is the floor
			// when the element is already first.
			List<IDOMElement> children = DOMUtil.getElementChildren((IDOMElement) parent);
			// Index among element children only; with children text, A, text, B (node indexes 0 to
			// 3), moving B gives elemPos 1, insertIndex getNodeIndex(A) = 1, so B is placed before
			// A.
			int elemPos = children.indexOf(element);
			int insertIndex = (elemPos > 0) ? getNodeIndex(children.get(elemPos - 1))
					: getNodeIndex(element) - 1;
			if (insertIndex < 0)
				insertIndex = 0;
			IDOMPosition pos = new DOMPosition(parent, insertIndex);
			IHTMLEditor pageEditor = super.getPageEditor();
			// The move goes through the design viewer's graphic viewer, so this needs an open page
			// editor.
			MoveNodeCommand c =new MoveNodeCommand(pageEditor.getDesignViewer().getGraphicViewer(),pos, element);
			c.execute();
			_eventsViewer.refresh();
			updateListenerButtonStatus();
		}
	}

	protected void doDownButtonClicked() {
		IStructuredSelection selection = (IStructuredSelection) _eventsViewer.getSelection();
		// Get the selected element
		IDOMElement element = (IDOMElement) DesignerPropertyTool.getElement(getPart(), selection);
		if (element != null) {
			Node parent = element.getParentNode();
			// The target is the next element sibling, which skips any whitespace text in between.
			List<IDOMElement> children = DOMUtil.getElementChildren((IDOMElement) parent);
			int childCount = children.size();
			int elemPos = children.indexOf(element);
			// At the last element sibling no command runs, but the tree and buttons are still
			// refreshed below.
			if (elemPos < childCount - 1) {
				Node child = (Node) children.get(elemPos + 1);
				// forward=false yields the index just after the next sibling; with A at 1, text at
				// 2 and B at 3, moving A down gives position 4, after B.
				IDOMPosition pos = createDOMPosition(parent, child, false);
				IHTMLEditor pageEditor = super.getPageEditor();
				MoveNodeCommand c = new MoveNodeCommand(pageEditor
						.getDesignViewer().getGraphicViewer(), pos, element);
				c.execute();
			}
			_eventsViewer.refresh();
			updateListenerButtonStatus();
		}
	}

	protected void doAddEventButtonClicked() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		// The dialog is opened on the active workbench window's shell, so this needs a workbench
		// window.
		ZenlevikEventSelectionDialog dialog = new ZenlevikEventSelectionDialog(
				shell, getDesignContext(), false);
		dialog.setTitle("Select Event");
		if (dialog.open() == IDialogConstants.OK_ID) {
			WebEvent event = (WebEvent) dialog.getSelectedObject();
			Map<String, String> attributes = new HashMap<String, String>();
			// The new event element carries only the chosen event's name in its "event" attribute,
			// which is also what the tree shows as its label.
			attributes.put("event", event.getName());
			AddSubNodeCommand c = new AddSubNodeCommand("Add Event", _element,
					WebActionHelper.EVENT_TAG_ID.getTagName(), WebActionHelper.EVENT_TAG_ID.getUri(), attributes);
			c.execute();
			// After the event is added, the page inspector is asked to insert three
			// zenlevik:javascript tags into the owning document.
			PageInspector inspector = new PageInspector(_element.getOwnerDocument());
			Tag t1 = new Tag("zenlevik:javascript", "src=prototype.js");
			Tag t2 = new Tag("zenlevik:javascript", "src=zenlevik.js");
			Tag t3 = new Tag("zenlevik:javascript","src=zenlevik-internal.js");
			inspector.insertScriptTags(t1, t2, t3);
			_eventsViewer.refresh();
			updateListenerButtonStatus();
		}
	}
	
	protected void doAddActionButtonClicked() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		ZenlevikWebActionSelectionDialog dialog = new ZenlevikWebActionSelectionDialog(
				shell, getDesignContext(), false);
		dialog.setTitle("Select Command");
		if (dialog.open() == IDialogConstants.OK_ID) {
			WebAction webAction = (WebAction) dialog.getSelectedObject();
			// Only tag-based actions create an element; any other choice leaves the DOM unchanged,
			// although the tree is still refreshed.
			if (webAction instanceof TagBasedWebAction) {
				TagBasedWebAction tagWebAction = (TagBasedWebAction) webAction;
				Map<String, String> attributes = new HashMap<String, String>();
				// The parent is the first selected item; Add Command is enabled only when that
				// item is an event.
				IDOMElement parent = (IDOMElement) SelectionUtils
						.getFirstItem(_eventsViewer.getSelection());
				AddSubNodeCommand c = new AddSubNodeCommand("Add Action",
						parent, tagWebAction.getTagName(), tagWebAction.getTagUri(),
						attributes);
				c.execute();
				IDOMElement command = c.getChildNode();
				// The new element starts with no attributes; the initializer found for it fills it
				// in, given both the command and its parent event.
				TagInitializerFactory.getTagInitializer(command).initialize(command,parent);
				// Expands the parent event so the new command is visible after the refresh.
				_eventsViewer.setExpandedState(parent, true);
			}
			_eventsViewer.refresh();
			updateListenerButtonStatus();
		}
	}

	/**
	 * Identifier under which the nested details page collects its tab contributions; this section
	 * passes itself as contributor when it builds that page.
	 */
	public String getContributorId() {
		return "org.zenlevik.core.ui.pagedesigner.pageeditor.events";
	}
	
	/**
	 * True only when the node is found among its parent's element children at a position above 0;
	 * a node whose parent is not an element (for example the document) cannot move.
	 */
	private boolean canMoveUp(IDOMElement node) {
		Node parentNode = node.getParentNode();
		if (parentNode instanceof IDOMElement) {
			//Get the parentNode children
			List<IDOMElement> children = DOMUtil.getElementChildren((IDOMElement) parentNode);
			int childCount = children.size();
			for (int i = 0; i < childCount; i++) {
				IDOMElement child = (IDOMElement) children.get(i);
				if (child.equals(node) && i > 0) {
					// Not the first child, so it can move up
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * True only when the node is found among its parent's element children and is not the last of
	 * them; the same non-element-parent rule applies as in canMoveUp.
	 */
	@SuppressWarnings("hiding")
	private boolean canMoveDown(IDOMElement node) {
		Node parentNode = node.getParentNode();
		if (parentNode instanceof IDOMElement) {
			//Get the parentNode children
			List<IDOMElement> children = DOMUtil.getElementChildren((IDOMElement) parentNode);
			int childCount = children.size();
			for (int i = 0; i < childCount; i++) {
				IDOMElement child = (IDOMElement) children.get(i);
				if (child.equals(node) && i < childCount - 1) {
					// Not the last child, so it can move down
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Returns the index of the node among all child nodes of its parent.
	 * 
	 * @param node
	 * @return int the index, or -1 if not found
	 */
	@SuppressWarnings("hiding")
	private int getNodeIndex(Node node) {
		EditValidateUtil.validNode(node);
		Node parent = node.getParentNode();
		int index = 0;
		for (Node child = parent.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			if (child == node) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Builds a position next to refNode inside container: forward=true gives refNode's own index
	 * (before it), and false gives the index one higher (after it).
	 */
	private IDOMPosition createDOMPosition(Node container, Node refNode,
			boolean forward) {
		// refNode must be a direct child of container; otherwise the assertion fails rather than
		// building a position in the wrong parent.
		Assert.isTrue(refNode.getParentNode() == container);
		int index = getNodeIndex(refNode);
		if (!forward) {
			index += 1;
		}
		return new DOMPosition(container, index);
	}
	
}
