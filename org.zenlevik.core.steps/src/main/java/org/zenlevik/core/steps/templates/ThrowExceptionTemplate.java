/*
 * Emits, only when the step has an exception, a generated Java block that throws that exception
 * with the step's error message. Inside that block a String variable is declared and set from the
 * step's error message, and an empty or null value is replaced by a fixed default. The variable is
 * then passed to the exception's constructor. The enclosing catch rethrows an Exception unchanged
 * and wraps any other Throwable in a new Exception. Every piece of output goes through the single
 * `out` writer, except where a tag body is built in a nested writer and handed back to its tag.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class ThrowExceptionTemplate implements JET2Template {
	
	/**
	 * Tag library namespaces passed to the tag factory, which selects the library that supplies
	 * each runtime tag.
	 */
	private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String JAVA_TAGS_NS = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	private static final String ZENLEVIK_TAGS_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	
	/**
	 * Platform line separator, so the generated source uses the line endings of the machine
	 * running the generation.
	 */
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	
	/**
	 * Each TagInfo describes one tag occurrence: the tag name, two numbers, and attribute names
	 * paired by index with their values. This test gates all output, so a step without an
	 * exception produces only the leading newline.
	 */
	private static final TagInfo IF_INFO = 
	
new TagInfo("c:if", //$NON-NLS-1$
			9, 
			1,
			new String[] { 
		"test" //$NON-NLS-1$
		},
			new String[] { 
		"$step/exception" //$NON-NLS-1$
		}
);	
	/**
	 * The var attribute names the template variable `errorMessageName`, which every later c:get in
	 * this template selects to write the declared name.
	 */
	private static final TagInfo DECLARE_STEP_VARIABLE_INFO = 
	
new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
			11, 
			3,
			new String[] { 
		"name", //$NON-NLS-1$
		"var" //$NON-NLS-1$
		},
			new String[] { 
		"errorMessage", //$NON-NLS-1$
		"errorMessageName" //$NON-NLS-1$
		}
);	
	/**
	 * The braces make useMethod an expression evaluated against `$useMethodOnAccess` rather than
	 * literal text; select reads the step's errorMessage.
	 */
	private static final TagInfo VARIABLE_TEXT_INFO = 
	
new TagInfo("sw:variableText", //$NON-NLS-1$
			11, 
			104,
			new String[] { 
		"useMethod", //$NON-NLS-1$
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"{$useMethodOnAccess}", //$NON-NLS-1$
		"$step/errorMessage" //$NON-NLS-1$
		}
);	
	/**
	 * Three c:get occurrences select the same variable, and each gets its own TagInfo.
	 */
	private static final TagInfo GET_NAME_IN_CONDITION_INFO = 
	
new TagInfo("c:get", //$NON-NLS-1$
			13, 
			7,
			new String[] { 
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"$errorMessageName" //$NON-NLS-1$
		}
);	
	private static final TagInfo GET_NAME_IN_CONDITION_LENGTH_INFO = 
	
new TagInfo("c:get", //$NON-NLS-1$
			13, 
			55,
			new String[] { 
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"$errorMessageName" //$NON-NLS-1$
		}
);	
	private static final TagInfo GET_NAME_DEFAULT_INFO = 
	
new TagInfo("c:get", //$NON-NLS-1$
			14, 
			4,
			new String[] { 
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"$errorMessageName" //$NON-NLS-1$
		}
);	
	private static final TagInfo IMPORT_INFO = 
	
new TagInfo("java:import", //$NON-NLS-1$
			17, 
			13,
			new String[] { 
		},
			new String[] { 
		}
);	
	private static final TagInfo JAVA_TYPE_INFO = 
	
new TagInfo("sw:javaType", //$NON-NLS-1$
			17, 
			26,
			new String[] { 
		"select", //$NON-NLS-1$
		"package" //$NON-NLS-1$
		},
			new String[] { 
		"$step/exception", //$NON-NLS-1$
		"true" //$NON-NLS-1$
		}
);	
	private static final TagInfo GET_NAME_ARGUMENT_INFO = 
	
new TagInfo("c:get", //$NON-NLS-1$
			17, 
			95,
			new String[] { 
		"select" //$NON-NLS-1$
		},
			new String[] { 
		"$errorMessageName" //$NON-NLS-1$
		}
);	
	
	/**
	 * Creates, starts and ends each tag in template order, interleaving the literal text of the
	 * generated Java. Every tag inside the if has that if as its runtime parent.
	 */
	public void generate(final JET2Context context, final JET2Writer __out) {
	
		JET2Writer out = __out;

out.write(NL);
RuntimeTagElement reusedIf_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "if", "c:if", IF_INFO); //$NON-NLS-1$ //$NON-NLS-2$
// The if tag is top level, so it has no parent; nested tags name it as theirs.
reusedIf_1.setRuntimeParent(null);
reusedIf_1.setTagInfo(IF_INFO);
// doStart evaluates the test, and okToProcessBody then decides whether the loop runs the body.
reusedIf_1.doStart(context, out);
while(reusedIf_1.okToProcessBody())
{

	
	// Concatenates to a tab followed by `try{`.
	out.write("\tt" +
		"ry{");
	out.write(NL);
	out.write("\t\t");
	RuntimeTagElement reusedDeclareStepVariable_1 = 
	context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS
			, "declareStepVariable", "sw:declareStepVariable", DECLARE_STEP_VARIABLE_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedDeclareStepVariable_1.setRuntimeParent(reusedIf_1);
reusedDeclareStepVariable_1.setTagInfo(DECLARE_STEP_VARIABLE_INFO);
reusedDeclareStepVariable_1.doStart(context, out);
// The outer writer is saved because the body text "String" is written to a nested writer and
// handed to the tag through handleBodyContent. Restoring it afterwards keeps the following text
// out of that nested writer.
final JET2Writer out_reusedDeclareStepVariable_1 = out;
while(reusedDeclareStepVariable_1.okToProcessBody())
{
			out = out.newNestedContentWriter();
			out.write("String");
			reusedDeclareStepVariable_1.handleBodyContent(out);
			 
}
out = out_reusedDeclareStepVariable_1;
reusedDeclareStepVariable_1.doEnd();
out.write(" = ");
	RuntimeTagElement reusedVariableText_1 = 
	context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS
			, "variableText", "sw:variableText", VARIABLE_TEXT_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedVariableText_1.setRuntimeParent(reusedIf_1);
reusedVariableText_1.setTagInfo(VARIABLE_TEXT_INFO);
reusedVariableText_1.doStart(context, out);
reusedVariableText_1.doEnd();
out.write("; ");
	out.write(NL);
	out.write("\t");
	out.write(NL);
	// Generated guard, e.g. `if (x == null || x.length() == 0){ x = "No error message specified.";
	// }`, so the thrown exception never receives an empty message.
	out.write("\t\tif (");
	RuntimeTagElement reusedGet_1 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "get", "c:get", GET_NAME_IN_CONDITION_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGet_1.setRuntimeParent(reusedIf_1);
reusedGet_1.setTagInfo(GET_NAME_IN_CONDITION_INFO);
reusedGet_1.doStart(context, out);
reusedGet_1.doEnd();
out.write(" == null || ");
	RuntimeTagElement reusedGet_12 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "get", "c:get", GET_NAME_IN_CONDITION_LENGTH_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGet_12.setRuntimeParent(reusedIf_1);
reusedGet_12.setTagInfo(GET_NAME_IN_CONDITION_LENGTH_INFO);
reusedGet_12.doStart(context, out);
reusedGet_12.doEnd();
out.write(".length() == 0){");
	out.write(NL);
	out.write("\t\t\t");
	RuntimeTagElement reusedGet_2 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "get", "c:get", GET_NAME_DEFAULT_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGet_2.setRuntimeParent(reusedIf_1);
reusedGet_2.setTagInfo(GET_NAME_DEFAULT_INFO);
reusedGet_2.doStart(context, out);
reusedGet_2.doEnd();
out.write(" = \"No error message specified.\";");
	out.write(NL);
	out.write("\t\t}");
	out.write(NL);
	out.write("\t");
	out.write(NL);
	out.write("\t\tthrow new ");
	RuntimeTagElement reusedImport_1 = 
	context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS
			, "import", "java:import", IMPORT_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedImport_1.setRuntimeParent(reusedIf_1);
reusedImport_1.setTagInfo(IMPORT_INFO);
reusedImport_1.doStart(context, out);
// As with the variable declaration, java:import receives as its body the type text written by
// sw:javaType into a nested writer, and the outer writer is restored afterwards.
final JET2Writer out_reusedImport_1 = out;
while(reusedImport_1.okToProcessBody())
{
			out = out.newNestedContentWriter();
			RuntimeTagElement reusedJavaType_1 = 
	context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS
			, "javaType", "sw:javaType", JAVA_TYPE_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedJavaType_1.setRuntimeParent(reusedImport_1);
reusedJavaType_1.setTagInfo(JAVA_TYPE_INFO);
reusedJavaType_1.doStart(context, out);
reusedJavaType_1.doEnd();
			reusedImport_1.handleBodyContent(out);
			 
}
out = out_reusedImport_1;
reusedImport_1.doEnd();
out.write("(");
	RuntimeTagElement reusedGet_3 = 
	context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS
			, "get", "c:get", GET_NAME_ARGUMENT_INFO); //$NON-NLS-1$ //$NON-NLS-2$
reusedGet_3.setRuntimeParent(reusedIf_1);
reusedGet_3.setTagInfo(GET_NAME_ARGUMENT_INFO);
reusedGet_3.doStart(context, out);
reusedGet_3.doEnd();
out.write(");");
	out.write(NL);
	// In the generated catch, an Exception is rethrown as is and any other Throwable is wrapped,
	// so everything leaving the block is an Exception.
	out.write("\t}catch(Throwable t){");
	out.write(NL);
	out.write("\t\tif (t instanceof Exception){");
	out.write(NL);
	out.write("\t\t\tthrow (Exception)t;");
	out.write(NL);
	out.write("\t\t}else{");
	out.write(NL);
	out.write("\t\t\tthrow new Exception(\"Wrapping throwable in an exception...\", t);");
	out.write(NL);
	out.write("\t\t}");
	out.write(NL);
	out.write("\t}");
	out.write(NL);
	 
	// Hands the body output back to the if tag before okToProcessBody is checked again.
	reusedIf_1.handleBodyContent(out);
}
reusedIf_1.doEnd();
	}
}
