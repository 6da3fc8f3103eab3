package org.zenlevik.core.ui.pagedesigner.filters;

public class HasValidationFilter extends TagFilter {
	
	public HasValidationFilter() {
		super("http://www.skywaysoftware.com/taglibs/core", "radiobutton", "textarea", "input");
	}
}
