package org.zenlevik.core.ui.pagedesigner.filters;

public class HasSelectVariableFilter extends TagFilter {
	
	public HasSelectVariableFilter() {
		// Selects checkbox, radiobutton and textarea tags under the fixed URI, ignoring name case.
		super("http://www.skywaysoftware.com/taglibs/core", "checkbox", "radiobutton",
				"textarea");
	}
}
