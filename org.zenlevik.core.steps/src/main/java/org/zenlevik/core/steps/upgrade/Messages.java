/*
 * Holds static string fields that NLS fills from the messages bundle of this package when the
 * class loads. Each field name is the key looked up in that bundle, and the private constructor
 * prevents instances.
 */
package org.zenlevik.core.steps.upgrade;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS

{
	private static final String BUNDLE_NAME = "org.zenlevik.core.steps.upgrade.messages"; //$NON-NLS-1$
	public static String ActionUpgrader_taskName;
	public static String ActionUpgraderV2_taskName;
	public static String StepLanguageUpgrader_taskName;
	public static String WebActionStepUpgrader_10;
	public static String WebActionStepUpgrader_11;
	public static String WebActionStepUpgrader_12;
	public static String WebActionStepUpgrader_5;
	public static String WebActionStepUpgrader_6;
	public static String WebActionStepUpgrader_7;
	public static String WebActionStepUpgrader_8;
	public static String WebActionStepUpgrader_9;
	public static String WebActionStepUpgrader_taskName;
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
