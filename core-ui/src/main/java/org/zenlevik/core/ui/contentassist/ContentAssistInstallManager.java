/*
 * Adds name completion to the text field of an element text control. A field-assist adapter is
 * stored on the SWT text widget under a class-named key. It pops up the names of the variables in
 * the owner's design context that start with the dotted identifier typed before the caret. A later
 * manager for the same widget swaps in a provider bound to its own owner instead of adding a
 * second adapter.
 */
package org.zenlevik.core.ui.contentassist;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;

/**
 * Offers the names of the variables in scope of an element while typing in a text control
 * (Ctrl+Space). Installing again on the same control replaces the element whose scope is offered.
 */
public class ContentAssistInstallManager
{
	/**
	 * Data key under which the adapter is kept on the widget, so a second installation finds it.
	 */
	private static final String ADAPTER_KEY = ContentAssistInstallManager.class.getName();

	private final IZenlevikElement owner;

	public ContentAssistInstallManager(IZenlevikElement owner, ZenlevikElementTextControl control)
	{
		this.owner = owner;
		Text text = control.getTextControl();
		ContentProposalAdapter adapter = (ContentProposalAdapter) text.getData(ADAPTER_KEY);
		if (adapter == null)
		{
			// The keystroke is the modifier mask 0x40000 with space. Null auto-activation
			// characters mean the popup opens only on that keystroke.
			adapter = new ContentProposalAdapter(text, new TextContentAdapter(), createProposalProvider(), KeyStroke.getInstance(0x40000, ' '), null);
			adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
			text.setData(ADAPTER_KEY, adapter);
		}
		else
		{
			adapter.setContentProposalProvider(createProposalProvider());
		}
	}

	private IContentProposalProvider createProposalProvider()
	{
		return (contents, position) -> {
			String before = contents.substring(0, position);
			int start = position;
			// Walks back over identifier characters and dots. For "x = order.cu" with the caret at
			// the end, start stops after the space, giving the prefix "order.cu".
			while (start > 0 && (Character.isJavaIdentifierPart(before.charAt(start - 1)) || before.charAt(start - 1) == '.'))
			{
				start--;
			}
			String prefix = before.substring(start);
			List<IContentProposal> proposals = new ArrayList<IContentProposal>();
			// With a null owner the popup gets an empty proposal array.
			if (owner != null)
			{
				for (IVariablePathRoot root : new DesignContext(owner).getVariables())
				{
					String name = DesignContext.nameOf(root);
					if (name != null && name.startsWith(prefix))
					{
						// The proposal holds the whole new field text because PROPOSAL_REPLACE
						// swaps all contents. For "a ord" at position 5 and the name "order", it
						// gives "a order", with the caret at 2 + 5 = 7, right after the name.
						String replaced = before.substring(0, start) + name + contents.substring(position);
						proposals.add(new ContentProposal(replaced, name, null, start + name.length()));
					}
				}
			}
			return proposals.toArray(new IContentProposal[proposals.size()]);
		};
	}
}
