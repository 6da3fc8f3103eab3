/*
 * Fluent builder for a send-email step. instance() creates the step proxy and fixes its descriptor
 * id; to, from, subject and body each wrap their argument as variable text on the step and return
 * the same builder for chaining.
 */
package org.zenlevik.core.steps.builders;

import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.steps.sendemail.SendEmailStep;

public class SendEmailStepBuilder extends StepBuilder<SendEmailStep>
{
	private SendEmailStepBuilder(SendEmailStep step)
	{
		super(step);
		
		// Every step built here gets the same descriptor id, so it is set once in the constructor
		// rather than per call.
		step.setDescriptorId("org.zenlevik.core.steps.sendemail");
	}
	
	public static SendEmailStepBuilder instance()
	{
		return new SendEmailStepBuilder(step(SendEmailStep.class));
	}
	
	/**
	 * The String overloads store the text as given, while the VariableDeclaration overloads store
	 * a variable path rooted at that declaration instead.
	 */
	public SendEmailStepBuilder to(String text)
	{
		get().setTo(getVariableText(text));
		
		return this;
	}
	
	public SendEmailStepBuilder to(VariableDeclaration variable)
	{
		get().setTo(getVariableText(variable));
		
		return this;
	}
	
	public SendEmailStepBuilder from(String text)
	{
		get().setFrom(getVariableText(text));
		
		return this;
	}
	
	public SendEmailStepBuilder from(VariableDeclaration variable)
	{
		get().setFrom(getVariableText(variable));
		
		return this;
	}
	
	public SendEmailStepBuilder subject(String text)
	{
		get().setSubject(getVariableText(text));
		
		return this;
	}
	
	public SendEmailStepBuilder subject(VariableDeclaration variable)
	{
		get().setSubject(getVariableText(variable));
		
		return this;
	}
	
	public SendEmailStepBuilder body(String text)
	{
		get().setBody(getVariableText(text));
		
		return this;
	}
	
	public SendEmailStepBuilder body(VariableDeclaration variable)
	{
		get().setBody(getVariableText(variable));
		
		return this;
	}
}
