/*
 * Rewrites ${name} placeholders as numbered MessageFormat arguments. addFormat collects the
 * variable names in order of first appearance, and each placeholder becomes its index in that
 * list. For example, "Copy ${source} to ${dest.path}" gives the names [source, dest.path] and the
 * text "Copy {0} to {1}". The rewritten text for each format is cached once it is computed.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VariableFormatManager {
	/**
	 * A name starts with a letter or underscore and may contain dots, so a placeholder can name a
	 * path through the model.
	 */
	Pattern pattern = Pattern.compile("\\$\\{([A-Za-z_][A-Za-z_0-9.]*)\\}");
	private HashMap<String, String> formats = new HashMap<String, String>();
	/**
	 * Shared by every added format, so indices stay stable across formats only when all formats
	 * are added before any replacement is made.
	 */
	private List<String> variableNames = new ArrayList<String>();
	
	public VariableFormatManager() {
	}
	
	public VariableFormatManager(String format) {
		this();
		addFormat(format);
	}
	
	public void addFormat(String format) {
		parseVariableNames(format);
		formats.put(format, null);
	}
	
	private void parseVariableNames(String format) {
		Matcher matcher = pattern.matcher(format);
		while (matcher.find()) {
			MatchResult match = matcher.toMatchResult();
			// A name that has already been seen keeps its first index, so a repeated placeholder
			// maps to the same argument.
			if (!variableNames.contains(match.group(1))) {
				variableNames.add(match.group(1));
			}
		}
	}

	public void replaceVariableNames() {
		for (String format : formats.keySet()) {
			String replacedFormat = replaceVariableNames(format);
			formats.put(format, replacedFormat);
		}
	}
	
	public String getReplacementFormat(String format) {
		String replacement = formats.get(format);
		// A null entry means the format has not been rewritten yet, and the result is then
		// computed and stored.
		if (replacement == null) {
			replacement = replaceVariableNames(format);
			formats.put(format, replacement);
		}
		return replacement;
	}
	
	public String replaceVariableNames(String format) {
		Matcher matcher = pattern.matcher(format);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			MatchResult match = matcher.toMatchResult();				
			// The replacement contains no $ or backslash, so appendReplacement copies it
			// literally.
			matcher.appendReplacement(sb, "{" + String.valueOf(variableNames.indexOf(match.group(1))) + "}");
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
	
	public List<String> getVariableNames() {
		return variableNames;
	}
}
