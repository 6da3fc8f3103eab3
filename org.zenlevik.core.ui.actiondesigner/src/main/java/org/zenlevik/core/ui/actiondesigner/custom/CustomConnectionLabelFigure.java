package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionInfo;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionProvider;

/**
 * Wrapping label for a connection whose text comes from the connection provider of the source
 * step's descriptor.
 */
public class CustomConnectionLabelFigure extends WrapLabel
{    
    /**
     * This field is static, so setDefaultConnectionText changes the fallback text for every
     * instance.
     */
    private static String defaultConnectionText = ""; //$NON-NLS-1$
    private ConnectionNodeEditPart containerEditPart;

    public String getDefaultConnectionText() {
        return defaultConnectionText;
    }
    
    public CustomConnectionLabelFigure()
    {
        super();
        // Starts empty. The real text is set once setContainerEditPart runs.
        setText(""); //$NON-NLS-1$
    }
    
    public void setDefaultConnectionText(String text)
    {
        // Null is stored as "", so the fallback in getConnectionText is never null.
        if (text == null)
            text = ""; //$NON-NLS-1$
        defaultConnectionText = text;
    }
   
    public StepEditPart getSourceEditPart()
    {        
        // Valid only after setContainerEditPart. Both connection ends are assumed to be
        // StepEditParts.
        return (StepEditPart)containerEditPart.getSource();
    }
    
    public StepEditPart getTargetEditPart()
    {
        return (StepEditPart)containerEditPart.getTarget();
    }
    
    protected void setContainerEditPart(EditPart editPart)
    {
        // The parent of the given part is the connection edit part. It must be stored before
        // getConnectionText runs, because that reads the source and target from it.
        containerEditPart = (ConnectionNodeEditPart)editPart.getParent();
        setText( getConnectionText() );
    }    
    
    public EObject getContainerModelObject()
    {
        Object object = getConnectionInfo();
        
        EObject containerModelObject = null;
        
        // Only a ConnectionInfo result carries a container. Any other provider result gives null.
        if (object instanceof ConnectionInfo)
            containerModelObject = ((ConnectionInfo)object).getContainer();
        
        return containerModelObject;
    }
    
    /**
     * Get the connection text for the source and target edit parts in this
     * figure's container edit part
     * @return the connection text for the source and target edit parts in this
     * figure's container edit part
     */
    public String getConnectionText()
    {
        return getConnectionText(getSourceEditPart(), getTargetEditPart());
    }
    
    /**
     * Get connection text for the source and target edit parts
     * @param source - source step edit part
     * @param target - target step edit part
     * @return the connection text
     */
    public String getConnectionText(StepEditPart source, StepEditPart target)
    {        
        // The source step's descriptor picks the provider. The target's descriptor plays no part
        // in the text or the info.
        ConnectionProvider connectionProvider = getConnectionProvider(source.getStepDescriptor());
        Object connectionInfo = getConnectionInfo(source,target);        
        String connectionText = connectionProvider.getText(connectionInfo);
        
        // Null text from the provider is replaced by the shared default.
        if (connectionText == null) 
            connectionText = defaultConnectionText;
        
        return connectionText;
    }
    
    /**
     * Get the connection info for the source and target edit parts contained in 
     * this figure's container edit part 
     * @return the connection info for the source and target edit parts contained in 
     * this figure's container edit part 
     */
    public Object getConnectionInfo()
    {
        return getConnectionInfo(getSourceEditPart(), getTargetEditPart());      
    }
    
    /**
     * Get the connection info for the specified source and target edit parts
     * @param sourceEditPart - source edit part
     * @param targetEditPart - target edit part
     * @return the connection info for the specified source and target edit parts
     */
    public Object getConnectionInfo(StepEditPart sourceEditPart, StepEditPart targetEditPart)
    {        
        ConnectionProvider connectionProvider = getConnectionProvider(getStepDescriptor(sourceEditPart));                
        return connectionProvider.getConnectionInfo(sourceEditPart.getStep(),targetEditPart.getStep());        
    }
    
    /**
     * Get the connection provider associated with the specified step descriptor
     * @param stepDescriptor - the parent step descriptor
     * @return the connection provider associated with the specified step descriptor
     */
    public ConnectionProvider getConnectionProvider(StepDescriptor stepDescriptor)
    {
        ConnectionProvider connectionProvider = ActionDiagramUtils.getConnectionProvider(stepDescriptor);
        return connectionProvider;
    }
    
    /**
     * Get the step descriptor for the source edit part of this figure's container 
     * edit part 
     * @return the step descriptor for the source edit part of this figure's container 
     * edit part 
     */
    public StepDescriptor getStepDescriptor()
    {
        return getSourceEditPart().getStepDescriptor();
    }

    /**
     * Get the step descriptor for the specified edit part
     * @param stepEditPart - the edit part for which the descriptor is needed
     * @return the step descriptor for the specified edit part
     */
    public StepDescriptor getStepDescriptor(StepEditPart stepEditPart)
    {
        return stepEditPart.getStepDescriptor();
    }
}
