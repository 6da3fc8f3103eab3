/*
 * Extends the GMF properties browser page so that the sheet's title tracks the selected model
 * object. Each selectionChanged resolves the selection to an EObject and detaches the listener
 * from the previously selected object. For a step, it also collects the variable names used in the
 * step's properties-sheet title. It then registers a FeatureChangeListener with the diagram event
 * broker, which fires a label-provider change when one of those attributes changes. The same pass
 * installs a help button in a toolbar in the title area; the toolbar's manager is created lazily
 * and discarded when the title widget is disposed.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.DiagramEventBroker;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.ui.HelpAction;
import org.zenlevik.ui.WidgetIdentifier;

/**
 * Custom Action property page; refreshes the title label when a variable used in the step title changes
 */
public class ActionTabbedPropertySheetPage extends PropertiesBrowserPage
{
    private static final String ACTION_HELP_CONTEXT_ID = "org.zenlevik.core.doc.H221"; //$NON-NLS-1$
    
    private FeatureChangeListener       featureChangeListener = new FeatureChangeListener();
    /**
     * Holds the attribute names referenced by the current step's title template. It is empty for
     * non-step selections, which makes the listener ignore every notification.
     */
    private List<String>                variableNames         = new ArrayList<String>();
    /**
     * Looked up from the first selected object that has a transactional editing domain, then kept
     * for all later selections.
     */
    private DiagramEventBroker          eventBroker;
    /**
     * The object the listener is currently registered on; clear uses it to unregister.
     */
    private EObject                     currentEObject;
    private ToolBarManager              toolBarManager;
    private DiagramEditor               diagramEditor;

    public ActionTabbedPropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySectionContributor)
    {
        super(tabbedPropertySectionContributor);
    }

    @Override
    public void selectionChanged(IWorkbenchPart part, ISelection selection)
    {
        // The superclass handles the selection first; this page then rebinds the title listener
        // and the help button for the same selection.
        super.selectionChanged(part, selection);

        if (part instanceof DiagramEditor) {
            // Kept for getDiagramEditor. A selection coming from any other part leaves the
            // previously stored editor in place.
            diagramEditor = (DiagramEditor)part;
        }
        handleSelectionChange(selection);
    }

    public void setHelpContextID(StepDescriptor stepDescriptor)
    {
        // A null descriptor clears the toolbar, leaving no help button.
        if (stepDescriptor != null) {
            setHelpContextID(stepDescriptor.getDiagramDescriptor().getPropertiesSheetDescriptor().getHelpContextId());
        }
        else {
            setHelpContextID((String)null);
        }
    }

    public void setHelpContextID(String helpId)
    {
        // first clear
        getToolBarManager().removeAll();

        // The toolbar has just been emptied, so at most one help button is ever shown, and a null
        // id leaves the toolbar empty.
        if (helpId != null) {
            getToolBarManager().add(new HelpAction(helpId));
        }

        // update(true) forces the toolbar to rebuild its items after the removal and addition.
        getToolBarManager().update(true);
    }

    public IToolBarManager getToolBarManager()
    {

        // Created on first use. This requires the page control to exist already and to be a
        // TabbedPropertyComposite, whose title composite hosts the toolbar.
        if (toolBarManager == null) {
            toolBarManager = new ToolBarManager(SWT.FLAT);

            TabbedPropertyTitle control = ((TabbedPropertyComposite)getControl()).getTitle();
            setTabbedPropertyTitleWidgetId(control);

            ToolBar toolbar = toolBarManager.createControl(control);
            // The colours are copied from the title's first child so the toolbar blends into the
            // title background.
            toolbar.setBackground(control.getChildren()[0].getBackground());
            toolbar.setForeground(control.getChildren()[0].getForeground());

            FormData data = new FormData();
            // Anchored 5 pixels from the right edge and vertically centred on that first child.
            data.right = new FormAttachment(100, -5);
            data.top = new FormAttachment(control.getChildren()[0], 0, SWT.CENTER);
            toolbar.setLayoutData(data);

            ((TabbedPropertyComposite)getControl()).getTitle().layout(true, true);
            // Placed above the first child in z-order, so the toolbar is drawn over the title
            // label where the two overlap.
            toolbar.moveAbove(control.getChildren()[0]);

            // When the title widget is disposed, the manager is disposed and reset, so a later
            // call builds a new toolbar on the current title.
            control.addDisposeListener(new DisposeListener()
            {
                public void widgetDisposed(DisposeEvent e)
                {
                    if (toolBarManager != null) {
                        toolBarManager.dispose();
                        toolBarManager = null;
                    }
                }
            });
        }
        return toolBarManager;
    }

    public void setTabbedPropertyTitleWidgetId(TabbedPropertyTitle title)
    {

        Control[] children = title.getChildren();

        for (int index = 0; index < children.length; index++) {
            // Every CLabel in the title receives the same widget ID.
            if (children[index] instanceof CLabel) {
                WidgetIdentifier.setID(children[index], "ACTION_DIAGRAM_EDITOR." + "TABBED_PROPERTY_TITLE"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    private void handleSelectionChange(ISelection selection)
    {
        Object transformed = transformSelection(selection);
        StepDescriptor stepDescriptor = null;

        // The previous object's listener and variable names are dropped before anything else, so a
        // selection that is not an EObject leaves nothing registered.
        clear();
        if (!(transformed instanceof EObject))
            return;
        currentEObject = (EObject)transformed;

        if (currentEObject instanceof Step) {
            stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step)currentEObject);
            // Without a descriptor no names are collected, and the null descriptor passed below
            // removes the help button.
            if (stepDescriptor != null)
                variableNames.addAll(VariableParser.parseVariableNames(stepDescriptor.getDiagramDescriptor().getPropertiesSheetTitle().getViewText(), false));
            setHelpContextID(stepDescriptor);
        }
        else if (currentEObject instanceof Action) {
            setHelpContextID(ACTION_HELP_CONTEXT_ID);
        }
        else {
            setHelpContextID((String)null);
        }

        // The broker is resolved only while it is still null, so every later selection reuses the
        // first broker found.
        if (eventBroker == null)
            eventBroker = getEventBroker(currentEObject);

        // no broker exists when the object has no transactional editing domain
        if (eventBroker != null)
            eventBroker.addNotificationListener(currentEObject, featureChangeListener);
    }

    private Object transformSelection(ISelection selected)
    {

        Object transformed = selected;

        // A non-structured selection passes through unchanged and then fails the EObject test in
        // handleSelectionChange.
        if (!(selected instanceof StructuredSelection))
            return selected;

        transformed = ((StructuredSelection)selected).getFirstElement();

        // EditPart is tested before View and IAdaptable. An edit part whose model is not a View
        // yields null.
        if (transformed instanceof EditPart) {
            Object model = ((EditPart)transformed).getModel();
            transformed = (model instanceof View) ? ((View)model).getElement() : null;
        }
        else if (transformed instanceof View) {
            transformed = ((View)transformed).getElement();
        }
        else if (transformed instanceof IAdaptable) {
            // An adaptable without a View adapter is returned unchanged.
            View view = (View)((IAdaptable)transformed).getAdapter(View.class);
            if (view != null) {
                transformed = view.getElement();
            }
        }
        return transformed;
    }

    /**
     * Returns null when the object has no transactional editing domain.
     */
    public DiagramEventBroker getEventBroker(EObject eObject)
    {
        TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(eObject);
        DiagramEventBroker broker = null;
        if (editingDomain != null) {
            broker = DiagramEventBroker.getInstance(editingDomain);
        }
        return broker;
    }

    /**
     * An inner class, so it reads the page's current variableNames. The page keeps one instance
     * and registers it on each newly selected object in turn.
     */
    public class FeatureChangeListener implements NotificationListener
    {

        public FeatureChangeListener()
        {
        }

        public void notifyChanged(Notification notification)
        {
            // Only attribute changes count. For example, if the title template references a
            // variable named x, a change to an EAttribute named x triggers a refresh; reference
            // changes never do.
            if ((variableNames.size() > 0) && (notification.getFeature() instanceof EAttribute)) {
                if (variableNames.contains(((EAttribute)notification.getFeature()).getName())) {
                    // The new ActionSheetLabelProvider serves only as the event source for the
                    // page's title refresh.
                    labelProviderChanged(new LabelProviderChangedEvent(new ActionSheetLabelProvider()));
                }
            }
        }
    }

   public DiagramEditor getDiagramEditor()
    {
        return diagramEditor;
    }

    private void clear()
    {
        // Unregistering needs both the broker and the object; without a broker, nothing was ever
        // registered.
        if (eventBroker != null) {
            if (currentEObject != null) {
                eventBroker.removeNotificationListener(currentEObject, featureChangeListener);
            }
        }

        currentEObject = null;
        variableNames.clear();
    }

    @Override
    public void dispose()
    {
        // clear runs first, while the broker and listener are still set, so the listener is
        // removed from the last object before the fields are nulled.
        clear();

        featureChangeListener = null;
        diagramEditor = null;
        variableNames = null;
        eventBroker = null;
        super.dispose();
    }
}
