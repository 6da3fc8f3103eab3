/*
 * Contributes the validate action to diagram menus and decides which objects the default
 * validation client context selects. runWithConstraints sets a static flag for the length of an
 * operation, run through the view's editing domain with runExclusive when there is one. DefaultCtx
 * reads that flag: a View is selected only while the flag is set and the view belongs to the
 * "Action" model, and any object that is not a View is selected. Both flags are static, so every
 * editor in the process shares them.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.validation.model.IClientSelector;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;
import org.zenlevik.core.ui.actiondesigner.part.ValidateAction;

public class ZenlevikValidationProvider extends AbstractContributionItemProvider {

	public static boolean shouldConstraintsBePrivate() {
		return false;
	}

	/**
	 * Starts true and is only read and written through the two static accessors.
	 */
	private static boolean diagramValidationFlag = true;

	private static boolean constraintsActive = false;

	public static boolean getDiagramValidationFlag() {
		return diagramValidationFlag;
	}

	public static void setDiagramValidationFlag(boolean validationFlag) {
		diagramValidationFlag = validationFlag;
	}

	/**
	 * Use external action handlers for the validation actions
	 */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		// Only the "validateAction" id gets the editor's ValidateAction; every other id is left to
		// the superclass.
		if ("validateAction".equals(actionId)) { //$NON-NLS-1$
			return new ValidateAction(partDescriptor);
		}
		return super.createAction(actionId, partDescriptor);
	}

	/**
	 * The finally block clears constraintsActive even if op throws, so the flag cannot stay set.
	 * With a transactional domain the task runs under runExclusive, and any exception that reaches
	 * the catch is logged and swallowed. Without a domain the task runs directly and exceptions
	 * reach the caller.
	 */
	public static void runWithConstraints(final View view, final Runnable op) {
		Runnable task = new Runnable() {
			public void run() {
				try {
					constraintsActive = true;
					op.run();
				} finally {
					constraintsActive = false;
				}
			}
		};
		TransactionalEditingDomain txDomain = TransactionUtil.getEditingDomain(view);
		if (txDomain != null) {
			try {
				txDomain.runExclusive(task);
			} catch (Exception e) {
				ActionDesignerPlugin.getDefault().logError("Validation action failed", e); //$NON-NLS-1$
			}
		} else {
			task.run();
		}
	}

	/* package */static boolean isInDefaultEditorContext(Object object) {
		// While constraints are active, a View passes only if its model ID is "Action", and any
		// object that is not a View always passes. When constraints are private, everything is
		// rejected outside runWithConstraints.
		boolean privateFlag = shouldConstraintsBePrivate();
		if (privateFlag && !constraintsActive) {
			return false;
		}
		if (object instanceof View) {
			if (constraintsActive && "Action".equals(ZenlevikVisualIDRegistry.getModelID((View) object))) { //$NON-NLS-1$
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Delegates to isInDefaultEditorContext, so the validation client selection follows the static
	 * constraintsActive flag.
	 */
	public static class DefaultCtx implements IClientSelector {

		public boolean selects(Object object) {
			return isInDefaultEditorContext(object);
		}
	}

}
