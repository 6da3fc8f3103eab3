package org.zenlevik.core.ui.pagedesigner.filters;

public class HasSelectInputVariableFilter extends TagFilter {
	
	public HasSelectInputVariableFilter() {
		// Selects only "input" tags under the fixed URI, matched case-insensitively.
		super("http://www.skywaysoftware.com/taglibs/core", "input");
	}
}
