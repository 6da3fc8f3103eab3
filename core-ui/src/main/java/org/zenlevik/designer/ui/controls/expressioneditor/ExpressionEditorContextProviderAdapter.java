/*
 * Returns a fixed default from every method, so a subclass overrides only what its place needs.
 * The defaults make the expression editor produce statement blocks, seed from the receiver's text,
 * use the context set on its button, offer variable insertion without extra filters and build its
 * own formatter.
 */
package org.zenlevik.designer.ui.controls.expressioneditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.contentassist.ContentAssistInstallManager;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;

/**
 * Defaults of an expression editor context: a statement without initial value, variables to
 * choose from, no functions and no model context element.
 */
public class ExpressionEditorContextProviderAdapter implements ExpressionEditorContextProvider
{
	public Image getLargeStepImage()
	{
		return null;
	}

	public String getContextInstruction()
	{
		// Returns an empty string rather than null, so the instruction label shows nothing.
		return "";
	}

	public ZenlevikType getExpressionType()
	{
		return CommonZenlevikTypes.STATEMENTBLOCK;
	}

	public String getInitialValue()
	{
		// Null makes the editor seed its text from the receiver.
		return null;
	}

	public boolean showFunctions()
	{
		return false;
	}

	public boolean showSelectionTrees()
	{
		// True keeps the "Insert Variable..." button in the editor.
		return true;
	}

	public IModelContext getContext()
	{
		// Null makes the editor use the context set on its button.
		return null;
	}

	public VariableFormatter getFormatter()
	{
		// Null makes the editor build a VariableFormatter that matches the expression type.
		return null;
	}

	public ContentAssistInstallManager bindZenlevikElementTextControlToLanguage(ZenlevikElementTextControl control)
	{
		return null;
	}

	public boolean usesModelContextCollection()
	{
		return false;
	}

	public List<IZenlevikElement> getModelContextCollection()
	{
		// Returns a new list on each call, so a caller may change it without affecting later
		// calls.
		return new ArrayList<IZenlevikElement>();
	}

	public boolean usesModelContextElement()
	{
		return false;
	}

	public IZenlevikElement getModelContextElement()
	{
		return null;
	}

	public String getAlias()
	{
		return null;
	}

	public List<VariableTreeViewerFilter> getModelContextElementFilters()
	{
		// Returns a new empty list on each call, so the variable dialog in the editor gets no
		// filters by default.
		return new ArrayList<VariableTreeViewerFilter>();
	}
}
