/*
 * Checks that the Spring bean extension of a service operation gets REQUIRED as its default
 * transaction propagation, that saving the bean writes it into the operation's own XMI file, and
 * that a propagation already set is left alone. The operation is added to a file resource in a
 * temporary folder; the bean is saved and that file is then read back into a fresh resource.
 */
package org.zenlevik.integration.java.spring.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.extension.java.spring.bean.OperationBean;
import org.zenlevik.extension.java.spring.bean.Transactional;
import org.zenlevik.integration.java.extension.JavaExtensionPackage;

class SpringBeanModelExtensionTest
{
	@Test
	void givesTheBeanOfACoreTheDefaultPropagationAndKeepsItWithTheCore(@TempDir File folder) throws Exception
	{
		URI uri = URI.createFileURI(new File(folder, "checkout.swoperation").getPath());
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		new XMIResourceImpl(uri).getContents().add(operation);
		// Reading eINSTANCE initialises and registers the extension package with EMF, so the
		// bean's class is known when the file is loaded again; the returned URI is not used.
		JavaExtensionPackage.eINSTANCE.getNsURI();

		OperationBean bean = (OperationBean) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(operation, OperationBean.class);
		SpringBeanModelExtension.setTransactionDetail(bean);
		bean.save();

		Resource saved = new XMIResourceImpl(uri);
		saved.load(null);
		// The bean is expected as the second root of the loaded resource, after the operation.
		Transactional savedBean = (Transactional) saved.getContents().get(1);
		assertEquals("REQUIRED", savedBean.getPropagation());
		// After MANDATORY is set by hand, a second setTransactionDetail call is expected to keep
		// it, so the default applies only when no propagation is present.
		savedBean.setPropagation("MANDATORY");
		SpringBeanModelExtension.setTransactionDetail(savedBean);
		assertEquals("MANDATORY", savedBean.getPropagation());
	}
}
