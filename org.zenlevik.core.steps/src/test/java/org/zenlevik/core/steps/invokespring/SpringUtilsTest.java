/*
 * Starts a workspace in a temporary folder, creates the SpringShop project and its model, writes a
 * Spring context file under src/main/resources and checks which bean definitions
 * SpringUtils.getBeanDefinitions returns for "application".
 */
package org.zenlevik.core.steps.invokespring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.testing.core.steps.RunningWorkspace;

class SpringUtilsTest
{
	/**
	 * Four beans: a plain service, a proxy naming that service as targetBeanName, a
	 * "scopedTarget." bean and one whose id starts with "org.springframework".
	 */
	static final String CONTEXT = "<beans xmlns=\"http://www.springframework.org/schema/beans\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.springframework.org/schema/beans"
			+ " http://www.springframework.org/schema/beans/spring-beans.xsd\">"
			+ "<bean id=\"orderService\" class=\"shop.OrderService\"/>"
			+ "<bean id=\"orderProxy\" class=\"shop.TransactionProxy\"><property name=\"targetBeanName\" value=\"orderService\"/></bean>"
			+ "<bean id=\"scopedTarget.cart\" class=\"shop.Cart\"/>"
			+ "<bean id=\"org.springframework.internalConfig\" class=\"shop.Config\"/>"
			+ "</beans>";

	@Test
	void findsTheBeansOfTheSpringContextsOfTheProjectWithTheTargetsOfProxies(@TempDir File folder) throws Exception
	{
		RunningWorkspace.start(folder);
		try
		{
			IProject shop = ResourcesPlugin.getWorkspace().getRoot().getProject("SpringShop");
			shop.create(null);
			shop.open(null);
			Project project = ZenlevikModelFactory.createInstance(Project.class);
			project.setName("SpringShop");
			PersistenceUtils.create(project, new Path("/SpringShop"), "SpringShop");
			IFolder resources = shop.getFolder("src/main/resources");
			// Each folder is created parent first, because IFolder.create fails when the parent
			// does not exist.
			shop.getFolder("src").create(true, true, null);
			shop.getFolder("src/main").create(true, true, null);
			resources.create(true, true, null);
			resources.getFile("applicationContext.xml").create(new ByteArrayInputStream(CONTEXT.getBytes(StandardCharsets.UTF_8)), true, null);

			List<BeanDefinitionWrapper> beans = SpringUtils.getBeanDefinitions(project, "application");

			// Only two of the four beans come back: the scopedTarget and org.springframework ones
			// are left out.
			assertEquals(2, beans.size());
			assertEquals("orderProxy", beans.get(0).getBeanName());
			// The proxy is reported with its target's class, shop.OrderService, not its own class.
			assertEquals("shop.OrderService", beans.get(0).getBeanDefinition().getBeanClassName());
			assertEquals("orderService", beans.get(1).getBeanName());
		}
		finally
		{
			// Stopped in finally so that a failed assertion does not leave the workspace running
			// for later tests.
			RunningWorkspace.stop();
		}
	}
}
