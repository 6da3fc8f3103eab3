package org.zenlevik.core.expr.design;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.context.VariableProvider;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Parses the statements of a statement block against a variable scope. The text is code of the
 * step's language (Groovy or Java), which judges it: the parser scans its names, skipping strings
 * and comments, for the paths of the scope. Parsing fills the block: declarations are the
 * variables of the scope its paths start from (each once, in the order first used), relationships
 * the properties its paths go through, fields the variables and properties it assigns (a path
 * before '='). A name the scope does not know (a local, a keyword, a class, a member after '.')
 * is recorded in none of them. Only an unterminated string is rejected, with an
 * IllegalArgumentException.
 */
public final class StatementParser
{
	private static final String OPERATORS = "== != <= >= && || + - * / % < > ! = ? : , ( ) [ ]"; //$NON-NLS-1$

	private StatementParser()
	{
	}

	public static StatementBlock create()
	{
		return ZenlevikModelFactory.createInstance(StatementBlock.class);
	}

	/**
	 * The nearest model element holding the object (a step, a core ...), past the texts, paths and
	 * blocks it may sit in.
	 */
	public static IZenlevikElement getZenlevikElementAncestor(EObject element)
	{
		for (EObject o = (EObject) EMFCommandUtils.convertProxyToDelegate(element); o != null; o = o.eContainer())
		{
			if (o instanceof IZenlevikElement && !(o instanceof StatementBlock || o instanceof VariableText || o instanceof VariablePath))
			{
				return (IZenlevikElement) o;
			}
		}
		return null;
	}

	/**
	 * A new block holding the text and what parsing it in the scope found.
	 */
	public static StatementBlock parseExisting(VariableProvider context, String text, StatementBlock existing)
	{
		StatementBlock block = create();
		parseWriteable(context, text, block);
		return block;
	}

	/**
	 * Parses the text into the block, replacing what an earlier parse found.
	 */
	public static void parseWriteable(VariableProvider context, String text, StatementBlock block)
	{
		Parser parser = new Parser(context, text);
		parser.parse();
		block.setText(text);
		block.getDeclarations().clear();
		block.getRelationships().clear();
		block.getFields().clear();
		block.getDeclarations().addAll(parser.declarations);
		block.getRelationships().addAll(parser.relationships);
		block.getFields().addAll(parser.fields);
	}

	/**
	 * The block's text with the variable renamed (in paths starting with it, outside strings), or
	 * null when it does not occur.
	 */
	public static String replaceVariable(StatementBlock block, String oldName, String newName, Object unused, VariableProvider context)
	{
		String text = block.getText();
		if (text == null)
		{
			return null;
		}
		StringBuilder result = new StringBuilder();
		boolean changed = false;
		int last = 0;
		for (Token token : tokenize(text))
		{
			if (token.kind == Kind.PATH && (token.text.equals(oldName) || token.text.startsWith(oldName + "."))) //$NON-NLS-1$
			{
				result.append(text, last, token.start).append(newName).append(token.text.substring(oldName.length()));
				last = token.start + token.text.length();
				changed = true;
			}
		}
		return changed ? result.append(text.substring(last)).toString() : null;
	}

	private enum Kind
	{
		PATH, NUMBER, STRING, OPERATOR, END
	}

	private static class Token
	{
		final Kind kind;

		final String text;

		final int start;

		Token(Kind kind, String text, int start)
		{
			this.kind = kind;
			this.text = text;
			this.start = start;
		}
	}

	private static List<Token> tokenize(String text)
	{
		List<Token> tokens = new ArrayList<Token>();
		int i = 0;
		while (i < text.length())
		{
			char c = text.charAt(i);
			int start = i;
			if (c == '\n' || c == ';')
			{
				tokens.add(new Token(Kind.END, ";", i++)); //$NON-NLS-1$
			}
			else if (Character.isWhitespace(c))
			{
				i++;
			}
			else if (text.startsWith("//", i) || text.startsWith("/*", i)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				int end = text.charAt(i + 1) == '/' ? text.indexOf('\n', i) : text.indexOf("*/", i + 2); //$NON-NLS-1$
				i = end < 0 ? text.length() : text.charAt(i + 1) == '/' ? end : end + 2;
			}
			else if (Character.isJavaIdentifierStart(c))
			{
				while (i < text.length() && (Character.isJavaIdentifierPart(text.charAt(i))
						|| text.charAt(i) == '.' && i + 1 < text.length() && Character.isJavaIdentifierStart(text.charAt(i + 1))))
				{
					i++;
				}
				tokens.add(new Token(Kind.PATH, text.substring(start, i), start));
			}
			else if (Character.isDigit(c))
			{
				while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.'))
				{
					i++;
				}
				tokens.add(new Token(Kind.NUMBER, text.substring(start, i), start));
			}
			else if (c == '"' || c == '\'')
			{
				i++;
				while (i < text.length() && text.charAt(i) != c)
				{
					i += text.charAt(i) == '\\' ? 2 : 1;
				}
				if (i >= text.length())
				{
					throw new IllegalArgumentException("Unterminated string at " + start); //$NON-NLS-1$
				}
				tokens.add(new Token(Kind.STRING, text.substring(start, ++i), start));
			}
			else
			{
				String two = i + 1 < text.length() ? text.substring(i, i + 2) : null;
				String op = two != null && OPERATORS.contains(two) && two.trim().length() == 2 ? two : String.valueOf(c);
				tokens.add(new Token(Kind.OPERATOR, op, i));
				i += op.length();
			}
		}
		tokens.add(new Token(Kind.END, "", text.length())); //$NON-NLS-1$
		return tokens;
	}

	/**
	 * A scan of the tokens, recording the paths it meets.
	 */
	private static class Parser
	{
		private final VariableProvider context;

		private final List<Token> tokens;

		private int position;

		private final Set<String> locals = new HashSet<String>();

		final Set<ITypeHolder> declarations = new LinkedHashSet<ITypeHolder>();

		final List<Property> relationships = new ArrayList<Property>();

		final List<Property> fields = new ArrayList<Property>();

		Parser(VariableProvider context, String text)
		{
			this.context = context;
			this.tokens = tokenize(text == null ? "" : text); //$NON-NLS-1$
		}

		void parse()
		{
			for (; position < tokens.size() - 1; position++)
			{
				Token token = peek();
				if (token.kind != Kind.PATH || position > 0 && tokens.get(position - 1).text.equals(".")) //$NON-NLS-1$
				{
					continue;
				}
				String next = tokens.get(position + 1).text;
				if (next.equals("=")) //$NON-NLS-1$
				{
					assign(token.text);
				}
				else if (next.equals("(")) //$NON-NLS-1$
				{
					// a call: a method of a path's value, or a function
					int dot = token.text.lastIndexOf('.');
					if (dot > 0)
					{
						read(token.text.substring(0, dot));
					}
				}
				else
				{
					read(token.text);
				}
			}
		}

		private void assign(String target)
		{
			VariablePath path = resolve(target);
			if (path == null)
			{
				if (target.indexOf('.') < 0)
				{
					locals.add(target);
				}
				else
				{
					read(target.substring(0, target.lastIndexOf('.')));
				}
				return;
			}
			List<Property> properties = path.getOrderedRelationships();
			if (properties.isEmpty())
			{
				if (path.getRoot() instanceof Property)
				{
					fields.add((Property) path.getRoot());
				}
				return;
			}
			relationships.addAll(properties.subList(0, properties.size() - 1));
			fields.add(properties.get(properties.size() - 1));
		}

		private VariablePath resolve(String path)
		{
			String root = path.indexOf('.') < 0 ? path : path.substring(0, path.indexOf('.'));
			if (locals.contains(root))
			{
				return null;
			}
			VariablePath resolved = context == null ? null : VariableParser.getVariablePath(context, path);
			if (resolved != null && resolved.getRoot() instanceof ITypeHolder)
			{
				declarations.add((ITypeHolder) resolved.getRoot());
			}
			return resolved;
		}

		private void read(String path)
		{
			VariablePath resolved = resolve(path);
			if (resolved != null)
			{
				relationships.addAll(resolved.getOrderedRelationships());
			}
			else if (path.lastIndexOf('.') > 0)
			{
				// a member the model does not know (names.each, a getter): its owner is read
				read(path.substring(0, path.lastIndexOf('.')));
			}
		}

		private Token peek()
		{
			return tokens.get(position);
		}
	}
}
