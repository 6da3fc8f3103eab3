package org.zenlevik.core.ui.pagedesigner.workbench;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.zenlevik.core.ui.pagedesigner.editors.PageEditor;
import org.zenlevik.core.ui.pagedesigner.utils.WebActionHelper;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * Workbench check of the page editor, run by the start check only (its bundle is not shipped and
 * starts with the application, then waits for the workbench window): in
 * a model project and its web project, a JSP opens in the page editor, its text box is selected on
 * the design page, its size is edited in the Properties view's section, the saved file must
 * hold the new size, each of the tag's other tabs is shown, the tag's command is known to the
 * events tab and the Preview page shows the page as the tag converters render it. Prints one "page editor check:
 * PASS|FAIL ..." line and closes the workbench.
 */
public class PageEditorCheck implements BundleActivator
{
	private static final String PAGE = "<%@ taglib uri=\"http://www.skywaysoftware.com/taglibs/core\" prefix=\"zenlevik\" %>\n" //$NON-NLS-1$
			+ "<html><head></head><body><zenlevik:input id=\"name\" type=\"text\" size=\"20\">" //$NON-NLS-1$
			+ "<zenlevik:event event=\"onclick\"><zenlevik:loadurl url=\"a.jsp\"/></zenlevik:event></zenlevik:input></body></html>\n"; //$NON-NLS-1$

	private PageEditor editor;

	private Text size;

	@Override
	public void start(BundleContext context)
	{
		Thread thread = new Thread(this::check, "page editor check"); //$NON-NLS-1$
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public void stop(BundleContext context)
	{
	}

	private void check()
	{
		String result;
		try
		{
			AtomicBoolean window = new AtomicBoolean();
			for (int i = 0; i < 240 && !window.get(); i++)
			{
				Thread.sleep(500);
				if (PlatformUI.isWorkbenchRunning())
				{
					ui(() -> window.set(PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null));
				}
			}
			result = run();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			result = "FAIL: " + e; //$NON-NLS-1$
		}
		System.out.println("page editor check: " + result); //$NON-NLS-1$
		System.out.flush();
		PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
	}

	private String run() throws Exception
	{
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject model = workspace.getRoot().getProject("shop"); //$NON-NLS-1$
		IProject web = workspace.getRoot().getProject("shop" + GenerationSpecificationUtils.WEB_PROJECT_SUFFIX); //$NON-NLS-1$
		model.create(null);
		model.open(null);
		IProjectDescription description = model.getDescription();
		ICommand command = description.newCommand();
		command.setBuilderName("org.zenlevik.core.generationBuilder"); //$NON-NLS-1$
		description.setBuildSpec(new ICommand[] { command });
		model.setDescription(description, null);
		web.create(null);
		web.open(null);
		web.getFolder("WebContent").create(true, true, null); //$NON-NLS-1$
		IFile file = web.getFile("WebContent/page.jsp"); //$NON-NLS-1$
		file.create(new ByteArrayInputStream(PAGE.getBytes(StandardCharsets.UTF_8)), true, null);
		workspace.build(IncrementalProjectBuilder.FULL_BUILD, new NullProgressMonitor());
		if (!"shop".equals(web.getPersistentProperty(GenerationSpecificationUtils.MODELING_PROJECT))) //$NON-NLS-1$
		{
			return "FAIL: the build did not name the model project on its web project"; //$NON-NLS-1$
		}

		ui(() -> {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			page.showView(IPageLayout.ID_PROP_SHEET);
			editor = (PageEditor) IDE.openEditor(page, file, "org.zenlevik.core.ui.pagedesigner.pageeditor", true); //$NON-NLS-1$
			GraphicalViewer viewer = ((SimpleGraphicalEditor) editor.getDesignViewer()).getGraphicViewer();
			Object input = editor.getDOMDocument().getElementsByTagName("zenlevik:input").item(0); //$NON-NLS-1$
			viewer.select((EditPart) viewer.getEditPartRegistry().get(input));
		});
		for (int i = 0; i < 40 && size == null; i++)
		{
			Thread.sleep(500);
			ui(() -> {
				PropertySheet sheet = (PropertySheet) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.findView(IPageLayout.ID_PROP_SHEET);
				size = find(sheet.getCurrentPage().getControl(), "20"); //$NON-NLS-1$
			});
		}
		if (size == null)
		{
			return "FAIL: the Properties view shows no field holding the text box's size"; //$NON-NLS-1$
		}
		ui(() -> {
			size.setText("30"); //$NON-NLS-1$
			size.notifyListeners(SWT.FocusOut, null);
			editor.doSave(new NullProgressMonitor());
		});
		String text = read(file);
		if (!text.contains("size=\"30\"") || editor.isDirty()) //$NON-NLS-1$
		{
			return "FAIL: the saved page is not the edited one:\n" + text; //$NON-NLS-1$
		}
		// every other tab of the tag shows its sections (a failing one logs an error)
		StringBuilder shown = new StringBuilder();
		ui(() -> {
			TabbedPropertySheetPage sheet = (TabbedPropertySheetPage) ((PropertySheet) PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().findView(IPageLayout.ID_PROP_SHEET)).getCurrentPage();
			for (ITabDescriptor tab : sheet.getActiveTabs())
			{
				sheet.setSelectedTab(tab.getId());
				shown.append(' ').append(tab.getLabel());
				while (Display.getCurrent().readAndDispatch())
				{
				}
			}
		});
		// the page's command is known by its tag to the events tab's helper
		AtomicBoolean known = new AtomicBoolean();
		ui(() -> {
			WebActionHelper helper = new WebActionHelper();
			helper.updateWebActions(null);
			known.set(helper.elementIsAction(editor.getDOMDocument().getElementsByTagName("zenlevik:loadurl").item(0))); //$NON-NLS-1$
		});
		if (!known.get())
		{
			return "FAIL: the page's loadurl tag is no command"; //$NON-NLS-1$
		}
		// the Preview page (the editor's third) shows the page as the tag converters render it
		ui(() -> {
			Method setActivePage = MultiPageEditorPart.class.getDeclaredMethod("setActivePage", int.class); //$NON-NLS-1$
			setActivePage.setAccessible(true);
			setActivePage.invoke(editor, 2);
		});
		AtomicReference<String> preview = new AtomicReference<String>(""); //$NON-NLS-1$
		for (int i = 0; i < 40 && !(preview.get().contains("<input") && !preview.get().contains("zenlevik:input")); i++) //$NON-NLS-1$ //$NON-NLS-2$
		{
			Thread.sleep(500);
			ui(() -> {
				Browser browser = browser(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
				preview.set(browser == null ? "" : browser.getText()); //$NON-NLS-1$
			});
		}
		if (!preview.get().contains("<input") || preview.get().contains("zenlevik:input")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return "FAIL: the Preview page does not show the converted page:\n" + preview.get(); //$NON-NLS-1$
		}
		return "PASS, tabs shown:" + shown + ", preview shown"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Browser browser(Control control)
	{
		if (control instanceof Browser)
		{
			return (Browser) control;
		}
		if (control instanceof Composite)
		{
			for (Control child : ((Composite) control).getChildren())
			{
				Browser browser = browser(child);
				if (browser != null)
				{
					return browser;
				}
			}
		}
		return null;
	}

	private static Text find(Control control, String value)
	{
		if (control instanceof Text && control.isVisible() && value.equals(((Text) control).getText()))
		{
			return (Text) control;
		}
		if (control instanceof Composite)
		{
			for (Control child : ((Composite) control).getChildren())
			{
				Text text = find(child, value);
				if (text != null)
				{
					return text;
				}
			}
		}
		return null;
	}

	private static String read(IFile file) throws CoreException, IOException
	{
		try (InputStream in = file.getContents())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private interface UiStep
	{
		void run() throws Exception;
	}

	private static void ui(UiStep step) throws Exception
	{
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
			try
			{
				step.run();
			}
			catch (Exception e)
			{
				failure.set(e);
			}
		});
		if (failure.get() != null)
		{
			throw failure.get();
		}
	}
}
