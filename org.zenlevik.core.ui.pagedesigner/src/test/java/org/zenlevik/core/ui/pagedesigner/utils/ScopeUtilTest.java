/*
 * Builds a web controller Shop with the mapping /Shop/checkout and persists it in a temp folder
 * mapped as S, then parses a page with one input inside a form whose action ends in that URL and
 * one input outside it. ScopeUtil resolves the inner input's form to that mapping and finds the
 * controller for a URL that has an extra leading segment. For the outer input it gives null. The S
 * entry is removed in finally, so a failed assertion does not leave it in the static map.
 */
package org.zenlevik.core.ui.pagedesigner.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * The variables a tag may bind are those of the action mapping of its form or setvariables tag,
 * found among the web controllers of the model.
 */
class ScopeUtilTest
{
	@Test
	void tagInAFormIsScopedByTheFormsActionMapping(@TempDir File project) throws Exception
	{
		EcorePlugin.getPlatformResourceMap().put("S", URI.createFileURI(project.getAbsolutePath() + "/")); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			WebController controller = ZenlevikModelFactory.createInstance(WebController.class);
			controller.setName("Shop"); //$NON-NLS-1$
			ActionMapping mapping = ZenlevikModelFactory.createInstance(ActionMapping.class);
			mapping.setUrl("/Shop/checkout"); //$NON-NLS-1$
			controller.getActionMappings().add(mapping);
			// Saved under /S/src in a resource named after the controller; without the S entry
			// above this path could not be resolved.
			PersistenceUtils.create(controller, new Path("/S/src"), controller.getName()); //$NON-NLS-1$

			IDOMModel model = Pages.parse("<zenlevik:form action=\"${pageContext.request.contextPath}/Shop/checkout\">"
					+ "<zenlevik:input path=\"name\"/></zenlevik:form><zenlevik:input path=\"other\"/>");
			ActionMapping scope = ScopeUtil.getActionMappingScope(Pages.element(model, "zenlevik:input", 0));
			assertEquals("/Shop/checkout", scope.getUrl()); //$NON-NLS-1$
			// /app/Shop/checkout still resolves to Shop, so the lookup does not need the URL to
			// start with the controller name.
			assertEquals("Shop", ScopeUtil.getControllerForMapping("/app/Shop/checkout").getName()); //$NON-NLS-1$ //$NON-NLS-2$
			// An input outside any form has no action mapping scope.
			assertNull(ScopeUtil.getActionMappingScope(Pages.element(model, "zenlevik:input", 1)));
		}
		finally
		{
			EcorePlugin.getPlatformResourceMap().remove("S"); //$NON-NLS-1$
		}
	}
}
