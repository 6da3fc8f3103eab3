/*
 * Defines a step's settings: the data store used, the variable holding the operation input, the
 * operation string, and a flush flag.
 */
package org.zenlevik.core.steps.modifydatastore;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.variable.VariablePath;

public interface ModifyDataStoreStep extends Step
{
	/**
	 * Values stored in the action property; the property section's radio buttons write these, not
	 * their display labels.
	 */
	public static final String ACTION_TYPE_UPDATE = "update"; //$NON-NLS-1$
	public static final String ACTION_TYPE_REMOVE = "remove"; //$NON-NLS-1$
	
	public DataStore getSourceDataStore();
	
	public void setSourceDataStore(DataStore dataStore);
	
	@Containment(true)
	public VariablePath getTargetVariable();
	
	public void setTargetVariable(VariablePath targetVariable);
	
	public String getAction();
	
	public void setAction(String action);
	
	public boolean getFlushFlag();
	
	public void setFlushFlag(boolean flushFlag);
}
