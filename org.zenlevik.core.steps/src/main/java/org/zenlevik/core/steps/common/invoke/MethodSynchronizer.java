/*
 * Copies a JDT method's name, return type and parameter list onto an invoke-method step through
 * EMF commands. Each parameter becomes a new ParameterMapping holding its name, its resolved
 * signature and a display string. The step's existing mappings are then replaced in one batch. A
 * null method instead blanks the name and removes all mappings.
 */
package org.zenlevik.core.steps.common.invoke;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.integration.java.generation.util.JDTTypeSignatureUtils;

public class MethodSynchronizer {
	
	EMFCommandUtils commandUtils;

	public MethodSynchronizer(EMFCommandUtils commandUtils) {
		this.commandUtils = commandUtils;
	}
	private EMFCommandUtils getCommandUtils() {return commandUtils;};
	
	public void synchronize(InvokeMethodStep invokeMethodStep, IMethod method) {
		List<ParameterMapping> parameterMappings = new ArrayList<ParameterMapping>();
		List<Command> commands = new ArrayList<Command>();
		int index = 0;
		
		// if no method, clear all parameters in the step
		if (method == null) {
			clear(invokeMethodStep);
			return;
		}
		
		// The name is set on its own, before and outside the batch that replaces the mappings.
		getCommandUtils().set(invokeMethodStep, "methodName", method.getElementName());
		
		try {
			// set raw return type as resolved type signature
			String returnType = Signature.getReturnType(method.getSignature());
			// rawReturnType keeps the resolved signature so that StepJDTUtils.getMethod, which
			// resolves candidates with the same call, can compare them exactly; returnType holds
			// only a readable form.
			returnType = JDTTypeSignatureUtils.typeSignatureToResolvedTypeSignature(returnType, method);
			getCommandUtils().set(invokeMethodStep, "rawReturnType", returnType);

			getCommandUtils().set(invokeMethodStep, "returnType", JDTTypeSignatureUtils.typeSignatureToDisplayString(returnType));			

			String[] parameterTypes = Signature.getParameterTypes(method.getSignature());
			// Names and signature parameter types are parallel arrays, so index pairs each name
			// with its type; the second name, for example, gets parameterTypes[1].
			for (String parameterName : method.getParameterNames()) {
				ParameterMapping parameterMapping = (ParameterMapping) StepPackage.eINSTANCE.createDynamicEObjectProxy(ParameterMapping.class);
				parameterMapping.setParameterName(parameterName);
				// raw parameter type as resolved type signature
				parameterMapping.setRawParameterType(JDTTypeSignatureUtils.typeSignatureToResolvedTypeSignature(parameterTypes[index], method));
				// parameter type as readable display name displayed to the user
				parameterMapping.setParameterType(JDTTypeSignatureUtils.typeSignatureToDisplayString(parameterTypes[index]));
				parameterMappings.add(parameterMapping);
				++index;
			}
		} catch (JavaModelException x) {
			x.printStackTrace();
		}
		
		// Mappings built before a caught JavaModelException still replace the old ones. Because
		// removal comes first, an empty list leaves the step with no mappings.
		commands.add(getCommandUtils().batchRemoveAll(invokeMethodStep, "parameterMappings", invokeMethodStep.getParameterMappings()));
		if (parameterMappings != null && !parameterMappings.isEmpty()) {
			commands.add(getCommandUtils().batchAddAll(invokeMethodStep, "parameterMappings", parameterMappings));
		}
		getCommandUtils().executeBatch(commands);
	}
	
	public void clear(InvokeMethodStep invokeMethodStep) {
		List<Command> commands = new ArrayList<Command>();
		getCommandUtils().set(invokeMethodStep, "methodName", "");
		commands.add(getCommandUtils().batchRemoveAll(invokeMethodStep, "parameterMappings", invokeMethodStep.getParameterMappings()));
		getCommandUtils().executeBatch(commands);
	}
}
