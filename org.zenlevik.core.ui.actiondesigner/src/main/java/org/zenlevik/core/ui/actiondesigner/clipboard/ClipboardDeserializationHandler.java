/*
 * SAX handler that loads pasted XMI into the action being edited and redirects the
 * cross-references found in the clipboard text to targets that fit that action. Every proxy the
 * parser creates passes through handleProxy: variable and constant references go to
 * handleProperty, action references go to handleAction, and all others keep their URI. Both
 * rewrites first resolve the proxy against the target resource. If the source object is found,
 * they look for an object with the same name on the target operation, then on its web controller
 * or service parent. Failing that, they point into the operation or into a sibling action file.
 * The target action, its operation and the operation's parent are read lazily from the target
 * resource and cached.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.actiondesigner.resource.ActionResource;

public class ClipboardDeserializationHandler extends SAXXMIHandler {
	private ZenlevikServiceOperation targetOperation;
	private ActionResource targetResource;
	private Core targetOperationParent;
	private Action targetAction;

	@SuppressWarnings("unchecked")
	public ClipboardDeserializationHandler(XMLResource xmiResource,
			XMLHelper helper, Map<?, ?> options,
			ActionResource targetResource) {
		super(xmiResource, helper, (Map<Object, Object>) options);
		this.targetResource = targetResource;
	}

	@Override
	protected void handleProxy(InternalEObject proxy, String uriLiteral) {
		// The superclass handling runs first, and the rewrite below then replaces whatever proxy
		// URI it left.
		super.handleProxy(proxy, uriLiteral);
		if (proxy instanceof VariableDeclaration
				|| proxy instanceof Constant) {
			handleProperty(proxy);
		} else if (proxy instanceof Action) {
			handleAction(proxy);
		}
	}

	@SuppressWarnings("unchecked")
	protected void handleProperty(InternalEObject proxy) {
		Property matchingProperty = null;

		URI uri = proxy.eProxyURI();
		try {
			ZenlevikServiceOperation targetOperation = getTargetOperation();
			// An action of no operation (one made in a folder) keeps the references it names.
			if (targetOperation == null) {
				return;
			}
			Core targetOperationParent = getTargetOperationParent();
			// Resolving against the target resource shows whether the source object can still be
			// reached. An unresolved proxy skips the position check and goes to the else branch,
			// where it is pointed at the same fragment inside the target operation.
			EObject resolved = EcoreUtil.resolve(proxy, getTargetResource());
			if (resolved != null && !resolved.eIsProxy()) {
				// Only references held as a VariablePath "root", its "leaf" when no relationships
				// (read before it) follow the root, so the leaf is the root itself, or in a
				// StatementBlock's "declarations" are rewritten. Proxies in any other position keep
				// their original URI.
				EObject peekObject = objects.peekEObject();
				if (peekObject instanceof VariablePath) {
					String feature = (String) elements.peek();
					if (!feature.equals("root") && !(feature.equals("leaf")
							&& ((VariablePath) peekObject).getOrderedRelationships().isEmpty())) {
						return;
					}
				} else if (peekObject instanceof StatementBlock) {
					if (!((String) elements.peek())
							.equals("declarations")) {
						return;
					}
				} else {
					return;
				}

				Property sourceProperty = (Property) resolved;
				Core sourceCore = sourceProperty.getRootCore();
				// References into the target operation itself or into its parent already fit the
				// new location, so their URI is left unchanged.
				if (ModelUtils.representSameObject(targetOperation,
						sourceCore)) {
					return;
				}
				if (ModelUtils.representSameObject(targetOperationParent,
						sourceCore)) {
					return;
				}
				// Matching is by name, in this order: operation inputs, variables, constants, then
				// the parent's properties if the parent is a web controller or service. For
				// example, a pasted reference to a variable named total binds to an input named
				// total before a controller property of that name.
				matchingProperty = findMatchingPropertyOnOperation(
						targetOperation, sourceProperty);
				if (matchingProperty == null) {
					if (targetOperationParent instanceof WebController) {
						matchingProperty = findMatchingPropertyOnWebController(
								(WebController) targetOperationParent,
								sourceProperty);
					} else if (targetOperationParent instanceof Service) {
						matchingProperty = findMatchingPropertyOnService(
								(Service) targetOperationParent,
								sourceProperty);
					}
				}
				if (matchingProperty != null) {
					uri = EcoreUtil.getURI(matchingProperty);
				} else {
					// With no match, the reference keeps its fragment but is re-based on the
					// target operation's URI, so it resolves only if an object there has that
					// fragment.
					uri = EcoreUtil.getURI(targetOperation).appendFragment(
							uri.fragment());
				}
			} else {
				uri = EcoreUtil.getURI(targetOperation).appendFragment(
						uri.fragment());
			}
			proxy.eSetProxyURI(uri);
		} catch (PersistenceException x) {
			throw new RuntimeException(
					"Exception loading parent(s) of target action.", x);
		}
	}

	protected Property findMatchingPropertyOnOperation(
			ZenlevikServiceOperation operation, Property propertyToFind) {
		Property matchingProperty = findMatchingProperty(operation.getInputs(),
				propertyToFind);
		if (matchingProperty == null) {
			matchingProperty = findMatchingProperty(operation.getVariables(),
					propertyToFind);
			if (matchingProperty == null) {
				matchingProperty = findMatchingProperty(
						operation.getConstants(), propertyToFind);
			}
		}
		return matchingProperty;
	}

	protected Property findMatchingPropertyOnWebController(
			WebController webController, Property propertyToFind) {
		return findMatchingProperty(webController.getProperties(),
				propertyToFind);
	}

	protected Property findMatchingPropertyOnService(Service service,
			Property propertyToFind) {
		return findMatchingProperty(service.getProperties(), propertyToFind);
	}

	protected Property findMatchingProperty(
			List<? extends Property> properties, Property propertyToFind) {
		// Returns the first name match in list order, so a later property with the same name is
		// never chosen; returns null when nothing matches.
		for (Property property : properties) {
			if (property.getName().equals(propertyToFind.getName())) {
				return property;
			}
		}
		return null;
	}

	protected void handleAction(InternalEObject proxy) {
		URI uri = proxy.eProxyURI();
		try {
			ZenlevikServiceOperation targetOperation = getTargetOperation();
			if (targetOperation == null) {
				return;
			}
			EObject resolved = EcoreUtil.resolve(proxy, getTargetResource());
			if (resolved != null && !resolved.eIsProxy()) {
				Action sourceAction = (Action) resolved;
				// The indexed parent is the core that owns the action. References to actions of
				// the target operation itself are left as they are.
				Core sourceCore = sourceAction.getIndexedParent();
				if (!ModelUtils.representSameObject(targetOperation,
						sourceCore)) {
					// Otherwise a same-named action on the target operation is preferred. Failing
					// that, the reference points at a file named after the action, in the target
					// resource's folder, with the fragment kept; for example, folder/Edit.action
					// as target and a source action named Save give folder/Save.action with the
					// same fragment.
					Action matchingAction = findAction(targetOperation,
							sourceAction.getName());
					if (matchingAction != null) {
						uri = EcoreUtil.getURI(matchingAction);
					} else {
						uri = getTargetResource().getURI().trimSegments(1)
								.appendSegment(sourceAction.getName())
								.appendFileExtension("action")
								.appendFragment(uri.fragment());
					}
					proxy.eSetProxyURI(uri);
				}
			} else {
				// An unresolved action proxy is re-based on the target operation's URI, keeping
				// its fragment.
				uri = EcoreUtil.getURI(targetOperation).appendFragment(
						uri.fragment());
				proxy.eSetProxyURI(uri);
			}
		} catch (PersistenceException x) {
			throw new RuntimeException(
					"Exception loading parent(s) of target action.", x);
		}
	}

	protected Action findAction(WebController ancestor, String actionName)
			throws PersistenceException {
		// Collects every same-named action across the controller's conversations and returns one
		// only if exactly one exists, so a name shared by two conversations yields null.
		List<Action> actions = new ArrayList<Action>();
		for (Conversation conversation : ancestor.getConversations()) {
			for (Action action : conversation.getActions()) {
				if (action.getName().equals(actionName)) {
					actions.add(action);
				}
			}
		}
		if (actions.size() == 1) {
			return actions.get(0);
		}
		return null;
	}

	protected Action findAction(ZenlevikServiceOperation operation,
			String actionName) throws PersistenceException {
		for (Action action : operation.getActions()) {
			if (action.getName().equals(actionName)) {
				return action;
			}
		}
		return null;
	}

	/**
	 * The action, operation and parent are each looked up once per handler and cached. The target
	 * operation is null (and looked up again) when the target action's indexed parent is no
	 * ZenlevikServiceOperation (an action made in a folder has the project).
	 */
	public Core getTargetOperationParent() throws PersistenceException {
		if (targetOperationParent == null) {
			// Requires a non-null target operation; handleProperty calls this only after checking
			// for that.
			targetOperationParent = getTargetOperation().getIndexedParent();
		}
		return targetOperationParent;
	}

	public ZenlevikServiceOperation getTargetOperation()
			throws PersistenceException {
		if (targetOperation == null) {
			Core parent = getTargetAction().getIndexedParent();
			if (parent instanceof ZenlevikServiceOperation) {
				targetOperation = (ZenlevikServiceOperation) parent;
			}
		}
		return targetOperation;
	}

	public Action getTargetAction() {
		if (targetAction == null) {
			targetAction = getTargetResource().getAction();
		}
		return targetAction;
	}

	public ActionResource getTargetResource() {
		return targetResource;
	}
}
