/*
 * Connection creation tool. Before a connection starts, each change of the hovered edit part
 * rebuilds the target request from the modeling assistant's relationship types for that part, with
 * the part as both source and target. A button release without any drag is swallowed. Pressing
 * button 1 while a connection is started is handled as a release, so a connection can be finished
 * by a second click instead of a drag.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.List;

import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;

/**
 * A connection creation tool that overrides the target request creation
 * methods to utilize the dynamic connection create command
 */
public class DynamicConnectionCreationTool
    extends ConnectionCreationTool
    implements DragTracker
{
    private List<IElementType> connectionTypes;
    
    public DynamicConnectionCreationTool(List<IElementType> connectionTypes)
    {
        this.connectionTypes = connectionTypes;
    }
    
    protected Request createTargetRequest()
    {        
        // The default target request is built from the connection types given to the constructor.
        return new CreateUnspecifiedTypeConnectionRequest(connectionTypes, false , getPreferencesHint());
    }
    
    protected Request createTargetRequest(EditPart editPart)
    {
        // Dynamic connections
        
        CreateUnspecifiedTypeConnectionRequest request = new CreateUnspecifiedTypeConnectionRequest(ModelingAssistantService.getInstance().getRelTypesOnSource(editPart), true, getPreferencesHint());
        // Both ends are the part under the mouse, since the request is rebuilt for whichever part
        // is hovered.
        request.setSourceEditPart(editPart);
        request.setTargetEditPart(editPart);
        return request;
    }
      
    // Propagate creation tool connection mouse move events
    
    @Override
    protected boolean updateTargetUnderMouse()
    {
        boolean targetChanged = super.updateTargetUnderMouse();
        
        // The request is replaced only in the initial state; once a connection has started, the
        // existing request is kept.
        if (targetChanged && isInState(STATE_INITIAL))
        {

            setTargetRequest(createTargetRequest(getTargetEditPart()));
        }
        return targetChanged;        
    }
        
    @Override
    protected boolean handleButtonUp(int button) 
    {
        // A zero drag delta returns true without calling super, so a plain click leaves the tool's
        // state unchanged.
        if(getDragMoveDelta().equals(0, 0))
            return true;
        
        return super.handleButtonUp(button);
    }
    
    @Override
    protected boolean handleButtonDown(int button) 
    {
        // In the started state, the second press of button 1 goes to the release handling, which
        // completes the connection.
        if(button == 1 && isInState(STATE_CONNECTION_STARTED)){
            return super.handleButtonUp(button);
        }
        
        return super.handleButtonDown(button);
    }    
}
