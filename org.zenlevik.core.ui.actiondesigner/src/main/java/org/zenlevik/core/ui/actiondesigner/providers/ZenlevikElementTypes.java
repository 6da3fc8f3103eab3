/*
 * Maps step descriptors and model objects to GMF element types, images and metamodel elements for
 * the action designer. Element types are looked up first in an identity-keyed cache, then in the
 * GMF ElementTypeRegistry, and step types are registered on demand as ZenlevikHintedMetamodelType;
 * whatever is found goes into both cache maps. The static Action and NextSteps types are resolved
 * during class initialization, so the cache maps must be declared above them or the lookup would
 * hit null maps. isKnownElementType and getElementTypes see only what the cache has recorded so
 * far.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.ActionPackage;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;
import org.zenlevik.core.ui.actiondesigner.custom.PseudoElementType;
import org.zenlevik.core.ui.actiondesigner.edit.helpers.DynamicStepEditHelper;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;

public class ZenlevikElementTypes {

	private ZenlevikElementTypes() {
	}

	private static Map<IElementType, IElementType> elementTypesByType = new IdentityHashMap<IElementType, IElementType>();
	/**
	 * Keyed by identity: only the same String instance finds an entry, while an equal but distinct
	 * string misses and the callers fall back to the registry lookup.
	 */
	private static Map<String, IElementType> elementTypesById = new IdentityHashMap<String, IElementType>();
	
	/**
	 * Built by getElement on its first call, holding the fixed entries for Action and NextSteps.
	 */
	private static Map<IElementType, ENamedElement> elements;

	public static final IElementType Action = getStaticElementType("org.zenlevik.action.ui.Action"); //$NON-NLS-1$

	public static final IElementType NextSteps = getStaticElementType("org.zenlevik.action.ui.NextSteps"); //$NON-NLS-1$

	/**
	 * Tries the hint's adapters in a fixed order (hinted metamodel type, step, action, pseudo
	 * connection type) and returns the image of the first that resolves; for example a hint
	 * adapting to both a Step and an Action gets the step's small image. A type or step without a
	 * registered descriptor falls through to the next check, and null comes back when nothing
	 * matches.
	 */
	public static ImageDescriptor getImageDescriptor(IAdaptable hint) {
		{
			ZenlevikHintedMetamodelType type = (ZenlevikHintedMetamodelType) hint.getAdapter(ZenlevikHintedMetamodelType.class);
		if (type != null) {
			StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(type.getSemanticHint());
			if (stepDescriptor != null) {
				return ActionImageProvider.getImageDescriptor(stepDescriptor.getDiagramDescriptor().getSmallImage(), 1);
			}
		}
		}
		{
			Step step = (Step) hint.getAdapter(Step.class);
			if (step != null) {
				StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(step);
				if (stepDescriptor != null) {
					return ActionImageProvider.getImageDescriptor(stepDescriptor.getDiagramDescriptor().getSmallImage(), 1);
				}
			}
		}
		{
			Action step = (Action) hint.getAdapter(Action.class);
			if (step != null) {
				return ZenlevikTypeImage.getImageDescriptor(CommonZenlevikTypes.ACTION);
			}
		}
		{
			PseudoElementType pseudoType = (PseudoElementType) hint.getAdapter(PseudoElementType.class);
			if (pseudoType != null) {				
				// The pseudo type's connection image, chosen by its connection info, is wrapped
				// directly into a descriptor.
				return ImageDescriptor.createFromImage(pseudoType.getConnectionProvider().getImage(pseudoType.getConnectionInfo()));
			}
		}
		return null;
	}

	/**
	 * The image of the descriptor, made once and shared through the JFace resources, so callers do
	 * not dispose it. Without a descriptor the default image is returned.
	 */
	public static Image getImage(IAdaptable hint) {
		ImageDescriptor imageDescriptor = getImageDescriptor(hint);
		if (imageDescriptor != null) {
			return JFaceResources.getResources().createImage(imageDescriptor);
		}
		return ActionImageProvider.getDefaultImage(1);
	}

	public static ENamedElement getElement(IAdaptable hint) {
		Object type = hint.getAdapter(IElementType.class);
		if (elements == null) {
			elements = new IdentityHashMap<IElementType, ENamedElement>();

			elements.put(Action, ActionPackage.eINSTANCE.getAction());
			elements.put(NextSteps, StepPackage.eINSTANCE.getStep_NextSteps());
		}
		// Types in the fixed map take precedence; otherwise a hinted metamodel type supplies its
		// EClass, and any other type gives null.
		ENamedElement element = (ENamedElement) elements.get(type);
		if (element == null
				&& type instanceof ZenlevikHintedMetamodelType) {
			element = ((ZenlevikHintedMetamodelType) type).getEClass();
		}
		return element;
	}

	/**
	 * Resolves by fully qualified id through the cache, then the registry, then a fresh
	 * registration; a failed registration returns null and is not cached, so a later call tries
	 * again.
	 */
	public static IElementType getElementType(StepDescriptor stepDescriptor) {
		IElementType result = getElementTypeFromCache(stepDescriptor.getFullyQualifiedId());
		if (result == null) {
			result = ElementTypeRegistry.getInstance().getType(stepDescriptor.getFullyQualifiedId());
			if (result == null) {
				result = registerMetamodelType(stepDescriptor);
			}
			if (result != null) {
				elementTypesByType.put(result, result);
				elementTypesById.put(stepDescriptor.getFullyQualifiedId(), result);
			}
		}
		return result;
	}

	/**
	 * Registers a hinted metamodel type whose id and semantic hint are both the descriptor's fully
	 * qualified id, with the step EClass and a DynamicStepEditHelper; any exception is printed and
	 * yields null.
	 */
	private static IElementType registerMetamodelType(StepDescriptor stepDescriptor) {
		try {
		ZenlevikHintedMetamodelType metamodelType = new ZenlevikHintedMetamodelType(
				stepDescriptor.getFullyQualifiedId(), null, stepDescriptor.getTitle(),
  stepDescriptor.getModelDescriptor().getStepEClass(), new DynamicStepEditHelper(), stepDescriptor.getFullyQualifiedId());
ElementTypeRegistry.getInstance().register(metamodelType);
return metamodelType;
		} catch (Exception x) {
			x.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike getElementType this never registers anything: an id unknown to the registry returns
	 * null and stays uncached.
	 */
	public static IElementType getStaticElementType(String id) {
		IElementType result = getElementTypeFromCache(id);
		if (result == null) {
			result = ElementTypeRegistry.getInstance().getType(id);
			if (result != null) {
				elementTypesByType.put(result, result);
				elementTypesById.put(id, result);
			}
		}
		return result;
	}

	private static IElementType getElementTypeFromCache(String id) {
		return elementTypesById.get(id);
	}
	
	/**
	 * Pseudo types are accepted without caching; any other type counts only after passing through
	 * one of the lookup methods above.
	 */
	public static boolean isKnownElementType(IElementType elementType) {
		if (elementType instanceof PseudoElementType)
			return true;
		if (elementTypesByType.get(elementType) != null)
			return true;
		return false;
	}

	/**
	 * Builds a new list holding only the cached entries that are ZenlevikHintedMetamodelType;
	 * other cached types are skipped.
	 */
	public static List<IElementType> getElementTypes() {
		List<IElementType> zenlevikElementTypes = new ArrayList<IElementType>();
		for (Iterator<IElementType> iterator = elementTypesByType.values().iterator(); iterator.hasNext();) {
			IElementType type = iterator.next();
			if (type instanceof ZenlevikHintedMetamodelType) {
				zenlevikElementTypes.add(type);
				continue;
			}
		}
		
		return zenlevikElementTypes;
	}
}
