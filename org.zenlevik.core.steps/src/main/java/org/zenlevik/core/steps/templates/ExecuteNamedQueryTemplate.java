package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 *	Template object containing the generation logic for the action.
 */
public class ExecuteNamedQueryTemplate implements JET2Template {
	private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String _jetns_java = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	private static final String _jetns_swspr = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	private static final TagInfo _td_c_choose_9_1 = new TagInfo("c:choose",9,1,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_10_2 = new TagInfo("c:when",10,2,new String[]{"test"},new String[]{"$step/namedQuery"});
	private static final TagInfo _td_c_setVariable_11_3 = new TagInfo("c:setVariable",11,3,new String[]{"select","var"},new String[]{"true()","emitStepFlag"});
	private static final TagInfo _td_c_otherwise_13_2 = new TagInfo("c:otherwise",13,2,new String[]{},new String[]{});
	private static final TagInfo _td_c_setVariable_14_3 = new TagInfo("c:setVariable",14,3,new String[]{"select","var"},new String[]{"false()","emitStepFlag"});
	private static final TagInfo _td_c_setVariable_19_1 = new TagInfo("c:setVariable",19,1,new String[]{"select","var"},new String[]{"$step/namedQuery","namedQuery"});
	private static final TagInfo _td_c_choose_20_1 = new TagInfo("c:choose",20,1,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_21_2 = new TagInfo("c:when",21,2,new String[]{"test"},new String[]{"lower-case($namedQuery/@queryType) = 'sql'"});
	private static final TagInfo _td_c_setVariable_22_3 = new TagInfo("c:setVariable",22,3,new String[]{"select","var"},new String[]{"'interface'","daoAlias"});
	private static final TagInfo _td_c_otherwise_24_2 = new TagInfo("c:otherwise",24,2,new String[]{},new String[]{});
	private static final TagInfo _td_sw_daoStatementType_25_3 = new TagInfo("sw:daoStatementType",25,3,new String[]{"statementText","var"},new String[]{"$namedQuery/queryText/@text","statementType"});
	private static final TagInfo _td_c_setVariable_26_3 = new TagInfo("c:setVariable",26,3,new String[]{"select","var"},new String[]{"'jpainterface'","daoAlias"});
	private static final TagInfo _td_c_if_30_1 = new TagInfo("c:if",30,1,new String[]{"test"},new String[]{"$emitStepFlag"});
	private static final TagInfo _td_c_setVariable_31_2 = new TagInfo("c:setVariable",31,2,new String[]{"select","var"},new String[]{"$namedQuery/indexedParent","dataStore"});
	private static final TagInfo _td_sw_getCollectionSize_32_2 = new TagInfo("sw:getCollectionSize",32,2,new String[]{"collection","var"},new String[]{"$step/outputMappings","outputSize"});
	private static final TagInfo _td_swspr_componentVariable_33_2 = new TagInfo("swspr:componentVariable",33,2,new String[]{"select","alias","var"},new String[]{"$dataStore","{$daoAlias}","dataStoreName"});
	private static final TagInfo _td_c_if_34_2 = new TagInfo("c:if",34,2,new String[]{"test"},new String[]{"$outputSize >= 1"});
	private static final TagInfo _td_sw_declareStepVariable_35_3 = new TagInfo("sw:declareStepVariable",35,3,new String[]{"name","var"},new String[]{"queryResult","queryResultName"});
	private static final TagInfo _td_java_import_35_69 = new TagInfo("java:import",35,69,new String[]{},new String[]{});
	private static final TagInfo _td_sw_queryResultType_35_82 = new TagInfo("sw:queryResultType",35,82,new String[]{"select","package"},new String[]{"$namedQuery","true"});
	private static final TagInfo _td_c_setVariable_37_2 = new TagInfo("c:setVariable",37,2,new String[]{"var","select"},new String[]{"inputs","''"});
	private static final TagInfo _td_c_if_38_2 = new TagInfo("c:if",38,2,new String[]{"test"},new String[]{"$step/inputMappings"});
	private static final TagInfo _td_c_setVariable_39_3 = new TagInfo("c:setVariable",39,3,new String[]{"var","select"},new String[]{"inputIndex","0"});
	private static final TagInfo _td_c_choose_40_3 = new TagInfo("c:choose",40,3,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_41_4 = new TagInfo("c:when",41,4,new String[]{"test"},new String[]{"$step/@language = 'GROOVY'"});
	private static final TagInfo _td_c_iterate_42_5 = new TagInfo("c:iterate",42,5,new String[]{"select","var"},new String[]{"$step/inputMappings","mapping"});
	private static final TagInfo _td_sw_declareStepVariable_43_6 = new TagInfo("sw:declareStepVariable",43,6,new String[]{"select","var"},new String[]{"$mapping/queryInputVariable","inputName"});
	private static final TagInfo _td_java_import_43_84 = new TagInfo("java:import",43,84,new String[]{},new String[]{});
	private static final TagInfo _td_sw_javaType_43_97 = new TagInfo("sw:javaType",43,97,new String[]{"select","package"},new String[]{"$mapping/queryInputVariable","true"});
	private static final TagInfo _td_sw_groovyStatement_44_9 = new TagInfo("sw:groovyStatement",44,9,new String[]{"select","resetAware","escape"},new String[]{"$mapping/inputExpression","false","false"});
	private static final TagInfo _td_c_if_45_6 = new TagInfo("c:if",45,6,new String[]{"test"},new String[]{"$inputIndex > 0"});
	private static final TagInfo _td_c_setVariable_45_36 = new TagInfo("c:setVariable",45,36,new String[]{"var","select"},new String[]{"inputs","concat($inputs,', ')"});
	private static final TagInfo _td_c_setVariable_46_6 = new TagInfo("c:setVariable",46,6,new String[]{"var","select"},new String[]{"inputs","concat($inputs,$inputName)"});
	private static final TagInfo _td_c_setVariable_47_6 = new TagInfo("c:setVariable",47,6,new String[]{"var","select"},new String[]{"inputIndex","$inputIndex+1"});
	private static final TagInfo _td_c_when_50_4 = new TagInfo("c:when",50,4,new String[]{"test"},new String[]{"$step/@language = 'JAVA'"});
	private static final TagInfo _td_c_iterate_51_5 = new TagInfo("c:iterate",51,5,new String[]{"select","var"},new String[]{"$step/inputMappings","mapping"});
	private static final TagInfo _td_c_setVariable_52_6 = new TagInfo("c:setVariable",52,6,new String[]{"select","var"},new String[]{"$mapping/inputExpression/@text","inputName"});
	private static final TagInfo _td_c_if_53_6 = new TagInfo("c:if",53,6,new String[]{"test"},new String[]{"$inputIndex > 0"});
	private static final TagInfo _td_c_setVariable_53_36 = new TagInfo("c:setVariable",53,36,new String[]{"var","select"},new String[]{"inputs","concat($inputs,', ')"});
	private static final TagInfo _td_c_setVariable_54_6 = new TagInfo("c:setVariable",54,6,new String[]{"var","select"},new String[]{"inputs","concat($inputs,$inputName)"});
	private static final TagInfo _td_c_setVariable_55_6 = new TagInfo("c:setVariable",55,6,new String[]{"var","select"},new String[]{"inputIndex","$inputIndex+1"});
	private static final TagInfo _td_c_otherwise_58_4 = new TagInfo("c:otherwise",58,4,new String[]{},new String[]{});
	private static final TagInfo _td_sw_daoStatementType_63_2 = new TagInfo("sw:daoStatementType",63,2,new String[]{"statementText","var"},new String[]{"$namedQuery/queryText/@text","statementType"});
	private static final TagInfo _td_c_choose_64_2 = new TagInfo("c:choose",64,2,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_65_3 = new TagInfo("c:when",65,3,new String[]{"test"},new String[]{"string($statementType) = 'select'"});
	private static final TagInfo _td_sw_declareStepVariable_66_4 = new TagInfo("sw:declareStepVariable",66,4,new String[]{"name","var"},new String[]{"startResult","startResultName"});
	private static final TagInfo _td_c_choose_66_101 = new TagInfo("c:choose",66,101,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_66_111 = new TagInfo("c:when",66,111,new String[]{"test"},new String[]{"string($step/startResult/@text) != ''"});
	private static final TagInfo _td_sw_variableText_66_164 = new TagInfo("sw:variableText",66,164,new String[]{"select","useMethod","castWith","castTo"},new String[]{"$step/startResult","{$useMethodOnAccess}","Integer.parseInt([0])","integer"});
	private static final TagInfo _td_c_otherwise_66_301 = new TagInfo("c:otherwise",66,301,new String[]{},new String[]{});
	private static final TagInfo _td_sw_declareStepVariable_67_4 = new TagInfo("sw:declareStepVariable",67,4,new String[]{"name","var"},new String[]{"maxResults","maxResultsName"});
	private static final TagInfo _td_c_choose_67_100 = new TagInfo("c:choose",67,100,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_67_110 = new TagInfo("c:when",67,110,new String[]{"test"},new String[]{"string($step/maxResults/@text) != ''"});
	private static final TagInfo _td_sw_variableText_67_162 = new TagInfo("sw:variableText",67,162,new String[]{"select","castWith","useMethod","castTo"},new String[]{"$step/maxResults","Integer.parseInt([0])","{$useMethodOnAccess}","integer"});
	private static final TagInfo _td_c_otherwise_67_298 = new TagInfo("c:otherwise",67,298,new String[]{},new String[]{});
	private static final TagInfo _td_c_if_68_4 = new TagInfo("c:if",68,4,new String[]{"test"},new String[]{"$step/countVariable"});
	private static final TagInfo _td_sw_declareStepVariable_69_5 = new TagInfo("sw:declareStepVariable",69,5,new String[]{"name","var"},new String[]{"countQueryEnabled","countQueryEnabledName"});
	private static final TagInfo _td_c_choose_69_118 = new TagInfo("c:choose",69,118,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_69_128 = new TagInfo("c:when",69,128,new String[]{"test"},new String[]{"lower-case($step/@countQueryPolicy) = 'dynamic' and $step/countQueryEnabledVariable"});
	private static final TagInfo _td_sw_getVariable_69_244 = new TagInfo("sw:getVariable",69,244,new String[]{"useMethod","select"},new String[]{"{$useMethodOnAccess}","$step/countQueryEnabledVariable"});
	private static final TagInfo _td_c_when_69_346 = new TagInfo("c:when",69,346,new String[]{"test"},new String[]{"lower-case($step/@countQueryPolicy) = 'enabled'"});
	private static final TagInfo _td_c_otherwise_69_423 = new TagInfo("c:otherwise",69,423,new String[]{},new String[]{});
	private static final TagInfo _td_c_if_72_4 = new TagInfo("c:if",72,4,new String[]{"test"},new String[]{"$outputSize >= 1"});
	private static final TagInfo _td_c_get_72_35 = new TagInfo("c:get",72,35,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_c_get_72_80 = new TagInfo("c:get",72,80,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_sw_methodName_72_114 = new TagInfo("sw:methodName",72,114,new String[]{"select"},new String[]{"$namedQuery"});
	private static final TagInfo _td_c_get_72_153 = new TagInfo("c:get",72,153,new String[]{"select"},new String[]{"$inputs"});
	private static final TagInfo _td_c_if_72_179 = new TagInfo("c:if",72,179,new String[]{"test"},new String[]{"$step/inputMappings"});
	private static final TagInfo _td_c_get_72_222 = new TagInfo("c:get",72,222,new String[]{"select"},new String[]{"$startResultName"});
	private static final TagInfo _td_c_get_72_259 = new TagInfo("c:get",72,259,new String[]{"select"},new String[]{"$maxResultsName"});
	private static final TagInfo _td_c_choose_73_4 = new TagInfo("c:choose",73,4,new String[]{},new String[]{});
	private static final TagInfo _td_c_when_74_5 = new TagInfo("c:when",74,5,new String[]{"test"},new String[]{"$outputSize = 1"});
	private static final TagInfo _td_c_iterate_75_6 = new TagInfo("c:iterate",75,6,new String[]{"select","var"},new String[]{"$step/outputMappings","mapping"});
	private static final TagInfo _td_c_setVariable_76_7 = new TagInfo("c:setVariable",76,7,new String[]{"var","select"},new String[]{"inOutParameterFlag","false()"});
	private static final TagInfo _td_c_if_77_7 = new TagInfo("c:if",77,7,new String[]{"test"},new String[]{"string($step/@refreshFlag) = 'true' and lower-case($namedQuery/@queryType) = 'jpql'"});
	private static final TagInfo _td_c_get_77_104 = new TagInfo("c:get",77,104,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_c_get_77_146 = new TagInfo("c:get",77,146,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_sw_setVariable_78_7 = new TagInfo("sw:setVariable",78,7,new String[]{"select","useMethod","parameter"},new String[]{"$mapping/callerVariablePath","{$useMethodOnAccess}","{$queryResultName}"});
	private static final TagInfo _td_c_when_81_5 = new TagInfo("c:when",81,5,new String[]{"test"},new String[]{"$outputSize > 1"});
	private static final TagInfo _td_c_iterate_82_6 = new TagInfo("c:iterate",82,6,new String[]{"select","var"},new String[]{"$step/outputMappings","mapping"});
	private static final TagInfo _td_sw_setVariable_83_7 = new TagInfo("sw:setVariable",83,7,new String[]{"select","useMethod"},new String[]{"$mapping/callerVariablePath","{$useMethodOnAccess}"});
	private static final TagInfo _td_c_get_83_94 = new TagInfo("c:get",83,94,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_sw_getVariableName_83_133 = new TagInfo("sw:getVariableName",83,133,new String[]{"capitalize","select"},new String[]{"true","$mapping/queryOutputVariable"});
	private static final TagInfo _td_c_if_88_4 = new TagInfo("c:if",88,4,new String[]{"test"},new String[]{"$step/countVariable"});
	private static final TagInfo _td_c_get_89_9 = new TagInfo("c:get",89,9,new String[]{"select"},new String[]{"$countQueryEnabledName"});
	private static final TagInfo _td_sw_declareStepVariable_90_6 = new TagInfo("sw:declareStepVariable",90,6,new String[]{"name","var"},new String[]{"count","countName"});
	private static final TagInfo _td_c_get_90_92 = new TagInfo("c:get",90,92,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_sw_methodName_90_126 = new TagInfo("sw:methodName",90,126,new String[]{"select"},new String[]{"$namedQuery"});
	private static final TagInfo _td_c_get_90_170 = new TagInfo("c:get",90,170,new String[]{"select"},new String[]{"$inputs"});
	private static final TagInfo _td_sw_setVariable_91_6 = new TagInfo("sw:setVariable",91,6,new String[]{"select","useMethod"},new String[]{"$step/countVariable","{$useMethodOnAccess}"});
	private static final TagInfo _td_java_import_91_85 = new TagInfo("java:import",91,85,new String[]{},new String[]{});
	private static final TagInfo _td_sw_basePackage_91_102 = new TagInfo("sw:basePackage",91,102,new String[]{},new String[]{});
	private static final TagInfo _td_c_get_91_170 = new TagInfo("c:get",91,170,new String[]{"select"},new String[]{"$countName"});
	private static final TagInfo _td_java_import_91_201 = new TagInfo("java:import",91,201,new String[]{},new String[]{});
	private static final TagInfo _td_sw_javaType_91_214 = new TagInfo("sw:javaType",91,214,new String[]{"select","package"},new String[]{"$step/countVariable","true"});
	private static final TagInfo _td_c_when_95_3 = new TagInfo("c:when",95,3,new String[]{"test"},new String[]{"string($statementType) = 'update'"});
	private static final TagInfo _td_c_if_96_4 = new TagInfo("c:if",96,4,new String[]{"test"},new String[]{"$outputSize >= 1"});
	private static final TagInfo _td_c_get_96_35 = new TagInfo("c:get",96,35,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_c_get_96_80 = new TagInfo("c:get",96,80,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_sw_methodName_96_114 = new TagInfo("sw:methodName",96,114,new String[]{"select"},new String[]{"$namedQuery"});
	private static final TagInfo _td_c_get_96_153 = new TagInfo("c:get",96,153,new String[]{"select"},new String[]{"$inputs"});
	private static final TagInfo _td_c_iterate_97_4 = new TagInfo("c:iterate",97,4,new String[]{"select","var"},new String[]{"$step/outputMappings","mapping"});
	private static final TagInfo _td_sw_setVariable_98_5 = new TagInfo("sw:setVariable",98,5,new String[]{"select","useMethod","parameter"},new String[]{"$mapping/callerVariablePath","{$useMethodOnAccess}","{$queryResultName}"});
	private static final TagInfo _td_c_when_101_3 = new TagInfo("c:when",101,3,new String[]{"test"},new String[]{"string($statementType) = 'call' and lower-case($namedQuery/@queryType) = 'sql'"});
	private static final TagInfo _td_c_if_102_4 = new TagInfo("c:if",102,4,new String[]{"test"},new String[]{"$outputSize >= 1"});
	private static final TagInfo _td_c_get_102_35 = new TagInfo("c:get",102,35,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_c_get_102_80 = new TagInfo("c:get",102,80,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_sw_methodName_102_114 = new TagInfo("sw:methodName",102,114,new String[]{"select"},new String[]{"$namedQuery"});
	private static final TagInfo _td_c_get_102_153 = new TagInfo("c:get",102,153,new String[]{"select"},new String[]{"$inputs"});
	private static final TagInfo _td_c_if_103_4 = new TagInfo("c:if",103,4,new String[]{"test"},new String[]{"$outputSize = 1"});
	private static final TagInfo _td_c_iterate_104_5 = new TagInfo("c:iterate",104,5,new String[]{"select","var"},new String[]{"$step/outputMappings","mapping"});
	private static final TagInfo _td_sw_setVariable_105_6 = new TagInfo("sw:setVariable",105,6,new String[]{"select","useMethod","parameter"},new String[]{"$mapping/callerVariablePath","{$useMethodOnAccess}","{$queryResultName}"});
	private static final TagInfo _td_c_if_108_4 = new TagInfo("c:if",108,4,new String[]{"test"},new String[]{"$outputSize > 1"});
	private static final TagInfo _td_c_iterate_109_5 = new TagInfo("c:iterate",109,5,new String[]{"select","var"},new String[]{"$step/outputMappings","mapping"});
	private static final TagInfo _td_sw_setVariable_110_6 = new TagInfo("sw:setVariable",110,6,new String[]{"select","useMethod"},new String[]{"$mapping/callerVariablePath","{$useMethodOnAccess}"});
	private static final TagInfo _td_c_get_110_93 = new TagInfo("c:get",110,93,new String[]{"select"},new String[]{"$queryResultName"});
	private static final TagInfo _td_sw_getVariableName_110_132 = new TagInfo("sw:getVariableName",110,132,new String[]{"capitalize","select"},new String[]{"true","$mapping/queryOutputVariable"});
	private static final TagInfo _td_c_otherwise_114_3 = new TagInfo("c:otherwise",114,3,new String[]{},new String[]{});
	private static final TagInfo _td_c_get_115_4 = new TagInfo("c:get",115,4,new String[]{"select"},new String[]{"$dataStoreName"});
	private static final TagInfo _td_sw_methodName_115_38 = new TagInfo("sw:methodName",115,38,new String[]{"select"},new String[]{"$namedQuery"});
	private static final TagInfo _td_sw_insertSegment_119_2 = new TagInfo("sw:insertSegment",119,2,new String[]{"anchorId","coreAlias","segmentCore","coreName"},new String[]{"actionVariables","{$daoAlias}","$dataStore","{$dataStoreName}"});
	private static final TagInfo _td_sw_javaType_122_40 = new TagInfo("sw:javaType",122,40,new String[]{"alias","package","select"},new String[]{"{$daoAlias}","false","$dataStore"});
	private static final TagInfo _td_java_import_125_4 = new TagInfo("java:import",125,4,new String[]{},new String[]{});
	private static final TagInfo _td_swspr_componentID_125_65 = new TagInfo("swspr:componentID",125,65,new String[]{"alias","select"},new String[]{"{$daoAlias}","$dataStore"});
	private static final TagInfo _td_java_import_126_13 = new TagInfo("java:import",126,13,new String[]{},new String[]{});
	private static final TagInfo _td_sw_javaType_126_26 = new TagInfo("sw:javaType",126,26,new String[]{"alias","package","select"},new String[]{"{$daoAlias}","true","$dataStore"});
	private static final TagInfo _td_c_get_126_111 = new TagInfo("c:get",126,111,new String[]{"select"},new String[]{"$dataStoreName"});

	public void generate(final JET2Context context, JET2Writer __out) {
		JET2Writer out = __out;
		RuntimeTagElement _jettag_c_choose_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_9_1);
		_jettag_c_choose_9_1.setRuntimeParent(null);
		_jettag_c_choose_9_1.setTagInfo(_td_c_choose_9_1);
		_jettag_c_choose_9_1.doStart(context, out);
		JET2Writer _jettag_c_choose_9_1_saved_out = out;
		while (_jettag_c_choose_9_1.okToProcessBody()) {
			out = out.newNestedContentWriter();
			RuntimeTagElement _jettag_c_when_10_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_10_2);
			_jettag_c_when_10_2.setRuntimeParent(_jettag_c_choose_9_1);
			_jettag_c_when_10_2.setTagInfo(_td_c_when_10_2);
			_jettag_c_when_10_2.doStart(context, out);
			JET2Writer _jettag_c_when_10_2_saved_out = out;
			while (_jettag_c_when_10_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				RuntimeTagElement _jettag_c_setVariable_11_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_11_3);
				_jettag_c_setVariable_11_3.setRuntimeParent(_jettag_c_when_10_2);
				_jettag_c_setVariable_11_3.setTagInfo(_td_c_setVariable_11_3);
				_jettag_c_setVariable_11_3.doStart(context, out);
				_jettag_c_setVariable_11_3.doEnd();
				_jettag_c_when_10_2.handleBodyContent(out);
			}
			out = _jettag_c_when_10_2_saved_out;
			_jettag_c_when_10_2.doEnd();
			RuntimeTagElement _jettag_c_otherwise_13_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_13_2);
			_jettag_c_otherwise_13_2.setRuntimeParent(_jettag_c_choose_9_1);
			_jettag_c_otherwise_13_2.setTagInfo(_td_c_otherwise_13_2);
			_jettag_c_otherwise_13_2.doStart(context, out);
			JET2Writer _jettag_c_otherwise_13_2_saved_out = out;
			while (_jettag_c_otherwise_13_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				RuntimeTagElement _jettag_c_setVariable_14_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_14_3);
				_jettag_c_setVariable_14_3.setRuntimeParent(_jettag_c_otherwise_13_2);
				_jettag_c_setVariable_14_3.setTagInfo(_td_c_setVariable_14_3);
				_jettag_c_setVariable_14_3.doStart(context, out);
				_jettag_c_setVariable_14_3.doEnd();
				out.write("\t\t// The named query was not specified"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\tgetLogger()."); //$NON-NLS-1$
				out.write("debug(\"The named query was not specified\");"); //$NON-NLS-1$
				out.write(NL);
				_jettag_c_otherwise_13_2.handleBodyContent(out);
			}
			out = _jettag_c_otherwise_13_2_saved_out;
			_jettag_c_otherwise_13_2.doEnd();
			_jettag_c_choose_9_1.handleBodyContent(out);
		}
		out = _jettag_c_choose_9_1_saved_out;
		_jettag_c_choose_9_1.doEnd();
		RuntimeTagElement _jettag_c_setVariable_19_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_19_1);
		_jettag_c_setVariable_19_1.setRuntimeParent(null);
		_jettag_c_setVariable_19_1.setTagInfo(_td_c_setVariable_19_1);
		_jettag_c_setVariable_19_1.doStart(context, out);
		_jettag_c_setVariable_19_1.doEnd();
		RuntimeTagElement _jettag_c_choose_20_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_20_1);
		_jettag_c_choose_20_1.setRuntimeParent(null);
		_jettag_c_choose_20_1.setTagInfo(_td_c_choose_20_1);
		_jettag_c_choose_20_1.doStart(context, out);
		JET2Writer _jettag_c_choose_20_1_saved_out = out;
		while (_jettag_c_choose_20_1.okToProcessBody()) {
			out = out.newNestedContentWriter();
			RuntimeTagElement _jettag_c_when_21_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_21_2);
			_jettag_c_when_21_2.setRuntimeParent(_jettag_c_choose_20_1);
			_jettag_c_when_21_2.setTagInfo(_td_c_when_21_2);
			_jettag_c_when_21_2.doStart(context, out);
			JET2Writer _jettag_c_when_21_2_saved_out = out;
			while (_jettag_c_when_21_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				RuntimeTagElement _jettag_c_setVariable_22_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_22_3);
				_jettag_c_setVariable_22_3.setRuntimeParent(_jettag_c_when_21_2);
				_jettag_c_setVariable_22_3.setTagInfo(_td_c_setVariable_22_3);
				_jettag_c_setVariable_22_3.doStart(context, out);
				_jettag_c_setVariable_22_3.doEnd();
				_jettag_c_when_21_2.handleBodyContent(out);
			}
			out = _jettag_c_when_21_2_saved_out;
			_jettag_c_when_21_2.doEnd();
			RuntimeTagElement _jettag_c_otherwise_24_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_24_2);
			_jettag_c_otherwise_24_2.setRuntimeParent(_jettag_c_choose_20_1);
			_jettag_c_otherwise_24_2.setTagInfo(_td_c_otherwise_24_2);
			_jettag_c_otherwise_24_2.doStart(context, out);
			JET2Writer _jettag_c_otherwise_24_2_saved_out = out;
			while (_jettag_c_otherwise_24_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				RuntimeTagElement _jettag_sw_daoStatementType_25_3 = context.getTagFactory().createRuntimeTag(_jetns_sw,"daoStatementType","sw:daoStatementType",_td_sw_daoStatementType_25_3);
				_jettag_sw_daoStatementType_25_3.setRuntimeParent(_jettag_c_otherwise_24_2);
				_jettag_sw_daoStatementType_25_3.setTagInfo(_td_sw_daoStatementType_25_3);
				_jettag_sw_daoStatementType_25_3.doStart(context, out);
				_jettag_sw_daoStatementType_25_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_26_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_26_3);
				_jettag_c_setVariable_26_3.setRuntimeParent(_jettag_c_otherwise_24_2);
				_jettag_c_setVariable_26_3.setTagInfo(_td_c_setVariable_26_3);
				_jettag_c_setVariable_26_3.doStart(context, out);
				_jettag_c_setVariable_26_3.doEnd();
				_jettag_c_otherwise_24_2.handleBodyContent(out);
			}
			out = _jettag_c_otherwise_24_2_saved_out;
			_jettag_c_otherwise_24_2.doEnd();
			_jettag_c_choose_20_1.handleBodyContent(out);
		}
		out = _jettag_c_choose_20_1_saved_out;
		_jettag_c_choose_20_1.doEnd();
		out.write(NL);
		RuntimeTagElement _jettag_c_if_30_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_30_1);
		_jettag_c_if_30_1.setRuntimeParent(null);
		_jettag_c_if_30_1.setTagInfo(_td_c_if_30_1);
		_jettag_c_if_30_1.doStart(context, out);
		while (_jettag_c_if_30_1.okToProcessBody()) {
			RuntimeTagElement _jettag_c_setVariable_31_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_31_2);
			_jettag_c_setVariable_31_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_c_setVariable_31_2.setTagInfo(_td_c_setVariable_31_2);
			_jettag_c_setVariable_31_2.doStart(context, out);
			_jettag_c_setVariable_31_2.doEnd();
			RuntimeTagElement _jettag_sw_getCollectionSize_32_2 = context.getTagFactory().createRuntimeTag(_jetns_sw,"getCollectionSize","sw:getCollectionSize",_td_sw_getCollectionSize_32_2);
			_jettag_sw_getCollectionSize_32_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_sw_getCollectionSize_32_2.setTagInfo(_td_sw_getCollectionSize_32_2);
			_jettag_sw_getCollectionSize_32_2.doStart(context, out);
			_jettag_sw_getCollectionSize_32_2.doEnd();
			RuntimeTagElement _jettag_swspr_componentVariable_33_2 = context.getTagFactory().createRuntimeTag(_jetns_swspr,"componentVariable","swspr:componentVariable",_td_swspr_componentVariable_33_2);
			_jettag_swspr_componentVariable_33_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_swspr_componentVariable_33_2.setTagInfo(_td_swspr_componentVariable_33_2);
			_jettag_swspr_componentVariable_33_2.doStart(context, out);
			_jettag_swspr_componentVariable_33_2.doEnd();
			RuntimeTagElement _jettag_c_if_34_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_34_2);
			_jettag_c_if_34_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_c_if_34_2.setTagInfo(_td_c_if_34_2);
			_jettag_c_if_34_2.doStart(context, out);
			while (_jettag_c_if_34_2.okToProcessBody()) {
				out.write("\t\t"); //$NON-NLS-1$
				RuntimeTagElement _jettag_sw_declareStepVariable_35_3 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_35_3);
				_jettag_sw_declareStepVariable_35_3.setRuntimeParent(_jettag_c_if_34_2);
				_jettag_sw_declareStepVariable_35_3.setTagInfo(_td_sw_declareStepVariable_35_3);
				_jettag_sw_declareStepVariable_35_3.doStart(context, out);
				JET2Writer _jettag_sw_declareStepVariable_35_3_saved_out = out;
				while (_jettag_sw_declareStepVariable_35_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					RuntimeTagElement _jettag_java_import_35_69 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_35_69);
					_jettag_java_import_35_69.setRuntimeParent(_jettag_sw_declareStepVariable_35_3);
					_jettag_java_import_35_69.setTagInfo(_td_java_import_35_69);
					_jettag_java_import_35_69.doStart(context, out);
					JET2Writer _jettag_java_import_35_69_saved_out = out;
					while (_jettag_java_import_35_69.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_sw_queryResultType_35_82 = context.getTagFactory().createRuntimeTag(_jetns_sw,"queryResultType","sw:queryResultType",_td_sw_queryResultType_35_82);
						_jettag_sw_queryResultType_35_82.setRuntimeParent(_jettag_java_import_35_69);
						_jettag_sw_queryResultType_35_82.setTagInfo(_td_sw_queryResultType_35_82);
						_jettag_sw_queryResultType_35_82.doStart(context, out);
						_jettag_sw_queryResultType_35_82.doEnd();
						_jettag_java_import_35_69.handleBodyContent(out);
					}
					out = _jettag_java_import_35_69_saved_out;
					_jettag_java_import_35_69.doEnd();
					_jettag_sw_declareStepVariable_35_3.handleBodyContent(out);
				}
				out = _jettag_sw_declareStepVariable_35_3_saved_out;
				_jettag_sw_declareStepVariable_35_3.doEnd();
				out.write(" = null;"); //$NON-NLS-1$
				out.write(NL);
				_jettag_c_if_34_2.handleBodyContent(out);
			}
			_jettag_c_if_34_2.doEnd();
			RuntimeTagElement _jettag_c_setVariable_37_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_37_2);
			_jettag_c_setVariable_37_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_c_setVariable_37_2.setTagInfo(_td_c_setVariable_37_2);
			_jettag_c_setVariable_37_2.doStart(context, out);
			_jettag_c_setVariable_37_2.doEnd();
			RuntimeTagElement _jettag_c_if_38_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_38_2);
			_jettag_c_if_38_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_c_if_38_2.setTagInfo(_td_c_if_38_2);
			_jettag_c_if_38_2.doStart(context, out);
			while (_jettag_c_if_38_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_39_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_39_3);
				_jettag_c_setVariable_39_3.setRuntimeParent(_jettag_c_if_38_2);
				_jettag_c_setVariable_39_3.setTagInfo(_td_c_setVariable_39_3);
				_jettag_c_setVariable_39_3.doStart(context, out);
				_jettag_c_setVariable_39_3.doEnd();
				RuntimeTagElement _jettag_c_choose_40_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_40_3);
				_jettag_c_choose_40_3.setRuntimeParent(_jettag_c_if_38_2);
				_jettag_c_choose_40_3.setTagInfo(_td_c_choose_40_3);
				_jettag_c_choose_40_3.doStart(context, out);
				JET2Writer _jettag_c_choose_40_3_saved_out = out;
				while (_jettag_c_choose_40_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					RuntimeTagElement _jettag_c_when_41_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_41_4);
					_jettag_c_when_41_4.setRuntimeParent(_jettag_c_choose_40_3);
					_jettag_c_when_41_4.setTagInfo(_td_c_when_41_4);
					_jettag_c_when_41_4.doStart(context, out);
					JET2Writer _jettag_c_when_41_4_saved_out = out;
					while (_jettag_c_when_41_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_c_iterate_42_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_42_5);
						_jettag_c_iterate_42_5.setRuntimeParent(_jettag_c_when_41_4);
						_jettag_c_iterate_42_5.setTagInfo(_td_c_iterate_42_5);
						_jettag_c_iterate_42_5.doStart(context, out);
						while (_jettag_c_iterate_42_5.okToProcessBody()) {
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							RuntimeTagElement _jettag_sw_declareStepVariable_43_6 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_43_6);
							_jettag_sw_declareStepVariable_43_6.setRuntimeParent(_jettag_c_iterate_42_5);
							_jettag_sw_declareStepVariable_43_6.setTagInfo(_td_sw_declareStepVariable_43_6);
							_jettag_sw_declareStepVariable_43_6.doStart(context, out);
							JET2Writer _jettag_sw_declareStepVariable_43_6_saved_out = out;
							while (_jettag_sw_declareStepVariable_43_6.okToProcessBody()) {
								out = out.newNestedContentWriter();
								RuntimeTagElement _jettag_java_import_43_84 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_43_84);
								_jettag_java_import_43_84.setRuntimeParent(_jettag_sw_declareStepVariable_43_6);
								_jettag_java_import_43_84.setTagInfo(_td_java_import_43_84);
								_jettag_java_import_43_84.doStart(context, out);
								JET2Writer _jettag_java_import_43_84_saved_out = out;
								while (_jettag_java_import_43_84.okToProcessBody()) {
									out = out.newNestedContentWriter();
									RuntimeTagElement _jettag_sw_javaType_43_97 = context.getTagFactory().createRuntimeTag(_jetns_sw,"javaType","sw:javaType",_td_sw_javaType_43_97);
									_jettag_sw_javaType_43_97.setRuntimeParent(_jettag_java_import_43_84);
									_jettag_sw_javaType_43_97.setTagInfo(_td_sw_javaType_43_97);
									_jettag_sw_javaType_43_97.doStart(context, out);
									_jettag_sw_javaType_43_97.doEnd();
									_jettag_java_import_43_84.handleBodyContent(out);
								}
								out = _jettag_java_import_43_84_saved_out;
								_jettag_java_import_43_84.doEnd();
								_jettag_sw_declareStepVariable_43_6.handleBodyContent(out);
							}
							out = _jettag_sw_declareStepVariable_43_6_saved_out;
							_jettag_sw_declareStepVariable_43_6.doEnd();
							out.write(NL);
							out.write("\t\t\t\t\t\t= "); //$NON-NLS-1$
							RuntimeTagElement _jettag_sw_groovyStatement_44_9 = context.getTagFactory().createRuntimeTag(_jetns_sw,"groovyStatement","sw:groovyStatement",_td_sw_groovyStatement_44_9);
							_jettag_sw_groovyStatement_44_9.setRuntimeParent(_jettag_c_iterate_42_5);
							_jettag_sw_groovyStatement_44_9.setTagInfo(_td_sw_groovyStatement_44_9);
							_jettag_sw_groovyStatement_44_9.doStart(context, out);
							_jettag_sw_groovyStatement_44_9.doEnd();
							out.write(";"); //$NON-NLS-1$
							out.write(NL);
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							RuntimeTagElement _jettag_c_if_45_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_45_6);
							_jettag_c_if_45_6.setRuntimeParent(_jettag_c_iterate_42_5);
							_jettag_c_if_45_6.setTagInfo(_td_c_if_45_6);
							_jettag_c_if_45_6.doStart(context, out);
							while (_jettag_c_if_45_6.okToProcessBody()) {
								RuntimeTagElement _jettag_c_setVariable_45_36 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_45_36);
								_jettag_c_setVariable_45_36.setRuntimeParent(_jettag_c_if_45_6);
								_jettag_c_setVariable_45_36.setTagInfo(_td_c_setVariable_45_36);
								_jettag_c_setVariable_45_36.doStart(context, out);
								_jettag_c_setVariable_45_36.doEnd();
								_jettag_c_if_45_6.handleBodyContent(out);
							}
							_jettag_c_if_45_6.doEnd();
							out.write(" "); //$NON-NLS-1$
							out.write(NL);
							RuntimeTagElement _jettag_c_setVariable_46_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_46_6);
							_jettag_c_setVariable_46_6.setRuntimeParent(_jettag_c_iterate_42_5);
							_jettag_c_setVariable_46_6.setTagInfo(_td_c_setVariable_46_6);
							_jettag_c_setVariable_46_6.doStart(context, out);
							_jettag_c_setVariable_46_6.doEnd();
							RuntimeTagElement _jettag_c_setVariable_47_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_47_6);
							_jettag_c_setVariable_47_6.setRuntimeParent(_jettag_c_iterate_42_5);
							_jettag_c_setVariable_47_6.setTagInfo(_td_c_setVariable_47_6);
							_jettag_c_setVariable_47_6.doStart(context, out);
							_jettag_c_setVariable_47_6.doEnd();
							_jettag_c_iterate_42_5.handleBodyContent(out);
						}
						_jettag_c_iterate_42_5.doEnd();
						_jettag_c_when_41_4.handleBodyContent(out);
					}
					out = _jettag_c_when_41_4_saved_out;
					_jettag_c_when_41_4.doEnd();
					RuntimeTagElement _jettag_c_when_50_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_50_4);
					_jettag_c_when_50_4.setRuntimeParent(_jettag_c_choose_40_3);
					_jettag_c_when_50_4.setTagInfo(_td_c_when_50_4);
					_jettag_c_when_50_4.doStart(context, out);
					JET2Writer _jettag_c_when_50_4_saved_out = out;
					while (_jettag_c_when_50_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_c_iterate_51_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_51_5);
						_jettag_c_iterate_51_5.setRuntimeParent(_jettag_c_when_50_4);
						_jettag_c_iterate_51_5.setTagInfo(_td_c_iterate_51_5);
						_jettag_c_iterate_51_5.doStart(context, out);
						while (_jettag_c_iterate_51_5.okToProcessBody()) {
							RuntimeTagElement _jettag_c_setVariable_52_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_52_6);
							_jettag_c_setVariable_52_6.setRuntimeParent(_jettag_c_iterate_51_5);
							_jettag_c_setVariable_52_6.setTagInfo(_td_c_setVariable_52_6);
							_jettag_c_setVariable_52_6.doStart(context, out);
							_jettag_c_setVariable_52_6.doEnd();
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							RuntimeTagElement _jettag_c_if_53_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_53_6);
							_jettag_c_if_53_6.setRuntimeParent(_jettag_c_iterate_51_5);
							_jettag_c_if_53_6.setTagInfo(_td_c_if_53_6);
							_jettag_c_if_53_6.doStart(context, out);
							while (_jettag_c_if_53_6.okToProcessBody()) {
								RuntimeTagElement _jettag_c_setVariable_53_36 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_53_36);
								_jettag_c_setVariable_53_36.setRuntimeParent(_jettag_c_if_53_6);
								_jettag_c_setVariable_53_36.setTagInfo(_td_c_setVariable_53_36);
								_jettag_c_setVariable_53_36.doStart(context, out);
								_jettag_c_setVariable_53_36.doEnd();
								_jettag_c_if_53_6.handleBodyContent(out);
							}
							_jettag_c_if_53_6.doEnd();
							out.write(" "); //$NON-NLS-1$
							out.write(NL);
							RuntimeTagElement _jettag_c_setVariable_54_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_54_6);
							_jettag_c_setVariable_54_6.setRuntimeParent(_jettag_c_iterate_51_5);
							_jettag_c_setVariable_54_6.setTagInfo(_td_c_setVariable_54_6);
							_jettag_c_setVariable_54_6.doStart(context, out);
							_jettag_c_setVariable_54_6.doEnd();
							RuntimeTagElement _jettag_c_setVariable_55_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_55_6);
							_jettag_c_setVariable_55_6.setRuntimeParent(_jettag_c_iterate_51_5);
							_jettag_c_setVariable_55_6.setTagInfo(_td_c_setVariable_55_6);
							_jettag_c_setVariable_55_6.doStart(context, out);
							_jettag_c_setVariable_55_6.doEnd();
							_jettag_c_iterate_51_5.handleBodyContent(out);
						}
						_jettag_c_iterate_51_5.doEnd();
						_jettag_c_when_50_4.handleBodyContent(out);
					}
					out = _jettag_c_when_50_4_saved_out;
					_jettag_c_when_50_4.doEnd();
					RuntimeTagElement _jettag_c_otherwise_58_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_58_4);
					_jettag_c_otherwise_58_4.setRuntimeParent(_jettag_c_choose_40_3);
					_jettag_c_otherwise_58_4.setTagInfo(_td_c_otherwise_58_4);
					_jettag_c_otherwise_58_4.doStart(context, out);
					JET2Writer _jettag_c_otherwise_58_4_saved_out = out;
					while (_jettag_c_otherwise_58_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write("\t\t\t\t// undetermined variable mapping type"); //$NON-NLS-1$
						out.write(NL);
						_jettag_c_otherwise_58_4.handleBodyContent(out);
					}
					out = _jettag_c_otherwise_58_4_saved_out;
					_jettag_c_otherwise_58_4.doEnd();
					_jettag_c_choose_40_3.handleBodyContent(out);
				}
				out = _jettag_c_choose_40_3_saved_out;
				_jettag_c_choose_40_3.doEnd();
				_jettag_c_if_38_2.handleBodyContent(out);
			}
			_jettag_c_if_38_2.doEnd();
			RuntimeTagElement _jettag_sw_daoStatementType_63_2 = context.getTagFactory().createRuntimeTag(_jetns_sw,"daoStatementType","sw:daoStatementType",_td_sw_daoStatementType_63_2);
			_jettag_sw_daoStatementType_63_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_sw_daoStatementType_63_2.setTagInfo(_td_sw_daoStatementType_63_2);
			_jettag_sw_daoStatementType_63_2.doStart(context, out);
			_jettag_sw_daoStatementType_63_2.doEnd();
			RuntimeTagElement _jettag_c_choose_64_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_64_2);
			_jettag_c_choose_64_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_c_choose_64_2.setTagInfo(_td_c_choose_64_2);
			_jettag_c_choose_64_2.doStart(context, out);
			JET2Writer _jettag_c_choose_64_2_saved_out = out;
			while (_jettag_c_choose_64_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				RuntimeTagElement _jettag_c_when_65_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_65_3);
				_jettag_c_when_65_3.setRuntimeParent(_jettag_c_choose_64_2);
				_jettag_c_when_65_3.setTagInfo(_td_c_when_65_3);
				_jettag_c_when_65_3.doStart(context, out);
				JET2Writer _jettag_c_when_65_3_saved_out = out;
				while (_jettag_c_when_65_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_declareStepVariable_66_4 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_66_4);
					_jettag_sw_declareStepVariable_66_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_sw_declareStepVariable_66_4.setTagInfo(_td_sw_declareStepVariable_66_4);
					_jettag_sw_declareStepVariable_66_4.doStart(context, out);
					JET2Writer _jettag_sw_declareStepVariable_66_4_saved_out = out;
					while (_jettag_sw_declareStepVariable_66_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write("int"); //$NON-NLS-1$
						_jettag_sw_declareStepVariable_66_4.handleBodyContent(out);
					}
					out = _jettag_sw_declareStepVariable_66_4_saved_out;
					_jettag_sw_declareStepVariable_66_4.doEnd();
					out.write(" = "); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_choose_66_101 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_66_101);
					_jettag_c_choose_66_101.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_choose_66_101.setTagInfo(_td_c_choose_66_101);
					_jettag_c_choose_66_101.doStart(context, out);
					JET2Writer _jettag_c_choose_66_101_saved_out = out;
					while (_jettag_c_choose_66_101.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_c_when_66_111 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_66_111);
						_jettag_c_when_66_111.setRuntimeParent(_jettag_c_choose_66_101);
						_jettag_c_when_66_111.setTagInfo(_td_c_when_66_111);
						_jettag_c_when_66_111.doStart(context, out);
						JET2Writer _jettag_c_when_66_111_saved_out = out;
						while (_jettag_c_when_66_111.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_sw_variableText_66_164 = context.getTagFactory().createRuntimeTag(_jetns_sw,"variableText","sw:variableText",_td_sw_variableText_66_164);
							_jettag_sw_variableText_66_164.setRuntimeParent(_jettag_c_when_66_111);
							_jettag_sw_variableText_66_164.setTagInfo(_td_sw_variableText_66_164);
							_jettag_sw_variableText_66_164.doStart(context, out);
							_jettag_sw_variableText_66_164.doEnd();
							_jettag_c_when_66_111.handleBodyContent(out);
						}
						out = _jettag_c_when_66_111_saved_out;
						_jettag_c_when_66_111.doEnd();
						RuntimeTagElement _jettag_c_otherwise_66_301 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_66_301);
						_jettag_c_otherwise_66_301.setRuntimeParent(_jettag_c_choose_66_101);
						_jettag_c_otherwise_66_301.setTagInfo(_td_c_otherwise_66_301);
						_jettag_c_otherwise_66_301.doStart(context, out);
						JET2Writer _jettag_c_otherwise_66_301_saved_out = out;
						while (_jettag_c_otherwise_66_301.okToProcessBody()) {
							out = out.newNestedContentWriter();
							out.write("-1"); //$NON-NLS-1$
							_jettag_c_otherwise_66_301.handleBodyContent(out);
						}
						out = _jettag_c_otherwise_66_301_saved_out;
						_jettag_c_otherwise_66_301.doEnd();
						_jettag_c_choose_66_101.handleBodyContent(out);
					}
					out = _jettag_c_choose_66_101_saved_out;
					_jettag_c_choose_66_101.doEnd();
					out.write(";"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_declareStepVariable_67_4 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_67_4);
					_jettag_sw_declareStepVariable_67_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_sw_declareStepVariable_67_4.setTagInfo(_td_sw_declareStepVariable_67_4);
					_jettag_sw_declareStepVariable_67_4.doStart(context, out);
					JET2Writer _jettag_sw_declareStepVariable_67_4_saved_out = out;
					while (_jettag_sw_declareStepVariable_67_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write("int"); //$NON-NLS-1$
						_jettag_sw_declareStepVariable_67_4.handleBodyContent(out);
					}
					out = _jettag_sw_declareStepVariable_67_4_saved_out;
					_jettag_sw_declareStepVariable_67_4.doEnd();
					out.write(" =  "); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_choose_67_100 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_67_100);
					_jettag_c_choose_67_100.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_choose_67_100.setTagInfo(_td_c_choose_67_100);
					_jettag_c_choose_67_100.doStart(context, out);
					JET2Writer _jettag_c_choose_67_100_saved_out = out;
					while (_jettag_c_choose_67_100.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_c_when_67_110 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_67_110);
						_jettag_c_when_67_110.setRuntimeParent(_jettag_c_choose_67_100);
						_jettag_c_when_67_110.setTagInfo(_td_c_when_67_110);
						_jettag_c_when_67_110.doStart(context, out);
						JET2Writer _jettag_c_when_67_110_saved_out = out;
						while (_jettag_c_when_67_110.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_sw_variableText_67_162 = context.getTagFactory().createRuntimeTag(_jetns_sw,"variableText","sw:variableText",_td_sw_variableText_67_162);
							_jettag_sw_variableText_67_162.setRuntimeParent(_jettag_c_when_67_110);
							_jettag_sw_variableText_67_162.setTagInfo(_td_sw_variableText_67_162);
							_jettag_sw_variableText_67_162.doStart(context, out);
							_jettag_sw_variableText_67_162.doEnd();
							_jettag_c_when_67_110.handleBodyContent(out);
						}
						out = _jettag_c_when_67_110_saved_out;
						_jettag_c_when_67_110.doEnd();
						RuntimeTagElement _jettag_c_otherwise_67_298 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_67_298);
						_jettag_c_otherwise_67_298.setRuntimeParent(_jettag_c_choose_67_100);
						_jettag_c_otherwise_67_298.setTagInfo(_td_c_otherwise_67_298);
						_jettag_c_otherwise_67_298.doStart(context, out);
						JET2Writer _jettag_c_otherwise_67_298_saved_out = out;
						while (_jettag_c_otherwise_67_298.okToProcessBody()) {
							out = out.newNestedContentWriter();
							out.write("-1"); //$NON-NLS-1$
							_jettag_c_otherwise_67_298.handleBodyContent(out);
						}
						out = _jettag_c_otherwise_67_298_saved_out;
						_jettag_c_otherwise_67_298.doEnd();
						_jettag_c_choose_67_100.handleBodyContent(out);
					}
					out = _jettag_c_choose_67_100_saved_out;
					_jettag_c_choose_67_100.doEnd();
					out.write("; "); //$NON-NLS-1$
					out.write(NL);
					RuntimeTagElement _jettag_c_if_68_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_68_4);
					_jettag_c_if_68_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_if_68_4.setTagInfo(_td_c_if_68_4);
					_jettag_c_if_68_4.doStart(context, out);
					while (_jettag_c_if_68_4.okToProcessBody()) {
						out.write("\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement _jettag_sw_declareStepVariable_69_5 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_69_5);
						_jettag_sw_declareStepVariable_69_5.setRuntimeParent(_jettag_c_if_68_4);
						_jettag_sw_declareStepVariable_69_5.setTagInfo(_td_sw_declareStepVariable_69_5);
						_jettag_sw_declareStepVariable_69_5.doStart(context, out);
						JET2Writer _jettag_sw_declareStepVariable_69_5_saved_out = out;
						while (_jettag_sw_declareStepVariable_69_5.okToProcessBody()) {
							out = out.newNestedContentWriter();
							out.write("boolean"); //$NON-NLS-1$
							_jettag_sw_declareStepVariable_69_5.handleBodyContent(out);
						}
						out = _jettag_sw_declareStepVariable_69_5_saved_out;
						_jettag_sw_declareStepVariable_69_5.doEnd();
						out.write(" = "); //$NON-NLS-1$
						RuntimeTagElement _jettag_c_choose_69_118 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_69_118);
						_jettag_c_choose_69_118.setRuntimeParent(_jettag_c_if_68_4);
						_jettag_c_choose_69_118.setTagInfo(_td_c_choose_69_118);
						_jettag_c_choose_69_118.doStart(context, out);
						JET2Writer _jettag_c_choose_69_118_saved_out = out;
						while (_jettag_c_choose_69_118.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_c_when_69_128 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_69_128);
							_jettag_c_when_69_128.setRuntimeParent(_jettag_c_choose_69_118);
							_jettag_c_when_69_128.setTagInfo(_td_c_when_69_128);
							_jettag_c_when_69_128.doStart(context, out);
							JET2Writer _jettag_c_when_69_128_saved_out = out;
							while (_jettag_c_when_69_128.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write("Boolean.valueOf("); //$NON-NLS-1$
								RuntimeTagElement _jettag_sw_getVariable_69_244 = context.getTagFactory().createRuntimeTag(_jetns_sw,"getVariable","sw:getVariable",_td_sw_getVariable_69_244);
								_jettag_sw_getVariable_69_244.setRuntimeParent(_jettag_c_when_69_128);
								_jettag_sw_getVariable_69_244.setTagInfo(_td_sw_getVariable_69_244);
								_jettag_sw_getVariable_69_244.doStart(context, out);
								_jettag_sw_getVariable_69_244.doEnd();
								out.write(")"); //$NON-NLS-1$
								_jettag_c_when_69_128.handleBodyContent(out);
							}
							out = _jettag_c_when_69_128_saved_out;
							_jettag_c_when_69_128.doEnd();
							RuntimeTagElement _jettag_c_when_69_346 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_69_346);
							_jettag_c_when_69_346.setRuntimeParent(_jettag_c_choose_69_118);
							_jettag_c_when_69_346.setTagInfo(_td_c_when_69_346);
							_jettag_c_when_69_346.doStart(context, out);
							JET2Writer _jettag_c_when_69_346_saved_out = out;
							while (_jettag_c_when_69_346.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write("true"); //$NON-NLS-1$
								_jettag_c_when_69_346.handleBodyContent(out);
							}
							out = _jettag_c_when_69_346_saved_out;
							_jettag_c_when_69_346.doEnd();
							RuntimeTagElement _jettag_c_otherwise_69_423 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_69_423);
							_jettag_c_otherwise_69_423.setRuntimeParent(_jettag_c_choose_69_118);
							_jettag_c_otherwise_69_423.setTagInfo(_td_c_otherwise_69_423);
							_jettag_c_otherwise_69_423.doStart(context, out);
							JET2Writer _jettag_c_otherwise_69_423_saved_out = out;
							while (_jettag_c_otherwise_69_423.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write("false"); //$NON-NLS-1$
								_jettag_c_otherwise_69_423.handleBodyContent(out);
							}
							out = _jettag_c_otherwise_69_423_saved_out;
							_jettag_c_otherwise_69_423.doEnd();
							_jettag_c_choose_69_118.handleBodyContent(out);
						}
						out = _jettag_c_choose_69_118_saved_out;
						_jettag_c_choose_69_118.doEnd();
						out.write(";"); //$NON-NLS-1$
						out.write(NL);
						_jettag_c_if_68_4.handleBodyContent(out);
					}
					_jettag_c_if_68_4.doEnd();
					out.write("\t\t\t"); //$NON-NLS-1$
					out.write(NL);
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_if_72_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_72_4);
					_jettag_c_if_72_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_if_72_4.setTagInfo(_td_c_if_72_4);
					_jettag_c_if_72_4.doStart(context, out);
					while (_jettag_c_if_72_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_get_72_35 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_72_35);
						_jettag_c_get_72_35.setRuntimeParent(_jettag_c_if_72_4);
						_jettag_c_get_72_35.setTagInfo(_td_c_get_72_35);
						_jettag_c_get_72_35.doStart(context, out);
						_jettag_c_get_72_35.doEnd();
						out.write(" = "); //$NON-NLS-1$
						_jettag_c_if_72_4.handleBodyContent(out);
					}
					_jettag_c_if_72_4.doEnd();
					RuntimeTagElement _jettag_c_get_72_80 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_72_80);
					_jettag_c_get_72_80.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_get_72_80.setTagInfo(_td_c_get_72_80);
					_jettag_c_get_72_80.doStart(context, out);
					_jettag_c_get_72_80.doEnd();
					out.write("."); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_methodName_72_114 = context.getTagFactory().createRuntimeTag(_jetns_sw,"methodName","sw:methodName",_td_sw_methodName_72_114);
					_jettag_sw_methodName_72_114.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_sw_methodName_72_114.setTagInfo(_td_sw_methodName_72_114);
					_jettag_sw_methodName_72_114.doStart(context, out);
					_jettag_sw_methodName_72_114.doEnd();
					out.write("("); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_get_72_153 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_72_153);
					_jettag_c_get_72_153.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_get_72_153.setTagInfo(_td_c_get_72_153);
					_jettag_c_get_72_153.doStart(context, out);
					_jettag_c_get_72_153.doEnd();
					RuntimeTagElement _jettag_c_if_72_179 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_72_179);
					_jettag_c_if_72_179.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_if_72_179.setTagInfo(_td_c_if_72_179);
					_jettag_c_if_72_179.doStart(context, out);
					while (_jettag_c_if_72_179.okToProcessBody()) {
						out.write(", "); //$NON-NLS-1$
						_jettag_c_if_72_179.handleBodyContent(out);
					}
					_jettag_c_if_72_179.doEnd();
					RuntimeTagElement _jettag_c_get_72_222 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_72_222);
					_jettag_c_get_72_222.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_get_72_222.setTagInfo(_td_c_get_72_222);
					_jettag_c_get_72_222.doStart(context, out);
					_jettag_c_get_72_222.doEnd();
					out.write(", "); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_get_72_259 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_72_259);
					_jettag_c_get_72_259.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_get_72_259.setTagInfo(_td_c_get_72_259);
					_jettag_c_get_72_259.doStart(context, out);
					_jettag_c_get_72_259.doEnd();
					out.write(");"); //$NON-NLS-1$
					out.write(NL);
					RuntimeTagElement _jettag_c_choose_73_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"choose","c:choose",_td_c_choose_73_4);
					_jettag_c_choose_73_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_choose_73_4.setTagInfo(_td_c_choose_73_4);
					_jettag_c_choose_73_4.doStart(context, out);
					JET2Writer _jettag_c_choose_73_4_saved_out = out;
					while (_jettag_c_choose_73_4.okToProcessBody()) {
						out = out.newNestedContentWriter();
						RuntimeTagElement _jettag_c_when_74_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_74_5);
						_jettag_c_when_74_5.setRuntimeParent(_jettag_c_choose_73_4);
						_jettag_c_when_74_5.setTagInfo(_td_c_when_74_5);
						_jettag_c_when_74_5.doStart(context, out);
						JET2Writer _jettag_c_when_74_5_saved_out = out;
						while (_jettag_c_when_74_5.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_c_iterate_75_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_75_6);
							_jettag_c_iterate_75_6.setRuntimeParent(_jettag_c_when_74_5);
							_jettag_c_iterate_75_6.setTagInfo(_td_c_iterate_75_6);
							_jettag_c_iterate_75_6.doStart(context, out);
							while (_jettag_c_iterate_75_6.okToProcessBody()) {
								RuntimeTagElement _jettag_c_setVariable_76_7 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable",_td_c_setVariable_76_7);
								_jettag_c_setVariable_76_7.setRuntimeParent(_jettag_c_iterate_75_6);
								_jettag_c_setVariable_76_7.setTagInfo(_td_c_setVariable_76_7);
								_jettag_c_setVariable_76_7.doStart(context, out);
								_jettag_c_setVariable_76_7.doEnd();
								out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
								RuntimeTagElement _jettag_c_if_77_7 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_77_7);
								_jettag_c_if_77_7.setRuntimeParent(_jettag_c_iterate_75_6);
								_jettag_c_if_77_7.setTagInfo(_td_c_if_77_7);
								_jettag_c_if_77_7.doStart(context, out);
								while (_jettag_c_if_77_7.okToProcessBody()) {
									RuntimeTagElement _jettag_c_get_77_104 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_77_104);
									_jettag_c_get_77_104.setRuntimeParent(_jettag_c_if_77_7);
									_jettag_c_get_77_104.setTagInfo(_td_c_get_77_104);
									_jettag_c_get_77_104.doStart(context, out);
									_jettag_c_get_77_104.doEnd();
									out.write(".refresh("); //$NON-NLS-1$
									RuntimeTagElement _jettag_c_get_77_146 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_77_146);
									_jettag_c_get_77_146.setRuntimeParent(_jettag_c_if_77_7);
									_jettag_c_get_77_146.setTagInfo(_td_c_get_77_146);
									_jettag_c_get_77_146.doStart(context, out);
									_jettag_c_get_77_146.doEnd();
									out.write("); "); //$NON-NLS-1$
									_jettag_c_if_77_7.handleBodyContent(out);
								}
								_jettag_c_if_77_7.doEnd();
								out.write(NL);
								out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
								RuntimeTagElement _jettag_sw_setVariable_78_7 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_78_7);
								_jettag_sw_setVariable_78_7.setRuntimeParent(_jettag_c_iterate_75_6);
								_jettag_sw_setVariable_78_7.setTagInfo(_td_sw_setVariable_78_7);
								_jettag_sw_setVariable_78_7.doStart(context, out);
								_jettag_sw_setVariable_78_7.doEnd();
								out.write(";"); //$NON-NLS-1$
								out.write(NL);
								_jettag_c_iterate_75_6.handleBodyContent(out);
							}
							_jettag_c_iterate_75_6.doEnd();
							_jettag_c_when_74_5.handleBodyContent(out);
						}
						out = _jettag_c_when_74_5_saved_out;
						_jettag_c_when_74_5.doEnd();
						RuntimeTagElement _jettag_c_when_81_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_81_5);
						_jettag_c_when_81_5.setRuntimeParent(_jettag_c_choose_73_4);
						_jettag_c_when_81_5.setTagInfo(_td_c_when_81_5);
						_jettag_c_when_81_5.doStart(context, out);
						JET2Writer _jettag_c_when_81_5_saved_out = out;
						while (_jettag_c_when_81_5.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_c_iterate_82_6 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_82_6);
							_jettag_c_iterate_82_6.setRuntimeParent(_jettag_c_when_81_5);
							_jettag_c_iterate_82_6.setTagInfo(_td_c_iterate_82_6);
							_jettag_c_iterate_82_6.doStart(context, out);
							while (_jettag_c_iterate_82_6.okToProcessBody()) {
								out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
								RuntimeTagElement _jettag_sw_setVariable_83_7 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_83_7);
								_jettag_sw_setVariable_83_7.setRuntimeParent(_jettag_c_iterate_82_6);
								_jettag_sw_setVariable_83_7.setTagInfo(_td_sw_setVariable_83_7);
								_jettag_sw_setVariable_83_7.doStart(context, out);
								JET2Writer _jettag_sw_setVariable_83_7_saved_out = out;
								while (_jettag_sw_setVariable_83_7.okToProcessBody()) {
									out = out.newNestedContentWriter();
									RuntimeTagElement _jettag_c_get_83_94 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_83_94);
									_jettag_c_get_83_94.setRuntimeParent(_jettag_sw_setVariable_83_7);
									_jettag_c_get_83_94.setTagInfo(_td_c_get_83_94);
									_jettag_c_get_83_94.doStart(context, out);
									_jettag_c_get_83_94.doEnd();
									out.write(".get"); //$NON-NLS-1$
									RuntimeTagElement _jettag_sw_getVariableName_83_133 = context.getTagFactory().createRuntimeTag(_jetns_sw,"getVariableName","sw:getVariableName",_td_sw_getVariableName_83_133);
									_jettag_sw_getVariableName_83_133.setRuntimeParent(_jettag_sw_setVariable_83_7);
									_jettag_sw_getVariableName_83_133.setTagInfo(_td_sw_getVariableName_83_133);
									_jettag_sw_getVariableName_83_133.doStart(context, out);
									_jettag_sw_getVariableName_83_133.doEnd();
									out.write("()"); //$NON-NLS-1$
									_jettag_sw_setVariable_83_7.handleBodyContent(out);
								}
								out = _jettag_sw_setVariable_83_7_saved_out;
								_jettag_sw_setVariable_83_7.doEnd();
								out.write(";"); //$NON-NLS-1$
								out.write(NL);
								_jettag_c_iterate_82_6.handleBodyContent(out);
							}
							_jettag_c_iterate_82_6.doEnd();
							_jettag_c_when_81_5.handleBodyContent(out);
						}
						out = _jettag_c_when_81_5_saved_out;
						_jettag_c_when_81_5.doEnd();
						_jettag_c_choose_73_4.handleBodyContent(out);
					}
					out = _jettag_c_choose_73_4_saved_out;
					_jettag_c_choose_73_4.doEnd();
					out.write("\t"); //$NON-NLS-1$
					out.write(NL);
					RuntimeTagElement _jettag_c_if_88_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_88_4);
					_jettag_c_if_88_4.setRuntimeParent(_jettag_c_when_65_3);
					_jettag_c_if_88_4.setTagInfo(_td_c_if_88_4);
					_jettag_c_if_88_4.doStart(context, out);
					while (_jettag_c_if_88_4.okToProcessBody()) {
						out.write("\t\t\t\tif ("); //$NON-NLS-1$
						RuntimeTagElement _jettag_c_get_89_9 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_89_9);
						_jettag_c_get_89_9.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_c_get_89_9.setTagInfo(_td_c_get_89_9);
						_jettag_c_get_89_9.doStart(context, out);
						_jettag_c_get_89_9.doEnd();
						out.write("){"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement _jettag_sw_declareStepVariable_90_6 = context.getTagFactory().createRuntimeTag(_jetns_sw,"declareStepVariable","sw:declareStepVariable",_td_sw_declareStepVariable_90_6);
						_jettag_sw_declareStepVariable_90_6.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_sw_declareStepVariable_90_6.setTagInfo(_td_sw_declareStepVariable_90_6);
						_jettag_sw_declareStepVariable_90_6.doStart(context, out);
						JET2Writer _jettag_sw_declareStepVariable_90_6_saved_out = out;
						while (_jettag_sw_declareStepVariable_90_6.okToProcessBody()) {
							out = out.newNestedContentWriter();
							out.write("long"); //$NON-NLS-1$
							_jettag_sw_declareStepVariable_90_6.handleBodyContent(out);
						}
						out = _jettag_sw_declareStepVariable_90_6_saved_out;
						_jettag_sw_declareStepVariable_90_6.doEnd();
						out.write(" = "); //$NON-NLS-1$
						RuntimeTagElement _jettag_c_get_90_92 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_90_92);
						_jettag_c_get_90_92.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_c_get_90_92.setTagInfo(_td_c_get_90_92);
						_jettag_c_get_90_92.doStart(context, out);
						_jettag_c_get_90_92.doEnd();
						out.write("."); //$NON-NLS-1$
						RuntimeTagElement _jettag_sw_methodName_90_126 = context.getTagFactory().createRuntimeTag(_jetns_sw,"methodName","sw:methodName",_td_sw_methodName_90_126);
						_jettag_sw_methodName_90_126.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_sw_methodName_90_126.setTagInfo(_td_sw_methodName_90_126);
						_jettag_sw_methodName_90_126.doStart(context, out);
						_jettag_sw_methodName_90_126.doEnd();
						out.write("Count("); //$NON-NLS-1$
						RuntimeTagElement _jettag_c_get_90_170 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_90_170);
						_jettag_c_get_90_170.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_c_get_90_170.setTagInfo(_td_c_get_90_170);
						_jettag_c_get_90_170.doStart(context, out);
						_jettag_c_get_90_170.doEnd();
						out.write(");"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement _jettag_sw_setVariable_91_6 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_91_6);
						_jettag_sw_setVariable_91_6.setRuntimeParent(_jettag_c_if_88_4);
						_jettag_sw_setVariable_91_6.setTagInfo(_td_sw_setVariable_91_6);
						_jettag_sw_setVariable_91_6.doStart(context, out);
						JET2Writer _jettag_sw_setVariable_91_6_saved_out = out;
						while (_jettag_sw_setVariable_91_6.okToProcessBody()) {
							out = out.newNestedContentWriter();
							RuntimeTagElement _jettag_java_import_91_85 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_91_85);
							_jettag_java_import_91_85.setRuntimeParent(_jettag_sw_setVariable_91_6);
							_jettag_java_import_91_85.setTagInfo(_td_java_import_91_85);
							_jettag_java_import_91_85.doStart(context, out);
							JET2Writer _jettag_java_import_91_85_saved_out = out;
							while (_jettag_java_import_91_85.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write("org."); //$NON-NLS-1$
								RuntimeTagElement _jettag_sw_basePackage_91_102 = context.getTagFactory().createRuntimeTag(_jetns_sw,"basePackage","sw:basePackage",_td_sw_basePackage_91_102);
								_jettag_sw_basePackage_91_102.setRuntimeParent(_jettag_java_import_91_85);
								_jettag_sw_basePackage_91_102.setTagInfo(_td_sw_basePackage_91_102);
								_jettag_sw_basePackage_91_102.doStart(context, out);
								_jettag_sw_basePackage_91_102.doEnd();
								out.write("common.util.ConversionUtils"); //$NON-NLS-1$
								_jettag_java_import_91_85.handleBodyContent(out);
							}
							out = _jettag_java_import_91_85_saved_out;
							_jettag_java_import_91_85.doEnd();
							out.write(".convert("); //$NON-NLS-1$
							RuntimeTagElement _jettag_c_get_91_170 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_91_170);
							_jettag_c_get_91_170.setRuntimeParent(_jettag_sw_setVariable_91_6);
							_jettag_c_get_91_170.setTagInfo(_td_c_get_91_170);
							_jettag_c_get_91_170.doStart(context, out);
							_jettag_c_get_91_170.doEnd();
							out.write(", "); //$NON-NLS-1$
							RuntimeTagElement _jettag_java_import_91_201 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_91_201);
							_jettag_java_import_91_201.setRuntimeParent(_jettag_sw_setVariable_91_6);
							_jettag_java_import_91_201.setTagInfo(_td_java_import_91_201);
							_jettag_java_import_91_201.doStart(context, out);
							JET2Writer _jettag_java_import_91_201_saved_out = out;
							while (_jettag_java_import_91_201.okToProcessBody()) {
								out = out.newNestedContentWriter();
								RuntimeTagElement _jettag_sw_javaType_91_214 = context.getTagFactory().createRuntimeTag(_jetns_sw,"javaType","sw:javaType",_td_sw_javaType_91_214);
								_jettag_sw_javaType_91_214.setRuntimeParent(_jettag_java_import_91_201);
								_jettag_sw_javaType_91_214.setTagInfo(_td_sw_javaType_91_214);
								_jettag_sw_javaType_91_214.doStart(context, out);
								_jettag_sw_javaType_91_214.doEnd();
								_jettag_java_import_91_201.handleBodyContent(out);
							}
							out = _jettag_java_import_91_201_saved_out;
							_jettag_java_import_91_201.doEnd();
							out.write(".class)"); //$NON-NLS-1$
							_jettag_sw_setVariable_91_6.handleBodyContent(out);
						}
						out = _jettag_sw_setVariable_91_6_saved_out;
						_jettag_sw_setVariable_91_6.doEnd();
						out.write(";"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t}"); //$NON-NLS-1$
						out.write(NL);
						_jettag_c_if_88_4.handleBodyContent(out);
					}
					_jettag_c_if_88_4.doEnd();
					_jettag_c_when_65_3.handleBodyContent(out);
				}
				out = _jettag_c_when_65_3_saved_out;
				_jettag_c_when_65_3.doEnd();
				RuntimeTagElement _jettag_c_when_95_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_95_3);
				_jettag_c_when_95_3.setRuntimeParent(_jettag_c_choose_64_2);
				_jettag_c_when_95_3.setTagInfo(_td_c_when_95_3);
				_jettag_c_when_95_3.doStart(context, out);
				JET2Writer _jettag_c_when_95_3_saved_out = out;
				while (_jettag_c_when_95_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_if_96_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_96_4);
					_jettag_c_if_96_4.setRuntimeParent(_jettag_c_when_95_3);
					_jettag_c_if_96_4.setTagInfo(_td_c_if_96_4);
					_jettag_c_if_96_4.doStart(context, out);
					while (_jettag_c_if_96_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_get_96_35 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_96_35);
						_jettag_c_get_96_35.setRuntimeParent(_jettag_c_if_96_4);
						_jettag_c_get_96_35.setTagInfo(_td_c_get_96_35);
						_jettag_c_get_96_35.doStart(context, out);
						_jettag_c_get_96_35.doEnd();
						out.write(" = "); //$NON-NLS-1$
						_jettag_c_if_96_4.handleBodyContent(out);
					}
					_jettag_c_if_96_4.doEnd();
					RuntimeTagElement _jettag_c_get_96_80 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_96_80);
					_jettag_c_get_96_80.setRuntimeParent(_jettag_c_when_95_3);
					_jettag_c_get_96_80.setTagInfo(_td_c_get_96_80);
					_jettag_c_get_96_80.doStart(context, out);
					_jettag_c_get_96_80.doEnd();
					out.write("."); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_methodName_96_114 = context.getTagFactory().createRuntimeTag(_jetns_sw,"methodName","sw:methodName",_td_sw_methodName_96_114);
					_jettag_sw_methodName_96_114.setRuntimeParent(_jettag_c_when_95_3);
					_jettag_sw_methodName_96_114.setTagInfo(_td_sw_methodName_96_114);
					_jettag_sw_methodName_96_114.doStart(context, out);
					_jettag_sw_methodName_96_114.doEnd();
					out.write("("); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_get_96_153 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_96_153);
					_jettag_c_get_96_153.setRuntimeParent(_jettag_c_when_95_3);
					_jettag_c_get_96_153.setTagInfo(_td_c_get_96_153);
					_jettag_c_get_96_153.doStart(context, out);
					_jettag_c_get_96_153.doEnd();
					out.write(");"); //$NON-NLS-1$
					out.write(NL);
					RuntimeTagElement _jettag_c_iterate_97_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_97_4);
					_jettag_c_iterate_97_4.setRuntimeParent(_jettag_c_when_95_3);
					_jettag_c_iterate_97_4.setTagInfo(_td_c_iterate_97_4);
					_jettag_c_iterate_97_4.doStart(context, out);
					while (_jettag_c_iterate_97_4.okToProcessBody()) {
						out.write("\t\t\t\t"); //$NON-NLS-1$
						RuntimeTagElement _jettag_sw_setVariable_98_5 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_98_5);
						_jettag_sw_setVariable_98_5.setRuntimeParent(_jettag_c_iterate_97_4);
						_jettag_sw_setVariable_98_5.setTagInfo(_td_sw_setVariable_98_5);
						_jettag_sw_setVariable_98_5.doStart(context, out);
						_jettag_sw_setVariable_98_5.doEnd();
						out.write(";"); //$NON-NLS-1$
						out.write(NL);
						_jettag_c_iterate_97_4.handleBodyContent(out);
					}
					_jettag_c_iterate_97_4.doEnd();
					_jettag_c_when_95_3.handleBodyContent(out);
				}
				out = _jettag_c_when_95_3_saved_out;
				_jettag_c_when_95_3.doEnd();
				RuntimeTagElement _jettag_c_when_101_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"when","c:when",_td_c_when_101_3);
				_jettag_c_when_101_3.setRuntimeParent(_jettag_c_choose_64_2);
				_jettag_c_when_101_3.setTagInfo(_td_c_when_101_3);
				_jettag_c_when_101_3.doStart(context, out);
				JET2Writer _jettag_c_when_101_3_saved_out = out;
				while (_jettag_c_when_101_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_if_102_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_102_4);
					_jettag_c_if_102_4.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_c_if_102_4.setTagInfo(_td_c_if_102_4);
					_jettag_c_if_102_4.doStart(context, out);
					while (_jettag_c_if_102_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_get_102_35 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_102_35);
						_jettag_c_get_102_35.setRuntimeParent(_jettag_c_if_102_4);
						_jettag_c_get_102_35.setTagInfo(_td_c_get_102_35);
						_jettag_c_get_102_35.doStart(context, out);
						_jettag_c_get_102_35.doEnd();
						out.write(" = "); //$NON-NLS-1$
						_jettag_c_if_102_4.handleBodyContent(out);
					}
					_jettag_c_if_102_4.doEnd();
					RuntimeTagElement _jettag_c_get_102_80 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_102_80);
					_jettag_c_get_102_80.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_c_get_102_80.setTagInfo(_td_c_get_102_80);
					_jettag_c_get_102_80.doStart(context, out);
					_jettag_c_get_102_80.doEnd();
					out.write("."); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_methodName_102_114 = context.getTagFactory().createRuntimeTag(_jetns_sw,"methodName","sw:methodName",_td_sw_methodName_102_114);
					_jettag_sw_methodName_102_114.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_sw_methodName_102_114.setTagInfo(_td_sw_methodName_102_114);
					_jettag_sw_methodName_102_114.doStart(context, out);
					_jettag_sw_methodName_102_114.doEnd();
					out.write("("); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_get_102_153 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_102_153);
					_jettag_c_get_102_153.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_c_get_102_153.setTagInfo(_td_c_get_102_153);
					_jettag_c_get_102_153.doStart(context, out);
					_jettag_c_get_102_153.doEnd();
					out.write(");"); //$NON-NLS-1$
					out.write(NL);
					RuntimeTagElement _jettag_c_if_103_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_103_4);
					_jettag_c_if_103_4.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_c_if_103_4.setTagInfo(_td_c_if_103_4);
					_jettag_c_if_103_4.doStart(context, out);
					while (_jettag_c_if_103_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_iterate_104_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_104_5);
						_jettag_c_iterate_104_5.setRuntimeParent(_jettag_c_if_103_4);
						_jettag_c_iterate_104_5.setTagInfo(_td_c_iterate_104_5);
						_jettag_c_iterate_104_5.doStart(context, out);
						while (_jettag_c_iterate_104_5.okToProcessBody()) {
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							RuntimeTagElement _jettag_sw_setVariable_105_6 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_105_6);
							_jettag_sw_setVariable_105_6.setRuntimeParent(_jettag_c_iterate_104_5);
							_jettag_sw_setVariable_105_6.setTagInfo(_td_sw_setVariable_105_6);
							_jettag_sw_setVariable_105_6.doStart(context, out);
							_jettag_sw_setVariable_105_6.doEnd();
							out.write(";"); //$NON-NLS-1$
							out.write(NL);
							_jettag_c_iterate_104_5.handleBodyContent(out);
						}
						_jettag_c_iterate_104_5.doEnd();
						_jettag_c_if_103_4.handleBodyContent(out);
					}
					_jettag_c_if_103_4.doEnd();
					RuntimeTagElement _jettag_c_if_108_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if",_td_c_if_108_4);
					_jettag_c_if_108_4.setRuntimeParent(_jettag_c_when_101_3);
					_jettag_c_if_108_4.setTagInfo(_td_c_if_108_4);
					_jettag_c_if_108_4.doStart(context, out);
					while (_jettag_c_if_108_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_iterate_109_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate",_td_c_iterate_109_5);
						_jettag_c_iterate_109_5.setRuntimeParent(_jettag_c_if_108_4);
						_jettag_c_iterate_109_5.setTagInfo(_td_c_iterate_109_5);
						_jettag_c_iterate_109_5.doStart(context, out);
						while (_jettag_c_iterate_109_5.okToProcessBody()) {
							out.write("\t\t\t\t\t"); //$NON-NLS-1$
							RuntimeTagElement _jettag_sw_setVariable_110_6 = context.getTagFactory().createRuntimeTag(_jetns_sw,"setVariable","sw:setVariable",_td_sw_setVariable_110_6);
							_jettag_sw_setVariable_110_6.setRuntimeParent(_jettag_c_iterate_109_5);
							_jettag_sw_setVariable_110_6.setTagInfo(_td_sw_setVariable_110_6);
							_jettag_sw_setVariable_110_6.doStart(context, out);
							JET2Writer _jettag_sw_setVariable_110_6_saved_out = out;
							while (_jettag_sw_setVariable_110_6.okToProcessBody()) {
								out = out.newNestedContentWriter();
								RuntimeTagElement _jettag_c_get_110_93 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_110_93);
								_jettag_c_get_110_93.setRuntimeParent(_jettag_sw_setVariable_110_6);
								_jettag_c_get_110_93.setTagInfo(_td_c_get_110_93);
								_jettag_c_get_110_93.doStart(context, out);
								_jettag_c_get_110_93.doEnd();
								out.write(".get"); //$NON-NLS-1$
								RuntimeTagElement _jettag_sw_getVariableName_110_132 = context.getTagFactory().createRuntimeTag(_jetns_sw,"getVariableName","sw:getVariableName",_td_sw_getVariableName_110_132);
								_jettag_sw_getVariableName_110_132.setRuntimeParent(_jettag_sw_setVariable_110_6);
								_jettag_sw_getVariableName_110_132.setTagInfo(_td_sw_getVariableName_110_132);
								_jettag_sw_getVariableName_110_132.doStart(context, out);
								_jettag_sw_getVariableName_110_132.doEnd();
								out.write("()"); //$NON-NLS-1$
								_jettag_sw_setVariable_110_6.handleBodyContent(out);
							}
							out = _jettag_sw_setVariable_110_6_saved_out;
							_jettag_sw_setVariable_110_6.doEnd();
							out.write(";"); //$NON-NLS-1$
							out.write(NL);
							_jettag_c_iterate_109_5.handleBodyContent(out);
						}
						_jettag_c_iterate_109_5.doEnd();
						_jettag_c_if_108_4.handleBodyContent(out);
					}
					_jettag_c_if_108_4.doEnd();
					_jettag_c_when_101_3.handleBodyContent(out);
				}
				out = _jettag_c_when_101_3_saved_out;
				_jettag_c_when_101_3.doEnd();
				RuntimeTagElement _jettag_c_otherwise_114_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"otherwise","c:otherwise",_td_c_otherwise_114_3);
				_jettag_c_otherwise_114_3.setRuntimeParent(_jettag_c_choose_64_2);
				_jettag_c_otherwise_114_3.setTagInfo(_td_c_otherwise_114_3);
				_jettag_c_otherwise_114_3.doStart(context, out);
				JET2Writer _jettag_c_otherwise_114_3_saved_out = out;
				while (_jettag_c_otherwise_114_3.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("\t\t\t"); //$NON-NLS-1$
					RuntimeTagElement _jettag_c_get_115_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_115_4);
					_jettag_c_get_115_4.setRuntimeParent(_jettag_c_otherwise_114_3);
					_jettag_c_get_115_4.setTagInfo(_td_c_get_115_4);
					_jettag_c_get_115_4.doStart(context, out);
					_jettag_c_get_115_4.doEnd();
					out.write("."); //$NON-NLS-1$
					RuntimeTagElement _jettag_sw_methodName_115_38 = context.getTagFactory().createRuntimeTag(_jetns_sw,"methodName","sw:methodName",_td_sw_methodName_115_38);
					_jettag_sw_methodName_115_38.setRuntimeParent(_jettag_c_otherwise_114_3);
					_jettag_sw_methodName_115_38.setTagInfo(_td_sw_methodName_115_38);
					_jettag_sw_methodName_115_38.doStart(context, out);
					_jettag_sw_methodName_115_38.doEnd();
					out.write("();"); //$NON-NLS-1$
					out.write(NL);
					_jettag_c_otherwise_114_3.handleBodyContent(out);
				}
				out = _jettag_c_otherwise_114_3_saved_out;
				_jettag_c_otherwise_114_3.doEnd();
				_jettag_c_choose_64_2.handleBodyContent(out);
			}
			out = _jettag_c_choose_64_2_saved_out;
			_jettag_c_choose_64_2.doEnd();
			out.write("\t"); //$NON-NLS-1$
			out.write(NL);
			RuntimeTagElement _jettag_sw_insertSegment_119_2 = context.getTagFactory().createRuntimeTag(_jetns_sw,"insertSegment","sw:insertSegment",_td_sw_insertSegment_119_2);
			_jettag_sw_insertSegment_119_2.setRuntimeParent(_jettag_c_if_30_1);
			_jettag_sw_insertSegment_119_2.setTagInfo(_td_sw_insertSegment_119_2);
			_jettag_sw_insertSegment_119_2.doStart(context, out);
			JET2Writer _jettag_sw_insertSegment_119_2_saved_out = out;
			while (_jettag_sw_insertSegment_119_2.okToProcessBody()) {
				out = out.newNestedContentWriter();
				out.write("\t"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\t/**"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\t * Variable used for access to DAO - "); //$NON-NLS-1$
				RuntimeTagElement _jettag_sw_javaType_122_40 = context.getTagFactory().createRuntimeTag(_jetns_sw,"javaType","sw:javaType",_td_sw_javaType_122_40);
				_jettag_sw_javaType_122_40.setRuntimeParent(_jettag_sw_insertSegment_119_2);
				_jettag_sw_javaType_122_40.setTagInfo(_td_sw_javaType_122_40);
				_jettag_sw_javaType_122_40.doStart(context, out);
				_jettag_sw_javaType_122_40.doEnd();
				out.write(NL);
				out.write("\t\t * @generated"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\t */"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\t@"); //$NON-NLS-1$
				RuntimeTagElement _jettag_java_import_125_4 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_125_4);
				_jettag_java_import_125_4.setRuntimeParent(_jettag_sw_insertSegment_119_2);
				_jettag_java_import_125_4.setTagInfo(_td_java_import_125_4);
				_jettag_java_import_125_4.doStart(context, out);
				JET2Writer _jettag_java_import_125_4_saved_out = out;
				while (_jettag_java_import_125_4.okToProcessBody()) {
					out = out.newNestedContentWriter();
					out.write("javax.annotation.Resource"); //$NON-NLS-1$
					_jettag_java_import_125_4.handleBodyContent(out);
				}
				out = _jettag_java_import_125_4_saved_out;
				_jettag_java_import_125_4.doEnd();
				out.write("(name = \""); //$NON-NLS-1$
				RuntimeTagElement _jettag_swspr_componentID_125_65 = context.getTagFactory().createRuntimeTag(_jetns_swspr,"componentID","swspr:componentID",_td_swspr_componentID_125_65);
				_jettag_swspr_componentID_125_65.setRuntimeParent(_jettag_sw_insertSegment_119_2);
				_jettag_swspr_componentID_125_65.setTagInfo(_td_swspr_componentID_125_65);
				_jettag_swspr_componentID_125_65.doStart(context, out);
				_jettag_swspr_componentID_125_65.doEnd();
				out.write("\")"); //$NON-NLS-1$
				out.write(NL);
				out.write("\t\tprotected "); //$NON-NLS-1$
				RuntimeTagElement _jettag_java_import_126_13 = context.getTagFactory().createRuntimeTag(_jetns_java,"import","java:import",_td_java_import_126_13);
				_jettag_java_import_126_13.setRuntimeParent(_jettag_sw_insertSegment_119_2);
				_jettag_java_import_126_13.setTagInfo(_td_java_import_126_13);
				_jettag_java_import_126_13.doStart(context, out);
				JET2Writer _jettag_java_import_126_13_saved_out = out;
				while (_jettag_java_import_126_13.okToProcessBody()) {
					out = out.newNestedContentWriter();
					RuntimeTagElement _jettag_sw_javaType_126_26 = context.getTagFactory().createRuntimeTag(_jetns_sw,"javaType","sw:javaType",_td_sw_javaType_126_26);
					_jettag_sw_javaType_126_26.setRuntimeParent(_jettag_java_import_126_13);
					_jettag_sw_javaType_126_26.setTagInfo(_td_sw_javaType_126_26);
					_jettag_sw_javaType_126_26.doStart(context, out);
					_jettag_sw_javaType_126_26.doEnd();
					_jettag_java_import_126_13.handleBodyContent(out);
				}
				out = _jettag_java_import_126_13_saved_out;
				_jettag_java_import_126_13.doEnd();
				out.write(" "); //$NON-NLS-1$
				RuntimeTagElement _jettag_c_get_126_111 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get",_td_c_get_126_111);
				_jettag_c_get_126_111.setRuntimeParent(_jettag_sw_insertSegment_119_2);
				_jettag_c_get_126_111.setTagInfo(_td_c_get_126_111);
				_jettag_c_get_126_111.doStart(context, out);
				_jettag_c_get_126_111.doEnd();
				out.write(";"); //$NON-NLS-1$
				out.write(NL);
				_jettag_sw_insertSegment_119_2.handleBodyContent(out);
			}
			out = _jettag_sw_insertSegment_119_2_saved_out;
			_jettag_sw_insertSegment_119_2.doEnd();
			out.write(NL);
			out.write(NL);
			_jettag_c_if_30_1.handleBodyContent(out);
		}
		_jettag_c_if_30_1.doEnd();
	}
}
