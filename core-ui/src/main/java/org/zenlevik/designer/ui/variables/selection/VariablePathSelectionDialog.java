/*
 * Shows a single-selection tree of a context's variable roots and the bean properties below them,
 * narrowed by the given viewer filters, and turns the selected tree path into a new VariablePath
 * when OK is pressed. The content provider takes its children from
 * VariableTreeViewerFilter.getProperties, so the tree and the filters agree on what lies below an
 * element. The OK button follows whether anything is selected, and a double-click presses OK only
 * while that button is enabled. Callers open the dialog and then read getSelectedVariablePath,
 * which stays null after cancel.
 */
package org.zenlevik.designer.ui.variables.selection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.VariableProvider;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.providers.ActionMappingScopeProvider;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * Lets the user pick a variable, or a property below it, from the variables of a context; the
 * choice becomes a variable path. The filters given must all select an element for it to show.
 */
public class VariablePathSelectionDialog extends Dialog
{
	private final IModelContext context;
	private final List<VariableTreeViewerFilter> filters;
	private final String title;
	private final ActionMappingScopeProvider actionMappingScopeProvider;
	private TreeViewer viewer;
	private VariablePath selectedVariablePath;

	public VariablePathSelectionDialog(Shell shell, IModelContext context)
	{
		this(shell, context, null);
	}

	public VariablePathSelectionDialog(Shell shell, IModelContext context, List<VariableTreeViewerFilter> filters)
	{
		this(shell, context, filters, null, null);
	}

	public VariablePathSelectionDialog(Shell shell, IModelContext context, List<VariableTreeViewerFilter> filters, String title,
			ActionMappingScopeProvider actionMappingScopeProvider)
	{
		super(shell);
		this.context = context;
		// A null list becomes empty so createDialogArea can always build the viewer's filter array
		// from it.
		this.filters = filters != null ? filters : new ArrayList<VariableTreeViewerFilter>();
		this.title = title;
		this.actionMappingScopeProvider = actionMappingScopeProvider;
		// Adds resizing to the default dialog style so the tree can be enlarged.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public ActionMappingScopeProvider getActionMappingScopeProvider()
	{
		return actionMappingScopeProvider;
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(title != null ? title : "Select Variable");
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		viewer = new TreeViewer(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 350;
		data.heightHint = 300;
		viewer.getControl().setLayoutData(data);
		viewer.setContentProvider(new VariableContentProvider());
		viewer.setLabelProvider(ZenlevikElementLabelProvider.DEFAULT_INSTANCE);
		// JFace shows an element only if every installed filter selects it, which gives the list
		// its all-must-match meaning.
		viewer.setFilters(filters.toArray(new ViewerFilter[filters.size()]));
		// A context that is an IModelContextProvider is replaced by the context it returns; any
		// other context is the input itself.
		viewer.setInput(context instanceof IModelContextProvider ? ((IModelContextProvider) context).getContext() : context);
		viewer.addSelectionChangedListener(event -> updateOkButton());
		viewer.addDoubleClickListener(event -> {
			// Reuses the OK button's state so a double-click with nothing selected does not reach
			// okPressed.
			if (getButton(IDialogConstants.OK_ID).isEnabled())
			{
				okPressed();
			}
		});
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// JFace builds the dialog area before the button bar, so the viewer exists here; this sets
		// the starting state, disabled until something is selected.
		updateOkButton();
	}

	private void updateOkButton()
	{
		// getButton returns null until the button bar exists, so a selection event before that is
		// ignored.
		if (getButton(IDialogConstants.OK_ID) != null)
		{
			getButton(IDialogConstants.OK_ID).setEnabled(!viewer.getSelection().isEmpty());
		}
	}

	@Override
	protected void okPressed()
	{
		// The path is built before super.okPressed closes the dialog and the viewer goes away.
		selectedVariablePath = createPath((TreeSelection) viewer.getSelection());
		super.okPressed();
	}

	/**
	 * The first segment of the tree path is the variable or path root (an iteration variable, a
	 * command object), or a path whose root and relationships lead the new path; the others are its
	 * properties in order.
	 */
	private static VariablePath createPath(TreeSelection selection)
	{
		if (selection.isEmpty())
		{
			return null;
		}
		// The viewer is SWT.SINGLE, so only the first path is read.
		TreePath treePath = selection.getPaths()[0];
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		// Every path made here gets a fresh UUID as its id.
		path.setId(EcoreUtil.generateUUID());
		Object first = treePath.getFirstSegment();
		// A plain VariablePath on top is copied by root and relationships so the new path extends
		// it; one that is also an IVariablePathRoot skips this and becomes the root itself.
		if (first instanceof VariablePath && !(first instanceof IVariablePathRoot))
		{
			path.setRoot(((VariablePath) first).getRoot());
			path.getOrderedRelationships().addAll(((VariablePath) first).getOrderedRelationships());
		}
		else
		{
			// The cast relies on the top segment being a path root; the IModelContext branch of
			// getElements yields only roots or paths.
			path.setRoot((IVariablePathRoot) first);
		}
		// Segments after the first are the properties below it in tree order; a root, then
		// property address, then its property city gives that root with relationships [address,
		// city].
		for (int i = 1; i < treePath.getSegmentCount(); i++)
		{
			path.getOrderedRelationships().add((Property) treePath.getSegment(i));
		}
		return path;
	}

	public VariablePath getSelectedVariablePath()
	{
		return selectedVariablePath;
	}

	/**
	 * Variables of the context at the top, a web controller's variables and the properties of bean
	 * types below them.
	 */
	private static class VariableContentProvider implements ITreeContentProvider
	{
		public Object[] getElements(Object input)
		{
			if (input instanceof VariableProvider)
			{
				// A VariableProvider input supplies its variables as the top level directly,
				// without the root check below.
				return ((VariableProvider) input).getVariables().toArray();
			}
			if (input instanceof IModelContext)
			{
				List<Object> roots = new ArrayList<Object>();
				// Only path roots and paths among the context's elements become top-level nodes.
				for (Object element : ((IModelContext) input).getElements())
				{
					if (element instanceof IVariablePathRoot || element instanceof VariablePath)
					{
						roots.add(element);
					}
				}
				return roots.toArray();
			}
			return new Object[0];
		}

		public Object[] getChildren(Object parentElement)
		{
			return VariableTreeViewerFilter.getProperties(parentElement).toArray();
		}

		public Object getParent(Object element)
		{
			// Parents are not tracked; the selection is read as tree paths, which carry their own
			// ancestors.
			return null;
		}

		public boolean hasChildren(Object element)
		{
			// Uses the same lookup as getChildren, so an expand arrow shows exactly when there are
			// children.
			return !VariableTreeViewerFilter.getProperties(element).isEmpty();
		}
	}
}
