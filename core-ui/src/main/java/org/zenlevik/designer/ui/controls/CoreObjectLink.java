/*
 * Shows a hyperlink that, when activated, asks its core control for the selected object and opens
 * the workspace file holding that object's EMF resource in its editor. The link does nothing until
 * setLinkTargetProvider connects a control. It also does nothing for objects that are not EMF
 * objects, are not in a resource, or sit in a resource outside the workspace.
 */
package org.zenlevik.designer.ui.controls;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

/**
 * A label link that opens the model object chosen in a core control in its editor.
 */
public class CoreObjectLink extends Composite
{
	private final Hyperlink link;
	private CoreControl linkTargetProvider;

	public CoreObjectLink(Composite parent, int style, String text)
	{
		// The composite takes no style; the given style goes to the hyperlink.
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		link = new Hyperlink(this, style);
		link.setText(text);
		link.setUnderlined(true);
		link.addHyperlinkListener(new HyperlinkAdapter()
		{
			@Override
			public void linkActivated(HyperlinkEvent e)
			{
				openTarget();
			}
		});
	}

	public Hyperlink getLink()
	{
		return link;
	}

	@Override
	public void setToolTipText(String text)
	{
		// Forwarded to the link, which fills the composite.
		link.setToolTipText(text);
	}

	public void setLinkTargetProvider(CoreControl linkTargetProvider)
	{
		this.linkTargetProvider = linkTargetProvider;
	}

	private void openTarget()
	{
		Object target = linkTargetProvider != null ? linkTargetProvider.getSelectedObject() : null;
		if (!(target instanceof EObject) || ((EObject) target).eResource() == null)
		{
			return;
		}
		URI uri = ((EObject) target).eResource().getURI();
		// Only platform:/resource URIs map to workspace files; file or plugin URIs are ignored.
		if (!uri.isPlatformResource())
		{
			return;
		}
		// toPlatformString(true) decodes the URI, so platform:/resource/p/a%20b.model becomes the
		// workspace path /p/a b.model.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
		try
		{
			IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
		}
		catch (PartInitException e)
		{
			// A failure to open is only logged; the user sees no message.
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot open " + file.getFullPath(), e);
		}
	}
}
