package org.zenlevik.core.steps.searchcollection;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.common.SortByDescriptor;

/**
 * Configuration of a Search Collection step.
 */
public interface SearchCollectionStep extends Step
{
	
	/**
	 * Stored criteria type values. The property section offers exactly these three and compares
	 * them ignoring case when deciding which rows to show.
	 */
	public static final String CRITERIA_TYPE_DYNAMIC = "dynamic"; //$NON-NLS-1$

	public static final String CRITERIA_TYPE_STATIC = "static"; //$NON-NLS-1$

	/**
	 * With "all", the property section hides every row that static or dynamic would show.
	 */
	public static final String CRITERIA_TYPE_ALL = "all"; //$NON-NLS-1$

	/**
	 * @return The collection being searched
	 */
	@Containment(true)
	public VariablePath getSourceCollection();
	
	/**
	 * Sets the collection being searched
	 * @param sourceCollection
	 */
	public void setSourceCollection(VariablePath sourceCollection);

	/**
	 * @return The variable into which the found object is placed
	 */
	@Containment(true)
	public VariablePath getTargetVariable();

	/**
	 * Sets the variable into which the found object is placed
	 */
	public void setTargetVariable(VariablePath targetVariable);
	
	/**
	 * @return The criteria type (static, dynamic or all)
	 */
	public String getCriteriaType();
	
	/**
	 * Sets the criteria type (static, dynamic or all)
	 */
	public void setCriteriaType(String criteriaType);
	
	/**
	 * @return The expression for the search
	 */
	@Containment(true)
	public StatementBlock getSearchExpression();
	
	/**
	 * Sets the expression for the search
	 */
	public void setSearchExpression(StatementBlock searchExpression);
	
	/**
	 * @return A variable that contains the name of a field to be used for the search expression
	 */
	@Containment(true)
	public VariablePath getSearchExpressionVariable();
	
	/**
	 * Sets A variable that contains the name of a field to be used for the search expression
	 */
	public void setSearchExpressionVariable(VariablePath searchExpressionVariable);
	
	/**
	 * @return A list of SortByDescriptors used to describe the fields to sort the collection by (their order in the list is priority)
	 */
	@Containment(true)
	public List<SortByDescriptor> getSortByDescriptors();
	
	/**
	 * Sets A list of SortByDescriptors used to describe the fields to sort the collection by (their order in the list is priority)
	 */
	public void setSortByDescriptors(List<SortByDescriptor> sortByDescriptors);
}
