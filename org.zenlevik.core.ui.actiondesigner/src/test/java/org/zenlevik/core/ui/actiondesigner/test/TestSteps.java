package org.zenlevik.core.ui.actiondesigner.test;

import org.zenlevik.core.model.util.DynamicEPackage;

/**
 * The step types of the tests, built from their interfaces.
 */
public class TestSteps extends DynamicEPackage
{
	public static final TestSteps eINSTANCE = new TestSteps();

	private TestSteps()
	{
		super("org.zenlevik.core.ui.actiondesigner.test"); //$NON-NLS-1$
	}
}
