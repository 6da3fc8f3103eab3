/*
 * Checks how UpgraderRegistry selects and runs facet version upgraders. Each upgrader made by
 * upgrader appends its name with pre or post to log, so the order of the calls can be compared.
 * The registry receives them out of version order, with an upgrader of another facet mixed in.
 */
package org.zenlevik.core.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.service.zenlevik.ZenlevikFactory;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

class UpgraderRegistryTest
{
	private static final String WEB = "org.zenlevik.integration.java.spring.webfacet";

	private final List<String> log = new ArrayList<String>();

	/**
	 * Builds a descriptor for the given facet and version whose two hooks append name.pre and
	 * name.post to log.
	 */
	private UpgraderDescriptor upgrader(String facet, String version, final String name)
	{
		return new UpgraderDescriptor(facet, version, new FacetVersionUpgrader()
		{
			@Override
			public void preFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor)
			{
				log.add(name + ".pre");
			}

			@Override
			public void postFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor)
			{
				log.add(name + ".post");
			}
		});
	}

	private final UpgraderDescriptor reset = upgrader(WEB, "6.3", "reset");

	private final UpgraderDescriptor actions = upgrader(WEB, "6.2", "actions");

	private final UpgraderDescriptor steps = upgrader(WEB, "6.2", "steps");

	private final UpgraderDescriptor old = upgrader(WEB, "6.1", "old");

	/**
	 * Listed unsorted, with reset at 6.3 ahead of actions and steps at 6.2 and old at 6.1; the
	 * upgrader of the other facet must never be chosen.
	 */
	private final UpgraderRegistry registry = new UpgraderRegistry(Arrays.asList(reset, actions, upgrader("other", "6.2", "other"), steps, old));

	@Test
	void runsTheUpgradersAfterTheInstalledVersionVersionByVersion() throws Exception
	{
		// A cached entry is placed before upgrading, so the test can show that the upgrade clears
		// the cache.
		UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.put("platform:/resource/p/a.action", ZenlevikFactory.eINSTANCE.createZenlevikServiceOperation());

		registry.upgrade(null, WEB, "6.1", "6.3", new NullProgressMonitor());

		// Going from 6.1 to 6.3, old at 6.1 is skipped as already installed. The two 6.2 upgraders
		// run all their pre hooks and then all their post hooks, in registration order, and reset
		// at 6.3 runs only after them.
		assertEquals(Arrays.asList("actions.pre", "steps.pre", "actions.post", "steps.post", "reset.pre", "reset.post"), log);
		assertNull(UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.get("platform:/resource/p/a.action"));
	}

	@Test
	void selectsTheUpgradersOfTheFacetBetweenTheVersions()
	{
		// With no installed version, every upgrader of the facet up to 6.3 is chosen, sorted by
		// version; upgraders of the same version keep their list order.
		assertEquals(Arrays.asList(old, actions, steps, reset), registry.getUpgraders(WEB, null, "6.3"));
		// A lower bound of 6.1.0 still leaves out old at 6.1, while the upper bound 6.2 is
		// included.
		assertEquals(Arrays.asList(actions, steps), registry.getUpgraders(WEB, "6.1.0", "6.2"));
		// Equal versions select nothing.
		assertEquals(Arrays.asList(), registry.getUpgraders(WEB, "6.3", "6.3"));
	}
}
