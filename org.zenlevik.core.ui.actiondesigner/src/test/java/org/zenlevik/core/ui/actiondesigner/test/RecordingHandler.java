package org.zenlevik.core.ui.actiondesigner.test;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;

/**
 * An action resource handler contributed by the tests: it records the resources saved.
 */
public class RecordingHandler extends BasicResourceHandler
{
	public static final List<XMLResource> SAVED = new ArrayList<XMLResource>();

	public void postSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options)
	{
		SAVED.add(resource);
	}
}
