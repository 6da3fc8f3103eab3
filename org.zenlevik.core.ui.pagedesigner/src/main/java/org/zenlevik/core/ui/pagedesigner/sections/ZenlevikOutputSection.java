/*
 * Configures the shared formatted-variable section for an output tag, editing the variable in the
 * value attribute and its format in the pattern attribute, with matching labels.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

public class ZenlevikOutputSection extends FormattedVariableSection {

    public ZenlevikOutputSection() {
	setVariableAttributeName( "value" ); //$NON-NLS-1$
	setFormatAttributeName( "pattern" ); //$NON-NLS-1$
	setTabDescription( Messages.ZenlevikOutputSection_TabDescription );
	setVariableLabel( Messages.ZenlevikOutputSection_VariableLabel );
	setVariableLabelTooltip( Messages.ZenlevikOutputSection_VariableLabelTooltip );
    }
    
}
