/*
 * Shows a hyperlink tied to a model object and one of its features that holds a class name.
 * Activating the link searches the workspace's Java projects for that class. If the class is
 * found, it opens in a Java editor; otherwise the new class wizard runs and the name of the type
 * it creates is written back into the feature. Without setModel and setClassNameFeature, the
 * wizard still opens but nothing is stored.
 */
package org.zenlevik.designer.ui.controls;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jdt.ui.actions.OpenNewClassWizardAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

/**
 * A link that opens the Java class named by a feature of the model, or, when there is no such
 * class yet, creates one with the new class wizard and stores its name in the model.
 */
public class JavaTypeLink extends Composite
{
	private final Hyperlink link;
	private EStructuralFeature classNameFeature;
	private EObject model;

	public JavaTypeLink(Composite parent, int style)
	{
		// The composite takes no style; the given style goes to the hyperlink.
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		link = new Hyperlink(this, style);
		link.addHyperlinkListener(new HyperlinkAdapter()
		{
			@Override
			public void linkActivated(HyperlinkEvent e)
			{
				openOrCreate();
			}
		});
	}

	public void setText(String text)
	{
		link.setText(text);
	}

	@Override
	public void setToolTipText(String text)
	{
		link.setToolTipText(text);
	}

	public void setUnderlined(boolean underlined)
	{
		link.setUnderlined(underlined);
	}

	@Override
	public void setForeground(Color color)
	{
		// Both the composite and the link are colored, since the link fills the composite.
		super.setForeground(color);
		link.setForeground(color);
	}

	public void adaptWith(FormToolkit toolkit)
	{
		toolkit.adapt(this);
		toolkit.adapt(link, true, true);
	}

	public void adaptWith(TabbedPropertySheetWidgetFactory factory)
	{
		// TabbedPropertySheetWidgetFactory extends FormToolkit, so the cast always succeeds.
		adaptWith((FormToolkit) factory);
	}

	public void setClassNameFeature(EStructuralFeature classNameFeature)
	{
		this.classNameFeature = classNameFeature;
	}

	public void setModel(EObject model)
	{
		this.model = model;
	}

	public EObject getModel()
	{
		return model;
	}

	protected String getClassName()
	{
		// The feature value is cast to String, so the feature must hold a string; the result is
		// null when the model or the feature is missing.
		return model != null && classNameFeature != null ? (String) model.eGet(classNameFeature) : null;
	}

	/**
	 * The Java type of the class named in the model, looked up in the workspace's Java projects.
	 */
	protected IType getType(ZenlevikElement element)
	{
		String className = getClassName();
		// A null or empty name counts as no class, which openOrCreate answers by opening the new
		// class wizard.
		if (className == null || className.length() == 0)
		{
			return null;
		}
		try
		{
			// Projects are searched in the order the Java model returns them and the first match
			// wins, so if two projects both define a.b.Foo only the first one's is opened.
			for (IJavaProject project : JavaCore.create(ResourcesPlugin.getWorkspace().getRoot()).getJavaProjects())
			{
				IType type = project.findType(className);
				if (type != null)
				{
					return type;
				}
			}
		}
		catch (JavaModelException e)
		{
			// A Java model failure is logged and treated as not found, so the wizard opens
			// instead.
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot look up " + className, e);
		}
		return null;
	}

	protected void openOrCreate()
	{
		IType type = getType(model instanceof ZenlevikElement ? (ZenlevikElement) model : null);
		if (type == null)
		{
			createClass();
			return;
		}
		try
		{
			JavaUI.openInEditor(type);
		}
		catch (PartInitException | JavaModelException e)
		{
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot open " + type.getFullyQualifiedName(), e);
		}
	}

	protected void createClass()
	{
		OpenNewClassWizardAction action = getOpenNewClassWizardAction();
		// run returns after the wizard closes; getCreatedElement is null when the wizard was
		// cancelled, and then the model is left unchanged.
		action.run();
		IJavaElement created = action.getCreatedElement();
		if (created instanceof IType)
		{
			applySelectionToModel((IType) created);
		}
	}

	protected void applySelectionToModel(IType type)
	{
		if (model != null && classNameFeature != null)
		{
			// The fully qualified name is stored, the form findType accepts on the next
			// activation.
			model.eSet(classNameFeature, type.getFullyQualifiedName());
		}
	}

	protected OpenNewClassWizardAction getOpenNewClassWizardAction()
	{
		// Overridable so a subclass can configure the action before it runs.
		return new OpenNewClassWizardAction();
	}
}
