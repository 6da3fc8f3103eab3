package org.zenlevik.core.model.variable;

import java.util.List;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.type.IType;

/**
 * A path root.property1.property2... from a variable through bean properties.
 */
public interface VariablePath extends ZenlevikElement
{
	IVariablePathRoot getRoot();

	void setRoot(IVariablePathRoot root);

	/**
	 * The properties after the root, in path order.
	 */
	List<Property> getOrderedRelationships();

	ITypeHolder getLeaf();

	void setLeaf(ITypeHolder leaf);

	boolean isSetLeaf();

	void unsetLeaf();

	/**
	 * Type of the last element of the path.
	 */
	IType getEndType();

	boolean isCollection();

	Core getRootCore();
}
