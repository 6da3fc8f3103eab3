/*
 * Checks the variable formatters on one fixed path, the project variable "order" followed by its
 * "customer" property, and on a variable text. Each test builds the path anew, so no formatter
 * sees state left by another.
 */
package org.zenlevik.core.ui.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.ui.providers.ProjectScopeNameProvider;

/**
 * The formatters of the page designer's controls: a project variable's path scoped and wrapped,
 * after a URL prefix, and a variable text.
 */
class FormatterTest
{
	private static VariablePath projectVariablePath()
	{
		Project project = ZenlevikModelFactory.createInstance(Project.class);
		VariableDeclaration order = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		order.setName("order");
		project.getVariables().add(order);
		Property customer = ZenlevikModelFactory.createInstance(Property.class);
		customer.setName("customer");
		VariablePath path = ZenlevikModelFactory.createInstance(VariablePath.class);
		// The customer property belongs to no bean. Only the path links it after the order
		// variable.
		path.setRoot(order);
		path.getOrderedRelationships().add(customer);
		return path;
	}

	@Test
	void rendersScopedVariablePath()
	{
		VariablePath path = projectVariablePath();
		// With true, the path is wrapped in "${...}", and the project scope shows as
		// "applicationScope".
		assertEquals("${applicationScope.order.customer}", new ScopedVariableFormatter(true, new ProjectScopeNameProvider(), "value").format(path));

		SequentialStackedFormatter url = new SequentialStackedFormatter();
		url.addFormatter(TextPatternFormatter.getPrefixOnlyInstance("${pageContext.request.contextPath}/"));
		url.addFormatter(new ScopedVariableFormatter(new ProjectScopeNameProvider(), false, "href"));
		// With false, the scoped path stays bare, and the prefix formatter's output comes first.
		assertEquals("${pageContext.request.contextPath}/applicationScope.order.customer", url.format(path));
	}

	@Test
	void rendersVariableText()
	{
		VariableText text = ZenlevikModelFactory.createInstance(VariableText.class);
		text.setText("Dear ${order.customer}");
		assertEquals("Dear ${order.customer}", new VariableTextWrappingFormatter().format(text));
		// A text passes through as written, while a path is wrapped without a scope name.
		assertEquals("${order.customer}", new VariableTextWrappingFormatter().format(projectVariablePath()));
	}
}
