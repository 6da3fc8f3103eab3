package org.zenlevik.core.steps.invokeoperation;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * A mapping to provide an input value for a service operation before invoking it.
 * This mapping consists of:
 * <ul>
 * <li>an invoker, a variable path or an input expression whose value is
 * assigned to the invokee</li>
 * <li>an invokee, which is an input parameter for the operation</li>
 * </ul>
 */
public interface InputMapping extends ReferenceableStepElement {

	/**
	 * The variable path providing the value for the invokee.
	 */
	@Containment(true)
	@ResolveProxies(true)
	public VariablePath getInvokerVariablePath();
	
	/**
	 * @see #getInvokerVariablePath()
	 */
	public void setInvokerVariablePath(VariablePath value);

	/**
	 * The expression whose text gives the invokee its value; the mapping contains it. A mapping
	 * that still holds an invoker variable path is treated as out of sync, and the path's display
	 * string becomes this expression's text.
	 */
	@Containment(true)
	@ResolveProxies(true)
	public StatementBlock getInputExpression();
	
	/**
	 * @see #getInputExpression()
	 */
	public void setInputExpression(StatementBlock value);

	/**
	 * The input to fill up from an invoker.
	 */
	@Containment(false)
	@ResolveProxies(true)
	public VariableDeclaration getInvokeeVariable();
	
	/**
	 * @see #getInvokeeVariable()
	 */
	public void setInvokeeVariable(VariableDeclaration value);

}
