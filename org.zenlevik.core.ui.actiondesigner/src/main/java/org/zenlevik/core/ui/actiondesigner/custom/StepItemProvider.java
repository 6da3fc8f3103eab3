/*
 * EMF item provider that presents a Step as a tree node. Its children are the step's next steps
 * and its parent is the step's parent action, and it is labelled with toString and shown without
 * an image. Each object passed in must be a Step, because the methods cast without checking, and
 * no new-child descriptors are offered.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.zenlevik.core.model.action.step.Step;

public class StepItemProvider
    extends ItemProviderAdapter
    implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

  public StepItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    return super.getPropertyDescriptors(object);
  }

  public Collection<?> getChildren(Object object) {
    return ((Step)object).getNextSteps();
  }

  /**
   * Calls the superclass only to fill the inherited childrenFeatures cache on first use and
   * ignores its return value. getChildren here does not consult these features.
   */
  public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
    }
    return childrenFeatures;
  }

  public Object getParent(Object object) {
    return ((Step)object).getParentAction();
  }

  public Object getImage(Object object) {
    return null;
  }

  public String getText(Object object) {
    Step step = (Step)object;
    return step.toString();
  }

  public void notifyChanged(Notification notification) {
    super.notifyChanged(notification);
  }

  /**
   * Collections.emptyList is immutable, so callers must not add to the result.
   */
  public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain, Object sibling) {
    return Collections.emptyList();
  }

  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  public ResourceLocator getResourceLocator() {
    return null;
  }

}
