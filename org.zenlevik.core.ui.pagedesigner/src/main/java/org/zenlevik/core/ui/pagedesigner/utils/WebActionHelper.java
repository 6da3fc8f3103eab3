/*
 * Decides whether page-designer DOM elements are web actions, the event tag, or tags that declare
 * event attributes, using lookup data gathered from extension providers. setDesignContext, or the
 * two update methods on their own, must run first: they refill the set of event names and the map
 * from tag identifier to tag-based web action for one model context. The query methods only read
 * that state. They build a tag identifier from an element and check it against the map, the fixed
 * event tag, or the element's declared attributes.
 */
package org.zenlevik.core.ui.pagedesigner.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.internal.tld.CMUtil;
import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.wst.xml.core.internal.contentmodel.CMElementDeclaration;
import org.eclipse.wst.xml.core.internal.contentmodel.CMNamedNodeMap;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.provider.event.ZenlevikEventProvider;
import org.zenlevik.core.model.provider.webaction.ZenlevikWebActionProvider;
import org.zenlevik.core.model.web.event.TagBasedWebAction;
import org.zenlevik.core.model.web.event.WebAction;
import org.zenlevik.core.model.web.event.WebEvent;
import org.zenlevik.eclipse.util.ModelExtensionManager;
import org.w3c.dom.Element;

public class WebActionHelper {

	/**
	 * Fixed identifier of the event tag; elementIsEvent compares against it rather than against
	 * any provider data.
	 */
	public static final TagIdentifier EVENT_TAG_ID = TagIdentifierFactory.createJSPTagWrapper(
			"http://www.skywaysoftware.com/taglibs/core", "event");

	/**
	 * Names of events from every event provider; hasEvents tries each name as an attribute name.
	 */
	private Set<String> webEvents = new HashSet<String>();

	/**
	 * Only TagBasedWebAction instances are stored here; if two actions share a URI and tag name,
	 * the later put replaces the earlier one.
	 */
	private Map<TagIdentifier, WebAction> webActionMappings = new HashMap<TagIdentifier, WebAction>();


	/**
	 * Rebuilds both lookups for the given context; until this or the update methods run, the
	 * queries see empty state and answer false or null.
	 */
	public void setDesignContext(IModelContext modelContext) throws CoreException {
		updateWebEvents(modelContext);
		updateWebActions(modelContext);
	}

	public void updateWebEvents(IModelContext modelContext) throws CoreException {
		// Clearing first keeps events from an earlier context from lingering; if a provider
		// throws, the set is left partly filled.
		webEvents.clear();
		IExtension[] providerExtensions = ModelExtensionManager.getExtensionDefinitions("org.zenlevik.ui.zenlevikEventProvider");
		for (IExtension extension : providerExtensions) {
			ZenlevikEventProvider provider = (ZenlevikEventProvider)ModelExtensionManager.getExecutableExtension(extension);
			Collection<WebEvent> events = provider.getEvents(modelContext, null, new NullProgressMonitor());
			for (WebEvent event : events) {
				webEvents.add(event.getName());
			}
		}
	}

	public void updateWebActions(IModelContext modelContext) throws CoreException {
		webActionMappings.clear();
		IExtension[] providerExtensions = ModelExtensionManager.getExtensionDefinitions("org.zenlevik.ui.zenlevikWebActionProvider");
		for (IExtension extension : providerExtensions) {
			ZenlevikWebActionProvider provider = (ZenlevikWebActionProvider)ModelExtensionManager.getExecutableExtension(extension);
			Collection<WebAction> actions = provider.getWebActions(modelContext, null, new NullProgressMonitor());
			for (WebAction action : actions) {
				// Only tag-based actions carry a tag URI and name that an element can be matched
				// against, so all others are skipped.
				if (action instanceof TagBasedWebAction) {
					TagBasedWebAction tagAction = (TagBasedWebAction)action;
					TagIdentifier tagId = TagIdentifierFactory.createJSPTagWrapper(tagAction.getTagUri(), tagAction.getTagName());
					webActionMappings.put(tagId, tagAction);
				}
			}
		}
	}

	public boolean elementIsAction(Object element) {
		if (element instanceof IDOMElement) {
			// The identifier built from the element must equal one built by createJSPTagWrapper
			// from an action's URI and name for the lookup to hit.
			TagIdentifier tagId = TagIdentifierFactory.createDocumentTagWrapper((IDOMElement)element);
			return webActionMappings.containsKey(tagId);
		}
		return false;
	}

	public boolean elementIsEvent(Object element) {
		if (element instanceof IDOMElement) {
			TagIdentifier tagId = TagIdentifierFactory.createDocumentTagWrapper((IDOMElement)element);
			return tagId.equals(EVENT_TAG_ID);
		}
		return false;
	}

	public WebAction getWebAction(Object element) {
		if (element instanceof IDOMElement) {
			TagIdentifier tagId = TagIdentifierFactory.createDocumentTagWrapper((IDOMElement)element);
			return (tagId != null) ? webActionMappings.get(tagId) : null;
		}
		return null;
	}

	/**
	 * Looks the attribute up in the element's content-model declaration, not among the attributes
	 * actually set, and an element with no declaration has none. The exact name is tried first,
	 * then its lower-case form, so an event named onClick still matches a declared onclick.
	 */
	private boolean hasDeclaredAttribute(Element element, String attributeName) {
		CMElementDeclaration declaration = CMUtil.getElementDeclaration(element);
		if (declaration == null) {
			return false;
		}
		CMNamedNodeMap attributes = declaration.getAttributes();
		if (attributes.getNamedItem(attributeName) != null) {
			return true;
		}
		if (attributes.getNamedItem(attributeName.toLowerCase()) != null) {
			return true;
		}
		return false;
	}

	/**
	 * True as soon as any known event name is a declared attribute of the element; with no events
	 * loaded it is always false.
	 */
	public boolean hasEvents(Element element) {
		for (String event : webEvents) {
			if (hasDeclaredAttribute(element, event)) {
				return true;
			}
		}
		return false;
	}

}
