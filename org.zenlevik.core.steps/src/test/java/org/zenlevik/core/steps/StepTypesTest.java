/*
 * Runs one parameterized case per step descriptor in the test registry and walks each type through
 * plugin.xml: creation by its model interface, lookup of its descriptor, palette tool and image
 * files, initializers, property sections, tooltip and validation. The creation helper turns a
 * descriptor back into a fresh step, which this check uses both for the type under test and for
 * every other type. The contribution helper finds the propertySection element in the shared
 * extension registry whose class and filter fit a step. Each case builds its own steps, so the
 * cases share only the registry.
 */
package org.zenlevik.core.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IFilter;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.step.descriptor.InitializerDescriptor;
import org.zenlevik.core.step.descriptor.PaletteEntryDescriptor;
import org.zenlevik.core.step.descriptor.PaletteToolDescriptor;
import org.zenlevik.core.step.descriptor.PropertiesSectionDescriptor;
import org.zenlevik.core.step.descriptor.PropertiesTabDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.PaletteRegistry;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.ui.actiondesigner.providers.InitializerManager;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;

/**
 * Each step type as plugin.xml joins it to the designer: made through StepUtils, found by its
 * descriptor, on the palette with its image, given its defaults, its property sections shown (by
 * their filters) for it alone, its tooltip drawn and its validation run without a failing
 * constraint (a new step's values may be unset).
 */
class StepTypesTest
{
	/**
	 * Feeds the parameterized test one fully qualified id per descriptor.
	 */
	static Stream<String> stepIds()
	{
		return StepTypes.REGISTRY.getStepDescriptors().stream().map(StepDescriptor::getFullyQualifiedId);
	}

	static Step create(StepDescriptor descriptor) throws ClassNotFoundException
	{
		// The interface name from plugin.xml is loaded by Class.forName, which throws
		// ClassNotFoundException if the name is not on the class path.
		return StepUtils.createStep(Class.forName(descriptor.getModelDescriptor().getStepInterface()));
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("stepIds")
	void eachStepTypeIsJoinedToTheDesigner(String id) throws Exception
	{
		// Checked in every case, so adding or removing a step type fails all cases until this
		// count changes.
		assertEquals(21, StepTypes.REGISTRY.getStepDescriptors().size());
		StepDescriptor descriptor = StepTypes.REGISTRY.getStepDescriptor(id);
		Step step = create(descriptor);
		assertSame(descriptor, StepTypes.descriptor(step));

		PaletteToolDescriptor tool = null;
		// If several tools under the palette parent name the id, the last one found is kept.
		for (PaletteEntryDescriptor entry : new PaletteRegistry(StepTypes.EXTENSIONS).getPaletteEntriesByParent("org.zenlevik.core.steps.palette", false)) //$NON-NLS-1$
		{
			if (entry instanceof PaletteToolDescriptor && id.equals(((PaletteToolDescriptor) entry).getStepId()))
			{
				tool = (PaletteToolDescriptor) entry;
			}
		}
		assertNotNull(tool, "palette tool");
		// The image location is read as a file path relative to the working directory.
		assertTrue(new File(tool.getSmallImage().getLocation()).isFile());
		assertTrue(new File(descriptor.getDiagramDescriptor().getSmallImage().getLocation()).isFile());

		for (InitializerDescriptor initializer : descriptor.getDiagramDescriptor().getCanvasNode().getInitializers())
		{
			InitializerManager.executeInitializer(initializer, (EObject) EMFCommandUtils.convertProxyToDelegate(step));
			// An initializer without a feature is checked through the step's language; any other
			// initializer must leave its named feature non-null.
			Object value = initializer.getFeature() == null ? step.getLanguage() : step.eGet(step.eClass().getEStructuralFeature(initializer.getFeature()));
			assertNotNull(value, initializer.getFeature());
		}

		// One fresh step of every other type, to check that this type's section filters reject
		// them all.
		List<Step> others = new ArrayList<Step>();
		for (StepDescriptor other : StepTypes.REGISTRY.getStepDescriptors())
		{
			if (other != descriptor)
			{
				others.add(create(other));
			}
		}
		int sections = 0;
		for (PropertiesTabDescriptor tab : descriptor.getDiagramDescriptor().getPropertiesSheetDescriptor().getPropertiesTabDescriptors())
		{
			for (PropertiesSectionDescriptor section : tab.getPropertiesSectionDescriptors())
			{
				IConfigurationElement contribution = contribution(section.getSectionClassName(), step);
				assertNotNull(contribution, section.getSectionClassName());
				assertTrue(StepPropertySection.class.isAssignableFrom(Class.forName(contribution.getAttribute("class")))); //$NON-NLS-1$
				IFilter filter = (IFilter) contribution.createExecutableExtension("filter"); //$NON-NLS-1$
				for (Step other : others)
				{
					// Each filter must reject every other type, so the section is shown for this
					// type alone.
					assertFalse(filter.select(other), other.getDescriptorId());
				}
				sections++;
			}
		}
		// Only ids ending in ".stop" may have no sections, and every other type must have at least
		// one.
		assertEquals(id.endsWith(".stop"), sections == 0); //$NON-NLS-1$

		// Called only so that a drawing failure throws; the rows are not checked.
		StepTypes.toolTip(step);
		for (String message : StepTypes.validate(step))
		{
			// Messages about unset values are allowed; only those starting with "Constraint " fail
			// the case.
			assertFalse(message.startsWith("Constraint "), message); //$NON-NLS-1$
		}
	}

	/**
	 * The property section contribution of the class whose filter selects the step.
	 */
	private static IConfigurationElement contribution(String sectionClass, Step step) throws Exception
	{
		for (IConfigurationElement sections : StepTypes.EXTENSIONS.getConfigurationElementsFor("org.eclipse.ui.views.properties.tabbed.propertySections")) //$NON-NLS-1$
		{
			// Every propertySections extension must name the action designer as its contributor.
			assertEquals("org.zenlevik.core.ui.actiondesigner", sections.getAttribute("contributorId")); //$NON-NLS-1$ //$NON-NLS-2$
			for (IConfigurationElement section : sections.getChildren("propertySection")) //$NON-NLS-1$
			{
				// The first section with the matching class whose filter also selects the step is
				// returned.
				if (sectionClass.equals(section.getAttribute("class")) && ((IFilter) section.createExecutableExtension("filter")).select(step)) //$NON-NLS-1$ //$NON-NLS-2$
				{
					return section;
				}
			}
		}
		// Null when no section matches, which the caller asserts against.
		return null;
	}
}
