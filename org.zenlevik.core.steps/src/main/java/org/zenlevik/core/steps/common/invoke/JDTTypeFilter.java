/*
 * Filters variable tree elements by Java type. An element passes when the inherited parent check
 * accepts it. Otherwise its element type must be a bean data type whose fully qualified class name
 * equals the stored type string. JDTFilterFactory builds this filter from the resolved display
 * string of a parameter type.
 */
package org.zenlevik.core.steps.common.invoke;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jface.viewers.Viewer;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.util.TypeUtils;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.model.providers.type.DataTypeAdapter;

public class JDTTypeFilter extends VariableTreeViewerFilter {
	private IMethod method;
	private String type;
	
	public JDTTypeFilter(String type, IMethod method) {
		this.type = type;
		this.method = method;
	}
	
	/**
	 * Defers to the inherited selectIfParent check first, and compares the element's own type only
	 * when that check rejects it.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (selectIfParent(viewer, parentElement, element)) {
			return true;
		} else {
			return selectExact(element);
		}
	}
	
	public boolean selectExact(Object element) {
		// The element must be an IZenlevikElement, or the cast throws ClassCastException.
		IType elementType = TypeUtils.getElementType((IZenlevikElement)element);
		if (elementType instanceof BeanType) {
			Bean bean = ((BeanType)elementType).getType();
			if (bean instanceof DataType) {
				DataType dataType = (DataType) bean;
				String fullyQualifiedName;
				// Adapted types take their name from the wrapped JDT type, while other data types
				// derive it from the generation specification.
				if (dataType instanceof DataTypeAdapter) {
					fullyQualifiedName = ((DataTypeAdapter)dataType).getIType().getFullyQualifiedName();
				} else {
					fullyQualifiedName = GenerationSpecificationUtils.getFullyQualifiedClassName(dataType);
				}
				return fullyQualifiedName.equals(type);
			}
		}
		// Elements whose type is not a bean type, or whose bean is not a data type, are rejected.
		return false;
	}
}
