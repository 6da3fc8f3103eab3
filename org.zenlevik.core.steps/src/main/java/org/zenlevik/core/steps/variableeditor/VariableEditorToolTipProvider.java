package org.zenlevik.core.steps.variableeditor;

import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

/**
 * Variable editor step tooltip provider
 */
public class VariableEditorToolTipProvider extends ToolTipProvider {
    /**
     * Create a tooltip figure for the given model; statement blocks are shown as their value. 
     * @param containerFigure IFigure that will serve as the tooltip container.
     * @param eClass Metadata for the model type
     * @param model Zenlevik model object
     */
    protected void createToolTipForEClass(
        IFigure containerFigure,
        EClass eClass,
        EObject model)
    {
        // Statement blocks show only their value, with no feature name label. All other models use
        // the default tooltip.
        if (model instanceof StatementBlock)
        {
            String featureValue = super.getFeatureValue(null, model);
            IFigure featureValueFigure = createFeatureValueFigure(featureValue);
            // Nothing is added when no value figure is produced.
            if (featureValueFigure != null)
            {
                containerFigure.getLayoutManager().setConstraint(featureValueFigure,
                    new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
                containerFigure.add(featureValueFigure);
            }
        }
        else
        {
            super.createToolTipForEClass(containerFigure, eClass, model);
        }
    }
    
    /**
     * Replace the name label for 'statementBlocks' with 'Assignments'.
     * @param feature EStructuralFeature that represents the feature.
     */
    protected String getFeatureName(EStructuralFeature feature)
    {
        // The name must match the container feature used by AssignmentStatementsTable. Other
        // features keep the default label.
        if (feature.getName().equals("statementBlocks"))
        {
            return "Assignments";
        }
        return super.getFeatureName(feature);
    }
}
