/*
 * Adds two steps of its own around the delegated stages. After load, it names the diagram after
 * the file, before the contributed handlers run. After save, it reindexes the saved Action through
 * the persistence provider. The pre-load and pre-save stages only delegate.
 */
package org.zenlevik.core.ui.actiondesigner.resource;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.persistence.IPersistenceProvider;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceHandler;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * Runs the zenlevik handler first at every stage, then each contributed handler in registry order.
 */
public class ActionResourceHandler implements XMLResource.ResourceHandler {

	/**
	 * Copied rather than kept by reference, so later changes to the caller's list do not affect
	 * this handler. A null argument leaves the list empty.
	 */
	private List<BasicResourceHandler> resourceHandlers = new ArrayList<>();
	private ZenlevikResourceHandler zenlevikResourceHandler = new ZenlevikResourceHandler();
	
	public ActionResourceHandler(List<BasicResourceHandler> resourceHandlers) {
		if (resourceHandlers == null) { return; }
		this.resourceHandlers.addAll(resourceHandlers);
	}

	/**
	 * Looks only at top-level contents and returns the first Action found. Null or empty contents,
	 * or no Action, give null.
	 */
	public static Action getActionFromResource(XMLResource resource) {
		final EList<EObject> contents = resource.getContents();
		if (contents != null && contents.size() > 0) {
			for (Iterator iter = contents.iterator(); iter.hasNext();) {
				final EObject elem = (EObject)iter.next();
				if (elem instanceof Action) {
					return (Action)elem;
				}
			}
		}
		
		return null;
	}
	
	public void postLoad(XMLResource resource, InputStream inputStream, Map<?, ?> options) {
		zenlevikResourceHandler.postLoad(resource, inputStream, options);
		// Runs after the zenlevik handler and before the contributed handlers, so they already see
		// the diagram name. The resource must be an ActionResource, or the cast fails.
		setDiagramName(resource);
		for (BasicResourceHandler resourceHandler : resourceHandlers) {
			resourceHandler.postLoad(resource, inputStream, options);
		}
	}
	
	protected void setDiagramName(XMLResource resource) {
		// getDiagram walks all contents depth-first and takes the first Diagram. For a URI ending
		// in flows/order.action, the diagram name becomes "order.action".
		final Diagram diagram = ((ActionResource)resource).getDiagram();
		if (diagram != null) {
			diagram.setName(resource.getURI().lastSegment());
		} else {
			// A resource without a diagram only logs an error; loading carries on.
			String message = NLS.bind(Messages.ActionResourceHandler_ACTION_MISSING_MODEL, resource.getURI());
			ActionDesignerPlugin.getDefault().logError(message);
		}
	}

	public void postSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options) {
		zenlevikResourceHandler.postSave(resource, outputStream, options);
		// Reindex the saved action
		IPersistenceProvider persistenceProvider = PersistenceManager.getProvider();
		
		// Indexing runs after the zenlevik handler and before contributed handlers. An indexing
		// failure is rethrown unchecked, and the contributed handlers' postSave is then skipped.
		final Action action = getActionFromResource(resource); 
		try {
			persistenceProvider.index(action);
		} catch (PersistenceException ex) {
			// The message joins the bundle text with the action's display string.
			throw new RuntimeException(Messages.ActionResourceHandler_ERROR_INDEXING + action.getDisplayString());
		}
		
		for (BasicResourceHandler resourceHandler : resourceHandlers) {
			resourceHandler.postSave(resource, outputStream, options);
		}
	}

	/**
	 * Pre-load has no step of its own beyond delegation, in the same order as the other stages.
	 */
	public void preLoad(XMLResource resource, InputStream inputStream, Map<?, ?> options) {
		zenlevikResourceHandler.preLoad(resource, inputStream, options);
		for (BasicResourceHandler resourceHandler : resourceHandlers) {
			resourceHandler.preLoad(resource, inputStream, options);
		}
	}

	/**
	 * Pre-save likewise only delegates, with the zenlevik handler first.
	 */
	public void preSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options) {
		zenlevikResourceHandler.preSave(resource, outputStream, options);
		for (BasicResourceHandler resourceHandler : resourceHandlers) {
			resourceHandler.preSave(resource, outputStream, options);
		}
	}

}
