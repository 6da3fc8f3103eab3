/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.io.IOException;
import java.util.EventObject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResourceFactory;
import org.eclipse.gmf.runtime.emf.ui.providers.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * A GEF editor of a notation diagram: edit parts come from the edit part providers, commands run on its
 * command stack (undo and redo), the palette is made by {@link #createPaletteRoot(PaletteRoot)} and the
 * properties are shown on a tabbed property sheet.
 */
public class DiagramEditor extends GraphicalEditorWithFlyoutPalette implements IDiagramWorkbenchPart,
        ITabbedPropertySheetPageContributor
{
    private Diagram diagram;

    private PaletteRoot paletteRoot;

    public DiagramEditor()
    {
        // This stub's edit domain keeps the plain GEF command stack of DefaultEditDomain, unlike
        // GMF, whose diagram edit domain runs commands through the workbench operation history.
        setEditDomain(new DiagramEditDomain(this));
    }

    public Diagram getDiagram()
    {
        return diagram;
    }

    /** The editor is titled by its input, as Eclipse editors are. */
    protected void setInput(IEditorInput input)
    {
        super.setInput(input);
        setPartName(input.getName());
    }

    public DiagramEditPart getDiagramEditPart()
    {
        return getGraphicalViewer() == null ? null : (DiagramEditPart) getGraphicalViewer().getContents();
    }

    public IDiagramGraphicalViewer getDiagramGraphicalViewer()
    {
        return (IDiagramGraphicalViewer) getGraphicalViewer();
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        return TransactionUtil.getEditingDomain(getDiagram());
    }

    public PreferencesHint getPreferencesHint()
    {
        return PreferencesHint.USE_DEFAULTS;
    }

    public String getContributorId()
    {
        return "org.eclipse.gmf.runtime.diagram.ui.properties";
    }

    protected PaletteRoot getPaletteRoot()
    {
        if (paletteRoot == null)
        {
            paletteRoot = createPaletteRoot(null);
        }
        return paletteRoot;
    }

    /** The palette: a group with the selection and marquee tools, to which subclasses add their tools. */
    protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot)
    {
        PaletteRoot root = existingPaletteRoot != null ? existingPaletteRoot : new PaletteRoot();
        PaletteGroup tools = new PaletteGroup("Tools");
        SelectionToolEntry selection = new SelectionToolEntry();
        tools.add(selection);
        tools.add(new MarqueeToolEntry());
        root.add(tools);
        root.setDefaultEntry(selection);
        return root;
    }

    /** The palette scrolls as a whole when its tools do not fit. */
    protected PaletteViewerProvider createPaletteViewerProvider()
    {
        return new PaletteViewerProvider(getEditDomain())
        {
            public PaletteViewer createPaletteViewer(Composite parent)
            {
                PaletteViewer viewer = new PaletteViewer();
                viewer.enableVerticalScrollbar(true);
                viewer.createControl(parent);
                configurePaletteViewer(viewer);
                hookPaletteViewer(viewer);
                return viewer;
            }
        };
    }

    protected void createGraphicalViewer(Composite parent)
    {
        GraphicalViewer viewer = new DiagramGraphicalViewer();
        viewer.createControl(parent);
        setGraphicalViewer(viewer);
        configureGraphicalViewer();
        hookGraphicalViewer();
        initializeGraphicalViewer();
    }

    protected void configureGraphicalViewer()
    {
        super.configureGraphicalViewer();
        final GraphicalViewer viewer = getGraphicalViewer();
        DiagramRootEditPart root = new DiagramRootEditPart();
        root.setPreferencesHint(getPreferencesHint());
        viewer.setRootEditPart(root);
        viewer.setEditPartFactory(EditPartService.getInstance());
        KeyHandler keys = new GraphicalViewerKeyHandler(viewer);
        keys.put(org.eclipse.gef.KeyStroke.getPressed(SWT.DEL, 127, 0), getActionRegistry().getAction(ActionFactory.DELETE.getId()));
        viewer.setKeyHandler(keys);
        ContextMenuProvider menu = new ContextMenuProvider(viewer)
        {
            public void buildContextMenu(IMenuManager manager)
            {
                GEFActionConstants.addStandardActionGroups(manager);
                ActionRegistry registry = getActionRegistry();
                manager.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.UNDO.getId()));
                manager.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.REDO.getId()));
                IAction delete = registry.getAction(ActionFactory.DELETE.getId());
                if (delete.isEnabled())
                {
                    manager.appendToGroup(GEFActionConstants.GROUP_EDIT, delete);
                }
                manager.add(new Separator("additions"));
                ContributionItemService.getInstance().contributeToPopupMenu(manager, DiagramEditor.this);
            }
        };
        viewer.setContextMenu(menu);
        getSite().registerContextMenu(menu, viewer);
    }

    protected void initializeGraphicalViewer()
    {
        getGraphicalViewer().setContents(getDiagram());
    }

    public Object getAdapter(Class type)
    {
        if (type == IPropertySheetPage.class)
        {
            return new PropertiesBrowserPage(this);
        }
        if (type == IGotoMarker.class)
        {
            return new IGotoMarker()
            {
                public void gotoMarker(IMarker marker)
                {
                    MarkerNavigationService.getInstance().gotoMarker(DiagramEditor.this, marker);
                }
            };
        }
        if (type == EditPartViewer.class || type == GraphicalViewer.class)
        {
            return getGraphicalViewer();
        }
        return super.getAdapter(type);
    }

    public void commandStackChanged(EventObject event)
    {
        firePropertyChange(PROP_DIRTY);
        super.commandStackChanged(event);
    }

    public boolean isDirty()
    {
        return getCommandStack().isDirty();
    }

    /** Saves the resource of the diagram. */
    public void doSave(IProgressMonitor monitor)
    {
        Resource resource = getDiagram() == null ? null : getDiagram().eResource();
        if (resource != null)
        {
            try
            {
                resource.save(GMFResourceFactory.getDefaultSaveOptions());
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Saving " + resource.getURI() + " failed", e);
            }
        }
        getCommandStack().markSaveLocation();
    }

    public boolean isSaveAsAllowed()
    {
        return false;
    }
}
