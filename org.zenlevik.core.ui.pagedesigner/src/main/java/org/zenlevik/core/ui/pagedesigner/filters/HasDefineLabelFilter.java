package org.zenlevik.core.ui.pagedesigner.filters;

public class HasDefineLabelFilter extends TagFilter {

	public HasDefineLabelFilter() {
		// Selects only "button" tags under the fixed URI, through TagFilter.
		super("http://www.skywaysoftware.com/taglibs/core", "button");
	}
}
