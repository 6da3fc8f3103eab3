/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.ConvertAttributeToTextOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.CopyAllAttributesOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.CopyAttributeWithRenameOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.CopyChildrenOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.internal.CreateElementOperation;

/**
 * Creates transform operations by id: the built-in ones and those registered as
 * tagTransformOperation of the extension point org.eclipse.jst.pagedesigner.pageDesignerExtension.
 */
public final class TransformOperationFactory {
	public static final String OP_ConvertAttributeToTextOperation = "ConvertAttributeToTextOperation"; //$NON-NLS-1$
	public static final String OP_CopyAllAttributesOperation = "CopyAllAttributesOperation"; //$NON-NLS-1$
	public static final String OP_CreateElementOperation = "CreateElementOperation"; //$NON-NLS-1$
	public static final String OP_CopyAttributeWithRenameOperation = "CopyAttributeWithRenameOperation"; //$NON-NLS-1$
	public static final String OP_CopyChildrenOperation = "CopyChildrenOperation"; //$NON-NLS-1$
	private static final String EXTENSION_POINT = "org.eclipse.jst.pagedesigner.pageDesignerExtension"; //$NON-NLS-1$

	private static final TransformOperationFactory INSTANCE = new TransformOperationFactory();

	private TransformOperationFactory() {
	}

	public static TransformOperationFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * A new operation, or null for an unknown id.
	 */
	public ITransformOperation getTransformOperation(String id, String[] parameters) {
		if (OP_ConvertAttributeToTextOperation.equals(id)) {
			return new ConvertAttributeToTextOperation(parameters);
		}
		if (OP_CopyAllAttributesOperation.equals(id)) {
			return new CopyAllAttributesOperation();
		}
		if (OP_CreateElementOperation.equals(id)) {
			return new CreateElementOperation(parameters);
		}
		if (OP_CopyAttributeWithRenameOperation.equals(id)) {
			return new CopyAttributeWithRenameOperation(parameters);
		}
		if (OP_CopyChildrenOperation.equals(id)) {
			return new CopyChildrenOperation();
		}
		if (Platform.getExtensionRegistry() == null) {
			return null;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			if ("tagTransformOperation".equals(element.getName()) && id != null && id.equals(element.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
				try {
					return (ITransformOperation) element.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					Platform.getLog(TransformOperationFactory.class).log(e.getStatus());
				}
			}
		}
		return null;
	}
}
