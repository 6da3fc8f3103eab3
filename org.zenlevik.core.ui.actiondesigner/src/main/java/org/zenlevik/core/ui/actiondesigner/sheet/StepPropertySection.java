/*
 * Provides the base property section for steps in the tabbed property sheet: it resolves the
 * selected diagram element to a Step, shows a per-tab description label, binds widget enablement
 * to the step's language and installs content assist on registered text controls. The first
 * section created on a tab builds a tagged container holding the description label, and later
 * sections on that tab find and reuse the container. setInput(part, selection) maps each selected
 * element to its model object and records the StepDescriptor from a StepEditPart. It then lets the
 * superclass set the EObject and, when that object changed, re-installs content assist.
 * aboutToBeShown then fills the description from the descriptor tab that lists this class.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.databinding.edit.EMFEditObservables;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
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
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.step.descriptor.PropertiesSectionDescriptor;
import org.zenlevik.core.step.descriptor.PropertiesTabDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.descriptor.StepImageDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.forms.ICoreEditor;
import org.zenlevik.core.ui.propertysections.EMFDataBindingPropertySection;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.ui.databinding.AggregateBooelanObservableValue;

public abstract class StepPropertySection extends EMFDataBindingPropertySection implements IZenlevikElementProvider, StepConstants {

	/**
	 * Feature observed by bindEnablementToLanguage to follow the step's language value.
	 */
	private static final EStructuralFeature STEP_LANGUAGE_FEATURE = StepPackage.eINSTANCE.getStep_Language();

	/**
	 * Taken from the last StepEditPart passed to transformSelection and read by
	 * updateStepDescription.
	 */
	private StepDescriptor stepDescriptor;
	/**
	 * True only for the section that found an empty parent and built the container, so only that
	 * section updates the description.
	 */
	private boolean isFirstSection = false;
	private Label stepDescriptionControl;
	private DiagramEditor diagramEditor;
	/**
	 * Each registered control gets content assist installed again whenever the input EObject
	 * changes.
	 */
	private ArrayList<ZenlevikElementTextControl> contentAssistControls = new ArrayList<ZenlevikElementTextControl>();

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createDataBindingWidgetFactory(parent, tabbedPropertySheetPage);

		Control [] children = parent.getChildren();
		// An empty parent means no other section has built anything on this tab yet.
		if (children.length == 0) {
			parent = createSectionContainer(parent);
			isFirstSection = true;
		} else if (children.length == 1 && children[0] instanceof Composite
				&& children[0].getData() != null
				&& children[0].getData() instanceof String
				&& ((String) children[0].getData()).equals("SectionContainerControl")) {

			// Another section already built the tagged container, so this section adds its
			// controls to it and adopts the description label, which createSectionContainer added
			// as the container's first child.
			parent = (Composite)children[0];
			children = parent.getChildren();

			if (children[0] instanceof Label
					&& children[0].getData() != null
					&& children[0].getData() instanceof String
					&& ((String) children[0].getData()).equals("StepDescriptionControl")) {
				setStepDescriptionControl((Label)children[0]);
			}
		}

		super.createControls(parent, tabbedPropertySheetPage);
	}
	
	/**
	 * Returns the composite the section body goes into: a new body composite below the description
	 * when a description control exists, otherwise the original parent, with the unused container
	 * disposed.
	 */
	private Composite createSectionContainer(Composite parent) {

		//The parent layout data should be initialized to expand and fill the space
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		final Composite sectionContainer = getDataBindingWidgetFactory().createCompositeControl(parent);
		sectionContainer.setLayout(new GridLayout(1, true));
		// The tag lets later sections recognise this container through getData in createControls.
		sectionContainer.setData("SectionContainerControl");

		Control descriptionControl = createStepDescriptionControl(sectionContainer);
		// Only a Label is kept as the description control; a custom control of another type is
		// laid out but never receives text from setStepDescription.
		stepDescriptionControl = descriptionControl instanceof Label ? (Label)descriptionControl : null;

		if (descriptionControl != null) {

			//Let's add the step description area which takes only the space it needs
			descriptionControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			// The tag lets later sections find this label as the container's first child.
			descriptionControl.setData("StepDescriptionControl");
			// The description label stays hidden until a non-blank description is set.
			if (stepDescriptionControl != null) {
				setVisible(stepDescriptionControl, false);
			}

			//The remaining part of the section container is dedicated to the property section body
			Composite sectionBody = getDataBindingWidgetFactory().createCompositeControl(sectionContainer);
			sectionBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			parent = sectionBody;
		} else {
			//We no longer need the section container
			sectionContainer.dispose();
		}

		return parent;
	}

	/**
	 * Excluding the control from its GridData and re-laying out the parent collapses the space a
	 * hidden control would leave; a control without GridData only has its visibility toggled.
	 */
	private void setVisible(Control control, boolean visible) {
		control.setVisible(visible);

		if (control.getLayoutData() != null && control.getLayoutData() instanceof GridData) {
			((GridData)control.getLayoutData()).exclude = !visible;
			control.getParent().layout();
		}
	}

	@Override
	protected EditingDomain getEditingDomain(TabbedPropertySheetPage tabbedPropertySheetPage) {
		// When the page belongs to an ICoreEditor, that editor's editing domain is used; in every
		// other case the superclass decides.
		if (tabbedPropertySheetPage instanceof PropertiesBrowserPage) {
			ITabbedPropertySheetPageContributor contributor = ((PropertiesBrowserPage)getPropertySheetPage()).getContributor();
			if (contributor instanceof ICoreEditor) {
				return ((ICoreEditor) contributor).getEditingDomain();
			}
		}

		return super.getEditingDomain(tabbedPropertySheetPage);
	}

	/**
	 * This method returns the step represented by this property section
	 * @return The step, or <code>null</code> if the input is not a step
	 */
	public Step getStep() {

		EObject eObject = getEObject();

		Step step = null;

		// A dynamic object wraps the step, so its proxy is cast to Step; a plain EObject is used
		// only if it is itself a Step.
		if (eObject instanceof IDynamicEObject) {
			step = (Step)((IDynamicEObject)eObject).getProxy();
		} else {
			if (eObject instanceof Step) {
				step = (Step)eObject;
			}
		}

		return step;
	}

	@Override
	public DesignContext getDesignContext() {

		// A new DesignContext wrapping this section is made on each call.
		final DesignContext designContext = new DesignContext(this);

		return designContext;
	}

	@Override
	public IZenlevikElement getElement() {
		return getStep();
	}

	/**
	 * Gives sub-classes the opportunity to create a custom step description control, otherwise a default one is created.
	 * The step description is ignored of this text control is <code>null</code>
	 * @param parent is the parent composite which shall contain the created control
	 * @return The step description control
	 */
	protected Control createStepDescriptionControl(Composite parent) {
		// Starts with empty text; createSectionContainer hides the label until setStepDescription
		// gets a non-blank value.
		return super.createTabDescription(parent, "");
	}

	protected ComboViewer createExpressionLanguageControl(Composite parent) {

		ComboViewer combo = getDataBindingWidgetFactory().createComboViewer(parent, "language");

		// Sized to show every language at once, without scrolling.
		combo.getCombo().setVisibleItemCount(Language.VALUES.size());


		combo.setSorter(new ViewerSorter() {
			public void sort(Viewer viewer, Object[] elements) {
				// JAVA compares before any other value, and all other pairs compare equal; since
				// Arrays.sort on objects is stable, [X, JAVA, Y] becomes [JAVA, X, Y].
				Arrays.sort(elements, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((Language)o1) == Language.JAVA) {
							return -1;
						} else if (((Language)o2) == Language.JAVA) {
							return 1;
						} else {
							return 0;
						}
					};
				});
			}
		});

		combo.setLabelProvider(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE);
		combo.setContentProvider(new ArrayContentProvider());
		combo.setInput(Language.values());

		return combo;
	}

	protected void createExpressionLanguageControls(Composite parent, int gridColumns) {
		// Uses the localized default label text.
		createExpressionLanguageControls(parent, Messages.getString("StepPropertySection.languageLabel"), gridColumns);
	}

	protected ComboViewer createExpressionLanguageControls(Composite parent, String label, int gridColumns) {

		Label languageLabel = createLabelControl(parent, label);
		GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).applyTo(languageLabel);

		ComboViewer languageCombo = createExpressionLanguageControl(parent);
		// The label takes one grid cell and the combo spans the rest, so with gridColumns 3 the
		// combo spans 2 columns.
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).span(gridColumns - 1, 1).applyTo(languageCombo.getControl());

		return languageCombo;
	}

	protected Binding bindEnablementToLanguage(Control widget, Language...disabledLanguages) {
		return bindEnablementToLanguage(widget, null, disabledLanguages);
	}

	/**
	 * getStep() is read once here, so the binding follows the step that is the input at call time,
	 * not later inputs. The optional list selection is added as a second observable to the same
	 * aggregate.
	 */
	protected Binding bindEnablementToLanguage(Control widget, IObservableValue listSelection, Language...disabledLanguages) {

		final IObservableValue widgetEnabledState = WidgetProperties.enabled().observe(widget);
		final IObservableValue languageObservable = EMFEditObservables.observeValue(getEditingDomain(), getStep(), STEP_LANGUAGE_FEATURE);

		AggregateBooelanObservableValue combinedObservable = new AggregateBooelanObservableValue();
		combinedObservable.addObservable(languageObservable, disabledLanguages);
		if (listSelection != null) {
			combinedObservable.addObservable(listSelection);
		}
		return getDataBindingProvider().getDataBindingContext().bindValue(widgetEnabledState, combinedObservable, null, null);
	}

	public void registerContentAssistControl(ZenlevikElementTextControl contentAssistControl) {
		// No duplicate check: a control added twice gets content assist installed twice.
		contentAssistControls.add(contentAssistControl);
	}

	/**
	 * Each registered control is rebound to getStep(), the section's current input.
	 */
	public void setInput(Step inputStep) {

		for (ZenlevikElementTextControl control : contentAssistControls) {
			bindZenlevikElementTextControlToLanguage(control);
		}
	}

	public void bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl contentAssistControl) {
		// The manager's constructor does the work; this method keeps no reference to the instance.
		new ContentAssistInstallManager(getStep(), contentAssistControl);
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Other kinds of part leave the previously stored editor in place.
		if(part instanceof DiagramEditor){
			diagramEditor = (DiagramEditor) part;
		}
		
		if (selection instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection)selection;
			ArrayList<Object> elements = new ArrayList<Object>(ss.size());
			for(Iterator<Object> it = ss.iterator(); it.hasNext();){
				// Elements that map to null are dropped, so a selection of edit parts without View
				// models becomes an empty selection.
				Object next = transformSelection(it.next());
				if(next != null)
					elements.add(next);
			}
			selection = new StructuredSelection(elements);
		}

		// Identity comparison: selecting the same EObject again does not reinstall content assist.
		EObject previousEObj = getEObject();
		super.setInput(part, selection);
		if (previousEObj != getEObject()) {
			//This method is not called automatically by super.setInput(), so we have to invoke it
			setInput(getStep());
		}
	}

	public void aboutToBeShown() {

		// Once the section is selected, both the description update and the superclass call are
		// skipped.
		if(isSelected())
			return;
		updateStepDescription();

		super.aboutToBeShown();
	}

	/**
	 * Intentionally empty hook.
	 */
	public void tabSelected() {

	}

	public void tabDeselected() {
		
	}

	/**
	 * Only the first section acts. It finds the first tab in the step descriptor's properties
	 * sheet that lists a section whose class name equals this object's runtime class, and shows
	 * that tab's description. If no tab matches, the current description stays.
	 */
	public void updateStepDescription() {

		PropertiesTabDescriptor propertiesTabDescriptor = null;

		if (!isFirstSection) {
			return;
		}

		if (stepDescriptor != null) {
			if(getEObject() instanceof Step) {
				if (stepDescriptor.getDiagramDescriptor().getPropertiesSheetDescriptor().getPropertiesTabDescriptors().size() > 0) {
					for (PropertiesTabDescriptor current : stepDescriptor.getDiagramDescriptor().getPropertiesSheetDescriptor().getPropertiesTabDescriptors()) {
						for (PropertiesSectionDescriptor s_current : current.getPropertiesSectionDescriptors()) {

							if (s_current.getSectionClassName() != null) {
								if (s_current.getSectionClassName().equals(getClass().getName())) {
									propertiesTabDescriptor = current;
									// This break leaves only the section loop; the check below
									// stops the tab loop.
									break;
								}
							}
						}
						if (propertiesTabDescriptor != null) {
							break;
						}
					}
				}
				if (propertiesTabDescriptor != null) {
					setStepDescription(propertiesTabDescriptor.getDescription());
				}
			}
		}
	}

	/**
	 * Transforms the selection
	 * The step may overrides this method to provide customed selection transformation
	 * @param selection The original selection
	 * @return The transformed selection
	 */
	protected Object transformSelection(Object selection) {

		// Edit parts map to the semantic element of their View model, or to null when the model is
		// not a View. Bare Views and adaptables that yield a View map to its element, and anything
		// else passes through unchanged.
		Object transformedSelection = selection;

		if (selection instanceof StepEditPart) {
			// Side effect used later by updateStepDescription.
			stepDescriptor = ((StepEditPart) selection).getStepDescriptor();
		}

		if(selection instanceof EditPart){
			Object model = ((EditPart)selection).getModel();
			if(model instanceof View){
				transformedSelection = ((View)model).getElement();
			}else{
				transformedSelection = null;
			}
		}else if (selection instanceof View) {
			transformedSelection = ((View)selection).getElement();
		} else {
			if (selection instanceof IAdaptable) {
				View view = (View)((IAdaptable)selection).getAdapter(View.class);
				if (view != null) {
					transformedSelection = view.getElement();
				}
			}
		}
		return transformedSelection;
	}

	/**
	 * Gets the step description
	 * @return The step description as string or <code>null</code> if it doesn't apply
	 */
	public String getStepDescription() {

		// Returns the label text even while the label is hidden, because a blank description hides
		// it without clearing earlier text.
		if (stepDescriptionControl != null) {
			return stepDescriptionControl.getText();
		}
		return null;
	}

	/**
	 * Gets the step image
	 * @return The step image as <code>Image</code> or <code>null</code> if it doesn't apply
	 */
	public org.eclipse.swt.graphics.Image getLargeStepImage() {

		// Looks the descriptor up in the system registry for the current step rather than using
		// the one captured from the selection.
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(getStep());
		StepImageDescriptor imageDescriptor = stepDescriptor.getDiagramDescriptor().getLargeImage();
		org.eclipse.swt.graphics.Image image = ActionImageProvider.getImage(imageDescriptor, 2);

		return image;
	}

	/**
	 * Sets the step description
	 * @param description is the step description to be set to <code>stepDescriptionControl</code>
	 */
	public void setStepDescription(String description) {
		// Null, empty and whitespace-only text all hide the label; for example "  " trims to
		// length 0.
		boolean visible = description != null && description.trim().length() > 0;

		if (stepDescriptionControl != null) {
			setVisible(stepDescriptionControl, visible);
			if (visible) {
				stepDescriptionControl.setText(description);
			}
		}
	}

	/**
	 * Gets the stepDescriptionControl.
	 * @return Returns the stepDescriptionControl.
	 */
	public Label getStepDescriptionControl() {
		return stepDescriptionControl;
	}

	/**
	 * Sets the stepDescriptionControl.
	 * @param stepDescriptionControl The stepDescriptionControl to set.
	 */
	public void setStepDescriptionControl(Label stepDescriptionControl) {
		// Replacing the label does not change its visibility or layout.
		this.stepDescriptionControl = stepDescriptionControl;
	}

	@Override
	public void dispose() {
		// Drops the references to the descriptor and editor before the superclass disposes the
		// section.
		stepDescriptor = null;
		diagramEditor = null;
		super.dispose();
	}

	/**
	 * Last DiagramEditor passed to setInput; null before the first such call and after dispose.
	 */
	public DiagramEditor getDiagramEditor(){
		return diagramEditor;
	}
}
