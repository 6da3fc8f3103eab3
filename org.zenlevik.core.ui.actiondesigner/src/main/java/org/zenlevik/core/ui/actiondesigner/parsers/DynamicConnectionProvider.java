/*
 * Turns a step descriptor's diagram connection entries into connection choices. Each entry names a
 * feature, and a connection exists where some container under the source step holds the target in
 * that feature. Choices are built as ConnectionInfo objects, and adding or deleting one writes the
 * target or null into that same feature.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.ConnectionDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionLabelProvider;
import org.zenlevik.ui.util.FeatureManager;

public class DynamicConnectionProvider extends AbstractConnectionProvider {
	private StepDescriptor stepDescriptor;
	
	@Override
	public Object getConnectionInfo(Step source, Step target) {
		for (ConnectionDescriptor connection : getStepDescriptor(source).getDiagramDescriptor().getConnections().getConnections()) {
			EObject container = FeatureManager.findContainerByValue(source, 
					connection.getFeatureName(), target);
			if (container != null) {
				return new ConnectionInfo(connection, container, source);
			}					
		}
		return null;
	}

	@Override
	public List<Object> getAvailableConnections(Step source, Step target) {
		List<Object> result = new ArrayList<Object>();
		for (ConnectionDescriptor connection : getStepDescriptor(source).getDiagramDescriptor().getConnections().getConnections()) {
			List<EObject> containers = FeatureManager.findContainersByValue(source, connection.getFeatureName(), null);
			for (EObject container : containers) {
				result.add(new ConnectionInfo(connection, container, source));
			}
		}
		return result;
	}
	
	@Override
	public boolean deleteConnection(Step source, Step target, Object connectionDescriptor) {
		if (connectionDescriptor == null) {
			return false;
		}
		ConnectionInfo connectionInfo = (ConnectionInfo) connectionDescriptor;
		// Clearing the feature to null removes the link; the boolean comes straight from the
		// feature manager.
		return FeatureManager.setFeatureValueTraverseUpward(connectionInfo.getContainer(), connectionInfo.getConnection().getFeatureName(), null); 
	}
	
	@Override
	public boolean addConnection(Step source, Step target, Object connectionDescriptor) {
		if (connectionDescriptor == null) {
			return false;
		}
		ConnectionInfo connectionInfo = (ConnectionInfo) connectionDescriptor;
		// Writes the target into the same feature that deletion clears, so an add followed by a
		// delete with the same info undoes itself.
		return FeatureManager.setFeatureValueTraverseUpward(connectionInfo.getContainer(), connectionInfo.getConnection().getFeatureName(), target); 
	}
	
	@Override
	public String getText(Object element) {
		if (element == null) {
			return super.getText(element);			
		}
		ConnectionInfo connectionInfo = (ConnectionInfo) element;
		// The descriptor's label is a format, and the ConnectionInfo itself supplies its variable
		// values.
		return ActionLabelProvider.getLabelText(connectionInfo.getStep(), connectionInfo.getConnection().getLabel(), "", connectionInfo);
	}

	private StepDescriptor getStepDescriptor(Step source) {
		if (stepDescriptor == null) {
			stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(source);
		}
		return stepDescriptor;
	}
}
