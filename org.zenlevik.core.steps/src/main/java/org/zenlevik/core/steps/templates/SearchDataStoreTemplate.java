package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class SearchDataStoreTemplate implements JET2Template {
  private static final String NS_C = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
  private static final String NS_JAVA = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
  private static final String NS_SW = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
  private static final String NS_SWSPR = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$

  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
  private static final TagInfo setVariable9_1Info = new TagInfo("c:setVariable", 9, 1, new String[] {"select","var"}, new String[] {"$step/sourceDataStore","dataStore"});
  private static final TagInfo setVariable10_1Info = new TagInfo("c:setVariable", 10, 1, new String[] {"select","var"}, new String[] {"$step/targetVariable","targetVariable"});
  private static final TagInfo setVariable11_1Info = new TagInfo("c:setVariable", 11, 1, new String[] {"select","var"}, new String[] {"\'\'","orderByClause"});
  private static final TagInfo setVariable12_1Info = new TagInfo("c:setVariable", 12, 1, new String[] {"select","var"}, new String[] {"\'\'","dynamicGetterText"});
  private static final TagInfo if13_1Info = new TagInfo("c:if", 13, 1, new String[] {"test"}, new String[] {"$step/sortByDescriptors"});
  private static final TagInfo iterate14_2Info = new TagInfo("c:iterate", 14, 2, new String[] {"select","var"}, new String[] {"$step/sortByDescriptors","sortByDescriptor"});
  private static final TagInfo buildOrderByClause15_3Info = new TagInfo("sw:buildOrderByClause", 15, 3, new String[] {"targetVariable","entityAlias","var","sortField","sortDirection"}, new String[] {"$targetVariable","$step/@entityAlias","orderByClause","$sortByDescriptor/sortField","lower-case($sortByDescriptor/@sortDirection)"}); //$NON-NLS-1$
  private static final TagInfo if18_1Info = new TagInfo("c:if", 18, 1, new String[] {"test"}, new String[] {"lower-case($step/@criteriaType) = \'dynamic\' and $step/searchExpressionVariable"});
  private static final TagInfo getVariable18_93Info = new TagInfo("sw:getVariable", 18, 93, new String[] {"select","emit","var","useMethod"}, new String[] {"$step/searchExpressionVariable","false","dynamicGetterText","{$useMethodOnAccess}"}); //$NON-NLS-1$
  private static final TagInfo componentVariable19_1Info = new TagInfo("swspr:componentVariable", 19, 1, new String[] {"select","alias","var"}, new String[] {"$dataStore","interface","dataStoreName"}); //$NON-NLS-1$
  private static final TagInfo declareStepVariable20_1Info = new TagInfo("sw:declareStepVariable", 20, 1, new String[] {"name","var"}, new String[] {"targetVariable","targetVariableName"}); //$NON-NLS-1$
  private static final TagInfo javaImport20_72Info = new TagInfo("java:import", 20, 72, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo javaType20_85Info = new TagInfo("sw:javaType", 20, 85, new String[] {"select","package"}, new String[] {"$targetVariable","true"}); //$NON-NLS-1$
  private static final TagInfo getVariable20_182Info = new TagInfo("sw:getVariable", 20, 182, new String[] {"select","useMethod"}, new String[] {"$targetVariable","{$useMethodOnAccess}"}); //$NON-NLS-1$
  private static final TagInfo declareStepVariable21_1Info = new TagInfo("sw:declareStepVariable", 21, 1, new String[] {"name","var"}, new String[] {"jpqlText","jpqlTextName"}); //$NON-NLS-1$
  private static final TagInfo getJPQLSearchQuery21_94Info = new TagInfo("sw:getJPQLSearchQuery", 21, 94, new String[] {"select","targetVariable","entityAlias","criteriaType","orderByClause","var","dynamicGetterText"}, new String[] {"$step/searchExpression","$targetVariable","$step/@entityAlias","$step/@criteriaType","$orderByClause","entityQueryText","$dynamicGetterText"}); //$NON-NLS-1$
  private static final TagInfo declareStepVariable22_1Info = new TagInfo("sw:declareStepVariable", 22, 1, new String[] {"name","var","emit"}, new String[] {"resultsProvider","resultsProviderName","false"}); //$NON-NLS-1$
  private static final TagInfo javaImport22_87Info = new TagInfo("java:import", 22, 87, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo basePackage22_104Info = new TagInfo("sw:basePackage", 22, 104, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo declareStepVariable23_1Info = new TagInfo("sw:declareStepVariable", 23, 1, new String[] {"name","var"}, new String[] {"startResult","startResultName"}); //$NON-NLS-1$
  private static final TagInfo choose23_98Info = new TagInfo("c:choose", 23, 98, new String[] {}, new String[] {});
  private static final TagInfo when23_108Info = new TagInfo("c:when", 23, 108, new String[] {"test"}, new String[] {"string($step/startResult/@text) != \'\'"});
  private static final TagInfo variableText23_161Info = new TagInfo("sw:variableText", 23, 161, new String[] {"useMethod","select","castWith","castTo"}, new String[] {"{$useMethodOnAccess}","$step/startResult","Integer.parseInt([0])","integer"}); //$NON-NLS-1$
  private static final TagInfo otherwise23_298Info = new TagInfo("c:otherwise", 23, 298, new String[] {}, new String[] {});
  private static final TagInfo declareStepVariable24_1Info = new TagInfo("sw:declareStepVariable", 24, 1, new String[] {"name","var"}, new String[] {"maxResults","maxResultsName"}); //$NON-NLS-1$
  private static final TagInfo choose24_97Info = new TagInfo("c:choose", 24, 97, new String[] {}, new String[] {});
  private static final TagInfo when24_107Info = new TagInfo("c:when", 24, 107, new String[] {"test"}, new String[] {"string($step/maxResults/@text) != \'\'"});
  private static final TagInfo variableText24_159Info = new TagInfo("sw:variableText", 24, 159, new String[] {"useMethod","select","castWith","castTo"}, new String[] {"{$useMethodOnAccess}","$step/maxResults","Integer.parseInt([0])","integer"}); //$NON-NLS-1$
  private static final TagInfo otherwise24_295Info = new TagInfo("c:otherwise", 24, 295, new String[] {}, new String[] {});
  private static final TagInfo if25_1Info = new TagInfo("c:if", 25, 1, new String[] {"test"}, new String[] {"$step/countVariable"});
  private static final TagInfo declareStepVariable26_2Info = new TagInfo("sw:declareStepVariable", 26, 2, new String[] {"name","var"}, new String[] {"countQueryEnabled","countQueryEnabledName"}); //$NON-NLS-1$
  private static final TagInfo choose26_115Info = new TagInfo("c:choose", 26, 115, new String[] {}, new String[] {});
  private static final TagInfo when26_125Info = new TagInfo("c:when", 26, 125, new String[] {"test"}, new String[] {"lower-case($step/@countQueryPolicy) = \'dynamic\' and $step/countQueryEnabledVariable"});
  private static final TagInfo getVariable26_241Info = new TagInfo("sw:getVariable", 26, 241, new String[] {"select","useMethod"}, new String[] {"$step/countQueryEnabledVariable","{$useMethodOnAccess}"}); //$NON-NLS-1$
  private static final TagInfo when26_343Info = new TagInfo("c:when", 26, 343, new String[] {"test"}, new String[] {"lower-case($step/@countQueryPolicy) = \'enabled\'"});
  private static final TagInfo otherwise26_420Info = new TagInfo("c:otherwise", 26, 420, new String[] {}, new String[] {});
  private static final TagInfo get29_5Info = new TagInfo("c:get", 29, 5, new String[] {"select"}, new String[] {"$jpqlTextName"});
  private static final TagInfo get30_2Info = new TagInfo("c:get", 30, 2, new String[] {"select"}, new String[] {"$resultsProviderName"});
  private static final TagInfo get30_44Info = new TagInfo("c:get", 30, 44, new String[] {"select"}, new String[] {"$dataStoreName"});
  private static final TagInfo get30_90Info = new TagInfo("c:get", 30, 90, new String[] {"select"}, new String[] {"$jpqlTextName"});
  private static final TagInfo get30_124Info = new TagInfo("c:get", 30, 124, new String[] {"select"}, new String[] {"$startResultName"});
  private static final TagInfo get30_161Info = new TagInfo("c:get", 30, 161, new String[] {"select"}, new String[] {"$maxResultsName"});
  private static final TagInfo if30_195Info = new TagInfo("c:if", 30, 195, new String[] {"test"}, new String[] {"$step/searchExpression/variablePaths"});
  private static final TagInfo iterate30_247Info = new TagInfo("c:iterate", 30, 247, new String[] {"select","var","delimiter"}, new String[] {"$step/searchExpression/variablePaths","variablePath",","});
  private static final TagInfo getVariable30_337Info = new TagInfo("sw:getVariable", 30, 337, new String[] {"select","useMethod"}, new String[] {"$variablePath","{$useMethodOnAccess}"}); //$NON-NLS-1$
  private static final TagInfo if32_2Info = new TagInfo("c:if", 32, 2, new String[] {"test"}, new String[] {"string($targetVariable/@collection) = \'true\'"});
  private static final TagInfo get33_3Info = new TagInfo("c:get", 33, 3, new String[] {"select"}, new String[] {"$targetVariableName"});
  private static final TagInfo initialValue33_44Info = new TagInfo("sw:initialValue", 33, 44, new String[] {"select","emitDefault"}, new String[] {"$targetVariable","true"}); //$NON-NLS-1$
  private static final TagInfo get34_3Info = new TagInfo("c:get", 34, 3, new String[] {"select"}, new String[] {"$targetVariableName"});
  private static final TagInfo get34_49Info = new TagInfo("c:get", 34, 49, new String[] {"select"}, new String[] {"$resultsProviderName"});
  private static final TagInfo javaType34_108Info = new TagInfo("sw:javaType", 34, 108, new String[] {"select","package","emitCollectionPolicy"}, new String[] {"$targetVariable","true","omit"}); //$NON-NLS-1$
  private static final TagInfo if36_2Info = new TagInfo("c:if", 36, 2, new String[] {"test"}, new String[] {"string($targetVariable/@collection) = \'false\'"});
  private static final TagInfo get37_3Info = new TagInfo("c:get", 37, 3, new String[] {"select"}, new String[] {"$targetVariableName"});
  private static final TagInfo get37_44Info = new TagInfo("c:get", 37, 44, new String[] {"select"}, new String[] {"$resultsProviderName"});
  private static final TagInfo javaType37_103Info = new TagInfo("sw:javaType", 37, 103, new String[] {"select","package","emitCollectionPolicy"}, new String[] {"$targetVariable","true","omit"}); //$NON-NLS-1$
  private static final TagInfo setVariable39_2Info = new TagInfo("sw:setVariable", 39, 2, new String[] {"useMethod","select","parameter"}, new String[] {"{$useMethodOnAccess}","$targetVariable","{$targetVariableName}"}); //$NON-NLS-1$
  private static final TagInfo if41_2Info = new TagInfo("c:if", 41, 2, new String[] {"test"}, new String[] {"string($step/@refreshFlag) = \'true\'"});
  private static final TagInfo get42_3Info = new TagInfo("c:get", 42, 3, new String[] {"select"}, new String[] {"$dataStoreName"});
  private static final TagInfo get42_45Info = new TagInfo("c:get", 42, 45, new String[] {"select"}, new String[] {"$targetVariableName"});
  private static final TagInfo if45_2Info = new TagInfo("c:if", 45, 2, new String[] {"test"}, new String[] {"$step/countVariable"});
  private static final TagInfo get46_7Info = new TagInfo("c:get", 46, 7, new String[] {"select"}, new String[] {"$countQueryEnabledName"});
  private static final TagInfo declareStepVariable47_4Info = new TagInfo("sw:declareStepVariable", 47, 4, new String[] {"name","var"}, new String[] {"count","countName"}); //$NON-NLS-1$
  private static final TagInfo get47_89Info = new TagInfo("c:get", 47, 89, new String[] {"select"}, new String[] {"$dataStoreName"});
  private static final TagInfo getJPQLCountQueryFromNamedQuery47_135Info = new TagInfo("sw:getJPQLCountQueryFromNamedQuery", 47, 135, new String[] {"select","baseQuery","override"}, new String[] {"$dataStore","$step/searchExpression","$entityQueryText"}); //$NON-NLS-1$
  private static final TagInfo if47_255Info = new TagInfo("c:if", 47, 255, new String[] {"test"}, new String[] {"$step/searchExpression/variablePaths"});
  private static final TagInfo iterate47_307Info = new TagInfo("c:iterate", 47, 307, new String[] {"select","var","delimiter"}, new String[] {"$step/searchExpression/variablePaths","variablePath",","});
  private static final TagInfo getVariable47_397Info = new TagInfo("sw:getVariable", 47, 397, new String[] {"useMethod","select"}, new String[] {"{$useMethodOnAccess}","$variablePath"}); //$NON-NLS-1$
  private static final TagInfo setVariable48_4Info = new TagInfo("sw:setVariable", 48, 4, new String[] {"select","useMethod"}, new String[] {"$step/countVariable","{$useMethodOnAccess}"}); //$NON-NLS-1$
  private static final TagInfo javaImport48_83Info = new TagInfo("java:import", 48, 83, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo basePackage48_100Info = new TagInfo("sw:basePackage", 48, 100, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo get48_168Info = new TagInfo("c:get", 48, 168, new String[] {"select"}, new String[] {"$countName"});
  private static final TagInfo javaImport48_199Info = new TagInfo("java:import", 48, 199, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo javaType48_212Info = new TagInfo("sw:javaType", 48, 212, new String[] {"select","package"}, new String[] {"$step/countVariable","true"}); //$NON-NLS-1$
  private static final TagInfo insertSegment54_2Info = new TagInfo("sw:insertSegment", 54, 2, new String[] {"anchorId","segmentCore","coreAlias","coreName"}, new String[] {"actionVariables","$dataStore","interface","{$dataStoreName}"}); //$NON-NLS-1$
  private static final TagInfo javaType57_40Info = new TagInfo("sw:javaType", 57, 40, new String[] {"alias","package","select"}, new String[] {"interface","false","$dataStore"}); //$NON-NLS-1$
  private static final TagInfo javaImport60_4Info = new TagInfo("java:import", 60, 4, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo componentID60_65Info = new TagInfo("swspr:componentID", 60, 65, new String[] {"select","alias"}, new String[] {"$dataStore","interface"}); //$NON-NLS-1$
  private static final TagInfo javaImport61_13Info = new TagInfo("java:import", 61, 13, new String[] {}, new String[] {}); //$NON-NLS-1$
  private static final TagInfo javaType61_26Info = new TagInfo("sw:javaType", 61, 26, new String[] {"alias","package","select"}, new String[] {"interface","true","$dataStore"}); //$NON-NLS-1$
  private static final TagInfo get61_109Info = new TagInfo("c:get", 61, 109, new String[] {"select"}, new String[] {"$dataStoreName"});


  public void generate(final JET2Context context, final JET2Writer writer) {
    JET2Writer out = writer;
    // c:setVariable
    RuntimeTagElement setVariable9_1Tag = null;
    setVariable9_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "setVariable", "c:setVariable", setVariable9_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    setVariable9_1Tag.setRuntimeParent(null);
    setVariable9_1Tag.setTagInfo(setVariable9_1Info);
    setVariable9_1Tag.doStart(context, out);
    setVariable9_1Tag.doEnd();
    // c:setVariable
    RuntimeTagElement setVariable10_1Tag = null;
    setVariable10_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "setVariable", "c:setVariable", setVariable10_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    setVariable10_1Tag.setRuntimeParent(null);
    setVariable10_1Tag.setTagInfo(setVariable10_1Info);
    setVariable10_1Tag.doStart(context, out);
    setVariable10_1Tag.doEnd();
    // c:setVariable
    RuntimeTagElement setVariable11_1Tag = null;
    setVariable11_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "setVariable", "c:setVariable", setVariable11_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    setVariable11_1Tag.setRuntimeParent(null);
    setVariable11_1Tag.setTagInfo(setVariable11_1Info);
    setVariable11_1Tag.doStart(context, out);
    setVariable11_1Tag.doEnd();
    // c:setVariable
    RuntimeTagElement setVariable12_1Tag = null;
    setVariable12_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "setVariable", "c:setVariable", setVariable12_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    setVariable12_1Tag.setRuntimeParent(null);
    setVariable12_1Tag.setTagInfo(setVariable12_1Info);
    setVariable12_1Tag.doStart(context, out);
    setVariable12_1Tag.doEnd();
    // c:if
    RuntimeTagElement if13_1Tag = null;
    if13_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if13_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    if13_1Tag.setRuntimeParent(null);
    if13_1Tag.setTagInfo(if13_1Info);
    if13_1Tag.doStart(context, out);
    while (if13_1Tag.okToProcessBody()) {
      // c:iterate
      RuntimeTagElement iterate14_2Tag = null;
      iterate14_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "iterate", "c:iterate", iterate14_2Info); //$NON-NLS-1$ //$NON-NLS-2$
      iterate14_2Tag.setRuntimeParent(if13_1Tag);
      iterate14_2Tag.setTagInfo(iterate14_2Info);
      iterate14_2Tag.doStart(context, out);
      while (iterate14_2Tag.okToProcessBody()) {
        // sw:buildOrderByClause
        RuntimeTagElement buildOrderByClause15_3Tag = null;
        buildOrderByClause15_3Tag = context.getTagFactory().createRuntimeTag(NS_SW, "buildOrderByClause", "sw:buildOrderByClause", buildOrderByClause15_3Info); //$NON-NLS-1$ //$NON-NLS-2$
        buildOrderByClause15_3Tag.setRuntimeParent(iterate14_2Tag);
        buildOrderByClause15_3Tag.setTagInfo(buildOrderByClause15_3Info);
        buildOrderByClause15_3Tag.doStart(context, out);
        buildOrderByClause15_3Tag.doEnd();
        iterate14_2Tag.handleBodyContent(out);
      }
      iterate14_2Tag.doEnd();
      if13_1Tag.handleBodyContent(out);
    }
    if13_1Tag.doEnd();
    // c:if
    RuntimeTagElement if18_1Tag = null;
    if18_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if18_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    if18_1Tag.setRuntimeParent(null);
    if18_1Tag.setTagInfo(if18_1Info);
    if18_1Tag.doStart(context, out);
    while (if18_1Tag.okToProcessBody()) {
      // sw:getVariable
      RuntimeTagElement getVariable18_93Tag = null;
      getVariable18_93Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getVariable", "sw:getVariable", getVariable18_93Info); //$NON-NLS-1$ //$NON-NLS-2$
      getVariable18_93Tag.setRuntimeParent(if18_1Tag);
      getVariable18_93Tag.setTagInfo(getVariable18_93Info);
      getVariable18_93Tag.doStart(context, out);
      getVariable18_93Tag.doEnd();
      if18_1Tag.handleBodyContent(out);
    }
    if18_1Tag.doEnd();
    out.write(NL);
    // swspr:componentVariable
    RuntimeTagElement componentVariable19_1Tag = null;
    componentVariable19_1Tag = context.getTagFactory().createRuntimeTag(NS_SWSPR, "componentVariable", "swspr:componentVariable", componentVariable19_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    componentVariable19_1Tag.setRuntimeParent(null);
    componentVariable19_1Tag.setTagInfo(componentVariable19_1Info);
    componentVariable19_1Tag.doStart(context, out);
    componentVariable19_1Tag.doEnd();
    // sw:declareStepVariable
    RuntimeTagElement declareStepVariable20_1Tag = null;
    declareStepVariable20_1Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable20_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    declareStepVariable20_1Tag.setRuntimeParent(null);
    declareStepVariable20_1Tag.setTagInfo(declareStepVariable20_1Info);
    declareStepVariable20_1Tag.doStart(context, out);
    JET2Writer declareStepVariable20_1SavedOut = out;
    while (declareStepVariable20_1Tag.okToProcessBody()) {
      // java:import
      out = out.newNestedContentWriter();
      RuntimeTagElement javaImport20_72Tag = null;
      javaImport20_72Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport20_72Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaImport20_72Tag.setRuntimeParent(declareStepVariable20_1Tag);
      javaImport20_72Tag.setTagInfo(javaImport20_72Info);
      javaImport20_72Tag.doStart(context, out);
      JET2Writer javaImport20_72SavedOut = out;
      while (javaImport20_72Tag.okToProcessBody()) {
        // sw:javaType
        out = out.newNestedContentWriter();
        RuntimeTagElement javaType20_85Tag = null;
        javaType20_85Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType20_85Info); //$NON-NLS-1$ //$NON-NLS-2$
        javaType20_85Tag.setRuntimeParent(javaImport20_72Tag);
        javaType20_85Tag.setTagInfo(javaType20_85Info);
        javaType20_85Tag.doStart(context, out);
        javaType20_85Tag.doEnd();
        javaImport20_72Tag.handleBodyContent(out);
      }
      out = javaImport20_72SavedOut;
      javaImport20_72Tag.doEnd();
      declareStepVariable20_1Tag.handleBodyContent(out);
    }
    out = declareStepVariable20_1SavedOut;
    declareStepVariable20_1Tag.doEnd();
    out.write(" = ");
    // sw:getVariable
    RuntimeTagElement getVariable20_182Tag = null;
    getVariable20_182Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getVariable", "sw:getVariable", getVariable20_182Info); //$NON-NLS-1$ //$NON-NLS-2$
    getVariable20_182Tag.setRuntimeParent(null);
    getVariable20_182Tag.setTagInfo(getVariable20_182Info);
    getVariable20_182Tag.doStart(context, out);
    getVariable20_182Tag.doEnd();
    out.write(";");
    out.write(NL);
    // sw:declareStepVariable
    RuntimeTagElement declareStepVariable21_1Tag = null;
    declareStepVariable21_1Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable21_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    declareStepVariable21_1Tag.setRuntimeParent(null);
    declareStepVariable21_1Tag.setTagInfo(declareStepVariable21_1Info);
    declareStepVariable21_1Tag.doStart(context, out);
    JET2Writer declareStepVariable21_1SavedOut = out;
    while (declareStepVariable21_1Tag.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("String");
      declareStepVariable21_1Tag.handleBodyContent(out);
    }
    out = declareStepVariable21_1SavedOut;
    declareStepVariable21_1Tag.doEnd();
    out.write(" = ");
    // sw:getJPQLSearchQuery
    RuntimeTagElement getJPQLSearchQuery21_94Tag = null;
    getJPQLSearchQuery21_94Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getJPQLSearchQuery", "sw:getJPQLSearchQuery", getJPQLSearchQuery21_94Info); //$NON-NLS-1$ //$NON-NLS-2$
    getJPQLSearchQuery21_94Tag.setRuntimeParent(null);
    getJPQLSearchQuery21_94Tag.setTagInfo(getJPQLSearchQuery21_94Info);
    getJPQLSearchQuery21_94Tag.doStart(context, out);
    getJPQLSearchQuery21_94Tag.doEnd();
    out.write(";");
    out.write(NL);
    // sw:declareStepVariable
    RuntimeTagElement declareStepVariable22_1Tag = null;
    declareStepVariable22_1Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable22_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    declareStepVariable22_1Tag.setRuntimeParent(null);
    declareStepVariable22_1Tag.setTagInfo(declareStepVariable22_1Info);
    declareStepVariable22_1Tag.doStart(context, out);
    JET2Writer declareStepVariable22_1SavedOut = out;
    while (declareStepVariable22_1Tag.okToProcessBody()) {
      // java:import
      out = out.newNestedContentWriter();
      RuntimeTagElement javaImport22_87Tag = null;
      javaImport22_87Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport22_87Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaImport22_87Tag.setRuntimeParent(declareStepVariable22_1Tag);
      javaImport22_87Tag.setTagInfo(javaImport22_87Info);
      javaImport22_87Tag.doStart(context, out);
      JET2Writer javaImport22_87SavedOut = out;
      while (javaImport22_87Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("org.");
        // sw:basePackage
        RuntimeTagElement basePackage22_104Tag = null;
        basePackage22_104Tag = context.getTagFactory().createRuntimeTag(NS_SW, "basePackage", "sw:basePackage", basePackage22_104Info); //$NON-NLS-1$ //$NON-NLS-2$
        basePackage22_104Tag.setRuntimeParent(javaImport22_87Tag);
        basePackage22_104Tag.setTagInfo(basePackage22_104Info);
        basePackage22_104Tag.doStart(context, out);
        basePackage22_104Tag.doEnd();
        out.write("execution.dao.query.JPQLResultsProvider");
        javaImport22_87Tag.handleBodyContent(out);
      }
      out = javaImport22_87SavedOut;
      javaImport22_87Tag.doEnd();
      declareStepVariable22_1Tag.handleBodyContent(out);
    }
    out = declareStepVariable22_1SavedOut;
    declareStepVariable22_1Tag.doEnd();
    out.write(NL);
    // sw:declareStepVariable
    RuntimeTagElement declareStepVariable23_1Tag = null;
    declareStepVariable23_1Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable23_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    declareStepVariable23_1Tag.setRuntimeParent(null);
    declareStepVariable23_1Tag.setTagInfo(declareStepVariable23_1Info);
    declareStepVariable23_1Tag.doStart(context, out);
    JET2Writer declareStepVariable23_1SavedOut = out;
    while (declareStepVariable23_1Tag.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("int");
      declareStepVariable23_1Tag.handleBodyContent(out);
    }
    out = declareStepVariable23_1SavedOut;
    declareStepVariable23_1Tag.doEnd();
    out.write(" = ");
    // c:choose
    RuntimeTagElement choose23_98Tag = null;
    choose23_98Tag = context.getTagFactory().createRuntimeTag(NS_C, "choose", "c:choose", choose23_98Info); //$NON-NLS-1$ //$NON-NLS-2$
    choose23_98Tag.setRuntimeParent(null);
    choose23_98Tag.setTagInfo(choose23_98Info);
    choose23_98Tag.doStart(context, out);
    JET2Writer choose23_98SavedOut = out;
    while (choose23_98Tag.okToProcessBody()) {
      // c:when
      out = out.newNestedContentWriter();
      RuntimeTagElement when23_108Tag = null;
      when23_108Tag = context.getTagFactory().createRuntimeTag(NS_C, "when", "c:when", when23_108Info); //$NON-NLS-1$ //$NON-NLS-2$
      when23_108Tag.setRuntimeParent(choose23_98Tag);
      when23_108Tag.setTagInfo(when23_108Info);
      when23_108Tag.doStart(context, out);
      JET2Writer when23_108SavedOut = out;
      while (when23_108Tag.okToProcessBody()) {
        // sw:variableText
        out = out.newNestedContentWriter();
        RuntimeTagElement variableText23_161Tag = null;
        variableText23_161Tag = context.getTagFactory().createRuntimeTag(NS_SW, "variableText", "sw:variableText", variableText23_161Info); //$NON-NLS-1$ //$NON-NLS-2$
        variableText23_161Tag.setRuntimeParent(when23_108Tag);
        variableText23_161Tag.setTagInfo(variableText23_161Info);
        variableText23_161Tag.doStart(context, out);
        variableText23_161Tag.doEnd();
        when23_108Tag.handleBodyContent(out);
      }
      out = when23_108SavedOut;
      when23_108Tag.doEnd();
      // c:otherwise
      RuntimeTagElement otherwise23_298Tag = null;
      otherwise23_298Tag = context.getTagFactory().createRuntimeTag(NS_C, "otherwise", "c:otherwise", otherwise23_298Info); //$NON-NLS-1$ //$NON-NLS-2$
      otherwise23_298Tag.setRuntimeParent(choose23_98Tag);
      otherwise23_298Tag.setTagInfo(otherwise23_298Info);
      otherwise23_298Tag.doStart(context, out);
      JET2Writer otherwise23_298SavedOut = out;
      while (otherwise23_298Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("-1");
        otherwise23_298Tag.handleBodyContent(out);
      }
      out = otherwise23_298SavedOut;
      otherwise23_298Tag.doEnd();
      choose23_98Tag.handleBodyContent(out);
    }
    out = choose23_98SavedOut;
    choose23_98Tag.doEnd();
    out.write(";");
    out.write(NL);
    // sw:declareStepVariable
    RuntimeTagElement declareStepVariable24_1Tag = null;
    declareStepVariable24_1Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable24_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    declareStepVariable24_1Tag.setRuntimeParent(null);
    declareStepVariable24_1Tag.setTagInfo(declareStepVariable24_1Info);
    declareStepVariable24_1Tag.doStart(context, out);
    JET2Writer declareStepVariable24_1SavedOut = out;
    while (declareStepVariable24_1Tag.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("int");
      declareStepVariable24_1Tag.handleBodyContent(out);
    }
    out = declareStepVariable24_1SavedOut;
    declareStepVariable24_1Tag.doEnd();
    out.write(" =  ");
    // c:choose
    RuntimeTagElement choose24_97Tag = null;
    choose24_97Tag = context.getTagFactory().createRuntimeTag(NS_C, "choose", "c:choose", choose24_97Info); //$NON-NLS-1$ //$NON-NLS-2$
    choose24_97Tag.setRuntimeParent(null);
    choose24_97Tag.setTagInfo(choose24_97Info);
    choose24_97Tag.doStart(context, out);
    JET2Writer choose24_97SavedOut = out;
    while (choose24_97Tag.okToProcessBody()) {
      // c:when
      out = out.newNestedContentWriter();
      RuntimeTagElement when24_107Tag = null;
      when24_107Tag = context.getTagFactory().createRuntimeTag(NS_C, "when", "c:when", when24_107Info); //$NON-NLS-1$ //$NON-NLS-2$
      when24_107Tag.setRuntimeParent(choose24_97Tag);
      when24_107Tag.setTagInfo(when24_107Info);
      when24_107Tag.doStart(context, out);
      JET2Writer when24_107SavedOut = out;
      while (when24_107Tag.okToProcessBody()) {
        // sw:variableText
        out = out.newNestedContentWriter();
        RuntimeTagElement variableText24_159Tag = null;
        variableText24_159Tag = context.getTagFactory().createRuntimeTag(NS_SW, "variableText", "sw:variableText", variableText24_159Info); //$NON-NLS-1$ //$NON-NLS-2$
        variableText24_159Tag.setRuntimeParent(when24_107Tag);
        variableText24_159Tag.setTagInfo(variableText24_159Info);
        variableText24_159Tag.doStart(context, out);
        variableText24_159Tag.doEnd();
        when24_107Tag.handleBodyContent(out);
      }
      out = when24_107SavedOut;
      when24_107Tag.doEnd();
      // c:otherwise
      RuntimeTagElement otherwise24_295Tag = null;
      otherwise24_295Tag = context.getTagFactory().createRuntimeTag(NS_C, "otherwise", "c:otherwise", otherwise24_295Info); //$NON-NLS-1$ //$NON-NLS-2$
      otherwise24_295Tag.setRuntimeParent(choose24_97Tag);
      otherwise24_295Tag.setTagInfo(otherwise24_295Info);
      otherwise24_295Tag.doStart(context, out);
      JET2Writer otherwise24_295SavedOut = out;
      while (otherwise24_295Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("-1");
        otherwise24_295Tag.handleBodyContent(out);
      }
      out = otherwise24_295SavedOut;
      otherwise24_295Tag.doEnd();
      choose24_97Tag.handleBodyContent(out);
    }
    out = choose24_97SavedOut;
    choose24_97Tag.doEnd();
    out.write("; ");
    out.write(NL);
    // c:if
    RuntimeTagElement if25_1Tag = null;
    if25_1Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if25_1Info); //$NON-NLS-1$ //$NON-NLS-2$
    if25_1Tag.setRuntimeParent(null);
    if25_1Tag.setTagInfo(if25_1Info);
    if25_1Tag.doStart(context, out);
    while (if25_1Tag.okToProcessBody()) {
      out.write("\t");
      // sw:declareStepVariable
      RuntimeTagElement declareStepVariable26_2Tag = null;
      declareStepVariable26_2Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable26_2Info); //$NON-NLS-1$ //$NON-NLS-2$
      declareStepVariable26_2Tag.setRuntimeParent(if25_1Tag);
      declareStepVariable26_2Tag.setTagInfo(declareStepVariable26_2Info);
      declareStepVariable26_2Tag.doStart(context, out);
      JET2Writer declareStepVariable26_2SavedOut = out;
      while (declareStepVariable26_2Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("boolean");
        declareStepVariable26_2Tag.handleBodyContent(out);
      }
      out = declareStepVariable26_2SavedOut;
      declareStepVariable26_2Tag.doEnd();
      out.write(" = ");
      // c:choose
      RuntimeTagElement choose26_115Tag = null;
      choose26_115Tag = context.getTagFactory().createRuntimeTag(NS_C, "choose", "c:choose", choose26_115Info); //$NON-NLS-1$ //$NON-NLS-2$
      choose26_115Tag.setRuntimeParent(if25_1Tag);
      choose26_115Tag.setTagInfo(choose26_115Info);
      choose26_115Tag.doStart(context, out);
      JET2Writer choose26_115SavedOut = out;
      while (choose26_115Tag.okToProcessBody()) {
        // c:when
        out = out.newNestedContentWriter();
        RuntimeTagElement when26_125Tag = null;
        when26_125Tag = context.getTagFactory().createRuntimeTag(NS_C, "when", "c:when", when26_125Info); //$NON-NLS-1$ //$NON-NLS-2$
        when26_125Tag.setRuntimeParent(choose26_115Tag);
        when26_125Tag.setTagInfo(when26_125Info);
        when26_125Tag.doStart(context, out);
        JET2Writer when26_125SavedOut = out;
        while (when26_125Tag.okToProcessBody()) {
          // sw:getVariable
          out = out.newNestedContentWriter();
          out.write("Boolean.valueOf(");
          RuntimeTagElement getVariable26_241Tag = null;
          getVariable26_241Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getVariable", "sw:getVariable", getVariable26_241Info); //$NON-NLS-1$ //$NON-NLS-2$
          getVariable26_241Tag.setRuntimeParent(when26_125Tag);
          getVariable26_241Tag.setTagInfo(getVariable26_241Info);
          getVariable26_241Tag.doStart(context, out);
          getVariable26_241Tag.doEnd();
          out.write(")");
          when26_125Tag.handleBodyContent(out);
        }
        out = when26_125SavedOut;
        when26_125Tag.doEnd();
        // c:when
        RuntimeTagElement when26_343Tag = null;
        when26_343Tag = context.getTagFactory().createRuntimeTag(NS_C, "when", "c:when", when26_343Info); //$NON-NLS-1$ //$NON-NLS-2$
        when26_343Tag.setRuntimeParent(choose26_115Tag);
        when26_343Tag.setTagInfo(when26_343Info);
        when26_343Tag.doStart(context, out);
        JET2Writer when26_343SavedOut = out;
        while (when26_343Tag.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("true");
          when26_343Tag.handleBodyContent(out);
        }
        out = when26_343SavedOut;
        when26_343Tag.doEnd();
        // c:otherwise
        RuntimeTagElement otherwise26_420Tag = null;
        otherwise26_420Tag = context.getTagFactory().createRuntimeTag(NS_C, "otherwise", "c:otherwise", otherwise26_420Info); //$NON-NLS-1$ //$NON-NLS-2$
        otherwise26_420Tag.setRuntimeParent(choose26_115Tag);
        otherwise26_420Tag.setTagInfo(otherwise26_420Info);
        otherwise26_420Tag.doStart(context, out);
        JET2Writer otherwise26_420SavedOut = out;
        while (otherwise26_420Tag.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("false");
          otherwise26_420Tag.handleBodyContent(out);
        }
        out = otherwise26_420SavedOut;
        otherwise26_420Tag.doEnd();
        choose26_115Tag.handleBodyContent(out);
      }
      out = choose26_115SavedOut;
      choose26_115Tag.doEnd();
      out.write(";");
      out.write(NL);
      if25_1Tag.handleBodyContent(out);
    }
    if25_1Tag.doEnd();
    out.write(NL);
    out.write("if (");
    // c:get
    RuntimeTagElement get29_5Tag = null;
    get29_5Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get29_5Info); //$NON-NLS-1$ //$NON-NLS-2$
    get29_5Tag.setRuntimeParent(null);
    get29_5Tag.setTagInfo(get29_5Info);
    get29_5Tag.doStart(context, out);
    get29_5Tag.doEnd();
    out.write(" != null){");
    out.write(NL);
    out.write("\t");
    // c:get
    RuntimeTagElement get30_2Tag = null;
    get30_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get30_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    get30_2Tag.setRuntimeParent(null);
    get30_2Tag.setTagInfo(get30_2Info);
    get30_2Tag.doStart(context, out);
    get30_2Tag.doEnd();
    out.write(" = ");
    // c:get
    RuntimeTagElement get30_44Tag = null;
    get30_44Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get30_44Info); //$NON-NLS-1$ //$NON-NLS-2$
    get30_44Tag.setRuntimeParent(null);
    get30_44Tag.setTagInfo(get30_44Info);
    get30_44Tag.doStart(context, out);
    get30_44Tag.doEnd();
    out.write(".doJPQLQuery(");
    // c:get
    RuntimeTagElement get30_90Tag = null;
    get30_90Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get30_90Info); //$NON-NLS-1$ //$NON-NLS-2$
    get30_90Tag.setRuntimeParent(null);
    get30_90Tag.setTagInfo(get30_90Info);
    get30_90Tag.doStart(context, out);
    get30_90Tag.doEnd();
    out.write(", ");
    // c:get
    RuntimeTagElement get30_124Tag = null;
    get30_124Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get30_124Info); //$NON-NLS-1$ //$NON-NLS-2$
    get30_124Tag.setRuntimeParent(null);
    get30_124Tag.setTagInfo(get30_124Info);
    get30_124Tag.doStart(context, out);
    get30_124Tag.doEnd();
    out.write(", ");
    // c:get
    RuntimeTagElement get30_161Tag = null;
    get30_161Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get30_161Info); //$NON-NLS-1$ //$NON-NLS-2$
    get30_161Tag.setRuntimeParent(null);
    get30_161Tag.setTagInfo(get30_161Info);
    get30_161Tag.doStart(context, out);
    get30_161Tag.doEnd();
    // c:if
    RuntimeTagElement if30_195Tag = null;
    if30_195Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if30_195Info); //$NON-NLS-1$ //$NON-NLS-2$
    if30_195Tag.setRuntimeParent(null);
    if30_195Tag.setTagInfo(if30_195Info);
    if30_195Tag.doStart(context, out);
    while (if30_195Tag.okToProcessBody()) {
      out.write(", ");
      // c:iterate
      RuntimeTagElement iterate30_247Tag = null;
      iterate30_247Tag = context.getTagFactory().createRuntimeTag(NS_C, "iterate", "c:iterate", iterate30_247Info); //$NON-NLS-1$ //$NON-NLS-2$
      iterate30_247Tag.setRuntimeParent(if30_195Tag);
      iterate30_247Tag.setTagInfo(iterate30_247Info);
      iterate30_247Tag.doStart(context, out);
      while (iterate30_247Tag.okToProcessBody()) {
        // sw:getVariable
        RuntimeTagElement getVariable30_337Tag = null;
        getVariable30_337Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getVariable", "sw:getVariable", getVariable30_337Info); //$NON-NLS-1$ //$NON-NLS-2$
        getVariable30_337Tag.setRuntimeParent(iterate30_247Tag);
        getVariable30_337Tag.setTagInfo(getVariable30_337Info);
        getVariable30_337Tag.doStart(context, out);
        getVariable30_337Tag.doEnd();
        iterate30_247Tag.handleBodyContent(out);
      }
      iterate30_247Tag.doEnd();
      if30_195Tag.handleBodyContent(out);
    }
    if30_195Tag.doEnd();
    out.write(");");
    out.write(NL);
    out.write(NL);
    // c:if
    RuntimeTagElement if32_2Tag = null;
    if32_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if32_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    if32_2Tag.setRuntimeParent(null);
    if32_2Tag.setTagInfo(if32_2Info);
    if32_2Tag.doStart(context, out);
    while (if32_2Tag.okToProcessBody()) {
      out.write("\t\t");
      // c:get
      RuntimeTagElement get33_3Tag = null;
      get33_3Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get33_3Info); //$NON-NLS-1$ //$NON-NLS-2$
      get33_3Tag.setRuntimeParent(if32_2Tag);
      get33_3Tag.setTagInfo(get33_3Info);
      get33_3Tag.doStart(context, out);
      get33_3Tag.doEnd();
      out.write(" = ");
      // sw:initialValue
      RuntimeTagElement initialValue33_44Tag = null;
      initialValue33_44Tag = context.getTagFactory().createRuntimeTag(NS_SW, "initialValue", "sw:initialValue", initialValue33_44Info); //$NON-NLS-1$ //$NON-NLS-2$
      initialValue33_44Tag.setRuntimeParent(if32_2Tag);
      initialValue33_44Tag.setTagInfo(initialValue33_44Info);
      initialValue33_44Tag.doStart(context, out);
      initialValue33_44Tag.doEnd();
      out.write(";");
      out.write(NL);
      out.write("\t\t");
      // c:get
      RuntimeTagElement get34_3Tag = null;
      get34_3Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get34_3Info); //$NON-NLS-1$ //$NON-NLS-2$
      get34_3Tag.setRuntimeParent(if32_2Tag);
      get34_3Tag.setTagInfo(get34_3Info);
      get34_3Tag.doStart(context, out);
      get34_3Tag.doEnd();
      out.write(".addAll(");
      // c:get
      RuntimeTagElement get34_49Tag = null;
      get34_49Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get34_49Info); //$NON-NLS-1$ //$NON-NLS-2$
      get34_49Tag.setRuntimeParent(if32_2Tag);
      get34_49Tag.setTagInfo(get34_49Info);
      get34_49Tag.doStart(context, out);
      get34_49Tag.doEnd();
      out.write(".getResultsAsSet(0, ");
      // sw:javaType
      RuntimeTagElement javaType34_108Tag = null;
      javaType34_108Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType34_108Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaType34_108Tag.setRuntimeParent(if32_2Tag);
      javaType34_108Tag.setTagInfo(javaType34_108Info);
      javaType34_108Tag.doStart(context, out);
      javaType34_108Tag.doEnd();
      out.write(".class));");
      out.write(NL);
      if32_2Tag.handleBodyContent(out);
    }
    if32_2Tag.doEnd();
    // c:if
    RuntimeTagElement if36_2Tag = null;
    if36_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if36_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    if36_2Tag.setRuntimeParent(null);
    if36_2Tag.setTagInfo(if36_2Info);
    if36_2Tag.doStart(context, out);
    while (if36_2Tag.okToProcessBody()) {
      out.write("\t\t");
      // c:get
      RuntimeTagElement get37_3Tag = null;
      get37_3Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get37_3Info); //$NON-NLS-1$ //$NON-NLS-2$
      get37_3Tag.setRuntimeParent(if36_2Tag);
      get37_3Tag.setTagInfo(get37_3Info);
      get37_3Tag.doStart(context, out);
      get37_3Tag.doEnd();
      out.write(" = ");
      // c:get
      RuntimeTagElement get37_44Tag = null;
      get37_44Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get37_44Info); //$NON-NLS-1$ //$NON-NLS-2$
      get37_44Tag.setRuntimeParent(if36_2Tag);
      get37_44Tag.setTagInfo(get37_44Info);
      get37_44Tag.doStart(context, out);
      get37_44Tag.doEnd();
      out.write(".getSingleResult(0, ");
      // sw:javaType
      RuntimeTagElement javaType37_103Tag = null;
      javaType37_103Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType37_103Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaType37_103Tag.setRuntimeParent(if36_2Tag);
      javaType37_103Tag.setTagInfo(javaType37_103Info);
      javaType37_103Tag.doStart(context, out);
      javaType37_103Tag.doEnd();
      out.write(".class);");
      out.write(NL);
      if36_2Tag.handleBodyContent(out);
    }
    if36_2Tag.doEnd();
    out.write("\t");
    // sw:setVariable
    RuntimeTagElement setVariable39_2Tag = null;
    setVariable39_2Tag = context.getTagFactory().createRuntimeTag(NS_SW, "setVariable", "sw:setVariable", setVariable39_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    setVariable39_2Tag.setRuntimeParent(null);
    setVariable39_2Tag.setTagInfo(setVariable39_2Info);
    setVariable39_2Tag.doStart(context, out);
    setVariable39_2Tag.doEnd();
    out.write(";");
    out.write(NL);
    out.write("\t");
    out.write(NL);
    // c:if
    RuntimeTagElement if41_2Tag = null;
    if41_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if41_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    if41_2Tag.setRuntimeParent(null);
    if41_2Tag.setTagInfo(if41_2Info);
    if41_2Tag.doStart(context, out);
    while (if41_2Tag.okToProcessBody()) {
      out.write("\t\t");
      // c:get
      RuntimeTagElement get42_3Tag = null;
      get42_3Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get42_3Info); //$NON-NLS-1$ //$NON-NLS-2$
      get42_3Tag.setRuntimeParent(if41_2Tag);
      get42_3Tag.setTagInfo(get42_3Info);
      get42_3Tag.doStart(context, out);
      get42_3Tag.doEnd();
      out.write(".refresh(");
      // c:get
      RuntimeTagElement get42_45Tag = null;
      get42_45Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get42_45Info); //$NON-NLS-1$ //$NON-NLS-2$
      get42_45Tag.setRuntimeParent(if41_2Tag);
      get42_45Tag.setTagInfo(get42_45Info);
      get42_45Tag.doStart(context, out);
      get42_45Tag.doEnd();
      out.write(");");
      out.write(NL);
      if41_2Tag.handleBodyContent(out);
    }
    if41_2Tag.doEnd();
    out.write("\t\t");
    out.write(NL);
    // c:if
    RuntimeTagElement if45_2Tag = null;
    if45_2Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if45_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    if45_2Tag.setRuntimeParent(null);
    if45_2Tag.setTagInfo(if45_2Info);
    if45_2Tag.doStart(context, out);
    while (if45_2Tag.okToProcessBody()) {
      out.write("\t\tif (");
      // c:get
      RuntimeTagElement get46_7Tag = null;
      get46_7Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get46_7Info); //$NON-NLS-1$ //$NON-NLS-2$
      get46_7Tag.setRuntimeParent(if45_2Tag);
      get46_7Tag.setTagInfo(get46_7Info);
      get46_7Tag.doStart(context, out);
      get46_7Tag.doEnd();
      out.write("){");
      out.write(NL);
      out.write("\t\t\t");
      // sw:declareStepVariable
      RuntimeTagElement declareStepVariable47_4Tag = null;
      declareStepVariable47_4Tag = context.getTagFactory().createRuntimeTag(NS_SW, "declareStepVariable", "sw:declareStepVariable", declareStepVariable47_4Info); //$NON-NLS-1$ //$NON-NLS-2$
      declareStepVariable47_4Tag.setRuntimeParent(if45_2Tag);
      declareStepVariable47_4Tag.setTagInfo(declareStepVariable47_4Info);
      declareStepVariable47_4Tag.doStart(context, out);
      JET2Writer declareStepVariable47_4SavedOut = out;
      while (declareStepVariable47_4Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("long");
        declareStepVariable47_4Tag.handleBodyContent(out);
      }
      out = declareStepVariable47_4SavedOut;
      declareStepVariable47_4Tag.doEnd();
      out.write(" = ");
      // c:get
      RuntimeTagElement get47_89Tag = null;
      get47_89Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get47_89Info); //$NON-NLS-1$ //$NON-NLS-2$
      get47_89Tag.setRuntimeParent(if45_2Tag);
      get47_89Tag.setTagInfo(get47_89Info);
      get47_89Tag.doStart(context, out);
      get47_89Tag.doEnd();
      out.write(".doJPQLQuery(");
      // sw:getJPQLCountQueryFromNamedQuery
      RuntimeTagElement getJPQLCountQueryFromNamedQuery47_135Tag = null;
      getJPQLCountQueryFromNamedQuery47_135Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getJPQLCountQueryFromNamedQuery", "sw:getJPQLCountQueryFromNamedQuery", getJPQLCountQueryFromNamedQuery47_135Info); //$NON-NLS-1$ //$NON-NLS-2$
      getJPQLCountQueryFromNamedQuery47_135Tag.setRuntimeParent(if45_2Tag);
      getJPQLCountQueryFromNamedQuery47_135Tag.setTagInfo(getJPQLCountQueryFromNamedQuery47_135Info);
      getJPQLCountQueryFromNamedQuery47_135Tag.doStart(context, out);
      getJPQLCountQueryFromNamedQuery47_135Tag.doEnd();
      // c:if
      RuntimeTagElement if47_255Tag = null;
      if47_255Tag = context.getTagFactory().createRuntimeTag(NS_C, "if", "c:if", if47_255Info); //$NON-NLS-1$ //$NON-NLS-2$
      if47_255Tag.setRuntimeParent(if45_2Tag);
      if47_255Tag.setTagInfo(if47_255Info);
      if47_255Tag.doStart(context, out);
      while (if47_255Tag.okToProcessBody()) {
        out.write(", ");
        // c:iterate
        RuntimeTagElement iterate47_307Tag = null;
        iterate47_307Tag = context.getTagFactory().createRuntimeTag(NS_C, "iterate", "c:iterate", iterate47_307Info); //$NON-NLS-1$ //$NON-NLS-2$
        iterate47_307Tag.setRuntimeParent(if47_255Tag);
        iterate47_307Tag.setTagInfo(iterate47_307Info);
        iterate47_307Tag.doStart(context, out);
        while (iterate47_307Tag.okToProcessBody()) {
          // sw:getVariable
          RuntimeTagElement getVariable47_397Tag = null;
          getVariable47_397Tag = context.getTagFactory().createRuntimeTag(NS_SW, "getVariable", "sw:getVariable", getVariable47_397Info); //$NON-NLS-1$ //$NON-NLS-2$
          getVariable47_397Tag.setRuntimeParent(iterate47_307Tag);
          getVariable47_397Tag.setTagInfo(getVariable47_397Info);
          getVariable47_397Tag.doStart(context, out);
          getVariable47_397Tag.doEnd();
          iterate47_307Tag.handleBodyContent(out);
        }
        iterate47_307Tag.doEnd();
        if47_255Tag.handleBodyContent(out);
      }
      if47_255Tag.doEnd();
      out.write(").getSingleResult(0, Long.class);");
      out.write(NL);
      out.write("\t\t\t");
      // sw:setVariable
      RuntimeTagElement setVariable48_4Tag = null;
      setVariable48_4Tag = context.getTagFactory().createRuntimeTag(NS_SW, "setVariable", "sw:setVariable", setVariable48_4Info); //$NON-NLS-1$ //$NON-NLS-2$
      setVariable48_4Tag.setRuntimeParent(if45_2Tag);
      setVariable48_4Tag.setTagInfo(setVariable48_4Info);
      setVariable48_4Tag.doStart(context, out);
      JET2Writer setVariable48_4SavedOut = out;
      while (setVariable48_4Tag.okToProcessBody()) {
        // java:import
        out = out.newNestedContentWriter();
        RuntimeTagElement javaImport48_83Tag = null;
        javaImport48_83Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport48_83Info); //$NON-NLS-1$ //$NON-NLS-2$
        javaImport48_83Tag.setRuntimeParent(setVariable48_4Tag);
        javaImport48_83Tag.setTagInfo(javaImport48_83Info);
        javaImport48_83Tag.doStart(context, out);
        JET2Writer javaImport48_83SavedOut = out;
        while (javaImport48_83Tag.okToProcessBody()) {
          out = out.newNestedContentWriter();
          out.write("org.");
          // sw:basePackage
          RuntimeTagElement basePackage48_100Tag = null;
          basePackage48_100Tag = context.getTagFactory().createRuntimeTag(NS_SW, "basePackage", "sw:basePackage", basePackage48_100Info); //$NON-NLS-1$ //$NON-NLS-2$
          basePackage48_100Tag.setRuntimeParent(javaImport48_83Tag);
          basePackage48_100Tag.setTagInfo(basePackage48_100Info);
          basePackage48_100Tag.doStart(context, out);
          basePackage48_100Tag.doEnd();
          out.write("common.util.ConversionUtils");
          javaImport48_83Tag.handleBodyContent(out);
        }
        out = javaImport48_83SavedOut;
        javaImport48_83Tag.doEnd();
        out.write(".convert(");
        // c:get
        RuntimeTagElement get48_168Tag = null;
        get48_168Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get48_168Info); //$NON-NLS-1$ //$NON-NLS-2$
        get48_168Tag.setRuntimeParent(setVariable48_4Tag);
        get48_168Tag.setTagInfo(get48_168Info);
        get48_168Tag.doStart(context, out);
        get48_168Tag.doEnd();
        out.write(", ");
        // java:import
        RuntimeTagElement javaImport48_199Tag = null;
        javaImport48_199Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport48_199Info); //$NON-NLS-1$ //$NON-NLS-2$
        javaImport48_199Tag.setRuntimeParent(setVariable48_4Tag);
        javaImport48_199Tag.setTagInfo(javaImport48_199Info);
        javaImport48_199Tag.doStart(context, out);
        JET2Writer javaImport48_199SavedOut = out;
        while (javaImport48_199Tag.okToProcessBody()) {
          // sw:javaType
          out = out.newNestedContentWriter();
          RuntimeTagElement javaType48_212Tag = null;
          javaType48_212Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType48_212Info); //$NON-NLS-1$ //$NON-NLS-2$
          javaType48_212Tag.setRuntimeParent(javaImport48_199Tag);
          javaType48_212Tag.setTagInfo(javaType48_212Info);
          javaType48_212Tag.doStart(context, out);
          javaType48_212Tag.doEnd();
          javaImport48_199Tag.handleBodyContent(out);
        }
        out = javaImport48_199SavedOut;
        javaImport48_199Tag.doEnd();
        out.write(".class)");
        setVariable48_4Tag.handleBodyContent(out);
      }
      out = setVariable48_4SavedOut;
      setVariable48_4Tag.doEnd();
      out.write(";");
      out.write(NL);
      out.write("\t\t}");
      out.write(NL);
      if45_2Tag.handleBodyContent(out);
    }
    if45_2Tag.doEnd();
    out.write("}");
    out.write(NL);
    out.write(NL);
    out.write(NL);
    // sw:insertSegment
    RuntimeTagElement insertSegment54_2Tag = null;
    insertSegment54_2Tag = context.getTagFactory().createRuntimeTag(NS_SW, "insertSegment", "sw:insertSegment", insertSegment54_2Info); //$NON-NLS-1$ //$NON-NLS-2$
    insertSegment54_2Tag.setRuntimeParent(null);
    insertSegment54_2Tag.setTagInfo(insertSegment54_2Info);
    insertSegment54_2Tag.doStart(context, out);
    JET2Writer insertSegment54_2SavedOut = out;
    while (insertSegment54_2Tag.okToProcessBody()) {
      out = out.newNestedContentWriter();
      out.write("\t");
      out.write(NL);
      out.write("\t\t/**");
      out.write(NL);
      out.write("\t\t * Variable used for access to DAO - ");
      // sw:javaType
      RuntimeTagElement javaType57_40Tag = null;
      javaType57_40Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType57_40Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaType57_40Tag.setRuntimeParent(insertSegment54_2Tag);
      javaType57_40Tag.setTagInfo(javaType57_40Info);
      javaType57_40Tag.doStart(context, out);
      javaType57_40Tag.doEnd();
      out.write(NL);
      out.write("\t\t * @generated");
      out.write(NL);
      out.write("\t\t */");
      out.write(NL);
      out.write("\t\t@");
      // java:import
      RuntimeTagElement javaImport60_4Tag = null;
      javaImport60_4Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport60_4Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaImport60_4Tag.setRuntimeParent(insertSegment54_2Tag);
      javaImport60_4Tag.setTagInfo(javaImport60_4Info);
      javaImport60_4Tag.doStart(context, out);
      JET2Writer javaImport60_4SavedOut = out;
      while (javaImport60_4Tag.okToProcessBody()) {
        out = out.newNestedContentWriter();
        out.write("javax.annotation.Resource");
        javaImport60_4Tag.handleBodyContent(out);
      }
      out = javaImport60_4SavedOut;
      javaImport60_4Tag.doEnd();
      out.write("(name = \"");
      // swspr:componentID
      RuntimeTagElement componentID60_65Tag = null;
      componentID60_65Tag = context.getTagFactory().createRuntimeTag(NS_SWSPR, "componentID", "swspr:componentID", componentID60_65Info); //$NON-NLS-1$ //$NON-NLS-2$
      componentID60_65Tag.setRuntimeParent(insertSegment54_2Tag);
      componentID60_65Tag.setTagInfo(componentID60_65Info);
      componentID60_65Tag.doStart(context, out);
      componentID60_65Tag.doEnd();
      out.write("\")");
      out.write(NL);
      out.write("\t\tprotected ");
      // java:import
      RuntimeTagElement javaImport61_13Tag = null;
      javaImport61_13Tag = context.getTagFactory().createRuntimeTag(NS_JAVA, "import", "java:import", javaImport61_13Info); //$NON-NLS-1$ //$NON-NLS-2$
      javaImport61_13Tag.setRuntimeParent(insertSegment54_2Tag);
      javaImport61_13Tag.setTagInfo(javaImport61_13Info);
      javaImport61_13Tag.doStart(context, out);
      JET2Writer javaImport61_13SavedOut = out;
      while (javaImport61_13Tag.okToProcessBody()) {
        // sw:javaType
        out = out.newNestedContentWriter();
        RuntimeTagElement javaType61_26Tag = null;
        javaType61_26Tag = context.getTagFactory().createRuntimeTag(NS_SW, "javaType", "sw:javaType", javaType61_26Info); //$NON-NLS-1$ //$NON-NLS-2$
        javaType61_26Tag.setRuntimeParent(javaImport61_13Tag);
        javaType61_26Tag.setTagInfo(javaType61_26Info);
        javaType61_26Tag.doStart(context, out);
        javaType61_26Tag.doEnd();
        javaImport61_13Tag.handleBodyContent(out);
      }
      out = javaImport61_13SavedOut;
      javaImport61_13Tag.doEnd();
      out.write(" ");
      // c:get
      RuntimeTagElement get61_109Tag = null;
      get61_109Tag = context.getTagFactory().createRuntimeTag(NS_C, "get", "c:get", get61_109Info); //$NON-NLS-1$ //$NON-NLS-2$
      get61_109Tag.setRuntimeParent(insertSegment54_2Tag);
      get61_109Tag.setTagInfo(get61_109Info);
      get61_109Tag.doStart(context, out);
      get61_109Tag.doEnd();
      out.write(";");
      out.write(NL);
      insertSegment54_2Tag.handleBodyContent(out);
    }
    out = insertSegment54_2SavedOut;
    insertSegment54_2Tag.doEnd();
  }
}
