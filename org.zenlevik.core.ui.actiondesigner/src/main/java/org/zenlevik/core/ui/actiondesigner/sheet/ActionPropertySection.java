/*
 * Serves as the base for action property sections. Selected diagram parts are mapped to model
 * elements before binding, and the bound object is exposed as the Action. The first section on a
 * tab builds a tagged container and a shared step description label. Later sections on the same
 * tab find both by their data tags and reuse them. It also takes the editing domain from a core
 * editor contributor and remembers the last diagram editor given as input.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.ui.forms.ICoreEditor;
import org.zenlevik.core.ui.propertysections.EMFDataBindingPropertySection;

/**
 * 
 * Base class for Action property sections
 *
 */
public abstract class ActionPropertySection extends EMFDataBindingPropertySection implements IZenlevikElementProvider {

	/**
	 * Set only when this section built the tab's container.
	 */
	private boolean isFirstSection = false;
	private Label stepDescriptionControl;
	/**
	 * Set whenever the input part is a DiagramEditor and kept through inputs from other parts
	 * until dispose clears it.
	 */
	private DiagramEditor diagramEditor;
	
	/**
	 * Setup input for this PropertySection
	 * @param action
	 */
	public void setInput(Action action) {
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Must run before the children are inspected, because createSectionContainer builds its
		// composites with this widget factory.
		super.createDataBindingWidgetFactory(parent, tabbedPropertySheetPage);

		final Control[] children = parent.getChildren();
		// An empty parent means this is the first section on the tab. The reuse branch below
		// depends on the "SectionContainerControl" tag that createSectionContainer sets.
		if (children.length == 0) {
			parent = createSectionContainer(parent);
			isFirstSection = true;		
		} else if (children.length == 1 && children[0] instanceof Composite && children[0].getData() != null && children[0].getData() instanceof String && ((String)children[0].getData()).equals("SectionContainerControl")) {
			// Reuse the section container created by the first section on this tab
			parent = (Composite)children[0];
			// A kept container always has the label as its first child, because
			// createSectionContainer disposes the container when no label is made.
			final Control[] labelChildren = parent.getChildren();
			// The label is recognized by the "StepDescriptionControl" tag, so every section on the
			// tab shares one description label.
			if (labelChildren[0] instanceof Label && labelChildren[0].getData() != null && labelChildren[0].getData() instanceof String && ((String)labelChildren[0].getData()).equals("StepDescriptionControl")) {
				setStepDescriptionControl((Label)labelChildren[0]);
			}
		}
		
		// The superclass gets one of three parents: the body composite for the first section, the
		// shared container for later sections (their controls go below the first section's body),
		// or the original parent when no container was kept.
		super.createControls(parent, tabbedPropertySheetPage);
	}

	
	/**
	 * Builds a container with the label first and a body composite below it, and returns the body.
	 * If no label is made, it returns the original parent.
	 */
	private Composite createSectionContainer(Composite parent) {
		// The parent is made to fill both directions, so the body below can take all remaining
		// space.
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final Composite sectionContainer = getDataBindingWidgetFactory().createCompositeControl(parent);
		sectionContainer.setLayout(new GridLayout(1, true));
		sectionContainer.setData("SectionContainerControl");

		// Can only support 1 step description control per-tab
		stepDescriptionControl = (Label)createStepDescriptionControl(sectionContainer);
		// A subclass returning null gets no container. The container is disposed and controls go
		// straight into the original parent.
		if (stepDescriptionControl != null) {
			final Control stepDescriptionControl = this.stepDescriptionControl;
			stepDescriptionControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			stepDescriptionControl.setData("StepDescriptionControl");
			// Hide Label until we know we want to show it
			setVisible(stepDescriptionControl, false);
	
			// This body gets the remaining space and becomes the parent for the first section's
			// controls.
			final Composite sectionBody = getDataBindingWidgetFactory().createCompositeControl(sectionContainer);
			sectionBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			parent = sectionBody;
		} else {
			// Don't need container unless StepDescriptionControl exists
			sectionContainer.dispose();
		}
		// Returns either the new body or, when the container was disposed, the original parent.
		return parent;
	}
	
	/**
	 * Hiding also sets GridData.exclude, so a hidden label takes no space. The parent is then laid
	 * out again. Without GridData, only visibility changes.
	 */
	private void setVisible(Control control, boolean state) {
		control.setVisible(state);
		if (control.getLayoutData() != null && control.getLayoutData() instanceof GridData) {
			((GridData)control.getLayoutData()).exclude = !state;
			control.getParent().layout();
		}
	}
	
	@Override
	protected EditingDomain getEditingDomain(TabbedPropertySheetPage page) {
		// Only when the page is a PropertiesBrowserPage whose contributor is an ICoreEditor does
		// that editor supply the domain. Every other case uses the superclass.
		if (page instanceof PropertiesBrowserPage) {
			final ITabbedPropertySheetPageContributor contributor = ((PropertiesBrowserPage)getPropertySheetPage()).getContributor();
			if (contributor instanceof ICoreEditor) {
				return ((ICoreEditor)contributor).getEditingDomain();
			}
		}
		return super.getEditingDomain(page);
	}
	
	public Action getAction() {
		// Returns null when the bound object is not an Action.
		final EObject eobject = getEObject();
		return (eobject instanceof Action) ? (Action)eobject : null;
	}

	@Override
	public DesignContext getDesignContext() {
		// A new context wrapping this section is built on every call.
		return new DesignContext(this);
	}

	public IZenlevikElement getElement() {
		return getAction();
	}
	
	/**
	 * Create Label used to hold StepDescription
	 */
	protected Control createStepDescriptionControl(Composite parent) {
		// Gives an empty tab description. An override that returns null makes
		// createSectionContainer drop the container.
		return super.createTabDescription(parent, ""); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Remember the current DiagramEditor
		if (part instanceof DiagramEditor) {
			// A part that is not a DiagramEditor leaves the earlier editor in place.
			diagramEditor = (DiagramEditor)part;
		}

		if (selection instanceof StructuredSelection) {
			final StructuredSelection structuredSelection = (StructuredSelection)selection;
			// Each item is mapped through transformSelection, and null results are dropped. For
			// example, an edit part with a view model and an edit part with another model give a
			// one-element selection.
			final ArrayList<Object> transformedSelection = new ArrayList<>(structuredSelection.size());

			final Iterator<Object> iter = structuredSelection.iterator();
			while (iter.hasNext()) {
				final Object modelObject = transformSelection(iter.next());
				if (modelObject != null) {
					transformedSelection.add(modelObject);
				}
			}
			selection = new StructuredSelection(transformedSelection);
		}
		
		// Captured before the superclass rebinds, so the Action hook runs only when the bound
		// object changes identity. Reselecting the same object returns early. The hook may receive
		// null when the new object is not an Action.
		final EObject previousEObj = getEObject();
		
		super.setInput(part, selection);

		if (previousEObj == getEObject()) {
			return;
		}
		
		setInput(getAction());
	}
	
	public void aboutToBeShown() {
		// When isSelected() reports true, the superclass step is skipped.
		if (isSelected()) { return; }
		super.aboutToBeShown();
	}

	/**
	 * Called when associated Tab is shown
	 */
	public void tabSelected() {
	}
	
	/**
	 * Called when associated Tab is hidden
	 */
	public void tabDeselected() {
	}

	/**
	 * Unlike AbstractFilter, the branches are exclusive. An edit part whose model is not a View
	 * gives null, which setInput drops. Other objects are returned as they are, and no proxy swap
	 * happens.
	 */
	protected Object transformSelection(Object selected) {
		Object transformedSelection = selected;
		
		if (selected instanceof EditPart) {
			final Object modelObject = ((EditPart)selected).getModel();
			transformedSelection = (modelObject instanceof View) ? ((View)modelObject).getElement() : null;
		} else if (selected instanceof View) {
			transformedSelection = ((View) selected).getElement();
		} else if (selected instanceof IAdaptable) {
			View view = (View)((IAdaptable) selected).getAdapter(View.class);
			if (view != null) {
				transformedSelection = view.getElement();
			}
		}
		
		return transformedSelection;
	}
	
	public String getStepDescription() {
		// Returns null when no label exists, for example when the container was disposed.
		return(stepDescriptionControl != null) ? stepDescriptionControl.getText() : null;
	}
	
	public void setStepDescription(String description) {
		// Null or whitespace-only text hides the label and keeps its old text. For example, "  "
		// trims to length 0, so the label is hidden.
		boolean showing = (description != null && description.trim().length() > 0);
		if (stepDescriptionControl != null) {
			setVisible(stepDescriptionControl, showing);
			if (showing) {
				stepDescriptionControl.setText(description);
			}
		}
	}

	public Label getStepDescriptionControl() {
		return stepDescriptionControl;
	}

	public void setStepDescriptionControl(Label stepDescriptionControl) {
		// Lets a later section adopt the label that the first section created on the tab.
		this.stepDescriptionControl = stepDescriptionControl;
	}
	
	public void dispose() {
		// The editor reference is dropped before the superclass disposes.
		diagramEditor = null;
		super.dispose();
	}

	/**
	 * @return the diagramEditor
	 */
	public DiagramEditor getDiagramEditor() {
		// Null before any DiagramEditor input and after dispose.
		return diagramEditor;
	}
	
}
