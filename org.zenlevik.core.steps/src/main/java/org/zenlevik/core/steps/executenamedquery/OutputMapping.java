/*
 * Model element that pairs one named query output variable with the caller variable path that
 * receives its value. The mapping contains its path, but it only references the output variable;
 * both getters resolve proxies.
 */
package org.zenlevik.core.steps.executenamedquery;

import org.zenlevik.core.model.action.step.ReferenceableStepElement;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.annotation.ResolveProxies;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;

public interface OutputMapping extends ReferenceableStepElement {

	@Containment(true)
	@ResolveProxies(true)
	VariablePath getCallerVariablePath();

	void setCallerVariablePath(VariablePath value);

	@Containment(false)
	@ResolveProxies(true)
	VariableDeclaration getQueryOutputVariable();

	void setQueryOutputVariable(VariableDeclaration value);

}
