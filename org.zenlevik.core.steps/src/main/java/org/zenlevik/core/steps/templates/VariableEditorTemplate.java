/*
 * Emits the code of a variable editor step from its statement blocks, choosing the output form by
 * the step's language attribute. A template variable expressionIndex is first set to 0. For a
 * GROOVY step, each statement block goes through the sw:groovyStatement tag, and each result is
 * followed by a blank line. A second loop over the same blocks writes each block's raw text
 * attribute, but only when the step language is JAVA. Any other language, or an empty
 * statementBlocks selection, produces no text.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class VariableEditorTemplate implements JET2Template {
	
	private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String ZENLEVIK_TAGS_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	
	/**
	 * Sets the template variable expressionIndex to 0. The value is the literal "0", as written in
	 * select.
	 */
	private static final TagInfo SET_VARIABLE_INFO = 
	
new TagInfo("c:setVariable", //$NON-NLS-1$
			8, 
			1,
			new String[] { 
		"var", //$NON-NLS-1$
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"expressionIndex", //$NON-NLS-1$
		"0" //$NON-NLS-1$
		}
);	
	/**
	 * Compares the step's language attribute to GROOVY and gates the first loop.
	 */
	private static final TagInfo IF_GROOVY_INFO = 
	
new TagInfo("c:if", //$NON-NLS-1$
			9, 
			1,
			new String[] { 
		"test" //$NON-NLS-1$
		},
			new String[] { 
		"$step/@language = 'GROOVY'" //$NON-NLS-1$
		}
);	
	private static final TagInfo ITERATE_STATEMENTS_INFO = 
	
new TagInfo("c:iterate", //$NON-NLS-1$
			10, 
			2,
			new String[] { 
		"select", //$NON-NLS-1$
		"var" //$NON-NLS-1$
		},
			new String[] { 
		"$step/statementBlocks", //$NON-NLS-1$
		"statementBlock" //$NON-NLS-1$
		}
);	
	/**
	 * Passes the current statementBlock to the tag with resetAware set to true and escape set to
	 * false.
	 */
	private static final TagInfo GROOVY_STATEMENT_INFO = 
	
new TagInfo("sw:groovyStatement", //$NON-NLS-1$
			11, 
			4,
			new String[] { 
		"select", //$NON-NLS-1$
		"resetAware", //$NON-NLS-1$
		"escape" //$NON-NLS-1$
		},
			new String[] { 
		"$statementBlock", //$NON-NLS-1$
		"true", //$NON-NLS-1$
		"false" //$NON-NLS-1$
		}
);	
	/**
	 * Selects the same statementBlocks as the Groovy loop, but as a separate tag occurrence with
	 * its own TagInfo.
	 */
	private static final TagInfo ITERATE_BLOCKS_INFO = 
	
new TagInfo("c:iterate", //$NON-NLS-1$
			14, 
			1,
			new String[] { 
		"select", //$NON-NLS-1$
		"var" //$NON-NLS-1$
		},
			new String[] { 
		"$step/statementBlocks", //$NON-NLS-1$
		"statementBlock" //$NON-NLS-1$
		}
);	
	/**
	 * Tests the step rather than the block, so within one step it gives the same result on every
	 * iteration.
	 */
	private static final TagInfo IF_JAVA_INFO = 
	
new TagInfo("c:if", //$NON-NLS-1$
			15, 
			2,
			new String[] { 
		"test" //$NON-NLS-1$
		},
			new String[] { 
		"$step/@language = 'JAVA'" //$NON-NLS-1$
		}
);	
	private static final TagInfo BLOCK_TEXT_GET_INFO = 
	
new TagInfo("c:get", //$NON-NLS-1$
			16, 
			3,
			new String[] { 
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"$statementBlock/@text" //$NON-NLS-1$
		}
);	
	
	public void generate(final JET2Context context, final JET2Writer __out) {
	
		JET2Writer out = __out;

	// Runs at top level, before either loop, with an empty body.
	RuntimeTagElement reusedSetVariable_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "setVariable", "c:setVariable", SET_VARIABLE_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedSetVariable_1.setRuntimeParent(null);
reusedSetVariable_1.setTagInfo(SET_VARIABLE_INFO);
reusedSetVariable_1.doStart(context, out);
reusedSetVariable_1.doEnd();
RuntimeTagElement reusedIf_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "if", "c:if", IF_GROOVY_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedIf_1.setRuntimeParent(null);
reusedIf_1.setTagInfo(IF_GROOVY_INFO);
reusedIf_1.doStart(context, out);
while(reusedIf_1.okToProcessBody())
{

	
	RuntimeTagElement reusedIterate_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "iterate", "c:iterate", ITERATE_STATEMENTS_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedIterate_1.setRuntimeParent(reusedIf_1);
reusedIterate_1.setTagInfo(ITERATE_STATEMENTS_INFO);
reusedIterate_1.doStart(context, out);
// One pass per statement block. Each statement is indented by three tabs and followed by two line
// separators.
while(reusedIterate_1.okToProcessBody())
{

	
	out.write("\t\t\t");
	RuntimeTagElement reusedGroovyStatement_1 = 
	context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS
			, "groovyStatement", "sw:groovyStatement", GROOVY_STATEMENT_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGroovyStatement_1.setRuntimeParent(reusedIterate_1);
reusedGroovyStatement_1.setTagInfo(GROOVY_STATEMENT_INFO);
reusedGroovyStatement_1.doStart(context, out);
reusedGroovyStatement_1.doEnd();
	out.write(NL);
	out.write(NL);
	 
	reusedIterate_1.handleBodyContent(out);
}
reusedIterate_1.doEnd();
	 
	reusedIf_1.handleBodyContent(out);
}
reusedIf_1.doEnd();
// Runs for every language. For a GROOVY step it still iterates, but the JAVA test fails each time
// and nothing is written.
RuntimeTagElement reusedIterate_2 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "iterate", "c:iterate", ITERATE_BLOCKS_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedIterate_2.setRuntimeParent(null);
reusedIterate_2.setTagInfo(ITERATE_BLOCKS_INFO);
reusedIterate_2.doStart(context, out);
while(reusedIterate_2.okToProcessBody())
{

	
	RuntimeTagElement reusedIf_2 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "if", "c:if", IF_JAVA_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedIf_2.setRuntimeParent(reusedIterate_2);
reusedIf_2.setTagInfo(IF_JAVA_INFO);
reusedIf_2.doStart(context, out);
while(reusedIf_2.okToProcessBody())
{

	
	// Writes the block's text attribute verbatim, indented by two tabs, one block per line.
	out.write("\t\t");
	RuntimeTagElement reusedGet_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "get", "c:get", BLOCK_TEXT_GET_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGet_1.setRuntimeParent(reusedIf_2);
reusedGet_1.setTagInfo(BLOCK_TEXT_GET_INFO);
reusedGet_1.doStart(context, out);
reusedGet_1.doEnd();
	out.write(NL);
	 
	reusedIf_2.handleBodyContent(out);
}
reusedIf_2.doEnd();
	 
	// Hands the body back to the iterate tag, which then advances to the next block or ends the
	// loop.
	reusedIterate_2.handleBodyContent(out);
}
reusedIterate_2.doEnd();
	}
}
