/*
 * A name-filtered list dialog over model elements, labelled by the default element label provider.
 * Its elements are rebuilt on each open from getElements, which subclasses extend. A null type
 * admits all of the context's elements. A type limits the list to that type and, for a design
 * context with an element, adds the project's cores of that type not already listed.
 */
package org.zenlevik.core.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * Lets the user pick model objects of a context, filtered by name.
 */
public class ZenlevikObjectSelectionDialog extends ElementListSelectionDialog
{
	private final IModelContext context;
	/**
	 * Null admits every context element and skips the project lookup.
	 */
	private final ZenlevikType type;

	public ZenlevikObjectSelectionDialog(Shell shell, IModelContext context, boolean multipleSelection)
	{
		this(shell, context, null, multipleSelection);
	}

	protected ZenlevikObjectSelectionDialog(Shell shell, IModelContext context, ZenlevikType type, boolean multipleSelection)
	{
		super(shell, ZenlevikElementLabelProvider.DEFAULT_INSTANCE);
		this.context = context;
		this.type = type;
		setMultipleSelection(multipleSelection);
		setTitle("Select");
		setMessage("Type a name or pattern (* = any string, ? = any character):");
	}

	public IModelContext getContext()
	{
		return context;
	}

	@Override
	public int open()
	{
		// Gathered at open time, so the list matches the model when shown and subclass overrides
		// of getElements take part.
		setElements(getElements().toArray());
		return super.open();
	}

	/**
	 * The elements of the context of the dialog's type and, for a design context, the project's
	 * objects of that type.
	 */
	protected List<IZenlevikElement> getElements()
	{
		List<IZenlevikElement> elements = new ArrayList<IZenlevikElement>();
		// A null context gives an empty list.
		if (context != null)
		{
			for (IZenlevikElement element : context.getElements())
			{
				if (type == null || type.equals(element.getZenlevikType()))
				{
					elements.add(element);
				}
			}
			// The project scan runs only with a type, and only for a design context that has an
			// element to find the project from.
			if (type != null && context instanceof DesignContext && ((DesignContext) context).getElement() != null)
			{
				Project project = ModelUtils.getProject((EObject) ((DesignContext) context).getElement());
				if (project != null)
				{
					for (Core core : ModelUtils.<Core> getAllCores(project, new ZenlevikType[] { type }))
					{
						// contains uses equals, so an object found both in the context and in the
						// project is listed once.
						if (!elements.contains(core))
						{
							elements.add(core);
						}
					}
				}
			}
		}
		return elements;
	}

	public Object getSelectedObject()
	{
		// Only the first result; with multiple selection the others are read through getResult.
		return getFirstResult();
	}
}
