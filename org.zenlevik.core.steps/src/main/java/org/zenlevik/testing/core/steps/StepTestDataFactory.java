/*
 * Builds test fixtures for step tests: actions made of send-email steps, and an action diagram
 * created next to a service operation's file. createSampleAction adds three steps from
 * createEmailStep to an ActionBuilder, while createActionDiagram creates an action with the
 * inherited createAction and writes its diagram to a platform resource URI.
 */
package org.zenlevik.testing.core.steps;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.builders.ActionBuilder;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.variable.impl.VariableTextImpl;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.sendemail.SendEmailStep;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.testing.core.TestDataFactory;

public class StepTestDataFactory extends TestDataFactory {

	@SuppressWarnings("restriction")
	public static Action createActionDiagram(final ZenlevikServiceOperation operation,
			final String actionName) {

		final String actionExtension = CommonZenlevikTypes.ACTION.getDescriptor().getFileExtension();

		final Action action = createAction(actionName);

		// The operation's reference must adapt to an IFile, because its parent folder is used on
		// the next line.
		final IFile file = (IFile) operation.getReference().getAdapter(IFile.class);

		// The diagram goes in the operation file's folder, named after the action; an action "A"
		// beside /p/ops/x gives /p/ops/A plus the action file extension.
		final IPath path = file.getParent().getFullPath().append(action.getName())
				.addFileExtension(actionExtension);
		// The true argument asks EMF to percent-encode the path segments.
		final URI actionURI = URI.createPlatformResourceURI(path.toString(), true);

		ZenlevikDiagramEditorUtil.createDiagram(action, actionURI, new NullProgressMonitor());

		return action;
	}

	public static Action createSampleAction() {
		final ActionBuilder builder = ActionBuilder.instance();
		String email = getProperty("email");
		// Falls back to a placeholder address when the "email" property is not set.
		if (email == null) {
			email = "null@null.null";
		}

		builder.step(createEmailStep(email));
		builder.step(createEmailStep(email));
		builder.step(createEmailStep(email));

		return (Action) builder.get();
	}

	public static Step createEmailStep(final String testEmail) {
		// The step is created through the step package's dynamic proxy, so it is cast to the
		// SendEmailStep interface.
		final SendEmailStep step = (SendEmailStep) StepPackage.eINSTANCE
				.createDynamicEObjectProxy(SendEmailStep.class);
		step.setDescriptorId("org.zenlevik.core.steps.sendemail");
		step.setName("SendEmail" + cnt());

		// Each field gets its own new VariableText rather than one shared object.
		VariableText variableText = new VariableTextImpl();
		variableText.setText(testEmail);
		step.setFrom(variableText);

		variableText = new VariableTextImpl();
		variableText.setText(testEmail);
		step.setTo(variableText);

		variableText = new VariableTextImpl();
		variableText.setText("(" + cnt() + ") It worked!");
		step.setSubject(variableText);

		variableText = new VariableTextImpl();
		variableText.setText("(" + cnt() + ") I can't believe it!");
		step.setBody(variableText);

		return step;
	}
}
