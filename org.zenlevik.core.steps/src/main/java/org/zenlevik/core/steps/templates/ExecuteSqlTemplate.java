package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class ExecuteSqlTemplate  implements JET2Template {
  private static final String _jetns_c = "org.eclipse.jet.controlTags";
  private static final String _jetns_java = "org.eclipse.jet.javaTags";
  private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags";
  private static final String _jetns_swspr = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags";
  private static final String NL = System.getProperty("line.separator");
  
  private static final TagInfo _td_c_choose_10_1 = new TagInfo("c:choose",
    10,
    1,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_11_2 = new TagInfo("c:when",
    11,
    2,
    new String[] {"test"},
    new String[] {"$step/dataStore and isProxy($step/dataStore) = false()"});
  
  private static final TagInfo _td_c_setVariable_12_3 = new TagInfo("c:setVariable",
    12,
    3,
    new String[] {"select", "var"},
    new String[] {"true()", "emitStepFlag"});
  
  private static final TagInfo _td_c_otherwise_14_2 = new TagInfo("c:otherwise",
    14,
    2,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_setVariable_15_3 = new TagInfo("c:setVariable",
    15,
    3,
    new String[] {"select", "var"},
    new String[] {"false()", "emitStepFlag"});
  
  private static final TagInfo _td_c_if_20_1 = new TagInfo("c:if",
    20,
    1,
    new String[] {"test"},
    new String[] {"$emitStepFlag"});
  
  private static final TagInfo _td_c_setVariable_21_2 = new TagInfo("c:setVariable",
    21,
    2,
    new String[] {"select", "var"},
    new String[] {"$step/dataStore", "dataStore"});
  
  private static final TagInfo _td_swspr_componentVariable_22_2 = new TagInfo("swspr:componentVariable",
    22,
    2,
    new String[] {"select", "alias", "var"},
    new String[] {"$dataStore", "interface", "dataStoreName"});
  
  private static final TagInfo _td_sw_declareStepVariable_23_2 = new TagInfo("sw:declareStepVariable",
    23,
    2,
    new String[] {"name", "var"},
    new String[] {"sqlText", "sqlTextName"});
  
  private static final TagInfo _td_sw_encodeVariableText_23_94 = new TagInfo("sw:encodeVariableText",
    23,
    94,
    new String[] {"select", "encoding"},
    new String[] {"$step/sqlStatement", "sql"});
  
  private static final TagInfo _td_sw_daoStatementType_25_2 = new TagInfo("sw:daoStatementType",
    25,
    2,
    new String[] {"statementText", "var"},
    new String[] {"$step/sqlStatement/@text", "statementType"});
  
  private static final TagInfo _td_c_choose_26_2 = new TagInfo("c:choose",
    26,
    2,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_27_3 = new TagInfo("c:when",
    27,
    3,
    new String[] {"test"},
    new String[] {"string($statementType) = 'select'"});
  
  private static final TagInfo _td_c_if_28_4 = new TagInfo("c:if",
    28,
    4,
    new String[] {"test"},
    new String[] {"$step/outputs"});
  
  private static final TagInfo _td_sw_declareStepVariable_28_31 = new TagInfo("sw:declareStepVariable",
    28,
    31,
    new String[] {"name", "var"},
    new String[] {"resultsProvider", "resultsProviderName"});
  
  private static final TagInfo _td_java_import_28_104 = new TagInfo("java:import",
    28,
    104,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_28_121 = new TagInfo("sw:basePackage",
    28,
    121,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_declareStepVariable_29_4 = new TagInfo("sw:declareStepVariable",
    29,
    4,
    new String[] {"name", "var"},
    new String[] {"startResult", "startResultName"});
  
  private static final TagInfo _td_c_choose_29_101 = new TagInfo("c:choose",
    29,
    101,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_29_111 = new TagInfo("c:when",
    29,
    111,
    new String[] {"test"},
    new String[] {"string($step/startResult/@text) != ''"});
  
  private static final TagInfo _td_sw_variableText_29_164 = new TagInfo("sw:variableText",
    29,
    164,
    new String[] {"select", "useMethod", "castWith", "castTo"},
    new String[] {"$step/startResult", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
  
  private static final TagInfo _td_c_otherwise_29_301 = new TagInfo("c:otherwise",
    29,
    301,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_declareStepVariable_30_4 = new TagInfo("sw:declareStepVariable",
    30,
    4,
    new String[] {"name", "var"},
    new String[] {"maxResults", "maxResultsName"});
  
  private static final TagInfo _td_c_choose_30_100 = new TagInfo("c:choose",
    30,
    100,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_30_110 = new TagInfo("c:when",
    30,
    110,
    new String[] {"test"},
    new String[] {"string($step/maxResults/@text) != ''"});
  
  private static final TagInfo _td_sw_variableText_30_162 = new TagInfo("sw:variableText",
    30,
    162,
    new String[] {"select", "useMethod", "castWith", "castTo"},
    new String[] {"$step/maxResults", "{$useMethodOnAccess}", "Integer.parseInt([0])", "integer"});
  
  private static final TagInfo _td_c_otherwise_30_298 = new TagInfo("c:otherwise",
    30,
    298,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_if_31_4 = new TagInfo("c:if",
    31,
    4,
    new String[] {"test"},
    new String[] {"$step/countVariable"});
  
  private static final TagInfo _td_sw_declareStepVariable_32_5 = new TagInfo("sw:declareStepVariable",
    32,
    5,
    new String[] {"name", "var"},
    new String[] {"countQueryEnabled", "countQueryEnabledName"});
  
  private static final TagInfo _td_c_choose_32_118 = new TagInfo("c:choose",
    32,
    118,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_32_128 = new TagInfo("c:when",
    32,
    128,
    new String[] {"test"},
    new String[] {"lower-case($step/@countQueryPolicy) = 'dynamic' and $step/countQueryEnabledVariable"});
  
  private static final TagInfo _td_sw_getVariable_32_244 = new TagInfo("sw:getVariable",
    32,
    244,
    new String[] {"select", "useMethod"},
    new String[] {"$step/countQueryEnabledVariable", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_c_when_32_346 = new TagInfo("c:when",
    32,
    346,
    new String[] {"test"},
    new String[] {"lower-case($step/@countQueryPolicy) = 'enabled'"});
  
  private static final TagInfo _td_c_otherwise_32_423 = new TagInfo("c:otherwise",
    32,
    423,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_if_35_4 = new TagInfo("c:if",
    35,
    4,
    new String[] {"test"},
    new String[] {"$step/outputs"});
  
  private static final TagInfo _td_c_get_35_31 = new TagInfo("c:get",
    35,
    31,
    new String[] {"select"},
    new String[] {"$resultsProviderName"});
  
  private static final TagInfo _td_c_get_35_80 = new TagInfo("c:get",
    35,
    80,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  private static final TagInfo _td_c_get_35_125 = new TagInfo("c:get",
    35,
    125,
    new String[] {"select"},
    new String[] {"$sqlTextName"});
  
  private static final TagInfo _td_c_get_35_158 = new TagInfo("c:get",
    35,
    158,
    new String[] {"select"},
    new String[] {"$startResultName"});
  
  private static final TagInfo _td_c_get_35_195 = new TagInfo("c:get",
    35,
    195,
    new String[] {"select"},
    new String[] {"$maxResultsName"});
  
  private static final TagInfo _td_c_if_35_229 = new TagInfo("c:if",
    35,
    229,
    new String[] {"test"},
    new String[] {"$step/sqlStatement/variablePaths"});
  
  private static final TagInfo _td_c_iterate_35_285 = new TagInfo("c:iterate",
    35,
    285,
    new String[] {"select", "var", "delimiter"},
    new String[] {"$step/sqlStatement/variablePaths", "variablePath", ","});
  
  private static final TagInfo _td_sw_getVariable_35_378 = new TagInfo("sw:getVariable",
    35,
    378,
    new String[] {"select", "useMethod"},
    new String[] {"$variablePath", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_c_iterate_37_4 = new TagInfo("c:iterate",
    37,
    4,
    new String[] {"select", "var"},
    new String[] {"$step/outputs", "output"});
  
  private static final TagInfo _td_c_if_38_5 = new TagInfo("c:if",
    38,
    5,
    new String[] {"test"},
    new String[] {"string($output/@collection) = 'true'"});
  
  private static final TagInfo _td_sw_declareStepVariable_39_6 = new TagInfo("sw:declareStepVariable",
    39,
    6,
    new String[] {"select", "var"},
    new String[] {"$output", "resultVariableName"});
  
  private static final TagInfo _td_java_import_39_73 = new TagInfo("java:import",
    39,
    73,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_39_86 = new TagInfo("sw:javaType",
    39,
    86,
    new String[] {"select", "package"},
    new String[] {"$output", "true"});
  
  private static final TagInfo _td_c_get_39_175 = new TagInfo("c:get",
    39,
    175,
    new String[] {"select"},
    new String[] {"$resultsProviderName"});
  
  private static final TagInfo _td_sw_getVariableName_39_232 = new TagInfo("sw:getVariableName",
    39,
    232,
    new String[] {"select"},
    new String[] {"$output"});
  
  private static final TagInfo _td_sw_javaType_39_273 = new TagInfo("sw:javaType",
    39,
    273,
    new String[] {"select", "package", "emitCollectionPolicy"},
    new String[] {"$output", "true", "omit"});
  
  private static final TagInfo _td_c_if_41_5 = new TagInfo("c:if",
    41,
    5,
    new String[] {"test"},
    new String[] {"string($output/@collection) = 'false'"});
  
  private static final TagInfo _td_sw_declareStepVariable_42_6 = new TagInfo("sw:declareStepVariable",
    42,
    6,
    new String[] {"select", "var"},
    new String[] {"$output", "resultVariableName"});
  
  private static final TagInfo _td_java_import_42_73 = new TagInfo("java:import",
    42,
    73,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_42_86 = new TagInfo("sw:javaType",
    42,
    86,
    new String[] {"select", "package"},
    new String[] {"$output", "true"});
  
  private static final TagInfo _td_c_get_42_175 = new TagInfo("c:get",
    42,
    175,
    new String[] {"select"},
    new String[] {"$resultsProviderName"});
  
  private static final TagInfo _td_sw_getVariableName_42_232 = new TagInfo("sw:getVariableName",
    42,
    232,
    new String[] {"select"},
    new String[] {"$output"});
  
  private static final TagInfo _td_sw_javaType_42_273 = new TagInfo("sw:javaType",
    42,
    273,
    new String[] {"select", "package", "emitCollectionPolicy"},
    new String[] {"$output", "true", "omit"});
  
  private static final TagInfo _td_sw_setVariable_44_5 = new TagInfo("sw:setVariable",
    44,
    5,
    new String[] {"select", "useMethod"},
    new String[] {"$output", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_c_get_44_72 = new TagInfo("c:get",
    44,
    72,
    new String[] {"select"},
    new String[] {"$resultVariableName"});
  
  private static final TagInfo _td_c_if_47_4 = new TagInfo("c:if",
    47,
    4,
    new String[] {"test"},
    new String[] {"$step/countVariable"});
  
  private static final TagInfo _td_c_get_48_9 = new TagInfo("c:get",
    48,
    9,
    new String[] {"select"},
    new String[] {"$countQueryEnabledName"});
  
  private static final TagInfo _td_sw_declareStepVariable_49_6 = new TagInfo("sw:declareStepVariable",
    49,
    6,
    new String[] {"name", "var"},
    new String[] {"count", "countName"});
  
  private static final TagInfo _td_c_get_49_91 = new TagInfo("c:get",
    49,
    91,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  private static final TagInfo _td_sw_getSQLCountQuery_49_136 = new TagInfo("sw:getSQLCountQuery",
    49,
    136,
    new String[] {"select"},
    new String[] {"$step/sqlStatement"});
  
  private static final TagInfo _td_c_if_49_187 = new TagInfo("c:if",
    49,
    187,
    new String[] {"test"},
    new String[] {"$step/sqlStatement/variablePaths"});
  
  private static final TagInfo _td_c_iterate_49_243 = new TagInfo("c:iterate",
    49,
    243,
    new String[] {"select", "var", "delimiter"},
    new String[] {"$step/sqlStatement/variablePaths", "variablePath", ","});
  
  private static final TagInfo _td_sw_getVariable_49_336 = new TagInfo("sw:getVariable",
    49,
    336,
    new String[] {"select", "useMethod"},
    new String[] {"$variablePath", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_sw_setVariable_50_6 = new TagInfo("sw:setVariable",
    50,
    6,
    new String[] {"select", "useMethod"},
    new String[] {"$step/countVariable", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_java_import_50_85 = new TagInfo("java:import",
    50,
    85,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_50_102 = new TagInfo("sw:basePackage",
    50,
    102,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_get_50_170 = new TagInfo("c:get",
    50,
    170,
    new String[] {"select"},
    new String[] {"$countName"});
  
  private static final TagInfo _td_java_import_50_201 = new TagInfo("java:import",
    50,
    201,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_50_214 = new TagInfo("sw:javaType",
    50,
    214,
    new String[] {"select", "package"},
    new String[] {"$step/countVariable", "true"});
  
  private static final TagInfo _td_c_when_54_3 = new TagInfo("c:when",
    54,
    3,
    new String[] {"test"},
    new String[] {"string($statementType) = 'update'"});
  
  private static final TagInfo _td_c_get_55_4 = new TagInfo("c:get",
    55,
    4,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  private static final TagInfo _td_c_get_55_50 = new TagInfo("c:get",
    55,
    50,
    new String[] {"select"},
    new String[] {"$sqlTextName"});
  
  private static final TagInfo _td_c_if_55_81 = new TagInfo("c:if",
    55,
    81,
    new String[] {"test"},
    new String[] {"$step/sqlStatement/variablePaths"});
  
  private static final TagInfo _td_c_iterate_55_137 = new TagInfo("c:iterate",
    55,
    137,
    new String[] {"select", "var", "delimiter"},
    new String[] {"$step/sqlStatement/variablePaths", "variablePath", ","});
  
  private static final TagInfo _td_sw_getVariable_55_230 = new TagInfo("sw:getVariable",
    55,
    230,
    new String[] {"select", "useMethod"},
    new String[] {"$variablePath", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_c_when_57_3 = new TagInfo("c:when",
    57,
    3,
    new String[] {"test"},
    new String[] {"string($statementType) = 'call'"});
  
  private static final TagInfo _td_sw_parseDatabaseCall_58_4 = new TagInfo("sw:parseDatabaseCall",
    58,
    4,
    new String[] {"statement", "inputs", "outputs", "var"},
    new String[] {"$step/sqlStatement", "$step/outputs", "$step/outputs", "databaseCall"});
  
  private static final TagInfo _td_c_if_59_4 = new TagInfo("c:if",
    59,
    4,
    new String[] {"test"},
    new String[] {"$databaseCall/@outputCount >= 1"});
  
  private static final TagInfo _td_java_import_60_5 = new TagInfo("java:import",
    60,
    5,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_if_62_4 = new TagInfo("c:if",
    62,
    4,
    new String[] {"test"},
    new String[] {"$databaseCall/@outputCount >= 1"});
  
  private static final TagInfo _td_c_get_62_67 = new TagInfo("c:get",
    62,
    67,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  private static final TagInfo _td_sw_javaString_62_112 = new TagInfo("sw:javaString",
    62,
    112,
    new String[] {"select"},
    new String[] {"$databaseCall/@callName"});
  
  private static final TagInfo _td_c_if_62_163 = new TagInfo("c:if",
    62,
    163,
    new String[] {"test"},
    new String[] {"$step/sqlStatement/variablePaths"});
  
  private static final TagInfo _td_c_if_63_4 = new TagInfo("c:if",
    63,
    4,
    new String[] {"test"},
    new String[] {"string($databaseCall/@hasReturnResult) = 'true'"});
  
  private static final TagInfo _td_java_import_64_9 = new TagInfo("java:import",
    64,
    9,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_getVariableName_64_86 = new TagInfo("sw:getVariableName",
    64,
    86,
    new String[] {"select"},
    new String[] {"$databaseCall/@returnResult"});
  
  private static final TagInfo _td_java_import_64_152 = new TagInfo("java:import",
    64,
    152,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_64_169 = new TagInfo("sw:basePackage",
    64,
    169,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_if_64_190 = new TagInfo("c:if",
    64,
    190,
    new String[] {"test"},
    new String[] {"$databaseCall/callParameters"});
  
  private static final TagInfo _td_c_iterate_66_4 = new TagInfo("c:iterate",
    66,
    4,
    new String[] {"select", "var", "delimiter"},
    new String[] {"$databaseCall/callParameters", "callParameter", ","});
  
  private static final TagInfo _td_c_choose_67_5 = new TagInfo("c:choose",
    67,
    5,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_when_68_6 = new TagInfo("c:when",
    68,
    6,
    new String[] {"test"},
    new String[] {"string($callParameter/@inputFlag) = 'true'"});
  
  private static final TagInfo _td_java_import_69_11 = new TagInfo("java:import",
    69,
    11,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_69_28 = new TagInfo("sw:basePackage",
    69,
    28,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_getVariableName_69_103 = new TagInfo("sw:getVariableName",
    69,
    103,
    new String[] {"select"},
    new String[] {"$callParameter/@variablePath"});
  
  private static final TagInfo _td_sw_getVariable_69_166 = new TagInfo("sw:getVariable",
    69,
    166,
    new String[] {"select", "useMethod"},
    new String[] {"$callParameter/@variablePath", "{$useMethodOnAccess}"});
  
  private static final TagInfo _td_c_when_71_6 = new TagInfo("c:when",
    71,
    6,
    new String[] {"test"},
    new String[] {"string($callParameter/@outputFlag) = 'true'"});
  
  private static final TagInfo _td_java_import_72_11 = new TagInfo("java:import",
    72,
    11,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_72_28 = new TagInfo("sw:basePackage",
    72,
    28,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_getVariableName_72_101 = new TagInfo("sw:getVariableName",
    72,
    101,
    new String[] {"select"},
    new String[] {"$callParameter/@variablePath"});
  
  private static final TagInfo _td_java_import_72_164 = new TagInfo("java:import",
    72,
    164,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_72_177 = new TagInfo("sw:javaType",
    72,
    177,
    new String[] {"select", "package", "emitCollectionPolicy"},
    new String[] {"$callParameter/@variablePath", "true", "omit"});
  
  private static final TagInfo _td_c_if_76_4 = new TagInfo("c:if",
    76,
    4,
    new String[] {"test"},
    new String[] {"$databaseCall/@outputCount >= 1"});
  
  private static final TagInfo _td_c_setVariable_77_5 = new TagInfo("c:setVariable",
    77,
    5,
    new String[] {"var", "select"},
    new String[] {"outParameterPosition", "0"});
  
  private static final TagInfo _td_c_if_78_5 = new TagInfo("c:if",
    78,
    5,
    new String[] {"test"},
    new String[] {"string($databaseCall/@hasReturnResult) = 'true'"});
  
  private static final TagInfo _td_sw_setVariable_79_6 = new TagInfo("sw:setVariable",
    79,
    6,
    new String[] {"useMethod", "select"},
    new String[] {"{$useMethodOnAccess}", "$databaseCall/@returnResult"});
  
  private static final TagInfo _td_java_import_79_94 = new TagInfo("java:import",
    79,
    94,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_basePackage_79_111 = new TagInfo("sw:basePackage",
    79,
    111,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_get_79_194 = new TagInfo("c:get",
    79,
    194,
    new String[] {"select"},
    new String[] {"$outParameterPosition"});
  
  private static final TagInfo _td_sw_getVariableName_79_254 = new TagInfo("sw:getVariableName",
    79,
    254,
    new String[] {"select"},
    new String[] {"$databaseCall/@returnResult"});
  
  private static final TagInfo _td_java_import_79_316 = new TagInfo("java:import",
    79,
    316,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_79_329 = new TagInfo("sw:javaType",
    79,
    329,
    new String[] {"select", "package", "emitCollectionPolicy"},
    new String[] {"$databaseCall/@returnResult", "true", "omit"});
  
  private static final TagInfo _td_c_setVariable_80_6 = new TagInfo("c:setVariable",
    80,
    6,
    new String[] {"var", "select"},
    new String[] {"outParameterPosition", "$outParameterPosition+1"});
  
  private static final TagInfo _td_c_iterate_82_5 = new TagInfo("c:iterate",
    82,
    5,
    new String[] {"select", "var"},
    new String[] {"$databaseCall/callParameters", "callParameter"});
  
  private static final TagInfo _td_c_if_83_6 = new TagInfo("c:if",
    83,
    6,
    new String[] {"test"},
    new String[] {"string($callParameter/@outputFlag) = 'true'"});
  
  private static final TagInfo _td_sw_setVariable_84_7 = new TagInfo("sw:setVariable",
    84,
    7,
    new String[] {"useMethod", "select"},
    new String[] {"{$useMethodOnAccess}", "$callParameter/@variablePath"});
  
  private static final TagInfo _td_sw_javaType_84_96 = new TagInfo("sw:javaType",
    84,
    96,
    new String[] {"select", "package"},
    new String[] {"$callParameter/@variablePath", "true"});
  
  private static final TagInfo _td_c_get_84_177 = new TagInfo("c:get",
    84,
    177,
    new String[] {"select"},
    new String[] {"$outParameterPosition"});
  
  private static final TagInfo _td_c_setVariable_85_7 = new TagInfo("c:setVariable",
    85,
    7,
    new String[] {"var", "select"},
    new String[] {"outParameterPosition", "$outParameterPosition+1"});
  
  private static final TagInfo _td_c_otherwise_90_3 = new TagInfo("c:otherwise",
    90,
    3,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_c_get_91_4 = new TagInfo("c:get",
    91,
    4,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  private static final TagInfo _td_c_get_91_51 = new TagInfo("c:get",
    91,
    51,
    new String[] {"select"},
    new String[] {"$sqlTextName"});
  
  private static final TagInfo _td_sw_insertSegment_95_2 = new TagInfo("sw:insertSegment",
    95,
    2,
    new String[] {"anchorId", "segmentCore", "coreAlias", "coreName"},
    new String[] {"actionVariables", "$dataStore", "interface", "{$dataStoreName}"});
  
  private static final TagInfo _td_sw_javaType_98_40 = new TagInfo("sw:javaType",
    98,
    40,
    new String[] {"alias", "package", "select"},
    new String[] {"interface", "false", "$dataStore"});
  
  private static final TagInfo _td_java_import_101_4 = new TagInfo("java:import",
    101,
    4,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_swspr_componentID_101_65 = new TagInfo("swspr:componentID",
    101,
    65,
    new String[] {"select", "alias"},
    new String[] {"$dataStore", "interface"});
  
  private static final TagInfo _td_java_import_102_13 = new TagInfo("java:import",
    102,
    13,
    new String[] {},
    new String[] {});
  
  private static final TagInfo _td_sw_javaType_102_26 = new TagInfo("sw:javaType",
    102,
    26,
    new String[] {"alias", "package", "select"},
    new String[] {"interface", "true", "$dataStore"});
  
  private static final TagInfo _td_c_get_102_109 = new TagInfo("c:get",
    102,
    109,
    new String[] {"select"},
    new String[] {"$dataStoreName"});
  
  public void generate(final JET2Context context, JET2Writer __out) {
    JET2Writer out = __out;
    out.write(NL);
    RuntimeTagElement _jettag_c_choose_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_10_1);
    _jettag_c_choose_10_1.setRuntimeParent(null);
    _jettag_c_choose_10_1.setTagInfo(_td_c_choose_10_1);
    _jettag_c_choose_10_1.doStart(context, out);
    JET2Writer _jettag_c_choose_10_1_saved_out = out;
    while (_jettag_c_choose_10_1.okToProcessBody()) {
      out = out.newNestedContentWriter();
      RuntimeTagElement _jettag_c_when_11_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_11_2);
      _jettag_c_when_11_2.setRuntimeParent(_jettag_c_choose_10_1);
      _jettag_c_when_11_2.setTagInfo(_td_c_when_11_2);
      _jettag_c_when_11_2.doStart(context, out);
      JET2Writer _jettag_c_when_11_2_saved_out = out;
      while (_jettag_c_when_11_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        RuntimeTagElement _jettag_c_setVariable_12_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_12_3);
        _jettag_c_setVariable_12_3.setRuntimeParent(_jettag_c_when_11_2);
        _jettag_c_setVariable_12_3.setTagInfo(_td_c_setVariable_12_3);
        _jettag_c_setVariable_12_3.doStart(context, out);
        _jettag_c_setVariable_12_3.doEnd();
        _jettag_c_when_11_2.handleBodyContent(out);
      }
      out = _jettag_c_when_11_2_saved_out;
      _jettag_c_when_11_2.doEnd();
      RuntimeTagElement _jettag_c_otherwise_14_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_14_2);
      _jettag_c_otherwise_14_2.setRuntimeParent(_jettag_c_choose_10_1);
      _jettag_c_otherwise_14_2.setTagInfo(_td_c_otherwise_14_2);
      _jettag_c_otherwise_14_2.doStart(context, out);
      JET2Writer _jettag_c_otherwise_14_2_saved_out = out;
      while (_jettag_c_otherwise_14_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        RuntimeTagElement _jettag_c_setVariable_15_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_15_3);
        _jettag_c_setVariable_15_3.setRuntimeParent(_jettag_c_otherwise_14_2);
        _jettag_c_setVariable_15_3.setTagInfo(_td_c_setVariable_15_3);
        _jettag_c_setVariable_15_3.doStart(context, out);
        _jettag_c_setVariable_15_3.doEnd();
        out.write("		getLogger().debug(\"The data access object was not specified\");");
        out.write(NL);
        _jettag_c_otherwise_14_2.handleBodyContent(out);
      }
      out = _jettag_c_otherwise_14_2_saved_out;
      _jettag_c_otherwise_14_2.doEnd();
      _jettag_c_choose_10_1.handleBodyContent(out);
    }
    out = _jettag_c_choose_10_1_saved_out;
    _jettag_c_choose_10_1.doEnd();
    out.write(NL);
    RuntimeTagElement _jettag_c_if_20_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_20_1);
    _jettag_c_if_20_1.setRuntimeParent(null);
    _jettag_c_if_20_1.setTagInfo(_td_c_if_20_1);
    _jettag_c_if_20_1.doStart(context, out);
    while (_jettag_c_if_20_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_21_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_21_2);
      _jettag_c_setVariable_21_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_c_setVariable_21_2.setTagInfo(_td_c_setVariable_21_2);
      _jettag_c_setVariable_21_2.doStart(context, out);
      _jettag_c_setVariable_21_2.doEnd();
      RuntimeTagElement _jettag_swspr_componentVariable_22_2 = context.getTagFactory().createRuntimeTag(_jetns_swspr, "componentVariable", "swspr:componentVariable", _td_swspr_componentVariable_22_2);
      _jettag_swspr_componentVariable_22_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_swspr_componentVariable_22_2.setTagInfo(_td_swspr_componentVariable_22_2);
      _jettag_swspr_componentVariable_22_2.doStart(context, out);
      _jettag_swspr_componentVariable_22_2.doEnd();
      out.write("	");
      RuntimeTagElement _jettag_sw_declareStepVariable_23_2 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_23_2);
      _jettag_sw_declareStepVariable_23_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_sw_declareStepVariable_23_2.setTagInfo(_td_sw_declareStepVariable_23_2);
      _jettag_sw_declareStepVariable_23_2.doStart(context, out);
      JET2Writer _jettag_sw_declareStepVariable_23_2_saved_out = out;
      while (_jettag_sw_declareStepVariable_23_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("String");
        _jettag_sw_declareStepVariable_23_2.handleBodyContent(out);
      }
      out = _jettag_sw_declareStepVariable_23_2_saved_out;
      _jettag_sw_declareStepVariable_23_2.doEnd();
      out.write(" = ");
      RuntimeTagElement _jettag_sw_encodeVariableText_23_94 = context.getTagFactory().createRuntimeTag(_jetns_sw, "encodeVariableText", "sw:encodeVariableText", _td_sw_encodeVariableText_23_94);
      _jettag_sw_encodeVariableText_23_94.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_sw_encodeVariableText_23_94.setTagInfo(_td_sw_encodeVariableText_23_94);
      _jettag_sw_encodeVariableText_23_94.doStart(context, out);
      _jettag_sw_encodeVariableText_23_94.doEnd();
      out.write(";");
      out.write(NL);
      out.write("	");
      out.write(NL);
      RuntimeTagElement _jettag_sw_daoStatementType_25_2 = context.getTagFactory().createRuntimeTag(_jetns_sw, "daoStatementType", "sw:daoStatementType", _td_sw_daoStatementType_25_2);
      _jettag_sw_daoStatementType_25_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_sw_daoStatementType_25_2.setTagInfo(_td_sw_daoStatementType_25_2);
      _jettag_sw_daoStatementType_25_2.doStart(context, out);
      _jettag_sw_daoStatementType_25_2.doEnd();
      RuntimeTagElement _jettag_c_choose_26_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_26_2);
      _jettag_c_choose_26_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_c_choose_26_2.setTagInfo(_td_c_choose_26_2);
      _jettag_c_choose_26_2.doStart(context, out);
      JET2Writer _jettag_c_choose_26_2_saved_out = out;
      while (_jettag_c_choose_26_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        RuntimeTagElement _jettag_c_when_27_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_27_3);
        _jettag_c_when_27_3.setRuntimeParent(_jettag_c_choose_26_2);
        _jettag_c_when_27_3.setTagInfo(_td_c_when_27_3);
        _jettag_c_when_27_3.doStart(context, out);
        JET2Writer _jettag_c_when_27_3_saved_out = out;
        while (_jettag_c_when_27_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("			");
          RuntimeTagElement _jettag_c_if_28_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_28_4);
          _jettag_c_if_28_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_if_28_4.setTagInfo(_td_c_if_28_4);
          _jettag_c_if_28_4.doStart(context, out);
          while (_jettag_c_if_28_4.okToProcessBody()) {
            RuntimeTagElement _jettag_sw_declareStepVariable_28_31 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_28_31);
            _jettag_sw_declareStepVariable_28_31.setRuntimeParent(_jettag_c_if_28_4);
            _jettag_sw_declareStepVariable_28_31.setTagInfo(_td_sw_declareStepVariable_28_31);
            _jettag_sw_declareStepVariable_28_31.doStart(context, out);
            JET2Writer _jettag_sw_declareStepVariable_28_31_saved_out = out;
            while (_jettag_sw_declareStepVariable_28_31.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_java_import_28_104 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_28_104);
              _jettag_java_import_28_104.setRuntimeParent(_jettag_sw_declareStepVariable_28_31);
              _jettag_java_import_28_104.setTagInfo(_td_java_import_28_104);
              _jettag_java_import_28_104.doStart(context, out);
              JET2Writer _jettag_java_import_28_104_saved_out = out;
              while (_jettag_java_import_28_104.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("org.");
                RuntimeTagElement _jettag_sw_basePackage_28_121 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_28_121);
                _jettag_sw_basePackage_28_121.setRuntimeParent(_jettag_java_import_28_104);
                _jettag_sw_basePackage_28_121.setTagInfo(_td_sw_basePackage_28_121);
                _jettag_sw_basePackage_28_121.doStart(context, out);
                _jettag_sw_basePackage_28_121.doEnd();
                out.write("execution.dao.query.SQLResultsProvider");
                _jettag_java_import_28_104.handleBodyContent(out);
              }
              out = _jettag_java_import_28_104_saved_out;
              _jettag_java_import_28_104.doEnd();
              _jettag_sw_declareStepVariable_28_31.handleBodyContent(out);
            }
            out = _jettag_sw_declareStepVariable_28_31_saved_out;
            _jettag_sw_declareStepVariable_28_31.doEnd();
            out.write(" = null;");
            _jettag_c_if_28_4.handleBodyContent(out);
          }
          _jettag_c_if_28_4.doEnd();
          out.write(NL);
          out.write("			");
          RuntimeTagElement _jettag_sw_declareStepVariable_29_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_29_4);
          _jettag_sw_declareStepVariable_29_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_sw_declareStepVariable_29_4.setTagInfo(_td_sw_declareStepVariable_29_4);
          _jettag_sw_declareStepVariable_29_4.doStart(context, out);
          JET2Writer _jettag_sw_declareStepVariable_29_4_saved_out = out;
          while (_jettag_sw_declareStepVariable_29_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            out.write("int");
            _jettag_sw_declareStepVariable_29_4.handleBodyContent(out);
          }
          out = _jettag_sw_declareStepVariable_29_4_saved_out;
          _jettag_sw_declareStepVariable_29_4.doEnd();
          out.write(" = ");
          RuntimeTagElement _jettag_c_choose_29_101 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_29_101);
          _jettag_c_choose_29_101.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_choose_29_101.setTagInfo(_td_c_choose_29_101);
          _jettag_c_choose_29_101.doStart(context, out);
          JET2Writer _jettag_c_choose_29_101_saved_out = out;
          while (_jettag_c_choose_29_101.okToProcessBody()) {
            out = out.newNestedContentWriter();
            RuntimeTagElement _jettag_c_when_29_111 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_29_111);
            _jettag_c_when_29_111.setRuntimeParent(_jettag_c_choose_29_101);
            _jettag_c_when_29_111.setTagInfo(_td_c_when_29_111);
            _jettag_c_when_29_111.doStart(context, out);
            JET2Writer _jettag_c_when_29_111_saved_out = out;
            while (_jettag_c_when_29_111.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_sw_variableText_29_164 = context.getTagFactory().createRuntimeTag(_jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_29_164);
              _jettag_sw_variableText_29_164.setRuntimeParent(_jettag_c_when_29_111);
              _jettag_sw_variableText_29_164.setTagInfo(_td_sw_variableText_29_164);
              _jettag_sw_variableText_29_164.doStart(context, out);
              _jettag_sw_variableText_29_164.doEnd();
              _jettag_c_when_29_111.handleBodyContent(out);
            }
            out = _jettag_c_when_29_111_saved_out;
            _jettag_c_when_29_111.doEnd();
            RuntimeTagElement _jettag_c_otherwise_29_301 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_29_301);
            _jettag_c_otherwise_29_301.setRuntimeParent(_jettag_c_choose_29_101);
            _jettag_c_otherwise_29_301.setTagInfo(_td_c_otherwise_29_301);
            _jettag_c_otherwise_29_301.doStart(context, out);
            JET2Writer _jettag_c_otherwise_29_301_saved_out = out;
            while (_jettag_c_otherwise_29_301.okToProcessBody()) {
              out = out.newNestedContentWriter();
              out.write("-1");
              _jettag_c_otherwise_29_301.handleBodyContent(out);
            }
            out = _jettag_c_otherwise_29_301_saved_out;
            _jettag_c_otherwise_29_301.doEnd();
            _jettag_c_choose_29_101.handleBodyContent(out);
          }
          out = _jettag_c_choose_29_101_saved_out;
          _jettag_c_choose_29_101.doEnd();
          out.write(";");
          out.write(NL);
          out.write("			");
          RuntimeTagElement _jettag_sw_declareStepVariable_30_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_30_4);
          _jettag_sw_declareStepVariable_30_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_sw_declareStepVariable_30_4.setTagInfo(_td_sw_declareStepVariable_30_4);
          _jettag_sw_declareStepVariable_30_4.doStart(context, out);
          JET2Writer _jettag_sw_declareStepVariable_30_4_saved_out = out;
          while (_jettag_sw_declareStepVariable_30_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            out.write("int");
            _jettag_sw_declareStepVariable_30_4.handleBodyContent(out);
          }
          out = _jettag_sw_declareStepVariable_30_4_saved_out;
          _jettag_sw_declareStepVariable_30_4.doEnd();
          out.write(" =  ");
          RuntimeTagElement _jettag_c_choose_30_100 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_30_100);
          _jettag_c_choose_30_100.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_choose_30_100.setTagInfo(_td_c_choose_30_100);
          _jettag_c_choose_30_100.doStart(context, out);
          JET2Writer _jettag_c_choose_30_100_saved_out = out;
          while (_jettag_c_choose_30_100.okToProcessBody()) {
            out = out.newNestedContentWriter();
            RuntimeTagElement _jettag_c_when_30_110 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_30_110);
            _jettag_c_when_30_110.setRuntimeParent(_jettag_c_choose_30_100);
            _jettag_c_when_30_110.setTagInfo(_td_c_when_30_110);
            _jettag_c_when_30_110.doStart(context, out);
            JET2Writer _jettag_c_when_30_110_saved_out = out;
            while (_jettag_c_when_30_110.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_sw_variableText_30_162 = context.getTagFactory().createRuntimeTag(_jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_30_162);
              _jettag_sw_variableText_30_162.setRuntimeParent(_jettag_c_when_30_110);
              _jettag_sw_variableText_30_162.setTagInfo(_td_sw_variableText_30_162);
              _jettag_sw_variableText_30_162.doStart(context, out);
              _jettag_sw_variableText_30_162.doEnd();
              _jettag_c_when_30_110.handleBodyContent(out);
            }
            out = _jettag_c_when_30_110_saved_out;
            _jettag_c_when_30_110.doEnd();
            RuntimeTagElement _jettag_c_otherwise_30_298 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_30_298);
            _jettag_c_otherwise_30_298.setRuntimeParent(_jettag_c_choose_30_100);
            _jettag_c_otherwise_30_298.setTagInfo(_td_c_otherwise_30_298);
            _jettag_c_otherwise_30_298.doStart(context, out);
            JET2Writer _jettag_c_otherwise_30_298_saved_out = out;
            while (_jettag_c_otherwise_30_298.okToProcessBody()) {
              out = out.newNestedContentWriter();
              out.write("-1");
              _jettag_c_otherwise_30_298.handleBodyContent(out);
            }
            out = _jettag_c_otherwise_30_298_saved_out;
            _jettag_c_otherwise_30_298.doEnd();
            _jettag_c_choose_30_100.handleBodyContent(out);
          }
          out = _jettag_c_choose_30_100_saved_out;
          _jettag_c_choose_30_100.doEnd();
          out.write("; ");
          out.write(NL);
          RuntimeTagElement _jettag_c_if_31_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_31_4);
          _jettag_c_if_31_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_if_31_4.setTagInfo(_td_c_if_31_4);
          _jettag_c_if_31_4.doStart(context, out);
          while (_jettag_c_if_31_4.okToProcessBody()) {
            out.write("				");
            RuntimeTagElement _jettag_sw_declareStepVariable_32_5 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_32_5);
            _jettag_sw_declareStepVariable_32_5.setRuntimeParent(_jettag_c_if_31_4);
            _jettag_sw_declareStepVariable_32_5.setTagInfo(_td_sw_declareStepVariable_32_5);
            _jettag_sw_declareStepVariable_32_5.doStart(context, out);
            JET2Writer _jettag_sw_declareStepVariable_32_5_saved_out = out;
            while (_jettag_sw_declareStepVariable_32_5.okToProcessBody()) {
              out = out.newNestedContentWriter();
              out.write("boolean");
              _jettag_sw_declareStepVariable_32_5.handleBodyContent(out);
            }
            out = _jettag_sw_declareStepVariable_32_5_saved_out;
            _jettag_sw_declareStepVariable_32_5.doEnd();
            out.write(" = ");
            RuntimeTagElement _jettag_c_choose_32_118 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_32_118);
            _jettag_c_choose_32_118.setRuntimeParent(_jettag_c_if_31_4);
            _jettag_c_choose_32_118.setTagInfo(_td_c_choose_32_118);
            _jettag_c_choose_32_118.doStart(context, out);
            JET2Writer _jettag_c_choose_32_118_saved_out = out;
            while (_jettag_c_choose_32_118.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_c_when_32_128 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_32_128);
              _jettag_c_when_32_128.setRuntimeParent(_jettag_c_choose_32_118);
              _jettag_c_when_32_128.setTagInfo(_td_c_when_32_128);
              _jettag_c_when_32_128.doStart(context, out);
              JET2Writer _jettag_c_when_32_128_saved_out = out;
              while (_jettag_c_when_32_128.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("Boolean.valueOf(");
                RuntimeTagElement _jettag_sw_getVariable_32_244 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_32_244);
                _jettag_sw_getVariable_32_244.setRuntimeParent(_jettag_c_when_32_128);
                _jettag_sw_getVariable_32_244.setTagInfo(_td_sw_getVariable_32_244);
                _jettag_sw_getVariable_32_244.doStart(context, out);
                _jettag_sw_getVariable_32_244.doEnd();
                out.write(")");
                _jettag_c_when_32_128.handleBodyContent(out);
              }
              out = _jettag_c_when_32_128_saved_out;
              _jettag_c_when_32_128.doEnd();
              RuntimeTagElement _jettag_c_when_32_346 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_32_346);
              _jettag_c_when_32_346.setRuntimeParent(_jettag_c_choose_32_118);
              _jettag_c_when_32_346.setTagInfo(_td_c_when_32_346);
              _jettag_c_when_32_346.doStart(context, out);
              JET2Writer _jettag_c_when_32_346_saved_out = out;
              while (_jettag_c_when_32_346.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("true");
                _jettag_c_when_32_346.handleBodyContent(out);
              }
              out = _jettag_c_when_32_346_saved_out;
              _jettag_c_when_32_346.doEnd();
              RuntimeTagElement _jettag_c_otherwise_32_423 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_32_423);
              _jettag_c_otherwise_32_423.setRuntimeParent(_jettag_c_choose_32_118);
              _jettag_c_otherwise_32_423.setTagInfo(_td_c_otherwise_32_423);
              _jettag_c_otherwise_32_423.doStart(context, out);
              JET2Writer _jettag_c_otherwise_32_423_saved_out = out;
              while (_jettag_c_otherwise_32_423.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("false");
                _jettag_c_otherwise_32_423.handleBodyContent(out);
              }
              out = _jettag_c_otherwise_32_423_saved_out;
              _jettag_c_otherwise_32_423.doEnd();
              _jettag_c_choose_32_118.handleBodyContent(out);
            }
            out = _jettag_c_choose_32_118_saved_out;
            _jettag_c_choose_32_118.doEnd();
            out.write(";");
            out.write(NL);
            _jettag_c_if_31_4.handleBodyContent(out);
          }
          _jettag_c_if_31_4.doEnd();
          out.write("			");
          out.write(NL);
          out.write("			");
          RuntimeTagElement _jettag_c_if_35_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_35_4);
          _jettag_c_if_35_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_if_35_4.setTagInfo(_td_c_if_35_4);
          _jettag_c_if_35_4.doStart(context, out);
          while (_jettag_c_if_35_4.okToProcessBody()) {
            RuntimeTagElement _jettag_c_get_35_31 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_31);
            _jettag_c_get_35_31.setRuntimeParent(_jettag_c_if_35_4);
            _jettag_c_get_35_31.setTagInfo(_td_c_get_35_31);
            _jettag_c_get_35_31.doStart(context, out);
            _jettag_c_get_35_31.doEnd();
            out.write(" = ");
            _jettag_c_if_35_4.handleBodyContent(out);
          }
          _jettag_c_if_35_4.doEnd();
          RuntimeTagElement _jettag_c_get_35_80 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_80);
          _jettag_c_get_35_80.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_get_35_80.setTagInfo(_td_c_get_35_80);
          _jettag_c_get_35_80.doStart(context, out);
          _jettag_c_get_35_80.doEnd();
          out.write(".doSQLQuery(");
          RuntimeTagElement _jettag_c_get_35_125 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_125);
          _jettag_c_get_35_125.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_get_35_125.setTagInfo(_td_c_get_35_125);
          _jettag_c_get_35_125.doStart(context, out);
          _jettag_c_get_35_125.doEnd();
          out.write(", ");
          RuntimeTagElement _jettag_c_get_35_158 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_158);
          _jettag_c_get_35_158.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_get_35_158.setTagInfo(_td_c_get_35_158);
          _jettag_c_get_35_158.doStart(context, out);
          _jettag_c_get_35_158.doEnd();
          out.write(", ");
          RuntimeTagElement _jettag_c_get_35_195 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_35_195);
          _jettag_c_get_35_195.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_get_35_195.setTagInfo(_td_c_get_35_195);
          _jettag_c_get_35_195.doStart(context, out);
          _jettag_c_get_35_195.doEnd();
          RuntimeTagElement _jettag_c_if_35_229 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_35_229);
          _jettag_c_if_35_229.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_if_35_229.setTagInfo(_td_c_if_35_229);
          _jettag_c_if_35_229.doStart(context, out);
          while (_jettag_c_if_35_229.okToProcessBody()) {
            out.write(", ");
            RuntimeTagElement _jettag_c_iterate_35_285 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_35_285);
            _jettag_c_iterate_35_285.setRuntimeParent(_jettag_c_if_35_229);
            _jettag_c_iterate_35_285.setTagInfo(_td_c_iterate_35_285);
            _jettag_c_iterate_35_285.doStart(context, out);
            while (_jettag_c_iterate_35_285.okToProcessBody()) {
              RuntimeTagElement _jettag_sw_getVariable_35_378 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_35_378);
              _jettag_sw_getVariable_35_378.setRuntimeParent(_jettag_c_iterate_35_285);
              _jettag_sw_getVariable_35_378.setTagInfo(_td_sw_getVariable_35_378);
              _jettag_sw_getVariable_35_378.doStart(context, out);
              _jettag_sw_getVariable_35_378.doEnd();
              _jettag_c_iterate_35_285.handleBodyContent(out);
            }
            _jettag_c_iterate_35_285.doEnd();
            _jettag_c_if_35_229.handleBodyContent(out);
          }
          _jettag_c_if_35_229.doEnd();
          out.write(");");
          out.write(NL);
          out.write(NL);
          RuntimeTagElement _jettag_c_iterate_37_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_37_4);
          _jettag_c_iterate_37_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_iterate_37_4.setTagInfo(_td_c_iterate_37_4);
          _jettag_c_iterate_37_4.doStart(context, out);
          while (_jettag_c_iterate_37_4.okToProcessBody()) {
            RuntimeTagElement _jettag_c_if_38_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_38_5);
            _jettag_c_if_38_5.setRuntimeParent(_jettag_c_iterate_37_4);
            _jettag_c_if_38_5.setTagInfo(_td_c_if_38_5);
            _jettag_c_if_38_5.doStart(context, out);
            while (_jettag_c_if_38_5.okToProcessBody()) {
              out.write("					");
              RuntimeTagElement _jettag_sw_declareStepVariable_39_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_39_6);
              _jettag_sw_declareStepVariable_39_6.setRuntimeParent(_jettag_c_if_38_5);
              _jettag_sw_declareStepVariable_39_6.setTagInfo(_td_sw_declareStepVariable_39_6);
              _jettag_sw_declareStepVariable_39_6.doStart(context, out);
              JET2Writer _jettag_sw_declareStepVariable_39_6_saved_out = out;
              while (_jettag_sw_declareStepVariable_39_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_java_import_39_73 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_39_73);
                _jettag_java_import_39_73.setRuntimeParent(_jettag_sw_declareStepVariable_39_6);
                _jettag_java_import_39_73.setTagInfo(_td_java_import_39_73);
                _jettag_java_import_39_73.doStart(context, out);
                JET2Writer _jettag_java_import_39_73_saved_out = out;
                while (_jettag_java_import_39_73.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_sw_javaType_39_86 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_39_86);
                  _jettag_sw_javaType_39_86.setRuntimeParent(_jettag_java_import_39_73);
                  _jettag_sw_javaType_39_86.setTagInfo(_td_sw_javaType_39_86);
                  _jettag_sw_javaType_39_86.doStart(context, out);
                  _jettag_sw_javaType_39_86.doEnd();
                  _jettag_java_import_39_73.handleBodyContent(out);
                }
                out = _jettag_java_import_39_73_saved_out;
                _jettag_java_import_39_73.doEnd();
                _jettag_sw_declareStepVariable_39_6.handleBodyContent(out);
              }
              out = _jettag_sw_declareStepVariable_39_6_saved_out;
              _jettag_sw_declareStepVariable_39_6.doEnd();
              out.write(" = ");
              RuntimeTagElement _jettag_c_get_39_175 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_39_175);
              _jettag_c_get_39_175.setRuntimeParent(_jettag_c_if_38_5);
              _jettag_c_get_39_175.setTagInfo(_td_c_get_39_175);
              _jettag_c_get_39_175.doStart(context, out);
              _jettag_c_get_39_175.doEnd();
              out.write(".getResultsAsSet(\"");
              RuntimeTagElement _jettag_sw_getVariableName_39_232 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_39_232);
              _jettag_sw_getVariableName_39_232.setRuntimeParent(_jettag_c_if_38_5);
              _jettag_sw_getVariableName_39_232.setTagInfo(_td_sw_getVariableName_39_232);
              _jettag_sw_getVariableName_39_232.doStart(context, out);
              _jettag_sw_getVariableName_39_232.doEnd();
              out.write("\", ");
              RuntimeTagElement _jettag_sw_javaType_39_273 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_39_273);
              _jettag_sw_javaType_39_273.setRuntimeParent(_jettag_c_if_38_5);
              _jettag_sw_javaType_39_273.setTagInfo(_td_sw_javaType_39_273);
              _jettag_sw_javaType_39_273.doStart(context, out);
              _jettag_sw_javaType_39_273.doEnd();
              out.write(".class);");
              out.write(NL);
              _jettag_c_if_38_5.handleBodyContent(out);
            }
            _jettag_c_if_38_5.doEnd();
            RuntimeTagElement _jettag_c_if_41_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_41_5);
            _jettag_c_if_41_5.setRuntimeParent(_jettag_c_iterate_37_4);
            _jettag_c_if_41_5.setTagInfo(_td_c_if_41_5);
            _jettag_c_if_41_5.doStart(context, out);
            while (_jettag_c_if_41_5.okToProcessBody()) {
              out.write("					");
              RuntimeTagElement _jettag_sw_declareStepVariable_42_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_42_6);
              _jettag_sw_declareStepVariable_42_6.setRuntimeParent(_jettag_c_if_41_5);
              _jettag_sw_declareStepVariable_42_6.setTagInfo(_td_sw_declareStepVariable_42_6);
              _jettag_sw_declareStepVariable_42_6.doStart(context, out);
              JET2Writer _jettag_sw_declareStepVariable_42_6_saved_out = out;
              while (_jettag_sw_declareStepVariable_42_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_java_import_42_73 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_42_73);
                _jettag_java_import_42_73.setRuntimeParent(_jettag_sw_declareStepVariable_42_6);
                _jettag_java_import_42_73.setTagInfo(_td_java_import_42_73);
                _jettag_java_import_42_73.doStart(context, out);
                JET2Writer _jettag_java_import_42_73_saved_out = out;
                while (_jettag_java_import_42_73.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_sw_javaType_42_86 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_42_86);
                  _jettag_sw_javaType_42_86.setRuntimeParent(_jettag_java_import_42_73);
                  _jettag_sw_javaType_42_86.setTagInfo(_td_sw_javaType_42_86);
                  _jettag_sw_javaType_42_86.doStart(context, out);
                  _jettag_sw_javaType_42_86.doEnd();
                  _jettag_java_import_42_73.handleBodyContent(out);
                }
                out = _jettag_java_import_42_73_saved_out;
                _jettag_java_import_42_73.doEnd();
                _jettag_sw_declareStepVariable_42_6.handleBodyContent(out);
              }
              out = _jettag_sw_declareStepVariable_42_6_saved_out;
              _jettag_sw_declareStepVariable_42_6.doEnd();
              out.write(" = ");
              RuntimeTagElement _jettag_c_get_42_175 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_42_175);
              _jettag_c_get_42_175.setRuntimeParent(_jettag_c_if_41_5);
              _jettag_c_get_42_175.setTagInfo(_td_c_get_42_175);
              _jettag_c_get_42_175.doStart(context, out);
              _jettag_c_get_42_175.doEnd();
              out.write(".getSingleResult(\"");
              RuntimeTagElement _jettag_sw_getVariableName_42_232 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_42_232);
              _jettag_sw_getVariableName_42_232.setRuntimeParent(_jettag_c_if_41_5);
              _jettag_sw_getVariableName_42_232.setTagInfo(_td_sw_getVariableName_42_232);
              _jettag_sw_getVariableName_42_232.doStart(context, out);
              _jettag_sw_getVariableName_42_232.doEnd();
              out.write("\", ");
              RuntimeTagElement _jettag_sw_javaType_42_273 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_42_273);
              _jettag_sw_javaType_42_273.setRuntimeParent(_jettag_c_if_41_5);
              _jettag_sw_javaType_42_273.setTagInfo(_td_sw_javaType_42_273);
              _jettag_sw_javaType_42_273.doStart(context, out);
              _jettag_sw_javaType_42_273.doEnd();
              out.write(".class);");
              out.write(NL);
              _jettag_c_if_41_5.handleBodyContent(out);
            }
            _jettag_c_if_41_5.doEnd();
            out.write("				");
            RuntimeTagElement _jettag_sw_setVariable_44_5 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_44_5);
            _jettag_sw_setVariable_44_5.setRuntimeParent(_jettag_c_iterate_37_4);
            _jettag_sw_setVariable_44_5.setTagInfo(_td_sw_setVariable_44_5);
            _jettag_sw_setVariable_44_5.doStart(context, out);
            JET2Writer _jettag_sw_setVariable_44_5_saved_out = out;
            while (_jettag_sw_setVariable_44_5.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_c_get_44_72 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_44_72);
              _jettag_c_get_44_72.setRuntimeParent(_jettag_sw_setVariable_44_5);
              _jettag_c_get_44_72.setTagInfo(_td_c_get_44_72);
              _jettag_c_get_44_72.doStart(context, out);
              _jettag_c_get_44_72.doEnd();
              _jettag_sw_setVariable_44_5.handleBodyContent(out);
            }
            out = _jettag_sw_setVariable_44_5_saved_out;
            _jettag_sw_setVariable_44_5.doEnd();
            out.write(";");
            out.write(NL);
            _jettag_c_iterate_37_4.handleBodyContent(out);
          }
          _jettag_c_iterate_37_4.doEnd();
          out.write(NL);
          RuntimeTagElement _jettag_c_if_47_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_47_4);
          _jettag_c_if_47_4.setRuntimeParent(_jettag_c_when_27_3);
          _jettag_c_if_47_4.setTagInfo(_td_c_if_47_4);
          _jettag_c_if_47_4.doStart(context, out);
          while (_jettag_c_if_47_4.okToProcessBody()) {
            out.write("				if (");
            RuntimeTagElement _jettag_c_get_48_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_48_9);
            _jettag_c_get_48_9.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_c_get_48_9.setTagInfo(_td_c_get_48_9);
            _jettag_c_get_48_9.doStart(context, out);
            _jettag_c_get_48_9.doEnd();
            out.write("){");
            out.write(NL);
            out.write("					");
            RuntimeTagElement _jettag_sw_declareStepVariable_49_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_49_6);
            _jettag_sw_declareStepVariable_49_6.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_sw_declareStepVariable_49_6.setTagInfo(_td_sw_declareStepVariable_49_6);
            _jettag_sw_declareStepVariable_49_6.doStart(context, out);
            JET2Writer _jettag_sw_declareStepVariable_49_6_saved_out = out;
            while (_jettag_sw_declareStepVariable_49_6.okToProcessBody()) {
              out = out.newNestedContentWriter();
              out.write("long");
              _jettag_sw_declareStepVariable_49_6.handleBodyContent(out);
            }
            out = _jettag_sw_declareStepVariable_49_6_saved_out;
            _jettag_sw_declareStepVariable_49_6.doEnd();
            out.write(" = ");
            RuntimeTagElement _jettag_c_get_49_91 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_49_91);
            _jettag_c_get_49_91.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_c_get_49_91.setTagInfo(_td_c_get_49_91);
            _jettag_c_get_49_91.doStart(context, out);
            _jettag_c_get_49_91.doEnd();
            out.write(".doSQLQuery(");
            RuntimeTagElement _jettag_sw_getSQLCountQuery_49_136 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getSQLCountQuery", "sw:getSQLCountQuery", _td_sw_getSQLCountQuery_49_136);
            _jettag_sw_getSQLCountQuery_49_136.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_sw_getSQLCountQuery_49_136.setTagInfo(_td_sw_getSQLCountQuery_49_136);
            _jettag_sw_getSQLCountQuery_49_136.doStart(context, out);
            _jettag_sw_getSQLCountQuery_49_136.doEnd();
            RuntimeTagElement _jettag_c_if_49_187 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_49_187);
            _jettag_c_if_49_187.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_c_if_49_187.setTagInfo(_td_c_if_49_187);
            _jettag_c_if_49_187.doStart(context, out);
            while (_jettag_c_if_49_187.okToProcessBody()) {
              out.write(", ");
              RuntimeTagElement _jettag_c_iterate_49_243 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_49_243);
              _jettag_c_iterate_49_243.setRuntimeParent(_jettag_c_if_49_187);
              _jettag_c_iterate_49_243.setTagInfo(_td_c_iterate_49_243);
              _jettag_c_iterate_49_243.doStart(context, out);
              while (_jettag_c_iterate_49_243.okToProcessBody()) {
                RuntimeTagElement _jettag_sw_getVariable_49_336 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_49_336);
                _jettag_sw_getVariable_49_336.setRuntimeParent(_jettag_c_iterate_49_243);
                _jettag_sw_getVariable_49_336.setTagInfo(_td_sw_getVariable_49_336);
                _jettag_sw_getVariable_49_336.doStart(context, out);
                _jettag_sw_getVariable_49_336.doEnd();
                _jettag_c_iterate_49_243.handleBodyContent(out);
              }
              _jettag_c_iterate_49_243.doEnd();
              _jettag_c_if_49_187.handleBodyContent(out);
            }
            _jettag_c_if_49_187.doEnd();
            out.write(").getSingleResult(\"count\", Long.class);");
            out.write(NL);
            out.write("					");
            RuntimeTagElement _jettag_sw_setVariable_50_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_50_6);
            _jettag_sw_setVariable_50_6.setRuntimeParent(_jettag_c_if_47_4);
            _jettag_sw_setVariable_50_6.setTagInfo(_td_sw_setVariable_50_6);
            _jettag_sw_setVariable_50_6.doStart(context, out);
            JET2Writer _jettag_sw_setVariable_50_6_saved_out = out;
            while (_jettag_sw_setVariable_50_6.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_java_import_50_85 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_50_85);
              _jettag_java_import_50_85.setRuntimeParent(_jettag_sw_setVariable_50_6);
              _jettag_java_import_50_85.setTagInfo(_td_java_import_50_85);
              _jettag_java_import_50_85.doStart(context, out);
              JET2Writer _jettag_java_import_50_85_saved_out = out;
              while (_jettag_java_import_50_85.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("org.");
                RuntimeTagElement _jettag_sw_basePackage_50_102 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_50_102);
                _jettag_sw_basePackage_50_102.setRuntimeParent(_jettag_java_import_50_85);
                _jettag_sw_basePackage_50_102.setTagInfo(_td_sw_basePackage_50_102);
                _jettag_sw_basePackage_50_102.doStart(context, out);
                _jettag_sw_basePackage_50_102.doEnd();
                out.write("common.util.ConversionUtils");
                _jettag_java_import_50_85.handleBodyContent(out);
              }
              out = _jettag_java_import_50_85_saved_out;
              _jettag_java_import_50_85.doEnd();
              out.write(".convert(");
              RuntimeTagElement _jettag_c_get_50_170 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_50_170);
              _jettag_c_get_50_170.setRuntimeParent(_jettag_sw_setVariable_50_6);
              _jettag_c_get_50_170.setTagInfo(_td_c_get_50_170);
              _jettag_c_get_50_170.doStart(context, out);
              _jettag_c_get_50_170.doEnd();
              out.write(", ");
              RuntimeTagElement _jettag_java_import_50_201 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_50_201);
              _jettag_java_import_50_201.setRuntimeParent(_jettag_sw_setVariable_50_6);
              _jettag_java_import_50_201.setTagInfo(_td_java_import_50_201);
              _jettag_java_import_50_201.doStart(context, out);
              JET2Writer _jettag_java_import_50_201_saved_out = out;
              while (_jettag_java_import_50_201.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_sw_javaType_50_214 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_50_214);
                _jettag_sw_javaType_50_214.setRuntimeParent(_jettag_java_import_50_201);
                _jettag_sw_javaType_50_214.setTagInfo(_td_sw_javaType_50_214);
                _jettag_sw_javaType_50_214.doStart(context, out);
                _jettag_sw_javaType_50_214.doEnd();
                _jettag_java_import_50_201.handleBodyContent(out);
              }
              out = _jettag_java_import_50_201_saved_out;
              _jettag_java_import_50_201.doEnd();
              out.write(".class)");
              _jettag_sw_setVariable_50_6.handleBodyContent(out);
            }
            out = _jettag_sw_setVariable_50_6_saved_out;
            _jettag_sw_setVariable_50_6.doEnd();
            out.write(";");
            out.write(NL);
            out.write("				}");
            out.write(NL);
            _jettag_c_if_47_4.handleBodyContent(out);
          }
          _jettag_c_if_47_4.doEnd();
          _jettag_c_when_27_3.handleBodyContent(out);
        }
        out = _jettag_c_when_27_3_saved_out;
        _jettag_c_when_27_3.doEnd();
        RuntimeTagElement _jettag_c_when_54_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_54_3);
        _jettag_c_when_54_3.setRuntimeParent(_jettag_c_choose_26_2);
        _jettag_c_when_54_3.setTagInfo(_td_c_when_54_3);
        _jettag_c_when_54_3.doStart(context, out);
        JET2Writer _jettag_c_when_54_3_saved_out = out;
        while (_jettag_c_when_54_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("			");
          RuntimeTagElement _jettag_c_get_55_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_55_4);
          _jettag_c_get_55_4.setRuntimeParent(_jettag_c_when_54_3);
          _jettag_c_get_55_4.setTagInfo(_td_c_get_55_4);
          _jettag_c_get_55_4.doStart(context, out);
          _jettag_c_get_55_4.doEnd();
          out.write(".doSQLUpdate(");
          RuntimeTagElement _jettag_c_get_55_50 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_55_50);
          _jettag_c_get_55_50.setRuntimeParent(_jettag_c_when_54_3);
          _jettag_c_get_55_50.setTagInfo(_td_c_get_55_50);
          _jettag_c_get_55_50.doStart(context, out);
          _jettag_c_get_55_50.doEnd();
          RuntimeTagElement _jettag_c_if_55_81 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_55_81);
          _jettag_c_if_55_81.setRuntimeParent(_jettag_c_when_54_3);
          _jettag_c_if_55_81.setTagInfo(_td_c_if_55_81);
          _jettag_c_if_55_81.doStart(context, out);
          while (_jettag_c_if_55_81.okToProcessBody()) {
            out.write(", ");
            RuntimeTagElement _jettag_c_iterate_55_137 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_55_137);
            _jettag_c_iterate_55_137.setRuntimeParent(_jettag_c_if_55_81);
            _jettag_c_iterate_55_137.setTagInfo(_td_c_iterate_55_137);
            _jettag_c_iterate_55_137.doStart(context, out);
            while (_jettag_c_iterate_55_137.okToProcessBody()) {
              RuntimeTagElement _jettag_sw_getVariable_55_230 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_55_230);
              _jettag_sw_getVariable_55_230.setRuntimeParent(_jettag_c_iterate_55_137);
              _jettag_sw_getVariable_55_230.setTagInfo(_td_sw_getVariable_55_230);
              _jettag_sw_getVariable_55_230.doStart(context, out);
              _jettag_sw_getVariable_55_230.doEnd();
              _jettag_c_iterate_55_137.handleBodyContent(out);
            }
            _jettag_c_iterate_55_137.doEnd();
            _jettag_c_if_55_81.handleBodyContent(out);
          }
          _jettag_c_if_55_81.doEnd();
          out.write(");");
          out.write(NL);
          _jettag_c_when_54_3.handleBodyContent(out);
        }
        out = _jettag_c_when_54_3_saved_out;
        _jettag_c_when_54_3.doEnd();
        RuntimeTagElement _jettag_c_when_57_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_57_3);
        _jettag_c_when_57_3.setRuntimeParent(_jettag_c_choose_26_2);
        _jettag_c_when_57_3.setTagInfo(_td_c_when_57_3);
        _jettag_c_when_57_3.doStart(context, out);
        JET2Writer _jettag_c_when_57_3_saved_out = out;
        while (_jettag_c_when_57_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          RuntimeTagElement _jettag_sw_parseDatabaseCall_58_4 = context.getTagFactory().createRuntimeTag(_jetns_sw, "parseDatabaseCall", "sw:parseDatabaseCall", _td_sw_parseDatabaseCall_58_4);
          _jettag_sw_parseDatabaseCall_58_4.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_sw_parseDatabaseCall_58_4.setTagInfo(_td_sw_parseDatabaseCall_58_4);
          _jettag_sw_parseDatabaseCall_58_4.doStart(context, out);
          _jettag_sw_parseDatabaseCall_58_4.doEnd();
          RuntimeTagElement _jettag_c_if_59_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_59_4);
          _jettag_c_if_59_4.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_c_if_59_4.setTagInfo(_td_c_if_59_4);
          _jettag_c_if_59_4.doStart(context, out);
          while (_jettag_c_if_59_4.okToProcessBody()) {
            out.write("				");
            RuntimeTagElement _jettag_java_import_60_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_60_5);
            _jettag_java_import_60_5.setRuntimeParent(_jettag_c_if_59_4);
            _jettag_java_import_60_5.setTagInfo(_td_java_import_60_5);
            _jettag_java_import_60_5.doStart(context, out);
            JET2Writer _jettag_java_import_60_5_saved_out = out;
            while (_jettag_java_import_60_5.okToProcessBody()) {
              out = out.newNestedContentWriter();
              out.write("java.util.List");
              _jettag_java_import_60_5.handleBodyContent(out);
            }
            out = _jettag_java_import_60_5_saved_out;
            _jettag_java_import_60_5.doEnd();
            out.write("<Object> results = null;");
            out.write(NL);
            _jettag_c_if_59_4.handleBodyContent(out);
          }
          _jettag_c_if_59_4.doEnd();
          out.write("			");
          RuntimeTagElement _jettag_c_if_62_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_62_4);
          _jettag_c_if_62_4.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_c_if_62_4.setTagInfo(_td_c_if_62_4);
          _jettag_c_if_62_4.doStart(context, out);
          while (_jettag_c_if_62_4.okToProcessBody()) {
            out.write("results = ");
            _jettag_c_if_62_4.handleBodyContent(out);
          }
          _jettag_c_if_62_4.doEnd();
          RuntimeTagElement _jettag_c_get_62_67 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_62_67);
          _jettag_c_get_62_67.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_c_get_62_67.setTagInfo(_td_c_get_62_67);
          _jettag_c_get_62_67.doStart(context, out);
          _jettag_c_get_62_67.doEnd();
          out.write(".doSQLCall(\"");
          RuntimeTagElement _jettag_sw_javaString_62_112 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaString", "sw:javaString", _td_sw_javaString_62_112);
          _jettag_sw_javaString_62_112.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_sw_javaString_62_112.setTagInfo(_td_sw_javaString_62_112);
          _jettag_sw_javaString_62_112.doStart(context, out);
          _jettag_sw_javaString_62_112.doEnd();
          out.write("\"");
          RuntimeTagElement _jettag_c_if_62_163 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_62_163);
          _jettag_c_if_62_163.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_c_if_62_163.setTagInfo(_td_c_if_62_163);
          _jettag_c_if_62_163.doStart(context, out);
          while (_jettag_c_if_62_163.okToProcessBody()) {
            out.write(",");
            out.write(NL);
            RuntimeTagElement _jettag_c_if_63_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_63_4);
            _jettag_c_if_63_4.setRuntimeParent(_jettag_c_if_62_163);
            _jettag_c_if_63_4.setTagInfo(_td_c_if_63_4);
            _jettag_c_if_63_4.doStart(context, out);
            while (_jettag_c_if_63_4.okToProcessBody()) {
              out.write("				new ");
              RuntimeTagElement _jettag_java_import_64_9 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_64_9);
              _jettag_java_import_64_9.setRuntimeParent(_jettag_c_if_63_4);
              _jettag_java_import_64_9.setTagInfo(_td_java_import_64_9);
              _jettag_java_import_64_9.doStart(context, out);
              JET2Writer _jettag_java_import_64_9_saved_out = out;
              while (_jettag_java_import_64_9.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("org.springframework.jdbc.core.SqlReturnResultSet");
                _jettag_java_import_64_9.handleBodyContent(out);
              }
              out = _jettag_java_import_64_9_saved_out;
              _jettag_java_import_64_9.doEnd();
              out.write("(\"");
              RuntimeTagElement _jettag_sw_getVariableName_64_86 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_64_86);
              _jettag_sw_getVariableName_64_86.setRuntimeParent(_jettag_c_if_63_4);
              _jettag_sw_getVariableName_64_86.setTagInfo(_td_sw_getVariableName_64_86);
              _jettag_sw_getVariableName_64_86.doStart(context, out);
              _jettag_sw_getVariableName_64_86.doEnd();
              out.write("\", new ");
              RuntimeTagElement _jettag_java_import_64_152 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_64_152);
              _jettag_java_import_64_152.setRuntimeParent(_jettag_c_if_63_4);
              _jettag_java_import_64_152.setTagInfo(_td_java_import_64_152);
              _jettag_java_import_64_152.doStart(context, out);
              JET2Writer _jettag_java_import_64_152_saved_out = out;
              while (_jettag_java_import_64_152.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("org.");
                RuntimeTagElement _jettag_sw_basePackage_64_169 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_64_169);
                _jettag_sw_basePackage_64_169.setRuntimeParent(_jettag_java_import_64_152);
                _jettag_sw_basePackage_64_169.setTagInfo(_td_sw_basePackage_64_169);
                _jettag_sw_basePackage_64_169.doStart(context, out);
                _jettag_sw_basePackage_64_169.doEnd();
                out.write("execution.dao.query.SQLResultsProvider");
                _jettag_java_import_64_152.handleBodyContent(out);
              }
              out = _jettag_java_import_64_152_saved_out;
              _jettag_java_import_64_152.doEnd();
              out.write("())");
              // the parameters that follow the return result set are separated from it by a comma
              RuntimeTagElement _jettag_c_if_64_190 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_64_190);
              _jettag_c_if_64_190.setRuntimeParent(_jettag_c_if_63_4);
              _jettag_c_if_64_190.setTagInfo(_td_c_if_64_190);
              _jettag_c_if_64_190.doStart(context, out);
              while (_jettag_c_if_64_190.okToProcessBody()) {
                out.write(",");
                _jettag_c_if_64_190.handleBodyContent(out);
              }
              _jettag_c_if_64_190.doEnd();
              out.write(NL);
              _jettag_c_if_63_4.handleBodyContent(out);
            }
            _jettag_c_if_63_4.doEnd();
            RuntimeTagElement _jettag_c_iterate_66_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_66_4);
            _jettag_c_iterate_66_4.setRuntimeParent(_jettag_c_if_62_163);
            _jettag_c_iterate_66_4.setTagInfo(_td_c_iterate_66_4);
            _jettag_c_iterate_66_4.doStart(context, out);
            while (_jettag_c_iterate_66_4.okToProcessBody()) {
              RuntimeTagElement _jettag_c_choose_67_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_67_5);
              _jettag_c_choose_67_5.setRuntimeParent(_jettag_c_iterate_66_4);
              _jettag_c_choose_67_5.setTagInfo(_td_c_choose_67_5);
              _jettag_c_choose_67_5.doStart(context, out);
              JET2Writer _jettag_c_choose_67_5_saved_out = out;
              while (_jettag_c_choose_67_5.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_c_when_68_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_68_6);
                _jettag_c_when_68_6.setRuntimeParent(_jettag_c_choose_67_5);
                _jettag_c_when_68_6.setTagInfo(_td_c_when_68_6);
                _jettag_c_when_68_6.doStart(context, out);
                JET2Writer _jettag_c_when_68_6_saved_out = out;
                while (_jettag_c_when_68_6.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  out.write("						new ");
                  RuntimeTagElement _jettag_java_import_69_11 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_69_11);
                  _jettag_java_import_69_11.setRuntimeParent(_jettag_c_when_68_6);
                  _jettag_java_import_69_11.setTagInfo(_td_java_import_69_11);
                  _jettag_java_import_69_11.doStart(context, out);
                  JET2Writer _jettag_java_import_69_11_saved_out = out;
                  while (_jettag_java_import_69_11.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    out.write("org.");
                    RuntimeTagElement _jettag_sw_basePackage_69_28 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_69_28);
                    _jettag_sw_basePackage_69_28.setRuntimeParent(_jettag_java_import_69_11);
                    _jettag_sw_basePackage_69_28.setTagInfo(_td_sw_basePackage_69_28);
                    _jettag_sw_basePackage_69_28.doStart(context, out);
                    _jettag_sw_basePackage_69_28.doEnd();
                    out.write("execution.dao.call.NamedSqlParameterValue");
                    _jettag_java_import_69_11.handleBodyContent(out);
                  }
                  out = _jettag_java_import_69_11_saved_out;
                  _jettag_java_import_69_11.doEnd();
                  out.write("(\"");
                  RuntimeTagElement _jettag_sw_getVariableName_69_103 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_69_103);
                  _jettag_sw_getVariableName_69_103.setRuntimeParent(_jettag_c_when_68_6);
                  _jettag_sw_getVariableName_69_103.setTagInfo(_td_sw_getVariableName_69_103);
                  _jettag_sw_getVariableName_69_103.doStart(context, out);
                  _jettag_sw_getVariableName_69_103.doEnd();
                  out.write("\", ");
                  RuntimeTagElement _jettag_sw_getVariable_69_166 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_69_166);
                  _jettag_sw_getVariable_69_166.setRuntimeParent(_jettag_c_when_68_6);
                  _jettag_sw_getVariable_69_166.setTagInfo(_td_sw_getVariable_69_166);
                  _jettag_sw_getVariable_69_166.doStart(context, out);
                  _jettag_sw_getVariable_69_166.doEnd();
                  out.write(")");
                  out.write(NL);
                  _jettag_c_when_68_6.handleBodyContent(out);
                }
                out = _jettag_c_when_68_6_saved_out;
                _jettag_c_when_68_6.doEnd();
                RuntimeTagElement _jettag_c_when_71_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_71_6);
                _jettag_c_when_71_6.setRuntimeParent(_jettag_c_choose_67_5);
                _jettag_c_when_71_6.setTagInfo(_td_c_when_71_6);
                _jettag_c_when_71_6.doStart(context, out);
                JET2Writer _jettag_c_when_71_6_saved_out = out;
                while (_jettag_c_when_71_6.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  out.write("						new ");
                  RuntimeTagElement _jettag_java_import_72_11 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_72_11);
                  _jettag_java_import_72_11.setRuntimeParent(_jettag_c_when_71_6);
                  _jettag_java_import_72_11.setTagInfo(_td_java_import_72_11);
                  _jettag_java_import_72_11.doStart(context, out);
                  JET2Writer _jettag_java_import_72_11_saved_out = out;
                  while (_jettag_java_import_72_11.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    out.write("org.");
                    RuntimeTagElement _jettag_sw_basePackage_72_28 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_72_28);
                    _jettag_sw_basePackage_72_28.setRuntimeParent(_jettag_java_import_72_11);
                    _jettag_sw_basePackage_72_28.setTagInfo(_td_sw_basePackage_72_28);
                    _jettag_sw_basePackage_72_28.doStart(context, out);
                    _jettag_sw_basePackage_72_28.doEnd();
                    out.write("execution.dao.call.TypedSqlOutParameter");
                    _jettag_java_import_72_11.handleBodyContent(out);
                  }
                  out = _jettag_java_import_72_11_saved_out;
                  _jettag_java_import_72_11.doEnd();
                  out.write("(\"");
                  RuntimeTagElement _jettag_sw_getVariableName_72_101 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_72_101);
                  _jettag_sw_getVariableName_72_101.setRuntimeParent(_jettag_c_when_71_6);
                  _jettag_sw_getVariableName_72_101.setTagInfo(_td_sw_getVariableName_72_101);
                  _jettag_sw_getVariableName_72_101.doStart(context, out);
                  _jettag_sw_getVariableName_72_101.doEnd();
                  out.write("\", ");
                  RuntimeTagElement _jettag_java_import_72_164 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_72_164);
                  _jettag_java_import_72_164.setRuntimeParent(_jettag_c_when_71_6);
                  _jettag_java_import_72_164.setTagInfo(_td_java_import_72_164);
                  _jettag_java_import_72_164.doStart(context, out);
                  JET2Writer _jettag_java_import_72_164_saved_out = out;
                  while (_jettag_java_import_72_164.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    RuntimeTagElement _jettag_sw_javaType_72_177 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_72_177);
                    _jettag_sw_javaType_72_177.setRuntimeParent(_jettag_java_import_72_164);
                    _jettag_sw_javaType_72_177.setTagInfo(_td_sw_javaType_72_177);
                    _jettag_sw_javaType_72_177.doStart(context, out);
                    _jettag_sw_javaType_72_177.doEnd();
                    _jettag_java_import_72_164.handleBodyContent(out);
                  }
                  out = _jettag_java_import_72_164_saved_out;
                  _jettag_java_import_72_164.doEnd();
                  out.write(".class)");
                  out.write(NL);
                  _jettag_c_when_71_6.handleBodyContent(out);
                }
                out = _jettag_c_when_71_6_saved_out;
                _jettag_c_when_71_6.doEnd();
                _jettag_c_choose_67_5.handleBodyContent(out);
              }
              out = _jettag_c_choose_67_5_saved_out;
              _jettag_c_choose_67_5.doEnd();
              _jettag_c_iterate_66_4.handleBodyContent(out);
            }
            _jettag_c_iterate_66_4.doEnd();
            _jettag_c_if_62_163.handleBodyContent(out);
          }
          _jettag_c_if_62_163.doEnd();
          out.write(");");
          out.write(NL);
          RuntimeTagElement _jettag_c_if_76_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_76_4);
          _jettag_c_if_76_4.setRuntimeParent(_jettag_c_when_57_3);
          _jettag_c_if_76_4.setTagInfo(_td_c_if_76_4);
          _jettag_c_if_76_4.doStart(context, out);
          while (_jettag_c_if_76_4.okToProcessBody()) {
            RuntimeTagElement _jettag_c_setVariable_77_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_77_5);
            _jettag_c_setVariable_77_5.setRuntimeParent(_jettag_c_if_76_4);
            _jettag_c_setVariable_77_5.setTagInfo(_td_c_setVariable_77_5);
            _jettag_c_setVariable_77_5.doStart(context, out);
            _jettag_c_setVariable_77_5.doEnd();
            RuntimeTagElement _jettag_c_if_78_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_78_5);
            _jettag_c_if_78_5.setRuntimeParent(_jettag_c_if_76_4);
            _jettag_c_if_78_5.setTagInfo(_td_c_if_78_5);
            _jettag_c_if_78_5.doStart(context, out);
            while (_jettag_c_if_78_5.okToProcessBody()) {
              out.write("					");
              RuntimeTagElement _jettag_sw_setVariable_79_6 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_79_6);
              _jettag_sw_setVariable_79_6.setRuntimeParent(_jettag_c_if_78_5);
              _jettag_sw_setVariable_79_6.setTagInfo(_td_sw_setVariable_79_6);
              _jettag_sw_setVariable_79_6.doStart(context, out);
              JET2Writer _jettag_sw_setVariable_79_6_saved_out = out;
              while (_jettag_sw_setVariable_79_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                out.write("((");
                RuntimeTagElement _jettag_java_import_79_94 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_79_94);
                _jettag_java_import_79_94.setRuntimeParent(_jettag_sw_setVariable_79_6);
                _jettag_java_import_79_94.setTagInfo(_td_java_import_79_94);
                _jettag_java_import_79_94.doStart(context, out);
                JET2Writer _jettag_java_import_79_94_saved_out = out;
                while (_jettag_java_import_79_94.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  out.write("org.");
                  RuntimeTagElement _jettag_sw_basePackage_79_111 = context.getTagFactory().createRuntimeTag(_jetns_sw, "basePackage", "sw:basePackage", _td_sw_basePackage_79_111);
                  _jettag_sw_basePackage_79_111.setRuntimeParent(_jettag_java_import_79_94);
                  _jettag_sw_basePackage_79_111.setTagInfo(_td_sw_basePackage_79_111);
                  _jettag_sw_basePackage_79_111.doStart(context, out);
                  _jettag_sw_basePackage_79_111.doEnd();
                  out.write("execution.dao.query.SQLResultsProvider");
                  _jettag_java_import_79_94.handleBodyContent(out);
                }
                out = _jettag_java_import_79_94_saved_out;
                _jettag_java_import_79_94.doEnd();
                out.write(")results.get(");
                RuntimeTagElement _jettag_c_get_79_194 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_79_194);
                _jettag_c_get_79_194.setRuntimeParent(_jettag_sw_setVariable_79_6);
                _jettag_c_get_79_194.setTagInfo(_td_c_get_79_194);
                _jettag_c_get_79_194.doStart(context, out);
                _jettag_c_get_79_194.doEnd();
                out.write(")).getResultsAsSet(\"");
                RuntimeTagElement _jettag_sw_getVariableName_79_254 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariableName", "sw:getVariableName", _td_sw_getVariableName_79_254);
                _jettag_sw_getVariableName_79_254.setRuntimeParent(_jettag_sw_setVariable_79_6);
                _jettag_sw_getVariableName_79_254.setTagInfo(_td_sw_getVariableName_79_254);
                _jettag_sw_getVariableName_79_254.doStart(context, out);
                _jettag_sw_getVariableName_79_254.doEnd();
                out.write("\", ");
                RuntimeTagElement _jettag_java_import_79_316 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_79_316);
                _jettag_java_import_79_316.setRuntimeParent(_jettag_sw_setVariable_79_6);
                _jettag_java_import_79_316.setTagInfo(_td_java_import_79_316);
                _jettag_java_import_79_316.doStart(context, out);
                JET2Writer _jettag_java_import_79_316_saved_out = out;
                while (_jettag_java_import_79_316.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_sw_javaType_79_329 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_79_329);
                  _jettag_sw_javaType_79_329.setRuntimeParent(_jettag_java_import_79_316);
                  _jettag_sw_javaType_79_329.setTagInfo(_td_sw_javaType_79_329);
                  _jettag_sw_javaType_79_329.doStart(context, out);
                  _jettag_sw_javaType_79_329.doEnd();
                  _jettag_java_import_79_316.handleBodyContent(out);
                }
                out = _jettag_java_import_79_316_saved_out;
                _jettag_java_import_79_316.doEnd();
                out.write(".class)");
                _jettag_sw_setVariable_79_6.handleBodyContent(out);
              }
              out = _jettag_sw_setVariable_79_6_saved_out;
              _jettag_sw_setVariable_79_6.doEnd();
              out.write(";");
              out.write(NL);
              RuntimeTagElement _jettag_c_setVariable_80_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_80_6);
              _jettag_c_setVariable_80_6.setRuntimeParent(_jettag_c_if_78_5);
              _jettag_c_setVariable_80_6.setTagInfo(_td_c_setVariable_80_6);
              _jettag_c_setVariable_80_6.doStart(context, out);
              _jettag_c_setVariable_80_6.doEnd();
              _jettag_c_if_78_5.handleBodyContent(out);
            }
            _jettag_c_if_78_5.doEnd();
            RuntimeTagElement _jettag_c_iterate_82_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_82_5);
            _jettag_c_iterate_82_5.setRuntimeParent(_jettag_c_if_76_4);
            _jettag_c_iterate_82_5.setTagInfo(_td_c_iterate_82_5);
            _jettag_c_iterate_82_5.doStart(context, out);
            while (_jettag_c_iterate_82_5.okToProcessBody()) {
              RuntimeTagElement _jettag_c_if_83_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_83_6);
              _jettag_c_if_83_6.setRuntimeParent(_jettag_c_iterate_82_5);
              _jettag_c_if_83_6.setTagInfo(_td_c_if_83_6);
              _jettag_c_if_83_6.doStart(context, out);
              while (_jettag_c_if_83_6.okToProcessBody()) {
                out.write("						");
                RuntimeTagElement _jettag_sw_setVariable_84_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_84_7);
                _jettag_sw_setVariable_84_7.setRuntimeParent(_jettag_c_if_83_6);
                _jettag_sw_setVariable_84_7.setTagInfo(_td_sw_setVariable_84_7);
                _jettag_sw_setVariable_84_7.doStart(context, out);
                JET2Writer _jettag_sw_setVariable_84_7_saved_out = out;
                while (_jettag_sw_setVariable_84_7.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  out.write("(");
                  RuntimeTagElement _jettag_sw_javaType_84_96 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_84_96);
                  _jettag_sw_javaType_84_96.setRuntimeParent(_jettag_sw_setVariable_84_7);
                  _jettag_sw_javaType_84_96.setTagInfo(_td_sw_javaType_84_96);
                  _jettag_sw_javaType_84_96.doStart(context, out);
                  _jettag_sw_javaType_84_96.doEnd();
                  out.write(")results.get(");
                  RuntimeTagElement _jettag_c_get_84_177 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_84_177);
                  _jettag_c_get_84_177.setRuntimeParent(_jettag_sw_setVariable_84_7);
                  _jettag_c_get_84_177.setTagInfo(_td_c_get_84_177);
                  _jettag_c_get_84_177.doStart(context, out);
                  _jettag_c_get_84_177.doEnd();
                  out.write(")");
                  _jettag_sw_setVariable_84_7.handleBodyContent(out);
                }
                out = _jettag_sw_setVariable_84_7_saved_out;
                _jettag_sw_setVariable_84_7.doEnd();
                out.write(";");
                out.write(NL);
                RuntimeTagElement _jettag_c_setVariable_85_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_85_7);
                _jettag_c_setVariable_85_7.setRuntimeParent(_jettag_c_if_83_6);
                _jettag_c_setVariable_85_7.setTagInfo(_td_c_setVariable_85_7);
                _jettag_c_setVariable_85_7.doStart(context, out);
                _jettag_c_setVariable_85_7.doEnd();
                _jettag_c_if_83_6.handleBodyContent(out);
              }
              _jettag_c_if_83_6.doEnd();
              _jettag_c_iterate_82_5.handleBodyContent(out);
            }
            _jettag_c_iterate_82_5.doEnd();
            _jettag_c_if_76_4.handleBodyContent(out);
          }
          _jettag_c_if_76_4.doEnd();
          _jettag_c_when_57_3.handleBodyContent(out);
        }
        out = _jettag_c_when_57_3_saved_out;
        _jettag_c_when_57_3.doEnd();
        RuntimeTagElement _jettag_c_otherwise_90_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_90_3);
        _jettag_c_otherwise_90_3.setRuntimeParent(_jettag_c_choose_26_2);
        _jettag_c_otherwise_90_3.setTagInfo(_td_c_otherwise_90_3);
        _jettag_c_otherwise_90_3.doStart(context, out);
        JET2Writer _jettag_c_otherwise_90_3_saved_out = out;
        while (_jettag_c_otherwise_90_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("			");
          RuntimeTagElement _jettag_c_get_91_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_91_4);
          _jettag_c_get_91_4.setRuntimeParent(_jettag_c_otherwise_90_3);
          _jettag_c_get_91_4.setTagInfo(_td_c_get_91_4);
          _jettag_c_get_91_4.doStart(context, out);
          _jettag_c_get_91_4.doEnd();
          out.write(".doSQLExecute(");
          RuntimeTagElement _jettag_c_get_91_51 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_91_51);
          _jettag_c_get_91_51.setRuntimeParent(_jettag_c_otherwise_90_3);
          _jettag_c_get_91_51.setTagInfo(_td_c_get_91_51);
          _jettag_c_get_91_51.doStart(context, out);
          _jettag_c_get_91_51.doEnd();
          out.write(");");
          out.write(NL);
          _jettag_c_otherwise_90_3.handleBodyContent(out);
        }
        out = _jettag_c_otherwise_90_3_saved_out;
        _jettag_c_otherwise_90_3.doEnd();
        _jettag_c_choose_26_2.handleBodyContent(out);
      }
      out = _jettag_c_choose_26_2_saved_out;
      _jettag_c_choose_26_2.doEnd();
      out.write("	");
      out.write(NL);
      RuntimeTagElement _jettag_sw_insertSegment_95_2 = context.getTagFactory().createRuntimeTag(_jetns_sw, "insertSegment", "sw:insertSegment", _td_sw_insertSegment_95_2);
      _jettag_sw_insertSegment_95_2.setRuntimeParent(_jettag_c_if_20_1);
      _jettag_sw_insertSegment_95_2.setTagInfo(_td_sw_insertSegment_95_2);
      _jettag_sw_insertSegment_95_2.doStart(context, out);
      JET2Writer _jettag_sw_insertSegment_95_2_saved_out = out;
      while (_jettag_sw_insertSegment_95_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("	");
        out.write(NL);
        out.write("		/**");
        out.write(NL);
        out.write("		 * Variable used for access to DAO - ");
        RuntimeTagElement _jettag_sw_javaType_98_40 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_98_40);
        _jettag_sw_javaType_98_40.setRuntimeParent(_jettag_sw_insertSegment_95_2);
        _jettag_sw_javaType_98_40.setTagInfo(_td_sw_javaType_98_40);
        _jettag_sw_javaType_98_40.doStart(context, out);
        _jettag_sw_javaType_98_40.doEnd();
        out.write(NL);
        out.write("		 * @generated");
        out.write(NL);
        out.write("		 */");
        out.write(NL);
        out.write("		@");
        RuntimeTagElement _jettag_java_import_101_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_101_4);
        _jettag_java_import_101_4.setRuntimeParent(_jettag_sw_insertSegment_95_2);
        _jettag_java_import_101_4.setTagInfo(_td_java_import_101_4);
        _jettag_java_import_101_4.doStart(context, out);
        JET2Writer _jettag_java_import_101_4_saved_out = out;
        while (_jettag_java_import_101_4.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("javax.annotation.Resource");
          _jettag_java_import_101_4.handleBodyContent(out);
        }
        out = _jettag_java_import_101_4_saved_out;
        _jettag_java_import_101_4.doEnd();
        out.write("(name = \"");
        RuntimeTagElement _jettag_swspr_componentID_101_65 = context.getTagFactory().createRuntimeTag(_jetns_swspr, "componentID", "swspr:componentID", _td_swspr_componentID_101_65);
        _jettag_swspr_componentID_101_65.setRuntimeParent(_jettag_sw_insertSegment_95_2);
        _jettag_swspr_componentID_101_65.setTagInfo(_td_swspr_componentID_101_65);
        _jettag_swspr_componentID_101_65.doStart(context, out);
        _jettag_swspr_componentID_101_65.doEnd();
        out.write("\")");
        out.write(NL);
        out.write("		protected ");
        RuntimeTagElement _jettag_java_import_102_13 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_102_13);
        _jettag_java_import_102_13.setRuntimeParent(_jettag_sw_insertSegment_95_2);
        _jettag_java_import_102_13.setTagInfo(_td_java_import_102_13);
        _jettag_java_import_102_13.doStart(context, out);
        JET2Writer _jettag_java_import_102_13_saved_out = out;
        while (_jettag_java_import_102_13.okToProcessBody()) {
          out = out.newNestedContentWriter();
          RuntimeTagElement _jettag_sw_javaType_102_26 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_102_26);
          _jettag_sw_javaType_102_26.setRuntimeParent(_jettag_java_import_102_13);
          _jettag_sw_javaType_102_26.setTagInfo(_td_sw_javaType_102_26);
          _jettag_sw_javaType_102_26.doStart(context, out);
          _jettag_sw_javaType_102_26.doEnd();
          _jettag_java_import_102_13.handleBodyContent(out);
        }
        out = _jettag_java_import_102_13_saved_out;
        _jettag_java_import_102_13.doEnd();
        out.write(" ");
        RuntimeTagElement _jettag_c_get_102_109 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_102_109);
        _jettag_c_get_102_109.setRuntimeParent(_jettag_sw_insertSegment_95_2);
        _jettag_c_get_102_109.setTagInfo(_td_c_get_102_109);
        _jettag_c_get_102_109.doStart(context, out);
        _jettag_c_get_102_109.doEnd();
        out.write(";");
        out.write(NL);
        _jettag_sw_insertSegment_95_2.handleBodyContent(out);
      }
      out = _jettag_sw_insertSegment_95_2_saved_out;
      _jettag_sw_insertSegment_95_2.doEnd();
      _jettag_c_if_20_1.handleBodyContent(out);
    }
    _jettag_c_if_20_1.doEnd();
  }
}
