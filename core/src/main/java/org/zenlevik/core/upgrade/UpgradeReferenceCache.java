package org.zenlevik.core.upgrade;

import java.util.HashMap;
import java.util.Map;

import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;

/**
 * Objects created by one upgrader for another of the same upgrade, by the URI of the object they
 * replace. The upgrade run clears the caches when it ends.
 */
public class UpgradeReferenceCache<T>
{
	/**
	 * Operations that replaced actions, by the old URI of the action.
	 */
	public static final UpgradeReferenceCache<ZenlevikServiceOperation> ACTION_OPERATION_INSTANCE = new UpgradeReferenceCache<ZenlevikServiceOperation>();

	private final Map<String, T> objects = new HashMap<String, T>();

	public void put(String uri, T object)
	{
		objects.put(uri, object);
	}

	public T get(String uri)
	{
		return objects.get(uri);
	}

	public void clear()
	{
		objects.clear();
	}
}
