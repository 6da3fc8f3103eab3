package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The connection rules of a step type: how many connections may come in and go out, to which
 * step types, which features they are, and the class that provides them.
 */
public class ConnectionsDescriptor extends AbstractDescriptor
{
	/**
	 * No limit.
	 */
	public static final int UNBOUNDED = -1;

	public ConnectionsDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public int getMaxIncomingConnectionsAsNumber()
	{
		return integer("maxIncomingConnections", UNBOUNDED); //$NON-NLS-1$
	}

	public int getMaxOutgoingConnectionsAsNumber()
	{
		return integer("maxOutgoingConnections", UNBOUNDED); //$NON-NLS-1$
	}

	public String getConnectionProviderClass()
	{
		return attribute("connectionProviderClass"); //$NON-NLS-1$
	}

	/**
	 * A new instance of the class the attribute names.
	 */
	public Object getInstance(String attributeName)
	{
		return instance(attributeName);
	}

	/**
	 * A new instance of the outgoing filter's class, or null without one.
	 */
	public Object getFilterInstance()
	{
		IConfigurationElement filter = child("outgoingFilter"); //$NON-NLS-1$
		return filter == null ? null : new ConnectionFilterDescriptor(filter, getContributorId()).instance("class"); //$NON-NLS-1$
	}

	public ConnectionFilterDescriptor getOutgoingFilter()
	{
		return new ConnectionFilterDescriptor(child("outgoingFilter"), getContributorId()); //$NON-NLS-1$
	}

	public List<ConnectionDescriptor> getConnections()
	{
		List<ConnectionDescriptor> connections = new ArrayList<ConnectionDescriptor>();
		for (IConfigurationElement connection : children("connection")) //$NON-NLS-1$
		{
			connections.add(new ConnectionDescriptor(connection, getContributorId()));
		}
		return connections;
	}
}
