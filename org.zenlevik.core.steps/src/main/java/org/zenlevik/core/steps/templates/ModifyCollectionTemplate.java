/*
 * Emits the Java statements for a step that changes a collection held in a step variable, writing
 * them through a JET2Writer while nested choose, when and otherwise tags are evaluated against the
 * step model. The generate method first requires $step to have a sourceCollection marked
 * collection='true'. It then emits a local copy of that collection and a null guard that gives it
 * a new instance, and branches on the step's action: update adds the target value, remove takes it
 * out, reset clears the collection, and any other action emits only a debug call. Each tag is
 * built from a static TagInfo constant, started, fed its body through a nested writer and ended,
 * and the writer variable is put back after every body so that later text lands at the right
 * level.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Implements JET2Template so the JET runtime can call generate with a context and a writer; the
 * class has no instance fields, only static constants, so all state for one run lives in the
 * locals of generate.
 */
public class ModifyCollectionTemplate implements JET2Template {

  /**
   * Tag library id for the JET control tags choose, when, otherwise and get; createRuntimeTag
   * combines it with the tag name to find the implementation to run.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags";  //$NON-NLS-1$ 
  /**
   * Tag library id for java:import, which takes a fully qualified type name as its body, records
   * it as an import of the Java file being produced and writes the shorter name where the tag
   * stands.
   */
  private static final String _jetns_java = "org.eclipse.jet.javaTags";  //$NON-NLS-1$ 
  /**
   * Tag library id for the sw tags declareStepVariable, javaType, getVariable and setVariable;
   * what they write is decided in that library, so this class supplies only their attributes and,
   * for declareStepVariable, their body text.
   */
  private static final String _jetns_sw = "org.zenlevik.integration.java.zenlevikCodeGenTags";  //$NON-NLS-1$ 
  /**
   * Read once when the class loads, so every NL in the emitted code uses the line separator of the
   * JVM doing the generation, while the indentation is fixed as tab characters inside the string
   * literals.
   */
  private static final String NL = System.getProperty("line.separator");  //$NON-NLS-1$
  /**
   * Each TagInfo pairs a tag name with its attribute names and, at the same array positions, their
   * values; the two integers are only handed on to the runtime. These constants are built once and
   * shared by every call of generate; an empty pair of arrays means the tag takes no attributes.
   */
  private static final TagInfo _td_c_choose_9_1 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     9,
     1,
     new String[] {  },
     new String[] {  });
  /**
   * The test is an XPath path with no comparison, so it succeeds when $step has at least one
   * sourceCollection child and fails when it has none, which sends generation to the otherwise
   * described by _td_c_otherwise_84_2.
   */
  private static final TagInfo _td_c_when_10_2 = new TagInfo("c:when",  //$NON-NLS-1$ 
     10,
     2,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "$step/sourceCollection"  //$NON-NLS-1$
     });
  /**
   * Inner choose that separates a source marked as a collection from one that is not; it is only
   * evaluated inside the branch where sourceCollection exists.
   */
  private static final TagInfo _td_c_choose_11_3 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     11,
     3,
     new String[] {  },
     new String[] {  });
  /**
   * Compares the attribute's string value with the exact text 'true' and, unlike the action tests,
   * applies no lower-case, so collection='TRUE' or collection='yes' fall through to the
   * not-a-collection otherwise.
   */
  private static final TagInfo _td_c_when_12_4 = new TagInfo("c:when",  //$NON-NLS-1$ 
     12,
     4,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "string($step/sourceCollection/@collection) = 'true'"  //$NON-NLS-1$
     });
  /**
   * name is the literal collectionToModify and var is collectionToModifyName; every later c:get of
   * the source local reads $collectionToModifyName, so they depend on this tag having bound that
   * variable before they run.
   */
  private static final TagInfo _td_sw_declareStepVariable_13_5 = new TagInfo("sw:declareStepVariable",  //$NON-NLS-1$ 
     13,
     5,
     new String[] { "name",  //$NON-NLS-1$
       "var"  //$NON-NLS-1$
     },
     new String[] { "collectionToModify",  //$NON-NLS-1$
       "collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Gives the declared type of the local copy; unlike the cast's type it carries no package
   * attribute, and its text becomes the body of declareStepVariable instead of going straight to
   * the output.
   */
  private static final TagInfo _td_sw_javaType_13_85 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     13,
     85,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$step/sourceCollection"  //$NON-NLS-1$
     });
  /**
   * Wraps the cast's type so its qualified name passes through java:import instead of appearing in
   * full in the emitted cast.
   */
  private static final TagInfo _td_java_import_13_160 = new TagInfo("java:import",  //$NON-NLS-1$ 
     13,
     160,
     new String[] {  },
     new String[] {  });
  /**
   * package='true' asks for the qualified name that java:import needs as its body; it selects the
   * same sourceCollection as the declared type, so declaration and cast are built from one model
   * element.
   */
  private static final TagInfo _td_sw_javaType_13_173 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     13,
     173,
     new String[] { "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/sourceCollection",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Emits the expression that reads the source variable; useMethod is an attribute value template,
   * so its value comes from $useMethodOnAccess, which generate never binds and which must already
   * be set in the context it is given.
   */
  private static final TagInfo _td_sw_getVariable_13_249 = new TagInfo("sw:getVariable",  //$NON-NLS-1$ 
     13,
     249,
     new String[] { "select",  //$NON-NLS-1$
       "useMethod"  //$NON-NLS-1$
     },
     new String[] { "$step/sourceCollection",  //$NON-NLS-1$
       "{$useMethodOnAccess}"  //$NON-NLS-1$
     });
  /**
   * Writes the local's name into the emitted == null test.
   */
  private static final TagInfo _td_c_get_15_9 = new TagInfo("c:get",  //$NON-NLS-1$ 
     15,
     9,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Writes the same local name as the left side of the assignment that replaces a null collection.
   */
  private static final TagInfo _td_c_get_16_6 = new TagInfo("c:get",  //$NON-NLS-1$ 
     16,
     6,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Import for the class named in the emitted new expression.
   */
  private static final TagInfo _td_java_import_16_55 = new TagInfo("java:import",  //$NON-NLS-1$ 
     16,
     55,
     new String[] {  },
     new String[] {  });
  /**
   * emitCollectionPolicy='concrete' is the one attribute that differs from the cast's javaType;
   * the emitted code calls a no-argument constructor, so the type written here must be one that
   * can be instantiated, and which type that is depends on the sw library.
   */
  private static final TagInfo _td_sw_javaType_16_68 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     16,
     68,
     new String[] { "emitCollectionPolicy",  //$NON-NLS-1$
       "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "concrete",  //$NON-NLS-1$
       "$step/sourceCollection",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Chooses among the update, remove and reset branches; as with any JET choose, only the first
   * when whose test holds emits its body, and the otherwise emits only when none of them does.
   */
  private static final TagInfo _td_c_choose_18_5 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     18,
     5,
     new String[] {  },
     new String[] {  });
  /**
   * lower-case makes the match ignore case, so action='Update' and action='UPDATE' both take this
   * branch, while ' update' with a leading space does not match and ends in the invalid-action
   * otherwise.
   */
  private static final TagInfo _td_c_when_19_6 = new TagInfo("c:when",  //$NON-NLS-1$ 
     19,
     6,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "lower-case($step/@action) = 'update'"  //$NON-NLS-1$
     });
  /**
   * Nested choose that requires a target variable before any update code is emitted.
   */
  private static final TagInfo _td_c_choose_20_7 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     20,
     7,
     new String[] {  },
     new String[] {  });
  /**
   * Existence test: a step without a targetVariable child skips to the otherwise, which emits only
   * a comment and a debug call.
   */
  private static final TagInfo _td_c_when_21_8 = new TagInfo("c:when",  //$NON-NLS-1$ 
     21,
     8,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable"  //$NON-NLS-1$
     });
  /**
   * Binds $modifyTargetVariableName, read by the later c:get tags of the update branch; the remove
   * branch uses the same name and var pair, and at most one of the two branches runs in one call
   * of generate.
   */
  private static final TagInfo _td_sw_declareStepVariable_22_9 = new TagInfo("sw:declareStepVariable",  //$NON-NLS-1$ 
     22,
     9,
     new String[] { "name",  //$NON-NLS-1$
       "var"  //$NON-NLS-1$
     },
     new String[] { "modifyTargetVariable",  //$NON-NLS-1$
       "modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Import whose body is the target's qualified type, used as the declared type of the target
   * local.
   */
  private static final TagInfo _td_java_import_22_93 = new TagInfo("java:import",  //$NON-NLS-1$ 
     22,
     93,
     new String[] {  },
     new String[] {  });
  /**
   * Qualified target type placed in the declaration's import.
   */
  private static final TagInfo _td_sw_javaType_22_106 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     22,
     106,
     new String[] { "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Cast type for the target value; in the update branch it is written directly, not through
   * java:import, so package='true' puts the qualified name straight into the cast, whereas the
   * remove branch wraps its cast type in an import.
   */
  private static final TagInfo _td_sw_javaType_22_208 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     22,
     208,
     new String[] { "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Reads the target variable, using $useMethodOnAccess in the same way as the read of the source.
   */
  private static final TagInfo _td_sw_getVariable_22_268 = new TagInfo("sw:getVariable",  //$NON-NLS-1$ 
     22,
     268,
     new String[] { "select",  //$NON-NLS-1$
       "useMethod"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "{$useMethodOnAccess}"  //$NON-NLS-1$
     });
  /**
   * Target local name for the emitted != null guard.
   */
  private static final TagInfo _td_c_get_23_13 = new TagInfo("c:get",  //$NON-NLS-1$ 
     23,
     13,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Chooses between looping over a collection target and adding one value.
   */
  private static final TagInfo _td_c_choose_24_10 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     24,
     10,
     new String[] {  },
     new String[] {  });
  /**
   * Same exact-'true' comparison as for the source, here applied to the target's collection
   * attribute.
   */
  private static final TagInfo _td_c_when_25_11 = new TagInfo("c:when",  //$NON-NLS-1$ 
     25,
     11,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "string($step/targetVariable/@collection) = 'true'"  //$NON-NLS-1$
     });
  /**
   * Import for the type of the loop variable in the emitted for-each header.
   */
  private static final TagInfo _td_java_import_26_17 = new TagInfo("java:import",  //$NON-NLS-1$ 
     26,
     17,
     new String[] {  },
     new String[] {  });
  /**
   * emitCollectionPolicy='omit' differs from the 'concrete' policy used for the constructor;
   * whatever type results is written as the type of the loop variable target.
   */
  private static final TagInfo _td_sw_javaType_26_30 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     26,
     30,
     new String[] { "select",  //$NON-NLS-1$
       "emitCollectionPolicy",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "omit",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Target local name as the expression the emitted for-each iterates over.
   */
  private static final TagInfo _td_c_get_26_141 = new TagInfo("c:get",  //$NON-NLS-1$ 
     26,
     141,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Source local name as the receiver of the emitted contains check.
   */
  private static final TagInfo _td_c_get_27_18 = new TagInfo("c:get",  //$NON-NLS-1$ 
     27,
     18,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Source local name as the receiver of the emitted add call.
   */
  private static final TagInfo _td_c_get_28_14 = new TagInfo("c:get",  //$NON-NLS-1$ 
     28,
     14,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Taken when the target is not marked collection='true': the whole target value is added to the
   * source as one element.
   */
  private static final TagInfo _td_c_otherwise_32_11 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     32,
     11,
     new String[] {  },
     new String[] {  });
  /**
   * Source local name as the receiver of the single add call.
   */
  private static final TagInfo _td_c_get_33_12 = new TagInfo("c:get",  //$NON-NLS-1$ 
     33,
     12,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * The target local is the argument of add, with no contains check, so a single value already in
   * a list is added a second time.
   */
  private static final TagInfo _td_c_get_33_59 = new TagInfo("c:get",  //$NON-NLS-1$ 
     33,
     59,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Writes the updated local back to the source variable, passing the local's name as the
   * parameter; it is emitted inside the != null block, so the source variable is only reassigned
   * when the target read is non-null.
   */
  private static final TagInfo _td_sw_setVariable_36_10 = new TagInfo("sw:setVariable",  //$NON-NLS-1$ 
     36,
     10,
     new String[] { "useMethod",  //$NON-NLS-1$
       "select",  //$NON-NLS-1$
       "parameter"  //$NON-NLS-1$
     },
     new String[] { "{$useMethodOnAccess}",  //$NON-NLS-1$
       "$step/sourceCollection",  //$NON-NLS-1$
       "{$collectionToModifyName}"  //$NON-NLS-1$
     });
  /**
   * Update with no targetVariable: no collection change and no write-back is emitted, only a
   * comment and a debug call.
   */
  private static final TagInfo _td_c_otherwise_39_8 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     39,
     8,
     new String[] {  },
     new String[] {  });
  /**
   * Second when of the action choose; it is only reached if the update test failed, and it is
   * again case-insensitive through lower-case.
   */
  private static final TagInfo _td_c_when_45_6 = new TagInfo("c:when",  //$NON-NLS-1$ 
     45,
     6,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "lower-case($step/@action) = 'remove'"  //$NON-NLS-1$
     });
  /**
   * Nested choose requiring a target variable for remove, built like the one in the update branch.
   */
  private static final TagInfo _td_c_choose_46_7 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     46,
     7,
     new String[] {  },
     new String[] {  });
  /**
   * Existence test on targetVariable for the remove branch.
   */
  private static final TagInfo _td_c_when_47_8 = new TagInfo("c:when",  //$NON-NLS-1$ 
     47,
     8,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable"  //$NON-NLS-1$
     });
  /**
   * Same name and var pair as the update branch's declaration; only one of the two can run in one
   * call of generate.
   */
  private static final TagInfo _td_sw_declareStepVariable_48_9 = new TagInfo("sw:declareStepVariable",  //$NON-NLS-1$ 
     48,
     9,
     new String[] { "name",  //$NON-NLS-1$
       "var"  //$NON-NLS-1$
     },
     new String[] { "modifyTargetVariable",  //$NON-NLS-1$
       "modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Import for the target local's declared type in the remove branch.
   */
  private static final TagInfo _td_java_import_48_93 = new TagInfo("java:import",  //$NON-NLS-1$ 
     48,
     93,
     new String[] {  },
     new String[] {  });
  /**
   * Qualified target type inside that declaration import.
   */
  private static final TagInfo _td_sw_javaType_48_106 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     48,
     106,
     new String[] { "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Here, unlike in the update branch, the cast type also passes through java:import.
   */
  private static final TagInfo _td_java_import_48_208 = new TagInfo("java:import",  //$NON-NLS-1$ 
     48,
     208,
     new String[] {  },
     new String[] {  });
  /**
   * Qualified target type as the body of the cast's import.
   */
  private static final TagInfo _td_sw_javaType_48_221 = new TagInfo("sw:javaType",  //$NON-NLS-1$ 
     48,
     221,
     new String[] { "select",  //$NON-NLS-1$
       "package"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "true"  //$NON-NLS-1$
     });
  /**
   * Reads the target variable for removal, using $useMethodOnAccess like the other reads.
   */
  private static final TagInfo _td_sw_getVariable_48_295 = new TagInfo("sw:getVariable",  //$NON-NLS-1$ 
     48,
     295,
     new String[] { "select",  //$NON-NLS-1$
       "useMethod"  //$NON-NLS-1$
     },
     new String[] { "$step/targetVariable",  //$NON-NLS-1$
       "{$useMethodOnAccess}"  //$NON-NLS-1$
     });
  /**
   * Target local name for the != null guard around the removal.
   */
  private static final TagInfo _td_c_get_50_13 = new TagInfo("c:get",  //$NON-NLS-1$ 
     50,
     13,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Picks removeAll for a collection target and remove for a single value.
   */
  private static final TagInfo _td_c_choose_51_10 = new TagInfo("c:choose",  //$NON-NLS-1$ 
     51,
     10,
     new String[] {  },
     new String[] {  });
  /**
   * Exact-'true' test on the target's collection attribute.
   */
  private static final TagInfo _td_c_when_52_11 = new TagInfo("c:when",  //$NON-NLS-1$ 
     52,
     11,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "string($step/targetVariable/@collection) = 'true'"  //$NON-NLS-1$
     });
  /**
   * Source local name as the receiver of removeAll.
   */
  private static final TagInfo _td_c_get_53_12 = new TagInfo("c:get",  //$NON-NLS-1$ 
     53,
     12,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Target local name as the argument of removeAll, so every element equal to any target element
   * leaves the source.
   */
  private static final TagInfo _td_c_get_53_65 = new TagInfo("c:get",  //$NON-NLS-1$ 
     53,
     65,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Single-value target: the emitted remove call takes the target local as its argument.
   */
  private static final TagInfo _td_c_otherwise_55_11 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     55,
     11,
     new String[] {  },
     new String[] {  });
  /**
   * Source local name as the receiver of remove.
   */
  private static final TagInfo _td_c_get_56_12 = new TagInfo("c:get",  //$NON-NLS-1$ 
     56,
     12,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Target local name as the argument of the emitted remove call.
   */
  private static final TagInfo _td_c_get_56_62 = new TagInfo("c:get",  //$NON-NLS-1$ 
     56,
     62,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$modifyTargetVariableName"  //$NON-NLS-1$
     });
  /**
   * Writes the source local back after removal; it is emitted inside the != null block, so a null
   * target leaves the source variable unchanged.
   */
  private static final TagInfo _td_sw_setVariable_59_10 = new TagInfo("sw:setVariable",  //$NON-NLS-1$ 
     59,
     10,
     new String[] { "useMethod",  //$NON-NLS-1$
       "select",  //$NON-NLS-1$
       "parameter"  //$NON-NLS-1$
     },
     new String[] { "{$useMethodOnAccess}",  //$NON-NLS-1$
       "$step/sourceCollection",  //$NON-NLS-1$
       "{$collectionToModifyName}"  //$NON-NLS-1$
     });
  /**
   * Remove with no targetVariable: only a comment and a debug call are emitted.
   */
  private static final TagInfo _td_c_otherwise_62_8 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     62,
     8,
     new String[] {  },
     new String[] {  });
  /**
   * Third action test, case-insensitive like the other two; reset needs no target variable.
   */
  private static final TagInfo _td_c_when_68_6 = new TagInfo("c:when",  //$NON-NLS-1$ 
     68,
     6,
     new String[] { "test"  //$NON-NLS-1$
     },
     new String[] { "lower-case($step/@action) = 'reset'"  //$NON-NLS-1$
     });
  /**
   * Source local name as the receiver of clear().
   */
  private static final TagInfo _td_c_get_69_7 = new TagInfo("c:get",  //$NON-NLS-1$ 
     69,
     7,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$collectionToModifyName"  //$NON-NLS-1$
     });
  /**
   * Write-back after the clear; unlike update and remove it sits in no null guard, and the local
   * it writes back has already been given an instance by the emitted == null check.
   */
  private static final TagInfo _td_sw_setVariable_70_7 = new TagInfo("sw:setVariable",  //$NON-NLS-1$ 
     70,
     7,
     new String[] { "useMethod",  //$NON-NLS-1$
       "select",  //$NON-NLS-1$
       "parameter"  //$NON-NLS-1$
     },
     new String[] { "{$useMethodOnAccess}",  //$NON-NLS-1$
       "$step/sourceCollection",  //$NON-NLS-1$
       "{$collectionToModifyName}"  //$NON-NLS-1$
     });
  /**
   * Any action other than update, remove or reset ends here, and the step then changes nothing.
   */
  private static final TagInfo _td_c_otherwise_72_6 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     72,
     6,
     new String[] {  },
     new String[] {  });
  /**
   * Writes the action value as found in the model, not lower-cased, into the emitted Java comment.
   */
  private static final TagInfo _td_c_get_73_33 = new TagInfo("c:get",  //$NON-NLS-1$ 
     73,
     33,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$step/@action"  //$NON-NLS-1$
     });
  /**
   * Writes the same unchanged action value between the message text and the closing period of the
   * emitted debug string.
   */
  private static final TagInfo _td_c_get_74_49 = new TagInfo("c:get",  //$NON-NLS-1$ 
     74,
     49,
     new String[] { "select"  //$NON-NLS-1$
     },
     new String[] { "$step/@action"  //$NON-NLS-1$
     });
  /**
   * Source present but not marked collection='true': no local is declared, and only a comment and
   * a debug call are emitted.
   */
  private static final TagInfo _td_c_otherwise_78_4 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     78,
     4,
     new String[] {  },
     new String[] {  });
  /**
   * No sourceCollection at all: the whole step comes down to a comment and a debug call.
   */
  private static final TagInfo _td_c_otherwise_84_2 = new TagInfo("c:otherwise",  //$NON-NLS-1$ 
     84,
     2,
     new String[] {  },
     new String[] {  });

  /**
   * Walks the tag tree in document order, writing literal Java text to the current writer and
   * letting each tag add or hold back content. For a tag with a body it creates the tag, links it
   * to its parent, calls doStart, and loops while okToProcessBody is true; each pass replaces out
   * with a fresh nested writer, writes the body into it and passes it to handleBodyContent. After
   * the loop, out is set back to the writer saved before the body and doEnd is called. Tags
   * without a body get only doStart and doEnd, and their output goes to whatever out is at that
   * moment.
   */
  public void generate(final JET2Context context, final JET2Writer writer) {
    // out is reassigned throughout the method, while writer stays the outermost writer the caller
    // passed in.
    JET2Writer out = writer;
    // Leading line separator, emitted on every path before any step code.
    out.write(NL);
    // Outermost choose, created from the control-tag library id, the tag name and its TagInfo.
    RuntimeTagElement _jettag_c_choose_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_9_1);  //$NON-NLS-1$ //$NON-NLS-2$
    // A null parent makes this the root tag; every nested tag gets the tag around it as parent,
    // which is how each when and otherwise finds the choose it belongs to.
    _jettag_c_choose_9_1.setRuntimeParent(null);
    _jettag_c_choose_9_1.setTagInfo(_td_c_choose_9_1);
    _jettag_c_choose_9_1.doStart(context, out);
    // Saved so that text written after the body goes to this writer and not to the nested writer
    // created inside the loop.
    JET2Writer _jettag_c_choose_9_1_saved_out = out;
    // The loop runs for as long as the tag asks for its body; for control tags this is where the
    // decision to emit their content at all is made.
    while(_jettag_c_choose_9_1.okToProcessBody()) {
      // Body text goes to a fresh nested writer so the tag can receive it in handleBodyContent
      // before anything reaches the enclosing writer.
      out = out.newNestedContentWriter();
      RuntimeTagElement _jettag_c_when_10_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_10_2);  //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_when_10_2.setRuntimeParent(_jettag_c_choose_9_1);
      _jettag_c_when_10_2.setTagInfo(_td_c_when_10_2);
      // doStart evaluates the when's test; okToProcessBody then returns false when the test fails
      // or when an earlier sibling under the same choose already matched.
      _jettag_c_when_10_2.doStart(context, out);
      JET2Writer _jettag_c_when_10_2_saved_out = out;
      while(_jettag_c_when_10_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        // Second-level choose, parented to the sourceCollection when so that its branches only run
        // when a source exists.
        RuntimeTagElement _jettag_c_choose_11_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_11_3);  //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_choose_11_3.setRuntimeParent(_jettag_c_when_10_2);
        _jettag_c_choose_11_3.setTagInfo(_td_c_choose_11_3);
        _jettag_c_choose_11_3.doStart(context, out);
        JET2Writer _jettag_c_choose_11_3_saved_out = out;
        while(_jettag_c_choose_11_3.okToProcessBody()) {
          out = out.newNestedContentWriter();
          RuntimeTagElement _jettag_c_when_12_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_12_4);  //$NON-NLS-1$ //$NON-NLS-2$
          _jettag_c_when_12_4.setRuntimeParent(_jettag_c_choose_11_3);
          _jettag_c_when_12_4.setTagInfo(_td_c_when_12_4);
          // Starts the collection test; a failure skips the whole block down to the otherwise that
          // reports a non-collection source.
          _jettag_c_when_12_4.doStart(context, out);
          JET2Writer _jettag_c_when_12_4_saved_out = out;
          while(_jettag_c_when_12_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            // Indentation for the emitted declaration of the local copy.
            out.write("\t\t\t\t");  //$NON-NLS-1$
            RuntimeTagElement _jettag_sw_declareStepVariable_13_5 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_13_5);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_sw_declareStepVariable_13_5.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_sw_declareStepVariable_13_5.setTagInfo(_td_sw_declareStepVariable_13_5);
            // Started before its body so the type produced inside can be handed to it in
            // handleBodyContent.
            _jettag_sw_declareStepVariable_13_5.doStart(context, out);
            JET2Writer _jettag_sw_declareStepVariable_13_5_saved_out = out;
            while(_jettag_sw_declareStepVariable_13_5.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_sw_javaType_13_85 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_13_85);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_sw_javaType_13_85.setRuntimeParent(_jettag_sw_declareStepVariable_13_5);
              _jettag_sw_javaType_13_85.setTagInfo(_td_sw_javaType_13_85);
              // javaType has no body, so its doStart writes the type into the nested writer and
              // doEnd follows at once.
              _jettag_sw_javaType_13_85.doStart(context, out);
              _jettag_sw_javaType_13_85.doEnd();
              // Passes the collected type text to declareStepVariable, which decides what reaches
              // the enclosing writer.
              _jettag_sw_declareStepVariable_13_5.handleBodyContent(out);
            }
            // Restores the writer before ' = (' is written; without this the rest of the line
            // would go into the nested writer that was already handed over.
            out = _jettag_sw_declareStepVariable_13_5_saved_out;
            _jettag_sw_declareStepVariable_13_5.doEnd();
            // Opens the cast; the emitted line has the shape declared type, local name, =, cast to
            // the imported type, then the read expression.
            out.write(" = (");  //$NON-NLS-1$
            RuntimeTagElement _jettag_java_import_13_160 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_13_160);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_java_import_13_160.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_java_import_13_160.setTagInfo(_td_java_import_13_160);
            // java:import collects its body, the qualified type, through the same nested-writer
            // loop as any other body tag.
            _jettag_java_import_13_160.doStart(context, out);
            JET2Writer _jettag_java_import_13_160_saved_out = out;
            while(_jettag_java_import_13_160.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_sw_javaType_13_173 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_13_173);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_sw_javaType_13_173.setRuntimeParent(_jettag_java_import_13_160);
              _jettag_sw_javaType_13_173.setTagInfo(_td_sw_javaType_13_173);
              _jettag_sw_javaType_13_173.doStart(context, out);
              _jettag_sw_javaType_13_173.doEnd();
              // Hands the qualified cast type to java:import.
              _jettag_java_import_13_160.handleBodyContent(out);
            }
            out = _jettag_java_import_13_160_saved_out;
            _jettag_java_import_13_160.doEnd();
            // Closes the cast parenthesis so the read expression follows directly.
            out.write(")");  //$NON-NLS-1$
            RuntimeTagElement _jettag_sw_getVariable_13_249 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_13_249);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_sw_getVariable_13_249.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_sw_getVariable_13_249.setTagInfo(_td_sw_getVariable_13_249);
            // getVariable has no body; its doStart writes the read expression right after the
            // cast.
            _jettag_sw_getVariable_13_249.doStart(context, out);
            _jettag_sw_getVariable_13_249.doEnd();
            // Ends the declaration; the two separators that follow leave a blank line before the
            // null guard.
            out.write("; ");  //$NON-NLS-1$
            out.write(NL);
            out.write(NL);
            // Emitted guard: if the read gave null the local is given a new instance, so the
            // update, remove and reset code below never calls a method on null.
            out.write("\t\t\t\tif (");  //$NON-NLS-1$
            RuntimeTagElement _jettag_c_get_15_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_15_9);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_get_15_9.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_c_get_15_9.setTagInfo(_td_c_get_15_9);
            _jettag_c_get_15_9.doStart(context, out);
            _jettag_c_get_15_9.doEnd();
            out.write(" == null){");  //$NON-NLS-1$
            out.write(NL);
            out.write("\t\t\t\t\t");  //$NON-NLS-1$
            // The assignment's left side is the same local name read from $collectionToModifyName.
            RuntimeTagElement _jettag_c_get_16_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_16_6);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_get_16_6.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_c_get_16_6.setTagInfo(_td_c_get_16_6);
            _jettag_c_get_16_6.doStart(context, out);
            _jettag_c_get_16_6.doEnd();
            // Starts the new expression whose class comes from the concrete-policy javaType.
            out.write(" = new ");  //$NON-NLS-1$
            RuntimeTagElement _jettag_java_import_16_55 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_16_55);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_java_import_16_55.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_java_import_16_55.setTagInfo(_td_java_import_16_55);
            _jettag_java_import_16_55.doStart(context, out);
            JET2Writer _jettag_java_import_16_55_saved_out = out;
            while(_jettag_java_import_16_55.okToProcessBody()) {
              out = out.newNestedContentWriter();
              // The javaType inside this import differs from the cast's only by
              // emitCollectionPolicy='concrete'.
              RuntimeTagElement _jettag_sw_javaType_16_68 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_16_68);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_sw_javaType_16_68.setRuntimeParent(_jettag_java_import_16_55);
              _jettag_sw_javaType_16_68.setTagInfo(_td_sw_javaType_16_68);
              _jettag_sw_javaType_16_68.doStart(context, out);
              _jettag_sw_javaType_16_68.doEnd();
              _jettag_java_import_16_55.handleBodyContent(out);
            }
            out = _jettag_java_import_16_55_saved_out;
            _jettag_java_import_16_55.doEnd();
            // Empty argument list: the constructed type must offer a no-argument constructor.
            out.write("();");  //$NON-NLS-1$
            out.write(NL);
            // Closes the emitted null guard, one tab level in from the statement inside it.
            out.write("\t\t\t\t}");  //$NON-NLS-1$
            out.write(NL);
            // ------------------------- 
            // Update a collection 
            // ------------------------- 
            RuntimeTagElement _jettag_c_choose_18_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_18_5);  //$NON-NLS-1$ //$NON-NLS-2$
            _jettag_c_choose_18_5.setRuntimeParent(_jettag_c_when_12_4);
            _jettag_c_choose_18_5.setTagInfo(_td_c_choose_18_5);
            _jettag_c_choose_18_5.doStart(context, out);
            JET2Writer _jettag_c_choose_18_5_saved_out = out;
            while(_jettag_c_choose_18_5.okToProcessBody()) {
              out = out.newNestedContentWriter();
              RuntimeTagElement _jettag_c_when_19_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_19_6);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_c_when_19_6.setRuntimeParent(_jettag_c_choose_18_5);
              _jettag_c_when_19_6.setTagInfo(_td_c_when_19_6);
              // doStart evaluates the case-insensitive update test against $step/@action.
              _jettag_c_when_19_6.doStart(context, out);
              JET2Writer _jettag_c_when_19_6_saved_out = out;
              while(_jettag_c_when_19_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                RuntimeTagElement _jettag_c_choose_20_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_20_7);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_choose_20_7.setRuntimeParent(_jettag_c_when_19_6);
                _jettag_c_choose_20_7.setTagInfo(_td_c_choose_20_7);
                // Target choose inside the update branch; its parent is the update when.
                _jettag_c_choose_20_7.doStart(context, out);
                JET2Writer _jettag_c_choose_20_7_saved_out = out;
                while(_jettag_c_choose_20_7.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_c_when_21_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_21_8);  //$NON-NLS-1$ //$NON-NLS-2$
                  _jettag_c_when_21_8.setRuntimeParent(_jettag_c_choose_20_7);
                  _jettag_c_when_21_8.setTagInfo(_td_c_when_21_8);
                  // Fails when $step has no targetVariable, sending output to the otherwise at
                  // _td_c_otherwise_39_8.
                  _jettag_c_when_21_8.doStart(context, out);
                  JET2Writer _jettag_c_when_21_8_saved_out = out;
                  while(_jettag_c_when_21_8.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    // Declare and initialize the modify target variable 
                    out.write("\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                    // Declared inside the target when, so a step without a target gets no target
                    // local at all.
                    RuntimeTagElement _jettag_sw_declareStepVariable_22_9 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_22_9);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_declareStepVariable_22_9.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_sw_declareStepVariable_22_9.setTagInfo(_td_sw_declareStepVariable_22_9);
                    _jettag_sw_declareStepVariable_22_9.doStart(context, out);
                    JET2Writer _jettag_sw_declareStepVariable_22_9_saved_out = out;
                    while(_jettag_sw_declareStepVariable_22_9.okToProcessBody()) {
                      out = out.newNestedContentWriter();
                      RuntimeTagElement _jettag_java_import_22_93 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_22_93);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_java_import_22_93.setRuntimeParent(_jettag_sw_declareStepVariable_22_9);
                      _jettag_java_import_22_93.setTagInfo(_td_java_import_22_93);
                      // Import that turns the target's qualified type into the declared type of
                      // the target local.
                      _jettag_java_import_22_93.doStart(context, out);
                      JET2Writer _jettag_java_import_22_93_saved_out = out;
                      while(_jettag_java_import_22_93.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        RuntimeTagElement _jettag_sw_javaType_22_106 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_22_106);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_sw_javaType_22_106.setRuntimeParent(_jettag_java_import_22_93);
                        _jettag_sw_javaType_22_106.setTagInfo(_td_sw_javaType_22_106);
                        _jettag_sw_javaType_22_106.doStart(context, out);
                        _jettag_sw_javaType_22_106.doEnd();
                        _jettag_java_import_22_93.handleBodyContent(out);
                      }
                      out = _jettag_java_import_22_93_saved_out;
                      _jettag_java_import_22_93.doEnd();
                      // Hands the imported type text to declareStepVariable as its declared type.
                      _jettag_sw_declareStepVariable_22_9.handleBodyContent(out);
                    }
                    out = _jettag_sw_declareStepVariable_22_9_saved_out;
                    _jettag_sw_declareStepVariable_22_9.doEnd();
                    // Cast opened after the saved writer is restored, so it follows the declared
                    // name on the same emitted line.
                    out.write(" = (");  //$NON-NLS-1$
                    RuntimeTagElement _jettag_sw_javaType_22_208 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_22_208);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_javaType_22_208.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_sw_javaType_22_208.setTagInfo(_td_sw_javaType_22_208);
                    // Writes the target's qualified type straight into the cast, since no
                    // java:import surrounds it here.
                    _jettag_sw_javaType_22_208.doStart(context, out);
                    _jettag_sw_javaType_22_208.doEnd();
                    out.write(")");  //$NON-NLS-1$
                    RuntimeTagElement _jettag_sw_getVariable_22_268 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_22_268);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_getVariable_22_268.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_sw_getVariable_22_268.setTagInfo(_td_sw_getVariable_22_268);
                    // Target read expression follows the cast; the statement is then ended with a
                    // semicolon.
                    _jettag_sw_getVariable_22_268.doStart(context, out);
                    _jettag_sw_getVariable_22_268.doEnd();
                    out.write(";");  //$NON-NLS-1$
                    out.write(NL);
                    // Add the modify target to the update collection 
                    out.write("\t\t\t\t\t\t\t\tif (");  //$NON-NLS-1$
                    // Emitted guard: when the target reads as null, nothing is added and the
                    // source variable is not written back.
                    RuntimeTagElement _jettag_c_get_23_13 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_23_13);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_get_23_13.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_c_get_23_13.setTagInfo(_td_c_get_23_13);
                    _jettag_c_get_23_13.doStart(context, out);
                    _jettag_c_get_23_13.doEnd();
                    out.write(" != null){");  //$NON-NLS-1$
                    out.write(NL);
                    // If the modify target variable is a collection, loop through the target elements and add each to the collection 
                    RuntimeTagElement _jettag_c_choose_24_10 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_24_10);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_choose_24_10.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_c_choose_24_10.setTagInfo(_td_c_choose_24_10);
                    // Starts the choose that splits a collection target from a single one; its
                    // parent is the target when.
                    _jettag_c_choose_24_10.doStart(context, out);
                    JET2Writer _jettag_c_choose_24_10_saved_out = out;
                    while(_jettag_c_choose_24_10.okToProcessBody()) {
                      out = out.newNestedContentWriter();
                      RuntimeTagElement _jettag_c_when_25_11 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_25_11);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_c_when_25_11.setRuntimeParent(_jettag_c_choose_24_10);
                      _jettag_c_when_25_11.setTagInfo(_td_c_when_25_11);
                      _jettag_c_when_25_11.doStart(context, out);
                      JET2Writer _jettag_c_when_25_11_saved_out = out;
                      while(_jettag_c_when_25_11.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        // Emits a for-each whose loop variable is always named target, so the
                        // contains and add calls below refer to it by that fixed name.
                        out.write("\t\t\t\t\t\t\t\t\t\t\tfor (");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_java_import_26_17 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_26_17);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_java_import_26_17.setRuntimeParent(_jettag_c_when_25_11);
                        _jettag_java_import_26_17.setTagInfo(_td_java_import_26_17);
                        _jettag_java_import_26_17.doStart(context, out);
                        JET2Writer _jettag_java_import_26_17_saved_out = out;
                        while(_jettag_java_import_26_17.okToProcessBody()) {
                          out = out.newNestedContentWriter();
                          RuntimeTagElement _jettag_sw_javaType_26_30 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_26_30);  //$NON-NLS-1$ //$NON-NLS-2$
                          _jettag_sw_javaType_26_30.setRuntimeParent(_jettag_java_import_26_17);
                          _jettag_sw_javaType_26_30.setTagInfo(_td_sw_javaType_26_30);
                          // The element type is written inside the import, which shortens it
                          // before it reaches the for-each header.
                          _jettag_sw_javaType_26_30.doStart(context, out);
                          _jettag_sw_javaType_26_30.doEnd();
                          _jettag_java_import_26_17.handleBodyContent(out);
                        }
                        out = _jettag_java_import_26_17_saved_out;
                        _jettag_java_import_26_17.doEnd();
                        out.write(" target : ");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_26_141 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_26_141);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_26_141.setRuntimeParent(_jettag_c_when_25_11);
                        _jettag_c_get_26_141.setTagInfo(_td_c_get_26_141);
                        _jettag_c_get_26_141.doStart(context, out);
                        _jettag_c_get_26_141.doEnd();
                        // Closes the loop header and opens the loop body in the emitted code.
                        out.write("){");  //$NON-NLS-1$
                        out.write(NL);
                        // Each element is added only if not already present, so for lists, adding
                        // target [a, a, b] to source [b] gives [b, a]: the first a is added, the
                        // second a and the b are skipped.
                        out.write("\t\t\t\t\t\t\t\t\t\t\t\tif (!");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_27_18 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_27_18);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_27_18.setRuntimeParent(_jettag_c_when_25_11);
                        _jettag_c_get_27_18.setTagInfo(_td_c_get_27_18);
                        _jettag_c_get_27_18.doStart(context, out);
                        _jettag_c_get_27_18.doEnd();
                        out.write(".contains(target)){");  //$NON-NLS-1$
                        out.write(NL);
                        out.write("\t\t\t\t\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_28_14 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_28_14);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_28_14.setRuntimeParent(_jettag_c_when_25_11);
                        _jettag_c_get_28_14.setTagInfo(_td_c_get_28_14);
                        _jettag_c_get_28_14.doStart(context, out);
                        _jettag_c_get_28_14.doEnd();
                        // Completes the add call on the source local inside the contains check.
                        out.write(".add(target);");  //$NON-NLS-1$
                        out.write(NL);
                        // Closes the emitted if, then the for-each on the next line.
                        out.write("\t\t\t\t\t\t\t\t\t\t\t\t}");  //$NON-NLS-1$
                        out.write(NL);
                        out.write("\t\t\t\t\t\t\t\t\t\t\t}");  //$NON-NLS-1$
                        out.write(NL);
                        // The when's body reaches the output only because its test matched.
                        _jettag_c_when_25_11.handleBodyContent(out);
                      }
                      out = _jettag_c_when_25_11_saved_out;
                      _jettag_c_when_25_11.doEnd();
                      // Otherwise sibling of the collection-target when; it runs only when that
                      // when did not match.
                      RuntimeTagElement _jettag_c_otherwise_32_11 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_32_11);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_c_otherwise_32_11.setRuntimeParent(_jettag_c_choose_24_10);
                      _jettag_c_otherwise_32_11.setTagInfo(_td_c_otherwise_32_11);
                      _jettag_c_otherwise_32_11.doStart(context, out);
                      JET2Writer _jettag_c_otherwise_32_11_saved_out = out;
                      while(_jettag_c_otherwise_32_11.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        // Indentation for the single add statement, at the same depth as the
                        // for-each it replaces.
                        out.write("\t\t\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_33_12 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_33_12);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_33_12.setRuntimeParent(_jettag_c_otherwise_32_11);
                        _jettag_c_get_33_12.setTagInfo(_td_c_get_33_12);
                        _jettag_c_get_33_12.doStart(context, out);
                        _jettag_c_get_33_12.doEnd();
                        // Opens the add call between the source local and the target local.
                        out.write(".add(");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_33_59 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_33_59);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_33_59.setRuntimeParent(_jettag_c_otherwise_32_11);
                        _jettag_c_get_33_59.setTagInfo(_td_c_get_33_59);
                        _jettag_c_get_33_59.doStart(context, out);
                        _jettag_c_get_33_59.doEnd();
                        out.write(");");  //$NON-NLS-1$
                        out.write(NL);
                        _jettag_c_otherwise_32_11.handleBodyContent(out);
                      }
                      out = _jettag_c_otherwise_32_11_saved_out;
                      _jettag_c_otherwise_32_11.doEnd();
                      // Passes the choose's body on; exactly one of its two children has written
                      // anything into it.
                      _jettag_c_choose_24_10.handleBodyContent(out);
                    }
                    out = _jettag_c_choose_24_10_saved_out;
                    _jettag_c_choose_24_10.doEnd();
                    // Indentation for the write-back statement that follows, one level deeper than
                    // the != null guard.
                    out.write("\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                    // Overwrite the source variable with the update collection 
                    RuntimeTagElement _jettag_sw_setVariable_36_10 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_36_10);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_setVariable_36_10.setRuntimeParent(_jettag_c_when_21_8);
                    _jettag_sw_setVariable_36_10.setTagInfo(_td_sw_setVariable_36_10);
                    _jettag_sw_setVariable_36_10.doStart(context, out);
                    _jettag_sw_setVariable_36_10.doEnd();
                    // Ends the write-back statement; the brace on the next line closes the != null
                    // block opened above.
                    out.write(";");  //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t\t\t\t\t\t}");  //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_when_21_8.handleBodyContent(out);
                  }
                  out = _jettag_c_when_21_8_saved_out;
                  _jettag_c_when_21_8.doEnd();
                  // Otherwise of the target choose in the update branch.
                  RuntimeTagElement _jettag_c_otherwise_39_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_39_8);  //$NON-NLS-1$ //$NON-NLS-2$
                  _jettag_c_otherwise_39_8.setRuntimeParent(_jettag_c_choose_20_7);
                  _jettag_c_otherwise_39_8.setTagInfo(_td_c_otherwise_39_8);
                  _jettag_c_otherwise_39_8.doStart(context, out);
                  JET2Writer _jettag_c_otherwise_39_8_saved_out = out;
                  while(_jettag_c_otherwise_39_8.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    // Emitted as a Java comment followed by a debug call; the escaped quotes
                    // become the string literal in the output.
                    out.write("\t\t\t\t\t\t\t\t// Target variable must be specified for an Update action");  //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t\t\t\t\t\tgetLogger().debug(\"Target variable must be specified for an Update action.\");");  //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_otherwise_39_8.handleBodyContent(out);
                  }
                  out = _jettag_c_otherwise_39_8_saved_out;
                  _jettag_c_otherwise_39_8.doEnd();
                  // Hands on the target choose's body, written by either the target when or this
                  // otherwise.
                  _jettag_c_choose_20_7.handleBodyContent(out);
                }
                out = _jettag_c_choose_20_7_saved_out;
                _jettag_c_choose_20_7.doEnd();
                // Passes the update when's body to the tag, which lets it through only when the
                // action matched.
                _jettag_c_when_19_6.handleBodyContent(out);
              }
              out = _jettag_c_when_19_6_saved_out;
              _jettag_c_when_19_6.doEnd();
              // ------------------------- 
              // Remove from a collection 
              // ------------------------- 
              RuntimeTagElement _jettag_c_when_45_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_45_6);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_c_when_45_6.setRuntimeParent(_jettag_c_choose_18_5);
              _jettag_c_when_45_6.setTagInfo(_td_c_when_45_6);
              _jettag_c_when_45_6.doStart(context, out);
              JET2Writer _jettag_c_when_45_6_saved_out = out;
              while(_jettag_c_when_45_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                // Target choose of the remove branch, parented to the remove when.
                RuntimeTagElement _jettag_c_choose_46_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_46_7);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_choose_46_7.setRuntimeParent(_jettag_c_when_45_6);
                _jettag_c_choose_46_7.setTagInfo(_td_c_choose_46_7);
                _jettag_c_choose_46_7.doStart(context, out);
                JET2Writer _jettag_c_choose_46_7_saved_out = out;
                while(_jettag_c_choose_46_7.okToProcessBody()) {
                  out = out.newNestedContentWriter();
                  RuntimeTagElement _jettag_c_when_47_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_47_8);  //$NON-NLS-1$ //$NON-NLS-2$
                  _jettag_c_when_47_8.setRuntimeParent(_jettag_c_choose_46_7);
                  _jettag_c_when_47_8.setTagInfo(_td_c_when_47_8);
                  // Fails when $step has no targetVariable, sending output to the otherwise at
                  // _td_c_otherwise_62_8.
                  _jettag_c_when_47_8.doStart(context, out);
                  JET2Writer _jettag_c_when_47_8_saved_out = out;
                  while(_jettag_c_when_47_8.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    // Declare and initialize the modify target variable 
                    out.write("\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                    // Declares the target local in the remove branch with the same name and var as
                    // in the update branch.
                    RuntimeTagElement _jettag_sw_declareStepVariable_48_9 = context.getTagFactory().createRuntimeTag(_jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_48_9);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_declareStepVariable_48_9.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_sw_declareStepVariable_48_9.setTagInfo(_td_sw_declareStepVariable_48_9);
                    _jettag_sw_declareStepVariable_48_9.doStart(context, out);
                    JET2Writer _jettag_sw_declareStepVariable_48_9_saved_out = out;
                    while(_jettag_sw_declareStepVariable_48_9.okToProcessBody()) {
                      out = out.newNestedContentWriter();
                      RuntimeTagElement _jettag_java_import_48_93 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_48_93);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_java_import_48_93.setRuntimeParent(_jettag_sw_declareStepVariable_48_9);
                      _jettag_java_import_48_93.setTagInfo(_td_java_import_48_93);
                      _jettag_java_import_48_93.doStart(context, out);
                      JET2Writer _jettag_java_import_48_93_saved_out = out;
                      while(_jettag_java_import_48_93.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        RuntimeTagElement _jettag_sw_javaType_48_106 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_48_106);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_sw_javaType_48_106.setRuntimeParent(_jettag_java_import_48_93);
                        _jettag_sw_javaType_48_106.setTagInfo(_td_sw_javaType_48_106);
                        _jettag_sw_javaType_48_106.doStart(context, out);
                        _jettag_sw_javaType_48_106.doEnd();
                        _jettag_java_import_48_93.handleBodyContent(out);
                      }
                      out = _jettag_java_import_48_93_saved_out;
                      _jettag_java_import_48_93.doEnd();
                      _jettag_sw_declareStepVariable_48_9.handleBodyContent(out);
                    }
                    out = _jettag_sw_declareStepVariable_48_9_saved_out;
                    _jettag_sw_declareStepVariable_48_9.doEnd();
                    // Opens the cast after the declared name, as in the update branch.
                    out.write(" = (");  //$NON-NLS-1$
                    // Here the cast type is passed through java:import, unlike the update branch's
                    // cast.
                    RuntimeTagElement _jettag_java_import_48_208 = context.getTagFactory().createRuntimeTag(_jetns_java, "import", "java:import", _td_java_import_48_208);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_java_import_48_208.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_java_import_48_208.setTagInfo(_td_java_import_48_208);
                    _jettag_java_import_48_208.doStart(context, out);
                    JET2Writer _jettag_java_import_48_208_saved_out = out;
                    while(_jettag_java_import_48_208.okToProcessBody()) {
                      out = out.newNestedContentWriter();
                      RuntimeTagElement _jettag_sw_javaType_48_221 = context.getTagFactory().createRuntimeTag(_jetns_sw, "javaType", "sw:javaType", _td_sw_javaType_48_221);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_sw_javaType_48_221.setRuntimeParent(_jettag_java_import_48_208);
                      _jettag_sw_javaType_48_221.setTagInfo(_td_sw_javaType_48_221);
                      _jettag_sw_javaType_48_221.doStart(context, out);
                      _jettag_sw_javaType_48_221.doEnd();
                      _jettag_java_import_48_208.handleBodyContent(out);
                    }
                    out = _jettag_java_import_48_208_saved_out;
                    _jettag_java_import_48_208.doEnd();
                    out.write(")");  //$NON-NLS-1$
                    // Target read expression after the cast.
                    RuntimeTagElement _jettag_sw_getVariable_48_295 = context.getTagFactory().createRuntimeTag(_jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_48_295);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_getVariable_48_295.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_sw_getVariable_48_295.setTagInfo(_td_sw_getVariable_48_295);
                    _jettag_sw_getVariable_48_295.doStart(context, out);
                    _jettag_sw_getVariable_48_295.doEnd();
                    // Ends the declaration and leaves a blank line before the removal guard.
                    out.write("; ");  //$NON-NLS-1$
                    out.write(NL);
                    out.write(NL);
                    // Remove the modify target from the update collection 
                    out.write("\t\t\t\t\t\t\t\tif (");  //$NON-NLS-1$
                    // Guard on the target local; a null target leaves both the collection and the
                    // source variable untouched.
                    RuntimeTagElement _jettag_c_get_50_13 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_50_13);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_get_50_13.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_c_get_50_13.setTagInfo(_td_c_get_50_13);
                    _jettag_c_get_50_13.doStart(context, out);
                    _jettag_c_get_50_13.doEnd();
                    out.write(" != null){");  //$NON-NLS-1$
                    out.write(NL);
                    // If the modify target variable is a collection, remove all of its elements from the collection 
                    RuntimeTagElement _jettag_c_choose_51_10 = context.getTagFactory().createRuntimeTag(_jetns_c, "choose", "c:choose", _td_c_choose_51_10);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_c_choose_51_10.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_c_choose_51_10.setTagInfo(_td_c_choose_51_10);
                    // Choose between removeAll and remove, parented to the remove branch's target
                    // when.
                    _jettag_c_choose_51_10.doStart(context, out);
                    JET2Writer _jettag_c_choose_51_10_saved_out = out;
                    while(_jettag_c_choose_51_10.okToProcessBody()) {
                      out = out.newNestedContentWriter();
                      RuntimeTagElement _jettag_c_when_52_11 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_52_11);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_c_when_52_11.setRuntimeParent(_jettag_c_choose_51_10);
                      _jettag_c_when_52_11.setTagInfo(_td_c_when_52_11);
                      _jettag_c_when_52_11.doStart(context, out);
                      JET2Writer _jettag_c_when_52_11_saved_out = out;
                      while(_jettag_c_when_52_11.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        // removeAll takes out every element equal to any target element, so
                        // removing [a] from the list [a, b, a] leaves [b].
                        out.write("\t\t\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_53_12 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_53_12);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_53_12.setRuntimeParent(_jettag_c_when_52_11);
                        _jettag_c_get_53_12.setTagInfo(_td_c_get_53_12);
                        _jettag_c_get_53_12.doStart(context, out);
                        _jettag_c_get_53_12.doEnd();
                        out.write(".removeAll(");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_53_65 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_53_65);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_53_65.setRuntimeParent(_jettag_c_when_52_11);
                        _jettag_c_get_53_65.setTagInfo(_td_c_get_53_65);
                        _jettag_c_get_53_65.doStart(context, out);
                        _jettag_c_get_53_65.doEnd();
                        // Closes the removeAll call and ends the statement.
                        out.write(");");  //$NON-NLS-1$
                        out.write(NL);
                        _jettag_c_when_52_11.handleBodyContent(out);
                      }
                      out = _jettag_c_when_52_11_saved_out;
                      _jettag_c_when_52_11.doEnd();
                      RuntimeTagElement _jettag_c_otherwise_55_11 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_55_11);  //$NON-NLS-1$ //$NON-NLS-2$
                      _jettag_c_otherwise_55_11.setRuntimeParent(_jettag_c_choose_51_10);
                      _jettag_c_otherwise_55_11.setTagInfo(_td_c_otherwise_55_11);
                      _jettag_c_otherwise_55_11.doStart(context, out);
                      JET2Writer _jettag_c_otherwise_55_11_saved_out = out;
                      while(_jettag_c_otherwise_55_11.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        // remove with an object takes out one matching element, so removing a from
                        // the list [a, b, a] leaves [b, a].
                        out.write("\t\t\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_56_12 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_56_12);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_56_12.setRuntimeParent(_jettag_c_otherwise_55_11);
                        _jettag_c_get_56_12.setTagInfo(_td_c_get_56_12);
                        _jettag_c_get_56_12.doStart(context, out);
                        _jettag_c_get_56_12.doEnd();
                        // Opens the remove call between the source local and the target local.
                        out.write(".remove(");  //$NON-NLS-1$
                        RuntimeTagElement _jettag_c_get_56_62 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_56_62);  //$NON-NLS-1$ //$NON-NLS-2$
                        _jettag_c_get_56_62.setRuntimeParent(_jettag_c_otherwise_55_11);
                        _jettag_c_get_56_62.setTagInfo(_td_c_get_56_62);
                        _jettag_c_get_56_62.doStart(context, out);
                        _jettag_c_get_56_62.doEnd();
                        out.write(");");  //$NON-NLS-1$
                        out.write(NL);
                        _jettag_c_otherwise_55_11.handleBodyContent(out);
                      }
                      out = _jettag_c_otherwise_55_11_saved_out;
                      _jettag_c_otherwise_55_11.doEnd();
                      _jettag_c_choose_51_10.handleBodyContent(out);
                    }
                    out = _jettag_c_choose_51_10_saved_out;
                    _jettag_c_choose_51_10.doEnd();
                    // Indentation for the write-back after removal, one level deeper than its
                    // guard.
                    out.write("\t\t\t\t\t\t\t\t\t");  //$NON-NLS-1$
                    // Overwrite the source variable with the update collection 
                    RuntimeTagElement _jettag_sw_setVariable_59_10 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_59_10);  //$NON-NLS-1$ //$NON-NLS-2$
                    _jettag_sw_setVariable_59_10.setRuntimeParent(_jettag_c_when_47_8);
                    _jettag_sw_setVariable_59_10.setTagInfo(_td_sw_setVariable_59_10);
                    _jettag_sw_setVariable_59_10.doStart(context, out);
                    _jettag_sw_setVariable_59_10.doEnd();
                    out.write(";");  //$NON-NLS-1$
                    out.write(NL);
                    // Closes the != null block opened before the removal.
                    out.write("\t\t\t\t\t\t\t\t}");  //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_when_47_8.handleBodyContent(out);
                  }
                  out = _jettag_c_when_47_8_saved_out;
                  _jettag_c_when_47_8.doEnd();
                  // Otherwise of the remove branch's target choose.
                  RuntimeTagElement _jettag_c_otherwise_62_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_62_8);  //$NON-NLS-1$ //$NON-NLS-2$
                  _jettag_c_otherwise_62_8.setRuntimeParent(_jettag_c_choose_46_7);
                  _jettag_c_otherwise_62_8.setTagInfo(_td_c_otherwise_62_8);
                  _jettag_c_otherwise_62_8.doStart(context, out);
                  JET2Writer _jettag_c_otherwise_62_8_saved_out = out;
                  while(_jettag_c_otherwise_62_8.okToProcessBody()) {
                    out = out.newNestedContentWriter();
                    // Emits the remove-specific comment and debug call in place of any collection
                    // change.
                    out.write("\t\t\t\t\t\t\t\t// Target variable must be specified for a Remove action");  //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t\t\t\t\t\tgetLogger().debug(\"Target variable must be specified for a Remove action.\");");  //$NON-NLS-1$
                    out.write(NL);
                    _jettag_c_otherwise_62_8.handleBodyContent(out);
                  }
                  out = _jettag_c_otherwise_62_8_saved_out;
                  _jettag_c_otherwise_62_8.doEnd();
                  _jettag_c_choose_46_7.handleBodyContent(out);
                }
                out = _jettag_c_choose_46_7_saved_out;
                _jettag_c_choose_46_7.doEnd();
                // Passes the remove when's body to the tag, which lets it through only when the
                // action matched.
                _jettag_c_when_45_6.handleBodyContent(out);
              }
              out = _jettag_c_when_45_6_saved_out;
              _jettag_c_when_45_6.doEnd();
              // ------------------------- 
              // Reset a collection 
              // ------------------------- 
              RuntimeTagElement _jettag_c_when_68_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "when", "c:when", _td_c_when_68_6);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_c_when_68_6.setRuntimeParent(_jettag_c_choose_18_5);
              _jettag_c_when_68_6.setTagInfo(_td_c_when_68_6);
              _jettag_c_when_68_6.doStart(context, out);
              JET2Writer _jettag_c_when_68_6_saved_out = out;
              while(_jettag_c_when_68_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                // Indentation for the clear statement; this branch uses six tabs, fewer than the
                // eight used in the update and remove branches.
                out.write("\t\t\t\t\t\t");  //$NON-NLS-1$
                RuntimeTagElement _jettag_c_get_69_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_69_7);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_get_69_7.setRuntimeParent(_jettag_c_when_68_6);
                _jettag_c_get_69_7.setTagInfo(_td_c_get_69_7);
                _jettag_c_get_69_7.doStart(context, out);
                _jettag_c_get_69_7.doEnd();
                // Emits clear() on the local, which the null guard above has given an instance.
                out.write(".clear();");  //$NON-NLS-1$
                out.write(NL);
                out.write("\t\t\t\t\t\t");  //$NON-NLS-1$
                // Overwrite the source variable with the reset collection 
                RuntimeTagElement _jettag_sw_setVariable_70_7 = context.getTagFactory().createRuntimeTag(_jetns_sw, "setVariable", "sw:setVariable", _td_sw_setVariable_70_7);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_sw_setVariable_70_7.setRuntimeParent(_jettag_c_when_68_6);
                _jettag_sw_setVariable_70_7.setTagInfo(_td_sw_setVariable_70_7);
                _jettag_sw_setVariable_70_7.doStart(context, out);
                _jettag_sw_setVariable_70_7.doEnd();
                out.write(";");  //$NON-NLS-1$
                out.write(NL);
                _jettag_c_when_68_6.handleBodyContent(out);
              }
              out = _jettag_c_when_68_6_saved_out;
              _jettag_c_when_68_6.doEnd();
              // Last child of the action choose; it emits output only when none of the three
              // action tests matched.
              RuntimeTagElement _jettag_c_otherwise_72_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_72_6);  //$NON-NLS-1$ //$NON-NLS-2$
              _jettag_c_otherwise_72_6.setRuntimeParent(_jettag_c_choose_18_5);
              _jettag_c_otherwise_72_6.setTagInfo(_td_c_otherwise_72_6);
              _jettag_c_otherwise_72_6.doStart(context, out);
              JET2Writer _jettag_c_otherwise_72_6_saved_out = out;
              while(_jettag_c_otherwise_72_6.okToProcessBody()) {
                out = out.newNestedContentWriter();
                // The raw action value follows this text, so the emitted comment shows exactly
                // what the model held.
                out.write("\t\t\t\t\t\t// Invalid modify action: ");  //$NON-NLS-1$
                RuntimeTagElement _jettag_c_get_73_33 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_73_33);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_get_73_33.setRuntimeParent(_jettag_c_otherwise_72_6);
                _jettag_c_get_73_33.setTagInfo(_td_c_get_73_33);
                _jettag_c_get_73_33.doStart(context, out);
                _jettag_c_get_73_33.doEnd();
                out.write(NL);
                // The message text and the raw action value are joined at generation time into one
                // string literal in the emitted debug call.
                out.write("\t\t\t\t\t\tgetLogger().debug(\"Invalid modify action: ");  //$NON-NLS-1$
                RuntimeTagElement _jettag_c_get_74_49 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_74_49);  //$NON-NLS-1$ //$NON-NLS-2$
                _jettag_c_get_74_49.setRuntimeParent(_jettag_c_otherwise_72_6);
                _jettag_c_get_74_49.setTagInfo(_td_c_get_74_49);
                _jettag_c_get_74_49.doStart(context, out);
                _jettag_c_get_74_49.doEnd();
                // Closes the debug string with a period and ends the statement.
                out.write(".\");");  //$NON-NLS-1$
                out.write(NL);
                _jettag_c_otherwise_72_6.handleBodyContent(out);
              }
              out = _jettag_c_otherwise_72_6_saved_out;
              _jettag_c_otherwise_72_6.doEnd();
              // Hands on the action choose's body, written by at most one of its four children.
              _jettag_c_choose_18_5.handleBodyContent(out);
            }
            out = _jettag_c_choose_18_5_saved_out;
            // Ends the action choose after the writer has been restored to the collection when's
            // nested writer.
            _jettag_c_choose_18_5.doEnd();
            _jettag_c_when_12_4.handleBodyContent(out);
          }
          out = _jettag_c_when_12_4_saved_out;
          _jettag_c_when_12_4.doEnd();
          // Otherwise of the collection choose; runs when sourceCollection exists but its
          // collection attribute is not exactly 'true'.
          RuntimeTagElement _jettag_c_otherwise_78_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_78_4);  //$NON-NLS-1$ //$NON-NLS-2$
          _jettag_c_otherwise_78_4.setRuntimeParent(_jettag_c_choose_11_3);
          _jettag_c_otherwise_78_4.setTagInfo(_td_c_otherwise_78_4);
          _jettag_c_otherwise_78_4.doStart(context, out);
          JET2Writer _jettag_c_otherwise_78_4_saved_out = out;
          while(_jettag_c_otherwise_78_4.okToProcessBody()) {
            out = out.newNestedContentWriter();
            // Emits a comment and a debug call instead of the declaration and the action code.
            out.write("\t\t\t\t// The source collection variable is not a collection");  //$NON-NLS-1$
            out.write(NL);
            out.write("\t\t\t\tgetLogger().debug(\"The source collection variable is not a collection.\");");  //$NON-NLS-1$
            out.write(NL);
            _jettag_c_otherwise_78_4.handleBodyContent(out);
          }
          out = _jettag_c_otherwise_78_4_saved_out;
          _jettag_c_otherwise_78_4.doEnd();
          // Passes the collection choose's body on, written by either the collection when or this
          // otherwise.
          _jettag_c_choose_11_3.handleBodyContent(out);
        }
        out = _jettag_c_choose_11_3_saved_out;
        _jettag_c_choose_11_3.doEnd();
        // Hands the sourceCollection when's body to the tag, which lets it through only when a
        // source exists.
        _jettag_c_when_10_2.handleBodyContent(out);
      }
      out = _jettag_c_when_10_2_saved_out;
      _jettag_c_when_10_2.doEnd();
      // Otherwise of the outermost choose; runs only when $step has no sourceCollection child.
      RuntimeTagElement _jettag_c_otherwise_84_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_84_2);  //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_otherwise_84_2.setRuntimeParent(_jettag_c_choose_9_1);
      _jettag_c_otherwise_84_2.setTagInfo(_td_c_otherwise_84_2);
      _jettag_c_otherwise_84_2.doStart(context, out);
      JET2Writer _jettag_c_otherwise_84_2_saved_out = out;
      while(_jettag_c_otherwise_84_2.okToProcessBody()) {
        out = out.newNestedContentWriter();
        // Indentation here is two tabs, shallower than the four used in the other branches.
        out.write("\t\t// The source collection variable was not specified");  //$NON-NLS-1$
        out.write(NL);
        out.write("\t\tgetLogger().debug(\"The source collection variable was not specified.\");");  //$NON-NLS-1$
        out.write(NL);
        _jettag_c_otherwise_84_2.handleBodyContent(out);
      }
      out = _jettag_c_otherwise_84_2_saved_out;
      _jettag_c_otherwise_84_2.doEnd();
      // Passes the outermost choose's body on, written by the sourceCollection when or this
      // otherwise.
      _jettag_c_choose_9_1.handleBodyContent(out);
    }
    // Outermost restore, making out the caller's writer again for the trailing separators.
    out = _jettag_c_choose_9_1_saved_out;
    _jettag_c_choose_9_1.doEnd();
    // Two trailing line separators follow the step code on every path, whichever branch ran.
    out.write(NL);
    out.write(NL);
  }
}
