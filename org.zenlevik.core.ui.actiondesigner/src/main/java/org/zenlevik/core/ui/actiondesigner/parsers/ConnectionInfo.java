/*
 * Holds one candidate connection: its descriptor, the model object whose feature stores the link,
 * and the step it belongs to. As a variable value provider it lets label formats read values from
 * that container.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.ConnectionDescriptor;
import org.zenlevik.ui.util.FeatureManager;

public class ConnectionInfo implements VariableValueProvider {
	private ConnectionDescriptor connection;
	private EObject container;
	private Step step;
	
	/**
	 * Holds the objects as given without copying them; the setters can replace any of them later.
	 */
	public ConnectionInfo(ConnectionDescriptor connection, EObject container, Step step) {
		this.connection = connection;
		this.container = container;
		this.step = step;
	}

	/**
	 * Searches from the container downward, so a label variable resolves against the object that
	 * holds the connection feature and not against the whole step.
	 */
	@Override
	public Object getValue(String variable) {
		return FeatureManager.getFeatureValueTraverseDownward(container, variable);
	}

	public ConnectionDescriptor getConnection() {
		return connection;
	}
	
	public void setConnection(ConnectionDescriptor connection) {
		this.connection = connection;
	}

	public EObject getContainer() {
		return container;
	}

	public void setContainer(EObject container) {
		this.container = container;
	}

	public Step getStep() {
		return step;
	}

	public void setStep(Step step) {
		this.step = step;
	}
	
}
