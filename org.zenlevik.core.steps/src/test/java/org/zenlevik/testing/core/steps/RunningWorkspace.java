package org.zenlevik.testing.core.steps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EPackage;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleException;
import org.osgi.framework.connect.ConnectContent;
import org.osgi.framework.connect.ConnectFrameworkFactory;
import org.osgi.framework.connect.ConnectModule;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.connect.ModuleConnector;
import org.osgi.framework.launch.Framework;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.persistence.ReferenceAdapterFactory;
import org.zenlevik.integration.java.extension.JavaExtensionPackage;

/**
 * Runs the Eclipse workspace (org.eclipse.core.resources and what it needs, EMF on it) in the test
 * JVM: an OSGi framework whose bundles are the jars of the test class path, connected so that
 * their classes are the ones the tests use (OSGi Connect). ResourcesPlugin.getWorkspace() then
 * serves a workspace in the given folder.
 */
public class RunningWorkspace implements ModuleConnector, FrameworkUtilHelper
{
	private static final String BUNDLES = "org\\.eclipse\\.(equinox\\.(common|registry|preferences|app)" //$NON-NLS-1$
			+ "|core\\.(runtime|jobs|contenttype|resources|expressions|filesystem|commands|filebuffers)|text|jdt\\.core|ltk\\.core\\.refactoring|emf\\.(common|ecore|ecore\\.xmi))-[0-9].*\\.jar" //$NON-NLS-1$
			+ "|org\\.osgi\\.(service\\.(prefs|component)|util\\.(promise|function))-.*\\.jar|org\\.apache\\.felix\\.scr-.*\\.jar"; //$NON-NLS-1$

	private static Framework framework;

	public static void start(File folder) throws BundleException
	{
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("osgi.configuration.area", new File(folder, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		configuration.put("osgi.instance.area", new File(folder, "workspace").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		configuration.put("eclipse.ignoreApp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		framework = ServiceLoader.load(ConnectFrameworkFactory.class).iterator().next().newFramework(configuration, new RunningWorkspace());
		framework.init();
		List<Bundle> bundles = new ArrayList<Bundle>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) //$NON-NLS-1$
		{
			if (new File(entry).getName().matches(BUNDLES))
			{
				bundles.add(framework.getBundleContext().installBundle(entry));
			}
		}
		framework.start();
		// declarative services first (the content type manager is a component), then the workspace
		// and what runs on it
		List<String> order = Arrays.asList("org.apache.felix.scr", null, "org.eclipse.core.resources", "org.eclipse.emf.ecore", "org.eclipse.jdt.core", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"org.eclipse.ltk.core.refactoring"); //$NON-NLS-1$
		bundles.sort(Comparator.comparing(b -> order.contains(b.getSymbolicName()) ? order.indexOf(b.getSymbolicName()) : 1));
		for (Bundle bundle : bundles)
		{
			bundle.start();
		}
		// the model package and the adapters that core's plugin.xml declares (its bundle is not installed here)
		EPackage.Registry.INSTANCE.put(JavaExtensionPackage.NS_URI, JavaExtensionPackage.eINSTANCE);
		ReferenceAdapterFactory adapters = new ReferenceAdapterFactory();
		Platform.getAdapterManager().registerAdapters(adapters, IZenlevikElement.class);
		Platform.getAdapterManager().registerAdapters(adapters, IResource.class);
	}

	public static void stop() throws Exception
	{
		framework.stop();
		framework.waitForStop(10000);
		framework = null;
	}

	public void initialize(File storage, Map<String, String> configuration)
	{
	}

	public Optional<ConnectModule> connect(String location)
	{
		File file = new File(location);
		return file.isFile() ? Optional.of(() -> new JarContent(file)) : Optional.empty();
	}

	public Optional<BundleActivator> newBundleActivator()
	{
		return Optional.empty();
	}

	/**
	 * The bundle installed from the jar the class comes from.
	 */
	public Optional<Bundle> getBundle(Class<?> type)
	{
		CodeSource source = type.getProtectionDomain().getCodeSource();
		if (framework == null || source == null)
		{
			return Optional.empty();
		}
		try
		{
			return Optional.ofNullable(framework.getBundleContext().getBundle(new File(source.getLocation().toURI()).getPath()));
		}
		catch (URISyntaxException e)
		{
			return Optional.empty();
		}
	}

	/**
	 * A jar of the class path as a bundle's content; its classes come from the test class loader.
	 */
	private static class JarContent implements ConnectContent
	{
		private final File file;

		private JarFile jar;

		JarContent(File file)
		{
			this.file = file;
		}

		public Optional<Map<String, String>> getHeaders()
		{
			try
			{
				Map<String, String> headers = new HashMap<String, String>();
				jar.getManifest().getMainAttributes().forEach((key, value) -> headers.put(key.toString(), value.toString()));
				return Optional.of(headers);
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}

		public Iterable<String> getEntries()
		{
			List<String> names = new ArrayList<String>();
			jar.stream().forEach(entry -> names.add(entry.getName()));
			return names;
		}

		public Optional<ConnectEntry> getEntry(String path)
		{
			ZipEntry entry = jar.getEntry(path);
			return entry == null ? Optional.empty() : Optional.of(new ConnectEntry()
			{
				public String getName()
				{
					return entry.getName();
				}

				public long getContentLength()
				{
					return entry.getSize();
				}

				public long getLastModified()
				{
					return entry.getTime();
				}

				public InputStream getInputStream() throws IOException
				{
					return jar.getInputStream(entry);
				}
			});
		}

		public Optional<ClassLoader> getClassLoader()
		{
			return Optional.of(RunningWorkspace.class.getClassLoader());
		}

		public void open() throws IOException
		{
			jar = new JarFile(file);
		}

		public void close() throws IOException
		{
			jar.close();
		}
	}
}
