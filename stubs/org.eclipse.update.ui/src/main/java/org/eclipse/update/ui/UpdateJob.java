/*
 * Stand-in for the old update manager's UpdateJob, which is no longer served for this platform.
 * Written from the callers: it searches the update sites that the installed features name.
 */
package org.eclipse.update.ui;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.service.datalocation.Location;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Searches for updates: collects the update site of each feature of the installation
 * (features/[id]/feature.xml, element url/update) and checks which sites answer.
 */
public class UpdateJob extends Job
{
	private static final int TIMEOUT_MILLIS = 5000;

	private final List<String> reachableSites = new ArrayList<String>();
	private final List<String> unreachableSites = new ArrayList<String>();

	public UpdateJob(String name, boolean isAutomatic, boolean download)
	{
		super(name);
		// An automatic search runs unseen; downloading is never reached, as this stand-in installs nothing.
		setUser(!isAutomatic);
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		reachableSites.clear();
		unreachableSites.clear();
		List<String> sites = findUpdateSites();
		monitor.beginTask(getName(), sites.size());
		for (String site : sites)
		{
			if (monitor.isCanceled()) return Status.CANCEL_STATUS;
			monitor.subTask(site);
			if (isReachable(site)) reachableSites.add(site);
			else unreachableSites.add(site);
			monitor.worked(1);
		}
		monitor.done();
		return Status.OK_STATUS;
	}

	public List<String> getReachableSites()
	{
		return reachableSites;
	}

	public List<String> getUnreachableSites()
	{
		return unreachableSites;
	}

	private static List<String> findUpdateSites()
	{
		List<String> sites = new ArrayList<String>();
		Location install = Platform.getInstallLocation();
		if (install == null || !"file".equals(install.getURL().getProtocol())) return sites;
		File[] features = new File(install.getURL().getPath(), "features").listFiles();
		if (features == null) return sites;
		for (File feature : features)
		{
			File featureXml = new File(feature, "feature.xml");
			if (!featureXml.isFile()) continue;
			try
			{
				NodeList updates = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(featureXml)
						.getElementsByTagName("update");
				for (int i = 0; i < updates.getLength(); i++)
				{
					String url = ((Element) updates.item(i)).getAttribute("url");
					if (url.length() > 0 && !sites.contains(url)) sites.add(url);
				}
			}
			catch (Exception e)
			{
				// an unreadable feature names no site
			}
		}
		return sites;
	}

	private static boolean isReachable(String site)
	{
		try
		{
			URL siteXml = new URL(new URL(site.endsWith("/") ? site : site + "/"), "site.xml");
			URLConnection connection = siteXml.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (connection instanceof HttpURLConnection)
				return ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK;
			connection.getInputStream().close();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
