package org.zenlevik.core.steps.sendemail;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariableText;

/**
 * 
 *The send email activity
 */
public interface SendEmailStep extends Step
{
    /**
     * These are the values of getMessageType. The tooltip shows them as "Plain Text" and "HTML".
     */
    String MESSAGE_TYPE_PLAIN = "plain";
    String MESSAGE_TYPE_HTML = "html";

    /**
     * Body of the email to send
     */
    @Containment(true)
    VariableText getBody();

    /**
     * Body of the email to send
     */
    void setBody(VariableText body);

    /**
     * The receiver of the email
     */
    @Containment(true)
    VariableText getTo();

    /**
     * The receiver of the email
     */
    void setTo(VariableText to);

    /**
     * The sender of the email
     */
    @Containment(true)
    VariableText getFrom();

    /**
     * The sender of the email
     */
    void setFrom(VariableText from);

    /**
     * The subject of the email
     */
    @Containment(true)
    VariableText getSubject();

    /**
     * The subject of the email
     */
    void setSubject(VariableText subject);

    /**
     * The carbon copy receiver of the email
     */
    @Containment(true)
    VariableText getCc();

    /**
     * The carbon copy receiver of the email
     */
    void setCc(VariableText cc);

    /**
     * The blind carbon copy receiver of the email
     */
    @Containment(true)
    VariableText getBcc();

    /**
     * The blind carbon copy receiver of the email
     */
    void setBcc(VariableText bcc);

    /**
     * The type of the payload being sent (either "plain" or "html")
     */
    String getMessageType();

    /**
     * The type of the payload being sent (either "plain" or "html")
     */
    void setMessageType(String messageType);

    /**
     * List of attachments for the given email message
     */
    @Containment(true)
    List<EmailAttachment> getAttachments();

    /**
     * List of attachments for the given email message
     */
    void setAttachments(List<EmailAttachment> attachments);

    /**
     * Deleted attachments, kept in their own contained list apart from getAttachments.
     */
    @Containment(true)
    List<EmailAttachment> getDeletedAttachments();

    /**
     * Replaces the list of deleted attachments.
     */
    void setDeletedAttachments(List<EmailAttachment> deletedAttachments);

}
