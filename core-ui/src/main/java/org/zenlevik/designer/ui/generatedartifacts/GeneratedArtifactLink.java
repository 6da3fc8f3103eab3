/*
 * Wraps a forms Hyperlink that, when activated, asks the provider for its current element. If that
 * element is a step with a parent action, it finds the Java file generated for the action. The
 * Java editor opens on the step's method when the model has it; otherwise the file opens in its
 * default editor if it exists. Every other case does nothing, and model or editor failures are
 * only logged.
 */
package org.zenlevik.designer.ui.generatedartifacts;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.integration.java.JavaGenerationState;
import org.zenlevik.integration.java.generation.ActionGenerator;
import org.zenlevik.integration.java.generation.ZenlevikGenerationBuilder;

/**
 * A link that opens the Java source generated for the provider's step: the class of its action
 * (an action "placeOrder" has PlaceOrder.java), at the step's method.
 */
public class GeneratedArtifactLink extends Composite
{
	private final IZenlevikElementProvider provider;
	private final Hyperlink link;

	public GeneratedArtifactLink(IZenlevikElementProvider provider, Composite parent, int style, String text)
	{
		super(parent, SWT.NONE);
		this.provider = provider;
		setLayout(new FillLayout());
		link = new Hyperlink(this, style);
		link.setText(text);
		link.setUnderlined(true);
		link.addHyperlinkListener(new HyperlinkAdapter()
		{
			@Override
			public void linkActivated(HyperlinkEvent e)
			{
				open();
			}
		});
	}

	/**
	 * Call this when the link sits on a forms page, so the composite and the link take the
	 * toolkit's look; the link is adapted to track both focus and keyboard.
	 */
	public void adaptWith(FormToolkit toolkit)
	{
		toolkit.adapt(this);
		toolkit.adapt(link, true, true);
	}

	/**
	 * Opens the class generated for the action of the provider's step, at the step's method where
	 * it is found.
	 */
	private void open()
	{
		// The element is read at click time, so the link follows whatever the provider holds now.
		IZenlevikElement element = provider.getElement();
		// Elements that are not steps, and steps without a parent action, give no action, so the
		// click does nothing.
		Action action = element instanceof Step ? ((Step) element).getParentAction() : null;
		if (action == null)
		{
			return;
		}
		IFile file = ZenlevikGenerationBuilder.getGeneratedFile(ModelUtils.getIProject(action), action);
		try
		{
			// Looks up a method with no parameters, named as the Java generation names the step,
			// in the type named as the generator names the action's class.
			IMethod method = JavaCore.createCompilationUnitFrom(file).getType(ActionGenerator.getClassName(action))
					.getMethod(new JavaGenerationState().getStepMethodName((Step) element), new String[0]);
			// exists() asks the Java model, so a file that is stale or was never built falls
			// through to the plain file check.
			if (method.exists())
			{
				JavaUI.openInEditor(method);
			}
			else if (file.exists())
			{
				IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
			}
		}
		catch (JavaModelException | PartInitException e)
		{
			// Failures to read the model or to open an editor are logged with the file's path.
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot open the generated source " + file.getFullPath(), e);
		}
	}
}
