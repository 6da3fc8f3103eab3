/*
 * Generates the Java source for an iterator step by running JET runtime tags in a fixed order
 * against one context and one writer. generate first sets five boolean template flags to false. It
 * then turns them on from the step model (index variable, start index, end index, increment) and
 * emits an int declaration for the counter and for each bound that is present. The flags decide
 * which assignments, skip, break and counter statements are written into a for-each loop over a
 * new collection built from the step's source collection. Later tags read template variables that
 * earlier tags set, so the order of the blocks matters.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Implements JET2Template so the JET runtime can call generate with a context holding the step
 * model and a writer for the output. The class keeps no per-call state; its fields are static tag
 * descriptions and all working state lives in locals and template variables.
 */
public class BasicIteratorTemplate implements JET2Template
{
	/**
	 * Namespace keys passed to createRuntimeTag to pick the tag library: CONTROL_NS for the c:
	 * tags, JAVA_NS for java:import, and ZENLEVIK_NS for the sw: tags.
	 */
	private static final String CONTROL_NS       = "org.eclipse.jet.controlTags";
	private static final String JAVA_NS          = "org.eclipse.jet.javaTags";
	private static final String ZENLEVIK_NS        = "org.zenlevik.integration.java.zenlevikCodeGenTags";
	/**
	 * Platform line separator, read once at class load; every emitted newline uses it, so the
	 * generated code's line endings follow the machine running the generator.
	 */
	private static final String NL = System.getProperty("line.separator");
	/**
	 * Each TagInfo holds a tag name, the tag's line and column in the template source, and
	 * parallel arrays of attribute names and values. The values are XPath expressions or literals
	 * that the tag evaluates at doStart. These five reset the flags to false() so that each flag
	 * has a defined value before the c:if tests below read it.
	 */
	private static final TagInfo initStartIndexFlagInfo = new TagInfo("c:setVariable", 8, 1, new String[]{"select", "var"}, new String[]{"false()", "hasStartIndex"});
	private static final TagInfo initEndIndexFlagInfo = new TagInfo("c:setVariable", 9, 1, new String[]{"select", "var"}, new String[]{"false()", "hasEndIndex"});
	private static final TagInfo initIncrementFlagInfo = new TagInfo("c:setVariable", 10, 1, new String[]{"select", "var"}, new String[]{"false()", "hasIncrement"});
	private static final TagInfo initIndexVariableFlagInfo = new TagInfo("c:setVariable", 11, 1, new String[]{"select", "var"}, new String[]{"false()", "hasIndexVariable"});
	private static final TagInfo initCounterFlagInfo = new TagInfo("c:setVariable", 12, 1, new String[]{"select", "var"}, new String[]{"false()", "hasCounter"});
	/**
	 * Wants the counter when an indexVariable node exists or when any of startIndex, endIndex or
	 * increment has non-empty text. XPath string() of a missing attribute yields '', so an absent
	 * element counts the same as empty text.
	 */
	private static final TagInfo ifIndexVariableInfo = new TagInfo("c:if", 13, 1, new String[]{"test"}, new String[]{"$step/indexVariable or string($step/startIndex/@text) != '' or string($step/endIndex/@text) != '' or string($step/increment/@text) != ''"});
	/**
	 * not(not(x)) turns the node-set into a boolean: it is true only when an indexVariable node
	 * exists, so a step with only a start index leaves hasIndexVariable false even though the
	 * counter is declared.
	 */
	private static final TagInfo setIndexVariableFlagInfo = new TagInfo("c:setVariable", 14, 2, new String[]{"select", "var"}, new String[]{"not(not($step/indexVariable))", "hasIndexVariable"});
	/**
	 * The counter and the three bounds are declared with emit false, while collectionToIterate
	 * uses emit true. The body that generate writes for these four is the text int.
	 */
	private static final TagInfo declareCurrentIndexInfo = new TagInfo("sw:declareStepVariable", 15, 2, new String[]{"name", "var", "emit"}, new String[]{"currentIndex", "currentIndex", "false"});
	private static final TagInfo ifStartIndexInfo = new TagInfo("c:if", 17, 1, new String[]{"test"}, new String[]{"string($step/startIndex/@text) != ''"});
	private static final TagInfo setStartIndexFlagInfo = new TagInfo("c:setVariable", 18, 2, new String[]{"select", "var"}, new String[]{"true()", "hasStartIndex"});
	private static final TagInfo declareStartIndexInfo = new TagInfo("sw:declareStepVariable", 19, 2, new String[]{"name", "var", "emit"}, new String[]{"startIndex", "startIndex", "false"});
	private static final TagInfo ifEndIndexInfo = new TagInfo("c:if", 21, 1, new String[]{"test"}, new String[]{"string($step/endIndex/@text) != ''"});
	private static final TagInfo setEndIndexFlagInfo = new TagInfo("c:setVariable", 22, 2, new String[]{"select", "var"}, new String[]{"true()", "hasEndIndex"});
	private static final TagInfo declareEndIndexInfo = new TagInfo("sw:declareStepVariable", 23, 2, new String[]{"name", "var", "emit"}, new String[]{"endIndex", "endIndex", "false"});
	private static final TagInfo ifIncrementInfo = new TagInfo("c:if", 25, 1, new String[]{"test"}, new String[]{"string($step/increment/@text) != ''"});
	private static final TagInfo setIncrementFlagInfo = new TagInfo("c:setVariable", 26, 2, new String[]{"select", "var"}, new String[]{"true()", "hasIncrement"});
	private static final TagInfo declareIncrementInfo = new TagInfo("sw:declareStepVariable", 27, 2, new String[]{"name", "var", "emit"}, new String[]{"increment", "increment", "false"});
	/**
	 * Every has* flag is set only where its condition also satisfies the test in
	 * ifIndexVariableInfo. So hasCounter ends up true exactly when currentIndex was declared, and
	 * every later block that uses currentIndex is guarded by a flag that implies hasCounter.
	 */
	private static final TagInfo ifAnyIndexingInfo = new TagInfo("c:if", 29, 1, new String[]{"test"}, new String[]{"$hasIndexVariable or $hasStartIndex or $hasEndIndex or $hasIncrement"});
	private static final TagInfo setCounterFlagInfo = new TagInfo("c:setVariable", 30, 2, new String[]{"select", "var"}, new String[]{"true()", "hasCounter"});
	private static final TagInfo ifCounterInitInfo = new TagInfo("c:if", 32, 1, new String[]{"test"}, new String[]{"$hasCounter"});
	/**
	 * c:get writes the value of a template variable; $currentIndex, bound through var on
	 * declareStepVariable, supplies the counter's identifier in the generated statements.
	 */
	private static final TagInfo initCurrentIndexInfo = new TagInfo("c:get", 33, 2, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo ifStartIndexAssignInfo = new TagInfo("c:if", 35, 1, new String[]{"test"}, new String[]{"$hasStartIndex"});
	private static final TagInfo assignStartIndexTargetInfo = new TagInfo("c:get", 36, 2, new String[]{"select"}, new String[]{"$startIndex"});
	/**
	 * Attributes for the tag that writes the right-hand side of the startIndex assignment. They
	 * select the step's startIndex element, pass useMethodOnAccess through as an attribute value
	 * template, and give the Integer.parseInt([0]) pattern with castTo integer. The endIndex and
	 * increment entries follow the same shape.
	 */
	private static final TagInfo startIndexValueInfo = new TagInfo("sw:variableText", 36, 35, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/startIndex", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
	private static final TagInfo ifEndIndexAssignInfo = new TagInfo("c:if", 38, 1, new String[]{"test"}, new String[]{"$hasEndIndex"});
	private static final TagInfo assignEndIndexTargetInfo = new TagInfo("c:get", 39, 2, new String[]{"select"}, new String[]{"$endIndex"});
	private static final TagInfo endIndexValueInfo = new TagInfo("sw:variableText", 39, 33, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/endIndex", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
	private static final TagInfo ifIncrementAssignInfo = new TagInfo("c:if", 41, 1, new String[]{"test"}, new String[]{"$hasIncrement"});
	private static final TagInfo assignIncrementTargetInfo = new TagInfo("c:get", 42, 2, new String[]{"select"}, new String[]{"$increment"});
	private static final TagInfo incrementValueInfo = new TagInfo("sw:variableText", 42, 34, new String[]{"select", "useMethod", "castWith", "castTo"}, new String[]{"$step/increment", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
	/**
	 * Declares collectionToIterate with emit true, unlike the int variables above. Its body is the
	 * sw:javaType of the source collection.
	 */
	private static final TagInfo declareCollectionToIterateInfo = new TagInfo("sw:declareStepVariable", 45, 1, new String[]{"name", "var", "emit"}, new String[]{"collectionToIterate", "collectionToIterate", "true"});
	private static final TagInfo collectionTypeInDeclareInfo = new TagInfo("sw:javaType", 45, 91, new String[]{"select", "package"}, new String[]{"$step/sourceCollection", "true"});
	private static final TagInfo importNewTypeInfo = new TagInfo("java:import", 45, 185, new String[]{}, new String[]{});
	/**
	 * Same select as the declared type but with emitCollectionPolicy concrete, wrapped in
	 * java:import, to produce the class named after new. currentObjectTypeInfo uses the policy
	 * omit instead.
	 */
	private static final TagInfo newCollectionTypeInfo = new TagInfo("sw:javaType", 45, 198, new String[]{"select", "package", "emitCollectionPolicy"}, new String[]{"$step/sourceCollection", "true", "concrete"});
	private static final TagInfo collectionGetVariableInfo = new TagInfo("sw:getVariable", 45, 307, new String[]{"useMethod", "select"}, new String[]{"{$useMethodOnAccess}", "$step/sourceCollection"});
	/**
	 * declareInline true is used only for currentObject, the variable named in the for-each
	 * header.
	 */
	private static final TagInfo declareCurrentObjectInfo = new TagInfo("sw:declareStepVariable", 46, 5, new String[]{"name", "var", "declareInline"}, new String[]{"currentObject", "currentObject", "true"});
	private static final TagInfo importCurrentObjectTypeInfo = new TagInfo("java:import", 46, 91, new String[]{}, new String[]{});
	private static final TagInfo currentObjectTypeInfo = new TagInfo("sw:javaType", 46, 104, new String[]{"select", "package", "emitCollectionPolicy"}, new String[]{"$step/sourceCollection", "true", "omit"});
	private static final TagInfo collectionGetInfo = new TagInfo("c:get", 46, 234, new String[]{"select"}, new String[]{"$collectionToIterate"});
	/**
	 * The loop-body guards read flags that were settled before the loop was written, so each check
	 * appears in the generated loop only when its bound was given.
	 */
	private static final TagInfo ifStartIndexSkipInfo = new TagInfo("c:if", 47, 2, new String[]{"test"}, new String[]{"$hasStartIndex"});
	private static final TagInfo skipCurrentIndexInfo = new TagInfo("c:get", 48, 7, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo skipStartIndexInfo = new TagInfo("c:get", 48, 42, new String[]{"select"}, new String[]{"$startIndex"});
	private static final TagInfo advanceCurrentIndexInfo = new TagInfo("c:get", 49, 4, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo ifEndIndexBreakInfo = new TagInfo("c:if", 53, 2, new String[]{"test"}, new String[]{"$hasEndIndex"});
	private static final TagInfo breakCurrentIndexInfo = new TagInfo("c:get", 54, 7, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo breakEndIndexInfo = new TagInfo("c:get", 54, 43, new String[]{"select"}, new String[]{"$endIndex"});
	private static final TagInfo ifIncrementSkipInfo = new TagInfo("c:if", 57, 2, new String[]{"test"}, new String[]{"$hasIncrement"});
	private static final TagInfo skipModCurrentIndexInfo = new TagInfo("c:get", 58, 8, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo skipModIncrementInfo = new TagInfo("c:get", 58, 48, new String[]{"select"}, new String[]{"$increment"});
	private static final TagInfo advanceCurrentIndexModInfo = new TagInfo("c:get", 59, 4, new String[]{"select"}, new String[]{"$currentIndex"});
	private static final TagInfo ifIndexVariableSetInfo = new TagInfo("c:if", 63, 2, new String[]{"test"}, new String[]{"$hasIndexVariable"});
	/**
	 * The parameter values wrap $currentIndex and $currentObject in braces, which makes them
	 * attribute value templates, so the tag receives the variable's value rather than the literal
	 * text.
	 */
	private static final TagInfo setIndexVariableValueInfo = new TagInfo("sw:setVariable", 64, 3, new String[]{"select", "useMethod", "parameter"}, new String[]{"$step/indexVariable", "{$useMethodOnAccess}", "{$currentIndex}"});
	private static final TagInfo ifIterationVariableSetInfo = new TagInfo("c:if", 66, 2, new String[]{"test"}, new String[]{"$step/iterationVariable"});
	private static final TagInfo setIterationVariableValueInfo = new TagInfo("sw:setVariable", 67, 3, new String[]{"select", "useMethod", "parameter"}, new String[]{"$step/iterationVariable", "{$useMethodOnAccess}", "{$currentObject}"});
	private static final TagInfo invokeStartStepInfo = new TagInfo("sw:invokeStep", 69, 2, new String[]{"select"}, new String[]{"$step/startStep"});
	private static final TagInfo ifCounterIncrementInfo = new TagInfo("c:if", 70, 2, new String[]{"test"}, new String[]{"$hasCounter"});
	private static final TagInfo incrementCounterInfo = new TagInfo("c:get", 71, 3, new String[]{"select"}, new String[]{"$currentIndex"});


/*
 * Basic Iterator Template <br>
 * Comments indicate which sections of the algorithm are implemented by which
 * excerpts from the template.
 */
public void generate(final JET2Context context, JET2Writer __out)
{
	// Holds the enclosing writer while a tag's body is captured in a nested writer. Each capturing
	// block reuses it in turn and restores __out from it right after its body loop, so text
	// written afterwards, such as NL or " = new ", goes to the main output rather than into a
	// captured body.
	JET2Writer __saved_out = null;


	/*declare local variable hasStartIndex. Set it to true() if there should be code to check the start index, false() otherwise */
	RuntimeTagElement __tagInit26142__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", initStartIndexFlagInfo);
	// A null runtime parent marks a top-level tag; tags inside a c:if body get that if tag as
	// their parent instead.
	__tagInit26142__.setRuntimeParent(null);
	__tagInit26142__.setTagInfo(initStartIndexFlagInfo);
	// setVariable has no body, so doStart followed by doEnd is its whole cycle.
	__tagInit26142__.doStart(context, __out);
	__tagInit26142__.doEnd();

	/*declare local variable hasEndIndex. Set it to true() if there should be code to check the end index, false() otherwise */
	RuntimeTagElement __tagInit27144__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", initEndIndexFlagInfo);
	__tagInit27144__.setRuntimeParent(null);
	__tagInit27144__.setTagInfo(initEndIndexFlagInfo);
	__tagInit27144__.doStart(context, __out);
	__tagInit27144__.doEnd();

	/*declare local variable hasIncrement. Set it to true() if there should be code to consider the increment, false() otherwise */
	RuntimeTagElement __tagInit28146__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", initIncrementFlagInfo);
	__tagInit28146__.setRuntimeParent(null);
	__tagInit28146__.setTagInfo(initIncrementFlagInfo);
	__tagInit28146__.doStart(context, __out);
	__tagInit28146__.doEnd();

	/*declare local variable hasIndexVariable. Set it to true() if there should be code to set the index variable, false() otherwise */
	RuntimeTagElement __tagInit29148__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", initIndexVariableFlagInfo);
	__tagInit29148__.setRuntimeParent(null);
	__tagInit29148__.setTagInfo(initIndexVariableFlagInfo);
	__tagInit29148__.doStart(context, __out);
	__tagInit29148__.doEnd();

	/*declare local variable hasCounter. Set it to true() if there should be a counter variable (for start/end/increment/indexvariable), false() otherwise */
	RuntimeTagElement __tagInit30150__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", initCounterFlagInfo);
	__tagInit30150__.setRuntimeParent(null);
	__tagInit30150__.setTagInfo(initCounterFlagInfo);
	__tagInit30150__.doStart(context, __out);
	__tagInit30150__.doEnd();

	/*declare step variable: the counter, whenever an index variable or start, end or increment needs it */
	RuntimeTagElement __tagIf31152__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIndexVariableInfo);
	// The if tag is created with no parent because it sits at the top level of the template.
	__tagIf31152__.setRuntimeParent(null);
	__tagIf31152__.setTagInfo(ifIndexVariableInfo);
	__tagIf31152__.doStart(context, __out);
	// okToProcessBody drives the body. For c:if it runs once when the test holds and not at all
	// otherwise, and handleBodyContent at the end of the loop hands the body back to the tag.
	while (__tagIf31152__.okToProcessBody())
	{
		/*Track that we should now declare code to check the index variable*/
		RuntimeTagElement __tagSet32155__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", setIndexVariableFlagInfo);
		// Setting the flag inside this if is what keeps it in step with the counter declaration
		// written just below.
		__tagSet32155__.setRuntimeParent(__tagIf31152__);
		__tagSet32155__.setTagInfo(setIndexVariableFlagInfo);
		__tagSet32155__.doStart(context, __out);
		__tagSet32155__.doEnd();

		// Tab indentation for the generated declaration line.
		__out.write("	");
		RuntimeTagElement __tagDecl33160__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareCurrentIndexInfo);
		__tagDecl33160__.setRuntimeParent(__tagIf31152__);
		__tagDecl33160__.setTagInfo(declareCurrentIndexInfo);
		__tagDecl33160__.doStart(context, __out);
		// The body loop writes int into a nested writer, so declareStepVariable receives the type
		// through handleBodyContent instead of having it land in the output directly.
		__saved_out = __out;
		while (__tagDecl33160__.okToProcessBody())
		{
			__out = __out.newNestedContentWriter();
			__out.write("int");
			__tagDecl33160__.handleBodyContent(__out);
		}
		// Restores the main writer; if it were not restored, the newline below and all later
		// output would go into the discarded nested writer.
		__out = __saved_out;
		__tagDecl33160__.doEnd();
		__out.write(NL);
		__tagIf31152__.handleBodyContent(__out);
	}
	__tagIf31152__.doEnd();

	/*declare start index variable */
	RuntimeTagElement __tagIf34171__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifStartIndexInfo);
	__tagIf34171__.setRuntimeParent(null);
	__tagIf34171__.setTagInfo(ifStartIndexInfo);
	__tagIf34171__.doStart(context, __out);
	// Runs only when the startIndex text is non-empty; the flag and the int startIndex declaration
	// are produced together.
	while (__tagIf34171__.okToProcessBody())
	{
		/*Track that we should now declare code to check the start index value*/
		RuntimeTagElement __tagSet35174__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", setStartIndexFlagInfo);
		__tagSet35174__.setRuntimeParent(__tagIf34171__);
		__tagSet35174__.setTagInfo(setStartIndexFlagInfo);
		__tagSet35174__.doStart(context, __out);
		__tagSet35174__.doEnd();

		__out.write("	");
		RuntimeTagElement __tagDecl36179__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareStartIndexInfo);
		__tagDecl36179__.setRuntimeParent(__tagIf34171__);
		__tagDecl36179__.setTagInfo(declareStartIndexInfo);
		__tagDecl36179__.doStart(context, __out);
		__saved_out = __out;
		while (__tagDecl36179__.okToProcessBody())
		{
			__out = __out.newNestedContentWriter();
			__out.write("int");
			__tagDecl36179__.handleBodyContent(__out);
		}
		__out = __saved_out;
		__tagDecl36179__.doEnd();
		__out.write(NL);
		__tagIf34171__.handleBodyContent(__out);
	}
	__tagIf34171__.doEnd();

	/*declare end index variable */
	RuntimeTagElement __tagIf37190__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifEndIndexInfo);
	__tagIf37190__.setRuntimeParent(null);
	__tagIf37190__.setTagInfo(ifEndIndexInfo);
	__tagIf37190__.doStart(context, __out);
	// Runs only when the endIndex text is non-empty; it mirrors the start index block and declares
	// an int endIndex.
	while (__tagIf37190__.okToProcessBody())
	{
		/*Track that we should now declare code to check the end index value*/
		RuntimeTagElement __tagSet38193__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", setEndIndexFlagInfo);
		__tagSet38193__.setRuntimeParent(__tagIf37190__);
		__tagSet38193__.setTagInfo(setEndIndexFlagInfo);
		__tagSet38193__.doStart(context, __out);
		__tagSet38193__.doEnd();

		__out.write("	");
		RuntimeTagElement __tagDecl39198__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareEndIndexInfo);
		__tagDecl39198__.setRuntimeParent(__tagIf37190__);
		__tagDecl39198__.setTagInfo(declareEndIndexInfo);
		__tagDecl39198__.doStart(context, __out);
		__saved_out = __out;
		while (__tagDecl39198__.okToProcessBody())
		{
			__out = __out.newNestedContentWriter();
			__out.write("int");
			__tagDecl39198__.handleBodyContent(__out);
		}
		__out = __saved_out;
		__tagDecl39198__.doEnd();
		__out.write(NL);
		__tagIf37190__.handleBodyContent(__out);
	}
	__tagIf37190__.doEnd();

	/*declare increment variable */
	RuntimeTagElement __tagIf40209__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIncrementInfo);
	__tagIf40209__.setRuntimeParent(null);
	__tagIf40209__.setTagInfo(ifIncrementInfo);
	__tagIf40209__.doStart(context, __out);
	// Runs only when the increment text is non-empty; it declares an int increment and sets
	// hasIncrement.
	while (__tagIf40209__.okToProcessBody())
	{
		/*Track that we should now declare code to consider the increment value*/
		RuntimeTagElement __tagSet41212__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", setIncrementFlagInfo);
		__tagSet41212__.setRuntimeParent(__tagIf40209__);
		__tagSet41212__.setTagInfo(setIncrementFlagInfo);
		__tagSet41212__.doStart(context, __out);
		__tagSet41212__.doEnd();

		__out.write("	");
		RuntimeTagElement __tagDecl42217__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareIncrementInfo);
		__tagDecl42217__.setRuntimeParent(__tagIf40209__);
		__tagDecl42217__.setTagInfo(declareIncrementInfo);
		__tagDecl42217__.doStart(context, __out);
		__saved_out = __out;
		while (__tagDecl42217__.okToProcessBody())
		{
			__out = __out.newNestedContentWriter();
			__out.write("int");
			__tagDecl42217__.handleBodyContent(__out);
		}
		__out = __saved_out;
		__tagDecl42217__.doEnd();
		__out.write(NL);
		__tagIf40209__.handleBodyContent(__out);
	}
	__tagIf40209__.doEnd();

	/*if any indexing is needed, set counter variable flag*/
	RuntimeTagElement __tagIf43228__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifAnyIndexingInfo);
	__tagIf43228__.setRuntimeParent(null);
	__tagIf43228__.setTagInfo(ifAnyIndexingInfo);
	__tagIf43228__.doStart(context, __out);
	// This block writes nothing. It only folds the four flags into hasCounter for the guards that
	// follow.
	while (__tagIf43228__.okToProcessBody())
	{
		/*Track that we should now declare a counter variable*/
		RuntimeTagElement __tagSet44231__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "setVariable", "c:setVariable", setCounterFlagInfo);
		__tagSet44231__.setRuntimeParent(__tagIf43228__);
		__tagSet44231__.setTagInfo(setCounterFlagInfo);
		__tagSet44231__.doStart(context, __out);
		__tagSet44231__.doEnd();

		__tagIf43228__.handleBodyContent(__out);
	}
	__tagIf43228__.doEnd();

	/*initialize the counter but only if we were actually going to declare it*/
	RuntimeTagElement __tagIf45235__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifCounterInitInfo);
	__tagIf45235__.setRuntimeParent(null);
	__tagIf45235__.setTagInfo(ifCounterInitInfo);
	__tagIf45235__.doStart(context, __out);
	// Starts the counter at zero, so currentIndex is the zero-based position of the element being
	// examined, the first element being 0.
	while (__tagIf45235__.okToProcessBody())
	{
		__out.write("	");
		RuntimeTagElement __tagGet46237__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", initCurrentIndexInfo);
		__tagGet46237__.setRuntimeParent(__tagIf45235__);
		__tagGet46237__.setTagInfo(initCurrentIndexInfo);
		__tagGet46237__.doStart(context, __out);
		__tagGet46237__.doEnd();
		// Written right after the counter identifier, giving a statement of the form counter = 0;.
		__out.write(" = 0;");
		__out.write(NL);
		__tagIf45235__.handleBodyContent(__out);
	}
	__tagIf45235__.doEnd();

	/*initialize the start index but only if we were actually going to declare it*/
	RuntimeTagElement __tagIf47243__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifStartIndexAssignInfo);
	__tagIf47243__.setRuntimeParent(null);
	__tagIf47243__.setTagInfo(ifStartIndexAssignInfo);
	__tagIf47243__.doStart(context, __out);
	// Assigns the bound once, before the loop, from the step's text. For example, with startIndex
	// text 2 the loop later skips the elements at positions 0 and 1.
	while (__tagIf47243__.okToProcessBody())
	{
		__out.write("	");
		RuntimeTagElement __tagGet48245__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", assignStartIndexTargetInfo);
		__tagGet48245__.setRuntimeParent(__tagIf47243__);
		__tagGet48245__.setTagInfo(assignStartIndexTargetInfo);
		__tagGet48245__.doStart(context, __out);
		__tagGet48245__.doEnd();
		__out.write(" = ");
		RuntimeTagElement __tagAccess49253__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "variableText", "sw:variableText", startIndexValueInfo);
		__tagAccess49253__.setRuntimeParent(__tagIf47243__);
		__tagAccess49253__.setTagInfo(startIndexValueInfo);
		__tagAccess49253__.doStart(context, __out);
		__tagAccess49253__.doEnd();
		__out.write(";");
		__out.write(NL);
		__tagIf47243__.handleBodyContent(__out);
	}
	__tagIf47243__.doEnd();

	/*initialize the end index but only if we were actually going to declare it*/
	RuntimeTagElement __tagIf50259__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifEndIndexAssignInfo);
	__tagIf50259__.setRuntimeParent(null);
	__tagIf50259__.setTagInfo(ifEndIndexAssignInfo);
	__tagIf50259__.doStart(context, __out);
	// Assigns endIndex before the loop, in the same form as the start index assignment.
	while (__tagIf50259__.okToProcessBody())
	{
		__out.write("	");
		RuntimeTagElement __tagGet51261__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", assignEndIndexTargetInfo);
		__tagGet51261__.setRuntimeParent(__tagIf50259__);
		__tagGet51261__.setTagInfo(assignEndIndexTargetInfo);
		__tagGet51261__.doStart(context, __out);
		__tagGet51261__.doEnd();
		__out.write(" = ");
		RuntimeTagElement __tagAccess52269__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "variableText", "sw:variableText", endIndexValueInfo);
		__tagAccess52269__.setRuntimeParent(__tagIf50259__);
		__tagAccess52269__.setTagInfo(endIndexValueInfo);
		__tagAccess52269__.doStart(context, __out);
		__tagAccess52269__.doEnd();
		__out.write(";");
		__out.write(NL);
		__tagIf50259__.handleBodyContent(__out);
	}
	__tagIf50259__.doEnd();

	/*initialize the increment but only if we were actually going to declare it*/
	RuntimeTagElement __tagIf53275__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIncrementAssignInfo);
	__tagIf53275__.setRuntimeParent(null);
	__tagIf53275__.setTagInfo(ifIncrementAssignInfo);
	__tagIf53275__.doStart(context, __out);
	// Assigns increment before the loop; the modulo check inside the body reads it.
	while (__tagIf53275__.okToProcessBody())
	{
		__out.write("	");
		RuntimeTagElement __tagGet54277__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", assignIncrementTargetInfo);
		__tagGet54277__.setRuntimeParent(__tagIf53275__);
		__tagGet54277__.setTagInfo(assignIncrementTargetInfo);
		__tagGet54277__.doStart(context, __out);
		__tagGet54277__.doEnd();
		__out.write(" = ");
		RuntimeTagElement __tagAccess55285__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "variableText", "sw:variableText", incrementValueInfo);
		__tagAccess55285__.setRuntimeParent(__tagIf53275__);
		__tagAccess55285__.setTagInfo(incrementValueInfo);
		__tagAccess55285__.doStart(context, __out);
		__tagAccess55285__.doEnd();
		__out.write(";");
		__out.write(NL);
		__tagIf53275__.handleBodyContent(__out);
	}
	__tagIf53275__.doEnd();

	// A blank line separates the setup statements from the collection and loop code.
	__out.write(NL);

	/*keep track of the collection to iterate for later steps to use*/
	RuntimeTagElement __tagDecl56291__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareCollectionToIterateInfo);
	__tagDecl56291__.setRuntimeParent(null);
	__tagDecl56291__.setTagInfo(declareCollectionToIterateInfo);
	// The type of collectionToIterate is the sw:javaType of the source collection with package
	// true, captured as the declaration's body.
	__tagDecl56291__.doStart(context, __out);
	__saved_out = __out;
	while (__tagDecl56291__.okToProcessBody())
	{
		__out = __out.newNestedContentWriter();
		RuntimeTagElement __tagAccess57300__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "javaType", "sw:javaType", collectionTypeInDeclareInfo);
		__tagAccess57300__.setRuntimeParent(__tagDecl56291__);
		__tagAccess57300__.setTagInfo(collectionTypeInDeclareInfo);
		__tagAccess57300__.doStart(context, __out);
		__tagAccess57300__.doEnd();
		__tagDecl56291__.handleBodyContent(__out);
	}
	__out = __saved_out;
	__tagDecl56291__.doEnd();
	// Completes the statement with " = new ", the concrete type, and then the source collection in
	// parentheses, so the loop walks collectionToIterate rather than the source expression.
	__out.write(" = new ");
	RuntimeTagElement __tagImport58307__ = context.getTagFactory().createRuntimeTag(JAVA_NS, "import", "java:import", importNewTypeInfo);
	__tagImport58307__.setRuntimeParent(null);
	__tagImport58307__.setTagInfo(importNewTypeInfo);
	__tagImport58307__.doStart(context, __out);
	__saved_out = __out;
	// java:import receives the type text as its body through a nested writer; the concrete type
	// reaches the output only through that tag.
	while (__tagImport58307__.okToProcessBody())
	{
		__out = __out.newNestedContentWriter();
		RuntimeTagElement __tagAccess59320__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "javaType", "sw:javaType", newCollectionTypeInfo);
		__tagAccess59320__.setRuntimeParent(__tagImport58307__);
		__tagAccess59320__.setTagInfo(newCollectionTypeInfo);
		__tagAccess59320__.doStart(context, __out);
		__tagAccess59320__.doEnd();
		__tagImport58307__.handleBodyContent(__out);
	}
	__out = __saved_out;
	__tagImport58307__.doEnd();
	__out.write(" (");
	// sw:getVariable writes the access text for the step's sourceCollection, with
	// useMethodOnAccess passed through.
	RuntimeTagElement __tagGet60329__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "getVariable", "sw:getVariable", collectionGetVariableInfo);
	__tagGet60329__.setRuntimeParent(null);
	__tagGet60329__.setTagInfo(collectionGetVariableInfo);
	__tagGet60329__.doStart(context, __out);
	__tagGet60329__.doEnd();
	__out.write(");");
	__out.write(NL);

	/*declare the code for the iteration*/

	__out.write("for(");
	/*declare the current object*/
	RuntimeTagElement __tagDecl61343__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "declareStepVariable", "sw:declareStepVariable", declareCurrentObjectInfo);
	// Opens the for-each header. The declared element variable is built from nested tags:
	// java:import wrapping sw:javaType with the omit policy.
	__tagDecl61343__.setRuntimeParent(null);
	__tagDecl61343__.setTagInfo(declareCurrentObjectInfo);
	__tagDecl61343__.doStart(context, __out);
	__saved_out = __out;
	while (__tagDecl61343__.okToProcessBody())
	{
		__out = __out.newNestedContentWriter();
		RuntimeTagElement __tagImport62354__ = context.getTagFactory().createRuntimeTag(JAVA_NS, "import", "java:import", importCurrentObjectTypeInfo);
		__tagImport62354__.setRuntimeParent(__tagDecl61343__);
		__tagImport62354__.setTagInfo(importCurrentObjectTypeInfo);
		__tagImport62354__.doStart(context, __out);
		// Needs its own saved writer because __saved_out already holds the main writer for the
		// enclosing declareStepVariable body. Overwriting it would leave __out pointing at a
		// nested writer after the outer body loop ends.
		JET2Writer __saved_import_out = __out;
		while (__tagImport62354__.okToProcessBody())
		{
			__out = __out.newNestedContentWriter();
			RuntimeTagElement __tagAccess63361__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "javaType", "sw:javaType", currentObjectTypeInfo);
			__tagAccess63361__.setRuntimeParent(__tagImport62354__);
			__tagAccess63361__.setTagInfo(currentObjectTypeInfo);
			__tagAccess63361__.doStart(context, __out);
			__tagAccess63361__.doEnd();
			__tagImport62354__.handleBodyContent(__out);
		}
		__out = __saved_import_out;
		__tagImport62354__.doEnd();
		__tagDecl61343__.handleBodyContent(__out);
	}
	__out = __saved_out;
	__tagDecl61343__.doEnd();
	// ": " and the c:get of $collectionToIterate complete the header, which takes the form for(T
	// x: c) with x from declareStepVariable and c from the variable declared above.
	__out.write(": ");
	RuntimeTagElement __tagGet64367__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", collectionGetInfo);
	__tagGet64367__.setRuntimeParent(null);
	__tagGet64367__.setTagInfo(collectionGetInfo);
	__tagGet64367__.doStart(context, __out);
	__tagGet64367__.doEnd();
	__out.write(")	{");
	__out.write(NL);
	// Written first in the body. While currentIndex is below startIndex, the element is skipped,
	// but the counter advances before continue because continue bypasses the increment at the end
	// of the body. With startIndex 2, positions 0 and 1 are skipped and processing starts at 2.
	RuntimeTagElement __tagIf65369__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifStartIndexSkipInfo);
	__tagIf65369__.setRuntimeParent(null);
	__tagIf65369__.setTagInfo(ifStartIndexSkipInfo);
	__tagIf65369__.doStart(context, __out);
	while (__tagIf65369__.okToProcessBody())
	{
		__out.write("		if (");
		RuntimeTagElement __tagGet66371__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", skipCurrentIndexInfo);
		__tagGet66371__.setRuntimeParent(__tagIf65369__);
		__tagGet66371__.setTagInfo(skipCurrentIndexInfo);
		__tagGet66371__.doStart(context, __out);
		__tagGet66371__.doEnd();
		__out.write(" < ");
		RuntimeTagElement __tagGet67376__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", skipStartIndexInfo);
		__tagGet67376__.setRuntimeParent(__tagIf65369__);
		__tagGet67376__.setTagInfo(skipStartIndexInfo);
		__tagGet67376__.doStart(context, __out);
		__tagGet67376__.doEnd();
		__out.write(")	{");
		__out.write(NL);
		__out.write("			");
		RuntimeTagElement __tagGet68384__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", advanceCurrentIndexInfo);
		__tagGet68384__.setRuntimeParent(__tagIf65369__);
		__tagGet68384__.setTagInfo(advanceCurrentIndexInfo);
		__tagGet68384__.doStart(context, __out);
		__tagGet68384__.doEnd();
		__out.write("++;");
		__out.write(NL);
		__out.write("			continue;");
		__out.write(NL);
		__out.write("		}");
		__out.write(NL);
		__tagIf65369__.handleBodyContent(__out);
	}
	__tagIf65369__.doEnd();
	// The >= test makes endIndex exclusive: with endIndex 5, positions 0 to 4 can run and the loop
	// breaks on position 5. Because this follows the start check, a startIndex at or above
	// endIndex skips until it reaches startIndex and then breaks, so no element is processed.
	RuntimeTagElement __tagIf69393__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifEndIndexBreakInfo);
	__tagIf69393__.setRuntimeParent(null);
	__tagIf69393__.setTagInfo(ifEndIndexBreakInfo);
	__tagIf69393__.doStart(context, __out);
	while (__tagIf69393__.okToProcessBody())
	{
		__out.write("		if (");
		RuntimeTagElement __tagGet70395__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", breakCurrentIndexInfo);
		__tagGet70395__.setRuntimeParent(__tagIf69393__);
		__tagGet70395__.setTagInfo(breakCurrentIndexInfo);
		__tagGet70395__.doStart(context, __out);
		__tagGet70395__.doEnd();
		__out.write(" >= ");
		RuntimeTagElement __tagGet71400__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", breakEndIndexInfo);
		__tagGet71400__.setRuntimeParent(__tagIf69393__);
		__tagGet71400__.setTagInfo(breakEndIndexInfo);
		__tagGet71400__.doStart(context, __out);
		__tagGet71400__.doEnd();
		__out.write(")");
		__out.write(NL);
		__out.write("			break;");
		__out.write(NL);
		__tagIf69393__.handleBodyContent(__out);
	}
	__tagIf69393__.doEnd();
	// Tests (currentIndex + 1) % increment, so with increment 3 the elements at positions 2, 5 and
	// 8 run and the others are skipped, with the counter again advanced before continue. Counting
	// starts from position 0, not from startIndex; with startIndex 1 and increment 3 the first
	// element processed is still position 2.
	RuntimeTagElement __tagIf72407__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIncrementSkipInfo);
	__tagIf72407__.setRuntimeParent(null);
	__tagIf72407__.setTagInfo(ifIncrementSkipInfo);
	__tagIf72407__.doStart(context, __out);
	while (__tagIf72407__.okToProcessBody())
	{
		__out.write("		if ((");
		RuntimeTagElement __tagGet73409__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", skipModCurrentIndexInfo);
		__tagGet73409__.setRuntimeParent(__tagIf72407__);
		__tagGet73409__.setTagInfo(skipModCurrentIndexInfo);
		__tagGet73409__.doStart(context, __out);
		__tagGet73409__.doEnd();
		__out.write(" + 1) % ");
		RuntimeTagElement __tagGet74414__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", skipModIncrementInfo);
		__tagGet74414__.setRuntimeParent(__tagIf72407__);
		__tagGet74414__.setTagInfo(skipModIncrementInfo);
		__tagGet74414__.doStart(context, __out);
		__tagGet74414__.doEnd();
		__out.write(" != 0)	{");
		__out.write(NL);
		__out.write("			");
		RuntimeTagElement __tagGet75418__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", advanceCurrentIndexModInfo);
		__tagGet75418__.setRuntimeParent(__tagIf72407__);
		__tagGet75418__.setTagInfo(advanceCurrentIndexModInfo);
		__tagGet75418__.doStart(context, __out);
		__tagGet75418__.doEnd();
		__out.write("++;");
		__out.write(NL);
		__out.write("			continue;");
		__out.write(NL);
		__out.write("		}");
		__out.write(NL);
		__tagIf72407__.handleBodyContent(__out);
	}
	__tagIf72407__.doEnd();
	// Assigns the counter to the step's index variable only when that node exists. It runs after
	// every skip check, so it sees the position of an element that will be processed.
	RuntimeTagElement __tagIf76427__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIndexVariableSetInfo);
	__tagIf76427__.setRuntimeParent(null);
	__tagIf76427__.setTagInfo(ifIndexVariableSetInfo);
	__tagIf76427__.doStart(context, __out);
	while (__tagIf76427__.okToProcessBody())
	{
		__out.write("		");
		RuntimeTagElement __tagAccess77429__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "setVariable", "sw:setVariable", setIndexVariableValueInfo);
		__tagAccess77429__.setRuntimeParent(__tagIf76427__);
		__tagAccess77429__.setTagInfo(setIndexVariableValueInfo);
		__tagAccess77429__.doStart(context, __out);
		__tagAccess77429__.doEnd();
		__out.write(";");
		__out.write(NL);
		__tagIf76427__.handleBodyContent(__out);
	}
	__tagIf76427__.doEnd();
	// Assigns the current element to the step's iteration variable when that node exists, before
	// the inner step runs.
	RuntimeTagElement __tagIf78436__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifIterationVariableSetInfo);
	__tagIf78436__.setRuntimeParent(null);
	__tagIf78436__.setTagInfo(ifIterationVariableSetInfo);
	__tagIf78436__.doStart(context, __out);
	while (__tagIf78436__.okToProcessBody())
	{
		__out.write("		");
		RuntimeTagElement __tagAccess79438__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "setVariable", "sw:setVariable", setIterationVariableValueInfo);
		__tagAccess79438__.setRuntimeParent(__tagIf78436__);
		__tagAccess79438__.setTagInfo(setIterationVariableValueInfo);
		__tagAccess79438__.doStart(context, __out);
		__tagAccess79438__.doEnd();
		__out.write(";");
		__out.write(NL);
		__tagIf78436__.handleBodyContent(__out);
	}
	__tagIf78436__.doEnd();
	// sw:invokeStep writes what the step's startStep produces, which places that code inside the
	// loop body after both variables are set.
	RuntimeTagElement __tagInvoke80446__ = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS, "invokeStep", "sw:invokeStep", invokeStartStepInfo);
	__tagInvoke80446__.setRuntimeParent(null);
	__tagInvoke80446__.setTagInfo(invokeStartStepInfo);
	__tagInvoke80446__.doStart(context, __out);
	__tagInvoke80446__.doEnd();
	RuntimeTagElement __tagIf81448__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "if", "c:if", ifCounterIncrementInfo);
	__tagIf81448__.setRuntimeParent(null);
	__tagIf81448__.setTagInfo(ifCounterIncrementInfo);
	__tagIf81448__.doStart(context, __out);
	// The counter is incremented at the end of the body. Skipped elements increment it themselves
	// before continue, so on every path currentIndex equals the position of the next element.
	while (__tagIf81448__.okToProcessBody())
	{
		__out.write("		");
		RuntimeTagElement __tagGet82450__ = context.getTagFactory().createRuntimeTag(CONTROL_NS, "get", "c:get", incrementCounterInfo);
		__tagGet82450__.setRuntimeParent(__tagIf81448__);
		__tagGet82450__.setTagInfo(incrementCounterInfo);
		__tagGet82450__.doStart(context, __out);
		__tagGet82450__.doEnd();
		__out.write("++;");
		__out.write(NL);
		__tagIf81448__.handleBodyContent(__out);
	}
	__tagIf81448__.doEnd();
	// Closes the for loop opened above; no newline is written after the closing brace.
	__out.write("}");
}
}
