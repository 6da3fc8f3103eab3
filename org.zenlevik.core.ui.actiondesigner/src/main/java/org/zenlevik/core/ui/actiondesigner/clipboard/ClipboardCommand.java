/*
 * Base for transactional clipboard commands that copy diagram nodes together with their steps.
 * copyNode deep-copies a node tree and rewires each copied node to the step copy with the same id,
 * recording that node in the node map. resolveStepReferences on a collection of steps then
 * redirects references between copied steps to the copies, descending into objects of dynamic
 * classes. Both read the step map keyed by id, so it must hold the copied steps before they run.
 * When no copy storage is given, it defaults to the system clipboard.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.DynamicEClass;

public abstract class ClipboardCommand extends AbstractTransactionalCommand {
	/**
	 * Copied diagram nodes keyed by the id of the copied step they now show; filled by
	 * resolveStepReferences(Node).
	 */
	private Map<String, Node> copiedNodesByStepId = new HashMap<String, Node>();
	/**
	 * Step copies keyed by step id, the lookup table that every reference rewrite reads.
	 */
	private Map<String, Step> copiedStepsByStepId = new HashMap<String, Step>();
	private CopyStorage copyStorage;

	public ClipboardCommand(TransactionalEditingDomain editingDomain,
			String label, View view, CopyStorage copyStorage) {
		super(editingDomain, label, getWorkspaceFiles(view));
		this.copyStorage = copyStorage;
	}

	protected Node copyNode(Node originalNode) {
		// EcoreUtil.copy duplicates the node and its contained children, but the element reference
		// still points at the original step until resolveStepReferences rewires it.
		Node copiedNode = (Node) EcoreUtil.copy(originalNode);
		resolveStepReferences(copiedNode);
		return copiedNode;
	}

	protected void resolveStepReferences(Collection<Step> stepCopies) {
		for (Step copiedStep : stepCopies) {
			resolveStepReferences(copiedStep.eClass(), copiedStep);
		}
	}

	@SuppressWarnings("unchecked")
	protected void resolveStepReferences(EClass eClass, EObject eObject) {
		EList<EReference> references = eClass.getEReferences();
		EReference reference;

		EClass referencedEClass = null;

		for (EReference eReference : references) {
			reference = eReference;
			referencedEClass = reference.getEReferenceType();

			// A reference typed by Step is redirected to the copy with the same id. If no copy has
			// that id, the map returns null and the reference is set to null.
			if (Step.class.isAssignableFrom(referencedEClass.getInstanceClass())) {
				if (eObject.eIsSet(reference)) {
					Step originalStep = (Step) eObject.eGet(reference);
					Step resolvedStep = copiedStepsByStepId.get(originalStep
							.getId());
					eObject.eSet(reference, resolvedStep);
				}
			} else if (referencedEClass instanceof DynamicEClass) {
				if (eObject.eIsSet(reference)) {
					if (reference.isMany()) {
						List<EObject> eObjects = (List<EObject>) eObject
								.eGet(reference);
						for (EObject childEObject : eObjects) {
							resolveStepReferences(referencedEClass, childEObject);
						}
					} else {
						resolveStepReferences(referencedEClass,
								(EObject) eObject.eGet(reference));
					}
				}
			}
		}
	}

	/**
	 * Traverses a copied Model that is now potentially out of sync with the
	 * parts that it copied. Updates the reference to {@link Step} in the
	 * {@link Node} to point to the copied model's {@link Step}. This prevents a
	 * {@link Node} that was copied from pointing to the original model's Step.
	 * 
	 * @param copiedNode
	 */
	protected void resolveStepReferences(Node copiedNode) {
		if (copiedNode.isSetElement()) {
			Object element = copiedNode.getElement();

			if (element instanceof Step) {
				Step copiedStep = getCopiedStepsByStepId().get(
						((Step) element).getId());
				// A node whose step has no copy keeps its original element and is not recorded.
				if (copiedStep != null) {
					getCopiedNodesByStepId().put(copiedStep.getId(), copiedNode);
					copiedNode.setElement(copiedStep);
				}
			}
		}
		// Children are visited whether or not this node's element was rewritten, so nested step
		// nodes are reached too.
		for (Object child : copiedNode.getChildren()) {
			if (child instanceof Node) {
				resolveStepReferences((Node) child);
			}
		}
	}

	protected Map<String, Node> getCopiedNodesByStepId() {
		return copiedNodesByStepId;
	}

	protected Map<String, Step> getCopiedStepsByStepId() {
		return copiedStepsByStepId;
	}

	public CopyStorage getCopyStorage() {
		// A null storage from the constructor is replaced once by a system-clipboard storage,
		// which is then kept.
		if (copyStorage == null) {
			copyStorage = new ClipboardStorage();
		}
		return copyStorage;
	}
}
