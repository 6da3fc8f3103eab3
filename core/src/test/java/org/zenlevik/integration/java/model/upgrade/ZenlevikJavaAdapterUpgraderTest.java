/*
 * Checks that the Java adapter upgrader reports a needed save only when a list of variables holds
 * an exception adapter built in the legacy form. Each test variable is a VariableDeclaration whose
 * complex data type wraps an ExceptionAdapter over a minimal IType.
 */
package org.zenlevik.integration.java.model.upgrade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.IType;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.integration.java.model.providers.exception.ExceptionAdapter;

class ZenlevikJavaAdapterUpgraderTest
{
	/**
	 * Builds one variable for the upgrader; legacyScheme goes straight to the ExceptionAdapter and
	 * is the only thing that differs between calls.
	 */
	private static VariableDeclaration failure(boolean legacyScheme)
	{
		// A dynamic proxy implements IType: it answers getElementName with a fixed class name and
		// returns null for every other method, so the name is all the adapter can read.
		IType type = (IType) Proxy.newProxyInstance(IType.class.getClassLoader(), new Class<?>[] { IType.class },
				(proxy, method, args) -> "getElementName".equals(method.getName()) ? "OrderException" : null);
		ComplexDataType dataType = ZenlevikModelFactory.createInstance(ComplexDataType.class);
		dataType.setType(new ExceptionAdapter(type, legacyScheme));
		VariableDeclaration variable = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		variable.setDataType(dataType);
		return variable;
	}

	@Test
	void asksForASaveOnlyWhenAnElementRefersToAJavaClassInTheLegacyForm()
	{
		ZenlevikJavaAdapterUpgrader upgrader = new ZenlevikJavaAdapterUpgrader();

		// One legacy variable in the list is expected to make the result true; a list holding only
		// the current form gives false.
		assertTrue(upgrader.upgradeVariables(Arrays.asList(failure(false), failure(true)), new NullProgressMonitor()));
		assertFalse(upgrader.upgradeVariables(Arrays.asList(failure(false)), new NullProgressMonitor()));
	}
}
