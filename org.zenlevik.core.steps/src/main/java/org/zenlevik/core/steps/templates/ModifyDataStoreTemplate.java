package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * ModifyDataStoreStep content generator
 */
public class ModifyDataStoreTemplate implements JET2Template {

private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
private static final String _jetns_java = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
private static final String _jetns_swspr = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$

private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

private static final TagInfo _td_c_setVariable_9_1 = 
	new TagInfo("c:setVariable", //$NON-NLS-1$
		9, //$NON-NLS-1$
		1, //$NON-NLS-1$
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"true()", "emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_choose_10_1 = 
	new TagInfo("c:choose", //$NON-NLS-1$
		10, //$NON-NLS-1$
		1, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_when_11_2 = 
	new TagInfo("c:when", //$NON-NLS-1$
		11, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/sourceDataStore"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_setVariable_12_3 = 
	new TagInfo("c:setVariable", //$NON-NLS-1$
		12, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/sourceDataStore", "dataStore"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_otherwise_14_2 = 
	new TagInfo("c:otherwise", //$NON-NLS-1$
		14, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_setVariable_17_3 = 
	new TagInfo("c:setVariable", //$NON-NLS-1$
		17, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"false()", "emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_choose_20_1 = 
	new TagInfo("c:choose", //$NON-NLS-1$
		20, //$NON-NLS-1$
		1, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_when_21_2 = 
	new TagInfo("c:when", //$NON-NLS-1$
		21, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/targetVariable"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_setVariable_22_3 = 
	new TagInfo("c:setVariable", //$NON-NLS-1$
		22, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/targetVariable", "targetVariable"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_otherwise_24_2 = 
	new TagInfo("c:otherwise", //$NON-NLS-1$
		24, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_get_25_46 = 
	new TagInfo("c:get", //$NON-NLS-1$
		25, //$NON-NLS-1$
		46, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@action"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_setVariable_27_3 = 
	new TagInfo("c:setVariable", //$NON-NLS-1$
		27, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"false()", "emitStepFlag"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_if_30_1 = 
	new TagInfo("c:if", //$NON-NLS-1$
		30, //$NON-NLS-1$
		1, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$emitStepFlag"} //$NON-NLS-1$
);	
private static final TagInfo _td_swspr_componentVariable_31_2 = 
	new TagInfo("swspr:componentVariable", //$NON-NLS-1$
		31, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {"select", "alias", "var"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$dataStore", "jpainterface", "dataStoreName"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_c_choose_32_2 = 
	new TagInfo("c:choose", //$NON-NLS-1$
		32, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_when_33_3 = 
	new TagInfo("c:when", //$NON-NLS-1$
		33, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"lower-case($step/@action) = 'update'"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_choose_34_4 = 
	new TagInfo("c:choose", //$NON-NLS-1$
		34, //$NON-NLS-1$
		4, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_when_35_5 = 
	new TagInfo("c:when", //$NON-NLS-1$
		35, //$NON-NLS-1$
		5, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"string($step/targetVariable/@collection) = 'true'"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_declareStepVariable_36_6 = 
	new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		36, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"name", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"tempCollection", "__tempName"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_java_import_36_70 = 
	new TagInfo("java:import", //$NON-NLS-1$
		36, //$NON-NLS-1$
		70, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_36_83 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		36, //$NON-NLS-1$
		83, //$NON-NLS-1$
		new String[] {"package", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"true", "$targetVariable"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_java_import_36_183 = 
	new TagInfo("java:import", //$NON-NLS-1$
		36, //$NON-NLS-1$
		183, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_36_196 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		36, //$NON-NLS-1$
		196, //$NON-NLS-1$
		new String[] {"select", "package", "emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$targetVariable", "true", "concrete"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_sw_declareStepVariable_37_11 = 
	new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		37, //$NON-NLS-1$
		11, //$NON-NLS-1$
		new String[] {"name", "var", "declareInline"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"item", "itemName", "true"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_java_import_37_83 = 
	new TagInfo("java:import", //$NON-NLS-1$
		37, //$NON-NLS-1$
		83, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_37_96 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		37, //$NON-NLS-1$
		96, //$NON-NLS-1$
		new String[] {"select", "emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/targetVariable", "omit"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_java_import_37_214 = 
	new TagInfo("java:import", //$NON-NLS-1$
		37, //$NON-NLS-1$
		214, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_37_227 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		37, //$NON-NLS-1$
		227, //$NON-NLS-1$
		new String[] {"select", "package", "emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$targetVariable", "true", "concrete"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_sw_getVariable_37_329 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		37, //$NON-NLS-1$
		329, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_get_38_7 = 
	new TagInfo("c:get", //$NON-NLS-1$
		38, //$NON-NLS-1$
		7, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$__tempName"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_get_38_42 = 
	new TagInfo("c:get", //$NON-NLS-1$
		38, //$NON-NLS-1$
		42, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_get_38_82 = 
	new TagInfo("c:get", //$NON-NLS-1$
		38, //$NON-NLS-1$
		82, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$itemName"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_getVariable_40_6 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		40, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_sw_getVariable_41_6 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		41, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_get_41_90 = 
	new TagInfo("c:get", //$NON-NLS-1$
		41, //$NON-NLS-1$
		90, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$__tempName"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_otherwise_43_5 = 
	new TagInfo("c:otherwise", //$NON-NLS-1$
		43, //$NON-NLS-1$
		5, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_setVariable_44_6 = 
	new TagInfo("sw:setVariable", //$NON-NLS-1$
		44, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"useMethod", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"{$useMethodOnAccess}", "$targetVariable"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_get_44_80 = 
	new TagInfo("c:get", //$NON-NLS-1$
		44, //$NON-NLS-1$
		80, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_getVariable_44_120 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		44, //$NON-NLS-1$
		120, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_when_48_3 = 
	new TagInfo("c:when", //$NON-NLS-1$
		48, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"lower-case($step/@action) = 'remove'"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_choose_49_4 = 
	new TagInfo("c:choose", //$NON-NLS-1$
		49, //$NON-NLS-1$
		4, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_when_50_5 = 
	new TagInfo("c:when", //$NON-NLS-1$
		50, //$NON-NLS-1$
		5, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"string($step/targetVariable/@collection) = 'true'"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_declareStepVariable_51_10 = 
	new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		51, //$NON-NLS-1$
		10, //$NON-NLS-1$
		new String[] {"name", "var", "declareInline"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"item", "itemName", "true"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_java_import_51_82 = 
	new TagInfo("java:import", //$NON-NLS-1$
		51, //$NON-NLS-1$
		82, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_51_95 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		51, //$NON-NLS-1$
		95, //$NON-NLS-1$
		new String[] {"select", "emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/targetVariable", "omit"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_java_import_51_213 = 
	new TagInfo("java:import", //$NON-NLS-1$
		51, //$NON-NLS-1$
		213, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_51_226 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		51, //$NON-NLS-1$
		226, //$NON-NLS-1$
		new String[] {"select", "package", "emitCollectionPolicy"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$targetVariable", "true", "concrete"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_sw_getVariable_51_328 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		51, //$NON-NLS-1$
		328, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_get_52_6 = 
	new TagInfo("c:get", //$NON-NLS-1$
		52, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_get_52_47 = 
	new TagInfo("c:get", //$NON-NLS-1$
		52, //$NON-NLS-1$
		47, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$itemName"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_otherwise_55_5 = 
	new TagInfo("c:otherwise", //$NON-NLS-1$
		55, //$NON-NLS-1$
		5, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_c_get_56_6 = 
	new TagInfo("c:get", //$NON-NLS-1$
		56, //$NON-NLS-1$
		6, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_getVariable_56_47 = 
	new TagInfo("sw:getVariable", //$NON-NLS-1$
		56, //$NON-NLS-1$
		47, //$NON-NLS-1$
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$targetVariable", "{$useMethodOnAccess}"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_c_if_61_2 = 
	new TagInfo("c:if", //$NON-NLS-1$
		61, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"string($step/@flushFlag) = 'true'"} //$NON-NLS-1$
);	
private static final TagInfo _td_c_get_62_3 = 
	new TagInfo("c:get", //$NON-NLS-1$
		62, //$NON-NLS-1$
		3, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	
private static final TagInfo _td_sw_insertSegment_64_2 = 
	new TagInfo("sw:insertSegment", //$NON-NLS-1$
		64, //$NON-NLS-1$
		2, //$NON-NLS-1$
		new String[] {"anchorId", "segmentCore", "coreAlias", "coreName"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		new String[] {"actionVariables", "$dataStore", "jpainterface", "{$dataStoreName}"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
);	
private static final TagInfo _td_sw_javaType_67_40 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		67, //$NON-NLS-1$
		40, //$NON-NLS-1$
		new String[] {"alias", "package", "select"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"jpainterface", "false", "$dataStore"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_java_import_70_4 = 
	new TagInfo("java:import", //$NON-NLS-1$
		70, //$NON-NLS-1$
		4, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_swspr_componentID_70_65 = 
	new TagInfo("swspr:componentID", //$NON-NLS-1$
		70, //$NON-NLS-1$
		65, //$NON-NLS-1$
		new String[] {"select", "alias"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$dataStore", "jpainterface"} //$NON-NLS-1$ //$NON-NLS-2$
);	
private static final TagInfo _td_java_import_71_13 = 
	new TagInfo("java:import", //$NON-NLS-1$
		71, //$NON-NLS-1$
		13, //$NON-NLS-1$
		new String[] {},
		new String[] {}
);	
private static final TagInfo _td_sw_javaType_71_26 = 
	new TagInfo("sw:javaType", //$NON-NLS-1$
		71, //$NON-NLS-1$
		26, //$NON-NLS-1$
		new String[] {"alias", "package", "select"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"jpainterface", "true", "$dataStore"} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
);	
private static final TagInfo _td_c_get_71_112 = 
	new TagInfo("c:get", //$NON-NLS-1$
		71, //$NON-NLS-1$
		112, //$NON-NLS-1$
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$dataStoreName"} //$NON-NLS-1$
);	


/**
 * Perform the JET transformation
 */
public void generate( final JET2Context context, final JET2Writer __out )
{
	JET2Writer out = __out;																					
	
	RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_setVariable_9_1.setRuntimeParent(null);
	_jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
	_jettag_c_setVariable_9_1.doStart(context, out);
	_jettag_c_setVariable_9_1.doEnd();
	// *** "<c:choose>"
	RuntimeTagElement _jettag_c_choose_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_10_1); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_choose_10_1.setRuntimeParent(null);
	_jettag_c_choose_10_1.setTagInfo(_td_c_choose_10_1);
	_jettag_c_choose_10_1.doStart(context, out);
	JET2Writer _jettag_c_choose_10_1_saved_out = out;
	while (_jettag_c_choose_10_1.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_11_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_11_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_11_2.setRuntimeParent(_jettag_c_choose_10_1);
	_jettag_c_when_11_2.setTagInfo(_td_c_when_11_2);
	_jettag_c_when_11_2.doStart(context, out);
	JET2Writer _jettag_c_when_11_2_saved_out = out;
	while (_jettag_c_when_11_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_c_setVariable_12_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_12_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_setVariable_12_3.setRuntimeParent(_jettag_c_when_11_2);
	_jettag_c_setVariable_12_3.setTagInfo(_td_c_setVariable_12_3);
	_jettag_c_setVariable_12_3.doStart(context, out);
	_jettag_c_setVariable_12_3.doEnd();
	_jettag_c_when_11_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_11_2_saved_out;
	_jettag_c_when_11_2.doEnd();
	// *** "<c:otherwise>"
	RuntimeTagElement _jettag_c_otherwise_14_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_14_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_otherwise_14_2.setRuntimeParent(_jettag_c_choose_10_1);
	_jettag_c_otherwise_14_2.setTagInfo(_td_c_otherwise_14_2);
	_jettag_c_otherwise_14_2.doStart(context, out);
	JET2Writer _jettag_c_otherwise_14_2_saved_out = out;
	while (_jettag_c_otherwise_14_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("		// The source data access object was not specified"); //$NON-NLS-1$
	out.write(NL);
	out.write("		getLogger().debug(\"The source data access object was not specified.\");"); //$NON-NLS-1$
	out.write(NL);
	RuntimeTagElement _jettag_c_setVariable_17_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_17_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_setVariable_17_3.setRuntimeParent(_jettag_c_otherwise_14_2);
	_jettag_c_setVariable_17_3.setTagInfo(_td_c_setVariable_17_3);
	_jettag_c_setVariable_17_3.doStart(context, out);
	_jettag_c_setVariable_17_3.doEnd();
	_jettag_c_otherwise_14_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_otherwise_14_2_saved_out;
	_jettag_c_otherwise_14_2.doEnd();
	_jettag_c_choose_10_1.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_choose_10_1_saved_out;
	_jettag_c_choose_10_1.doEnd();
	// *** "<c:choose>"
	RuntimeTagElement _jettag_c_choose_20_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_20_1); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_choose_20_1.setRuntimeParent(null);
	_jettag_c_choose_20_1.setTagInfo(_td_c_choose_20_1);
	_jettag_c_choose_20_1.doStart(context, out);
	JET2Writer _jettag_c_choose_20_1_saved_out = out;
	while (_jettag_c_choose_20_1.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_21_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_21_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_21_2.setRuntimeParent(_jettag_c_choose_20_1);
	_jettag_c_when_21_2.setTagInfo(_td_c_when_21_2);
	_jettag_c_when_21_2.doStart(context, out);
	JET2Writer _jettag_c_when_21_2_saved_out = out;
	while (_jettag_c_when_21_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_c_setVariable_22_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_22_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_setVariable_22_3.setRuntimeParent(_jettag_c_when_21_2);
	_jettag_c_setVariable_22_3.setTagInfo(_td_c_setVariable_22_3);
	_jettag_c_setVariable_22_3.doStart(context, out);
	_jettag_c_setVariable_22_3.doEnd();
	_jettag_c_when_21_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_21_2_saved_out;
	_jettag_c_when_21_2.doEnd();
	// *** "<c:otherwise>"
	RuntimeTagElement _jettag_c_otherwise_24_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_24_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_otherwise_24_2.setRuntimeParent(_jettag_c_choose_20_1);
	_jettag_c_otherwise_24_2.setTagInfo(_td_c_otherwise_24_2);
	_jettag_c_otherwise_24_2.doStart(context, out);
	JET2Writer _jettag_c_otherwise_24_2_saved_out = out;
	while (_jettag_c_otherwise_24_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("		// Target variable must be specified for a "); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_25_46 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_25_46); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_25_46.setRuntimeParent(_jettag_c_otherwise_24_2);
	_jettag_c_get_25_46.setTagInfo(_td_c_get_25_46);
	_jettag_c_get_25_46.doStart(context, out);
	_jettag_c_get_25_46.doEnd();
	out.write(" action"); //$NON-NLS-1$
	out.write(NL);
	out.write("		getLogger().debug(\"The target variable was not specified.\");"); //$NON-NLS-1$
	out.write(NL);
	RuntimeTagElement _jettag_c_setVariable_27_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_27_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_setVariable_27_3.setRuntimeParent(_jettag_c_otherwise_24_2);
	_jettag_c_setVariable_27_3.setTagInfo(_td_c_setVariable_27_3);
	_jettag_c_setVariable_27_3.doStart(context, out);
	_jettag_c_setVariable_27_3.doEnd();
	_jettag_c_otherwise_24_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_otherwise_24_2_saved_out;
	_jettag_c_otherwise_24_2.doEnd();
	_jettag_c_choose_20_1.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_choose_20_1_saved_out;
	_jettag_c_choose_20_1.doEnd();
	// *** "<c:if>"
	RuntimeTagElement _jettag_c_if_30_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_30_1); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_if_30_1.setRuntimeParent(null);
	_jettag_c_if_30_1.setTagInfo(_td_c_if_30_1);
	_jettag_c_if_30_1.doStart(context, out);
	while (_jettag_c_if_30_1.okToProcessBody()) { // guarded body
	RuntimeTagElement _jettag_swspr_componentVariable_31_2 = context.getTagFactory().createRuntimeTag(_jetns_swspr, "componentVariable", "swspr:componentVariable", _td_swspr_componentVariable_31_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_swspr_componentVariable_31_2.setRuntimeParent(_jettag_c_if_30_1);
	_jettag_swspr_componentVariable_31_2.setTagInfo(_td_swspr_componentVariable_31_2);
	_jettag_swspr_componentVariable_31_2.doStart(context, out);
	_jettag_swspr_componentVariable_31_2.doEnd();
	RuntimeTagElement _jettag_c_choose_32_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_32_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_choose_32_2.setRuntimeParent(_jettag_c_if_30_1);
	_jettag_c_choose_32_2.setTagInfo(_td_c_choose_32_2);
	_jettag_c_choose_32_2.doStart(context, out);
	JET2Writer _jettag_c_choose_32_2_saved_out = out;
	while (_jettag_c_choose_32_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_33_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_33_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_33_3.setRuntimeParent(_jettag_c_choose_32_2);
	_jettag_c_when_33_3.setTagInfo(_td_c_when_33_3);
	_jettag_c_when_33_3.doStart(context, out);
	JET2Writer _jettag_c_when_33_3_saved_out = out;
	while (_jettag_c_when_33_3.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_c_choose_34_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_34_4); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_choose_34_4.setRuntimeParent(_jettag_c_when_33_3);
	_jettag_c_choose_34_4.setTagInfo(_td_c_choose_34_4);
	_jettag_c_choose_34_4.doStart(context, out);
	JET2Writer _jettag_c_choose_34_4_saved_out = out;
	while (_jettag_c_choose_34_4.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_35_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_35_5); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_35_5.setRuntimeParent(_jettag_c_choose_34_4);
	_jettag_c_when_35_5.setTagInfo(_td_c_when_35_5);
	_jettag_c_when_35_5.doStart(context, out);
	JET2Writer _jettag_c_when_35_5_saved_out = out;
	while (_jettag_c_when_35_5.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_declareStepVariable_36_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_36_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_declareStepVariable_36_6.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_sw_declareStepVariable_36_6.setTagInfo(_td_sw_declareStepVariable_36_6);
	_jettag_sw_declareStepVariable_36_6.doStart(context, out);
	JET2Writer _jettag_sw_declareStepVariable_36_6_saved_out = out;
	while (_jettag_sw_declareStepVariable_36_6.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_java_import_36_70 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_36_70); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_36_70.setRuntimeParent(_jettag_sw_declareStepVariable_36_6);
	_jettag_java_import_36_70.setTagInfo(_td_java_import_36_70);
	_jettag_java_import_36_70.doStart(context, out);
	JET2Writer _jettag_java_import_36_70_saved_out = out;
	while (_jettag_java_import_36_70.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_36_83 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_36_83); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_36_83.setRuntimeParent(_jettag_java_import_36_70);
	_jettag_sw_javaType_36_83.setTagInfo(_td_sw_javaType_36_83);
	_jettag_sw_javaType_36_83.doStart(context, out);
	_jettag_sw_javaType_36_83.doEnd();
	_jettag_java_import_36_70.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_36_70_saved_out;
	_jettag_java_import_36_70.doEnd();
	_jettag_sw_declareStepVariable_36_6.handleBodyContent(out);
	} // end guarded body
	out = _jettag_sw_declareStepVariable_36_6_saved_out;
	_jettag_sw_declareStepVariable_36_6.doEnd();
	out.write(" = new "); //$NON-NLS-1$
	RuntimeTagElement _jettag_java_import_36_183 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_36_183); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_36_183.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_java_import_36_183.setTagInfo(_td_java_import_36_183);
	_jettag_java_import_36_183.doStart(context, out);
	JET2Writer _jettag_java_import_36_183_saved_out = out;
	while (_jettag_java_import_36_183.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_36_196 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_36_196); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_36_196.setRuntimeParent(_jettag_java_import_36_183);
	_jettag_sw_javaType_36_196.setTagInfo(_td_sw_javaType_36_196);
	_jettag_sw_javaType_36_196.doStart(context, out);
	_jettag_sw_javaType_36_196.doEnd();
	_jettag_java_import_36_183.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_36_183_saved_out;
	_jettag_java_import_36_183.doEnd();
	out.write("();"); //$NON-NLS-1$
	out.write(NL);
	out.write("					for ("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_declareStepVariable_37_11 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_37_11); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_declareStepVariable_37_11.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_sw_declareStepVariable_37_11.setTagInfo(_td_sw_declareStepVariable_37_11);
	_jettag_sw_declareStepVariable_37_11.doStart(context, out);
	JET2Writer _jettag_sw_declareStepVariable_37_11_saved_out = out;
	while (_jettag_sw_declareStepVariable_37_11.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_java_import_37_83 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_37_83); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_37_83.setRuntimeParent(_jettag_sw_declareStepVariable_37_11);
	_jettag_java_import_37_83.setTagInfo(_td_java_import_37_83);
	_jettag_java_import_37_83.doStart(context, out);
	JET2Writer _jettag_java_import_37_83_saved_out = out;
	while (_jettag_java_import_37_83.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_37_96 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_37_96); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_37_96.setRuntimeParent(_jettag_java_import_37_83);
	_jettag_sw_javaType_37_96.setTagInfo(_td_sw_javaType_37_96);
	_jettag_sw_javaType_37_96.doStart(context, out);
	_jettag_sw_javaType_37_96.doEnd();
	_jettag_java_import_37_83.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_37_83_saved_out;
	_jettag_java_import_37_83.doEnd();
	_jettag_sw_declareStepVariable_37_11.handleBodyContent(out);
	} // end guarded body
	out = _jettag_sw_declareStepVariable_37_11_saved_out;
	_jettag_sw_declareStepVariable_37_11.doEnd();
	out.write(" : new "); //$NON-NLS-1$
	RuntimeTagElement _jettag_java_import_37_214 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_37_214); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_37_214.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_java_import_37_214.setTagInfo(_td_java_import_37_214);
	_jettag_java_import_37_214.doStart(context, out);
	JET2Writer _jettag_java_import_37_214_saved_out = out;
	while (_jettag_java_import_37_214.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_37_227 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_37_227); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_37_227.setRuntimeParent(_jettag_java_import_37_214);
	_jettag_sw_javaType_37_227.setTagInfo(_td_sw_javaType_37_227);
	_jettag_sw_javaType_37_227.doStart(context, out);
	_jettag_sw_javaType_37_227.doEnd();
	_jettag_java_import_37_214.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_37_214_saved_out;
	_jettag_java_import_37_214.doEnd();
	out.write("("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_37_329 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_37_329); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_37_329.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_sw_getVariable_37_329.setTagInfo(_td_sw_getVariable_37_329);
	_jettag_sw_getVariable_37_329.doStart(context, out);
	_jettag_sw_getVariable_37_329.doEnd();
	out.write(")){"); //$NON-NLS-1$
	out.write(NL);
	out.write("						"); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_38_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_38_7); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_38_7.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_c_get_38_7.setTagInfo(_td_c_get_38_7);
	_jettag_c_get_38_7.doStart(context, out);
	_jettag_c_get_38_7.doEnd();
	out.write(".add("); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_38_42 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_38_42); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_38_42.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_c_get_38_42.setTagInfo(_td_c_get_38_42);
	_jettag_c_get_38_42.doStart(context, out);
	_jettag_c_get_38_42.doEnd();
	out.write(".store("); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_38_82 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_38_82); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_38_82.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_c_get_38_82.setTagInfo(_td_c_get_38_82);
	_jettag_c_get_38_82.doStart(context, out);
	_jettag_c_get_38_82.doEnd();
	out.write("));"); //$NON-NLS-1$
	out.write(NL);
	out.write("					}"); //$NON-NLS-1$
	out.write(NL);
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_40_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_40_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_40_6.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_sw_getVariable_40_6.setTagInfo(_td_sw_getVariable_40_6);
	_jettag_sw_getVariable_40_6.doStart(context, out);
	_jettag_sw_getVariable_40_6.doEnd();
	out.write(".clear();"); //$NON-NLS-1$
	out.write(NL);
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_41_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_41_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_41_6.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_sw_getVariable_41_6.setTagInfo(_td_sw_getVariable_41_6);
	_jettag_sw_getVariable_41_6.doStart(context, out);
	_jettag_sw_getVariable_41_6.doEnd();
	out.write(".addAll("); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_41_90 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_41_90); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_41_90.setRuntimeParent(_jettag_c_when_35_5);
	_jettag_c_get_41_90.setTagInfo(_td_c_get_41_90);
	_jettag_c_get_41_90.doStart(context, out);
	_jettag_c_get_41_90.doEnd();
	out.write(");"); //$NON-NLS-1$
	out.write(NL);
	_jettag_c_when_35_5.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_35_5_saved_out;
	_jettag_c_when_35_5.doEnd();
	// *** "<c:otherwise>"
	RuntimeTagElement _jettag_c_otherwise_43_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_43_5); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_otherwise_43_5.setRuntimeParent(_jettag_c_choose_34_4);
	_jettag_c_otherwise_43_5.setTagInfo(_td_c_otherwise_43_5);
	_jettag_c_otherwise_43_5.doStart(context, out);
	JET2Writer _jettag_c_otherwise_43_5_saved_out = out;
	while (_jettag_c_otherwise_43_5.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_setVariable_44_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_44_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_setVariable_44_6.setRuntimeParent(_jettag_c_otherwise_43_5);
	_jettag_sw_setVariable_44_6.setTagInfo(_td_sw_setVariable_44_6);
	_jettag_sw_setVariable_44_6.doStart(context, out);
	JET2Writer _jettag_sw_setVariable_44_6_saved_out = out;
	while (_jettag_sw_setVariable_44_6.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_c_get_44_80 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_44_80); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_44_80.setRuntimeParent(_jettag_sw_setVariable_44_6);
	_jettag_c_get_44_80.setTagInfo(_td_c_get_44_80);
	_jettag_c_get_44_80.doStart(context, out);
	_jettag_c_get_44_80.doEnd();
	out.write(".store("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_44_120 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_44_120); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_44_120.setRuntimeParent(_jettag_sw_setVariable_44_6);
	_jettag_sw_getVariable_44_120.setTagInfo(_td_sw_getVariable_44_120);
	_jettag_sw_getVariable_44_120.doStart(context, out);
	_jettag_sw_getVariable_44_120.doEnd();
	out.write(")"); //$NON-NLS-1$
	_jettag_sw_setVariable_44_6.handleBodyContent(out);
	} // end guarded body
	out = _jettag_sw_setVariable_44_6_saved_out;
	_jettag_sw_setVariable_44_6.doEnd();
	out.write(";"); //$NON-NLS-1$
	out.write(NL);
	_jettag_c_otherwise_43_5.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_otherwise_43_5_saved_out;
	_jettag_c_otherwise_43_5.doEnd();
	_jettag_c_choose_34_4.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_choose_34_4_saved_out;
	_jettag_c_choose_34_4.doEnd();
	_jettag_c_when_33_3.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_33_3_saved_out;
	_jettag_c_when_33_3.doEnd();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_48_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_48_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_48_3.setRuntimeParent(_jettag_c_choose_32_2);
	_jettag_c_when_48_3.setTagInfo(_td_c_when_48_3);
	_jettag_c_when_48_3.doStart(context, out);
	JET2Writer _jettag_c_when_48_3_saved_out = out;
	while (_jettag_c_when_48_3.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_c_choose_49_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_49_4); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_choose_49_4.setRuntimeParent(_jettag_c_when_48_3);
	_jettag_c_choose_49_4.setTagInfo(_td_c_choose_49_4);
	_jettag_c_choose_49_4.doStart(context, out);
	JET2Writer _jettag_c_choose_49_4_saved_out = out;
	while (_jettag_c_choose_49_4.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	// *** "<c:when>"
	RuntimeTagElement _jettag_c_when_50_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_50_5); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_when_50_5.setRuntimeParent(_jettag_c_choose_49_4);
	_jettag_c_when_50_5.setTagInfo(_td_c_when_50_5);
	_jettag_c_when_50_5.doStart(context, out);
	JET2Writer _jettag_c_when_50_5_saved_out = out;
	while (_jettag_c_when_50_5.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("				for ("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_declareStepVariable_51_10 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_51_10); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_declareStepVariable_51_10.setRuntimeParent(_jettag_c_when_50_5);
	_jettag_sw_declareStepVariable_51_10.setTagInfo(_td_sw_declareStepVariable_51_10);
	_jettag_sw_declareStepVariable_51_10.doStart(context, out);
	JET2Writer _jettag_sw_declareStepVariable_51_10_saved_out = out;
	while (_jettag_sw_declareStepVariable_51_10.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_java_import_51_82 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_51_82); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_51_82.setRuntimeParent(_jettag_sw_declareStepVariable_51_10);
	_jettag_java_import_51_82.setTagInfo(_td_java_import_51_82);
	_jettag_java_import_51_82.doStart(context, out);
	JET2Writer _jettag_java_import_51_82_saved_out = out;
	while (_jettag_java_import_51_82.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_51_95 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_51_95); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_51_95.setRuntimeParent(_jettag_java_import_51_82);
	_jettag_sw_javaType_51_95.setTagInfo(_td_sw_javaType_51_95);
	_jettag_sw_javaType_51_95.doStart(context, out);
	_jettag_sw_javaType_51_95.doEnd();
	_jettag_java_import_51_82.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_51_82_saved_out;
	_jettag_java_import_51_82.doEnd();
	_jettag_sw_declareStepVariable_51_10.handleBodyContent(out);
	} // end guarded body
	out = _jettag_sw_declareStepVariable_51_10_saved_out;
	_jettag_sw_declareStepVariable_51_10.doEnd();
	out.write(" : new "); //$NON-NLS-1$
	RuntimeTagElement _jettag_java_import_51_213 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_51_213); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_51_213.setRuntimeParent(_jettag_c_when_50_5);
	_jettag_java_import_51_213.setTagInfo(_td_java_import_51_213);
	_jettag_java_import_51_213.doStart(context, out);
	JET2Writer _jettag_java_import_51_213_saved_out = out;
	while (_jettag_java_import_51_213.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_51_226 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_51_226); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_51_226.setRuntimeParent(_jettag_java_import_51_213);
	_jettag_sw_javaType_51_226.setTagInfo(_td_sw_javaType_51_226);
	_jettag_sw_javaType_51_226.doStart(context, out);
	_jettag_sw_javaType_51_226.doEnd();
	_jettag_java_import_51_213.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_51_213_saved_out;
	_jettag_java_import_51_213.doEnd();
	out.write("("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_51_328 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_51_328); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_51_328.setRuntimeParent(_jettag_c_when_50_5);
	_jettag_sw_getVariable_51_328.setTagInfo(_td_sw_getVariable_51_328);
	_jettag_sw_getVariable_51_328.doStart(context, out);
	_jettag_sw_getVariable_51_328.doEnd();
	out.write(")){"); //$NON-NLS-1$
	out.write(NL);
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_52_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_52_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_52_6.setRuntimeParent(_jettag_c_when_50_5);
	_jettag_c_get_52_6.setTagInfo(_td_c_get_52_6);
	_jettag_c_get_52_6.doStart(context, out);
	_jettag_c_get_52_6.doEnd();
	out.write(".remove("); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_52_47 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_52_47); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_52_47.setRuntimeParent(_jettag_c_when_50_5);
	_jettag_c_get_52_47.setTagInfo(_td_c_get_52_47);
	_jettag_c_get_52_47.doStart(context, out);
	_jettag_c_get_52_47.doEnd();
	out.write(");"); //$NON-NLS-1$
	out.write(NL);
	out.write("				}"); //$NON-NLS-1$
	out.write(NL);
	_jettag_c_when_50_5.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_50_5_saved_out;
	_jettag_c_when_50_5.doEnd();
	// *** "<c:otherwise>"
	RuntimeTagElement _jettag_c_otherwise_55_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_55_5); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_otherwise_55_5.setRuntimeParent(_jettag_c_choose_49_4);
	_jettag_c_otherwise_55_5.setTagInfo(_td_c_otherwise_55_5);
	_jettag_c_otherwise_55_5.doStart(context, out);
	JET2Writer _jettag_c_otherwise_55_5_saved_out = out;
	while (_jettag_c_otherwise_55_5.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("					"); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_56_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_56_6); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_56_6.setRuntimeParent(_jettag_c_otherwise_55_5);
	_jettag_c_get_56_6.setTagInfo(_td_c_get_56_6);
	_jettag_c_get_56_6.doStart(context, out);
	_jettag_c_get_56_6.doEnd();
	out.write(".remove("); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_getVariable_56_47 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_56_47); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_getVariable_56_47.setRuntimeParent(_jettag_c_otherwise_55_5);
	_jettag_sw_getVariable_56_47.setTagInfo(_td_sw_getVariable_56_47);
	_jettag_sw_getVariable_56_47.doStart(context, out);
	_jettag_sw_getVariable_56_47.doEnd();
	out.write(");"); //$NON-NLS-1$
	out.write(NL);
	_jettag_c_otherwise_55_5.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_otherwise_55_5_saved_out;
	_jettag_c_otherwise_55_5.doEnd();
	_jettag_c_choose_49_4.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_choose_49_4_saved_out;
	_jettag_c_choose_49_4.doEnd();
	_jettag_c_when_48_3.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_when_48_3_saved_out;
	_jettag_c_when_48_3.doEnd();
	_jettag_c_choose_32_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_c_choose_32_2_saved_out;
	_jettag_c_choose_32_2.doEnd();
	RuntimeTagElement _jettag_c_if_61_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_61_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_if_61_2.setRuntimeParent(_jettag_c_if_30_1);
	_jettag_c_if_61_2.setTagInfo(_td_c_if_61_2);
	_jettag_c_if_61_2.doStart(context, out);
	while (_jettag_c_if_61_2.okToProcessBody()) { // guarded body
	out.write("		"); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_62_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_62_3); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_62_3.setRuntimeParent(_jettag_c_if_61_2);
	_jettag_c_get_62_3.setTagInfo(_td_c_get_62_3);
	_jettag_c_get_62_3.doStart(context, out);
	_jettag_c_get_62_3.doEnd();
	out.write(".flush();"); //$NON-NLS-1$
	out.write(NL);
	_jettag_c_if_61_2.handleBodyContent(out);
	} // end guarded body
	_jettag_c_if_61_2.doEnd();
	RuntimeTagElement _jettag_sw_insertSegment_64_2 = context.getTagFactory().createRuntimeTag(_jetns_sw, "insertSegment", "sw:insertSegment", _td_sw_insertSegment_64_2); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_insertSegment_64_2.setRuntimeParent(_jettag_c_if_30_1);
	_jettag_sw_insertSegment_64_2.setTagInfo(_td_sw_insertSegment_64_2);
	_jettag_sw_insertSegment_64_2.doStart(context, out);
	JET2Writer _jettag_sw_insertSegment_64_2_saved_out = out;
	while (_jettag_sw_insertSegment_64_2.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("	"); //$NON-NLS-1$
	out.write(NL);
	out.write("		/**"); //$NON-NLS-1$
	out.write(NL);
	out.write("		 * Variable used for access to DAO - "); //$NON-NLS-1$
	RuntimeTagElement _jettag_sw_javaType_67_40 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_67_40); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_67_40.setRuntimeParent(_jettag_sw_insertSegment_64_2);
	_jettag_sw_javaType_67_40.setTagInfo(_td_sw_javaType_67_40);
	_jettag_sw_javaType_67_40.doStart(context, out);
	_jettag_sw_javaType_67_40.doEnd();
	out.write(NL);
	out.write("		 * @generated"); //$NON-NLS-1$
	out.write(NL);
	out.write("		 */"); //$NON-NLS-1$
	out.write(NL);
	out.write("		@"); //$NON-NLS-1$
	RuntimeTagElement _jettag_java_import_70_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_70_4); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_70_4.setRuntimeParent(_jettag_sw_insertSegment_64_2);
	_jettag_java_import_70_4.setTagInfo(_td_java_import_70_4);
	_jettag_java_import_70_4.doStart(context, out);
	JET2Writer _jettag_java_import_70_4_saved_out = out;
	while (_jettag_java_import_70_4.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	out.write("javax.annotation.Resource"); //$NON-NLS-1$
	_jettag_java_import_70_4.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_70_4_saved_out;
	_jettag_java_import_70_4.doEnd();
	out.write("(name = \""); //$NON-NLS-1$
	RuntimeTagElement _jettag_swspr_componentID_70_65 = context.getTagFactory().createRuntimeTag(_jetns_swspr, "componentID", "swspr:componentID", _td_swspr_componentID_70_65); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_swspr_componentID_70_65.setRuntimeParent(_jettag_sw_insertSegment_64_2);
	_jettag_swspr_componentID_70_65.setTagInfo(_td_swspr_componentID_70_65);
	_jettag_swspr_componentID_70_65.doStart(context, out);
	_jettag_swspr_componentID_70_65.doEnd();
	out.write("\")"); //$NON-NLS-1$
	out.write(NL);
	out.write("		protected "); //$NON-NLS-1$
	RuntimeTagElement _jettag_java_import_71_13 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_71_13); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_java_import_71_13.setRuntimeParent(_jettag_sw_insertSegment_64_2);
	_jettag_java_import_71_13.setTagInfo(_td_java_import_71_13);
	_jettag_java_import_71_13.doStart(context, out);
	JET2Writer _jettag_java_import_71_13_saved_out = out;
	while (_jettag_java_import_71_13.okToProcessBody()) { // guarded body
	out = out.newNestedContentWriter();
	RuntimeTagElement _jettag_sw_javaType_71_26 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_71_26); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_sw_javaType_71_26.setRuntimeParent(_jettag_java_import_71_13);
	_jettag_sw_javaType_71_26.setTagInfo(_td_sw_javaType_71_26);
	_jettag_sw_javaType_71_26.doStart(context, out);
	_jettag_sw_javaType_71_26.doEnd();
	_jettag_java_import_71_13.handleBodyContent(out);
	} // end guarded body
	out = _jettag_java_import_71_13_saved_out;
	_jettag_java_import_71_13.doEnd();
	out.write(" "); //$NON-NLS-1$
	RuntimeTagElement _jettag_c_get_71_112 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_71_112); //$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_get_71_112.setRuntimeParent(_jettag_sw_insertSegment_64_2);
	_jettag_c_get_71_112.setTagInfo(_td_c_get_71_112);
	_jettag_c_get_71_112.doStart(context, out);
	_jettag_c_get_71_112.doEnd();
	out.write(";"); //$NON-NLS-1$
	out.write(NL);
	_jettag_sw_insertSegment_64_2.handleBodyContent(out);
	} // end guarded body
	out = _jettag_sw_insertSegment_64_2_saved_out;
	_jettag_sw_insertSegment_64_2.doEnd();
	_jettag_c_if_30_1.handleBodyContent(out);
	} // end guarded body
	_jettag_c_if_30_1.doEnd();
}

}
