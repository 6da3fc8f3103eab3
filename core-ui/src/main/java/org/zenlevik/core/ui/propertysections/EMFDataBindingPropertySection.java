/*
 * Binds a tabbed property section to the EMF object behind the current selection and chooses the
 * editing domain its edits run through. setInput takes the first element of a structured
 * selection, either as an EObject or adapted to one, and remembers the part. When the object
 * changes, the binding provider gets the domain first and is then bound to the object, so bound
 * edits go through that domain.
 */
package org.zenlevik.core.ui.propertysections;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.ui.databinding.emf.EMFDataBindingProvider;

/**
 * A property section bound to the features of the selected EMF object, editing through the
 * editing domain of the part (or of the object's resource set).
 */
public abstract class EMFDataBindingPropertySection extends DataBindingPropertySection
{
	private EObject eObject;
	private IWorkbenchPart part;

	protected EMFDataBindingPropertySection()
	{
		super(new EMFDataBindingProvider(null));
	}

	public EObject getEObject()
	{
		return eObject;
	}

	/**
	 * The editing domain of the part, else that of the selected object.
	 */
	protected EditingDomain getEditingDomain(TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// Domains are tried in order: a part that provides one, then the part adapted to
		// EditingDomain, then the domain found from the selected object. The result is null when
		// all three fail, for example with no part and no object.
		if (part instanceof IEditingDomainProvider)
		{
			return ((IEditingDomainProvider) part).getEditingDomain();
		}
		EditingDomain domain = part != null ? Adapters.adapt(part, EditingDomain.class) : null;
		if (domain == null && eObject != null)
		{
			domain = AdapterFactoryEditingDomain.getEditingDomainFor(eObject);
		}
		return domain;
	}

	public EditingDomain getEditingDomain()
	{
		return getEditingDomain(getPropertySheetPage());
	}

	public EMFCommandUtils getCommandUtils()
	{
		return new EMFCommandUtils(getEditingDomain());
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection)
	{
		super.setInput(part, selection);
		// The part must be stored before getEditingDomain runs below, because the lookup starts
		// from it.
		this.part = part;
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		EObject newObject = first instanceof EObject ? (EObject) first : Adapters.adapt(first, EObject.class);
		// Rebinds when the object differs from the bound one, and also on every empty or
		// non-EObject selection, which binds null.
		if (newObject != eObject || newObject == null)
		{
			eObject = newObject;
			((EMFDataBindingProvider) dataBindingProvider).setEditingDomain(getEditingDomain());
			dataBindingProvider.bind(eObject);
		}
	}
}
