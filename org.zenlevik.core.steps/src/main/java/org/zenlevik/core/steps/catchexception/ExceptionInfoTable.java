/*
 * Editable list of a catch-exception step's ExceptionInfo entries, bound through EMF databinding
 * to the step's exceptions feature. Each row shows its exception's display path, through a label
 * provider that observes the exception feature. Adding a row opens an exception selection dialog.
 * The chosen exception is wrapped in a new ExceptionInfo unless an entry with the same display
 * path already exists.
 */
package org.zenlevik.core.steps.catchexception;

import org.eclipse.emf.databinding.edit.EMFEditObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.Exception;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.dialogs.ZenlevikExceptionSelectionDialog;
import org.zenlevik.core.ui.dialogs.ZenlevikObjectSelectionDialog;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.ui.controls.EMFDataBoundListComposite;
import org.zenlevik.ui.databinding.NestedFeatureDescriptor;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.ObservableMapTableLabelProvider;

public class ExceptionInfoTable extends EMFDataBoundListComposite
{
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;
	
	public ExceptionInfoTable(Composite parent, int style)
	{
		super(parent, style, SWT.RIGHT);
	}
	
	protected boolean includeMoveUpDown()
	{
		return true;
	}
	
	protected EStructuralFeature getItemsContainerFeature()
	{
		// The rows are the step's exceptions list, looked up by feature name, so renaming that
		// feature in CatchExceptionStep breaks this table.
		return ((EClass) PACKAGE.getEClassifier(CatchExceptionStep.class)).getEStructuralFeature("exceptions");
	}
	
	protected NestedFeatureDescriptor[] getColumnLabelNestedFeatures()
	{
		// The path runs exception then name, so the column follows each entry's exception to that
		// exception's name.
		return new NestedFeatureDescriptor[] 
		{ 
			new NestedFeatureDescriptor(((EClass) PACKAGE.getEClassifier(ExceptionInfo.class)).getEStructuralFeature("exception"), 
					((EClass) PACKAGE.getEClassifier(Exception.class)).getEStructuralFeature("name"))
		};
	}
	
	@Override
	protected CompositeTableLabelProvider createLabelProvider()
	{
		// Observing the exception feature of each known element refreshes a row when its exception
		// is replaced; ExceptionLabelProvider then renders that value.
		return new ObservableMapTableLabelProvider(EMFEditObservables.observeMap(getEditingDomain(), getContentProvider().getKnownElements(),
				((EClass) PACKAGE.getEClassifier(ExceptionInfo.class)).getEStructuralFeature("exception")), new ExceptionLabelProvider());
	}
	
	private class ExceptionLabelProvider extends ZenlevikElementLabelProvider
	{
		@Override
		public String getText(Object element)
		{
			if (element instanceof Exception)
			{
				return ((Exception) element).getDisplayPath();
			}
			
			return super.getText(element);
		}
	}
	
	public Object createNewItem()
	{
		ZenlevikObjectSelectionDialog dialog = new ZenlevikExceptionSelectionDialog(getShell(), 
				ContextFactory.createModelAndJavaContext((IZenlevikElement) getModel(), CommonZenlevikTypes.EXCEPTION), true);

		ExceptionInfo exceptionInfo = null;

		Exception selection = null;
		
		if (dialog.open() == Window.OK)
		{
			selection = (Exception) dialog.getSelectedObject();
			
			// Entries are compared by display path, not by object identity, so a second pick with
			// the same path as an existing row adds nothing.
			if (!checkForDuplicate(selection))
			{
				exceptionInfo = PACKAGE.createDynamicEObjectProxy(ExceptionInfo.class);
				exceptionInfo.setException(selection);
			}
		}
		
		// exceptionInfo is still null here if the dialog was cancelled or the choice was a
		// duplicate.
		return EMFCommandUtils.convertProxyToDelegate(exceptionInfo);
	}
	
	private boolean checkForDuplicate(Exception exception)
	{
		CatchExceptionStep catchExceptionStep = (CatchExceptionStep) getModel();

		String newPath = exception.getDisplayPath();

		for (ExceptionInfo exceptionInfo : catchExceptionStep.getExceptions())
		{
			// Entries without an exception are skipped rather than compared.
			if (exceptionInfo.getException() != null && exceptionInfo.getException().getDisplayPath().equals(newPath))
			{
				return true;
			}
		}
		
		return false;
	}
}
