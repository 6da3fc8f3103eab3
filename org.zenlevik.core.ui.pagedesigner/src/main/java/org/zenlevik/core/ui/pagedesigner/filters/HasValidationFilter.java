package org.zenlevik.core.ui.pagedesigner.filters;

public class HasValidationFilter extends TagFilter {
	
	public HasValidationFilter() {
		// The tag list is kept, but the override below ignores it.
		super("http://www.skywaysoftware.com/taglibs/core", "radiobutton", "textarea", "input");
	}

	// Never selects, regardless of the configured tags.
	@Override
	public boolean select(Object toTest) {
		return false;
	}
}
