/*
 * Binds controls to EMF objects by resolving each dotted property name, through FeatureManager, to
 * an owning object and one of its features. Observables are made from that pair: EMF edit
 * observables when an editing domain is set, plain EMF observables otherwise. A single contained
 * element that carries a text attribute can instead be shown and edited as its text, and saving
 * that text also parses the variables it names. Converters turn attribute values to and from
 * strings, and typed variable paths are looked up in the model's scope. Sets, adds and removes
 * become commands on the domain's stack when a domain exists, and are direct model changes when it
 * does not.
 */
package org.zenlevik.ui.databinding.emf;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.Converter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.databinding.observable.value.DecoratingObservableValue;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.databinding.FeaturePath;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.edit.EMFEditProperties;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.widgets.Combo;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.eclipse.swt.widgets.Control;
import org.zenlevik.ui.databinding.AbstractDataBindingProvider;
import org.zenlevik.ui.databinding.ElementSelectionControl;
import org.zenlevik.ui.util.FeatureManager;

/**
 * Binds controls to the features of an EMF object, named by feature name (or dotted path). Changes
 * go through the editing domain's command stack when there is one.
 */
public class EMFDataBindingProvider extends AbstractDataBindingProvider
{
	/**
	 * Null means there is no command stack, and each use below checks for it before falling back
	 * to direct model access. setEditingDomain affects only observables and commands made after
	 * the call.
	 */
	private EditingDomain editingDomain;

	public EMFDataBindingProvider(EditingDomain editingDomain)
	{
		this.editingDomain = editingDomain;
	}

	public EditingDomain getEditingDomain()
	{
		return editingDomain;
	}

	public void setEditingDomain(EditingDomain editingDomain)
	{
		this.editingDomain = editingDomain;
	}

	/**
	 * Looks up the last segment of the name in the class of the object FeatureManager resolves for
	 * the whole name. For example, "inputExpression.text" gives the "text" feature of that object,
	 * and a name without a dot is used whole because lastIndexOf returns -1. Returns null when no
	 * object is resolved or its class has no feature of that name.
	 */
	public static EStructuralFeature getFeature(Object model, String propertyName)
	{
		EObject context = FeatureManager.resolveModelContext((EObject) model, propertyName);
		if (context == null)
		{
			return null;
		}
		return context.eClass().getEStructuralFeature(propertyName.substring(propertyName.lastIndexOf('.') + 1));
	}

	@Override
	protected IObservableValue<?> observeValue(Object model, String propertyName)
	{
		EObject context = FeatureManager.resolveModelContext((EObject) model, propertyName);
		EStructuralFeature feature = getFeature(model, propertyName);
		// A name that resolves to no feature gets no observable.
		if (feature == null)
		{
			return null;
		}
		// Enum combos are filled before binding, so the bound literal text has an item to match.
		if (feature.getEType() instanceof EEnum)
		{
			fillEnumCombos(propertyName, (EEnum) feature.getEType());
		}
		EAttribute textAttribute = getTextAttribute(feature);
		// The contained element is observed as its text only when an ElementSelectionControl is
		// registered under this name. Otherwise the reference itself is observed.
		if (textAttribute != null && hasSelectionControl(propertyName))
		{
			return new ElementTextObservableValue(context, (EReference) feature, textAttribute);
		}
		// With a domain, changes made through the observable go onto the command stack and can be
		// undone.
		if (editingDomain != null)
		{
			return EMFEditProperties.value(editingDomain, feature).observe(context);
		}
		return EMFProperties.value(feature).observe(context);
	}

	private boolean hasSelectionControl(String propertyName)
	{
		// True if any control registered under this name is an ElementSelectionControl.
		for (Control control : getControls(propertyName))
		{
			if (control instanceof ElementSelectionControl)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The "text" attribute of a contained element that holds text (a variable text, a statement
	 * block), or null.
	 */
	private static EAttribute getTextAttribute(EStructuralFeature feature)
	{
		// Only single-valued containment references qualify. A null feature, or a "text" feature
		// that is a reference rather than an attribute, gives null.
		if (feature instanceof EReference && ((EReference) feature).isContainment() && !feature.isMany())
		{
			EStructuralFeature text = ((EReference) feature).getEReferenceType().getEStructuralFeature("text");
			return text instanceof EAttribute ? (EAttribute) text : null;
		}
		return null;
	}

	@Override
	protected boolean isTextValued(Object model, String propertyName)
	{
		EStructuralFeature feature = getFeature(model, propertyName);
		// A name that resolves to no feature gives false, because instanceof fails for null in
		// both checks.
		return feature instanceof EAttribute || getTextAttribute(feature) != null;
	}

	/**
	 * The text of a contained element; setting text where there is no element yet creates it. The
	 * variables the text refers to are parsed into the element (the paths of a variable text, the
	 * declarations and relationships of a statement block) in the scope of the owner or, where it
	 * is none, of the model element holding it.
	 */
	private class ElementTextObservableValue extends DecoratingObservableValue<Object>
	{
		private final EObject owner;
		private final EReference reference;
		private final EAttribute textAttribute;

		@SuppressWarnings("unchecked")
		ElementTextObservableValue(EObject owner, EReference reference, EAttribute textAttribute)
		{
			// Observes the two-step path, reference then text, so this value reads the contained
			// element's text. The true argument makes this wrapper dispose the wrapped observable
			// together with itself.
			super((IObservableValue<Object>) (editingDomain != null
					? EMFEditProperties.value(editingDomain, FeaturePath.fromList(reference, textAttribute)).observe(owner)
					: EMFProperties.value(FeaturePath.fromList(reference, textAttribute)).observe(owner)), true);
			this.owner = owner;
			this.reference = reference;
			this.textAttribute = textAttribute;
		}

		@Override
		public void setValue(final Object value)
		{
			// the element made where there is none, its text and the variables parsed from it are one change
			Runnable set = () -> {
				// Creates an empty element of the reference's type first, so the text has an
				// object to be stored in.
				if (owner.eGet(reference) == null)
				{
					owner.eSet(reference, EcoreUtil.create(reference.getEReferenceType()));
				}
				EObject element = (EObject) owner.eGet(reference);
				element.eSet(textAttribute, value);
				// A null value is parsed as null text, not as the string "null".
				String text = value == null ? null : String.valueOf(value);
				IZenlevikElement scope = StatementParser.getZenlevikElementAncestor(owner);
				// Without a Zenlevik element among the owner's ancestors there is no scope to
				// resolve variables in, so the text is stored and nothing is parsed.
				if (scope == null)
				{
					return;
				}
				DesignContext context = new DesignContext(scope);
				// A statement block is parsed into itself. A variable text has its old paths
				// cleared before the new ones are added, so paths from earlier text never remain.
				if (element instanceof StatementBlock)
				{
					StatementParser.parseWriteable(context, text, (StatementBlock) element);
				}
				else if (element instanceof VariableText)
				{
					((VariableText) element).getVariablePaths().clear();
					((VariableText) element).getVariablePaths().addAll(VariableParser.parseVariablePaths(context, text, false));
				}
			};
			// When the command reports that it cannot execute, execute drops it, and neither the
			// element nor its text is changed.
			if (editingDomain != null)
			{
				execute(new ChangeCommand(owner)
				{
					@Override
					protected void doExecute()
					{
						set.run();
					}
				});
			}
			else
			{
				set.run();
			}
		}
	}

	/**
	 * Adds the enum's literals to each registered combo that has no items yet. Combos already
	 * filled are skipped, so binding again does not add the literals twice.
	 */
	private void fillEnumCombos(String propertyName, EEnum eEnum)
	{
		for (Control control : getControls(propertyName))
		{
			if (control instanceof Combo && ((Combo) control).getItemCount() == 0)
			{
				for (EEnumLiteral literal : eEnum.getELiterals())
				{
					((Combo) control).add(literal.getLiteral());
				}
			}
		}
	}

	@Override
	protected UpdateValueStrategy createModelToTargetStrategy(Object model, String propertyName)
	{
		final EStructuralFeature feature = getFeature(model, propertyName);
		// Only attributes get a converter; references and unresolved names get null.
		if (!(feature instanceof EAttribute))
		{
			return null;
		}
		return new UpdateValueStrategy().setConverter(new Converter<Object, Object>(Object.class, String.class)
		{
			public Object convert(Object fromObject)
			{
				// A null model value shows as an empty string. Other values are written by the
				// attribute's data type, so an integer 5 becomes "5".
				return fromObject == null ? "" : EcoreUtil.convertToString((EDataType) feature.getEType(), fromObject);
			}
		});
	}

	@Override
	protected UpdateValueStrategy createTargetToModelStrategy(Object model, String propertyName)
	{
		final EStructuralFeature feature = getFeature(model, propertyName);
		if (!(feature instanceof EAttribute))
		{
			return null;
		}
		return new UpdateValueStrategy().setConverter(new Converter<Object, Object>(String.class, Object.class)
		{
			public Object convert(Object fromObject)
			{
				String text = (String) fromObject;
				// Empty or null text becomes null for any attribute whose instance class is not
				// String, so clearing a number field unsets it instead of parsing "". A String
				// attribute keeps the empty string.
				if ((text == null || text.length() == 0) && !String.class.equals(feature.getEType().getInstanceClass()))
				{
					return null;
				}
				return EcoreUtil.createFromString((EDataType) feature.getEType(), text);
			}
		});
	}

	/**
	 * A variable path typed into a path control is looked up in the scope of the model; text
	 * naming no variable changes nothing.
	 */
	@Override
	protected UpdateValueStrategy createTypedTextStrategy(Object model, String propertyName)
	{
		EStructuralFeature feature = getFeature(model, propertyName);
		EObject owner = FeatureManager.resolveModelContext((EObject) model, propertyName);
		// Applies only to references typed VariablePath whose resolved owner is a Zenlevik
		// element. Every other case returns null.
		if (!(feature instanceof EReference) || !VariablePath.class.equals(feature.getEType().getInstanceClass()) || !(owner instanceof IZenlevikElement))
		{
			return null;
		}
		// The scope is fixed when the strategy is made, from the owner resolved at that moment.
		final DesignContext context = new DesignContext((IZenlevikElement) owner);
		UpdateValueStrategy strategy = new UpdateValueStrategy();
		strategy.setConverter(new Converter<Object, Object>(String.class, VariablePath.class)
		{
			public Object convert(Object fromObject)
			{
				// Leading and trailing spaces are trimmed before the lookup, so " a.b " finds the
				// same path as "a.b".
				return VariableParser.getVariablePath(context, ((String) fromObject).trim());
			}
		});
		// A lookup that finds nothing cancels the update, so the model keeps its previous path.
		strategy.setAfterConvertValidator(value -> value != null ? Status.OK_STATUS : Status.CANCEL_STATUS);
		return strategy;
	}

	public Object getValue(Object model, String propertyName)
	{
		// Follows the dotted name down from the model through FeatureManager.
		return FeatureManager.getFeatureValueTraverseDownward((EObject) model, propertyName);
	}

	public void setValue(Object model, String propertyName, Object value)
	{
		EObject context = FeatureManager.resolveModelContext((EObject) model, propertyName);
		EStructuralFeature feature = getFeature(model, propertyName);
		// With a domain, the change becomes an undoable SetCommand; without one, eSet writes it
		// directly.
		if (editingDomain != null)
		{
			execute(SetCommand.create(editingDomain, context, feature, value));
		}
		else
		{
			context.eSet(feature, value);
		}
	}

	public List<?> getChildren(Object model, String childName)
	{
		Object value = getValue(model, childName);
		// Any value that is not a List, null included, reads as no children.
		return value instanceof List ? (List<?>) value : Collections.emptyList();
	}

	public Object addChild(Object model, String childName, Class<?> modelClass)
	{
		EObject context = FeatureManager.resolveModelContext((EObject) model, childName);
		EReference reference = (EReference) getFeature(model, childName);
		// The child is made from the reference's EClass. It is then added to the resolved owner's
		// list through AddCommand when a domain exists, or directly otherwise.
		EObject child = EcoreUtil.create((EClass) reference.getEType());
		if (editingDomain != null)
		{
			execute(AddCommand.create(editingDomain, context, reference, child));
		}
		else
		{
			getChildrenList(context, reference).add(child);
		}
		return child;
	}

	public void removeChild(Object model, String childName, Object child)
	{
		EObject context = FeatureManager.resolveModelContext((EObject) model, childName);
		EReference reference = (EReference) getFeature(model, childName);
		if (editingDomain != null)
		{
			// Removal goes through RemoveCommand when a domain exists, or straight off the live
			// list otherwise.
			execute(RemoveCommand.create(editingDomain, context, reference, child));
		}
		else
		{
			getChildrenList(context, reference).remove(child);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Object> getChildrenList(EObject context, EReference reference)
	{
		// EMF returns a many-valued reference as its live list, so adding to it or removing from
		// it changes the model.
		return (List<Object>) context.eGet(reference);
	}

	private void execute(Command command)
	{
		// Runs the command only when it can execute. Callers reach this only while a domain is
		// set.
		if (command.canExecute())
		{
			editingDomain.getCommandStack().execute(command);
		}
	}
}
