package org.zenlevik.core.model.variable;

import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.type.BeanType;

/**
 * A declared variable of an operation, controller, conversation, project or named query.
 */
public interface VariableDeclaration extends Property
{
	String getDescription();

	void setDescription(String description);

	boolean isCollection();

	void setCollection(boolean collection);

	CollectionType getCollectionType();

	void setCollectionType(CollectionType collectionType);

	InitialValue getInitialValue();

	void setInitialValue(InitialValue initialValue);

	Visibility getVisibility();

	void setVisibility(Visibility visibility);

	/**
	 * The data type when it is a bean type, else null.
	 */
	BeanType getBeanType();

	String getDisplayString();
}
