/*
 * Builds and edits step labels whose format arguments are model variables rather than fixed
 * attributes. Values are read in the order of variableNames, so argument {i} in the format is
 * variableNames.get(i). When a VariableValueProvider is set it supplies every value; otherwise
 * names are resolved against the model, and a dotted name reaches a nested object. Editing turns
 * each parsed value into a SetValueCommand, and these are grouped into one transactional command.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.ui.util.FeatureManager;

public class ZenlevikMessageFormatParser extends MessageFormatParser {

	/**
	 * When set, this replaces all model lookup in getValue but not in getParseCommand.
	 */
	VariableValueProvider variableValueProvider;
	/**
	 * The order must match the argument numbers used in the format text.
	 */
	List<String> variableNames;
	
	public ZenlevikMessageFormatParser(List<String> variableNames) {
		// we don't use any attributes provided, we will provide custom attribute handling
		super(new EAttribute[] {});
		this.variableNames = variableNames;
	}

	/**
	 * Get the values of the variables from the model.
	 * @param element model element
	 * @return variable values, in the order of the variable names
	 */
	@Override
	protected Object[] getValues(EObject element) {
		Object[] values = new Object[variableNames.size()];
		for (int i = 0; i < variableNames.size(); i++) {
			values[i] = getValue(element, variableNames.get(i));
		}
		return values;
	}
	
	/**
	 * For the name "dest.path", the model context is resolved from the whole path and the feature
	 * looked up there is "path". References show their display string when they are Zenlevik
	 * elements and their toString otherwise. A missing context or feature yields "".
	 */
	protected Object getValue(EObject element, String variable) {
		if (variableValueProvider != null) {
			return variableValueProvider.getValue(variable);
		}
		
		EObject context = element;
		String name = variable;
		if (variable.lastIndexOf(".") != -1) {
			context = FeatureManager.resolveModelContext(element, variable);
			name = variable.substring(variable.lastIndexOf(".") + 1);
		}
		EStructuralFeature feature = context == null ? null : context.eClass().getEStructuralFeature(name);
		if (feature instanceof EAttribute) {
			return super.getValue(context, (EAttribute) feature); 
		} else if (feature instanceof EReference) {
			Object result = context.eGet(feature);
			if (result != null) {
				if (result instanceof IZenlevikElement) {
					result = ((IZenlevikElement) result).getDisplayString();
				} else {
					result =  result.toString();
				}
			}
			return result;
		} else {
			return "";	
		}	
	}
	
	/**
	 * Determine if the feature is one of the variables of the label
	 * @param feature feature to check
	 * @return true if the feature's name is a variable name
	 */
	@Override
	protected boolean isAffectingFeature(Object feature) {
		if (feature instanceof EStructuralFeature) {
			// Only the feature's simple name is compared with the variable names.
			return variableNames.contains(((EStructuralFeature) feature).getName());
		}
		return false;
	}

	/**
	 * Validate the new values
	 */
	@Override
	protected IParserEditStatus validateNewValues(Object[] values) {
		// Every value is accepted, so getParseCommand rejects input only when the values are null
		// or there is no editing domain.
		return ParserEditStatus.EDITABLE_STATUS;
	}	
	

	@Override
	protected ICommand getParseCommand(IAdaptable adapter, Object[] values,
			int flags) {

		// A status code of 0 is the editable status returned by validateNewValues.
		if (values != null && validateNewValues(values).getCode() == 0) {
			
			EObject element = (EObject) adapter.getAdapter(EObject.class);
			
			TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(element);
			// Without a transactional domain the change could not be run, so the command is marked
			// unexecutable.
			if (editingDomain == null) {
				return UnexecutableCommand.INSTANCE;
			}
			CompositeTransactionalCommand compositeCommand = new CompositeTransactionalCommand(editingDomain, "Set Values");

			// values[i] is written to variableNames.get(i), so the parsed values must arrive in
			// the same order and count as the names.
			for (int i = 0; i < values.length; i++) {
				String name = variableNames.get(i);
				
				EObject context = FeatureManager.resolveModelContext(element, name);
				if (name.lastIndexOf(".") != -1) {
					name = name.substring(name.lastIndexOf(".") + 1);
				}
				
				// only attribute features are supported here
				EAttribute attribute = (EAttribute) context.eClass().getEStructuralFeature(name);
				Object value = values[i];
				ICommand command = getModificationCommand(context, attribute, value);
				compositeCommand.compose(command);				
			}
			return compositeCommand;
		}

		return UnexecutableCommand.INSTANCE;	
	}
	
	@Override
	protected ICommand getModificationCommand(EObject element, EAttribute attribute, Object value) {
		// When the superclass cannot convert the value it returns InvalidValue, and the command is
		// then unexecutable.
		value = getValidNewValue(attribute, value);
		if (value instanceof InvalidValue) {
			return UnexecutableCommand.INSTANCE;
		}
		SetRequest request = new SetRequest(element, attribute, value);
		return new SetValueCommand(request);
	}

	public VariableValueProvider getVariableValueProvider() {
		return variableValueProvider;
	}

	public void setVariableValueProvider(VariableValueProvider variableValueProvider) {
		this.variableValueProvider = variableValueProvider;
	}
}
