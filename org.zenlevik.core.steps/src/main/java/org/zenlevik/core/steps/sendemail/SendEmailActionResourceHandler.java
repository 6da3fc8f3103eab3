/*
 * After an XMI save, hooks in to copy local-file attachments of Send Email steps into the web
 * project. postSave picks each top-level Action whose project has the Spring web facet. The
 * one-argument reconcileEmailAttachments walks the action's steps and passes each Send Email step
 * on. The two-argument overload resolves the target path and copies each file. Errors at either
 * level are logged and not thrown, so a failed copy never fails the save itself.
 */
package org.zenlevik.core.steps.sendemail;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.wtp.FacetUtils;
import org.zenlevik.eclipse.util.ResourceUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

public class SendEmailActionResourceHandler extends BasicResourceHandler
{
    /*
     * After an action is saved, the local file attachments of its Send Email
     * steps are copied into the "resource" folder of the web project, at
     * their destination location, unless the file is already there.
     */

    @Override
    public void postSave(XMLResource res, OutputStream outputStream, Map<?, ?> options)
    {
        EList<EObject> contents = res.getContents();
        // An empty or null contents list means there is nothing to reconcile.
        if (contents == null || contents.size() == 0)
            return;

        for (EObject e : contents)
        {
            // Non-Action root objects are skipped. A CoreException from the facet check is logged,
            // and the loop moves on to the next root object.
            if (e instanceof Action)
                try
                {
                    // Only projects that carry this facet id get attachments copied.
                    if (FacetUtils.hasProjectFacet(ModelUtils.getIProject((Action) e), "org.zenlevik.integration.java.spring.webfacet")) //$NON-NLS-1$
                    {
                        reconcileEmailAttachments((Action) e);
                    }
                } catch (CoreException exc)
                {
                    ZenlevikCorePlugin.logger().error("Error reconciling attachments.", exc);//$NON-NLS-1$
                }
        }
    }

    private void reconcileEmailAttachments(Action action)
    {
        SendEmailStep sendEmailStep;

        // every step of the action, the steps inside container steps included
        for (Iterator<Step> steps = new StepIterator(action); steps.hasNext();)
        {
            Step step = steps.next();
            // Steps are matched through their EClass from StepPackage, so dynamic instances are
            // found as well as those that implement SendEmailStep directly.
            if (StepPackage.eINSTANCE.getEClassifier(SendEmailStep.class).isInstance(step))
            {
                // Dynamic instances are cast through the object their proxy returns; other
                // matching steps are cast directly.
                if (step instanceof IDynamicEObject)
                    sendEmailStep = (SendEmailStep) ((IDynamicEObject) step).getProxy();
                else
                    sendEmailStep = (SendEmailStep) step;
                reconcileEmailAttachments(action, sendEmailStep);
            }
        }
    }

    private void reconcileEmailAttachments(Action action, SendEmailStep sendEmailStep)
    {
        // A single no-op monitor is used for every copy, so no progress is shown and nothing can
        // cancel it.
        NullProgressMonitor monitor = new NullProgressMonitor();

        // Files are written into the web project, but the resource folder path comes from the
        // action's own project. For example, a resource path "res" and a destination "img/a.png"
        // give the file res/img/a.png inside the web project.
        IProject project = GenerationSpecificationUtils.getWebProject(action);
        IPath resourcePath = GenerationSpecificationUtils.getPathForType(ModelUtils.getIProject(action), "resource");

        List<EmailAttachment> attachments = sendEmailStep.getAttachments();
        // An empty attachment list copies nothing.
        if (attachments.size() > 0)
        {
            for (EmailAttachment emailAttachment : attachments)
            {
                // An attachment with a null type is skipped. The type comparison ignores case,
                // unlike the exact comparison in the tooltip provider.
                if (emailAttachment.getAttachmentType() != null &&
                        emailAttachment.getAttachmentType().equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_LOCAL_FILE))
                {
                    IPath path = resourcePath.append(emailAttachment.getDestinationLocation());
                    IFile destinationFile = project.getFile(path);
                    try
                    {
                        // An existing destination file is never overwritten. A failed copy is
                        // logged, and the loop continues with the next attachment.
                        if (!destinationFile.exists())
                            ResourceUtils.copyExternalFile(emailAttachment.getSourceLocation(), destinationFile, monitor);
                    } catch (Exception x)
                    {
                        ZenlevikCorePlugin.logger().error("Error copying attachment " + emailAttachment.getSourceLocation(), x);//$NON-NLS-1$
                    }
                }
            }
        }
    }
}
