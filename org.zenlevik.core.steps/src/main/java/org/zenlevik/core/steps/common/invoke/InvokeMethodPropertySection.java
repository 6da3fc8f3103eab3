package org.zenlevik.core.steps.common.invoke;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.dialogs.MethodSelectionDialog;
import org.zenlevik.designer.ui.controls.JavaTypeLink;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * Abstract tabbed property section that provides base support for invoking a method; always supports binding a static method.
 */
public abstract class InvokeMethodPropertySection extends StepPropertySection {
	
	private Text classNameControl;
	private Button classNameButton;
	private VariablePathControl returnVariableControl;
	
	private MethodSynchronizer synchronizer;
	private JavaTypeLink classLink;
	private Hyperlink methodLink;
	
	private StackLayout stackLayout;
	private Composite stackRegion;

	/**
	 * Creates the invocation selection controls, which is a composite at the top of the property section that contains such controls as
	 * the bean selection combo for Web Services invocation.
	 * 
	 * @param parent Parent composite.
	 * 
	 * @return Composite that is the top level container for the controls, or null if nothing was created.
	 */
	protected abstract Composite createInvocationSelectionControls(Composite parent);
	
	/**
	 * Creates the controls for the class name replacement controls (e.g. for Web Services, this will create the "bean type" and "bean name"
	 * controls).
	 * 
	 * @param parent Parent composite.
	 */
	protected abstract void createClassNameReplacementControls(Composite parent);
	
	/**
	 * Creates the JavaTypeLink control that will be used for the selected Java type name.
	 */
	protected abstract JavaTypeLink createJavaTypeLink(Composite parent);
	
	/**
	 * Called prior to showing the method selection dialog.
	 * 
	 * @param step The step to potentially show the dialog. 
	 * 
	 * @return True to show the dialog; false if not.
	 */ 
	protected abstract boolean canShowSelectMessageDialog(InvokeMethodStep step);

	/* (non-Javadoc)
	 * @see org.zenlevik.ui.properties.AbstractPropertySection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The layout has one column, so the optional invocation controls sit above the stack
		// region.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);
		
		Composite invocationComposite = createInvocationSelectionControls(parent);
		// A subclass may return null here. In that case only the stack region is placed in the
		// grid.
		if (invocationComposite != null){
			invocationComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		
		stackRegion = getWidgetFactory().createPlainComposite(parent,SWT.NONE);
		stackLayout = new StackLayout();
		stackRegion.setLayout(stackLayout);
		stackRegion.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.FILL_BOTH));
		
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_FILL|GridData.FILL_BOTH);
		stackRegion.setLayoutData(gridData);
		
		// The static-binding composite and any custom contribution are both children of the stack
		// region. Only the one passed to setStackComposite is visible, and here that is the
		// static-binding composite.
		Composite comp = createInvocationComposite(stackRegion);
		createCustomStackContribution(stackRegion);
		setStackComposite(comp);
	}
	
	/**
	 * The default adds nothing, and create ignores the return value. Subclasses switch pages
	 * through getStackRegion and setStackComposite.
	 */
	public Composite createCustomStackContribution(Composite stackParent){
		return null;
	}

	/**
	 * Default implementation for creating the invocation composite, which has the class name and method name controls for static binding.
	 */
	protected Composite createInvocationComposite(Composite parent) {
		Composite invocationComposite = getWidgetFactory().createPlainComposite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Each row uses three cells: link or label, field, button. Controls added by
		// createClassNameReplacementControls take cells ahead of the class row, so they should
		// fill whole rows of three or every later row shifts.
		gridLayout.numColumns = 3;
		invocationComposite.setLayout(gridLayout);
		
		createClassNameReplacementControls(invocationComposite);
		
		this.classLink = createJavaTypeLink(invocationComposite);
		classLink.setText("Class Name:"); //$NON-NLS-1$
		classLink.setToolTipText("Click to open or create the class to invoke"); //$NON-NLS-1$
		classLink.setUnderlined(true);
		classLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		classLink.adaptWith(getWidgetFactory());

		classNameControl = createTextControl(invocationComposite, "className"); //$NON-NLS-1$
		classNameControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		classNameButton = createButtonControl(invocationComposite, "Select..."); //$NON-NLS-1$
		classNameButton.addSelectionListener(new SelectClassListener());
		
		Button selectMethodButton;
		this.methodLink = createHyperlinkControl(invocationComposite, "Method Name:"); //$NON-NLS-1$
		methodLink.setToolTipText("Click to open the method to invoke"); //$NON-NLS-1$
		methodLink.setUnderlined(true);
		methodLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				openMethod();
			}
		});
		methodLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		// getLinkColor reads methodLink, so this line must stay after methodLink is created.
		classLink.setForeground(getLinkColor());
		
		Control control = createTextControl(invocationComposite, "methodName"); //$NON-NLS-1$
		control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		selectMethodButton = createButtonControl(invocationComposite, "Select..."); //$NON-NLS-1$
		selectMethodButton.setToolTipText(""); //$NON-NLS-1$
		selectMethodButton.addSelectionListener(new SelectMethodListener());

		control = createLabelControl(invocationComposite, "Return Variable:"); //$NON-NLS-1$
		control.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
		control.setToolTipText(""); //$NON-NLS-1$

		returnVariableControl = createVariablePathControl(invocationComposite,"returnVariable"); //$NON-NLS-1$
		returnVariableControl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		control = createVariableChooserButton(invocationComposite, returnVariableControl);
		
		return invocationComposite;
	}
	
	protected Composite getStackRegion() {
		return stackRegion;
	}

	protected void setStackComposite(Composite c){
		// This requires create to have run first, because stackLayout and stackRegion are null
		// until then.
		this.stackLayout.topControl = c;
		stackRegion.layout();
	}

	protected Color getLinkColor() {
		return methodLink.getForeground();
	}

	/**
	 * Opens the Java editor for the selected method, if possible, or simply opens the Java editor for the type if the method has not been
	 * set yet.
	 */
	protected void openMethod() {
		// A null or empty method name opens the type itself. Otherwise the first method with a
		// matching name is opened, whatever its parameters. If no method matches, nothing opens
		// and no message is shown.
		String methodName = ((InvokeMethodStep)getStep()).getMethodName();
		IType type = StepJDTUtils.getType((InvokeMethodStep)getStep());
		
		try {
			if(type != null) {
				if(methodName != null && methodName.length() > 0) {
					for(IMethod method : type.getMethods()) {
						if(method.getElementName().equals(methodName)) {
							JavaUI.openInEditor(method);
							break;
						}
					}
				}
				else {
					JavaUI.openInEditor(type);
				}
			}
			else {
				showMessageDialog("No valid type selected."); //$NON-NLS-1$
			}
		}
		catch(CoreException x) {
			// CoreException can only arise inside the type != null branch, so type is non-null
			// here. The error is logged, not shown to the user.
			String message = NLS.bind("Could not open Java editor for method {0}.{1}", type.getElementName(), methodName); //$NON-NLS-1$
			ZenlevikCoreUIPlugin.getDefault().logError(message);
		}
	}
	
	protected boolean isWebAction(){
		try {
			// This is true only when the action's indexed parent is a Conversation. A
			// PersistenceException is rethrown unchecked.
			return (getStep().getParentAction().getIndexedParent() instanceof Conversation);
		} catch (PersistenceException x) {
			throw new RuntimeException("Unable to get parent of action.",x); //$NON-NLS-1$
		}
	}

	protected String getActionComponentId(){
		try {
			return GenerationSpecificationUtils.getComponentID(getStep().getParentAction().getIndexedParent());
		} catch (Exception x) {
			throw new RuntimeException("Unable to get parent of action.",x); //$NON-NLS-1$
		}
	}

	private class SelectClassListener extends SelectionAdapter {
		
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The dialog offers classes only and allows a single selection, so the first result is
			// the whole choice. Any failure, including one from the set commands, is rethrown
			// unchecked.
			try {
				// Create and show the JDT type dialog
				SelectionDialog selectionDialog = JavaUI.createTypeDialog(
					classNameButton.getShell(), 
					PlatformUI.getWorkbench().getProgressService(), 
					GenerationSpecificationUtils.getSearchScope(getStep()), IJavaElementSearchConstants.CONSIDER_CLASSES, false, "", null); //$NON-NLS-1$
				selectionDialog.setTitle("Class Selection"); //$NON-NLS-1$
				selectionDialog.setMessage("Choose a type:"); //$NON-NLS-1$

				// Set the output project name and the class name if a type was selected and OK was clicked in the dialog
				if(selectionDialog.open() == Dialog.OK) {
					IType selection = (IType)selectionDialog.getResult()[0];
					
					// Set the project and the class name
					getCommandUtils().set(getStep(), "projectName", selection.getJavaProject().getElementName()); //$NON-NLS-1$
					// The project name and the class name are set by two separate commands,
					// project name first.
					getCommandUtils().set(getStep(), "className", selection.getFullyQualifiedName()); //$NON-NLS-1$
				}			
			} catch (Exception x) {
				throw new RuntimeException("Unable to create type dialog.",x); //$NON-NLS-1$
			}			
		}
	}
	
	/**
	 * Method selection listener for the select button.
	 */
	private class SelectMethodListener extends SelectionAdapter {
		
		public void widgetSelected(SelectionEvent e) {
			
			InvokeMethodStep step = (InvokeMethodStep) getStep();
			// If the hook declines, the click does nothing. If the type cannot be resolved, the
			// click also does nothing, with no message.
			if(!canShowSelectMessageDialog((InvokeMethodStep) getStep())) return;
			

			IType type = StepJDTUtils.getType(step);
			if(type != null) {
				// Create the dialog to select the method
				MethodSelectionDialog methodDialog = new MethodSelectionDialog(((Control) e.widget).getShell(), type);
				// The default allows instance methods too. Subclasses override isShowStaticOnly to
				// restrict the list to static methods.
				methodDialog.setShowStaticOnly(isShowStaticOnly());

				if (methodDialog.open() == Dialog.OK) {
					IMethod method = (IMethod) methodDialog.getResult()[0];
					
					// Synchronize the step
					synchronize(step, method);
				}
			}
		}
	}
	
	protected boolean isShowStaticOnly() {
		return false;
	}
	
	protected boolean showMessageDialog(String message) {
		// This uses Display.getCurrent, so it must run on the UI thread. The method returns true
		// only when the box is closed with OK.
		MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK | SWT.ICON_INFORMATION);
		messageBox.setMessage(message);
		if (messageBox.open() == SWT.OK) {
			 return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Common method to synchronize the step and control.
	 * 
	 * @param invokeMethodStep
	 * @param method
	 */
	protected void synchronize(InvokeMethodStep invokeMethodStep, IMethod method) {
		// Synchronize
		getSynchronizer().synchronize(invokeMethodStep, method);

		// Set existing filters
		returnVariableControl.getFilters().clear();
		// This runs after the synchronizer, so the filters use the step's raw return type as it
		// stands after synchronizing. A null method leaves the return variable with no filters.
		if(method != null)
			returnVariableControl.getFilters().addAll(JDTFilterFactory.getFiltersForType(invokeMethodStep.getRawReturnType(), method));
	}

	protected MethodSynchronizer getSynchronizer() {
		// The synchronizer is created once, with this section's command utilities, and reused for
		// every later selection.
		if(synchronizer == null)
			synchronizer = new MethodSynchronizer(getCommandUtils());
		
		return synchronizer;
	}

	@Override
	public void setInput(Step step) {
		super.setInput(step);
		
		// classLink exists only after createInvocationComposite has run. Until then the link is
		// left unbound.
		if(classLink != null) {
			classLink.setClassNameFeature(step.eClass().getEStructuralFeature("className")); //$NON-NLS-1$
			classLink.setModel(step);
		}

	}

}
