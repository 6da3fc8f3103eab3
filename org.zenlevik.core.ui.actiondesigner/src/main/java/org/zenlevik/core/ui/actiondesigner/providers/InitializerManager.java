/*
 * Applies initializers that fill in a newly created step or model object. executeInitializers
 * first writes the step's title, or a localized fallback, to its "name" feature through one shared
 * default initializer, then runs each initializer declared on the descriptor's canvas node.
 * executeInitializer picks a user, assignment or create handler by a case-insensitive match on the
 * initializer type. Create recurses into its own nested initializers and, when the new child is a
 * step with a registered descriptor, into executeInitializers again. Exceptions inside the three
 * handlers are logged and not rethrown.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.DynamicEPackage;
import org.zenlevik.core.step.descriptor.InitializerDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.descriptor.support.IInitializer;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.expressions.ZenlevikAbstractExpression;

public class InitializerManager {
	/**
	 * Created lazily on the first call and reused by every later one; its value is overwritten
	 * with each step's title before it runs, so it is shared mutable state across calls.
	 */
	private static InitializerDescriptor defaultInitializer;

	public static void executeInitializers(StepDescriptor stepDescriptor,
			Step step) {
		// execute initializers
		if (defaultInitializer == null) {
			defaultInitializer = new InitializerDescriptor(null,
					ZenlevikCoreUIPlugin.getDefault().getID());
			defaultInitializer.setFeature("name"); //$NON-NLS-1$
			defaultInitializer.setType("Assignment"); //$NON-NLS-1$
		}

		String stepName = stepDescriptor.getTitle();

		// A missing or empty title falls back to the localized Messages.StepDescriptor_Step text,
		// so the name assignment still runs with a default.
		if (stepName == null || stepName.length() == 0)
			stepName = Messages.StepDescriptor_Step;

		// The value has to be set before executing because the same descriptor instance serves
		// every step.
		defaultInitializer.setValue(stepName);
		executeInitializer(defaultInitializer, step);
		
		// Canvas-node initializers run after the name assignment, so one of them that also assigns
		// "name" replaces the title.
		for (InitializerDescriptor initializer : stepDescriptor.getDiagramDescriptor().getCanvasNode().getInitializers()) {
			executeInitializer(initializer, step);
		}
	}

	public static void executeInitializer(InitializerDescriptor initializer,
			EObject object) {
		String initializerType = initializer.getType();
		// A missing or empty type makes the initializer a no-op, and so does any type other than
		// user, assignment or create.
		if (initializerType == null || initializerType.length() == 0) {
			return;
		}

		if (initializerType.equalsIgnoreCase("user")) { //$NON-NLS-1$
			executeUserInitializer(initializer, object);
		} else if (initializerType.equalsIgnoreCase("assignment")) { //$NON-NLS-1$
			executeAssignmentInitializer(initializer, object);
		} else if (initializerType.equalsIgnoreCase("create")) { //$NON-NLS-1$
			executeCreateInitializer(initializer, object);
		}
	}

	private static void executeUserInitializer(
			InitializerDescriptor initializer, EObject object) {
		if (initializer.getClassName() != null
				&& initializer.getClassName().length() > 0) {
			try {
				IInitializer userInitializer = initializer
						.getInitializerInstance();
				if (userInitializer != null) {
					// The cast assumes the target is a Step; any other object throws
					// ClassCastException, which the catch below logs.
					userInitializer.initialize((Step) object);
				}
			} catch (Exception x) {
				ActionDesignerPlugin.getDefault().logError(
						"Unable to execute user initializer.", x); //$NON-NLS-1$
			}
		}
	}

	private static void executeAssignmentInitializer(
			final InitializerDescriptor initializer, EObject object) {
		try {
			String feature = initializer.getFeature();

			if (feature == null || feature.length() == 0)
				return;

			EStructuralFeature structuralFeature = object.eClass()
					.getEStructuralFeature(feature);
			if (structuralFeature == null)
				return;

			// The anonymous expression ignores its context and environment and returns the
			// descriptor's raw value, wrapping a constant so assignTo can write it to the feature.
			ZenlevikAbstractExpression expression = new ZenlevikAbstractExpression(
					object.eClass()) {
				@Override
				protected Object doEvaluate(Object context, Map environment) {
					return initializer.getValue();
				}
			};
			expression.assignTo(structuralFeature, object);
		} catch (Exception x) {
			ActionDesignerPlugin.getDefault().logError(
					"Unable to execute assignment initializer.", x); //$NON-NLS-1$
		}
	}

	private static void executeCreateInitializer(
			final InitializerDescriptor initializer, EObject object) {
		try {
			String feature = initializer.getFeature();

			if (feature == null || feature.length() == 0)
				return;

			EStructuralFeature structuralFeature = object.eClass()
					.getEStructuralFeature(feature);
			if (structuralFeature == null)
				return;

			EObject child;

			// For a dynamic package the child is built from the initializer value; otherwise the
			// descriptor supplies the instance to create.
			if (object.eClass().getEPackage() instanceof DynamicEPackage) {
				child = ((DynamicEPackage) object.eClass().getEPackage())
						.createDynamicEObject(initializer.getValue());
			} else {
				child = (EObject) initializer.getCreateInstance();
			}
			
			if (child == null) 
				return;
			
			// A many-valued feature gets the child appended to its list, while a single-valued
			// feature is overwritten.
			if (structuralFeature.isMany()) {
				((Collection) object.eGet(structuralFeature)).add(child);
			} else {
				object.eSet(structuralFeature, child);
			}
			
			// A created step gets the same name and canvas initializers as a top-level step, and
			// these run before the nested initializers below, so nested ones can override them.
			if (child instanceof Step) {
				// execute initializers
				StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step) child);
				if (stepDescriptor != null) {
					executeInitializers(stepDescriptor, (Step) child);
				}
			}
			
			// Nested initializers act on the new child, not on the parent, which lets one create
			// initializer build a tree of objects.
			for (Object childInitializerObj : initializer.getInitializers()) {
				InitializerDescriptor childInitializer = (InitializerDescriptor) childInitializerObj;
				executeInitializer(childInitializer, child);
			}
		} catch (Exception x) {
			ActionDesignerPlugin.getDefault().logError(
					"Unable to execute create initializer.", x); //$NON-NLS-1$
		}
	}

}
