/*
 * Builds tooltips for send email steps. getFeatures gives the ten features to show, in display
 * order. An EmailAttachment gets a single name and value line chosen by its type, and any other
 * model uses the inherited tooltip. The messageType feature gets a readable label, and its stored
 * values are mapped to display text.
 */
package org.zenlevik.core.steps.sendemail;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class SendEmailToolTipProvider extends ToolTipProvider
{
    @Override
    protected List<EStructuralFeature> getFeatures(EClass eClass)
    {
        // The order of the add calls below is the order of the tooltip lines.
        List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
        features.add(eClass.getEStructuralFeature("name"));
        features.add(eClass.getEStructuralFeature("description"));
        features.add(eClass.getEStructuralFeature("to"));
        features.add(eClass.getEStructuralFeature("from"));
        features.add(eClass.getEStructuralFeature("cc"));
        features.add(eClass.getEStructuralFeature("bcc"));
        features.add(eClass.getEStructuralFeature("subject"));
        features.add(eClass.getEStructuralFeature("messageType"));
        features.add(eClass.getEStructuralFeature("body"));
        features.add(eClass.getEStructuralFeature("attachments"));
        return features;
    }

    @Override
    protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model)
    {

        if (model instanceof EmailAttachment)
        {
            EmailAttachment attachment = (EmailAttachment) model;
            String value = "";
            String name = "";

            String attachmentType = attachment.getAttachmentType();
            // A null type becomes empty so the equals checks below cannot fail on null, and the
            // attachment falls through to UNKNOWN.
            if (attachmentType == null)
                attachmentType = ""; //$NON-NLS-1$

            // The type checks are exact and case-sensitive.
            if (attachmentType.equals(EmailAttachment.ATTACHMENT_TYPE_CONTENT_VARIABLE))
            {
                name = "Content Variable:"; //$NON-NLS-1$
                // The feature is passed as null, so the override below skips its messageType
                // mapping and returns the inherited value for the variable location.
                value = super.getFeatureValue(null, attachment.getVariableLocation());
            } else if (attachmentType.equals(EmailAttachment.ATTACHMENT_TYPE_PATH_VARIABLE))
            {
                name = "Path Variable:"; //$NON-NLS-1$
                value = super.getFeatureValue(null, attachment.getVariableLocation());
            } else if (attachmentType.equals(EmailAttachment.ATTACHMENT_TYPE_LOCAL_FILE))
            {
                name = "File:"; //$NON-NLS-1$
                value = attachment.getDestinationLocation();
            } else
            {
                // An unknown type shows the label with an empty value.
                name = "UNKNOWN:";
            }

            createNameAndValueFigures(containerFigure, name, value);
        } else
        {
            super.createToolTipForEClass(containerFigure, eClass, model);
        }
    }

    @Override
    protected String getFeatureName(EStructuralFeature feature)
    {
        // Only messageType gets a custom label; every other feature keeps the inherited name.
        if (feature.getName().equals("messageType"))
        {
            return "Message Type";
        } else
        {
            return super.getFeatureName(feature);
        }
    }

    @Override
    protected String getFeatureValue(EStructuralFeature feature, Object model)
    {
        String value = super.getFeatureValue(feature, model);
        // The feature can be null because attachment tooltips call this with null.
        if (feature != null)
        {
            if (feature.getName().equals("messageType"))
            {
                if (value != null)
                {
                    // Stored "html" shows as "HTML" and "plain" as "Plain Text". Any other value,
                    // including one that differs only in case, passes through unchanged.
                    if (value.equals("html"))
                    {
                        value = "HTML";
                    }
                    else if(value.equals("plain"))
                    {
                        value = "Plain Text";
                    }
                }
            }
        }
        
        return value;
    }
}
