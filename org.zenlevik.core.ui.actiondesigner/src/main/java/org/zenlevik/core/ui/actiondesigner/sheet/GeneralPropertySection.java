/*
 * Builds the General tab of a step's properties sheet as a two-column grid of labels and controls
 * bound to step attributes. The rows hold the name, a link to the generated source, a multi-line
 * description and a log-exceptions checkbox. create lays out the widgets once and remembers the
 * parent composite. setInput, called for each selected step, then shows or hides the checkbox row
 * according to the step descriptor and lays out that parent again. So create must run before
 * setInput.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.designer.ui.generatedartifacts.GeneratedArtifactLink;

public class GeneralPropertySection extends StepPropertySection
{
    private Composite parentComposite;
    
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        GridLayout gridLayout = new GridLayout();
        // The horizontal gap is set to the widest field decoration so that decorations beside the
        // fields have room.
        gridLayout.horizontalSpacing = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
        gridLayout.numColumns = 2;
        parentComposite = parent;
        parent.setLayout(gridLayout);
        
        setStepDescription((Messages.getString("GeneralPropertySection.TAB_DESCRIPTION")));

        // line 1
        Control control = createLabelControl(parent, Messages.getString("GeneralPropertySection.LABEL_STEP_NAME"));
        control.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));

        // The string argument names the step attribute the control is bound to; the same holds for
        // the description and checkbox controls below.
        control = createTextControl(parent, "name");
        control.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        // line 2
        control = createLabelControl(parent, "Source:");
        control.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));

        GeneratedArtifactLink link = new GeneratedArtifactLink(this, parent, 0, Messages.getString("GeneralPropertySection.viewSourceLabel"));
        link.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        link.adaptWith(getSimpleWidgetFactory().getRequiredToolkit());

        // line 3
        control = createLabelControl(parent, Messages.getString("GeneralPropertySection.LABEL_DESCRIPTION"));
        control.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));

        control = getDataBindingWidgetFactory().createMultiLineTextControl(parent, "description");
        // The description field fills and grabs extra vertical space, so it takes whatever height
        // the other rows leave over.
        control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // line 4
        control = createLabelControl(parent, ""); // Dummy label
        // The empty label occupies the first column, and the checkbox is given a horizontal span
        // of two columns.
        control = createCheckboxControl(parent, Messages.getString("GeneralPropertySection.LABEL_LOG_EXCEPTIONS"), "logExceptionsAndContinue");
        control.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
    }
    
    @Override
    public void setInput(Step step)
    {
        StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(step);

        // When no descriptor is found, the row's previous visibility is kept and no relayout
        // happens.
        if (stepDescriptor != null) {

            // Row index 3 is passed to setRowVisible together with the descriptor's
            // ignore-exceptions flag, so that row's visibility follows the step type.
            setRowVisible(parentComposite, 3, stepDescriptor.getDiagramDescriptor().getPropertiesSheetDescriptor().isShowIgnoreExceptionsFlag());

            // recalculate the layout of the enclosing composite
            parentComposite.layout();
        }
    }
}
