package org.zenlevik.core.steps.common.invoke;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.Signature;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.designer.ui.variables.selection.VariableCardinalityFilter;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.integration.java.generation.util.JDTTypeSignatureUtils;

/**
 * Builds the variable filters offered when choosing an argument for a method parameter with the
 * given JDT type signature.
 */
public class JDTFilterFactory {
	/**
	 * Returns filters appropriate for the given type signature. A cardinality filter is added so that only values
	 * whose cardinality matches the type signature are selected.
	 * @param typeSignature
	 * @param method method used to resolve the type signature
	 * @return list of filters appropriate for the type
	 */
	public static List<VariableTreeViewerFilter> getFiltersForType(String typeSignature, IMethod method) {
		List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
		boolean isMany = false;	
		
		// There is not a one-to-one mapping between types and filters, as the filter selects both scalars and
		// equivalent collections. At the end we add a cardinality filter to make sure the
		// remaining filters only select values of the appropriate cardinality.
		if (method != null) { // Can't get type info if there is no method to resolve it
			// Set, List and Collection are recognised only through the method, which resolves the
			// signature's type name.
			if (JDTTypeSignatureUtils.isSet(typeSignature, method) || 
				JDTTypeSignatureUtils.isList(typeSignature, method) ||
					JDTTypeSignatureUtils.isCollection(typeSignature, method)) {
				// If the type signature is some flavor of Set, List, or Collection, we add a filter appropriate for
				// the parameterized type, but make sure to also filter out anything that is not a list, set, or
				// Collection.
				isMany = true;
				// A raw collection adds no element filter, so only the MANY cardinality filter
				// below restricts the choice.
				if (JDTTypeSignatureUtils.isParameterized(typeSignature)) {
					// Only the first type argument is used; for
					// Ljava/util/List<Ljava/lang/String;>; that is Ljava/lang/String;.
					String parameterizedTypeSignature = Signature.getTypeArguments(typeSignature)[0]; // first type argument of set/list
					filters.addAll(getFiltersForTypeSignature(parameterizedTypeSignature,	method));
				} 				
			} else if (JDTTypeSignatureUtils.isArray(typeSignature)) {
				String elementType = Signature.getElementType(typeSignature);
				// An array of binary elements keeps cardinality ONE and adds no element filter.
				if (!JDTTypeSignatureUtils.isBinary(elementType)){ 
					// Arrays of binary elements are not treated as many-valued
					isMany = true;
				}
				// An Object-only element type adds no element filter, leaving only the MANY
				// cardinality filter.
				if (!JDTTypeSignatureUtils.isObjectOnly(elementType) && !JDTTypeSignatureUtils.isBinary(elementType)) {
					filters.addAll(getFiltersForTypeSignature(elementType, method));
				}
			} else {
				filters.addAll(getFiltersForTypeSignature(typeSignature, method));
			}
			// add a cardinality filter to get rid of any filters above that also accept the wrong cardinality
			filters.add(new VariableCardinalityFilter(isMany ? Cardinality.MANY : Cardinality.ONE));
		} else {
			// This list holds no cardinality filter, so the empty filter alone decides what is
			// offered.
			filters.add(VariableFilterFactory.EMPTY_FILTER);
		}
		return filters;
	}
	
	/**
	 * Returns filters appropriate for the given type signature. The filter is only appropriate if it is possible that
	 * it would select an argument whose type matches 'typeSignature'. 
	 * @param typeSignature
	 * @param method method used to resolve the type signature
	 * @return list of filters appropriate for the type
	 */
	public static List<VariableTreeViewerFilter> getFiltersForTypeSignature(String typeSignature, IMethod method) {
		List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
		// Checks run in this order and only the first matching category adds a filter.
		if (JDTTypeSignatureUtils.isString(typeSignature)) {
			// String parameters accept any primitive variable, not only strings.
			filters.add(VariableFilterFactory.ALL_PRIMITIVE);
		} else if (JDTTypeSignatureUtils.isNumeric(typeSignature)) {
			filters.add(VariableFilterFactory.ALL_NUMERIC);
		} else if (JDTTypeSignatureUtils.isBoolean(typeSignature)) {
			filters.add(VariableFilterFactory.PRIMITIVE_BOOLEAN);
		} else if (JDTTypeSignatureUtils.isDate(typeSignature, method)) {
			filters.add(VariableFilterFactory.ALL_DATE);
		} else if (JDTTypeSignatureUtils.isBinary(typeSignature)) {
			filters.add(VariableFilterFactory.ALL_BINARY);
		} else if (JDTTypeSignatureUtils.isMap(typeSignature, method)) {
			// Only the raw Map type is filtered on, not its type arguments
			filters.add(VariableFilterFactory.PRIMITIVE_MAP);
		} else if (JDTTypeSignatureUtils.isVoid(typeSignature)) {
			filters.add(VariableFilterFactory.EMPTY_FILTER);
		} else if (JDTTypeSignatureUtils.isWildcard(typeSignature) || JDTTypeSignatureUtils.isObjectOnly(typeSignature)) {
			// No type filter can be derived here, so only the cardinality filter applies.
		} else {
			// Any other type is matched against the resolved fully qualified type name.
			filters.add(new JDTTypeFilter(JDTTypeSignatureUtils.typeSignatureToResolvedDisplayString(typeSignature, method), method));
		}
		// Empty for wildcard and Object-only signatures.
		return filters;
	}
}
