/*
 * Stand-in for the Eclipse JET runtime (bundle org.eclipse.jet), which no registry serves.
 * Written from this project's callers (the compiled templates of org.zenlevik.core.steps.templates);
 * it is not the Eclipse implementation.
 */
package org.eclipse.jet.xpath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.taglib.JET2TagException;

/**
 * Evaluates the XPath 1.0 subset the templates use over the context's variables:
 * variables ($name) followed by child (name) and attribute (@name) steps, positional predicates,
 * string and number literals, parentheses, the operators or, and, =, !=, &lt;, &lt;=, &gt;, &gt;=
 * and +, and the functions string, true, false, not, concat, lower-case, isProxy (whether the
 * first node is an unresolved EMF proxy) and toBoolean (whether the string value is "true").
 * <p>
 * Values keep their XPath types: Boolean, Double (number), String, or a List of nodes (node-set).
 * A variable holding any other object (an EObject, say) is a node-set of that one node.
 * <p>
 * Nodes are EObjects (elements), AttributeNodes, or other objects. On an EObject, a step names
 * a structural feature; references give their objects, attributes (and @name steps) give an
 * AttributeNode for each non-null value. Names that are not features, and steps on other objects,
 * read a Map entry or call the public getter (getName or isName).
 */
public final class XPathEvaluator {

    /** An attribute node: its value and its string value. */
    public static final class AttributeNode {

        public final Object value;
        private final String text;

        AttributeNode(Object value, String text) {
            this.value = value;
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }

    private XPathEvaluator() {
    }

    /** @return the typed value of the expression */
    public static Object evaluate(JET2Context context, String expression) {
        Parser parser = new Parser(context, expression);
        Object result = parser.expr();
        parser.skipSpace();
        if (parser.pos < expression.length()) {
            throw parser.error("unexpected text");
        }
        return result;
    }

    /**
     * @return the attribute value template with each {expression} replaced by its string value
     *         ({{ and }} stand for braces), or null for null
     */
    public static String resolveTemplate(JET2Context context, String template) {
        if (template == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            char c = template.charAt(i);
            if ((c == '{' || c == '}') && i + 1 < template.length() && template.charAt(i + 1) == c) {
                result.append(c);
                i += 2;
            } else if (c == '{') {
                int end = template.indexOf('}', i);
                if (end < 0) {
                    throw new JET2TagException("missing } in " + template);
                }
                result.append(stringValue(evaluate(context, template.substring(i + 1, end))));
                i = end + 1;
            } else {
                result.append(c);
                i++;
            }
        }
        return result.toString();
    }

    public static String stringValue(Object value) {
        value = typed(value);
        if (value instanceof List) {
            List<?> nodes = (List<?>) value;
            return nodes.isEmpty() ? "" : nodeString(nodes.get(0));
        }
        if (value instanceof Double) {
            return numberString((Double) value);
        }
        return value.toString();
    }

    public static boolean booleanValue(Object value) {
        value = typed(value);
        if (value instanceof List) {
            return !((List<?>) value).isEmpty();
        }
        if (value instanceof Double) {
            double d = (Double) value;
            return d != 0 && !Double.isNaN(d);
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return ((String) value).length() > 0;
    }

    public static double numberValue(Object value) {
        value = typed(value);
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            // Double.parseDouble also accepts exponents, "Infinity", "NaN" and a trailing d or f,
            // so the string "1e3" gives 1000 here, whereas XPath 1.0 number() gives NaN for any
            // string outside its plain decimal form.
            return Double.parseDouble(stringValue(value).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** @return the nodes of a node-set; another value is a node-set of itself */
    @SuppressWarnings("unchecked")
    public static List<Object> nodes(Object value) {
        value = typed(value);
        return value instanceof List ? (List<Object>) value : Collections.singletonList(value);
    }

    /** @return the value of an AttributeNode, or the node itself */
    public static Object nodeValue(Object node) {
        return node instanceof AttributeNode ? ((AttributeNode) node).value : node;
    }

    private static Object typed(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Double || value instanceof List) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Collection) {
            return new ArrayList<Object>((Collection<?>) value);
        }
        return Collections.singletonList(value);
    }

    private static String nodeString(Object node) {
        if (node instanceof EObject) {
            return "";
        }
        if (node instanceof Double) {
            return numberString((Double) node);
        }
        return String.valueOf(node);
    }

    /**
     * Whole numbers of magnitude 1e15 or more, and fractions such as 0.0000001, go through
     * Double.toString and come out in exponent form ("1.0E15", "1.0E-7"); XPath 1.0 string() never
     * uses an exponent and writes "1000000000000000" and "0.0000001".
     */
    private static String numberString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    private static boolean compare(Object a, Object b, String op) {
        if (a instanceof List && !(b instanceof Boolean)) {
            for (Object node : (List<?>) a) {
                if (compare(nodeString(node), b, op)) {
                    return true;
                }
            }
            return false;
        }
        if (b instanceof List && !(a instanceof Boolean)) {
            for (Object node : (List<?>) b) {
                if (compare(a, nodeString(node), op)) {
                    return true;
                }
            }
            return false;
        }
        if (op.equals("=") || op.equals("!=")) {
            boolean equal;
            if (a instanceof Boolean || b instanceof Boolean) {
                equal = booleanValue(a) == booleanValue(b);
            } else if (a instanceof Double || b instanceof Double) {
                equal = numberValue(a) == numberValue(b);
            } else {
                equal = a.equals(b);
            }
            return equal == op.equals("=");
        }
        double x = numberValue(a);
        double y = numberValue(b);
        switch (op) {
        case "<":
            return x < y;
        case "<=":
            return x <= y;
        case ">":
            return x > y;
        default:
            return x >= y;
        }
    }

    /** Adds the nodes that the step name (an attribute step when attribute is true) reaches from node. */
    private static void step(Object node, String name, boolean attribute, List<Object> result) {
        if (node instanceof AttributeNode || node instanceof String || node instanceof Boolean || node instanceof Number) {
            return;
        }
        Object value;
        EStructuralFeature feature = node instanceof EObject ? ((EObject) node).eClass().getEStructuralFeature(name) : null;
        if (feature != null) {
            value = ((EObject) node).eGet(feature);
            attribute |= feature instanceof EAttribute;
        } else if (node instanceof Map) {
            value = ((Map<?, ?>) node).get(name);
        } else {
            Method getter = getter(node.getClass(), name);
            if (getter == null) {
                return;
            }
            try {
                value = getter.invoke(node);
            } catch (InvocationTargetException e) {
                throw new JET2TagException("cannot read " + name + " of " + node + ": " + e.getCause(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new JET2TagException("cannot read " + name + " of " + node, e);
            }
        }
        Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
        for (Object v : values) {
            if (v == null) {
                continue;
            }
            if (attribute || v instanceof String || v instanceof Number || v instanceof Boolean) {
                String text = feature instanceof EAttribute
                        ? EcoreUtil.convertToString(((EAttribute) feature).getEAttributeType(), v)
                        : String.valueOf(v);
                result.add(new AttributeNode(v, text));
            } else {
                result.add(v);
            }
        }
    }

    private static Method getter(Class<?> type, String name) {
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                return type.getMethod(prefix + suffix);
            } catch (NoSuchMethodException e) {
                // try the next form
            }
        }
        return null;
    }

    /** Recursive-descent parser that evaluates as it reads. */
    private static final class Parser {

        private final JET2Context context;
        private final String text;
        int pos;

        Parser(JET2Context context, String text) {
            this.context = context;
            this.text = text;
        }

        Object expr() {
            Object left = andExpr();
            while (word("or")) {
                Object right = andExpr();
                left = booleanValue(left) || booleanValue(right);
            }
            return left;
        }

        private Object andExpr() {
            Object left = equalityExpr();
            while (word("and")) {
                Object right = equalityExpr();
                left = booleanValue(left) && booleanValue(right);
            }
            return left;
        }

        private Object equalityExpr() {
            Object left = relationalExpr();
            for (String op = operator("=", "!="); op != null; op = operator("=", "!=")) {
                left = compare(left, relationalExpr(), op);
            }
            return left;
        }

        private Object relationalExpr() {
            Object left = additiveExpr();
            for (String op = operator("<=", ">=", "<", ">"); op != null; op = operator("<=", ">=", "<", ">")) {
                left = compare(left, additiveExpr(), op);
            }
            return left;
        }

        private Object additiveExpr() {
            Object left = pathExpr();
            while (operator("+") != null) {
                left = numberValue(left) + numberValue(pathExpr());
            }
            return left;
        }

        private Object pathExpr() {
            Object value = primary();
            List<Object> predicates = predicates();
            if (!predicates.isEmpty()) {
                value = filter(nodes(value), predicates);
            }
            while (operator("/") != null) {
                skipSpace();
                boolean attribute = peek() == '@';
                if (attribute) {
                    pos++;
                }
                String name = name();
                predicates = predicates();
                List<Object> result = new ArrayList<Object>();
                for (Object node : nodes(value)) {
                    List<Object> children = new ArrayList<Object>();
                    step(node, name, attribute, children);
                    result.addAll(filter(children, predicates));
                }
                value = result;
            }
            return value;
        }

        /** Reads the predicates that follow, evaluated (they do not depend on a context node). */
        private List<Object> predicates() {
            List<Object> predicates = new ArrayList<Object>();
            skipSpace();
            while (peek() == '[') {
                pos++;
                predicates.add(expr());
                expect(']');
                skipSpace();
            }
            return predicates;
        }

        /** A number predicate keeps the node at that position; another keeps all nodes or none. */
        private List<Object> filter(List<Object> nodes, List<Object> predicates) {
            // In XPath 1.0, each predicate is evaluated once per node, with that node as context,
            // and keeps the nodes for which it holds. Here, one value that was evaluated
            // beforehand decides for the whole list. For example, a true predicate keeps all three
            // of three nodes, and a false one drops all three.
            for (Object predicate : predicates) {
                if (predicate instanceof Double) {
                    double position = (Double) predicate;
                    nodes = position >= 1 && position <= nodes.size() && position == Math.rint(position)
                            ? Collections.singletonList(nodes.get((int) position - 1))
                            : Collections.emptyList();
                } else if (!booleanValue(predicate)) {
                    nodes = Collections.emptyList();
                }
            }
            return nodes;
        }

        private Object primary() {
            skipSpace();
            char c = peek();
            if (c == '$') {
                pos++;
                String name = name();
                if (!context.hasVariable(name)) {
                    throw error("undefined variable $" + name);
                }
                return typed(context.getVariable(name));
            }
            if (c == '\'' || c == '"') {
                int end = text.indexOf(c, pos + 1);
                if (end < 0) {
                    throw error("unterminated string");
                }
                String literal = text.substring(pos + 1, end);
                pos = end + 1;
                return literal;
            }
            // A lone "." is read as a number here, and Double.valueOf throws
            // NumberFormatException. In XPath 1.0, "." is the context node.
            if (Character.isDigit(c) || c == '.') {
                int start = pos;
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                    pos++;
                }
                return Double.valueOf(text.substring(start, pos));
            }
            if (c == '(') {
                pos++;
                Object value = expr();
                expect(')');
                return value;
            }
            String name = name();
            expect('(');
            List<Object> args = new ArrayList<Object>();
            skipSpace();
            if (peek() != ')') {
                args.add(expr());
                while (operator(",") != null) {
                    args.add(expr());
                }
            }
            expect(')');
            return function(name, args);
        }

        private Object function(String name, List<Object> args) {
            switch (name) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "not":
                return !booleanValue(arg(args, 0));
            case "string":
                // With no argument, string() fails here with "missing argument", whereas XPath 1.0
                // gives the string value of the context node.
                return stringValue(arg(args, 0));
            case "lower-case":
                return stringValue(arg(args, 0)).toLowerCase();
            // This takes any number of arguments, and with none it returns "". XPath 1.0 requires
            // concat to have at least two arguments.
            case "concat":
                StringBuilder result = new StringBuilder();
                for (Object arg : args) {
                    result.append(stringValue(arg));
                }
                return result.toString();
            case "isProxy":
                List<Object> nodes = nodes(arg(args, 0));
                return !nodes.isEmpty() && nodes.get(0) instanceof EObject && ((EObject) nodes.get(0)).eIsProxy();
            case "toBoolean":
                Object arg = arg(args, 0);
                return arg instanceof Boolean ? arg : Boolean.valueOf("true".equalsIgnoreCase(stringValue(arg).trim()));
            default:
                throw error("unknown function " + name + "()");
            }
        }

        private Object arg(List<Object> args, int index) {
            if (index >= args.size()) {
                throw error("missing argument");
            }
            return args.get(index);
        }

        private String name() {
            skipSpace();
            int start = pos;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (!(Character.isLetterOrDigit(c) || c == '_' || (pos > start && (c == '-' || c == '.')))) {
                    break;
                }
                pos++;
            }
            if (pos == start) {
                throw error("name expected");
            }
            return text.substring(start, pos);
        }

        /** Consumes the keyword when it comes next as a whole word. */
        private boolean word(String keyword) {
            skipSpace();
            int end = pos + keyword.length();
            if (text.startsWith(keyword, pos)
                    && (end == text.length() || !(Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_' || text.charAt(end) == '-'))) {
                pos = end;
                return true;
            }
            return false;
        }

        /** Consumes the first of the operators that comes next, and returns it; null for none. */
        private String operator(String... operators) {
            skipSpace();
            for (String op : operators) {
                if (text.startsWith(op, pos)) {
                    pos += op.length();
                    return op;
                }
            }
            return null;
        }

        private void expect(char c) {
            skipSpace();
            if (peek() != c) {
                throw error("'" + c + "' expected");
            }
            pos++;
        }

        private char peek() {
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        JET2TagException error(String message) {
            return new JET2TagException("XPath " + text + ": " + message + " at " + pos);
        }
    }
}
