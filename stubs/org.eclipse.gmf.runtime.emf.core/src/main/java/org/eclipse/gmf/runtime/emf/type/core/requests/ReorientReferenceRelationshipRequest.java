/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ReorientReferenceRelationshipRequest extends ReorientRequest
{
    public ReorientReferenceRelationshipRequest(TransactionalEditingDomain editingDomain, EObject referenceOwner)
    {
        super(editingDomain, referenceOwner);
    }
}
