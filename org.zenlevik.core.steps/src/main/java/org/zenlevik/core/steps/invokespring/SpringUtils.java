/*
 * Reads the Spring XML bean definitions of a project and returns them as sorted
 * BeanDefinitionWrapper objects. getBeanDefinitionNames finds the project's web project and class
 * loader, asks SpringContextProviderRegistry for context file locations, and loads them into a
 * fresh registry held in a static field. getBeanDefinitions lists the names, drops Spring-internal
 * and scoped target entries, and has getBeanDefinition wrap each one. getBeanDefinition reads that
 * static registry, so it depends on a prior getBeanDefinitionNames call.
 */
package org.zenlevik.core.steps.invokespring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.eclipse.util.jdt.JDTUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.spring.context.SpringContextProviderRegistry;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.TypedStringValue;
import org.springframework.beans.factory.support.SimpleBeanDefinitionRegistry;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.ClassUtils;

/**
 * Utility methods used by the invoke spring bean step.
 */
public class SpringUtils {
    // XML bean definition mapping
    private static SimpleBeanDefinitionRegistry beanRegistry;

    // Get the defined beans
    public static String[] getBeanDefinitionNames(Project project, String contextTypes) {

        // Each call replaces the shared registry, so getBeanDefinition afterwards sees only beans
        // from the most recent load.
        beanRegistry = new SimpleBeanDefinitionRegistry();
        XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(beanRegistry);
        reader.setSourceExtractor(new IndenticalSourceExtractor());

        // Definitions are looked up for the web project linked to the model project.
        IProject eclipseProject = GenerationSpecificationUtils.getWebProject(ModelUtils.getIProject(project));

        //create a classloader to use for finding resources
        IJavaProject jp = WorkspaceUtils.getJavaProject(eclipseProject.getName());
        // The class loader is built for the Java project of that web project, with Spring's
        // default class loader passed in.
        ClassLoader classLoader = JDTUtils.getClassLoaderForProject(jp, ClassUtils.getDefaultClassLoader());

        // The context types decide which context file locations are returned.
        List<String> locations = SpringContextProviderRegistry.getInstance().getSpringContextLocations(project, contextTypes);

        String[] names = null;

        final PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver(classLoader);
        // The resolver is set on the reader before loading, so the locations, patterns included,
        // are resolved through the project's class loader.
        reader.setResourceLoader(resolver);
        // With null or no locations nothing is loaded and names stays null.
        if (locations != null && locations.size() > 0) {
            String[] locs = new String[locations.size()];
            locations.toArray(locs);
            reader.loadBeanDefinitions(locs);
            // Names of every definition registered by the loaded files.
            names = beanRegistry.getBeanDefinitionNames();
        }

        return names;
    }


    // Wrapper bean definitions
    public static List<BeanDefinitionWrapper> getBeanDefinitions(Project project, String contextTypes) {
        List<BeanDefinitionWrapper> beanDefinitions = new ArrayList<BeanDefinitionWrapper>();

        // getBeanDefinitionNames must run first here because it fills the registry that
        // getBeanDefinition reads.
        String[] beanNames = getBeanDefinitionNames(project, contextTypes);
        // no names are returned when there are no context locations
        if (beanNames != null) {
            for (String beanName : beanNames) {
                // Names beginning with org.springframework or scopedTarget are left out of the
                // list.
                if (!beanName.startsWith("org.springframework") && !beanName.startsWith("scopedTarget")) {

                    BeanDefinitionWrapper beanDef = getBeanDefinition(beanName);
                    if (beanDef != null) {
                        beanDefinitions.add(beanDef);
                    }
                }
            }
        }
        // The list is sorted by the wrappers' natural order.
        Collections.sort(beanDefinitions);
        return beanDefinitions;
    }

    public static BeanDefinitionWrapper getBeanDefinition(String beanName) {
        // Resolve any target definition references
        BeanDefinition bd = beanRegistry.getBeanDefinition(beanName);
        BeanDefinitionWrapper bdw = null;

        if (bd != null) {
            // Example: a definition named cart whose targetBeanName property is scopedTarget.cart
            // is listed as cart but carries the definition stored under scopedTarget.cart.
            PropertyValue pv = bd.getPropertyValues().getPropertyValue("targetBeanName");
            if (pv != null) {
                // The XML reader keeps a written value as a TypedStringValue.
                Object target = pv.getValue();
                String targetName = target instanceof TypedStringValue ? ((TypedStringValue) target).getValue()
                        : (target instanceof String ? (String) target : null);
                // Only one hop is followed, and when the target name is not in the registry the
                // original definition is kept.
                if (targetName != null && beanRegistry.containsBeanDefinition(targetName)) {
                    bd = beanRegistry.getBeanDefinition(targetName);
                }
            }

            bdw = new BeanDefinitionWrapper();
            // The wrapper keeps the requested name even when it holds a target's definition.
            bdw.setBeanName(beanName);
            bdw.setBeanDefinition(bd);
        }

        return bdw;
    }

}
