package org.zenlevik.designer.ui.generatedartifacts;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

/**
 * A link that opens the Java source generated for the provider's element: the compilation unit
 * named after the element (an action "placeOrder" has PlaceOrder.java) in the workspace's Java
 * projects.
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

	public void adaptWith(FormToolkit toolkit)
	{
		toolkit.adapt(this);
		toolkit.adapt(link, true, true);
	}

	static String getArtifactName(IZenlevikElement element)
	{
		EStructuralFeature nameFeature = ((EObject) element).eClass().getEStructuralFeature("name");
		Object name = nameFeature != null ? element.eGet(nameFeature) : null;
		if (name == null || name.toString().length() == 0)
		{
			return null;
		}
		String text = name.toString();
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	private void open()
	{
		IZenlevikElement element = provider.getElement();
		String name = element != null ? getArtifactName(element) : null;
		if (name == null)
		{
			return;
		}
		try
		{
			for (IJavaProject project : JavaCore.create(ResourcesPlugin.getWorkspace().getRoot()).getJavaProjects())
			{
				for (IPackageFragment fragment : project.getPackageFragments())
				{
					ICompilationUnit unit = fragment.getCompilationUnit(name + ".java");
					if (fragment.getKind() == org.eclipse.jdt.core.IPackageFragmentRoot.K_SOURCE && unit.exists())
					{
						JavaUI.openInEditor(unit);
						return;
					}
				}
			}
		}
		catch (JavaModelException | PartInitException e)
		{
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot open the generated source of " + name, e);
		}
	}
}
