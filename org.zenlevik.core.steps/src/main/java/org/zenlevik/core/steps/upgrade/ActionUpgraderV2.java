/*
 * Only actions whose indexed parent is a Conversation are changed; any other action returns false.
 * For each moved action, a new service operation named after it is created under the
 * conversation's parent. The action is re-parented into that operation. The operation gets one
 * input variable named after the conversation, with a copy of its bean type. The action is saved
 * first, then the operation with the action as its entry point. The action's old file is deleted
 * if it differs from the new resource, and a shared cache maps the action's previous URI to the
 * new operation.
 */
package org.zenlevik.core.steps.upgrade;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikFactory;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.upgrade.CoreUpgrader;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.upgrade.UpgradeReferenceCache;

// Moves actions owned by a Conversation into new Zenlevik service operations.
public class ActionUpgraderV2 extends CoreUpgrader<Action> 
{
	@Override
	protected ZenlevikType getZenlevikType()
	{
		return CommonZenlevikTypes.ACTION;
	}

	@Override
	protected boolean upgradeCore(Action action, IProgressMonitor monitor) throws PersistenceException
	{
		boolean saveFlag = false;
		monitor.subTask(NLS.bind(Messages.ActionUpgraderV2_taskName, action.getName()));
		ZenlevikCorePlugin.debug("Upgrading Action: " + action.getName()); //$NON-NLS-1$
        
		if(action.getIndexedParent() instanceof Conversation)
		{
	        Conversation conversation = action.getConversation();
	        ZenlevikServiceOperation operation = ZenlevikFactory.eINSTANCE.createZenlevikServiceOperation();
	        operation.setName(action.getName());
	        
	        ICoreReference actionRef = action.getReference();
	        // The file is captured before reParent, while the reference still points at the
	        // action's old resource; it is null when the action has no reference.
	        IFile file = actionRef == null ? null : (IFile)actionRef.getResource();
	        
	        operation.create(conversation.getParent());
	        
	        // The URI is taken before reParent, so the cache key below is the action's old
	        // location.
	        String proxyURI = EcoreUtil.getURI(action).toString();
	        
	        action.reParent(operation.getReference());
	        VariableDeclaration var = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
	        var.setName(conversation.getName());
	        // A copy is used, so the conversation's bean type object is not shared with the new
	        // variable or moved into it.
	        var.setDataType((IType) EcoreUtil.copy(conversation.getBeanType()));
	        operation.getInputs().add(var);
	        // The action is saved before the operation names it as entry point and saves itself.
	        action.save();
	        
	        operation.setEntryPoint(action);
	        operation.save();
	        
	        // Delete the old action file once the action is saved under the new operation.
	        try 
	        {
				// The old file is deleted only if the saved action now lives in a different
				// resource. A delete failure is only logged, and the upgrade still reports a
				// change.
				if (file != null && !file.equals(action.getReference().getResource()))
					file.delete(true, null);
			} 
	        catch (CoreException exc) 
	        {
	        	ZenlevikCorePlugin.getPlugin().logError("Could not delete action.", exc);  //$NON-NLS-1$				
			}
	        
	        // Maps the action's pre-move URI to the operation that now owns it.
	        UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.put(proxyURI, operation);
	        
	        saveFlag = true;
		}
		return saveFlag;
	}
}
