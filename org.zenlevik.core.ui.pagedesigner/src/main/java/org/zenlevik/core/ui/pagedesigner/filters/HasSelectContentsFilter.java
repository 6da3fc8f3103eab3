package org.zenlevik.core.ui.pagedesigner.filters;

public class HasSelectContentsFilter extends TagFilter {
	
	public HasSelectContentsFilter() {
		// Selects only "dropdown" tags under the fixed URI, matched case-insensitively.
		super("http://www.skywaysoftware.com/taglibs/core", "dropdown");
	}
}
