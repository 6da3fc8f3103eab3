package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * Generated JET template that emits the code clearing the conversations of a step.
 */
public class ClearConversationsTemplate implements JET2Template {
    
    private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
    
    private static final String JAVA_NS = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
    
    private static final String SW_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
    
    private static final String SWSPR_NS = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$
    
    private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
    
    private static final TagInfo ifInfo = new TagInfo(
        "c:if", //$NON-NLS-1$
        11,
        1,
        new String[] { "test" }, //$NON-NLS-1$
        new String[] { "$step/conversations" } //$NON-NLS-1$
    );
    
    private static final TagInfo iterateInfo = new TagInfo(
        "c:iterate", //$NON-NLS-1$
        12,
        2,
        new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
        new String[] { "$step/conversations", "conversation" } //$NON-NLS-1$ //$NON-NLS-2$
    );
    
    private static final TagInfo componentVariableInfo = new TagInfo(
        "swspr:componentVariable", //$NON-NLS-1$
        13,
        3,
        new String[] { "select", "alias", "var" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        new String[] { "$conversation", "interface", "conversationName" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    );
    
    private static final TagInfo conversationNameInfo = new TagInfo(
        "c:get", //$NON-NLS-1$
        14,
        3,
        new String[] { "select" }, //$NON-NLS-1$
        new String[] { "$conversationName" } //$NON-NLS-1$
    );
    
    private static final TagInfo insertSegmentInfo = new TagInfo(
        "sw:insertSegment", //$NON-NLS-1$
        16,
        3,
        new String[] { "anchorId", "segmentCore", "coreName", "coreAlias" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        new String[] { "actionVariables", "$conversation", "{$conversationName}", "interface" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    );
    
    private static final TagInfo importAnnotationInfo = new TagInfo(
        "java:import", //$NON-NLS-1$
        22,
        5,
        new String[] {  },
        new String[] {  }
    );
    
    private static final TagInfo componentIDInfo = new TagInfo(
        "swspr:componentID", //$NON-NLS-1$
        22,
        66,
        new String[] { "select", "alias" }, //$NON-NLS-1$ //$NON-NLS-2$
        new String[] { "$conversation", "interface" } //$NON-NLS-1$ //$NON-NLS-2$
    );
    
    private static final TagInfo importTypeInfo = new TagInfo(
        "java:import", //$NON-NLS-1$
        23,
        14,
        new String[] {  },
        new String[] {  }
    );
    
    private static final TagInfo javaTypeInfo = new TagInfo(
        "sw:javaType", //$NON-NLS-1$
        23,
        27,
        new String[] { "alias", "package", "select" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        new String[] { "interface", "true", "$conversation" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    );
    
    private static final TagInfo typeNameInfo = new TagInfo(
        "c:get", //$NON-NLS-1$
        23,
        113,
        new String[] { "select" }, //$NON-NLS-1$
        new String[] { "$conversationName" } //$NON-NLS-1$
    );
    
    public void generate(final JET2Context context, JET2Writer __out) {
        JET2Writer out = __out;
        
        out.write(NL);
        out.write(NL);
        
        RuntimeTagElement ifTag = context.getTagFactory().createRuntimeTag(
                CONTROL_NS,
                "if", //$NON-NLS-1$
                "c:if", //$NON-NLS-1$
                ifInfo);
        ifTag.setRuntimeParent(null);
        ifTag.setTagInfo(ifInfo);
        ifTag.doStart(context, out);
        while (ifTag.okToProcessBody()) {
            RuntimeTagElement iterateTag = context.getTagFactory().createRuntimeTag(
                    CONTROL_NS,
                    "iterate", //$NON-NLS-1$
                    "c:iterate", //$NON-NLS-1$
                    iterateInfo);
            iterateTag.setRuntimeParent(ifTag);
            iterateTag.setTagInfo(iterateInfo);
            iterateTag.doStart(context, out);
            while (iterateTag.okToProcessBody()) {
                RuntimeTagElement componentVariableTag = context.getTagFactory().createRuntimeTag(
                        SWSPR_NS,
                        "componentVariable", //$NON-NLS-1$
                        "swspr:componentVariable", //$NON-NLS-1$
                        componentVariableInfo);
                componentVariableTag.setRuntimeParent(iterateTag);
                componentVariableTag.setTagInfo(componentVariableInfo);
                componentVariableTag.doStart(context, out);
                componentVariableTag.doEnd();
                out.write("\t\t"); //$NON-NLS-1$
                RuntimeTagElement conversationNameTag = context.getTagFactory().createRuntimeTag(
                        CONTROL_NS,
                        "get", //$NON-NLS-1$
                        "c:get", //$NON-NLS-1$
                        conversationNameInfo);
                conversationNameTag.setRuntimeParent(iterateTag);
                conversationNameTag.setTagInfo(conversationNameInfo);
                conversationNameTag.doStart(context, out);
                conversationNameTag.doEnd();
                out.write(".doClear();"); //$NON-NLS-1$
                out.write(NL);
                out.write("\t\t"); //$NON-NLS-1$
                out.write(NL);
                RuntimeTagElement insertSegmentTag = context.getTagFactory().createRuntimeTag(
                        SW_NS,
                        "insertSegment", //$NON-NLS-1$
                        "sw:insertSegment", //$NON-NLS-1$
                        insertSegmentInfo);
                insertSegmentTag.setRuntimeParent(iterateTag);
                insertSegmentTag.setTagInfo(insertSegmentInfo);
                insertSegmentTag.doStart(context, out);
                JET2Writer insertSegmentSavedOut = out;
                while (insertSegmentTag.okToProcessBody()) {
                    // the segment body is collected in a nested writer and handed to the tag
                    out = out.newNestedContentWriter();
                    out.write("\t\t"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t/**"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t * Variable used for access to Web Model"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t * @generated"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t */"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\t@"); //$NON-NLS-1$
                    RuntimeTagElement importAnnotationTag = context.getTagFactory().createRuntimeTag(
                            JAVA_NS,
                            "import", //$NON-NLS-1$
                            "java:import", //$NON-NLS-1$
                            importAnnotationInfo);
                    importAnnotationTag.setRuntimeParent(insertSegmentTag);
                    importAnnotationTag.setTagInfo(importAnnotationInfo);
                    importAnnotationTag.doStart(context, out);
                    JET2Writer importAnnotationSavedOut = out;
                    while (importAnnotationTag.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        out.write("javax.annotation.Resource"); //$NON-NLS-1$
                        importAnnotationTag.handleBodyContent(out);
                    }
                    out = importAnnotationSavedOut;
                    importAnnotationTag.doEnd();
                    out.write("(name = \""); //$NON-NLS-1$
                    RuntimeTagElement componentIDTag = context.getTagFactory().createRuntimeTag(
                            SWSPR_NS,
                            "componentID", //$NON-NLS-1$
                            "swspr:componentID", //$NON-NLS-1$
                            componentIDInfo);
                    componentIDTag.setRuntimeParent(insertSegmentTag);
                    componentIDTag.setTagInfo(componentIDInfo);
                    componentIDTag.doStart(context, out);
                    componentIDTag.doEnd();
                    out.write("\")"); //$NON-NLS-1$
                    out.write(NL);
                    out.write("\t\t\tprotected "); //$NON-NLS-1$
                    RuntimeTagElement importTypeTag = context.getTagFactory().createRuntimeTag(
                            JAVA_NS,
                            "import", //$NON-NLS-1$
                            "java:import", //$NON-NLS-1$
                            importTypeInfo);
                    importTypeTag.setRuntimeParent(insertSegmentTag);
                    importTypeTag.setTagInfo(importTypeInfo);
                    importTypeTag.doStart(context, out);
                    JET2Writer importTypeSavedOut = out;
                    while (importTypeTag.okToProcessBody()) {
                        out = out.newNestedContentWriter();
                        RuntimeTagElement javaTypeTag = context.getTagFactory().createRuntimeTag(
                                SW_NS,
                                "javaType", //$NON-NLS-1$
                                "sw:javaType", //$NON-NLS-1$
                                javaTypeInfo);
                        javaTypeTag.setRuntimeParent(importTypeTag);
                        javaTypeTag.setTagInfo(javaTypeInfo);
                        javaTypeTag.doStart(context, out);
                        javaTypeTag.doEnd();
                        importTypeTag.handleBodyContent(out);
                    }
                    out = importTypeSavedOut;
                    importTypeTag.doEnd();
                    out.write(" "); //$NON-NLS-1$
                    RuntimeTagElement typeNameTag = context.getTagFactory().createRuntimeTag(
                            CONTROL_NS,
                            "get", //$NON-NLS-1$
                            "c:get", //$NON-NLS-1$
                            typeNameInfo);
                    typeNameTag.setRuntimeParent(insertSegmentTag);
                    typeNameTag.setTagInfo(typeNameInfo);
                    typeNameTag.doStart(context, out);
                    typeNameTag.doEnd();
                    out.write(";"); //$NON-NLS-1$
                    out.write(NL);
                    insertSegmentTag.handleBodyContent(out);
                }
                out = insertSegmentSavedOut;
                insertSegmentTag.doEnd();
                out.write("\t\t"); //$NON-NLS-1$
                out.write(NL);
                out.write("\t\t"); //$NON-NLS-1$
                out.write(NL);
                iterateTag.handleBodyContent(out);
            }
            iterateTag.doEnd();
            out.write("\t"); //$NON-NLS-1$
            out.write(NL);
            out.write("\t"); //$NON-NLS-1$
            out.write(NL);
            ifTag.handleBodyContent(out);
        }
        ifTag.doEnd();
    }
}
