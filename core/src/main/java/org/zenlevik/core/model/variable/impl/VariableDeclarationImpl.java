/*
 * A variable declaration built on a property: the description, the collection flag and kind, the
 * initial value and the visibility are each kept by name through the inherited get and set. The
 * bean type is derived from the data type rather than stored.
 */
package org.zenlevik.core.model.variable.impl;

import org.zenlevik.core.model.bean.impl.PropertyImpl;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.InitialValue;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.Visibility;

public class VariableDeclarationImpl extends PropertyImpl implements VariableDeclaration
{
	public String getDescription()
	{
		return (String) get("description"); //$NON-NLS-1$
	}

	public void setDescription(String description)
	{
		set("description", description); //$NON-NLS-1$
	}

	public boolean isCollection()
	{
		return isTrue("collection"); //$NON-NLS-1$
	}

	public void setCollection(boolean collection)
	{
		set("collection", collection); //$NON-NLS-1$
	}

	/**
	 * The collection type is kept apart from the collection flag; nothing here ties the two
	 * together, so a caller that changes one must set the other itself.
	 */
	public CollectionType getCollectionType()
	{
		return (CollectionType) get("collectionType"); //$NON-NLS-1$
	}

	public void setCollectionType(CollectionType collectionType)
	{
		set("collectionType", collectionType); //$NON-NLS-1$
	}

	public InitialValue getInitialValue()
	{
		return (InitialValue) get("initialValue"); //$NON-NLS-1$
	}

	public void setInitialValue(InitialValue initialValue)
	{
		set("initialValue", initialValue); //$NON-NLS-1$
	}

	public Visibility getVisibility()
	{
		return (Visibility) get("visibility"); //$NON-NLS-1$
	}

	public void setVisibility(Visibility visibility)
	{
		set("visibility", visibility); //$NON-NLS-1$
	}

	/**
	 * Answers the data type only when it is a BeanType, else null; e.g. a BeanType data type comes
	 * back as is, while any other type, or none, gives null. getDataType is called twice, so both
	 * calls must answer the same object.
	 */
	public BeanType getBeanType()
	{
		return getDataType() instanceof BeanType ? (BeanType) getDataType() : null;
	}
}
