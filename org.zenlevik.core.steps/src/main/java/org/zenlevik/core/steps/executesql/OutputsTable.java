/*
 * Shows a step's outputs list as an editable one-column table. Each row is a variable path
 * labelled with its name and type. New rows come from a variable path selection dialog that uses
 * the provider supplied by setVariableProvider. Existing cells are edited through a selection
 * column whose DesignContext is built on this table, so getElement supplies the step being edited.
 * The column must exist before initColumnEditors runs, since that method edits
 * outputVariableColumn.
 */
package org.zenlevik.core.steps.executesql;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.context.VariableProvider;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

public class OutputsTable extends EditableTable implements IZenlevikElementProvider
{
	protected static final StepPackage PACKAGE = StepPackage.eINSTANCE;
	
	/**
	 * Stays null until setVariableProvider is called, which OutputsPropertySection does right
	 * after init and before any row can be added.
	 */
	private VariableProvider variableProvider;
	
	private TableColumn outputVariableColumn;

	public OutputsTable(Composite parent, int style)
	{
		super(parent, style, 131072);
	}
	
	protected void setVariableProvider(VariableProvider vp)
	{
		variableProvider = vp;
	}

	protected void createColumns(Table table, TableColumnFactory columnFactory)
	{
		outputVariableColumn = columnFactory.createWeightedColumn("Output Variable", 1); //$NON-NLS-1$
	}

	/**
	 * Resolves the "outputs" feature of the ExecuteSqlStep class. The name must match the model
	 * feature, or this lookup finds nothing to hold the rows.
	 */
	protected EStructuralFeature getItemsContainerFeature()
	{
		return ((EClass)PACKAGE.getEClassifier(ExecuteSqlStep.class)).
			getEStructuralFeature("outputs"); //$NON-NLS-1$
	}

	protected EStructuralFeature[] getColumnLabelFeatures()
	{
		// No feature-based column text is produced; row text comes entirely from
		// VariableAndTypeLabelProvider.
		return new EStructuralFeature[0];
	}
	
	public IZenlevikElement getElement()
	{
		// Assumes the table's model is an IZenlevikElement.
		return (IZenlevikElement)getModel();
	}

	protected CompositeTableLabelProvider createLabelProvider()
	{
		return new CompositeTableLabelProvider(new VariableAndTypeLabelProvider(), 1);
	}
	
	private class VariableAndTypeLabelProvider extends ZenlevikElementLabelProvider
	{
		protected VariableAndTypeLabelProvider()
	    {
			super(false);
	    }
		
		/**
		 * A collection path labelled "result" with end type "Row" yields "result - (Row[])".
		 * Without the collection flag, it yields "result - (Row)". Any element that is not a
		 * VariablePath gets the superclass text.
		 */
		public String getText(Object element)
		{
			String toReturn = null;
			
			if( element instanceof VariablePath )
			{
				StringBuilder variableAndTypeText = new StringBuilder();
				
				VariablePath varPath = (VariablePath)element;
				
				variableAndTypeText.append( ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.
						getText(element) );
				
				variableAndTypeText.append(" - ("); //$NON-NLS-1$
				variableAndTypeText.append( ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.
						getText(varPath.getEndType() ) );
				
				if( varPath.isCollection() )
				{
					variableAndTypeText.append("[]"); //$NON-NLS-1$
				}
				
				variableAndTypeText.append(")"); //$NON-NLS-1$
				
				toReturn = variableAndTypeText.toString();
			}
			else
			{
				toReturn = super.getText(element);
			}
			
			return toReturn;
		}
	}

	protected void initColumnEditors(TableColumnFactory columnFactory, CompositeTableLabelProvider labelProvider)
	{
		// This table acts as the element provider, so the context resolves variables against
		// whatever model the table currently holds.
		DesignContext context = new DesignContext(this);
		
		columnFactory.createVariablePathSelectionColumn(outputVariableColumn, context, 
				IFilterProvider.EmptyInstance, null, null);
	}
	
	/**
	 * Returns the chosen path, or null when the dialog is closed without OK.
	 */
	@Override
	protected IZenlevikElement createNewItem()
	{
		VariablePathSelectionDialog chooser = new VariablePathSelectionDialog(getShell(),
				variableProvider, null, "Select output variable:", null); //$NON-NLS-1$
		
		VariablePath selection = null;
		
		if(chooser != null)
		{
			if(chooser.open() == Dialog.OK)
			{
				selection = chooser.getSelectedVariablePath();
			}
		}
		
		return selection;
	}
}
