package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class InvokeSpringTemplate implements JET2Template {
	private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	private static final String JAVA_NS = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	private static final String ZENLEVIK_NS = "org.zenlevik.integration.java.zenlevikCodeGenTags"; //$NON-NLS-1$
	private static final String ZENLEVIK_SPRING_NS = "org.zenlevik.integration.java.spring.zenlevikSpringCodeGenTags"; //$NON-NLS-1$
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	public void generate(JET2Context context, JET2Writer __out) {
		final RuntimeTagElement chooseTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"choose","c:choose",chooseInfo1); //$NON-NLS-1$ //$NON-NLS-2$
		chooseTag1.setRuntimeParent(null);
		chooseTag1.setTagInfo(chooseInfo1);
		chooseTag1.doStart(context, __out);
		final JET2Writer chooseTag1SavedOut = __out;
		while (chooseTag1.okToProcessBody()) {
			__out = __out.newNestedContentWriter();
			final RuntimeTagElement whenTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"when","c:when",whenInfo1); //$NON-NLS-1$ //$NON-NLS-2$
			whenTag1.setRuntimeParent(chooseTag1);
			whenTag1.setTagInfo(whenInfo1);
			whenTag1.doStart(context, __out);
			final JET2Writer whenTag1SavedOut = __out;
			while (whenTag1.okToProcessBody()) {
				__out = __out.newNestedContentWriter();
				final RuntimeTagElement componentVariableTag = context.getTagFactory().createRuntimeTag(ZENLEVIK_SPRING_NS,"componentVariable","swspr:componentVariable",componentVariableInfo); //$NON-NLS-1$ //$NON-NLS-2$
				componentVariableTag.setRuntimeParent(whenTag1);
				componentVariableTag.setTagInfo(componentVariableInfo);
				componentVariableTag.doStart(context, __out);
				componentVariableTag.doEnd();
				whenTag1.handleBodyContent(__out);
			}
			__out = whenTag1SavedOut;
			whenTag1.doEnd();
			final RuntimeTagElement otherwiseTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"otherwise","c:otherwise",otherwiseInfo1); //$NON-NLS-1$ //$NON-NLS-2$
			otherwiseTag1.setRuntimeParent(chooseTag1);
			otherwiseTag1.setTagInfo(otherwiseInfo1);
			otherwiseTag1.doStart(context, __out);
			final JET2Writer otherwiseTag1SavedOut = __out;
			while (otherwiseTag1.okToProcessBody()) {
				__out = __out.newNestedContentWriter();
				__out.write("\t\t");
				final RuntimeTagElement declareStepVariableTag1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"declareStepVariable","sw:declareStepVariable",declareStepVariableInfo1); //$NON-NLS-1$ //$NON-NLS-2$
				declareStepVariableTag1.setRuntimeParent(otherwiseTag1);
				declareStepVariableTag1.setTagInfo(declareStepVariableInfo1);
				declareStepVariableTag1.doStart(context, __out);
				final JET2Writer declareStepVariableTag1SavedOut = __out;
				while (declareStepVariableTag1.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement importTag1 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo1); //$NON-NLS-1$ //$NON-NLS-2$
					importTag1.setRuntimeParent(declareStepVariableTag1);
					importTag1.setTagInfo(importInfo1);
					importTag1.doStart(context, __out);
					final JET2Writer importTag1SavedOut = __out;
					while (importTag1.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						final RuntimeTagElement getTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo1); //$NON-NLS-1$ //$NON-NLS-2$
						getTag1.setRuntimeParent(importTag1);
						getTag1.setTagInfo(getInfo1);
						getTag1.doStart(context, __out);
						getTag1.doEnd();
						importTag1.handleBodyContent(__out);
					}
					__out = importTag1SavedOut;
					importTag1.doEnd();
					declareStepVariableTag1.handleBodyContent(__out);
				}
				__out = declareStepVariableTag1SavedOut;
				declareStepVariableTag1.doEnd();
				__out.write(" = (");
				final RuntimeTagElement importTag2 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				importTag2.setRuntimeParent(otherwiseTag1);
				importTag2.setTagInfo(importInfo2);
				importTag2.doStart(context, __out);
				final JET2Writer importTag2SavedOut = __out;
				while (importTag2.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement getTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo2); //$NON-NLS-1$ //$NON-NLS-2$
					getTag2.setRuntimeParent(importTag2);
					getTag2.setTagInfo(getInfo2);
					getTag2.doStart(context, __out);
					getTag2.doEnd();
					importTag2.handleBodyContent(__out);
				}
				__out = importTag2SavedOut;
				importTag2.doEnd();
				__out.write(")doBeanLookup(");
				final RuntimeTagElement importTag3 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo3); //$NON-NLS-1$ //$NON-NLS-2$
				importTag3.setRuntimeParent(otherwiseTag1);
				importTag3.setTagInfo(importInfo3);
				importTag3.doStart(context, __out);
				final JET2Writer importTag3SavedOut = __out;
				while (importTag3.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement getTag3 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo3); //$NON-NLS-1$ //$NON-NLS-2$
					getTag3.setRuntimeParent(importTag3);
					getTag3.setTagInfo(getInfo3);
					getTag3.doStart(context, __out);
					getTag3.doEnd();
					importTag3.handleBodyContent(__out);
				}
				__out = importTag3SavedOut;
				importTag3.doEnd();
				__out.write(".class);");
				__out.write(NL);
				otherwiseTag1.handleBodyContent(__out);
			}
			__out = otherwiseTag1SavedOut;
			otherwiseTag1.doEnd();
			chooseTag1.handleBodyContent(__out);
		}
		__out = chooseTag1SavedOut;
		chooseTag1.doEnd();
		{
			final RuntimeTagElement setVariableTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo1); //$NON-NLS-1$ //$NON-NLS-2$
			setVariableTag1.setRuntimeParent(null);
			setVariableTag1.setTagInfo(setVariableInfo1);
			setVariableTag1.doStart(context, __out);
			setVariableTag1.doEnd();
			final RuntimeTagElement iterateTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"iterate","c:iterate",iterateInfo1); //$NON-NLS-1$ //$NON-NLS-2$
			iterateTag1.setRuntimeParent(null);
			iterateTag1.setTagInfo(iterateInfo1);
			iterateTag1.doStart(context, __out);
			while (iterateTag1.okToProcessBody()) {
				final RuntimeTagElement setVariableTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				setVariableTag2.setRuntimeParent(iterateTag1);
				setVariableTag2.setTagInfo(setVariableInfo2);
				setVariableTag2.doStart(context, __out);
				setVariableTag2.doEnd();
				__out.write("\t");
				final RuntimeTagElement declareStepVariableTag2 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"declareStepVariable","sw:declareStepVariable",declareStepVariableInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				declareStepVariableTag2.setRuntimeParent(iterateTag1);
				declareStepVariableTag2.setTagInfo(declareStepVariableInfo2);
				declareStepVariableTag2.doStart(context, __out);
				final JET2Writer declareStepVariableTag2SavedOut = __out;
				while (declareStepVariableTag2.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement importTag4 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo4); //$NON-NLS-1$ //$NON-NLS-2$
					importTag4.setRuntimeParent(declareStepVariableTag2);
					importTag4.setTagInfo(importInfo4);
					importTag4.doStart(context, __out);
					final JET2Writer importTag4SavedOut = __out;
					while (importTag4.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						final RuntimeTagElement javaTypeTag1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"javaType","sw:javaType",javaTypeInfo1); //$NON-NLS-1$ //$NON-NLS-2$
						javaTypeTag1.setRuntimeParent(importTag4);
						javaTypeTag1.setTagInfo(javaTypeInfo1);
						javaTypeTag1.doStart(context, __out);
						javaTypeTag1.doEnd();
						importTag4.handleBodyContent(__out);
					}
					__out = importTag4SavedOut;
					importTag4.doEnd();
					declareStepVariableTag2.handleBodyContent(__out);
				}
				__out = declareStepVariableTag2SavedOut;
				declareStepVariableTag2.doEnd();
				__out.write(" = ");
				final RuntimeTagElement getVariableTag1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"getVariable","sw:getVariable",getVariableInfo1); //$NON-NLS-1$ //$NON-NLS-2$
				getVariableTag1.setRuntimeParent(iterateTag1);
				getVariableTag1.setTagInfo(getVariableInfo1);
				getVariableTag1.doStart(context, __out);
				getVariableTag1.doEnd();
				__out.write(";");
				__out.write(NL);
				final RuntimeTagElement setVariableTag3 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo3); //$NON-NLS-1$ //$NON-NLS-2$
				setVariableTag3.setRuntimeParent(iterateTag1);
				setVariableTag3.setTagInfo(setVariableInfo3);
				setVariableTag3.doStart(context, __out);
				setVariableTag3.doEnd();
				iterateTag1.handleBodyContent(__out);
			}
			iterateTag1.doEnd();
		}
		{
			final RuntimeTagElement ifTag1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if","c:if",ifInfo1); //$NON-NLS-1$ //$NON-NLS-2$
			ifTag1.setRuntimeParent(null);
			ifTag1.setTagInfo(ifInfo1);
			ifTag1.doStart(context, __out);
			while (ifTag1.okToProcessBody()) {
				final RuntimeTagElement declareStepVariableTag3 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"declareStepVariable","sw:declareStepVariable",declareStepVariableInfo3); //$NON-NLS-1$ //$NON-NLS-2$
				declareStepVariableTag3.setRuntimeParent(ifTag1);
				declareStepVariableTag3.setTagInfo(declareStepVariableInfo3);
				declareStepVariableTag3.doStart(context, __out);
				final JET2Writer declareStepVariableTag3SavedOut = __out;
				while (declareStepVariableTag3.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement importTag5 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo5); //$NON-NLS-1$ //$NON-NLS-2$
					importTag5.setRuntimeParent(declareStepVariableTag3);
					importTag5.setTagInfo(importInfo5);
					importTag5.doStart(context, __out);
					final JET2Writer importTag5SavedOut = __out;
					while (importTag5.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						final RuntimeTagElement getTag4 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo4); //$NON-NLS-1$ //$NON-NLS-2$
						getTag4.setRuntimeParent(importTag5);
						getTag4.setTagInfo(getInfo4);
						getTag4.doStart(context, __out);
						getTag4.doEnd();
						importTag5.handleBodyContent(__out);
					}
					__out = importTag5SavedOut;
					importTag5.doEnd();
					declareStepVariableTag3.handleBodyContent(__out);
				}
				__out = declareStepVariableTag3SavedOut;
				declareStepVariableTag3.doEnd();
				__out.write(" = ");
				ifTag1.handleBodyContent(__out);
			}
			ifTag1.doEnd();
		}
		{
			final RuntimeTagElement getTag5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo5); //$NON-NLS-1$ //$NON-NLS-2$
			getTag5.setRuntimeParent(null);
			getTag5.setTagInfo(getInfo5);
			getTag5.doStart(context, __out);
			getTag5.doEnd();
			__out.write(".");
			final RuntimeTagElement getTag6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo6); //$NON-NLS-1$ //$NON-NLS-2$
			getTag6.setRuntimeParent(null);
			getTag6.setTagInfo(getInfo6);
			getTag6.doStart(context, __out);
			getTag6.doEnd();
			__out.write("(");
			final RuntimeTagElement setVariableTag4 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo4); //$NON-NLS-1$ //$NON-NLS-2$
			setVariableTag4.setRuntimeParent(null);
			setVariableTag4.setTagInfo(setVariableInfo4);
			setVariableTag4.doStart(context, __out);
			setVariableTag4.doEnd();
			final RuntimeTagElement iterateTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"iterate","c:iterate",iterateInfo2); //$NON-NLS-1$ //$NON-NLS-2$
			iterateTag2.setRuntimeParent(null);
			iterateTag2.setTagInfo(iterateInfo2);
			iterateTag2.doStart(context, __out);
			while (iterateTag2.okToProcessBody()) {
				final RuntimeTagElement javaTypeTag2 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"javaType","sw:javaType",javaTypeInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				javaTypeTag2.setRuntimeParent(iterateTag2);
				javaTypeTag2.setTagInfo(javaTypeInfo2);
				javaTypeTag2.doStart(context, __out);
				javaTypeTag2.doEnd();
				final RuntimeTagElement setVariableTag5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo5); //$NON-NLS-1$ //$NON-NLS-2$
				setVariableTag5.setRuntimeParent(iterateTag2);
				setVariableTag5.setTagInfo(setVariableInfo5);
				setVariableTag5.doStart(context, __out);
				setVariableTag5.doEnd();
				final RuntimeTagElement convertTypeTag1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"convertType","sw:convertType",convertTypeInfo1); //$NON-NLS-1$ //$NON-NLS-2$
				convertTypeTag1.setRuntimeParent(iterateTag2);
				convertTypeTag1.setTagInfo(convertTypeInfo1);
				convertTypeTag1.doStart(context, __out);
				convertTypeTag1.doEnd();
				final RuntimeTagElement setVariableTag6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",setVariableInfo6); //$NON-NLS-1$ //$NON-NLS-2$
				setVariableTag6.setRuntimeParent(iterateTag2);
				setVariableTag6.setTagInfo(setVariableInfo6);
				setVariableTag6.doStart(context, __out);
				setVariableTag6.doEnd();
				iterateTag2.handleBodyContent(__out);
			}
			iterateTag2.doEnd();
			__out.write(");");
			__out.write(NL);
		}
		{
			final RuntimeTagElement ifTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if","c:if",ifInfo2); //$NON-NLS-1$ //$NON-NLS-2$
			ifTag2.setRuntimeParent(null);
			ifTag2.setTagInfo(ifInfo2);
			ifTag2.doStart(context, __out);
			while (ifTag2.okToProcessBody()) {
				final RuntimeTagElement javaTypeTag3 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"javaType","sw:javaType",javaTypeInfo3); //$NON-NLS-1$ //$NON-NLS-2$
				javaTypeTag3.setRuntimeParent(ifTag2);
				javaTypeTag3.setTagInfo(javaTypeInfo3);
				javaTypeTag3.doStart(context, __out);
				javaTypeTag3.doEnd();
				final RuntimeTagElement convertTypeTag2 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"convertType","sw:convertType",convertTypeInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				convertTypeTag2.setRuntimeParent(ifTag2);
				convertTypeTag2.setTagInfo(convertTypeInfo2);
				convertTypeTag2.doStart(context, __out);
				convertTypeTag2.doEnd();
				__out.write("\t");
				final RuntimeTagElement swSetVariableTag = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"setVariable","sw:setVariable",swSetVariableInfo); //$NON-NLS-1$ //$NON-NLS-2$
				swSetVariableTag.setRuntimeParent(ifTag2);
				swSetVariableTag.setTagInfo(swSetVariableInfo);
				swSetVariableTag.doStart(context, __out);
				swSetVariableTag.doEnd();
				__out.write(";");
				__out.write(NL);
				ifTag2.handleBodyContent(__out);
			}
			ifTag2.doEnd();
		}
		{
			final RuntimeTagElement chooseTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"choose","c:choose",chooseInfo2); //$NON-NLS-1$ //$NON-NLS-2$
			chooseTag2.setRuntimeParent(null);
			chooseTag2.setTagInfo(chooseInfo2);
			chooseTag2.doStart(context, __out);
			final JET2Writer chooseTag2SavedOut = __out;
			while (chooseTag2.okToProcessBody()) {
				__out = __out.newNestedContentWriter();
				final RuntimeTagElement whenTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"when","c:when",whenInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				whenTag2.setRuntimeParent(chooseTag2);
				whenTag2.setTagInfo(whenInfo2);
				whenTag2.doStart(context, __out);
				final JET2Writer whenTag2SavedOut = __out;
				while (whenTag2.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement insertSegmentTag1 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"insertSegment","sw:insertSegment",insertSegmentInfo1); //$NON-NLS-1$ //$NON-NLS-2$
					insertSegmentTag1.setRuntimeParent(whenTag2);
					insertSegmentTag1.setTagInfo(insertSegmentInfo1);
					insertSegmentTag1.doStart(context, __out);
					final JET2Writer insertSegmentTag1SavedOut = __out;
					while (insertSegmentTag1.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						__out.write("\t\t");
						__out.write(NL);
						__out.write("\t\t\t/**");
						__out.write(NL);
						__out.write("\t\t\t * Variable used for access to a user defined Spring bean");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\t@");
						final RuntimeTagElement importTag6 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo6); //$NON-NLS-1$ //$NON-NLS-2$
						importTag6.setRuntimeParent(insertSegmentTag1);
						importTag6.setTagInfo(importInfo6);
						importTag6.doStart(context, __out);
						final JET2Writer importTag6SavedOut = __out;
						while (importTag6.okToProcessBody()) {
							__out = __out.newNestedContentWriter();
							__out.write("javax.annotation.Resource");
							importTag6.handleBodyContent(__out);
						}
						__out = importTag6SavedOut;
						importTag6.doEnd();
						__out.write("(name = \"");
						final RuntimeTagElement getTag7 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo7); //$NON-NLS-1$ //$NON-NLS-2$
						getTag7.setRuntimeParent(insertSegmentTag1);
						getTag7.setTagInfo(getInfo7);
						getTag7.doStart(context, __out);
						getTag7.doEnd();
						__out.write("\")");
						__out.write(NL);
						__out.write("\t\t\tprotected ");
						final RuntimeTagElement importTag7 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo7); //$NON-NLS-1$ //$NON-NLS-2$
						importTag7.setRuntimeParent(insertSegmentTag1);
						importTag7.setTagInfo(importInfo7);
						importTag7.doStart(context, __out);
						final JET2Writer importTag7SavedOut = __out;
						while (importTag7.okToProcessBody()) {
							__out = __out.newNestedContentWriter();
							final RuntimeTagElement getTag8 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo8); //$NON-NLS-1$ //$NON-NLS-2$
							getTag8.setRuntimeParent(importTag7);
							getTag8.setTagInfo(getInfo8);
							getTag8.doStart(context, __out);
							getTag8.doEnd();
							importTag7.handleBodyContent(__out);
						}
						__out = importTag7SavedOut;
						importTag7.doEnd();
						__out.write(" ");
						final RuntimeTagElement getTag9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",getInfo9); //$NON-NLS-1$ //$NON-NLS-2$
						getTag9.setRuntimeParent(insertSegmentTag1);
						getTag9.setTagInfo(getInfo9);
						getTag9.doStart(context, __out);
						getTag9.doEnd();
						__out.write(";");
						__out.write(NL);
						insertSegmentTag1.handleBodyContent(__out);
					}
					__out = insertSegmentTag1SavedOut;
					insertSegmentTag1.doEnd();
					whenTag2.handleBodyContent(__out);
				}
				__out = whenTag2SavedOut;
				whenTag2.doEnd();
				final RuntimeTagElement otherwiseTag2 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"otherwise","c:otherwise",otherwiseInfo2); //$NON-NLS-1$ //$NON-NLS-2$
				otherwiseTag2.setRuntimeParent(chooseTag2);
				otherwiseTag2.setTagInfo(otherwiseInfo2);
				otherwiseTag2.doStart(context, __out);
				final JET2Writer otherwiseTag2SavedOut = __out;
				while (otherwiseTag2.okToProcessBody()) {
					__out = __out.newNestedContentWriter();
					final RuntimeTagElement insertSegmentTag2 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"insertSegment","sw:insertSegment",insertSegmentInfo2); //$NON-NLS-1$ //$NON-NLS-2$
					insertSegmentTag2.setRuntimeParent(otherwiseTag2);
					insertSegmentTag2.setTagInfo(insertSegmentInfo2);
					insertSegmentTag2.doStart(context, __out);
					final JET2Writer insertSegmentTag2SavedOut = __out;
					while (insertSegmentTag2.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						__out.write("\t\t\t");
						__out.write(NL);
						__out.write("\t\t\t/**");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\tprivate transient ");
						final RuntimeTagElement importTag8 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo8); //$NON-NLS-1$ //$NON-NLS-2$
						importTag8.setRuntimeParent(insertSegmentTag2);
						importTag8.setTagInfo(importInfo8);
						importTag8.doStart(context, __out);
						final JET2Writer importTag8SavedOut = __out;
						while (importTag8.okToProcessBody()) {
							__out = __out.newNestedContentWriter();
							__out.write("org.springframework.context.ApplicationContext");
							importTag8.handleBodyContent(__out);
						}
						__out = importTag8SavedOut;
						importTag8.doEnd();
						__out.write(" applicationContext;");
						__out.write(NL);
						insertSegmentTag2.handleBodyContent(__out);
					}
					__out = insertSegmentTag2SavedOut;
					insertSegmentTag2.doEnd();
					final RuntimeTagElement insertSegmentTag3 = context.getTagFactory().createRuntimeTag(ZENLEVIK_NS,"insertSegment","sw:insertSegment",insertSegmentInfo3); //$NON-NLS-1$ //$NON-NLS-2$
					insertSegmentTag3.setRuntimeParent(otherwiseTag2);
					insertSegmentTag3.setTagInfo(insertSegmentInfo3);
					insertSegmentTag3.doStart(context, __out);
					final JET2Writer insertSegmentTag3SavedOut = __out;
					while (insertSegmentTag3.okToProcessBody()) {
						__out = __out.newNestedContentWriter();
						__out.write("\t\t\t/**");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\tpublic ApplicationContext getApplicationContext() {");
						__out.write(NL);
						__out.write("\t\t\t\treturn applicationContext;");
						__out.write(NL);
						__out.write("\t\t\t}");
						__out.write(NL);
						__out.write("\t\t\t");
						__out.write(NL);
						__out.write("\t\t\t/** ");
						__out.write(NL);
						__out.write("\t\t\t * Wire in the Spring ApplicationContext.  This is used for bean lookups.");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\t@");
						final RuntimeTagElement importTag9 = context.getTagFactory().createRuntimeTag(JAVA_NS,"import","java:import",importInfo9); //$NON-NLS-1$ //$NON-NLS-2$
						importTag9.setRuntimeParent(insertSegmentTag3);
						importTag9.setTagInfo(importInfo9);
						importTag9.doStart(context, __out);
						final JET2Writer importTag9SavedOut = __out;
						while (importTag9.okToProcessBody()) {
							__out = __out.newNestedContentWriter();
							__out.write("org.springframework.beans.factory.annotation.Autowired");
							importTag9.handleBodyContent(__out);
						}
						__out = importTag9SavedOut;
						importTag9.doEnd();
						__out.write(NL);
						__out.write("\t\t\tpublic void setApplicationContext(ApplicationContext context) {");
						__out.write(NL);
						__out.write("\t\t\t\tapplicationContext = context;");
						__out.write(NL);
						__out.write("\t\t\t}");
						__out.write(NL);
						__out.write("\t\t");
						__out.write(NL);
						__out.write("\t\t\t/**");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\tpublic  Object doBeanLookup (String beanName) {");
						__out.write(NL);
						__out.write("\t\t\t\treturn getApplicationContext().getAutowireCapableBeanFactory().getBean(beanName);");
						__out.write(NL);
						__out.write("\t\t\t}");
						__out.write(NL);
						__out.write("\t\t");
						__out.write(NL);
						__out.write("\t\t\t/**");
						__out.write(NL);
						__out.write("\t\t\t * @generated");
						__out.write(NL);
						__out.write("\t\t\t */");
						__out.write(NL);
						__out.write("\t\t\tpublic  Object doBeanLookup (Class<?> beanClass) {");
						__out.write(NL);
						__out.write("\t\t\t\treturn getApplicationContext().getAutowireCapableBeanFactory().createBean(beanClass);");
						__out.write(NL);
						__out.write("\t\t\t}");
						__out.write(NL);
						insertSegmentTag3.handleBodyContent(__out);
					}
					__out = insertSegmentTag3SavedOut;
					insertSegmentTag3.doEnd();
					otherwiseTag2.handleBodyContent(__out);
				}
				__out = otherwiseTag2SavedOut;
				otherwiseTag2.doEnd();
				chooseTag2.handleBodyContent(__out);
			}
			__out = chooseTag2SavedOut;
			chooseTag2.doEnd();
		}
	}

	private static final TagInfo chooseInfo1 = new TagInfo("c:choose", //$NON-NLS-1$
		10,
		1,
		new String[] {},
		new String[] {});

	private static final TagInfo whenInfo1 = new TagInfo("c:when", //$NON-NLS-1$
		11,
		2,
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/@beanType = 'static'"}); //$NON-NLS-1$

	private static final TagInfo componentVariableInfo = new TagInfo("swspr:componentVariable", //$NON-NLS-1$
		12,
		3,
		new String[] {"bean", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/@beanName", "beanName"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo otherwiseInfo1 = new TagInfo("c:otherwise", //$NON-NLS-1$
		14,
		2,
		new String[] {},
		new String[] {});

	private static final TagInfo declareStepVariableInfo1 = new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		15,
		3,
		new String[] {"name", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"bean", "beanName"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo1 = new TagInfo("java:import", //$NON-NLS-1$
		15,
		55,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo1 = new TagInfo("c:get", //$NON-NLS-1$
		15,
		68,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@className"}); //$NON-NLS-1$

	private static final TagInfo importInfo2 = new TagInfo("java:import", //$NON-NLS-1$
		15,
		146,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo2 = new TagInfo("c:get", //$NON-NLS-1$
		15,
		159,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@className"}); //$NON-NLS-1$

	private static final TagInfo importInfo3 = new TagInfo("java:import", //$NON-NLS-1$
		15,
		222,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo3 = new TagInfo("c:get", //$NON-NLS-1$
		15,
		235,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@className"}); //$NON-NLS-1$

	private static final TagInfo setVariableInfo1 = new TagInfo("c:setVariable", //$NON-NLS-1$
		18,
		1,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterIndex", "0"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo iterateInfo1 = new TagInfo("c:iterate", //$NON-NLS-1$
		19,
		1,
		new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$step/parameterMappings", "mapping"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo setVariableInfo2 = new TagInfo("c:setVariable", //$NON-NLS-1$
		20,
		2,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterName", "concat($mapping/@parameterName,$parameterIndex)"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo declareStepVariableInfo2 = new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		21,
		2,
		new String[] {"name", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"{$mapping/@parameterName}", "{$parameterName}"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo4 = new TagInfo("java:import", //$NON-NLS-1$
		21,
		83,
		new String[] {},
		new String[] {});

	private static final TagInfo javaTypeInfo1 = new TagInfo("sw:javaType", //$NON-NLS-1$
		21,
		96,
		new String[] {"select", "package"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$mapping/argument", "true"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo getVariableInfo1 = new TagInfo("sw:getVariable", //$NON-NLS-1$
		21,
		194,
		new String[] {"select", "useMethod"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"$mapping/argument", "{$useMethodOnAccess}"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo setVariableInfo3 = new TagInfo("c:setVariable", //$NON-NLS-1$
		22,
		2,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterIndex", "$parameterIndex+1"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo ifInfo1 = new TagInfo("c:if", //$NON-NLS-1$
		24,
		1,
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/returnVariable"}); //$NON-NLS-1$

	private static final TagInfo declareStepVariableInfo3 = new TagInfo("sw:declareStepVariable", //$NON-NLS-1$
		24,
		35,
		new String[] {"name", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"result", "resultName"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo5 = new TagInfo("java:import", //$NON-NLS-1$
		24,
		91,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo4 = new TagInfo("c:get", //$NON-NLS-1$
		24,
		104,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@returnType"}); //$NON-NLS-1$

	private static final TagInfo getInfo5 = new TagInfo("c:get", //$NON-NLS-1$
		24,
		189,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$beanName"}); //$NON-NLS-1$

	private static final TagInfo getInfo6 = new TagInfo("c:get", //$NON-NLS-1$
		24,
		218,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@methodName"}); //$NON-NLS-1$

	private static final TagInfo setVariableInfo4 = new TagInfo("c:setVariable", //$NON-NLS-1$
		24,
		255,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterIndex", "0"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo iterateInfo2 = new TagInfo("c:iterate", //$NON-NLS-1$
		24,
		304,
		new String[] {"select", "var", "delimiter"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$step/parameterMappings", "mapping", ","}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final TagInfo javaTypeInfo2 = new TagInfo("sw:javaType", //$NON-NLS-1$
		24,
		376,
		new String[] {"select", "package", "emit", "var"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		new String[] {"$mapping/argument", "true", "false", "sourceType"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static final TagInfo setVariableInfo5 = new TagInfo("c:setVariable", //$NON-NLS-1$
		24,
		462,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterName", "concat($mapping/@parameterName,$parameterIndex)"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo convertTypeInfo1 = new TagInfo("sw:convertType", //$NON-NLS-1$
		24,
		556,
		new String[] {"select", "inputVariable", "sourceClassName", "targetType"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		new String[] {"$step", "{$parameterName}", "{$sourceType}", "{$mapping/@rawParameterType}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static final TagInfo setVariableInfo6 = new TagInfo("c:setVariable", //$NON-NLS-1$
		24,
		696,
		new String[] {"var", "select"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"parameterIndex", "$parameterIndex+1"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo ifInfo2 = new TagInfo("c:if", //$NON-NLS-1$
		25,
		1,
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/returnVariable"}); //$NON-NLS-1$

	private static final TagInfo javaTypeInfo3 = new TagInfo("sw:javaType", //$NON-NLS-1$
		26,
		2,
		new String[] {"select", "package", "var", "emit"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		new String[] {"$step/returnVariable", "true", "targetType", "false"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static final TagInfo convertTypeInfo2 = new TagInfo("sw:convertType", //$NON-NLS-1$
		27,
		2,
		new String[] {"select", "var", "emit", "input", "sourceType", "targetClassName"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		new String[] {"$step", "convertedResult", "false", "{$resultName}", "{$step/@rawReturnType}", "{$targetType}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static final TagInfo swSetVariableInfo = new TagInfo("sw:setVariable", //$NON-NLS-1$
		28,
		2,
		new String[] {"select", "useMethod", "parameter"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new String[] {"$step/returnVariable", "{$useMethodOnAccess}", "{$convertedResult}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final TagInfo chooseInfo2 = new TagInfo("c:choose", //$NON-NLS-1$
		30,
		1,
		new String[] {},
		new String[] {});

	private static final TagInfo whenInfo2 = new TagInfo("c:when", //$NON-NLS-1$
		31,
		2,
		new String[] {"test"}, //$NON-NLS-1$
		new String[] {"$step/@beanType = 'static'"}); //$NON-NLS-1$

	private static final TagInfo insertSegmentInfo1 = new TagInfo("sw:insertSegment", //$NON-NLS-1$
		32,
		3,
		new String[] {"anchorId", "segmentId"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"actionVariables", "{$beanName}"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo6 = new TagInfo("java:import", //$NON-NLS-1$
		38,
		5,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo7 = new TagInfo("c:get", //$NON-NLS-1$
		38,
		66,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@beanName"}); //$NON-NLS-1$

	private static final TagInfo importInfo7 = new TagInfo("java:import", //$NON-NLS-1$
		39,
		14,
		new String[] {},
		new String[] {});

	private static final TagInfo getInfo8 = new TagInfo("c:get", //$NON-NLS-1$
		39,
		27,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$step/@className"}); //$NON-NLS-1$

	private static final TagInfo getInfo9 = new TagInfo("c:get", //$NON-NLS-1$
		39,
		77,
		new String[] {"select"}, //$NON-NLS-1$
		new String[] {"$beanName"}); //$NON-NLS-1$

	private static final TagInfo otherwiseInfo2 = new TagInfo("c:otherwise", //$NON-NLS-1$
		42,
		2,
		new String[] {},
		new String[] {});

	private static final TagInfo insertSegmentInfo2 = new TagInfo("sw:insertSegment", //$NON-NLS-1$
		43,
		3,
		new String[] {"anchorId", "segmentId"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"actionVariables", "DeclareSpringContextVariable"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo8 = new TagInfo("java:import", //$NON-NLS-1$
		48,
		22,
		new String[] {},
		new String[] {});

	private static final TagInfo insertSegmentInfo3 = new TagInfo("sw:insertSegment", //$NON-NLS-1$
		50,
		3,
		new String[] {"anchorId", "segmentId"}, //$NON-NLS-1$ //$NON-NLS-2$
		new String[] {"afterStepMethods", "SpringContextMethods"}); //$NON-NLS-1$ //$NON-NLS-2$

	private static final TagInfo importInfo9 = new TagInfo("java:import", //$NON-NLS-1$
		62,
		5,
		new String[] {},
		new String[] {});
}
