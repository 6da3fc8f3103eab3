package org.zenlevik.core.steps.sendemail;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;

/**
 * One email attachment. Which fields are set depends on the type: a server file sets only the
 * destination, a local file sets both source and destination, and the variable types set only the
 * variable location.
 */
public interface EmailAttachment extends EObject 
{
	/** Location on the server*/
	public static final String ATTACHMENT_TYPE_SERVER_FILE = Messages.EmailAttachment_server;
	/** Location locally*/
	public static final String ATTACHMENT_TYPE_LOCAL_FILE = Messages.EmailAttachment_local;
	/** Location in variable containing contents of the attachment */
	public static final String ATTACHMENT_TYPE_CONTENT_VARIABLE = Messages.EmailAttachment_content;
	/** Location in variable containing source location of the attachment */
	public static final String ATTACHMENT_TYPE_PATH_VARIABLE = Messages.EmailAttachment_path;
	
	/**
	 * Holds one of the ATTACHMENT_TYPE constants or null. The label provider compares it ignoring
	 * case.
	 */
	public String getAttachmentType();
	public void setAttachmentType(String attachmentType);
	
	public String getSourceLocation();
	public void setSourceLocation(String location);
	
	public String getDestinationLocation();
	public void setDestinationLocation(String location);

	/**
	 * The VariablePath is held as a contained child of this attachment.
	 */
	@Containment(true)
	public VariablePath getVariableLocation();
	public void setVariableLocation(VariablePath location);
}
