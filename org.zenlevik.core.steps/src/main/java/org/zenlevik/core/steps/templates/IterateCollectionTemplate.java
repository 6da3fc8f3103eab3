/*
 * Writes template markup text, line by line, into a writer nested under the caller's. Read as
 * markup, those lines would set the flags hasStart, hasStop and hasIncrement from a step's
 * startIndex, endIndex and increment text, then combine the flags into hasCount.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;

/**
 * Its fixed text is uncompiled template markup, whose only output would be Java comments: it goes
 * to a nested writer that is dropped, so the template writes nothing.
 */
public class IterateCollectionTemplate implements JET2Template {
	private static final String NL = java.lang.System.getProperty("line.separator");
	public void generate(final JET2Context context, final JET2Writer __out) {
		JET2Writer out = __out.newNestedContentWriter();
		out.write(NL);
		out.write("<c:setVariable select=\"false()\" var=\"hasStart\" />");
		out.write(NL);
		out.write("<c:setVariable select=\"false()\" var=\"hasStop\" />");
		out.write(NL);
		out.write("<c:setVariable select=\"false()\" var=\"hasIncrement\" />");
		out.write(NL);
		// Each flag starts false and would turn true only when its text is non-empty; e.g. a
		// startIndex text of `0` would set hasStart while hasStop stayed false.
		out.write("<c:if test=\"string($step/startIndex/@text) != ''\">");
		out.write(NL);
		out.write("	<c:setVariable select=\"true()\" var=\"hasStart\" />");
		out.write(NL);
		out.write("	//int startIndex = Integer.parseInt(<sw:variableText select=\"$step/startIndex\"/>);");
		out.write(NL);
		out.write("</c:if>");
		out.write(NL);
		out.write("<c:if test=\"string($step/endIndex/@text) != ''\">");
		out.write(NL);
		out.write("	<c:setVariable select=\"true()\" var=\"hasStop\" />");
		out.write(NL);
		out.write("	//int endIndex = Integer.parseInt(<sw:variableText select=\"$step/endIndex\"/>);");
		out.write(NL);
		out.write("</c:if>");
		out.write(NL);
		out.write("<c:if test=\"string($step/increment/@text) != ''\">");
		out.write(NL);
		out.write("	<c:setVariable select=\"true()\" var=\"hasIncrement\" />");
		out.write(NL);
		out.write("	//int increment = Integer.parseInt(<sw:variableText select=\"$step/increment\"/>);");
		out.write(NL);
		out.write("</c:if>");
		out.write(NL);
		out.write(NL);
		// hasCount would be true when at least one of the three bounds is present.
		out.write("<c:setVariable select=\"$hasStart || $hasStop || $hasIncrement\" var=\"hasCount\" />");
		out.write(NL);
		out.write("// hasCount = <c:get select=\"$hasCount\" />");
	}
}
