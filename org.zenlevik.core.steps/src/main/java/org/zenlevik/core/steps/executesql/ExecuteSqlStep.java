/*
 * Declares the model accessors for a step that pairs a data store reference with a contained SQL
 * statement text and a list of output variable paths. The statement and outputs are marked as
 * containment features, and the outputs list is keyed by id.
 */
package org.zenlevik.core.steps.executesql;

import java.util.List;

import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.Keys;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.common.QueryStep;

/**
 * Model interface for the Execute SQL step.
 */
public interface ExecuteSqlStep extends QueryStep
{
	DataStore getDataStore();
	
	void setDataStore(DataStore value);
	
	@Containment(true)
	VariableText getSqlStatement();
	
	void setSqlStatement(VariableText value);
	
	@Containment(true)
	@Keys("id")
	List<VariablePath> getOutputs();
	
	void setOutputs(List<VariablePath> value);
}
