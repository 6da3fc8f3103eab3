package org.zenlevik.core.model.persistence.filesystem;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;
import org.zenlevik.core.model.ZenlevikElement;

/**
 * Load and save hooks of the model files (.action files included): before a save every model
 * element still without an id gets a new one, so that references into the file keep pointing at
 * the same element across saves.
 */
public class ZenlevikResourceHandler extends BasicResourceHandler
{
	@Override
	public void preSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options)
	{
		for (Iterator<EObject> i = EcoreUtil.getAllProperContents(resource, false); i.hasNext();)
		{
			EObject object = i.next();
			if (object instanceof ZenlevikElement && ((ZenlevikElement) object).getId() == null)
			{
				((ZenlevikElement) object).setId(EcoreUtil.generateUUID());
			}
		}
	}
}
