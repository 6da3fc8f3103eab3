package org.zenlevik.core.ui.actiondesigner.test;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.internal.registry.ExtensionRegistry;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

/**
 * The extension registry of the tests, made the platform's: the core's and the action designer's
 * plugin.xml, the GMF stand-in's extension points, and the test step type "org.zenlevik.test.log"
 * (with name and assignment initializers, label ${name}, one incoming link at most, a connection filter class), a resource handler and a
 * constraint; and
 * the shared UI plugin, which the initializers name.
 */
public final class ActionDesignerRegistry
{
	public static final String LOG_STEP = "org.zenlevik.test.log"; //$NON-NLS-1$

	private static final String TEST = "<?xml version=\"1.0\"?><plugin>" //$NON-NLS-1$
			+ "<extension point=\"org.zenlevik.core.step\"><step id=\"log\" title=\"Log\">" //$NON-NLS-1$
			+ "<model interface=\"org.zenlevik.core.ui.actiondesigner.test.LogStep\" package=\"org.zenlevik.core.ui.actiondesigner.test.TestSteps\"/>" //$NON-NLS-1$
			+ "<diagram><canvasNode><label viewText=\"${name}\" editText=\"${name}\" editorText=\"${name}\"/>" //$NON-NLS-1$
			+ "<initializer type=\"assignment\" feature=\"message\" value=\"started\"/></canvasNode>" //$NON-NLS-1$
			+ "<connections maxIncomingConnections=\"1\"><outgoingFilter class=\"org.zenlevik.core.ui.actiondesigner.test.ClosedStepFilter\"/></connections></diagram></step></extension>" //$NON-NLS-1$
			+ "<extension point=\"org.zenlevik.core.actionResourceHandler\"><handler class=\"org.zenlevik.core.ui.actiondesigner.test.RecordingHandler\"/></extension>" //$NON-NLS-1$
			+ "<extension point=\"org.eclipse.emf.validation.constraintProviders\"><constraintProvider><constraints>" //$NON-NLS-1$
			+ "<constraint id=\"message\" lang=\"Java\" class=\"org.zenlevik.core.ui.actiondesigner.test.MessageConstraint\" severity=\"ERROR\" statusCode=\"1\"><message>{0} has no message</message>" //$NON-NLS-1$
			+ "<target class=\"Step\"/></constraint></constraints></constraintProvider></extension>" //$NON-NLS-1$
			+ "</plugin>"; //$NON-NLS-1$

	private static boolean installed;

	private ActionDesignerRegistry()
	{
	}

	public static synchronized void install() throws Exception
	{
		if (installed)
		{
			return;
		}
		Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		add(registry, token, "org.zenlevik.core", new FileInputStream("../core/plugin.xml")); //$NON-NLS-1$ //$NON-NLS-2$
		for (String stub : new String[] { "org.eclipse.gmf.runtime.common.ui", "org.eclipse.gmf.runtime.diagram.core", //$NON-NLS-1$ //$NON-NLS-2$
				"org.eclipse.gmf.runtime.diagram.ui", "org.eclipse.gmf.runtime.emf.core", "org.eclipse.emf.validation" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			add(registry, token, stub, new FileInputStream("../stubs/" + stub + "/plugin.xml")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		add(registry, token, "org.zenlevik.core.ui.actiondesigner", new FileInputStream("plugin.xml")); //$NON-NLS-1$ //$NON-NLS-2$
		add(registry, token, "org.zenlevik.test", new ByteArrayInputStream(TEST.getBytes(StandardCharsets.UTF_8))); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// the shared UI plugin's id names the step initializers' contributor
		Field plugin = ZenlevikCoreUIPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		plugin.set(null, new ZenlevikCoreUIPlugin());
		installed = true;
	}

	private static void add(IExtensionRegistry registry, Object token, String contributor, InputStream xml) throws Exception
	{
		try (InputStream in = xml)
		{
			((ExtensionRegistry) registry).addContribution(in, ContributorFactorySimple.createContributor(contributor), false, contributor, null, token);
		}
	}
}
