/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Asks its providers, highest priority first, to carry out an operation. Providers come from an extension
 * point (elements with a "class" attribute and an optional Priority child).
 */
public abstract class Service
{
    private static final List<String> PRIORITIES = Arrays.asList("Lowest", "Low", "Medium", "High", "Highest");

    private final List<Entry> entries = new ArrayList<Entry>();

    private boolean configured;

    private final String extensionPointId;

    protected Service(String extensionPointId)
    {
        this.extensionPointId = extensionPointId;
    }

    private synchronized List<Entry> entries()
    {
        if (!configured)
        {
            configured = true;
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            if (extensionPointId != null && registry != null)
            {
                for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId))
                {
                    int priority = PRIORITIES.indexOf("Medium");
                    for (IConfigurationElement child : element.getChildren("Priority"))
                    {
                        priority = Math.max(0, PRIORITIES.indexOf(child.getAttribute("name")));
                    }
                    entries.add(new Entry(priority, null, element));
                }
                sort();
            }
        }
        return new ArrayList<Entry>(entries);
    }

    private void sort()
    {
        Collections.sort(entries, new Comparator<Entry>()
        {
            public int compare(Entry a, Entry b)
            {
                return b.priority - a.priority;
            }
        });
    }

    public boolean provides(IOperation operation)
    {
        for (Entry entry : entries())
        {
            // This stub creates each provider's class before asking it provides, so every listed
            // extension's plug-in is loaded; GMF can first consult a Policy element declared with
            // the provider and leave the plug-in unloaded when that policy declines.
            IProvider provider = entry.provider();
            if (provider != null && provider.provides(operation))
            {
                return true;
            }
        }
        return false;
    }

    /** The results of all providers that provide the operation, highest priority first. */
    protected List execute(IOperation operation)
    {
        List results = new ArrayList();
        for (Entry entry : entries())
        {
            IProvider provider = entry.provider();
            if (provider != null && provider.provides(operation))
            {
                Object result = operation.execute(provider);
                if (result != null)
                {
                    results.add(result);
                }
            }
        }
        return results;
    }

    /** The result of the first provider that provides the operation and answers something. */
    protected Object executeFirst(IOperation operation)
    {
        for (Entry entry : entries())
        {
            IProvider provider = entry.provider();
            if (provider != null && provider.provides(operation))
            {
                Object result = operation.execute(provider);
                if (result != null)
                {
                    return result;
                }
            }
        }
        return null;
    }

    private static final class Entry
    {
        final int priority;

        IProvider provider;

        IConfigurationElement element;

        Entry(int priority, IProvider provider, IConfigurationElement element)
        {
            this.priority = priority;
            this.provider = provider;
            this.element = element;
        }

        synchronized IProvider provider()
        {
            if (provider == null && element != null)
            {
                try
                {
                    provider = (IProvider) element.createExecutableExtension("class");
                }
                catch (CoreException e)
                {
                    Platform.getLog(Service.class).log(new Status(IStatus.ERROR, "org.eclipse.gmf.runtime.common.core",
                            "Provider " + element.getAttribute("class") + " could not be created", e));
                }
                element = null;
            }
            return provider;
        }
    }
}
