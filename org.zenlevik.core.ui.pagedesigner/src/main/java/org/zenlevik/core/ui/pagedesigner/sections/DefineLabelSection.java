/*
 * Configures FormattedVariableSection to edit the label attribute with its format in pattern, and
 * supplies the tab description, variable label and tooltip texts.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

public class DefineLabelSection extends FormattedVariableSection
{
	public DefineLabelSection() 
	{
		super();
		setVariableAttributeName("label");
		setFormatAttributeName("pattern");

		setTabDescription(Messages.DefineLabelSection_TabDescription);
		setVariableLabel(Messages.DefineLabelSection_VariableLabel);
		setVariableLabelTooltip(Messages.DefineLabelSection_LabelTooltip);
	}
}
