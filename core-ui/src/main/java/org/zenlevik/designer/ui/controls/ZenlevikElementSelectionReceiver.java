package org.zenlevik.designer.ui.controls;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

/**
 * Receives the elements a chooser picks.
 */
public interface ZenlevikElementSelectionReceiver
{
	boolean getAllowsMultipleSelections();

	ZenlevikType getZenlevikElementType();

	void setZenlevikElementType(ZenlevikType type);

	void setSelection(IZenlevikElement element);

	/**
	 * @param forceReplace whether the element replaces the text even where the receiver collects
	 * several elements (otherwise it is inserted at the caret)
	 */
	void setSelection(IZenlevikElement element, boolean forceReplace);

	List<VariableTreeViewerFilter> getFilters();
}
