package org.zenlevik.core.steps.executenamedquery;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Supplies the value for one query input variable, from an expression or a caller variable path.
 * The variable is only referenced, not owned.
 */
public interface InputMapping extends ReferenceableStepElement {
	
	/**
	 * VariablePath that refers to the internal variable in the action
	 * where the data will originate.
	 */
	@Containment(true) @ResolveProxies(true)
	public VariablePath getCallerVariablePath();
	/**
	 * The synchronizer turns a path set here into expression text, so a synchronized mapping never
	 * keeps one.
	 */
	public void setCallerVariablePath(VariablePath value);
	
	/**
	 * Expressions which can be used to set the input variable using
	 * data which is known at run-time.
	 */
	@Containment(true) @ResolveProxies(true)
	public StatementBlock getInputExpression();
	public void setInputExpression(StatementBlock value);
	
	/**
	 * NamedQueryInputVariables from parent NamedQuery that this mapping
	 * will supply a value.
	 */
	@Containment(false) @ResolveProxies(true)
	public VariableDeclaration getQueryInputVariable();
	public void setQueryInputVariable(VariableDeclaration value);
}
