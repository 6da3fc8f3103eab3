/*
 * Model interface of a data store search step. Its properties are a source data store, a target
 * variable path, a criteria type held as one of three lowercase constants, a search expression and
 * an expression variable, sort descriptors, an entity alias and a refresh flag.
 */
package org.zenlevik.core.steps.searchdatastore;

import java.util.List;

import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.common.QueryStep;
import org.zenlevik.core.steps.common.SortByDescriptor;

public interface SearchDataStoreStep extends QueryStep {
	
	/**
	 * Values stored in criteriaType. SearchCriteriaPropertySection compares them ignoring case and
	 * hides rows 2 to 4 for any value that is neither static nor dynamic.
	 */
	public static final String CRITERIA_TYPE_DYNAMIC = "dynamic"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_STATIC = "static"; //$NON-NLS-1$
	public static final String CRITERIA_TYPE_ALL = "all"; //$NON-NLS-1$

	DataStore getSourceDataStore();
	void setSourceDataStore(DataStore value);	
	
	@Containment(true)
	VariablePath getTargetVariable();
	void setTargetVariable(VariablePath var);

	String getCriteriaType();
	void setCriteriaType(String value);
	
	@Containment(true)
	VariableText getSearchExpression();
	void setSearchExpression(VariableText value);
	
	@Containment(true)
	VariablePath getSearchExpressionVariable();
	void setSearchExpressionVariable(VariablePath value);
	
	@Containment(true)
	List<SortByDescriptor> getSortByDescriptors();
	void setSortByDescriptors(List<SortByDescriptor> value);

	String getEntityAlias();
	void setEntityAlias(String value);

	boolean getRefreshFlag();
	void setRefreshFlag(boolean value);
}
