package org.zenlevik.core.steps;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.providers.IFigureProvider;

/**
 * The step types as the platform joins them: an extension registry of core's extension points, the
 * validation extension points and this bundle's plugin.xml, the platform's registry in the tests.
 */
final class StepTypes
{
	static final Object TOKEN = new Object();

	static final IExtensionRegistry EXTENSIONS = read();

	static final StepRegistry REGISTRY = new StepRegistry(EXTENSIONS);

	private StepTypes()
	{
	}

	private static IExtensionRegistry read()
	{
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
		String[][] plugins = { { "../core/plugin.xml", "org.zenlevik.core" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "../stubs/org.eclipse.emf.validation/plugin.xml", "org.eclipse.emf.validation" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "plugin.xml", "org.zenlevik.core.steps" } }; //$NON-NLS-1$ //$NON-NLS-2$
		for (String[] plugin : plugins)
		{
			try (InputStream in = new FileInputStream(plugin[0]))
			{
				registry.addContribution(in, ContributorFactorySimple.createContributor(plugin[1]), false, plugin[0], null, TOKEN);
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		}
		// the tabbed properties' extension points, to which the property tabs and sections are contributed
		String tabbed = "<plugin><extension-point id=\"propertyTabs\"/><extension-point id=\"propertySections\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(tabbed.getBytes()), ContributorFactorySimple.createContributor("org.eclipse.ui.views.properties.tabbed"), false, null, null, TOKEN); //$NON-NLS-1$
		try
		{
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		catch (CoreException e)
		{
			throw new IllegalStateException(e);
		}
		return registry;
	}

	static StepDescriptor descriptor(Step step)
	{
		return REGISTRY.getStepDescriptor(step);
	}

	/**
	 * The messages of the batch validation of the step (or element) and what it contains.
	 */
	static List<String> validate(EObject element)
	{
		IValidator<EObject> validator = ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
		List<String> messages = new ArrayList<String>();
		collect(validator.validate((EObject) EMFCommandUtils.convertProxyToDelegate(element)), messages);
		return messages;
	}

	private static void collect(IStatus status, List<String> messages)
	{
		if (status.isMultiStatus())
		{
			for (IStatus child : status.getChildren())
			{
				collect(child, messages);
			}
		}
		else if (!status.isOK())
		{
			messages.add(status.getMessage());
		}
	}

	/**
	 * The texts of the tooltip the step's declared provider draws, row by row ("Name: value"),
	 * or null when the step type declares none.
	 */
	static List<String> toolTip(Step step)
	{
		IFigureProvider provider = (IFigureProvider) descriptor(step).getDiagramDescriptor().getCanvasNode().getToolTipFigureProviderInstance();
		if (provider == null)
		{
			return null;
		}
		IFigure figure = provider.getFigure(step, descriptor(step));
		List<String> rows = new ArrayList<String>();
		if (figure != null)
		{
			for (Iterator<?> it = figure.getChildren().iterator(); it.hasNext();)
			{
				Label name = (Label) it.next();
				Object layout = figure.getLayoutManager().getConstraint(name);
				// a value alone spans both columns
				Label value = layout instanceof GridData && ((GridData) layout).horizontalSpan == 2 ? null : (Label) it.next();
				rows.add((name.getText() + " " + (value == null ? "" : value.getText())).trim()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return rows;
	}
}
