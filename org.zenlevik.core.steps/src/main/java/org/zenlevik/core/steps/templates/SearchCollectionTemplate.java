/*
 * Generates Groovy source for one search step described by the model node bound to $step: it
 * filters a source collection with a static or dynamic criterion, or copies all of it, optionally
 * sorts the result by bean properties, then stores it in a target variable. Each tag call in
 * generate follows the same steps: create the runtime tag from its namespace and a static TagInfo,
 * link it to its enclosing tag, call doStart, loop while okToProcessBody, then call doEnd. Four
 * template variables are set first and read by later tags, so the blocks must keep their order.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Has no instance fields, so generate keeps nothing between calls. The variables it reads and
 * writes, such as $step, emitStepFlag and filteredResultName, live in the JET2Context passed to
 * it.
 */
public class SearchCollectionTemplate implements JET2Template {

		/**
		 * Namespace URI for every c: tag. Each createRuntimeTag call must pair a prefix with its
		 * matching URI, or the tag factory is asked for a tag in the wrong library.
		 */
		private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
		/**
		 * Namespace URI used only for the java:import tags that wrap fully qualified type names.
		 */
		private static final String JAVA_TAGS_NS = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
		/**
		 * Namespace URI for the custom sw: tags, such as getVariable, javaType,
		 * declareStepVariable and compress. Their behaviour is defined outside this class.
		 */
		private static final String ZENLEVIK_TAGS_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
		/**
		 * Line separator of the JVM that runs the generator, so the emitted source uses the host's
		 * line endings rather than a fixed "\n".
		 */
		private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
		/**
		 * Each TagInfo holds the tag's qualified name, its line and column in the template source,
		 * and two parallel arrays of attribute names and raw attribute values, where the value at
		 * index i belongs to the name at index i. This entry and the next three give emitStepFlag
		 * and the three criteria flags a false start value before any test runs. A step that fails
		 * the first test therefore emits nothing after these resets.
		 */
		private static final TagInfo setVariableInfo_8_1 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					8,
					1,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo setVariableInfo_9_1 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					9,
					1,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","criteriaDynamic"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo setVariableInfo_10_1 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					10,
					1,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","criteriaStatic"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo setVariableInfo_11_1 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					11,
					1,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","criteriaAll"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Gate for the whole step. The node needs a sourceCollection child that carries a
		 * collection attribute, plus a targetVariable child. If any of the three is missing,
		 * emitStepFlag stays false and no search code is written.
		 */
		private static final TagInfo ifInfo_12_1 =
			new TagInfo("c:if", //$NON-NLS-1$
					12,
					1,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$step/sourceCollection and $step/sourceCollection/@collection and $step/targetVariable"} //$NON-NLS-1$
			);
		/**
		 * Set inside the gate and before the criteria choice, so only the otherwise branch below
		 * can turn it back off.
		 */
		private static final TagInfo setVariableInfo_14_2 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					14,
					2,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"true()","emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * c:choose runs the body of its first c:when whose test holds, or the body of c:otherwise
		 * if none holds. That makes the three criteria flags mutually exclusive: at most one
		 * becomes true.
		 */
		private static final TagInfo chooseInfo_15_2 =
			new TagInfo("c:choose", //$NON-NLS-1$
					15,
					2,
					new String[] {},
					new String[] {}
			);
		/**
		 * Dynamic needs both the type and a searchExpressionVariable child. Trace: criteriaType
		 * "Dynamic" with no such child passes lower-case but fails this test, then fails the
		 * static and all tests, and ends in otherwise, which clears emitStepFlag.
		 */
		private static final TagInfo whenInfo_16_3 =
			new TagInfo("c:when", //$NON-NLS-1$
					16,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"lower-case($step/@criteriaType) = 'dynamic' and $step/searchExpressionVariable"} //$NON-NLS-1$
			);
		private static final TagInfo setVariableInfo_17_4 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					17,
					4,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"true()","criteriaDynamic"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo whenInfo_19_3 =
			new TagInfo("c:when", //$NON-NLS-1$
					19,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"lower-case($step/@criteriaType) = 'static'"} //$NON-NLS-1$
			);
		private static final TagInfo setVariableInfo_20_4 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					20,
					4,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"true()","criteriaStatic"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * lower-case makes the match case-insensitive, so "ALL" and "All" both select the
		 * copy-everything path.
		 */
		private static final TagInfo whenInfo_22_3 =
			new TagInfo("c:when", //$NON-NLS-1$
					22,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"lower-case($step/@criteriaType) = 'all'"} //$NON-NLS-1$
			);
		private static final TagInfo setVariableInfo_23_4 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					23,
					4,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"true()","criteriaAll"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Catches a missing criteriaType or an unknown one such as "regex". Because lower-case of
		 * an absent attribute is an empty string, that case also lands here.
		 */
		private static final TagInfo otherwiseInfo_25_3 =
			new TagInfo("c:otherwise", //$NON-NLS-1$
					25,
					3,
					new String[] {},
					new String[] {}
			);
		/**
		 * Turning the flag off here suppresses all search, sort and assignment output. Only the
		 * comment line and the debug call stay in the output.
		 */
		private static final TagInfo setVariableInfo_27_4 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					27,
					4,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Every block that writes search, sort or assignment code sits under this flag. It is true
		 * only when the gate held and one of the three criteria branches matched.
		 */
		private static final TagInfo ifInfo_31_1 =
			new TagInfo("c:if", //$NON-NLS-1$
					31,
					1,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$emitStepFlag"} //$NON-NLS-1$
			);
		/**
		 * Static and dynamic criteria share the toSearch setup and the findAll call. Only the
		 * closure body differs, and it is chosen by the two nested ifs further down.
		 */
		private static final TagInfo ifInfo_32_2 =
			new TagInfo("c:if", //$NON-NLS-1$
					32,
					2,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"($criteriaStatic or $criteriaDynamic )"} //$NON-NLS-1$
			);
		/**
		 * sw:compress takes no attributes. It receives the toSearch declaration as buffered body
		 * content and decides what text reaches the outer writer.
		 */
		private static final TagInfo compressInfo_33_3 =
			new TagInfo("sw:compress", //$NON-NLS-1$
					33,
					3,
					new String[] {},
					new String[] {}
			);
		/**
		 * This template only ever sets declareVar_toSearch to false, so its true value must
		 * already be in the context. It decides whether a "def" line precedes the toSearch
		 * assignment.
		 */
		private static final TagInfo ifInfo_34_3 =
			new TagInfo("c:if", //$NON-NLS-1$
					34,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$declareVar_toSearch"} //$NON-NLS-1$
			);
		/**
		 * Clearing the flag right after it is tested means later steps generated in the same
		 * context assign toSearch again without a second def.
		 */
		private static final TagInfo setVariableInfo_35_3 =
			new TagInfo("c:setVariable", //$NON-NLS-1$
					35,
					3,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"false()","declareVar_toSearch"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Writes the source collection reference after "toSearch = ". Every sw:getVariable and
		 * sw:setVariable call here passes useMethod "false".
		 */
		private static final TagInfo getVariableInfo_38_14 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					38,
					14,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/sourceCollection","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Declares the filtered list under the name filteredResult. The var attribute names
		 * filteredResultName, which the sort and assignment blocks read with c:get. That is why
		 * this declaration has to run before them.
		 */
		private static final TagInfo declareStepVariableInfo_40_3 =
			new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
					40,
					3,
					new String[] {"name","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"filteredResult","filteredResultName"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_40_74 =
			new TagInfo("java:import", //$NON-NLS-1$
					40,
					74,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_40_116 =
			new TagInfo("java:import", //$NON-NLS-1$
					40,
					116,
					new String[] {},
					new String[] {}
			);
		/**
		 * The element type between the angle brackets is derived from $step/targetVariable with
		 * package "true" and emitCollectionPolicy "omit". The target assignment further down uses
		 * "concrete" instead.
		 */
		private static final TagInfo javaTypeInfo_40_129 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					40,
					129,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","omit"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		private static final TagInfo importInfo_40_264 =
			new TagInfo("java:import", //$NON-NLS-1$
					40,
					264,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_40_311 =
			new TagInfo("java:import", //$NON-NLS-1$
					40,
					311,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo javaTypeInfo_40_324 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					40,
					324,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","omit"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		private static final TagInfo ifInfo_41_4 =
			new TagInfo("c:if", //$NON-NLS-1$
					41,
					4,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$criteriaDynamic"} //$NON-NLS-1$
			);
		/**
		 * In the dynamic case the expression comes from searchExpressionVariable, and "it" names
		 * the element. The static case below reads searchExpression instead.
		 */
		private static final TagInfo findAllExpressionInfo_47_29 =
			new TagInfo("sw:findAllExpression", //$NON-NLS-1$
					47,
					29,
					new String[] {"select","collection","var"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/searchExpressionVariable","$step/sourceCollection","it"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		/**
		 * Gives the source collection's name, defaulting to "it". The output lands inside a string
		 * literal of the generated replace call, so it is used as plain text, not as code.
		 */
		private static final TagInfo getCollectionNameInfo_48_41 =
			new TagInfo("sw:getCollectionName", //$NON-NLS-1$
					48,
					41,
					new String[] {"collection","default"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/sourceCollection","it"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo ifInfo_51_4 =
			new TagInfo("c:if", //$NON-NLS-1$
					51,
					4,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$criteriaStatic"} //$NON-NLS-1$
			);
		/**
		 * The static expression is written straight into the closure. It is therefore compiled as
		 * part of the generated source instead of being evaluated at run time.
		 */
		private static final TagInfo findAllExpressionInfo_52_13 =
			new TagInfo("sw:findAllExpression", //$NON-NLS-1$
					52,
					13,
					new String[] {"select","collection","var"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/searchExpression","$step/sourceCollection","it"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		/**
		 * With criteriaAll there is no filtering. The source is copied whole into a new list of
		 * the same declared type.
		 */
		private static final TagInfo ifInfo_56_2 =
			new TagInfo("c:if", //$NON-NLS-1$
					56,
					2,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$criteriaAll"} //$NON-NLS-1$
			);
		private static final TagInfo declareStepVariableInfo_57_3 =
			new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
					57,
					3,
					new String[] {"name","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"filteredResult","filteredResultName"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_57_74 =
			new TagInfo("java:import", //$NON-NLS-1$
					57,
					74,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_57_116 =
			new TagInfo("java:import", //$NON-NLS-1$
					57,
					116,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo javaTypeInfo_57_129 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					57,
					129,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","omit"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		private static final TagInfo importInfo_57_264 =
			new TagInfo("java:import", //$NON-NLS-1$
					57,
					264,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_57_311 =
			new TagInfo("java:import", //$NON-NLS-1$
					57,
					311,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo javaTypeInfo_57_324 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					57,
					324,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","omit"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		/**
		 * The source reference is written twice, once for the null test and once as the copied
		 * value. Example: a null source yields new ArrayList(Collections.EMPTY_LIST), an empty
		 * list, so later code never sees a null filteredResult.
		 */
		private static final TagInfo getVariableInfo_57_427 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					57,
					427,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/sourceCollection","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo getVariableInfo_57_506 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					57,
					506,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/sourceCollection","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Sorting code is emitted only when the step has sortByDescriptors children. Without them,
		 * the filtered list keeps the order that findAll or the copy produced.
		 */
		private static final TagInfo ifInfo_60_2 =
			new TagInfo("c:if", //$NON-NLS-1$
					60,
					2,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$step/sortByDescriptors"} //$NON-NLS-1$
			);
		private static final TagInfo getInfo_62_7 =
			new TagInfo("c:get", //$NON-NLS-1$
					62,
					7,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$filteredResultName"} //$NON-NLS-1$
			);
		private static final TagInfo getInfo_62_57 =
			new TagInfo("c:get", //$NON-NLS-1$
					62,
					57,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$filteredResultName"} //$NON-NLS-1$
			);
		/**
		 * Declares the comparator list under the name searchComparator. Its emitted name is read
		 * back later through $searchComparatorName.
		 */
		private static final TagInfo declareStepVariableInfo_63_3 =
			new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
					63,
					3,
					new String[] {"name","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"searchComparator","searchComparatorName"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_63_79 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					79,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_63_127 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					127,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_63_175 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					175,
					new String[] {},
					new String[] {}
			);
		/**
		 * Unlike the List declarations, this javaType call passes no emitCollectionPolicy, only
		 * select and package.
		 */
		private static final TagInfo javaTypeInfo_63_188 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					63,
					188,
					new String[] {"select","package"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","true"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_63_295 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					295,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_63_342 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					342,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_63_390 =
			new TagInfo("java:import", //$NON-NLS-1$
					63,
					390,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo javaTypeInfo_63_403 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					63,
					403,
					new String[] {"select","package"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","true"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		/**
		 * Same test as the enclosing sort block, so inside it this test always holds.
		 */
		private static final TagInfo ifInfo_64_3 =
			new TagInfo("c:if", //$NON-NLS-1$
					64,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"$step/sortByDescriptors"} //$NON-NLS-1$
			);
		/**
		 * Visits the sortByDescriptors in document order and binds each one to $sortByDescriptor.
		 * That order becomes the comparator precedence in the chained comparator.
		 */
		private static final TagInfo iterateInfo_65_4 =
			new TagInfo("c:iterate", //$NON-NLS-1$
					65,
					4,
					new String[] {"select","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/sortByDescriptors","sortByDescriptor"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo chooseInfo_66_5 =
			new TagInfo("c:choose", //$NON-NLS-1$
					66,
					5,
					new String[] {},
					new String[] {}
			);
		/**
		 * Only a sortDirection of "descending", in any letter case, reverses the order. Any other
		 * value, or none, sorts ascending.
		 */
		private static final TagInfo whenInfo_67_6 =
			new TagInfo("c:when", //$NON-NLS-1$
					67,
					6,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"lower-case($sortByDescriptor/@sortDirection) = 'descending'"} //$NON-NLS-1$
			);
		private static final TagInfo getInfo_68_7 =
			new TagInfo("c:get", //$NON-NLS-1$
					68,
					7,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$searchComparatorName"} //$NON-NLS-1$
			);
		private static final TagInfo importInfo_68_52 =
			new TagInfo("java:import", //$NON-NLS-1$
					68,
					52,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_68_149 =
			new TagInfo("java:import", //$NON-NLS-1$
					68,
					149,
					new String[] {},
					new String[] {}
			);
		/**
		 * The property name given to BeanComparator is whatever sw:getVariableName writes for the
		 * descriptor's sortField/leaf.
		 */
		private static final TagInfo getVariableNameInfo_68_221 =
			new TagInfo("sw:getVariableName", //$NON-NLS-1$
					68,
					221,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$sortByDescriptor/sortField/leaf"} //$NON-NLS-1$
			);
		private static final TagInfo otherwiseInfo_70_6 =
			new TagInfo("c:otherwise", //$NON-NLS-1$
					70,
					6,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo getInfo_71_7 =
			new TagInfo("c:get", //$NON-NLS-1$
					71,
					7,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$searchComparatorName"} //$NON-NLS-1$
			);
		private static final TagInfo importInfo_71_56 =
			new TagInfo("java:import", //$NON-NLS-1$
					71,
					56,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo getVariableNameInfo_71_128 =
			new TagInfo("sw:getVariableName", //$NON-NLS-1$
					71,
					128,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$sortByDescriptor/sortField/leaf"} //$NON-NLS-1$
			);
		/**
		 * Declares compoundSearchComparator as Comparator<T>. Its name variable lets the
		 * Collections.sort call refer to it.
		 */
		private static final TagInfo declareStepVariableInfo_75_4 =
			new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
					75,
					4,
					new String[] {"name","var"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"compoundSearchComparator","compoundSearchComparatorName"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_75_96 =
			new TagInfo("java:import", //$NON-NLS-1$
					75,
					96,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo importInfo_75_144 =
			new TagInfo("java:import", //$NON-NLS-1$
					75,
					144,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo javaTypeInfo_75_157 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					75,
					157,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","omit"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		private static final TagInfo importInfo_75_287 =
			new TagInfo("java:import", //$NON-NLS-1$
					75,
					287,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo getInfo_75_379 =
			new TagInfo("c:get", //$NON-NLS-1$
					75,
					379,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$searchComparatorName"} //$NON-NLS-1$
			);
		private static final TagInfo importInfo_76_4 =
			new TagInfo("java:import", //$NON-NLS-1$
					76,
					4,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo getInfo_76_58 =
			new TagInfo("c:get", //$NON-NLS-1$
					76,
					58,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$filteredResultName"} //$NON-NLS-1$
			);
		private static final TagInfo getInfo_76_98 =
			new TagInfo("c:get", //$NON-NLS-1$
					76,
					98,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$compoundSearchComparatorName"} //$NON-NLS-1$
			);
		/**
		 * string() followed by an exact comparison: only the lowercase text "true" counts. "True"
		 * or a missing attribute takes the single-value path, and no clear call is written.
		 */
		private static final TagInfo ifInfo_77_4 =
			new TagInfo("c:if", //$NON-NLS-1$
					77,
					4,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"string($step/targetVariable/@collection) = 'true'"} //$NON-NLS-1$
			);
		private static final TagInfo getVariableInfo_78_5 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					78,
					5,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo chooseInfo_83_2 =
			new TagInfo("c:choose", //$NON-NLS-1$
					83,
					2,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo whenInfo_84_3 =
			new TagInfo("c:when", //$NON-NLS-1$
					84,
					3,
					new String[] {"test"}, //$NON-NLS-1$
					new String[] {"string($step/targetVariable/@collection) = 'true'"} //$NON-NLS-1$
			);
		private static final TagInfo getVariableInfo_85_8 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					85,
					8,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo setVariableInfo_86_5 =
			new TagInfo("sw:setVariable", //$NON-NLS-1$
					86,
					5,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo importInfo_86_74 =
			new TagInfo("java:import", //$NON-NLS-1$
					86,
					74,
					new String[] {},
					new String[] {}
			);
		/**
		 * Uses the "concrete" policy, so this javaType call writes the type that the generated
		 * code instantiates when the target collection is null.
		 */
		private static final TagInfo javaTypeInfo_86_87 =
			new TagInfo("sw:javaType", //$NON-NLS-1$
					86,
					87,
					new String[] {"select","package","emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","true","concrete"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		private static final TagInfo getVariableInfo_88_4 =
			new TagInfo("sw:getVariable", //$NON-NLS-1$
					88,
					4,
					new String[] {"select","useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] {"$step/targetVariable","false"} //$NON-NLS-1$ //$NON-NLS-2$
			);
		private static final TagInfo getInfo_88_78 =
			new TagInfo("c:get", //$NON-NLS-1$
					88,
					78,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$filteredResultName"} //$NON-NLS-1$
			);
		private static final TagInfo otherwiseInfo_90_3 =
			new TagInfo("c:otherwise", //$NON-NLS-1$
					90,
					3,
					new String[] {},
					new String[] {}
			);
		private static final TagInfo getInfo_91_8 =
			new TagInfo("c:get", //$NON-NLS-1$
					91,
					8,
					new String[] {"select"}, //$NON-NLS-1$
					new String[] {"$filteredResultName"} //$NON-NLS-1$
			);
		/**
		 * Curly braces make this an attribute value template, so $filteredResultName is
		 * substituted before the tag runs. Example: if the declared name were filteredResult1, the
		 * parameter becomes filteredResult1.iterator().next().
		 */
		private static final TagInfo setVariableInfo_92_5 =
			new TagInfo("sw:setVariable", //$NON-NLS-1$
					92,
					5,
					new String[] {"select","useMethod","parameter"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","false","{$filteredResultName}.iterator().next()"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);
		/**
		 * Literal null parameter, used by the generated else branch when the filtered list is
		 * empty.
		 */
		private static final TagInfo setVariableInfo_94_5 =
			new TagInfo("sw:setVariable", //$NON-NLS-1$
					94,
					5,
					new String[] {"select","useMethod","parameter"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] {"$step/targetVariable","false","null"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			);

	/**
	 * Walks the tag tree once in template order and writes into __out. Conditions are evaluated
	 * against the context as each tag starts, so a variable set by an earlier tag, such as
	 * emitStepFlag, is visible to every tag after it.
	 */
	public void generate(final JET2Context context, final JET2Writer __out) {
		// out is swapped for nested writers and restored many times below. __out keeps the
		// original writer.
		JET2Writer out = __out;
		// c:setVariable
		RuntimeTagElement __tag_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_8_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Top-level tags have no runtime parent. Nested tags get their enclosing tag, which c:when
		// and c:otherwise need in order to reach their c:choose.
		__tag_1.setRuntimeParent(null);
		__tag_1.setTagInfo(setVariableInfo_8_1);
		// A tag without a body needs only doStart and doEnd. c:setVariable does its assignment
		// there.
		__tag_1.doStart(context, out);
		__tag_1.doEnd();
		// c:setVariable
		RuntimeTagElement __tag_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_9_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_2.setRuntimeParent(null);
		__tag_2.setTagInfo(setVariableInfo_9_1);
		__tag_2.doStart(context, out);
		__tag_2.doEnd();
		// c:setVariable
		RuntimeTagElement __tag_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_10_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_3.setRuntimeParent(null);
		__tag_3.setTagInfo(setVariableInfo_10_1);
		__tag_3.doStart(context, out);
		__tag_3.doEnd();
		// c:setVariable
		RuntimeTagElement __tag_4 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_11_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_4.setRuntimeParent(null);
		__tag_4.setTagInfo(setVariableInfo_11_1);
		__tag_4.doStart(context, out);
		__tag_4.doEnd();
		// c:if
		RuntimeTagElement __tag_5 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_12_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_5.setRuntimeParent(null);
		__tag_5.setTagInfo(ifInfo_12_1);
		__tag_5.doStart(context, out);
		// For c:if, okToProcessBody holds at most once, and only when the test was true in
		// doStart. The handleBodyContent call at the end of the loop lets the tag finish that
		// pass.
		while (__tag_5.okToProcessBody()) {
		// Plain template text goes straight into out. c:if does not buffer its body, so this text
		// reaches the enclosing writer directly.
		out.write("    //Search Criteria"); //$NON-NLS-1$
			out.write(NL);
		// c:setVariable
		RuntimeTagElement __tag_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_14_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Parent is the gate tag, so this assignment only happens when the gate's body runs.
		__tag_6.setRuntimeParent(__tag_5);
		__tag_6.setTagInfo(setVariableInfo_14_2);
		__tag_6.doStart(context, out);
		__tag_6.doEnd();
		// c:choose
		RuntimeTagElement __tag_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "choose", "c:choose", chooseInfo_15_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_7.setRuntimeParent(__tag_5);
		__tag_7.setTagInfo(chooseInfo_15_2);
		__tag_7.doStart(context, out);
		// Saves the current writer before the loop. The body is written to a nested writer, and
		// handleBodyContent lets the tag decide whether that buffered content reaches the saved
		// writer.
		JET2Writer __out_8 = out;
		while (__tag_7.okToProcessBody()) {
			// Each pass gets a fresh nested writer, so content from one pass is not mixed into the
			// buffer of the next.
			out = out.newNestedContentWriter();
		// c:when
		RuntimeTagElement __tag_9 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "when", "c:when", whenInfo_16_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_9.setRuntimeParent(__tag_7);
		__tag_9.setTagInfo(whenInfo_16_3);
		__tag_9.doStart(context, out);
		JET2Writer __out_10 = out;
		while (__tag_9.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// c:setVariable
		RuntimeTagElement __tag_11 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_17_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_11.setRuntimeParent(__tag_9);
		__tag_11.setTagInfo(setVariableInfo_17_4);
		__tag_11.doStart(context, out);
		__tag_11.doEnd();
			// Hands the buffered body to c:when, which passes it on only when its test held and no
			// earlier sibling matched.
			__tag_9.handleBodyContent(out);
		}
		// Restores the outer writer before doEnd and before the next sibling. Without this, later
		// output would go into this tag's buffer instead of the choose body.
		out = __out_10;
		__tag_9.doEnd();
		// c:when
		RuntimeTagElement __tag_12 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "when", "c:when", whenInfo_19_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_12.setRuntimeParent(__tag_7);
		__tag_12.setTagInfo(whenInfo_19_3);
		__tag_12.doStart(context, out);
		JET2Writer __out_13 = out;
		while (__tag_12.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// c:setVariable
		RuntimeTagElement __tag_14 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_20_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_14.setRuntimeParent(__tag_12);
		__tag_14.setTagInfo(setVariableInfo_20_4);
		__tag_14.doStart(context, out);
		__tag_14.doEnd();
			__tag_12.handleBodyContent(out);
		}
		out = __out_13;
		__tag_12.doEnd();
		// c:when
		RuntimeTagElement __tag_15 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "when", "c:when", whenInfo_22_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_15.setRuntimeParent(__tag_7);
		__tag_15.setTagInfo(whenInfo_22_3);
		__tag_15.doStart(context, out);
		JET2Writer __out_16 = out;
		while (__tag_15.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// c:setVariable
		RuntimeTagElement __tag_17 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_23_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_17.setRuntimeParent(__tag_15);
		__tag_17.setTagInfo(setVariableInfo_23_4);
		__tag_17.doStart(context, out);
		__tag_17.doEnd();
			__tag_15.handleBodyContent(out);
		}
		out = __out_16;
		__tag_15.doEnd();
		// c:otherwise
		RuntimeTagElement __tag_18 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseInfo_25_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_18.setRuntimeParent(__tag_7);
		__tag_18.setTagInfo(otherwiseInfo_25_3);
		__tag_18.doStart(context, out);
		JET2Writer __out_19 = out;
		while (__tag_18.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// Emitted text, not a log call made by the generator. The generated step contains this
		// debug call in place of search code.
		out.write("\t\t\tgetLogger().debug(\"The criteria type is invalid.\");"); //$NON-NLS-1$
			out.write(NL);
		// c:setVariable
		RuntimeTagElement __tag_20 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_27_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_20.setRuntimeParent(__tag_18);
		__tag_20.setTagInfo(setVariableInfo_27_4);
		__tag_20.doStart(context, out);
		// Runs after the debug text is written, so the text is still emitted even though the flag
		// now suppresses the rest.
		__tag_20.doEnd();
			__tag_18.handleBodyContent(out);
		}
		out = __out_19;
		__tag_18.doEnd();
			__tag_7.handleBodyContent(out);
		}
		out = __out_8;
		__tag_7.doEnd();
			__tag_5.handleBodyContent(out);
		}
		__tag_5.doEnd();
		// c:if
		RuntimeTagElement __tag_21 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_31_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_21.setRuntimeParent(null);
		__tag_21.setTagInfo(ifInfo_31_1);
		// Reads the emitStepFlag that the gate and choose blocks above left in the context.
		__tag_21.doStart(context, out);
		while (__tag_21.okToProcessBody()) {
		// c:if
		RuntimeTagElement __tag_22 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_32_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_22.setRuntimeParent(__tag_21);
		__tag_22.setTagInfo(ifInfo_32_2);
		__tag_22.doStart(context, out);
		while (__tag_22.okToProcessBody()) {
		// Indentation written before the compress block and outside its buffer, so sw:compress
		// never sees it.
		out.write("\t\t"); //$NON-NLS-1$
		// sw:compress
		RuntimeTagElement __tag_23 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "compress", "sw:compress", compressInfo_33_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_23.setRuntimeParent(__tag_22);
		__tag_23.setTagInfo(compressInfo_33_3);
		__tag_23.doStart(context, out);
		JET2Writer __out_24 = out;
		while (__tag_23.okToProcessBody()) {
			out = out.newNestedContentWriter();
				// Inside the buffer handed to sw:compress. It begins with a line break so the
				// declaration starts on a fresh line.
				out.write(NL);
		// c:if
		RuntimeTagElement __tag_25 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_34_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_25.setRuntimeParent(__tag_23);
		__tag_25.setTagInfo(ifInfo_34_3);
		__tag_25.doStart(context, out);
		while (__tag_25.okToProcessBody()) {
		// c:setVariable
		RuntimeTagElement __tag_26 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo_35_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_26.setRuntimeParent(__tag_25);
		__tag_26.setTagInfo(setVariableInfo_35_3);
		__tag_26.doStart(context, out);
		__tag_26.doEnd();
		// Writes "def" on its own line just before the assignment, so in Groovy it applies to
		// toSearch.
		out.write("\t\tdef"); //$NON-NLS-1$
			out.write(NL);
			__tag_25.handleBodyContent(out);
		}
		__tag_25.doEnd();
		// The generated line reads toSearch = followed by the source reference and a semicolon.
		out.write("\t\ttoSearch = "); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_27 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_38_14); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_27.setRuntimeParent(__tag_23);
		__tag_27.setTagInfo(getVariableInfo_38_14);
		__tag_27.doStart(context, out);
		__tag_27.doEnd();
		out.write(";"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t"); //$NON-NLS-1$
			__tag_23.handleBodyContent(out);
		}
		out = __out_24;
		__tag_23.doEnd();
			// Written after the compress block has closed and out is back to the outer writer.
			out.write(NL);
		// Starts a declaration whose shape is: List<T> filteredResult  = new
		// ArrayList<T>(toSearch.findAll{ ... }). T comes from sw:javaType and the variable name
		// from sw:declareStepVariable.
		out.write("\t\t"); //$NON-NLS-1$
		// sw:declareStepVariable
		RuntimeTagElement __tag_28 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_40_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_28.setRuntimeParent(__tag_22);
		__tag_28.setTagInfo(declareStepVariableInfo_40_3);
		__tag_28.doStart(context, out);
		JET2Writer __out_29 = out;
		while (__tag_28.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// java:import
		RuntimeTagElement __tag_30 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_40_74); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_30.setRuntimeParent(__tag_28);
		__tag_30.setTagInfo(importInfo_40_74);
		__tag_30.doStart(context, out);
		JET2Writer __out_31 = out;
		while (__tag_30.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.List"); //$NON-NLS-1$
			__tag_30.handleBodyContent(out);
		}
		out = __out_31;
		__tag_30.doEnd();
		// The angle brackets are plain text around the wrapped type, so the emitted type reads
		// List<T>.
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_32 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_40_116); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_32.setRuntimeParent(__tag_28);
		__tag_32.setTagInfo(importInfo_40_116);
		__tag_32.doStart(context, out);
		JET2Writer __out_33 = out;
		while (__tag_32.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_34 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_40_129); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_34.setRuntimeParent(__tag_32);
		__tag_34.setTagInfo(javaTypeInfo_40_129);
		__tag_34.doStart(context, out);
		__tag_34.doEnd();
			__tag_32.handleBodyContent(out);
		}
		out = __out_33;
		__tag_32.doEnd();
		out.write(">"); //$NON-NLS-1$
			__tag_28.handleBodyContent(out);
		}
		out = __out_29;
		__tag_28.doEnd();
		// Written after declareStepVariable ends, so its output appears between the declared name
		// and the constructor call.
		out.write("  = new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_35 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_40_264); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_35.setRuntimeParent(__tag_22);
		__tag_35.setTagInfo(importInfo_40_264);
		__tag_35.doStart(context, out);
		JET2Writer __out_36 = out;
		while (__tag_35.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.ArrayList"); //$NON-NLS-1$
			__tag_35.handleBodyContent(out);
		}
		out = __out_36;
		__tag_35.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_37 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_40_311); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_37.setRuntimeParent(__tag_22);
		__tag_37.setTagInfo(importInfo_40_311);
		__tag_37.doStart(context, out);
		JET2Writer __out_38 = out;
		while (__tag_37.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_39 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_40_324); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_39.setRuntimeParent(__tag_37);
		__tag_39.setTagInfo(javaTypeInfo_40_324);
		__tag_39.doStart(context, out);
		__tag_39.doEnd();
			__tag_37.handleBodyContent(out);
		}
		out = __out_38;
		__tag_37.doEnd();
		// Opens a Groovy findAll closure on toSearch. The closing "});" is written after both
		// criteria blocks, and only one of them can be active, so exactly one closure body is
		// produced.
		out.write(">(toSearch.findAll{"); //$NON-NLS-1$
			out.write(NL);
		// c:if
		RuntimeTagElement __tag_40 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_41_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_40.setRuntimeParent(__tag_22);
		__tag_40.setTagInfo(ifInfo_41_4);
		__tag_40.doStart(context, out);
		while (__tag_40.okToProcessBody()) {
		// For a dynamic criterion, the generated closure puts the current element under "it" in a
		// new Binding and builds a ModelContextShell from this and that binding. This happens once
		// per element each time findAll runs.
		out.write("\t\t\t\tMap map = new java.util.HashMap();"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t \t\tmap.put (\"it\", it);"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t        groovy.lang.Binding binding = new Binding (map);"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t        org.execution.groovy.ModelContextShell shell = new org.execution.groovy.ModelContextShell(this, binding);"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t"); //$NON-NLS-1$
			out.write(NL);
		// The generated criteria string is whatever sw:findAllExpression writes for the
		// searchExpressionVariable. The code then rewrites and evaluates it inside the closure.
		out.write("\t\t        String criteria = "); //$NON-NLS-1$
		// sw:findAllExpression
		RuntimeTagElement __tag_41 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "findAllExpression", "sw:findAllExpression", findAllExpressionInfo_47_29); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_41.setRuntimeParent(__tag_40);
		__tag_41.setTagInfo(findAllExpressionInfo_47_29);
		__tag_41.doStart(context, out);
		__tag_41.doEnd();
		out.write(";"); //$NON-NLS-1$
			out.write(NL);
		// The generated call replaces every literal occurrence of the collection name with "it".
		// Example: with a collection named orders, "orders.total > 100" becomes "it.total > 100",
		// so the expression refers to the current element.
		out.write("\t\t        criteria = criteria.replace (\""); //$NON-NLS-1$
		// sw:getCollectionName
		RuntimeTagElement __tag_42 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getCollectionName", "sw:getCollectionName", getCollectionNameInfo_48_41); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_42.setRuntimeParent(__tag_40);
		__tag_42.setTagInfo(getCollectionNameInfo_48_41);
		__tag_42.doStart(context, out);
		__tag_42.doEnd();
		out.write("\", \"it\"); "); //$NON-NLS-1$
			out.write(NL);
		// The closure returns the shell's result, and findAll keeps an element when that result is
		// true by Groovy truth.
		out.write("\t\t        return shell.evaluate (criteria);"); //$NON-NLS-1$
			out.write(NL);
			__tag_40.handleBodyContent(out);
		}
		__tag_40.doEnd();
		// c:if
		RuntimeTagElement __tag_43 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_51_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_43.setRuntimeParent(__tag_22);
		__tag_43.setTagInfo(ifInfo_51_4);
		__tag_43.doStart(context, out);
		while (__tag_43.okToProcessBody()) {
		// Static criterion: the generated closure returns the parenthesized expression, for
		// example return (it.total > 100);.
		out.write("\t\t\t\treturn ("); //$NON-NLS-1$
		// sw:findAllExpression
		RuntimeTagElement __tag_44 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "findAllExpression", "sw:findAllExpression", findAllExpressionInfo_52_13); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_44.setRuntimeParent(__tag_43);
		__tag_44.setTagInfo(findAllExpressionInfo_52_13);
		__tag_44.doStart(context, out);
		__tag_44.doEnd();
		out.write(");"); //$NON-NLS-1$
			out.write(NL);
			__tag_43.handleBodyContent(out);
		}
		__tag_43.doEnd();
		// Closes the closure and then the ArrayList constructor call.
		out.write("    \t});"); //$NON-NLS-1$
			out.write(NL);
			__tag_22.handleBodyContent(out);
		}
		__tag_22.doEnd();
		// c:if
		RuntimeTagElement __tag_45 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_56_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_45.setRuntimeParent(__tag_21);
		__tag_45.setTagInfo(ifInfo_56_2);
		__tag_45.doStart(context, out);
		while (__tag_45.okToProcessBody()) {
		// Only criteriaAll reaches here. It writes the same List<T> name = new ArrayList<T>(
		// opening as the filtering path, but with no findAll.
		out.write("\t\t"); //$NON-NLS-1$
		// sw:declareStepVariable
		RuntimeTagElement __tag_46 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_57_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_46.setRuntimeParent(__tag_45);
		__tag_46.setTagInfo(declareStepVariableInfo_57_3);
		__tag_46.doStart(context, out);
		JET2Writer __out_47 = out;
		while (__tag_46.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// java:import
		RuntimeTagElement __tag_48 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_57_74); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_48.setRuntimeParent(__tag_46);
		__tag_48.setTagInfo(importInfo_57_74);
		__tag_48.doStart(context, out);
		JET2Writer __out_49 = out;
		while (__tag_48.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.List"); //$NON-NLS-1$
			__tag_48.handleBodyContent(out);
		}
		out = __out_49;
		__tag_48.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_50 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_57_116); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_50.setRuntimeParent(__tag_46);
		__tag_50.setTagInfo(importInfo_57_116);
		__tag_50.doStart(context, out);
		JET2Writer __out_51 = out;
		while (__tag_50.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_52 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_57_129); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_52.setRuntimeParent(__tag_50);
		__tag_52.setTagInfo(javaTypeInfo_57_129);
		__tag_52.doStart(context, out);
		__tag_52.doEnd();
			__tag_50.handleBodyContent(out);
		}
		out = __out_51;
		__tag_50.doEnd();
		out.write(">"); //$NON-NLS-1$
			__tag_46.handleBodyContent(out);
		}
		out = __out_47;
		__tag_46.doEnd();
		out.write("  = new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_53 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_57_264); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_53.setRuntimeParent(__tag_45);
		__tag_53.setTagInfo(importInfo_57_264);
		__tag_53.doStart(context, out);
		JET2Writer __out_54 = out;
		while (__tag_53.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.ArrayList"); //$NON-NLS-1$
			__tag_53.handleBodyContent(out);
		}
		out = __out_54;
		__tag_53.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_55 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_57_311); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_55.setRuntimeParent(__tag_45);
		__tag_55.setTagInfo(importInfo_57_311);
		__tag_55.doStart(context, out);
		JET2Writer __out_56 = out;
		while (__tag_55.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_57 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_57_324); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_57.setRuntimeParent(__tag_55);
		__tag_57.setTagInfo(javaTypeInfo_57_324);
		__tag_57.doStart(context, out);
		__tag_57.doEnd();
			__tag_55.handleBodyContent(out);
		}
		out = __out_56;
		__tag_55.doEnd();
		// Writes the source reference, then the null test and the fallback, forming source != null
		// ? source : java.util.Collections.EMPTY_LIST.
		out.write(">("); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_58 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_57_427); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_58.setRuntimeParent(__tag_45);
		__tag_58.setTagInfo(getVariableInfo_57_427);
		__tag_58.doStart(context, out);
		__tag_58.doEnd();
		out.write(" != null ? "); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_59 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_57_506); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_59.setRuntimeParent(__tag_45);
		__tag_59.setTagInfo(getVariableInfo_57_506);
		__tag_59.doStart(context, out);
		__tag_59.doEnd();
		out.write(" : java.util.Collections.EMPTY_LIST);"); //$NON-NLS-1$
			out.write(NL);
			__tag_45.handleBodyContent(out);
		}
		__tag_45.doEnd();
		// Emits a line holding only a tab, between the filter section and the sort section.
		out.write("\t"); //$NON-NLS-1$
			out.write(NL);
		// c:if
		RuntimeTagElement __tag_60 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_60_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_60.setRuntimeParent(__tag_21);
		__tag_60.setTagInfo(ifInfo_60_2);
		__tag_60.doStart(context, out);
		while (__tag_60.okToProcessBody()) {
		// Generated comment marking the sort section.
		out.write("\t\t//SORT Collection"); //$NON-NLS-1$
			out.write(NL);
		// Generated guard: sorting runs only on a non-null, non-empty filtered list. Both sides of
		// the condition use the name stored in $filteredResultName.
		out.write("\t\tif ("); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_61 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_62_7); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_61.setRuntimeParent(__tag_60);
		__tag_61.setTagInfo(getInfo_62_7);
		__tag_61.doStart(context, out);
		__tag_61.doEnd();
		out.write(" != null && "); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_62 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_62_57); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_62.setRuntimeParent(__tag_60);
		__tag_62.setTagInfo(getInfo_62_57);
		__tag_62.doStart(context, out);
		__tag_62.doEnd();
		out.write(".size() > 0){"); //$NON-NLS-1$
			out.write(NL);
		// Declares Collection<Comparator<T>> searchComparator = new ArrayList<Comparator<T>>();
		// and the generated name comes back through $searchComparatorName.
		out.write("\t\t"); //$NON-NLS-1$
		// sw:declareStepVariable
		RuntimeTagElement __tag_63 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_63_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_63.setRuntimeParent(__tag_60);
		__tag_63.setTagInfo(declareStepVariableInfo_63_3);
		__tag_63.doStart(context, out);
		JET2Writer __out_64 = out;
		while (__tag_63.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// java:import
		RuntimeTagElement __tag_65 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_79); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_65.setRuntimeParent(__tag_63);
		__tag_65.setTagInfo(importInfo_63_79);
		__tag_65.doStart(context, out);
		JET2Writer __out_66 = out;
		while (__tag_65.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.Collection"); //$NON-NLS-1$
			__tag_65.handleBodyContent(out);
		}
		out = __out_66;
		__tag_65.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_67 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_127); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_67.setRuntimeParent(__tag_63);
		__tag_67.setTagInfo(importInfo_63_127);
		__tag_67.doStart(context, out);
		JET2Writer __out_68 = out;
		while (__tag_67.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.Comparator"); //$NON-NLS-1$
			__tag_67.handleBodyContent(out);
		}
		out = __out_68;
		__tag_67.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_69 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_175); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_69.setRuntimeParent(__tag_63);
		__tag_69.setTagInfo(importInfo_63_175);
		__tag_69.doStart(context, out);
		JET2Writer __out_70 = out;
		while (__tag_69.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_71 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_63_188); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_71.setRuntimeParent(__tag_69);
		__tag_71.setTagInfo(javaTypeInfo_63_188);
		__tag_71.doStart(context, out);
		__tag_71.doEnd();
			__tag_69.handleBodyContent(out);
		}
		out = __out_70;
		__tag_69.doEnd();
		out.write(">>"); //$NON-NLS-1$
			__tag_63.handleBodyContent(out);
		}
		out = __out_64;
		__tag_63.doEnd();
		out.write(" = new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_72 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_295); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_72.setRuntimeParent(__tag_60);
		__tag_72.setTagInfo(importInfo_63_295);
		__tag_72.doStart(context, out);
		JET2Writer __out_73 = out;
		while (__tag_72.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.ArrayList"); //$NON-NLS-1$
			__tag_72.handleBodyContent(out);
		}
		out = __out_73;
		__tag_72.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_74 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_342); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_74.setRuntimeParent(__tag_60);
		__tag_74.setTagInfo(importInfo_63_342);
		__tag_74.doStart(context, out);
		JET2Writer __out_75 = out;
		while (__tag_74.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.Comparator"); //$NON-NLS-1$
			__tag_74.handleBodyContent(out);
		}
		out = __out_75;
		__tag_74.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_76 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_63_390); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_76.setRuntimeParent(__tag_60);
		__tag_76.setTagInfo(importInfo_63_390);
		__tag_76.doStart(context, out);
		JET2Writer __out_77 = out;
		while (__tag_76.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_78 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_63_403); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_78.setRuntimeParent(__tag_76);
		__tag_78.setTagInfo(javaTypeInfo_63_403);
		__tag_78.doStart(context, out);
		__tag_78.doEnd();
			__tag_76.handleBodyContent(out);
		}
		out = __out_77;
		__tag_76.doEnd();
		// The double closing bracket closes both Comparator<T> and ArrayList<...>.
		out.write(">>();"); //$NON-NLS-1$
			out.write(NL);
		// c:if
		RuntimeTagElement __tag_79 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_64_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_79.setRuntimeParent(__tag_60);
		__tag_79.setTagInfo(ifInfo_64_3);
		__tag_79.doStart(context, out);
		// Parent of the loop and of the compound comparator, so those run only when descriptors
		// exist.
		while (__tag_79.okToProcessBody()) {
		// c:iterate
		RuntimeTagElement __tag_80 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "iterate", "c:iterate", iterateInfo_65_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_80.setRuntimeParent(__tag_79);
		__tag_80.setTagInfo(iterateInfo_65_4);
		__tag_80.doStart(context, out);
		// Writes one add line per descriptor, inside the generated if block.
		while (__tag_80.okToProcessBody()) {
		// c:choose
		RuntimeTagElement __tag_81 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "choose", "c:choose", chooseInfo_66_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_81.setRuntimeParent(__tag_80);
		__tag_81.setTagInfo(chooseInfo_66_5);
		__tag_81.doStart(context, out);
		JET2Writer __out_82 = out;
		while (__tag_81.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// c:when
		RuntimeTagElement __tag_83 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "when", "c:when", whenInfo_67_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_83.setRuntimeParent(__tag_81);
		__tag_83.setTagInfo(whenInfo_67_6);
		__tag_83.doStart(context, out);
		JET2Writer __out_84 = out;
		while (__tag_83.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// Descending entry: searchComparator.add(ComparatorUtils.reversedComparator(new
		// BeanComparator("prop")));.
		out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_85 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_68_7); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_85.setRuntimeParent(__tag_83);
		__tag_85.setTagInfo(getInfo_68_7);
		__tag_85.doStart(context, out);
		__tag_85.doEnd();
		out.write(".add("); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_86 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_68_52); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_86.setRuntimeParent(__tag_83);
		__tag_86.setTagInfo(importInfo_68_52);
		__tag_86.doStart(context, out);
		JET2Writer __out_87 = out;
		while (__tag_86.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("org.apache.commons.collections.ComparatorUtils"); //$NON-NLS-1$
			__tag_86.handleBodyContent(out);
		}
		out = __out_87;
		__tag_86.doEnd();
		// reversedComparator from Commons Collections inverts the BeanComparator, which compares
		// two beans by the named property.
		out.write(".reversedComparator(new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_88 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_68_149); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_88.setRuntimeParent(__tag_83);
		__tag_88.setTagInfo(importInfo_68_149);
		__tag_88.doStart(context, out);
		JET2Writer __out_89 = out;
		while (__tag_88.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("org.apache.commons.beanutils.BeanComparator"); //$NON-NLS-1$
			__tag_88.handleBodyContent(out);
		}
		out = __out_89;
		__tag_88.doEnd();
		out.write("(\""); //$NON-NLS-1$
		// sw:getVariableName
		RuntimeTagElement __tag_90 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariableName", "sw:getVariableName", getVariableNameInfo_68_221); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_90.setRuntimeParent(__tag_83);
		__tag_90.setTagInfo(getVariableNameInfo_68_221);
		__tag_90.doStart(context, out);
		__tag_90.doEnd();
		// Closes the BeanComparator string and the calls to the constructor, reversedComparator
		// and add.
		out.write("\")));"); //$NON-NLS-1$
			out.write(NL);
			__tag_83.handleBodyContent(out);
		}
		out = __out_84;
		__tag_83.doEnd();
		// c:otherwise
		RuntimeTagElement __tag_91 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseInfo_70_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_91.setRuntimeParent(__tag_81);
		__tag_91.setTagInfo(otherwiseInfo_70_6);
		__tag_91.doStart(context, out);
		JET2Writer __out_92 = out;
		while (__tag_91.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// Ascending entry: the same add call, without reversal.
		out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_93 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_71_7); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_93.setRuntimeParent(__tag_91);
		__tag_93.setTagInfo(getInfo_71_7);
		__tag_93.doStart(context, out);
		__tag_93.doEnd();
		out.write(".add(new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_94 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_71_56); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_94.setRuntimeParent(__tag_91);
		__tag_94.setTagInfo(importInfo_71_56);
		__tag_94.doStart(context, out);
		JET2Writer __out_95 = out;
		while (__tag_94.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("org.apache.commons.beanutils.BeanComparator"); //$NON-NLS-1$
			__tag_94.handleBodyContent(out);
		}
		out = __out_95;
		__tag_94.doEnd();
		out.write("(\""); //$NON-NLS-1$
		// sw:getVariableName
		RuntimeTagElement __tag_96 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariableName", "sw:getVariableName", getVariableNameInfo_71_128); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_96.setRuntimeParent(__tag_91);
		__tag_96.setTagInfo(getVariableNameInfo_71_128);
		__tag_96.doStart(context, out);
		__tag_96.doEnd();
		out.write("\"));"); //$NON-NLS-1$
			out.write(NL);
			__tag_91.handleBodyContent(out);
		}
		out = __out_92;
		__tag_91.doEnd();
			__tag_81.handleBodyContent(out);
		}
		out = __out_82;
		__tag_81.doEnd();
			__tag_80.handleBodyContent(out);
		}
		// After the last descriptor, the comparator list is complete in descriptor order.
		__tag_80.doEnd();
		// Declares Comparator<T> compoundSearchComparator, which combines the list.
		out.write("\t\t\t"); //$NON-NLS-1$
		// sw:declareStepVariable
		RuntimeTagElement __tag_97 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "declareStepVariable", "sw:declareStepVariable", declareStepVariableInfo_75_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_97.setRuntimeParent(__tag_79);
		__tag_97.setTagInfo(declareStepVariableInfo_75_4);
		__tag_97.doStart(context, out);
		JET2Writer __out_98 = out;
		while (__tag_97.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// java:import
		RuntimeTagElement __tag_99 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_75_96); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_99.setRuntimeParent(__tag_97);
		__tag_99.setTagInfo(importInfo_75_96);
		__tag_99.doStart(context, out);
		JET2Writer __out_100 = out;
		while (__tag_99.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.Comparator"); //$NON-NLS-1$
			__tag_99.handleBodyContent(out);
		}
		out = __out_100;
		__tag_99.doEnd();
		out.write("<"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_101 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_75_144); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_101.setRuntimeParent(__tag_97);
		__tag_101.setTagInfo(importInfo_75_144);
		__tag_101.doStart(context, out);
		JET2Writer __out_102 = out;
		while (__tag_101.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_103 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_75_157); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_103.setRuntimeParent(__tag_101);
		__tag_103.setTagInfo(javaTypeInfo_75_157);
		__tag_103.doStart(context, out);
		__tag_103.doEnd();
			__tag_101.handleBodyContent(out);
		}
		out = __out_102;
		__tag_101.doEnd();
		out.write(">"); //$NON-NLS-1$
			__tag_97.handleBodyContent(out);
		}
		out = __out_98;
		__tag_97.doEnd();
		out.write(" = "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_104 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_75_287); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_104.setRuntimeParent(__tag_79);
		__tag_104.setTagInfo(importInfo_75_287);
		__tag_104.doStart(context, out);
		JET2Writer __out_105 = out;
		while (__tag_104.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("org.apache.commons.collections.ComparatorUtils"); //$NON-NLS-1$
			__tag_104.handleBodyContent(out);
		}
		out = __out_105;
		__tag_104.doEnd();
		// chainedComparator tries each comparator in list order and uses the next one only on a
		// tie. Example: descriptors name descending, then age ascending, sort names Z to A, and by
		// age upward among equal names.
		out.write(".chainedComparator("); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_106 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_75_379); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_106.setRuntimeParent(__tag_79);
		__tag_106.setTagInfo(getInfo_75_379);
		__tag_106.doStart(context, out);
		__tag_106.doEnd();
		out.write(");"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t"); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_107 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_76_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_107.setRuntimeParent(__tag_79);
		__tag_107.setTagInfo(importInfo_76_4);
		__tag_107.doStart(context, out);
		JET2Writer __out_108 = out;
		while (__tag_107.okToProcessBody()) {
			out = out.newNestedContentWriter();
		out.write("java.util.Collections"); //$NON-NLS-1$
			__tag_107.handleBodyContent(out);
		}
		out = __out_108;
		__tag_107.doEnd();
		// Collections.sort reorders filteredResult in place and is stable. Elements that tie under
		// every comparator keep the order produced by the filter.
		out.write(".sort("); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_109 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_76_58); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_109.setRuntimeParent(__tag_79);
		__tag_109.setTagInfo(getInfo_76_58);
		__tag_109.doStart(context, out);
		__tag_109.doEnd();
		out.write(", "); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_110 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_76_98); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_110.setRuntimeParent(__tag_79);
		__tag_110.setTagInfo(getInfo_76_98);
		__tag_110.doStart(context, out);
		__tag_110.doEnd();
		out.write(");"); //$NON-NLS-1$
			out.write(NL);
		// c:if
		RuntimeTagElement __tag_111 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo_77_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_111.setRuntimeParent(__tag_79);
		__tag_111.setTagInfo(ifInfo_77_4);
		__tag_111.doStart(context, out);
		// Only for collection targets: the generated clear() empties the target before the addAll
		// written further down.
		while (__tag_111.okToProcessBody()) {
		out.write("\t\t\t\t"); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_112 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_78_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_112.setRuntimeParent(__tag_111);
		__tag_112.setTagInfo(getVariableInfo_78_5);
		__tag_112.doStart(context, out);
		__tag_112.doEnd();
		out.write(".clear();"); //$NON-NLS-1$
			out.write(NL);
			__tag_111.handleBodyContent(out);
		}
		__tag_111.doEnd();
			__tag_79.handleBodyContent(out);
		}
		__tag_79.doEnd();
		// Closes the generated if that guards the sort.
		out.write("\t\t}"); //$NON-NLS-1$
			out.write(NL);
			__tag_60.handleBodyContent(out);
		}
		__tag_60.doEnd();
		// c:choose
		RuntimeTagElement __tag_113 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "choose", "c:choose", chooseInfo_83_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_113.setRuntimeParent(__tag_21);
		__tag_113.setTagInfo(chooseInfo_83_2);
		// Chooses how the result reaches the target. Collection targets receive every element, and
		// other targets receive one element or null.
		__tag_113.doStart(context, out);
		JET2Writer __out_114 = out;
		while (__tag_113.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// c:when
		RuntimeTagElement __tag_115 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "when", "c:when", whenInfo_84_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_115.setRuntimeParent(__tag_113);
		__tag_115.setTagInfo(whenInfo_84_3);
		__tag_115.doStart(context, out);
		JET2Writer __out_116 = out;
		while (__tag_115.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// Generated null check: a null target collection is created before the addAll.
		out.write("\t\t\tif ("); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_117 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_85_8); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_117.setRuntimeParent(__tag_115);
		__tag_117.setTagInfo(getVariableInfo_85_8);
		__tag_117.doStart(context, out);
		__tag_117.doEnd();
		out.write(" == null) {"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t\t"); //$NON-NLS-1$
		// sw:setVariable
		RuntimeTagElement __tag_118 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "setVariable", "sw:setVariable", setVariableInfo_86_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_118.setRuntimeParent(__tag_115);
		__tag_118.setTagInfo(setVariableInfo_86_5);
		__tag_118.doStart(context, out);
		JET2Writer __out_119 = out;
		while (__tag_118.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// The body "new T()" is buffered and passed to sw:setVariable. T uses the "concrete"
		// policy so that it can be instantiated.
		out.write("new "); //$NON-NLS-1$
		// java:import
		RuntimeTagElement __tag_120 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "import", "java:import", importInfo_86_74); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_120.setRuntimeParent(__tag_118);
		__tag_120.setTagInfo(importInfo_86_74);
		__tag_120.doStart(context, out);
		JET2Writer __out_121 = out;
		while (__tag_120.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// sw:javaType
		RuntimeTagElement __tag_122 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "javaType", "sw:javaType", javaTypeInfo_86_87); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_122.setRuntimeParent(__tag_120);
		__tag_122.setTagInfo(javaTypeInfo_86_87);
		__tag_122.doStart(context, out);
		__tag_122.doEnd();
			__tag_120.handleBodyContent(out);
		}
		out = __out_121;
		__tag_120.doEnd();
		out.write("()"); //$NON-NLS-1$
			__tag_118.handleBodyContent(out);
		}
		out = __out_119;
		__tag_118.doEnd();
		out.write(";"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t}"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t"); //$NON-NLS-1$
		// sw:getVariable
		RuntimeTagElement __tag_123 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "getVariable", "sw:getVariable", getVariableInfo_88_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_123.setRuntimeParent(__tag_115);
		__tag_123.setTagInfo(getVariableInfo_88_4);
		__tag_123.doStart(context, out);
		__tag_123.doEnd();
		// addAll appends the filtered, possibly sorted, elements to the target collection.
		out.write(".addAll("); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_124 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_88_78); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_124.setRuntimeParent(__tag_115);
		__tag_124.setTagInfo(getInfo_88_78);
		__tag_124.doStart(context, out);
		__tag_124.doEnd();
		out.write(");"); //$NON-NLS-1$
			out.write(NL);
			__tag_115.handleBodyContent(out);
		}
		out = __out_116;
		__tag_115.doEnd();
		// c:otherwise
		RuntimeTagElement __tag_125 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "otherwise", "c:otherwise", otherwiseInfo_90_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_125.setRuntimeParent(__tag_113);
		__tag_125.setTagInfo(otherwiseInfo_90_3);
		__tag_125.doStart(context, out);
		JET2Writer __out_126 = out;
		while (__tag_125.okToProcessBody()) {
			out = out.newNestedContentWriter();
		// Single-value target: the generated code takes the first element, or null. Example: a
		// filtered list [a, b] sets the target to a, and an empty list sets it to null.
		out.write("\t\t\tif ("); //$NON-NLS-1$
		// c:get
		RuntimeTagElement __tag_127 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo_91_8); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_127.setRuntimeParent(__tag_125);
		__tag_127.setTagInfo(getInfo_91_8);
		__tag_127.doStart(context, out);
		__tag_127.doEnd();
		out.write(".size() > 0){"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t\t"); //$NON-NLS-1$
		// sw:setVariable
		RuntimeTagElement __tag_128 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "setVariable", "sw:setVariable", setVariableInfo_92_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_128.setRuntimeParent(__tag_125);
		__tag_128.setTagInfo(setVariableInfo_92_5);
		__tag_128.doStart(context, out);
		__tag_128.doEnd();
		// Ends the generated assignment of the first element produced by sw:setVariable.
		out.write(";"); //$NON-NLS-1$
			out.write(NL);
		// Generated else branch for an empty filtered list.
		out.write("\t\t\t}else{"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t\t"); //$NON-NLS-1$
		// sw:setVariable
		RuntimeTagElement __tag_129 = context.getTagFactory().createRuntimeTag(ZENLEVIK_TAGS_NS, "setVariable", "sw:setVariable", setVariableInfo_94_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		__tag_129.setRuntimeParent(__tag_125);
		__tag_129.setTagInfo(setVariableInfo_94_5);
		__tag_129.doStart(context, out);
		__tag_129.doEnd();
		// Ends the generated null assignment.
		out.write(";"); //$NON-NLS-1$
			out.write(NL);
		out.write("\t\t\t}"); //$NON-NLS-1$
			out.write(NL);
			__tag_125.handleBodyContent(out);
		}
		out = __out_126;
		__tag_125.doEnd();
			__tag_113.handleBodyContent(out);
		}
		out = __out_114;
		__tag_113.doEnd();
			__tag_21.handleBodyContent(out);
		}
		// Ends the outer flag block. Nothing is written after it, so a step that failed the gate
		// produces no output here.
		__tag_21.doEnd();
	}
}
