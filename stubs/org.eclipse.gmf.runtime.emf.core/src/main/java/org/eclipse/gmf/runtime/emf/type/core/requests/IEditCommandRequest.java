/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IEditCommandRequest
{
    TransactionalEditingDomain getEditingDomain();

    Object getParameter(String name);

    void setParameter(String name, Object value);

    Map getParameters();

    void addParameters(Map parameters);

    Object getEditHelperContext();

    String getLabel();

    void setLabel(String label);
}
