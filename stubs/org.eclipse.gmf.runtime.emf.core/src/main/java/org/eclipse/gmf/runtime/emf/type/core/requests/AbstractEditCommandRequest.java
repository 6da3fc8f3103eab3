/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A request for an edit command: its editing domain, label and named parameters.
 */
public abstract class AbstractEditCommandRequest implements IEditCommandRequest
{
    private TransactionalEditingDomain editingDomain;

    private final Map parameters = new HashMap();

    private String label;

    protected AbstractEditCommandRequest(TransactionalEditingDomain editingDomain)
    {
        this.editingDomain = editingDomain;
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        return editingDomain;
    }

    public void setEditingDomain(TransactionalEditingDomain editingDomain)
    {
        this.editingDomain = editingDomain;
    }

    public Object getParameter(String name)
    {
        return parameters.get(name);
    }

    public void setParameter(String name, Object value)
    {
        parameters.put(name, value);
    }

    public Map getParameters()
    {
        return parameters;
    }

    public void addParameters(Map newParameters)
    {
        parameters.putAll(newParameters);
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
}
