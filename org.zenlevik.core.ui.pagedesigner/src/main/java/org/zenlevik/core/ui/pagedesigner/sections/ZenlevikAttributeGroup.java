/*
 * Attribute group that also acts as an Eclipse executable extension factory. create returns a new
 * AttributeGroupSection wrapping this group, and the constructor passes the XML URI, tag and
 * attribute names straight to AttributeGroup.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.jst.pagedesigner.properties.internal.AttributeGroup;
import org.zenlevik.core.ui.pagedesigner.sections.compatability.AttributeGroupSection;

public class ZenlevikAttributeGroup extends AttributeGroup implements IExecutableExtensionFactory {

	public ZenlevikAttributeGroup(String xmlUri, String tag, String[] attNames) {
		super(xmlUri, tag, attNames);
	}

	public Object create() throws CoreException {
		return new AttributeGroupSection(this);
	}
}
