/*
 * Resolves JDT types and methods for invoke steps. getType finds a declaring type either from the
 * step's class and project names or, for Java steps invoked on a variable, from that variable's
 * end type. getMethod then searches the type for the method whose name, parameter types and return
 * type match what the step stored. JDT failures while finding types are rethrown as
 * RuntimeException, while getMethod prints them and returns null.
 */
package org.zenlevik.core.steps.common.invoke;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.invokejava.InvokeJavaStep;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.eclipse.util.jdt.JDTUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.generation.util.JDTTypeSignatureUtils;
import org.zenlevik.integration.java.model.providers.type.DataTypeAdapter;

public class StepJDTUtils {
	/**
	 * Get the type associated with this method invocation.
	 * @param step
	 * @return IType where this method is defined
	 */
	public static IType getType(InvokeMethodStep step) {
		IType type = null;
		if (step instanceof InvokeJavaStep) {
			type = getTypeFromJavaStep((InvokeJavaStep)step);			
		} else {
			type = getTypeFromInvokeMethodStep(step);
		}	
		return type;
	}
	
	public static IType getTypeFromJavaStep(InvokeJavaStep step) {
		IType type = null;
		// A null invocation type, or any value other than variable, instance or static, gives
		// null. A variable step with no instance variable, for example, also yields null rather
		// than a class lookup.
		String invocationType = step.getInvocationType();
		if (invocationType != null) {
			if (invocationType.equals("variable") && step.getInstanceVariable() != null) {
				type = getType(step.getInstanceVariable());
			} else if (invocationType.equals("instance") || invocationType.equals("static")) {
				if (step.getClassName() != null) {
					// Instance and static calls both resolve the class by name.
					type = getTypeFromInvokeMethodStep(step);
				}
			}
		}
		return type;
	}
	
	/**
	 * Get the type associated with the classname parameter evaluated within the projectName context.
	 * @param step
	 * @return IType or null
	 */
	public static IType getTypeFromInvokeMethodStep(InvokeMethodStep step) {
		IType type = null;
		try {
			if (step.getClassName() != null) {
				// A project name, when set, takes precedence over the step's search scope.
				if (step.getProjectName() != null) {
					type = JDTUtils.getType(step.getProjectName(), step.getClassName(), true);
				} else {
					// Without a project name the class is looked up in the step's search scope.
					Object scope = GenerationSpecificationUtils.getSearchScope(step);
					type = JDTUtils.getType(scope, step.getClassName(), true);
				}
			}
			return type;
		} catch (JavaModelException e) {
			// The JavaModelException is not kept as the cause; only the class name reaches the
			// message.
			throw new RuntimeException("Unable to get type for class name: " + step.getClassName());
		}
	}
	

	/**
	 * Get IType associated with variablePath
	 * @param variablePath
	 * @return IType or null
	 */
	public static IType getType(VariablePath variablePath) {
		IType type = null;
		if (variablePath != null) {
			// Any collection path maps to java.util.Set, looked up in the path's web project,
			// whatever its element type.
			if (variablePath.isCollection()) {
				try {
					type = JDTUtils.getType(GenerationSpecificationUtils.getWebProjectName(variablePath), "java.util.Set", false);
				} catch (Exception x) {
					throw new RuntimeException("Unable to get type for class: java.util.Set", x);
				}
			} else {
				org.zenlevik.core.model.type.IType endType = variablePath.getEndType();
				
				// Adapters are checked before plain data types, so they return their wrapped JDT
				// type without a project lookup.
				if (endType != null && (endType.getRawType() instanceof DataTypeAdapter)) {
					type = ((DataTypeAdapter)endType.getRawType()).getIType();
				} else if (endType != null && endType.getRawType() instanceof DataType) {
					try {
						DataType dataType = (DataType)endType.getRawType();	
						type = JDTUtils.getType(GenerationSpecificationUtils.getDomainProjectName(dataType), GenerationSpecificationUtils.getFullyQualifiedClassName(dataType), false);
					} catch (Exception x) {
						throw new RuntimeException("Unable to get type for class: " +
					        	((ComplexDataType)endType.getRawType()).getDisplayString(), x);
					}
				} else if (endType != null && (endType.getRawType() instanceof PrimitiveType)) {
					// Primitive model types are mapped to a Java class, and that class's name is
					// looked up in the domain project of the path's root.
					Class<?> primitiveClass = JavaUtils.getPrimitiveTypeClass(
			        		(org.zenlevik.core.model.type.PrimitiveType)endType.getRawType());
					try {
						type = JDTUtils.getType(GenerationSpecificationUtils.getDomainProjectName(variablePath.getRootCore().getProject()), primitiveClass.getName(), false);
					} catch (Exception x) {
						throw new RuntimeException("Unable to get type for class: " +
								primitiveClass.getName(), x);
					}
				}
			}
		}
		
		// Null when the path or its end type is null, or when the end type is none of the handled
		// kinds.
		return type;
	}
	
	public static IMethod getMethod(IProject project, IType type, String methodName, List<ParameterMapping> parameterMappings, String returnType) {
		IMethod returnMethod = null;
		try {
			// The first method that passes all four checks is returned; the result is null when
			// none passes or the JDT model throws.
			for (IMethod m : type.getMethods()) {
				// 1. Check name
				if(!m.getElementName().equals(methodName)) {
					continue;
				}
				// 2. Check if the number of arguments is equals to the list of ParameterMappings
				if (parameterMappings.size() != m.getNumberOfParameters()) {
					continue;
				}
				
				boolean isEqual = true;
				int index = 0;
				// 3. Check if the parameter types are equal the queried method
				for (ParameterMapping parameterMapping : parameterMappings) {
					String rawParameterMappingType = parameterMapping.getRawParameterType();
					// Candidates are resolved with the same call MethodSynchronizer used to store
					// rawParameterType, so an unchanged method compares equal.
					String rawArgumentParameterType = JDTTypeSignatureUtils.typeSignatureToResolvedTypeSignature(m.getParameterTypes()[index++], m);
					// The stored type matches either the resolved signature or its erasure
					if (!(rawParameterMappingType.equals(rawArgumentParameterType) || rawParameterMappingType.equals(Signature.getTypeErasure(rawArgumentParameterType)))) {
						isEqual = false;
						break;
					}
				}
				if (!isEqual) {
					continue;
				}
				// 4. Check if the return type is equal
				if (returnType.equals(JDTTypeSignatureUtils.typeSignatureToResolvedTypeSignature(Signature.getReturnType(m.getSignature()), m))) {
					returnMethod = m;
					break;
				}
			}
		} catch (JavaModelException x) {
			x.printStackTrace();
		}
		return returnMethod;
	}
	
}
