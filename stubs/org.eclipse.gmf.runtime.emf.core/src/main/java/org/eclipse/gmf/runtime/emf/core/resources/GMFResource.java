/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.core.resources;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * An XMI resource that gives every object a UUID, so that views and edges can refer to each other by id.
 */
public class GMFResource extends XMIResourceImpl
{
    public GMFResource(URI uri)
    {
        super(uri);
        setEncoding("UTF-8");
    }

    protected boolean useUUIDs()
    {
        return true;
    }
}
