/*
 * Supplies the action diagram's modeling assistant with the element types offered in popup bars
 * and connection handles, and lets the user pick an existing step from a dialog. Each query adapts
 * its host to an IGraphicalEditPart and uses isActionDiagramComponent to check that the part's
 * diagram has a visual ID; if it does not, the query returns an empty list. Connections leaving a
 * step part are built on the fly: the step's descriptor yields a ConnectionProvider, and each
 * connection it offers becomes a PseudoElementType that wraps NextSteps under its own menu text.
 * Choosing an existing element scans the diagram's whole semantic tree for steps whose type is
 * allowed and shows them in a single-choice list dialog.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.custom.PseudoElementType;
import org.zenlevik.core.ui.actiondesigner.custom.StepLabelProvider;
import org.zenlevik.core.ui.actiondesigner.edit.parts.ComponentEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionProvider;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;

public class ZenlevikModelingAssistantProvider extends ModelingAssistantProvider {

	/**
	 * Node types are taken whole from ZenlevikElementTypes, with no filtering by host.
	 */
	private List<IElementType> getAllTypes() {
        return ZenlevikElementTypes.getElementTypes();
	}

	/**
	 * Fallback connection list holding only NextSteps, used when no per-step list was built.
	 */
	private List<IElementType> getAllConnectionTypes() {
		List<IElementType> types = new ArrayList<IElementType>();
        types.add(ZenlevikElementTypes.NextSteps);
		return types;
	}

    /**
     * True when the part's model is a View whose owning diagram has a non-empty visual ID in
     * ZenlevikVisualIDRegistry. A null part, a model that is not a View, or a null or empty ID
     * gives false, and the queries below then answer with an empty list.
     */
    public boolean isActionDiagramComponent(IGraphicalEditPart editPart) {
		if (editPart != null && editPart.getModel() instanceof View) {
            String visualId = ZenlevikVisualIDRegistry.getVisualID(((View) editPart.getModel()).getDiagram());
			if (visualId != null && visualId.length() > 0)
				return true;
		}
		return false;
	}
	
	/**
	 * Only the component part offers node types in its popup bar. Any other host, including one
	 * that does not adapt to an edit part (null fails instanceof), gets the immutable empty list.
	 */
	public List<IElementType> getTypesForPopupBar(IAdaptable host) {
		IGraphicalEditPart editPart = (IGraphicalEditPart) host.getAdapter(IGraphicalEditPart.class);
		if (editPart instanceof ComponentEditPart) {
			return getAllTypes();
		}
		return Collections.EMPTY_LIST;
	}

    /**
     * Builds one menu entry per connection the step's ConnectionProvider reports as available,
     * with null passed as the second argument. For example, if the provider returns two infos, one
     * with text "Yes" and one with empty text, the result holds two PseudoElementTypes labelled
     * "Yes" and the default connection text. Each entry carries its info and provider so that
     * creation knows which connection was picked. A null info list gives an empty list, so the
     * result is never null.
     */
    public List<IElementType> getDynamicStepConnectionTypes(StepEditPart editPart) {
        StepDescriptor stepDescriptor = editPart.getStepDescriptor();
        List<IElementType> types = new ArrayList<IElementType>();
        Step step = editPart.getStep();
        ConnectionProvider connectionProvider = ActionDiagramUtils.getConnectionProvider(stepDescriptor);
        List<Object> connectionInfos = connectionProvider.getAvailableConnections(step, null);
        if (connectionInfos != null) {
            Iterator i = connectionInfos.iterator();
            while (i.hasNext()) {
                Object connectionInfo = i.next();
                String menuText = connectionProvider.getText(connectionInfo);
                // Null or empty labels fall back to the default message so every menu item has
                // visible text.
                if (menuText == null || menuText.length() == 0) {
                    menuText = Messages.ZenlevikModelingAssistantProvider_DEFAULT_CONNECTION_TEXT;
                }
                types.add(new PseudoElementType(ZenlevikElementTypes.NextSteps, menuText, connectionInfo, connectionProvider));
            }
            return types;
        }
        return types;
    }

	/**
	 * For a step source the choices are the step's own connections. Any other source inside an
	 * action diagram falls back to the NextSteps-only list.
	 */
	public List<IElementType> getRelTypesOnSource(IAdaptable source) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source.getAdapter(IGraphicalEditPart.class);
        List<IElementType> connectionTypes = null;
        if (isActionDiagramComponent(sourceEditPart)) {
            if (sourceEditPart instanceof StepEditPart) {
                connectionTypes = getDynamicStepConnectionTypes((StepEditPart) sourceEditPart);
            }
            // This stays null only when the source was not a StepEditPart, because the dynamic
            // builder always returns a list, even an empty one.
            if (connectionTypes == null) {
                connectionTypes = getAllConnectionTypes();
            }
        } else {
            connectionTypes = Collections.EMPTY_LIST;
        }
        return connectionTypes;
	}

	/**
	 * Any part in an action diagram accepts every node type at the far end of a connection.
	 */
	public List<IElementType> getRelTypesOnTarget(IAdaptable target) {
        if (isActionDiagramComponent((IGraphicalEditPart) target.getAdapter(IGraphicalEditPart.class))) {
            return getAllTypes();
        } else {
            return Collections.EMPTY_LIST;
        }
    }

	/**
	 * The step's own connections are used only when both ends are distinct step parts. A
	 * connection from a step to itself, or to a target that is not a step, drops to the
	 * NextSteps-only list.
	 */
	public List<IElementType> getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source.getAdapter(IGraphicalEditPart.class);
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target.getAdapter(IGraphicalEditPart.class);
        List<IElementType> connectionTypes = null;
        if (isActionDiagramComponent(sourceEditPart)) {
            if (sourceEditPart != targetEditPart && sourceEditPart instanceof StepEditPart && targetEditPart instanceof StepEditPart) {
                connectionTypes = getDynamicStepConnectionTypes((StepEditPart) sourceEditPart);
            }
            if (connectionTypes == null) {
                connectionTypes = getAllConnectionTypes();
            }
        } else {
            connectionTypes = Collections.EMPTY_LIST;
        }
        return connectionTypes;
	}

	/**
	 * The relationship type is not consulted. The answer depends only on whether the host sits in
	 * an action diagram, and the same holds for getTypesForTarget.
	 */
	public List<IElementType> getTypesForSource(IAdaptable target, IElementType relationshipType) {
        if (isActionDiagramComponent((IGraphicalEditPart) target.getAdapter(IGraphicalEditPart.class))) {
            return getAllTypes();
        } else {
            return Collections.EMPTY_LIST;
        }
    }

	public List<IElementType> getTypesForTarget(IAdaptable source, IElementType relationshipType) {
        if (isActionDiagramComponent((IGraphicalEditPart) source.getAdapter(IGraphicalEditPart.class))) {
            return getAllTypes();
        } else {
            return Collections.EMPTY_LIST;
        }
    }

	/**
	 * Both directions pass the types the host would accept to selectExistingElement. An empty type
	 * list returns null without opening a dialog.
	 */
	public EObject selectExistingElementForSource(IAdaptable target, IElementType relationshipType) {
		return selectExistingElement(target, getTypesForSource(target, relationshipType));
	}

	public EObject selectExistingElementForTarget(IAdaptable source, IElementType relationshipType) {
		return selectExistingElement(source, getTypesForTarget(source, relationshipType));
	}

	/**
	 * Returns null if there are no types, no edit part or no matching step, or if the user cancels
	 * the dialog in selectElement.
	 */
	protected EObject selectExistingElement(IAdaptable host, Collection<IElementType> types) {
		if (types.isEmpty()) {
			return null;
		}
		IGraphicalEditPart editPart = (IGraphicalEditPart) host.getAdapter(IGraphicalEditPart.class);
		if (editPart == null) {
			return null;
		}
		// The root's content model is treated as the Diagram. The whole containment tree of its
		// semantic element is scanned by eAllContents, not just the direct children.
		Diagram diagram = (Diagram) editPart.getRoot().getContents().getModel();
		// The HashSet drops duplicates, so the dialog lists elements in hash order rather than
		// model order.
		Collection<EObject> elements = new HashSet<EObject>();
        for (Iterator<EObject> it = diagram.getElement().eAllContents(); it.hasNext();) {
			EObject element = it.next();
			if (isApplicableElement(element, types)) {
				elements.add(element);
			}
		}
		if (elements.isEmpty()) {
			return null;
		}
		return selectElement(elements.toArray(new EObject[elements.size()]));
	}

	/**
	 * Elements that are not steps are rejected. For a step, the system StepRegistry gives its
	 * descriptor, which ZenlevikElementTypes maps to a type that must be in the allowed
	 * collection.
	 */
	protected boolean isApplicableElement(EObject element, Collection<IElementType> types) {
		if (!(element instanceof Step)) {
			return false;
		}
        StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor((Step) element);
        IElementType type = ZenlevikElementTypes.getElementType(stepDescriptor);
		return types.contains(type);
	}

	protected EObject selectElement(EObject[] elements) {
		// Display.getCurrent() is non-null only on the UI thread, so this must run there to get a
		// parent shell.
		Shell shell = Display.getCurrent().getActiveShell();
        ILabelProvider labelProvider = new StepLabelProvider();
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(shell, labelProvider);
		dialog.setMessage(Messages.SelectStepMessage);
		dialog.setTitle(Messages.SelectStepTitle);
		// With single selection, getFirstResult holds the whole choice. Cancelling leaves selected
		// as null.
		dialog.setMultipleSelection(false);
		dialog.setElements(elements);
		EObject selected = null;
		if (dialog.open() == Window.OK) {
			selected = (EObject) dialog.getFirstResult();
		}
		return selected;
	}

}
