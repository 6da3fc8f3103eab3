/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.core.resources;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Creates {@link GMFResource}s with the load and save options that diagram files need.
 */
public class GMFResourceFactory extends ResourceFactoryImpl
{
    private static final Map LOAD_OPTIONS = new HashMap();

    private static final Map SAVE_OPTIONS = new HashMap();

    static
    {
        LOAD_OPTIONS.put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
        LOAD_OPTIONS.put(XMLResource.OPTION_USE_PARSER_POOL, new org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl());
        SAVE_OPTIONS.put(XMLResource.OPTION_SAVE_TYPE_INFORMATION, Boolean.FALSE);
        SAVE_OPTIONS.put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
        SAVE_OPTIONS.put(XMLResource.OPTION_LINE_WIDTH, Integer.valueOf(80));
    }

    public static Map getDefaultLoadOptions()
    {
        return LOAD_OPTIONS;
    }

    public static Map getDefaultSaveOptions()
    {
        return SAVE_OPTIONS;
    }

    public Resource createResource(URI uri)
    {
        GMFResource resource = new GMFResource(uri);
        resource.getDefaultLoadOptions().putAll(getDefaultLoadOptions());
        resource.getDefaultSaveOptions().putAll(getDefaultSaveOptions());
        return resource;
    }
}
