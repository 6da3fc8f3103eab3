/*
 * Turns a fixed, ordered list of attributes of a model element into label text and back again.
 * Argument {i} of a pattern stands for the attribute at index i. getValues reads the values for
 * display and editing. Typed text is parsed with the edit pattern, checked by validateNewValues
 * and turned into one composite set-value command. getValidNewValue converts each value to its
 * attribute's type and is used both by the check and by the command build, so the two agree on
 * what is invalid. Only notifications about these attributes count as affecting the label.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import java.text.MessageFormat;
import java.text.ParsePosition;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.part.Messages;

/**
 * Label parser over attributes of the element: the values are shown and edited through message
 * format patterns (the view pattern shows, the editor pattern fills the edit field, the edit
 * pattern reads the typed text back).
 */
public class MessageFormatParser implements IParser {

	/** A value that cannot be converted to its attribute's type. */
	public static class InvalidValue {

		private final String description;

		public InvalidValue(String description) {
			this.description = description;
		}

		public String toString() {
			return description;
		}
	}

	/**
	 * The order matters: the index of an attribute here is its argument index in every pattern.
	 */
	private final EAttribute[] features;

	private String viewPattern;

	private String editorPattern;

	private String editPattern;

	public MessageFormatParser(EAttribute[] features) {
		this.features = features;
	}

	protected EAttribute[] getFeatures() {
		return features;
	}

	/**
	 * Joins one placeholder per attribute with single spaces. Three attributes give "{0} {1} {2}",
	 * and no attributes give an empty pattern.
	 */
	protected String getDefaultPattern() {
		StringBuilder pattern = new StringBuilder();
		for (int i = 0; i < features.length; i++) {
			if (i > 0) {
				pattern.append(' ');
			}
			pattern.append('{').append(i).append('}');
		}
		return pattern.toString();
	}

	public String getViewPattern() {
		return viewPattern != null ? viewPattern : getDefaultPattern();
	}

	public void setViewPattern(String viewPattern) {
		this.viewPattern = viewPattern;
	}

	public String getEditorPattern() {
		return editorPattern != null ? editorPattern : getViewPattern();
	}

	public void setEditorPattern(String editorPattern) {
		this.editorPattern = editorPattern;
	}

	/**
	 * Unset patterns fall back in a chain: edit to editor, editor to view, view to the default.
	 * Setting only the view pattern therefore drives all three.
	 */
	public String getEditPattern() {
		return editPattern != null ? editPattern : getEditorPattern();
	}

	public void setEditPattern(String editPattern) {
		this.editPattern = editPattern;
	}

	protected Object[] getValues(EObject element) {
		Object[] values = new Object[features.length];
		for (int i = 0; i < features.length; i++) {
			values[i] = getValue(element, features[i]);
		}
		return values;
	}

	protected Object getValue(EObject element, EAttribute feature) {
		Object value = element.eGet(feature);
		Class<?> iClass = feature.getEAttributeType().getInstanceClass();
		// A null text attribute becomes empty, because MessageFormat would otherwise print the
		// word null into the label.
		if (String.class.equals(iClass) && value == null) {
			value = ""; //$NON-NLS-1$
		}
		return value;
	}

	public String getPrintString(IAdaptable adapter, int flags) {
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		return new MessageFormat(getViewPattern()).format(getValues(element), new StringBuffer(), null).toString();
	}

	public String getEditString(IAdaptable adapter, int flags) {
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		return new MessageFormat(getEditorPattern()).format(getValues(element), new StringBuffer(), null).toString();
	}

	public IParserEditStatus isValidEditString(IAdaptable adapter, String editString) {
		ParsePosition pos = new ParsePosition(0);
		// On failure, parse returns null and records in pos where the text stopped matching; that
		// index goes into the error message.
		Object[] values = new MessageFormat(getEditPattern()).parse(editString, pos);
		if (values == null) {
			return new ParserEditStatus(ActionDesignerPlugin.PLUGIN_ID, IParserEditStatus.UNEDITABLE,
					NLS.bind(Messages.MessageFormatParser_InvalidInputError, Integer.valueOf(pos.getErrorIndex())));
		}
		return validateNewValues(values);
	}

	public ICommand getParseCommand(IAdaptable adapter, String newString, int flags) {
		// A failed parse gives null here, and the overload below turns it into an unexecutable
		// command.
		Object[] values = new MessageFormat(getEditPattern()).parse(newString, new ParsePosition(0));
		return getParseCommand(adapter, values, flags);
	}

	protected ICommand getParseCommand(IAdaptable adapter, Object[] values, int flags) {
		// The values are checked again because a caller may ask for the command without calling
		// isValidEditString first.
		if (values == null || validateNewValues(values).getCode() != IParserEditStatus.EDITABLE) {
			return UnexecutableCommand.INSTANCE;
		}
		EObject element = (EObject) adapter.getAdapter(EObject.class);
		TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(element);
		// The set commands run in a transaction, so an element outside any transactional editing
		// domain cannot be edited.
		if (editingDomain == null) {
			return UnexecutableCommand.INSTANCE;
		}
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(editingDomain, "Set Values"); //$NON-NLS-1$
		for (int i = 0; i < values.length && i < features.length; i++) {
			command.compose(getModificationCommand(element, features[i], values[i]));
		}
		return command;
	}

	protected ICommand getModificationCommand(EObject element, EAttribute feature, Object value) {
		// Converts again so the command stores the typed value, for example the Integer 42 rather
		// than the text "42".
		value = getValidNewValue(feature, value);
		if (value instanceof InvalidValue) {
			return UnexecutableCommand.INSTANCE;
		}
		return new SetValueCommand(new SetRequest(element, feature, value));
	}

	/**
	 * Every value is editable unless it cannot be converted to its attribute's type.
	 */
	protected IParserEditStatus validateNewValues(Object[] values) {
		// MessageFormat sizes the parsed array by the highest argument index in the edit pattern.
		// A pattern "{0}" over two attributes gives one value, so such input is refused.
		if (values.length != features.length) {
			return ParserEditStatus.UNEDITABLE_STATUS;
		}
		for (int i = 0; i < values.length; i++) {
			Object value = getValidNewValue(features[i], values[i]);
			if (value instanceof InvalidValue) {
				return new ParserEditStatus(ActionDesignerPlugin.PLUGIN_ID, IParserEditStatus.UNEDITABLE, value.toString());
			}
		}
		return ParserEditStatus.EDITABLE_STATUS;
	}

	/**
	 * The value converted to the type of the attribute, or an {@link InvalidValue}.
	 */
	protected Object getValidNewValue(EAttribute feature, Object value) {
		EDataType type = feature.getEAttributeType();
		Class<?> iClass = type.getInstanceClass();
		// Null and values already of the right class pass through unchanged. An attribute type
		// without an instance class accepts anything.
		if (value == null || iClass == null || iClass.isInstance(value)) {
			return value;
		}
		if (type instanceof EEnum) {
			// Enum values are matched by literal text. A typed value with no matching literal
			// becomes an InvalidValue.
			EEnumLiteral literal = ((EEnum) type).getEEnumLiteralByLiteral(String.valueOf(value));
			return literal != null ? literal.getInstance() : new InvalidValue(NLS.bind(Messages.AbstractParser_UnknownLiteralMessage, value));
		}
		if (value instanceof String) {
			try {
				return type.getEPackage().getEFactoryInstance().createFromString(type, (String) value);
			} catch (RuntimeException e) {
				return new InvalidValue(NLS.bind(Messages.AbstractParser_WrongStringConversionMessage, iClass.getName()));
			}
		}
		// Reached by non-text values of another class. For example, a pattern "{0,number,integer}"
		// parses to a Long, which an Integer attribute refuses here.
		return new InvalidValue(NLS.bind(Messages.AbstractParser_UnexpectedValueTypeMessage, iClass.getName()));
	}

	public boolean isAffectingEvent(Object event, int flags) {
		if (event instanceof Notification) {
			return isAffectingFeature(((Notification) event).getFeature());
		}
		return false;
	}

	protected boolean isAffectingFeature(Object feature) {
		for (EAttribute attribute : features) {
			// Compared by identity, so only a notification whose feature is this same attribute
			// object refreshes the label.
			if (attribute == feature) {
				return true;
			}
		}
		return false;
	}

	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return null;
	}
}
