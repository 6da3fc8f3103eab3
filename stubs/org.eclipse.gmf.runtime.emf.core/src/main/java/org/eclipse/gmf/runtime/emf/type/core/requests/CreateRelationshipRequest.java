/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Asks for a relationship of a type from a source to a target.
 */
public class CreateRelationshipRequest extends CreateElementRequest
{
    private EObject source;

    private EObject target;

    public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject container, EObject source,
            EObject target, IElementType elementType, EReference containmentFeature)
    {
        super(editingDomain, container, elementType, containmentFeature);
        this.source = source;
        this.target = target;
    }

    public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject source, EObject target,
            IElementType elementType)
    {
        this(editingDomain, null, source, target, elementType, null);
    }

    public EObject getSource()
    {
        return source;
    }

    public void setSource(EObject source)
    {
        this.source = source;
        if (getEditingDomain() == null)
        {
            setEditingDomain(TransactionUtil.getEditingDomain(source));
        }
    }

    public EObject getTarget()
    {
        return target;
    }

    public void setTarget(EObject target)
    {
        this.target = target;
    }

    public Object getEditHelperContext()
    {
        return getContainer() != null ? getContainer() : source;
    }
}
