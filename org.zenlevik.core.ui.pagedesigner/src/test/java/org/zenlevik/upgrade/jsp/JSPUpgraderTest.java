/*
 * Runs JSPUpgrader.processDocument over one old page and checks each rewrite on the same document.
 * ShopUpgrader replaces the model lookups with one fixed controller, Shop, holding the
 * conversation Cart reached by the mapping /Shop/Cart. The constructor builds that model and only
 * then calls populateControllerTagMap. The page covers a controller-prefixed input path, an old
 * context root in an href, a prefixed expression in text, a relative hyperlink and a query string
 * on setvariables.
 */
package org.zenlevik.upgrade.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.model.web.impl.ActionMappingImpl;
import org.zenlevik.core.model.web.impl.ConversationImpl;
import org.zenlevik.core.model.web.impl.WebControllerImpl;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * The JSP upgrader rewrites an old page of a project whose model has the controller Shop with the
 * conversation Cart (mapped to /Shop/Cart).
 */
class JSPUpgraderTest
{
	private static class ShopUpgrader extends JSPUpgrader
	{
		private final WebController shop = new WebControllerImpl();
		private final Conversation cart = new ConversationImpl();

		ShopUpgrader()
		{
			shop.setName("Shop");
			cart.setName("Cart");
			ActionMappingImpl mapping = new ActionMappingImpl();
			mapping.setUrl("/Shop/Cart");
			mapping.setConversation(cart);
			shop.getActionMappings().add(mapping);
			// The field initialisers have already run, so the overrides below return shop and cart
			// rather than null. Being last, this call sees the mapping already added.
			populateControllerTagMap();
		}

		@Override
		public List<WebController> getWebControllers()
		{
			return Collections.singletonList(shop);
		}

		@Override
		public List<Conversation> getConversations(WebController webController)
		{
			// Returns cart for whatever controller is asked.
			return Collections.singletonList(cart);
		}
	}

	@Test
	void rewritesAnOldPage()
	{
		IDOMModel model = Pages.parse("<zenlevik:input path=\"Shop.Cart.quantity\"/>"
				+ "<a href=\"${webContextRoot}/help.html\">${Shop.Cart.total}</a>"
				+ "<zenlevik:hyperlink href=\"../Shop/Cart\"/>"
				+ "<zenlevik:setvariables querystring=\"item=${current.id}&amp;count=1\"></zenlevik:setvariables>");
		new ShopUpgrader().processDocument(model.getDocument());

		Element input = Pages.element(model, "zenlevik:input", 0);
		// Shop.Cart.quantity is split: the controller name moves to a controller attribute and the
		// path keeps Cart.quantity.
		assertEquals("Cart.quantity", input.getAttribute("path"));
		assertEquals("Shop", input.getAttribute("controller"));
		Element link = Pages.element(model, "a", 0);
		// ${webContextRoot} becomes ${pageContext.request.contextPath}, and the expression in the
		// link text loses its Shop prefix.
		assertEquals("${pageContext.request.contextPath}/help.html", link.getAttribute("href"));
		assertEquals("${Cart.total}", link.getTextContent());
		// The relative ../Shop/Cart becomes an absolute URL under the context path.
		assertEquals("${pageContext.request.contextPath}/Shop/Cart",
				Pages.element(model, "zenlevik:hyperlink", 0).getAttribute("href"));
		Element setVariables = Pages.element(model, "zenlevik:setvariables", 0);
		// The query string item=${current.id}&count=1 is removed and turned into setvariable tags;
		// only the first, item, is checked.
		assertTrue(!setVariables.hasAttribute("querystring"));
		Element item = Pages.element(model, "zenlevik:setvariable", 0);
		assertEquals("item", item.getAttribute("variabletoset"));
		assertEquals("${current.id}", item.getAttribute("value"));
	}
}
