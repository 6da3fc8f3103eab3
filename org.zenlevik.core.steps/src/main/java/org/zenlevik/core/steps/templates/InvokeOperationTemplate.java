package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.TagInfo;

public class InvokeOperationTemplate implements JET2Template {
	
	private static final String NS_C = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String NS_JAVA = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	private static final String NS_SW = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	private static final String NS_SWSPR = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	private static final TagInfo TAG_C_CHOOSE_13_1 = new TagInfo(
		"c:choose", //$NON-NLS-1$
		13,
		1,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_WHEN_14_2 = new TagInfo(
		"c:when", //$NON-NLS-1$
		14,
		2,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$step/operation" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_SET_VARIABLE_15_3 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		15,
		3,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "true()", "emitStepFlag" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_OTHERWISE_17_2 = new TagInfo(
		"c:otherwise", //$NON-NLS-1$
		17,
		2,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_IF_21_1 = new TagInfo(
		"c:if", //$NON-NLS-1$
		21,
		1,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$step/operation" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_CHOOSE_22_2 = new TagInfo(
		"c:choose", //$NON-NLS-1$
		22,
		2,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_WHEN_23_3 = new TagInfo(
		"c:when", //$NON-NLS-1$
		23,
		3,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "toBoolean($currentOperation/@groovy)" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_SET_VARIABLE_24_4 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		24,
		4,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "'model'", "containerName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_OTHERWISE_26_3 = new TagInfo(
		"c:otherwise", //$NON-NLS-1$
		26,
		3,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_SET_VARIABLE_27_4 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		27,
		4,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "'this'", "containerName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_30_2 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		30,
		2,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$step/operation", "operation" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_31_2 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		31,
		2,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$operation/indexedParent", "container" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_32_2 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		32,
		2,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$action/indexedParent/indexedParent", "actionGrandpa" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_33_2 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		33,
		2,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "'false'", "sameContainer" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_34_2 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		34,
		2,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputs", "''" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SWSPR_RESOURCE_ALIAS_35_2 = new TagInfo(
		"swspr:resourceAlias", //$NON-NLS-1$
		35,
		2,
		new String[] { "select", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$container", "aliasVar" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SWSPR_IS_REQUEST_MAPPING_OPERATION_37_2 = new TagInfo(
		"swspr:isRequestMappingOperation", //$NON-NLS-1$
		37,
		2,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$operation", "isRequestMapping" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SW_COMPARE_ELEMENTS_39_2 = new TagInfo(
		"sw:compareElements", //$NON-NLS-1$
		39,
		2,
		new String[] { "sourceElement", "targetElement", "var" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "$container", "$actionGrandpa", "sameContainer" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_IF_40_2 = new TagInfo(
		"c:if", //$NON-NLS-1$
		40,
		2,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "string($sameContainer) != 'true'" }); //$NON-NLS-1$
	private static final TagInfo TAG_SWSPR_COMPONENT_VARIABLE_41_3 = new TagInfo(
		"swspr:componentVariable", //$NON-NLS-1$
		41,
		3,
		new String[] { "select", "alias", "var" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "$container", "{$aliasVar}", "containerName" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_IF_43_2 = new TagInfo(
		"c:if", //$NON-NLS-1$
		43,
		2,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$step/inputMappings" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_SET_VARIABLE_44_3 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		44,
		3,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputIndex", "0" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_CHOOSE_45_3 = new TagInfo(
		"c:choose", //$NON-NLS-1$
		45,
		3,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_WHEN_46_4 = new TagInfo(
		"c:when", //$NON-NLS-1$
		46,
		4,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$step/@language = 'GROOVY'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_ITERATE_47_5 = new TagInfo(
		"c:iterate", //$NON-NLS-1$
		47,
		5,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$step/inputMappings", "mapping" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SWSPR_IS_BEAN_48_6 = new TagInfo(
		"swspr:isBean", //$NON-NLS-1$
		48,
		6,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "isBean" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_CHOOSE_49_6 = new TagInfo(
		"c:choose", //$NON-NLS-1$
		49,
		6,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_WHEN_50_7 = new TagInfo(
		"c:when", //$NON-NLS-1$
		50,
		7,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "string($isBean) = 'true'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_IF_51_8 = new TagInfo(
		"c:if", //$NON-NLS-1$
		51,
		8,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$isRequestMapping = 'true'" }); //$NON-NLS-1$
	private static final TagInfo TAG_SWSPR_GET_REQUEST_MAPPING_52_9 = new TagInfo(
		"swspr:getRequestMapping", //$NON-NLS-1$
		52,
		9,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$operation", "opRequestMapping" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SWSPR_REQUEST_MAPPING_INPUT_ALIAS_53_9 = new TagInfo(
		"swspr:requestMappingInputAlias", //$NON-NLS-1$
		53,
		9,
		new String[] { "select", "mapping", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "$mapping/invokeeVariable", "$opRequestMapping", "paramAlias" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_IF_55_8 = new TagInfo(
		"c:if", //$NON-NLS-1$
		55,
		8,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$isRequestMapping = 'false'" }); //$NON-NLS-1$
	private static final TagInfo TAG_SWSPR_RESOURCE_ALIAS_56_9 = new TagInfo(
		"swspr:resourceAlias", //$NON-NLS-1$
		56,
		9,
		new String[] { "select", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "paramAlias" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SW_DECLARE_STEP_VARIABLE_58_8 = new TagInfo(
		"sw:declareStepVariable", //$NON-NLS-1$
		58,
		8,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "inputName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_JAVA_IMPORT_58_83 = new TagInfo(
		"java:import", //$NON-NLS-1$
		58,
		83,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SW_JAVA_TYPE_58_96 = new TagInfo(
		"sw:javaType", //$NON-NLS-1$
		58,
		96,
		new String[] { "select", "alias", "package" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "$mapping/invokeeVariable", "{$paramAlias}", "true" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_OTHERWISE_60_7 = new TagInfo(
		"c:otherwise", //$NON-NLS-1$
		60,
		7,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SWSPR_RESOURCE_ALIAS_61_8 = new TagInfo(
		"swspr:resourceAlias", //$NON-NLS-1$
		61,
		8,
		new String[] { "select", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "paramAlias" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SW_DECLARE_STEP_VARIABLE_62_8 = new TagInfo(
		"sw:declareStepVariable", //$NON-NLS-1$
		62,
		8,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "inputName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_JAVA_IMPORT_62_83 = new TagInfo(
		"java:import", //$NON-NLS-1$
		62,
		83,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SW_JAVA_TYPE_62_96 = new TagInfo(
		"sw:javaType", //$NON-NLS-1$
		62,
		96,
		new String[] { "select", "package" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/invokeeVariable", "true" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_SW_GROOVY_STATEMENT_65_6 = new TagInfo(
		"sw:groovyStatement", //$NON-NLS-1$
		65,
		6,
		new String[] { "select", "resetAware", "escape" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "$mapping/inputExpression", "false", "false" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_IF_66_6 = new TagInfo(
		"c:if", //$NON-NLS-1$
		66,
		6,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$inputIndex > 0" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_SET_VARIABLE_66_36 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		66,
		36,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputs", "concat($inputs,', ')" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_67_6 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		67,
		6,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputs", "concat($inputs,$inputName)" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_68_6 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		68,
		6,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputIndex", "$inputIndex+1" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_WHEN_71_4 = new TagInfo(
		"c:when", //$NON-NLS-1$
		71,
		4,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$step/@language = 'JAVA'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_ITERATE_72_5 = new TagInfo(
		"c:iterate", //$NON-NLS-1$
		72,
		5,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$step/inputMappings", "mapping" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_73_6 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		73,
		6,
		new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$mapping/inputExpression/@text", "inputName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_IF_74_6 = new TagInfo(
		"c:if", //$NON-NLS-1$
		74,
		6,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$inputIndex > 0" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_SET_VARIABLE_74_36 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		74,
		36,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputs", "concat($inputs,', ')" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_75_6 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		75,
		6,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputs", "concat($inputs,$inputName)" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_SET_VARIABLE_76_6 = new TagInfo(
		"c:setVariable", //$NON-NLS-1$
		76,
		6,
		new String[] { "var", "select" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "inputIndex", "$inputIndex+1" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_OTHERWISE_79_4 = new TagInfo(
		"c:otherwise", //$NON-NLS-1$
		79,
		4,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SW_GET_COLLECTION_SIZE_84_2 = new TagInfo(
		"sw:getCollectionSize", //$NON-NLS-1$
		84,
		2,
		new String[] { "collection", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$step/outputMappings", "targetOutputsSize" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_C_CHOOSE_85_2 = new TagInfo(
		"c:choose", //$NON-NLS-1$
		85,
		2,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_WHEN_86_3 = new TagInfo(
		"c:when", //$NON-NLS-1$
		86,
		3,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$targetOutputsSize = '0'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_GET_87_4 = new TagInfo(
		"c:get", //$NON-NLS-1$
		87,
		4,
		new String[] { "select" }, //$NON-NLS-1$
		new String[] { "$containerName" }); //$NON-NLS-1$
	private static final TagInfo TAG_SW_METHOD_NAME_87_38 = new TagInfo(
		"sw:methodName", //$NON-NLS-1$
		87,
		38,
		new String[] { "select" }, //$NON-NLS-1$
		new String[] { "$operation" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_GET_87_76 = new TagInfo(
		"c:get", //$NON-NLS-1$
		87,
		76,
		new String[] { "select" }, //$NON-NLS-1$
		new String[] { "$inputs" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_OTHERWISE_89_3 = new TagInfo(
		"c:otherwise", //$NON-NLS-1$
		89,
		3,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_C_IF_90_4 = new TagInfo(
		"c:if", //$NON-NLS-1$
		90,
		4,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$isRequestMapping = 'true'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_INCLUDE_91_5 = new TagInfo(
		"c:include", //$NON-NLS-1$
		91,
		5,
		new String[] { "template" }, //$NON-NLS-1$
		new String[] { "org.zenlevik.core.steps.invokeoperation|request" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_IF_93_4 = new TagInfo(
		"c:if", //$NON-NLS-1$
		93,
		4,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "$isRequestMapping = 'false'" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_INCLUDE_94_5 = new TagInfo(
		"c:include", //$NON-NLS-1$
		94,
		5,
		new String[] { "template" }, //$NON-NLS-1$
		new String[] { "org.zenlevik.core.steps.invokeoperation|standard" }); //$NON-NLS-1$
	private static final TagInfo TAG_C_IF_99_2 = new TagInfo(
		"c:if", //$NON-NLS-1$
		99,
		2,
		new String[] { "test" }, //$NON-NLS-1$
		new String[] { "string($sameContainer) != 'true'" }); //$NON-NLS-1$
	private static final TagInfo TAG_SW_INSERT_SEGMENT_100_3 = new TagInfo(
		"sw:insertSegment", //$NON-NLS-1$
		100,
		3,
		new String[] { "anchorId", "segmentCore", "coreName", "coreAlias" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		new String[] { "actionVariables", "$container", "{$containerName}", "{$aliasVar}" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final TagInfo TAG_JAVA_IMPORT_105_5 = new TagInfo(
		"java:import", //$NON-NLS-1$
		105,
		5,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SWSPR_COMPONENT_ID_105_66 = new TagInfo(
		"swspr:componentID", //$NON-NLS-1$
		105,
		66,
		new String[] { "select", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] { "$container", "{$aliasVar}" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo TAG_JAVA_IMPORT_106_14 = new TagInfo(
		"java:import", //$NON-NLS-1$
		106,
		14,
		new String[] {},
		new String[] {});
	private static final TagInfo TAG_SW_JAVA_TYPE_106_27 = new TagInfo(
		"sw:javaType", //$NON-NLS-1$
		106,
		27,
		new String[] { "alias", "package", "select" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] { "{$aliasVar}", "true", "$container" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final TagInfo TAG_C_GET_106_112 = new TagInfo(
		"c:get", //$NON-NLS-1$
		106,
		112,
		new String[] { "select" }, //$NON-NLS-1$
		new String[] { "$containerName" }); //$NON-NLS-1$

	public void generate(JET2Context context, JET2Writer __out) {
		JET2Writer out = __out;
		out.write(NL);
		/**
		* The step is emitted only when an operation is specified;
		* otherwise a debug message is generated instead.
		*/

		org.eclipse.jet.taglib.RuntimeTagElement cChoose13_1 = context
				.getTagFactory()
				.createRuntimeTag(
						NS_C,
						"choose", "c:choose", TAG_C_CHOOSE_13_1); //$NON-NLS-1$ //$NON-NLS-2$
		cChoose13_1.setRuntimeParent(null);
		cChoose13_1.setTagInfo(TAG_C_CHOOSE_13_1);
		cChoose13_1.doStart(context, out);
		JET2Writer cChoose13_1SavedOut = out;
		while (cChoose13_1.okToProcessBody()) {
			out = out.newNestedContentWriter();
			org.eclipse.jet.taglib.RuntimeTagElement cWhen14_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"when", "c:when", TAG_C_WHEN_14_2); //$NON-NLS-1$ //$NON-NLS-2$
			cWhen14_2.setRuntimeParent(cChoose13_1);
			cWhen14_2.setTagInfo(TAG_C_WHEN_14_2);
			cWhen14_2.doStart(context, out);
			JET2Writer cWhen14_2SavedOut = out;
			while (cWhen14_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				org.eclipse.jet.taglib.RuntimeTagElement cSetVariable15_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_15_3); //$NON-NLS-1$ //$NON-NLS-2$
				cSetVariable15_3.setRuntimeParent(cWhen14_2);
				cSetVariable15_3.setTagInfo(TAG_C_SET_VARIABLE_15_3);
				cSetVariable15_3.doStart(context, out);
				cSetVariable15_3.doEnd();
				cWhen14_2.handleBodyContent(out);
			}
			out = cWhen14_2SavedOut;
			cWhen14_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cOtherwise17_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"otherwise", "c:otherwise", TAG_C_OTHERWISE_17_2); //$NON-NLS-1$ //$NON-NLS-2$
			cOtherwise17_2.setRuntimeParent(cChoose13_1);
			cOtherwise17_2.setTagInfo(TAG_C_OTHERWISE_17_2);
			cOtherwise17_2.doStart(context, out);
			JET2Writer cOtherwise17_2SavedOut = out;
			while (cOtherwise17_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				out
						.write("\t\tgetLogger().debug(\"Operation must be specified. No operation will be invoked.\");"); //$NON-NLS-1$
				out.write(NL);
				cOtherwise17_2.handleBodyContent(out);
			}
			out = cOtherwise17_2SavedOut;
			cOtherwise17_2.doEnd();
			cChoose13_1.handleBodyContent(out);
		}
		out = cChoose13_1SavedOut;
		cChoose13_1.doEnd();
		org.eclipse.jet.taglib.RuntimeTagElement cIf21_1 = context
				.getTagFactory()
				.createRuntimeTag(
						NS_C,
						"if", "c:if", TAG_C_IF_21_1); //$NON-NLS-1$ //$NON-NLS-2$
		cIf21_1.setRuntimeParent(null);
		cIf21_1.setTagInfo(TAG_C_IF_21_1);
		cIf21_1.doStart(context, out);
		while (cIf21_1.okToProcessBody()) {
			/**
			* Selecting the container name based on the operation's language.
			*/

			org.eclipse.jet.taglib.RuntimeTagElement cChoose22_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"choose", "c:choose", TAG_C_CHOOSE_22_2); //$NON-NLS-1$ //$NON-NLS-2$
			cChoose22_2.setRuntimeParent(cIf21_1);
			cChoose22_2.setTagInfo(TAG_C_CHOOSE_22_2);
			cChoose22_2.doStart(context, out);
			JET2Writer cChoose22_2SavedOut = out;
			while (cChoose22_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				org.eclipse.jet.taglib.RuntimeTagElement cWhen23_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"when", "c:when", TAG_C_WHEN_23_3); //$NON-NLS-1$ //$NON-NLS-2$
				cWhen23_3.setRuntimeParent(cChoose22_2);
				cWhen23_3.setTagInfo(TAG_C_WHEN_23_3);
				cWhen23_3.doStart(context, out);
				JET2Writer cWhen23_3SavedOut = out;
				while (cWhen23_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					org.eclipse.jet.taglib.RuntimeTagElement cSetVariable24_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_24_4); //$NON-NLS-1$ //$NON-NLS-2$
					cSetVariable24_4.setRuntimeParent(cWhen23_3);
					cSetVariable24_4.setTagInfo(TAG_C_SET_VARIABLE_24_4);
					cSetVariable24_4.doStart(context, out);
					cSetVariable24_4.doEnd();
					cWhen23_3.handleBodyContent(out);
				}
				out = cWhen23_3SavedOut;
				cWhen23_3.doEnd();
				org.eclipse.jet.taglib.RuntimeTagElement cOtherwise26_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"otherwise", "c:otherwise", TAG_C_OTHERWISE_26_3); //$NON-NLS-1$ //$NON-NLS-2$
				cOtherwise26_3.setRuntimeParent(cChoose22_2);
				cOtherwise26_3.setTagInfo(TAG_C_OTHERWISE_26_3);
				cOtherwise26_3.doStart(context, out);
				JET2Writer cOtherwise26_3SavedOut = out;
				while (cOtherwise26_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					org.eclipse.jet.taglib.RuntimeTagElement cSetVariable27_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_27_4); //$NON-NLS-1$ //$NON-NLS-2$
					cSetVariable27_4.setRuntimeParent(cOtherwise26_3);
					cSetVariable27_4.setTagInfo(TAG_C_SET_VARIABLE_27_4);
					cSetVariable27_4.doStart(context, out);
					cSetVariable27_4.doEnd();
					cOtherwise26_3.handleBodyContent(out);
				}
				out = cOtherwise26_3SavedOut;
				cOtherwise26_3.doEnd();
				cChoose22_2.handleBodyContent(out);
			}
			out = cChoose22_2SavedOut;
			cChoose22_2.doEnd();
			/**
			* Variable initialization
			*/

			org.eclipse.jet.taglib.RuntimeTagElement cSetVariable30_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_30_2); //$NON-NLS-1$ //$NON-NLS-2$
			cSetVariable30_2.setRuntimeParent(cIf21_1);
			cSetVariable30_2.setTagInfo(TAG_C_SET_VARIABLE_30_2);
			cSetVariable30_2.doStart(context, out);
			cSetVariable30_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cSetVariable31_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_31_2); //$NON-NLS-1$ //$NON-NLS-2$
			cSetVariable31_2.setRuntimeParent(cIf21_1);
			cSetVariable31_2.setTagInfo(TAG_C_SET_VARIABLE_31_2);
			cSetVariable31_2.doStart(context, out);
			cSetVariable31_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cSetVariable32_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_32_2); //$NON-NLS-1$ //$NON-NLS-2$
			cSetVariable32_2.setRuntimeParent(cIf21_1);
			cSetVariable32_2.setTagInfo(TAG_C_SET_VARIABLE_32_2);
			cSetVariable32_2.doStart(context, out);
			cSetVariable32_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cSetVariable33_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_33_2); //$NON-NLS-1$ //$NON-NLS-2$
			cSetVariable33_2.setRuntimeParent(cIf21_1);
			cSetVariable33_2.setTagInfo(TAG_C_SET_VARIABLE_33_2);
			cSetVariable33_2.doStart(context, out);
			cSetVariable33_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cSetVariable34_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_34_2); //$NON-NLS-1$ //$NON-NLS-2$
			cSetVariable34_2.setRuntimeParent(cIf21_1);
			cSetVariable34_2.setTagInfo(TAG_C_SET_VARIABLE_34_2);
			cSetVariable34_2.doStart(context, out);
			cSetVariable34_2.doEnd();
			/**
			* Retrieves an alias for top-level container in the specific
			* container's hierarchy (e.g. Service or Controller).
			*/

			out.write("\t"); //$NON-NLS-1$
			org.eclipse.jet.taglib.RuntimeTagElement swsprResourceAlias35_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_SWSPR,
							"resourceAlias", "swspr:resourceAlias", TAG_SWSPR_RESOURCE_ALIAS_35_2); //$NON-NLS-1$ //$NON-NLS-2$
			swsprResourceAlias35_2.setRuntimeParent(cIf21_1);
			swsprResourceAlias35_2.setTagInfo(TAG_SWSPR_RESOURCE_ALIAS_35_2);
			swsprResourceAlias35_2.doStart(context, out);
			swsprResourceAlias35_2.doEnd();
			out.write(NL);
			/**
			* Determines whether the operation is a Spring MVC request mapping.
			*/

			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			out.write("\t"); //$NON-NLS-1$
			org.eclipse.jet.taglib.RuntimeTagElement swsprIsRequestMappingOperation37_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_SWSPR,
							"isRequestMappingOperation", "swspr:isRequestMappingOperation", TAG_SWSPR_IS_REQUEST_MAPPING_OPERATION_37_2); //$NON-NLS-1$ //$NON-NLS-2$
			swsprIsRequestMappingOperation37_2.setRuntimeParent(cIf21_1);
			swsprIsRequestMappingOperation37_2
					.setTagInfo(TAG_SWSPR_IS_REQUEST_MAPPING_OPERATION_37_2);
			swsprIsRequestMappingOperation37_2.doStart(context, out);
			swsprIsRequestMappingOperation37_2.doEnd();
			out.write(NL);
			/**
			* Get the components the source and target belong to an declare a Boolean variable 'sameContainer' to do the comparison
			*/

			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			org.eclipse.jet.taglib.RuntimeTagElement swCompareElements39_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_SW,
							"compareElements", "sw:compareElements", TAG_SW_COMPARE_ELEMENTS_39_2); //$NON-NLS-1$ //$NON-NLS-2$
			swCompareElements39_2.setRuntimeParent(cIf21_1);
			swCompareElements39_2.setTagInfo(TAG_SW_COMPARE_ELEMENTS_39_2);
			swCompareElements39_2.doStart(context, out);
			swCompareElements39_2.doEnd();
			org.eclipse.jet.taglib.RuntimeTagElement cIf40_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"if", "c:if", TAG_C_IF_40_2); //$NON-NLS-1$ //$NON-NLS-2$
			cIf40_2.setRuntimeParent(cIf21_1);
			cIf40_2.setTagInfo(TAG_C_IF_40_2);
			cIf40_2.doStart(context, out);
			while (cIf40_2.okToProcessBody()) {
				org.eclipse.jet.taglib.RuntimeTagElement swsprComponentVariable41_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_SWSPR,
								"componentVariable", "swspr:componentVariable", TAG_SWSPR_COMPONENT_VARIABLE_41_3); //$NON-NLS-1$ //$NON-NLS-2$
				swsprComponentVariable41_3.setRuntimeParent(cIf40_2);
				swsprComponentVariable41_3.setTagInfo(TAG_SWSPR_COMPONENT_VARIABLE_41_3);
				swsprComponentVariable41_3.doStart(context, out);
				swsprComponentVariable41_3.doEnd();
				cIf40_2.handleBodyContent(out);
			}
			cIf40_2.doEnd();
			/**
			* Inputs mapping
			*/

			org.eclipse.jet.taglib.RuntimeTagElement cIf43_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"if", "c:if", TAG_C_IF_43_2); //$NON-NLS-1$ //$NON-NLS-2$
			cIf43_2.setRuntimeParent(cIf21_1);
			cIf43_2.setTagInfo(TAG_C_IF_43_2);
			cIf43_2.doStart(context, out);
			while (cIf43_2.okToProcessBody()) {
				org.eclipse.jet.taglib.RuntimeTagElement cSetVariable44_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_44_3); //$NON-NLS-1$ //$NON-NLS-2$
				cSetVariable44_3.setRuntimeParent(cIf43_2);
				cSetVariable44_3.setTagInfo(TAG_C_SET_VARIABLE_44_3);
				cSetVariable44_3.doStart(context, out);
				cSetVariable44_3.doEnd();
				org.eclipse.jet.taglib.RuntimeTagElement cChoose45_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"choose", "c:choose", TAG_C_CHOOSE_45_3); //$NON-NLS-1$ //$NON-NLS-2$
				cChoose45_3.setRuntimeParent(cIf43_2);
				cChoose45_3.setTagInfo(TAG_C_CHOOSE_45_3);
				cChoose45_3.doStart(context, out);
				JET2Writer cChoose45_3SavedOut = out;
				while (cChoose45_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					org.eclipse.jet.taglib.RuntimeTagElement cWhen46_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"when", "c:when", TAG_C_WHEN_46_4); //$NON-NLS-1$ //$NON-NLS-2$
					cWhen46_4.setRuntimeParent(cChoose45_3);
					cWhen46_4.setTagInfo(TAG_C_WHEN_46_4);
					cWhen46_4.doStart(context, out);
					JET2Writer cWhen46_4SavedOut = out;
					while (cWhen46_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						org.eclipse.jet.taglib.RuntimeTagElement cIterate47_5 = context
								.getTagFactory()
								.createRuntimeTag(
										NS_C,
										"iterate", "c:iterate", TAG_C_ITERATE_47_5); //$NON-NLS-1$ //$NON-NLS-2$
						cIterate47_5.setRuntimeParent(cWhen46_4);
						cIterate47_5.setTagInfo(TAG_C_ITERATE_47_5);
						cIterate47_5.doStart(context, out);
						while (cIterate47_5.okToProcessBody()) {
							org.eclipse.jet.taglib.RuntimeTagElement swsprIsBean48_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_SWSPR,
											"isBean", "swspr:isBean", TAG_SWSPR_IS_BEAN_48_6); //$NON-NLS-1$ //$NON-NLS-2$
							swsprIsBean48_6.setRuntimeParent(cIterate47_5);
							swsprIsBean48_6.setTagInfo(TAG_SWSPR_IS_BEAN_48_6);
							swsprIsBean48_6.doStart(context, out);
							swsprIsBean48_6.doEnd();
							org.eclipse.jet.taglib.RuntimeTagElement cChoose49_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"choose", "c:choose", TAG_C_CHOOSE_49_6); //$NON-NLS-1$ //$NON-NLS-2$
							cChoose49_6.setRuntimeParent(cIterate47_5);
							cChoose49_6.setTagInfo(TAG_C_CHOOSE_49_6);
							cChoose49_6.doStart(context, out);
							JET2Writer cChoose49_6SavedOut = out;
							while (cChoose49_6.okToProcessBody()) {
								out = out.newNestedContentWriter();
								org.eclipse.jet.taglib.RuntimeTagElement cWhen50_7 = context
										.getTagFactory()
										.createRuntimeTag(
												NS_C,
												"when", "c:when", TAG_C_WHEN_50_7); //$NON-NLS-1$ //$NON-NLS-2$
								cWhen50_7.setRuntimeParent(cChoose49_6);
								cWhen50_7.setTagInfo(TAG_C_WHEN_50_7);
								cWhen50_7.doStart(context, out);
								JET2Writer cWhen50_7SavedOut = out;
								while (cWhen50_7.okToProcessBody()) {
									out = out.newNestedContentWriter();
									org.eclipse.jet.taglib.RuntimeTagElement cIf51_8 = context
											.getTagFactory()
											.createRuntimeTag(
													NS_C,
													"if", "c:if", TAG_C_IF_51_8); //$NON-NLS-1$ //$NON-NLS-2$
									cIf51_8.setRuntimeParent(cWhen50_7);
									cIf51_8.setTagInfo(TAG_C_IF_51_8);
									cIf51_8.doStart(context, out);
									while (cIf51_8.okToProcessBody()) {
										out
												.write("\t\t\t\t\t\t\t\t"); //$NON-NLS-1$
										org.eclipse.jet.taglib.RuntimeTagElement swsprGetRequestMapping52_9 = context
												.getTagFactory()
												.createRuntimeTag(
														NS_SWSPR,
														"getRequestMapping", "swspr:getRequestMapping", TAG_SWSPR_GET_REQUEST_MAPPING_52_9); //$NON-NLS-1$ //$NON-NLS-2$
										swsprGetRequestMapping52_9
												.setRuntimeParent(cIf51_8);
										swsprGetRequestMapping52_9
												.setTagInfo(TAG_SWSPR_GET_REQUEST_MAPPING_52_9);
										swsprGetRequestMapping52_9
												.doStart(context, out);
										swsprGetRequestMapping52_9.doEnd();
										out.write(NL);
										out
												.write("\t\t\t\t\t\t\t\t"); //$NON-NLS-1$
										org.eclipse.jet.taglib.RuntimeTagElement swsprRequestMappingInputAlias53_9 = context
												.getTagFactory()
												.createRuntimeTag(
														NS_SWSPR,
														"requestMappingInputAlias", "swspr:requestMappingInputAlias", TAG_SWSPR_REQUEST_MAPPING_INPUT_ALIAS_53_9); //$NON-NLS-1$ //$NON-NLS-2$
										swsprRequestMappingInputAlias53_9
												.setRuntimeParent(cIf51_8);
										swsprRequestMappingInputAlias53_9
												.setTagInfo(TAG_SWSPR_REQUEST_MAPPING_INPUT_ALIAS_53_9);
										swsprRequestMappingInputAlias53_9
												.doStart(context, out);
										swsprRequestMappingInputAlias53_9
												.doEnd();
										out.write(NL);
										cIf51_8.handleBodyContent(out);
									}
									cIf51_8.doEnd();
									org.eclipse.jet.taglib.RuntimeTagElement cIf55_8 = context
											.getTagFactory()
											.createRuntimeTag(
													NS_C,
													"if", "c:if", TAG_C_IF_55_8); //$NON-NLS-1$ //$NON-NLS-2$
									cIf55_8.setRuntimeParent(cWhen50_7);
									cIf55_8.setTagInfo(TAG_C_IF_55_8);
									cIf55_8.doStart(context, out);
									while (cIf55_8.okToProcessBody()) {
										out
												.write("\t\t\t\t\t\t\t\t"); //$NON-NLS-1$
										org.eclipse.jet.taglib.RuntimeTagElement swsprResourceAlias56_9 = context
												.getTagFactory()
												.createRuntimeTag(
														NS_SWSPR,
														"resourceAlias", "swspr:resourceAlias", TAG_SWSPR_RESOURCE_ALIAS_56_9); //$NON-NLS-1$ //$NON-NLS-2$
										swsprResourceAlias56_9
												.setRuntimeParent(cIf55_8);
										swsprResourceAlias56_9
												.setTagInfo(TAG_SWSPR_RESOURCE_ALIAS_56_9);
										swsprResourceAlias56_9.doStart(context,
												out);
										swsprResourceAlias56_9.doEnd();
										out.write(NL);
										cIf55_8.handleBodyContent(out);
									}
									cIf55_8.doEnd();
									out.write("\t\t\t\t\t\t\t"); //$NON-NLS-1$
									org.eclipse.jet.taglib.RuntimeTagElement swDeclareStepVariable58_8 = context
											.getTagFactory()
											.createRuntimeTag(
													NS_SW,
													"declareStepVariable", "sw:declareStepVariable", TAG_SW_DECLARE_STEP_VARIABLE_58_8); //$NON-NLS-1$ //$NON-NLS-2$
									swDeclareStepVariable58_8
											.setRuntimeParent(cWhen50_7);
									swDeclareStepVariable58_8
											.setTagInfo(TAG_SW_DECLARE_STEP_VARIABLE_58_8);
									swDeclareStepVariable58_8
											.doStart(context, out);
									JET2Writer swDeclareStepVariable58_8SavedOut = out;
									while (swDeclareStepVariable58_8
											.okToProcessBody()) {
										out = out.newNestedContentWriter();
										org.eclipse.jet.taglib.RuntimeTagElement javaImport58_83 = context
												.getTagFactory()
												.createRuntimeTag(
														NS_JAVA,
														"import", "java:import", TAG_JAVA_IMPORT_58_83); //$NON-NLS-1$ //$NON-NLS-2$
										javaImport58_83
												.setRuntimeParent(swDeclareStepVariable58_8);
										javaImport58_83
												.setTagInfo(TAG_JAVA_IMPORT_58_83);
										javaImport58_83.doStart(context, out);
										JET2Writer javaImport58_83SavedOut = out;
										while (javaImport58_83
												.okToProcessBody()) {
											out = out.newNestedContentWriter();
											org.eclipse.jet.taglib.RuntimeTagElement swJavaType58_96 = context
													.getTagFactory()
													.createRuntimeTag(
															NS_SW,
															"javaType", "sw:javaType", TAG_SW_JAVA_TYPE_58_96); //$NON-NLS-1$ //$NON-NLS-2$
											swJavaType58_96
													.setRuntimeParent(javaImport58_83);
											swJavaType58_96
													.setTagInfo(TAG_SW_JAVA_TYPE_58_96);
											swJavaType58_96.doStart(context,
													out);
											swJavaType58_96.doEnd();
											javaImport58_83
													.handleBodyContent(out);
										}
										out = javaImport58_83SavedOut;
										javaImport58_83.doEnd();
										swDeclareStepVariable58_8
												.handleBodyContent(out);
									}
									out = swDeclareStepVariable58_8SavedOut;
									swDeclareStepVariable58_8.doEnd();
									out.write(" = "); //$NON-NLS-1$
									out.write(NL);
									cWhen50_7.handleBodyContent(out);
								}
								out = cWhen50_7SavedOut;
								cWhen50_7.doEnd();
								org.eclipse.jet.taglib.RuntimeTagElement cOtherwise60_7 = context
										.getTagFactory()
										.createRuntimeTag(
												NS_C,
												"otherwise", "c:otherwise", TAG_C_OTHERWISE_60_7); //$NON-NLS-1$ //$NON-NLS-2$
								cOtherwise60_7.setRuntimeParent(cChoose49_6);
								cOtherwise60_7.setTagInfo(TAG_C_OTHERWISE_60_7);
								cOtherwise60_7.doStart(context, out);
								JET2Writer cOtherwise60_7SavedOut = out;
								while (cOtherwise60_7.okToProcessBody()) {
									out = out.newNestedContentWriter();
									out.write("\t\t\t\t\t\t\t"); //$NON-NLS-1$
									org.eclipse.jet.taglib.RuntimeTagElement swsprResourceAlias61_8 = context
											.getTagFactory()
											.createRuntimeTag(
													NS_SWSPR,
													"resourceAlias", "swspr:resourceAlias", TAG_SWSPR_RESOURCE_ALIAS_61_8); //$NON-NLS-1$ //$NON-NLS-2$
									swsprResourceAlias61_8
											.setRuntimeParent(cOtherwise60_7);
									swsprResourceAlias61_8
											.setTagInfo(TAG_SWSPR_RESOURCE_ALIAS_61_8);
									swsprResourceAlias61_8.doStart(context,
											out);
									swsprResourceAlias61_8.doEnd();
									out.write(NL);
									out.write("\t\t\t\t\t\t\t"); //$NON-NLS-1$
									org.eclipse.jet.taglib.RuntimeTagElement swDeclareStepVariable62_8 = context
											.getTagFactory()
											.createRuntimeTag(
													NS_SW,
													"declareStepVariable", "sw:declareStepVariable", TAG_SW_DECLARE_STEP_VARIABLE_62_8); //$NON-NLS-1$ //$NON-NLS-2$
									swDeclareStepVariable62_8
											.setRuntimeParent(cOtherwise60_7);
									swDeclareStepVariable62_8
											.setTagInfo(TAG_SW_DECLARE_STEP_VARIABLE_62_8);
									swDeclareStepVariable62_8
											.doStart(context, out);
									JET2Writer swDeclareStepVariable62_8SavedOut = out;
									while (swDeclareStepVariable62_8
											.okToProcessBody()) {
										out = out.newNestedContentWriter();
										org.eclipse.jet.taglib.RuntimeTagElement javaImport62_83 = context
												.getTagFactory()
												.createRuntimeTag(
														NS_JAVA,
														"import", "java:import", TAG_JAVA_IMPORT_62_83); //$NON-NLS-1$ //$NON-NLS-2$
										javaImport62_83
												.setRuntimeParent(swDeclareStepVariable62_8);
										javaImport62_83
												.setTagInfo(TAG_JAVA_IMPORT_62_83);
										javaImport62_83.doStart(context, out);
										JET2Writer javaImport62_83SavedOut = out;
										while (javaImport62_83
												.okToProcessBody()) {
											out = out.newNestedContentWriter();
											org.eclipse.jet.taglib.RuntimeTagElement swJavaType62_96 = context
													.getTagFactory()
													.createRuntimeTag(
															NS_SW,
															"javaType", "sw:javaType", TAG_SW_JAVA_TYPE_62_96); //$NON-NLS-1$ //$NON-NLS-2$
											swJavaType62_96
													.setRuntimeParent(javaImport62_83);
											swJavaType62_96
													.setTagInfo(TAG_SW_JAVA_TYPE_62_96);
											swJavaType62_96.doStart(context,
													out);
											swJavaType62_96.doEnd();
											javaImport62_83
													.handleBodyContent(out);
										}
										out = javaImport62_83SavedOut;
										javaImport62_83.doEnd();
										swDeclareStepVariable62_8
												.handleBodyContent(out);
									}
									out = swDeclareStepVariable62_8SavedOut;
									swDeclareStepVariable62_8.doEnd();
									out.write(" = "); //$NON-NLS-1$
									out.write(NL);
									cOtherwise60_7.handleBodyContent(out);
								}
								out = cOtherwise60_7SavedOut;
								cOtherwise60_7.doEnd();
								cChoose49_6.handleBodyContent(out);
							}
							out = cChoose49_6SavedOut;
							cChoose49_6.doEnd();
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							org.eclipse.jet.taglib.RuntimeTagElement swGroovyStatement65_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_SW,
											"groovyStatement", "sw:groovyStatement", TAG_SW_GROOVY_STATEMENT_65_6); //$NON-NLS-1$ //$NON-NLS-2$
							swGroovyStatement65_6
									.setRuntimeParent(cIterate47_5);
							swGroovyStatement65_6
									.setTagInfo(TAG_SW_GROOVY_STATEMENT_65_6);
							swGroovyStatement65_6.doStart(context, out);
							swGroovyStatement65_6.doEnd();
							out.write(";"); //$NON-NLS-1$
							out.write(NL);
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							org.eclipse.jet.taglib.RuntimeTagElement cIf66_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"if", "c:if", TAG_C_IF_66_6); //$NON-NLS-1$ //$NON-NLS-2$
							cIf66_6.setRuntimeParent(cIterate47_5);
							cIf66_6.setTagInfo(TAG_C_IF_66_6);
							cIf66_6.doStart(context, out);
							while (cIf66_6.okToProcessBody()) {
								org.eclipse.jet.taglib.RuntimeTagElement cSetVariable66_36 = context
										.getTagFactory()
										.createRuntimeTag(
												NS_C,
												"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_66_36); //$NON-NLS-1$ //$NON-NLS-2$
								cSetVariable66_36.setRuntimeParent(cIf66_6);
								cSetVariable66_36.setTagInfo(TAG_C_SET_VARIABLE_66_36);
								cSetVariable66_36.doStart(context, out);
								cSetVariable66_36.doEnd();
								cIf66_6.handleBodyContent(out);
							}
							cIf66_6.doEnd();
							out.write(" "); //$NON-NLS-1$
							out.write(NL);
							org.eclipse.jet.taglib.RuntimeTagElement cSetVariable67_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_67_6); //$NON-NLS-1$ //$NON-NLS-2$
							cSetVariable67_6.setRuntimeParent(cIterate47_5);
							cSetVariable67_6.setTagInfo(TAG_C_SET_VARIABLE_67_6);
							cSetVariable67_6.doStart(context, out);
							cSetVariable67_6.doEnd();
							org.eclipse.jet.taglib.RuntimeTagElement cSetVariable68_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_68_6); //$NON-NLS-1$ //$NON-NLS-2$
							cSetVariable68_6.setRuntimeParent(cIterate47_5);
							cSetVariable68_6.setTagInfo(TAG_C_SET_VARIABLE_68_6);
							cSetVariable68_6.doStart(context, out);
							cSetVariable68_6.doEnd();
							cIterate47_5.handleBodyContent(out);
						}
						cIterate47_5.doEnd();
						cWhen46_4.handleBodyContent(out);
					}
					out = cWhen46_4SavedOut;
					cWhen46_4.doEnd();
					org.eclipse.jet.taglib.RuntimeTagElement cWhen71_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"when", "c:when", TAG_C_WHEN_71_4); //$NON-NLS-1$ //$NON-NLS-2$
					cWhen71_4.setRuntimeParent(cChoose45_3);
					cWhen71_4.setTagInfo(TAG_C_WHEN_71_4);
					cWhen71_4.doStart(context, out);
					JET2Writer cWhen71_4SavedOut = out;
					while (cWhen71_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						org.eclipse.jet.taglib.RuntimeTagElement cIterate72_5 = context
								.getTagFactory()
								.createRuntimeTag(
										NS_C,
										"iterate", "c:iterate", TAG_C_ITERATE_72_5); //$NON-NLS-1$ //$NON-NLS-2$
						cIterate72_5.setRuntimeParent(cWhen71_4);
						cIterate72_5.setTagInfo(TAG_C_ITERATE_72_5);
						cIterate72_5.doStart(context, out);
						while (cIterate72_5.okToProcessBody()) {
							org.eclipse.jet.taglib.RuntimeTagElement cSetVariable73_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_73_6); //$NON-NLS-1$ //$NON-NLS-2$
							cSetVariable73_6.setRuntimeParent(cIterate72_5);
							cSetVariable73_6.setTagInfo(TAG_C_SET_VARIABLE_73_6);
							cSetVariable73_6.doStart(context, out);
							cSetVariable73_6.doEnd();
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							org.eclipse.jet.taglib.RuntimeTagElement cIf74_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"if", "c:if", TAG_C_IF_74_6); //$NON-NLS-1$ //$NON-NLS-2$
							cIf74_6.setRuntimeParent(cIterate72_5);
							cIf74_6.setTagInfo(TAG_C_IF_74_6);
							cIf74_6.doStart(context, out);
							while (cIf74_6.okToProcessBody()) {
								org.eclipse.jet.taglib.RuntimeTagElement cSetVariable74_36 = context
										.getTagFactory()
										.createRuntimeTag(
												NS_C,
												"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_74_36); //$NON-NLS-1$ //$NON-NLS-2$
								cSetVariable74_36.setRuntimeParent(cIf74_6);
								cSetVariable74_36.setTagInfo(TAG_C_SET_VARIABLE_74_36);
								cSetVariable74_36.doStart(context, out);
								cSetVariable74_36.doEnd();
								cIf74_6.handleBodyContent(out);
							}
							cIf74_6.doEnd();
							out.write(" "); //$NON-NLS-1$
							out.write(NL);
							org.eclipse.jet.taglib.RuntimeTagElement cSetVariable75_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_75_6); //$NON-NLS-1$ //$NON-NLS-2$
							cSetVariable75_6.setRuntimeParent(cIterate72_5);
							cSetVariable75_6.setTagInfo(TAG_C_SET_VARIABLE_75_6);
							cSetVariable75_6.doStart(context, out);
							cSetVariable75_6.doEnd();
							org.eclipse.jet.taglib.RuntimeTagElement cSetVariable76_6 = context
									.getTagFactory()
									.createRuntimeTag(
											NS_C,
											"setVariable", "c:setVariable", TAG_C_SET_VARIABLE_76_6); //$NON-NLS-1$ //$NON-NLS-2$
							cSetVariable76_6.setRuntimeParent(cIterate72_5);
							cSetVariable76_6.setTagInfo(TAG_C_SET_VARIABLE_76_6);
							cSetVariable76_6.doStart(context, out);
							cSetVariable76_6.doEnd();
							cIterate72_5.handleBodyContent(out);
						}
						cIterate72_5.doEnd();
						cWhen71_4.handleBodyContent(out);
					}
					out = cWhen71_4SavedOut;
					cWhen71_4.doEnd();
					org.eclipse.jet.taglib.RuntimeTagElement cOtherwise79_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"otherwise", "c:otherwise", TAG_C_OTHERWISE_79_4); //$NON-NLS-1$ //$NON-NLS-2$
					cOtherwise79_4.setRuntimeParent(cChoose45_3);
					cOtherwise79_4.setTagInfo(TAG_C_OTHERWISE_79_4);
					cOtherwise79_4.doStart(context, out);
					JET2Writer cOtherwise79_4SavedOut = out;
					while (cOtherwise79_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out
								.write("\t\t\t\t// undetermined variable mapping type"); //$NON-NLS-1$
						out.write(NL);
						cOtherwise79_4.handleBodyContent(out);
					}
					out = cOtherwise79_4SavedOut;
					cOtherwise79_4.doEnd();
					cChoose45_3.handleBodyContent(out);
				}
				out = cChoose45_3SavedOut;
				cChoose45_3.doEnd();
				cIf43_2.handleBodyContent(out);
			}
			cIf43_2.doEnd();
			/**
			* get output collection size (if any)
			*/

			org.eclipse.jet.taglib.RuntimeTagElement swGetCollectionSize84_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_SW,
							"getCollectionSize", "sw:getCollectionSize", TAG_SW_GET_COLLECTION_SIZE_84_2); //$NON-NLS-1$ //$NON-NLS-2$
			swGetCollectionSize84_2.setRuntimeParent(cIf21_1);
			swGetCollectionSize84_2.setTagInfo(TAG_SW_GET_COLLECTION_SIZE_84_2);
			swGetCollectionSize84_2.doStart(context, out);
			swGetCollectionSize84_2.doEnd();
			/**
			* if no outputs are defined, the operation is called directly;
			* otherwise the request or standard invocation template is included
			*/

			org.eclipse.jet.taglib.RuntimeTagElement cChoose85_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"choose", "c:choose", TAG_C_CHOOSE_85_2); //$NON-NLS-1$ //$NON-NLS-2$
			cChoose85_2.setRuntimeParent(cIf21_1);
			cChoose85_2.setTagInfo(TAG_C_CHOOSE_85_2);
			cChoose85_2.doStart(context, out);
			JET2Writer cChoose85_2SavedOut = out;
			while (cChoose85_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				org.eclipse.jet.taglib.RuntimeTagElement cWhen86_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"when", "c:when", TAG_C_WHEN_86_3); //$NON-NLS-1$ //$NON-NLS-2$
				cWhen86_3.setRuntimeParent(cChoose85_2);
				cWhen86_3.setTagInfo(TAG_C_WHEN_86_3);
				cWhen86_3.doStart(context, out);
				JET2Writer cWhen86_3SavedOut = out;
				while (cWhen86_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t"); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement cGet87_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"get", "c:get", TAG_C_GET_87_4); //$NON-NLS-1$ //$NON-NLS-2$
					cGet87_4.setRuntimeParent(cWhen86_3);
					cGet87_4.setTagInfo(TAG_C_GET_87_4);
					cGet87_4.doStart(context, out);
					cGet87_4.doEnd();
					out.write("."); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement swMethodName87_38 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_SW,
									"methodName", "sw:methodName", TAG_SW_METHOD_NAME_87_38); //$NON-NLS-1$ //$NON-NLS-2$
					swMethodName87_38.setRuntimeParent(cWhen86_3);
					swMethodName87_38.setTagInfo(TAG_SW_METHOD_NAME_87_38);
					swMethodName87_38.doStart(context, out);
					swMethodName87_38.doEnd();
					out.write("("); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement cGet87_76 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"get", "c:get", TAG_C_GET_87_76); //$NON-NLS-1$ //$NON-NLS-2$
					cGet87_76.setRuntimeParent(cWhen86_3);
					cGet87_76.setTagInfo(TAG_C_GET_87_76);
					cGet87_76.doStart(context, out);
					cGet87_76.doEnd();
					out.write(");"); //$NON-NLS-1$
					out.write(NL);
					cWhen86_3.handleBodyContent(out);
				}
				out = cWhen86_3SavedOut;
				cWhen86_3.doEnd();
				org.eclipse.jet.taglib.RuntimeTagElement cOtherwise89_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_C,
								"otherwise", "c:otherwise", TAG_C_OTHERWISE_89_3); //$NON-NLS-1$ //$NON-NLS-2$
				cOtherwise89_3.setRuntimeParent(cChoose85_2);
				cOtherwise89_3.setTagInfo(TAG_C_OTHERWISE_89_3);
				cOtherwise89_3.doStart(context, out);
				JET2Writer cOtherwise89_3SavedOut = out;
				while (cOtherwise89_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					org.eclipse.jet.taglib.RuntimeTagElement cIf90_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"if", "c:if", TAG_C_IF_90_4); //$NON-NLS-1$ //$NON-NLS-2$
					cIf90_4.setRuntimeParent(cOtherwise89_3);
					cIf90_4.setTagInfo(TAG_C_IF_90_4);
					cIf90_4.doStart(context, out);
					while (cIf90_4.okToProcessBody()) {
						org.eclipse.jet.taglib.RuntimeTagElement cInclude91_5 = context
								.getTagFactory()
								.createRuntimeTag(
										NS_C,
										"include", "c:include", TAG_C_INCLUDE_91_5); //$NON-NLS-1$ //$NON-NLS-2$
						cInclude91_5.setRuntimeParent(cIf90_4);
						cInclude91_5.setTagInfo(TAG_C_INCLUDE_91_5);
						cInclude91_5.doStart(context, out);
						cInclude91_5.doEnd();
						cIf90_4.handleBodyContent(out);
					}
					cIf90_4.doEnd();
					org.eclipse.jet.taglib.RuntimeTagElement cIf93_4 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"if", "c:if", TAG_C_IF_93_4); //$NON-NLS-1$ //$NON-NLS-2$
					cIf93_4.setRuntimeParent(cOtherwise89_3);
					cIf93_4.setTagInfo(TAG_C_IF_93_4);
					cIf93_4.doStart(context, out);
					while (cIf93_4.okToProcessBody()) {
						org.eclipse.jet.taglib.RuntimeTagElement cInclude94_5 = context
								.getTagFactory()
								.createRuntimeTag(
										NS_C,
										"include", "c:include", TAG_C_INCLUDE_94_5); //$NON-NLS-1$ //$NON-NLS-2$
						cInclude94_5.setRuntimeParent(cIf93_4);
						cInclude94_5.setTagInfo(TAG_C_INCLUDE_94_5);
						cInclude94_5.doStart(context, out);
						cInclude94_5.doEnd();
						cIf93_4.handleBodyContent(out);
					}
					cIf93_4.doEnd();
					cOtherwise89_3.handleBodyContent(out);
				}
				out = cOtherwise89_3SavedOut;
				cOtherwise89_3.doEnd();
				cChoose85_2.handleBodyContent(out);
			}
			out = cChoose85_2SavedOut;
			cChoose85_2.doEnd();
			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			org.eclipse.jet.taglib.RuntimeTagElement cIf99_2 = context
					.getTagFactory()
					.createRuntimeTag(
							NS_C,
							"if", "c:if", TAG_C_IF_99_2); //$NON-NLS-1$ //$NON-NLS-2$
			cIf99_2.setRuntimeParent(cIf21_1);
			cIf99_2.setTagInfo(TAG_C_IF_99_2);
			cIf99_2.doStart(context, out);
			while (cIf99_2.okToProcessBody()) {
				org.eclipse.jet.taglib.RuntimeTagElement swInsertSegment100_3 = context
						.getTagFactory()
						.createRuntimeTag(
								NS_SW,
								"insertSegment", "sw:insertSegment", TAG_SW_INSERT_SEGMENT_100_3); //$NON-NLS-1$ //$NON-NLS-2$
				swInsertSegment100_3.setRuntimeParent(cIf99_2);
				swInsertSegment100_3.setTagInfo(TAG_SW_INSERT_SEGMENT_100_3);
				swInsertSegment100_3.doStart(context, out);
				JET2Writer swInsertSegment100_3SavedOut = out;
				while (swInsertSegment100_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t/**"); //$NON-NLS-1$
					out.write(NL);
					out
							.write("\t\t\t * Variable used for access to a Service or Controller"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\t * @generated"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\t */"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\t@"); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement javaImport105_5 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_JAVA,
									"import", "java:import", TAG_JAVA_IMPORT_105_5); //$NON-NLS-1$ //$NON-NLS-2$
					javaImport105_5.setRuntimeParent(swInsertSegment100_3);
					javaImport105_5.setTagInfo(TAG_JAVA_IMPORT_105_5);
					javaImport105_5.doStart(context, out);
					JET2Writer javaImport105_5SavedOut = out;
					while (javaImport105_5.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write("javax.annotation.Resource"); //$NON-NLS-1$
						javaImport105_5.handleBodyContent(out);
					}
					out = javaImport105_5SavedOut;
					javaImport105_5.doEnd();
					out.write("(name = \""); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement swsprComponentID105_66 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_SWSPR,
									"componentID", "swspr:componentID", TAG_SWSPR_COMPONENT_ID_105_66); //$NON-NLS-1$ //$NON-NLS-2$
					swsprComponentID105_66.setRuntimeParent(swInsertSegment100_3);
					swsprComponentID105_66.setTagInfo(TAG_SWSPR_COMPONENT_ID_105_66);
					swsprComponentID105_66.doStart(context, out);
					swsprComponentID105_66.doEnd();
					out.write("\")"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\tprotected "); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement javaImport106_14 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_JAVA,
									"import", "java:import", TAG_JAVA_IMPORT_106_14); //$NON-NLS-1$ //$NON-NLS-2$
					javaImport106_14.setRuntimeParent(swInsertSegment100_3);
					javaImport106_14.setTagInfo(TAG_JAVA_IMPORT_106_14);
					javaImport106_14.doStart(context, out);
					JET2Writer javaImport106_14SavedOut = out;
					while (javaImport106_14.okToProcessBody()) {
						out = out.newNestedContentWriter();
						org.eclipse.jet.taglib.RuntimeTagElement swJavaType106_27 = context
								.getTagFactory()
								.createRuntimeTag(
										NS_SW,
										"javaType", "sw:javaType", TAG_SW_JAVA_TYPE_106_27); //$NON-NLS-1$ //$NON-NLS-2$
						swJavaType106_27.setRuntimeParent(javaImport106_14);
						swJavaType106_27.setTagInfo(TAG_SW_JAVA_TYPE_106_27);
						swJavaType106_27.doStart(context, out);
						swJavaType106_27.doEnd();
						javaImport106_14.handleBodyContent(out);
					}
					out = javaImport106_14SavedOut;
					javaImport106_14.doEnd();
					out.write(" "); //$NON-NLS-1$
					org.eclipse.jet.taglib.RuntimeTagElement cGet106_112 = context
							.getTagFactory()
							.createRuntimeTag(
									NS_C,
									"get", "c:get", TAG_C_GET_106_112); //$NON-NLS-1$ //$NON-NLS-2$
					cGet106_112.setRuntimeParent(swInsertSegment100_3);
					cGet106_112.setTagInfo(TAG_C_GET_106_112);
					cGet106_112.doStart(context, out);
					cGet106_112.doEnd();
					out.write(";"); //$NON-NLS-1$
					out.write(NL);
					swInsertSegment100_3.handleBodyContent(out);
				}
				out = swInsertSegment100_3SavedOut;
				swInsertSegment100_3.doEnd();
				cIf99_2.handleBodyContent(out);
			}
			cIf99_2.doEnd();

			cIf21_1.handleBodyContent(out);
		}
		cIf21_1.doEnd();
	}
}
