/*
 * Resolves selections from the action diagram and its navigator into model objects, and supplies
 * the title text and icon shown for them in the properties sheet. Both getText and getImage first
 * pass the element through unwrap. unwrap peels structured selections, edit parts, GMF views and
 * adaptables down to a semantic element. The two methods then branch on that element's type:
 * navigator groups, steps, actions and connector labels each get their own text, and steps,
 * actions and connector labels get their own icon. Anything left unresolved falls back to a fixed
 * text or the default image.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;
import org.zenlevik.core.ui.actiondesigner.custom.ActionLabelProvider;
import org.zenlevik.core.ui.actiondesigner.edit.parts.PathEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.WrapLabelEditPart;
import org.zenlevik.core.ui.actiondesigner.navigator.ZenlevikNavigatorGroup;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;

public class ActionSheetLabelProvider extends LabelProvider
{

    /**
     * The type checks run one after another rather than as an else-chain, so a later matching
     * branch would overwrite an earlier result. Any element that leaves the result null or empty
     * ends up as "UNKNOWN".
     */
    public String getText(Object element)
    {
        Object selected = unwrap(element);
        String result = null;
        
        if (selected instanceof ZenlevikNavigatorGroup) {
            result = ((ZenlevikNavigatorGroup)selected).getGroupName();
            
        }

        if (selected instanceof Step) {
            StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step)selected);
            // The step title comes from the step descriptor's properties-sheet title template,
            // which ActionLabelProvider formats for this particular step.
            result = ActionLabelProvider.getLabelText((Step)selected, stepDescriptor.getDiagramDescriptor().getPropertiesSheetTitle());
        }
        
        if (selected instanceof Action) {
            result = ((Action)selected).getName();
            if (result == null)
                result = ((Action)selected).eResource().getURI().lastSegment();
            
            // strip the file extension
            if (result != null) {
                // Everything from the last dot onward is dropped, from a name as well as from a
                // file name: "order.action" becomes "order", and "a.b.c" becomes "a.b".
                int index = result.lastIndexOf(".");
                if (index != -1) {
                    result = result.substring(0, index);
                }
            }
            
            // A name such as ".action" strips down to an empty string and also takes this
            // fallback.
            if (result == null || result.length() == 0) {
                result = "Action";
            }
            
        }
        
        if (selected instanceof WrapLabelEditPart) {
            result = ((WrapLabelEditPart)selected).getLabelText();
            if (result == null || result.length() == 0) {
                result = "Connector";
            }
        }

        if (result == null || result.length() == 0)
            result = "UNKNOWN";

        return result;
    }

    public Image getImage(Object element)
    {
        Object selected = unwrap(element);
        Image image = null;
        
        if (selected instanceof Step) {
            StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step)selected);
            image = ActionImageProvider.getImage(stepDescriptor.getDiagramDescriptor().getPropertiesSheetImage(), 1);
        }
        else if (selected  instanceof Action) {
            image = ZenlevikTypeImage.getImage(CommonZenlevikTypes.ACTION);
        }
        else if (selected instanceof WrapLabelEditPart) {
            image = ActionImageProvider.getConnectorImage(true);
        }
        
        // Navigator groups and unrecognised elements get the default image.
        if (image == null)
            image = ActionImageProvider.getDefaultImage(1);

        return image;
    }
    
    private Object unwrap(Object element)
    {
        
        // Only the first element of a multi-selection is labelled. It is unwrapped again because
        // it may itself be an edit part or an adaptable.
        if (element instanceof IStructuredSelection)
            return unwrap(((IStructuredSelection) element).getFirstElement());

        // A path part is represented by its first child part, which is returned as is without
        // further unwrapping. This requires the path to have at least one child.
        if (element instanceof PathEditPart)
            return ((PathEditPart) element).getChildren().get(0);

        // This test comes before the general EditPart case, so the connector label part itself,
        // not its model, reaches the WrapLabelEditPart branches of getText and getImage.
        if (element instanceof WrapLabelEditPart)
            return element;
        
        if (element instanceof EditPart)
            return unwrapEditPart((EditPart) element);

        if (element instanceof IAdaptable)
        {
            View view = (View) ((IAdaptable) element).getAdapter(View.class);
            if (view != null)
                return unwrapView(view);
        }
        return element;
    }

    private Object unwrapEditPart(EditPart p)
    {
        if (p.getModel() instanceof View)
            return unwrapView((View) p.getModel());
        return p.getModel();
    }

    private Object unwrapView(View view)
    {
        // A view with no semantic element stands for itself.
        return view.getElement() == null ? view : view.getElement();
    }    
}
