package org.zenlevik.core.steps.executenamedquery;

import java.util.List;

import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.Keys;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.steps.common.QueryStep;

/**
 * Step that runs a NamedQuery. The query is only referenced, while the input and output mappings
 * are owned by the step and keyed by id.
 */
public interface ExecuteNamedQueryStep extends QueryStep {
	/**
	 * A Named Query is required for this element to have any function.
	 */
	@Containment(false) @ResolveProxies(true)
	public NamedQuery getNamedQuery();
	public void setNamedQuery(NamedQuery value);
	
	/**
	 * If refreshFlag is false, a named query will only be executed as needed.
	 * If refreshFlag is true, the named query will always be executed.
	 */
	public boolean getRefreshFlag();
	public void setRefreshFlag(boolean refreshFlag);
	
	
	/**
	 * Corresponds to the variables defined in the NamedQuery.
	 */
	@Containment(true) @ResolveProxies(true) @Keys("id") 
	public List<InputMapping> getInputMappings();
	public void setInputMappings(List<InputMapping> values);
	
	/**
	 * Corresponds to the output variables defined in the NamedQuery.
	 */
	@Containment(true) @ResolveProxies(true)  @Keys("id")
	public List<OutputMapping> getOutputMappings();
	public void setOutputMappings(List<OutputMapping> values);
}
