package org.zenlevik.core.ui.actiondesigner.edit.policies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.clipboard.ActionDiagramPasteViewRequest;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyCommand;
import org.zenlevik.core.ui.actiondesigner.clipboard.CopyStorage;
import org.zenlevik.core.ui.actiondesigner.clipboard.DeferredMemoryStorage;
import org.zenlevik.core.ui.actiondesigner.clipboard.PasteCommand;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicContainerStepEditPart;

/**
 * @generated
 */
public class DynamicStepContainerEditPolicy extends ContainerEditPolicy {

	/**
	 * @generated NOT
	 */
	public Command getCommand(Request request) {
		if ("duplicate".equals(request.getType())) {
			return getDuplicateCommand((DuplicateRequest) request);
		}
		return super.getCommand(request);
	}

	/**
	 * @generated NOT
	 */
	protected Command getDuplicateCommand(DuplicateRequest request) {
		TransactionalEditingDomain editingDomain = ((IGraphicalEditPart) getHost()).getEditingDomain();
		
		// the list of notation elements to be duplicated.
		List<EObject> notationViewsToDuplicate = new ArrayList<EObject>();
		
		// init a copy storage.
		CopyStorage copyStorage = new DeferredMemoryStorage();
		
		// seek for all notation elements to be copied,
		// collecting them in a special list.
		View diagram = null;
		
		for (Iterator iter = request.getEditParts().iterator(); iter.hasNext(); ) {
			Object ep = iter.next();
			if (ep instanceof ConnectionEditPart || ep instanceof ShapeEditPart || ep instanceof ListItemEditPart) {
				View notationView = (View)((IGraphicalEditPart)ep).getModel();
				if (notationView != null) {
					notationViewsToDuplicate.add(notationView);
					
					if (diagram == null) {
						diagram = notationView.getDiagram();
					}
				}
			}
		}
		
		if (!notationViewsToDuplicate.isEmpty()) {
			// construct command for copying it with cross references to a copy storage
			ICommand copyCommand = new CopyCommand(
					editingDomain, 
					DiagramUIMessages.Commands_Duplicate_Label, 
					diagram,
					notationViewsToDuplicate, true, copyStorage);
			
			if (copyCommand.canExecute()) {
				PasteViewRequest pasteRequest = new ActionDiagramPasteViewRequest(copyStorage);
				
				Command pasteCommand = getPasteCommand(pasteRequest);
				pasteCommand.setLabel(DiagramUIMessages.Commands_Duplicate_Label);
				
				CompositeCommand cc = new CompositeCommand(DiagramUIMessages.Commands_Duplicate_Label);
				cc.compose(copyCommand);
				cc.compose(new CommandProxy(pasteCommand));
	
				return new ICommandProxy(cc);
			}
		}
		
		return null;
	}

	/**
	 * @generated NOT
	 */
	protected Command getPasteCommand(PasteViewRequest request) {
		if (!(request instanceof ActionDiagramPasteViewRequest)) {
			return super.getPasteCommand(request);
		}
		else {
			ActionDiagramPasteViewRequest pasteRequest = (ActionDiagramPasteViewRequest) request;
			IGraphicalEditPart editPart = (IGraphicalEditPart) getHost();
			View viewContext = (View)((IAdaptable)editPart).getAdapter(View.class);
			
			if (editPart instanceof DynamicContainerStepEditPart) {
				for (Object child : viewContext.getChildren()) {
					if (child instanceof Node) {
						Node childNode = (Node)child;	
						if (ActionDiagramUtils.isCompartment(childNode.getType())) {
							viewContext = childNode;
							break;
						}
					}
				}				
			}
			
			if (pasteRequest.canPaste()) {
				return new ICommandProxy(new PasteCommand(editPart, 
						DiagramUIMessages.PasteCommand_Label, 
						viewContext, 
						pasteRequest.getCopyStorage()));
			}
		}
		return null;
	}	
}
