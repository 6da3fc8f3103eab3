/*
 * Supplies GMF label parsers built from step label descriptors. A GetParserOperation is served
 * only when its hint adapts to a LabelDescriptor. The descriptor's view text, plus the editor and
 * edit texts of an EditableLabelDescriptor, are fed into a VariableFormatManager, which gathers
 * their variable names and rewrites each text into a pattern for a ZenlevikMessageFormatParser. A
 * separate lookup by visual ID gives a MessageFormatParser over the step name attribute alone.
 * HintAdapter lets a parser hint also answer for its element type.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.step.descriptor.EditableLabelDescriptor;
import org.zenlevik.core.step.descriptor.LabelDescriptor;
import org.zenlevik.core.ui.actiondesigner.parsers.MessageFormatParser;
import org.zenlevik.core.ui.actiondesigner.parsers.ZenlevikMessageFormatParser;
import org.zenlevik.core.ui.actiondesigner.parsers.VariableFormatManager;

public class ZenlevikParserProvider extends AbstractProvider implements IParserProvider {

    /**
     * Reassigned on each call of getDynamicParser(), so it holds only the most recently built name
     * parser.
     */
    private IParser dynamicParser;

    private IParser getDynamicParser() {
        dynamicParser = createDynamicParser();
        return dynamicParser;
    }

    /**
     * Every text is added to one manager before the variable names are read. This way the single
     * variable list handed to the parser covers the view, editor and edit formats, and each
     * replacement pattern is derived against that same collection.
     */
    private IParser getDynamicParser(EClass eClass, LabelDescriptor labelDescriptor) {
        VariableFormatManager formatManager = new VariableFormatManager();
        EditableLabelDescriptor editableLabelDescriptor = null;
        formatManager.addFormat(labelDescriptor.getViewText());
        if (labelDescriptor instanceof EditableLabelDescriptor) {
            editableLabelDescriptor = (EditableLabelDescriptor) labelDescriptor;
            formatManager.addFormat(editableLabelDescriptor.getEditorText());
            formatManager.addFormat(editableLabelDescriptor.getEditText());
        }
        List<String> variableNames = formatManager.getVariableNames();
        ZenlevikMessageFormatParser parser = new ZenlevikMessageFormatParser(variableNames);
        parser.setViewPattern(formatManager.getReplacementFormat(labelDescriptor.getViewText()));
        // A descriptor that is not editable gets only a view pattern; the editor and edit patterns
        // stay unset.
        if (editableLabelDescriptor != null) {
            parser.setEditorPattern(formatManager.getReplacementFormat(editableLabelDescriptor.getEditorText()));
            parser.setEditPattern(formatManager.getReplacementFormat(editableLabelDescriptor.getEditText()));
        }
        return parser;
    }

    /**
     * Creates dynamic parser
	 */
    protected IParser createDynamicParser() {
        // The name parser reads and writes only the step's name attribute.
        EAttribute[] features = new EAttribute[]{StepPackage.eINSTANCE.getStep_Name()};
        MessageFormatParser parser = new MessageFormatParser(features);
        return parser;
    }

    protected IParser getParser(EClass eClass, LabelDescriptor labelDescriptor) {
        return getDynamicParser(eClass, labelDescriptor);
    }

	protected IParser getParser(String visualID) {
        return getDynamicParser();
	}

	/**
	 * Returns null when the hint does not adapt to a LabelDescriptor. The EClass comes from the
	 * same hint and is passed along even if it is null.
	 */
	public IParser getParser(IAdaptable hint) {
        LabelDescriptor labelDescriptor = (LabelDescriptor) hint.getAdapter(LabelDescriptor.class);
        if (labelDescriptor != null) {
            EClass eClass = (EClass) hint.getAdapter(EClass.class);
            return getParser(eClass, labelDescriptor);
        } else {
            return null;
        }
	}

	/**
	 * Answers by building a parser for the hint, so this returns true exactly when getParser would
	 * return one; each check builds a new parser. Any other kind of operation gives false.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			if (getParser(hint) != null) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Extends the GMF parser hint with an element type. A request for IElementType returns that
	 * type, and every other adapter request goes to ParserHintAdapter.
	 */
	public static class HintAdapter extends ParserHintAdapter {

		private final IElementType elementType;

		public HintAdapter(IElementType type, EObject element, String parserHint) {
			super(element, parserHint);
			// The non-null check runs only when assertions are enabled.
			assert type != null;
			elementType = type;
		}

		public Object getAdapter(Class adapter) {
			if (IElementType.class.equals(adapter)) {
				return elementType;
			}
			return super.getAdapter(adapter);
		}
	}

}
