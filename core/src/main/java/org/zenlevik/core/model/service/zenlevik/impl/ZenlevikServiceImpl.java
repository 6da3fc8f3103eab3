/*
 * Concrete application service. To the properties list it inherits from ServiceImpl, it adds a
 * variables list, fetched by feature name through the inherited list helper.
 */
package org.zenlevik.core.model.service.zenlevik.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.service.impl.ServiceImpl;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class ZenlevikServiceImpl extends ServiceImpl implements ZenlevikService
{
	public EList<VariableDeclaration> getVariables()
	{
		return list("variables"); //$NON-NLS-1$
	}
}
