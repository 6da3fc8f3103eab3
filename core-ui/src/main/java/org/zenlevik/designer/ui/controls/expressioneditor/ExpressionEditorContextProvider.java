/*
 * Supplies what the expression editor reads from the place it edits for: image, instruction,
 * expression type, initial text, context, formatter, the switch for variable insertion and its
 * filters. ExpressionEditorContextProviderAdapter gives defaults for every method.
 */
package org.zenlevik.designer.ui.controls.expressioneditor;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

/**
 * What the expression editor needs from the place it edits an expression for.
 */
public interface ExpressionEditorContextProvider
{
	Image getLargeStepImage();

	String getContextInstruction();

	/**
	 * EditExpressionButton builds a variable text only for VARIABLETEXT; any other value gives a
	 * statement block.
	 */
	ZenlevikType getExpressionType();

	/**
	 * Returning null lets the editor fall back to the receiver's current text.
	 */
	String getInitialValue();

	boolean showFunctions();

	boolean showSelectionTrees();

	IModelContext getContext();

	VariableFormatter getFormatter();

	ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control);

	boolean usesModelContextCollection();

	List<IZenlevikElement> getModelContextCollection();

	boolean usesModelContextElement();

	IZenlevikElement getModelContextElement();

	String getAlias();

	List<VariableTreeViewerFilter> getModelContextElementFilters();
}
