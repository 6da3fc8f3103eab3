/*
 * Base class for step builders. step() makes a dynamic proxy of a step interface from StepPackage,
 * and the constructor names the step after that interface. The two getVariableText helpers turn
 * either literal text or a variable root into a VariableText value for step properties.
 */
package org.zenlevik.core.steps.builders;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.builders.ZenlevikElementBuilder;
import org.zenlevik.core.model.builders.VariablePathBuilder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.StepPackage;

public abstract class StepBuilder<E extends Step> extends ZenlevikElementBuilder<E>
{
	protected StepBuilder(E step)
	{
		// For example, a SendEmailStep proxy starts out named "SendEmailStep".
		super(step);
		
		// The default name is the simple name of the step's model interface.
		step.setName(step.eClass().getInstanceClass().getSimpleName());
	}
	
	protected static <T extends EObject> T step(Class<? extends T> beanInterface)
	{
		return StepPackage.eINSTANCE.createDynamicEObjectProxy(beanInterface);
	}
	
	protected VariableText getVariableText(String text)
	{
		VariableText vt = ZenlevikModelFactory.createInstance(VariableText.class);
		
		vt.setText(text);
		
		return vt;
	}
	
	protected VariableText getVariableText(IVariablePathRoot root)
	{
		VariableText vt = ZenlevikModelFactory.createInstance(VariableText.class);
		
		// The root becomes the only path in the new VariableText, and the cast assumes the path
		// builder yields a VariablePath.
		vt.getVariablePaths().add((VariablePath) VariablePathBuilder.instance().root(root).get());
		
		return vt;
	}
}
