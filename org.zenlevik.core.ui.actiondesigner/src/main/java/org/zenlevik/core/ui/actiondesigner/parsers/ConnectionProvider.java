package org.zenlevik.core.ui.actiondesigner.parsers;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.zenlevik.core.model.action.step.Step;

/**
 * Supplies the connection choices between two steps, plus their labels through ILabelProvider.
 */
public interface ConnectionProvider extends ILabelProvider {
	/**
	 * Elements of this list are what addConnection and deleteConnection receive as
	 * connectionDescriptor.
	 */
	List<Object> getAvailableConnections(Step source, Step target);
	
	Object getConnectionInfo(Step source, Step target);
	
	/**
	 * Delete the connection defined by the connectionDescriptor between source and target  
	 */
	boolean deleteConnection(Step source, Step target, Object connectionDescriptor);

	/**
	 * Add the connection defined by the connectionDescriptor between source and target  
	 */
	boolean addConnection(Step source, Step target, Object connectionDescriptor);
	
}
