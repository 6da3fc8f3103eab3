/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Asks to set a feature of an element to a value.
 */
public class SetRequest extends AbstractEditCommandRequest
{
    private final EObject elementToEdit;

    private final EStructuralFeature feature;

    private final Object value;

    public SetRequest(TransactionalEditingDomain editingDomain, EObject elementToEdit, EStructuralFeature feature, Object value)
    {
        super(editingDomain);
        this.elementToEdit = elementToEdit;
        this.feature = feature;
        this.value = value;
    }

    public SetRequest(EObject elementToEdit, EStructuralFeature feature, Object value)
    {
        this(TransactionUtil.getEditingDomain(elementToEdit), elementToEdit, feature, value);
    }

    public EObject getElementToEdit()
    {
        return elementToEdit;
    }

    public EStructuralFeature getFeature()
    {
        return feature;
    }

    public Object getValue()
    {
        return value;
    }

    public Object getEditHelperContext()
    {
        return elementToEdit;
    }
}
