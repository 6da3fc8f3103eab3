/*
 * Shows the variable editor property tab only when transformSelection turns the selected object
 * into a VariableEditorStep.
 */
package org.zenlevik.core.steps.variableeditor;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class VariableEditorFilter extends AbstractFilter {

	/**
	 * @see org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		
	    Object transSelection = transformSelection(toTest);
	    
	    // instanceof is false for null, so a selection that cannot be transformed is rejected.
	    return transSelection instanceof VariableEditorStep;
	}

}
