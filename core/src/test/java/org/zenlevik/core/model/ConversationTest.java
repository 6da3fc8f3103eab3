package org.zenlevik.core.model;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.Conversation;

class ConversationTest
{
	/**
	 * The action upgrade gives an operation an input typed by a copy of the conversation's bean
	 * type; the multi-action upgrade recognises such inputs by their raw type.
	 */
	@Test
	void copiedBeanTypeOfAConversationStillStandsForIt()
	{
		Conversation conversation = (Conversation) ZenlevikModelFactory.createInstance(CommonZenlevikTypes.CONVERSATION);
		VariableDeclaration input = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		input.setDataType((IType) EcoreUtil.copy(conversation.getBeanType()));

		assertSame(conversation, input.getBeanType().getRawType());
	}
}
