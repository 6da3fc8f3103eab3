package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class SendEmailTemplate implements JET2Template {
	private static final String			_jetns_c									= "org.eclipse.jet.controlTags";				//$NON-NLS-1$
	private static final String			_jetns_java								= "org.eclipse.jet.javaTags";				//$NON-NLS-1$
	private static final String			_jetns_sw									= "org.zenlevik.integration.java.zenlevikCodeGenTags";		//$NON-NLS-1$
	private static final String			NL											= System.getProperty( "line.separator" );		//$NON-NLS-1$
	private static final TagInfo			_td_c_choose_9_1							= new TagInfo( "c:choose", 9, 1, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_when_10_2							= new TagInfo( "c:when", 10, 2, new String[]{ "test" }, new String[]{ "string($step/to/@text) = ''" } );
	private static final TagInfo			_td_c_setVariable_11_3					= new TagInfo( "c:setVariable", 11, 3, new String[]{ "select", "var" }, new String[]{ "false()", "emitStepFlag" } );
	private static final TagInfo			_td_c_when_14_2							= new TagInfo( "c:when", 14, 2, new String[]{ "test" }, new String[]{ "string($step/from/@text) = ''" } );
	private static final TagInfo			_td_c_setVariable_15_3					= new TagInfo( "c:setVariable", 15, 3, new String[]{ "select", "var" }, new String[]{ "false()", "emitStepFlag" } );
	private static final TagInfo			_td_c_otherwise_18_2						= new TagInfo( "c:otherwise", 18, 2, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_setVariable_19_3					= new TagInfo( "c:setVariable", 19, 3, new String[]{ "select", "var" }, new String[]{ "true()", "emitStepFlag" } );
	private static final TagInfo			_td_c_if_23_1								= new TagInfo( "c:if", 23, 1, new String[]{ "test" }, new String[]{ "$emitStepFlag" } );
	private static final TagInfo			_td_c_setVariable_24_2					= new TagInfo( "c:setVariable", 24, 2, new String[]{ "var", "select" }, new String[]{ "senderName", "'mailSender'" } );
	private static final TagInfo			_td_sw_declareStepVariable_26_2			= new TagInfo( "sw:declareStepVariable", 26, 2, new String[]{ "name", "var" }, new String[]{ "to", "toName" } );
	private static final TagInfo			_td_sw_variableText_26_83				= new TagInfo( "sw:variableText", 26, 83, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/to" } );
	private static final TagInfo			_td_sw_declareStepVariable_27_2			= new TagInfo( "sw:declareStepVariable", 27, 2, new String[]{ "name", "var" }, new String[]{ "from", "fromName" } );
	private static final TagInfo			_td_sw_variableText_27_87				= new TagInfo( "sw:variableText", 27, 87, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/from" } );
	private static final TagInfo			_td_sw_declareStepVariable_28_2			= new TagInfo( "sw:declareStepVariable", 28, 2, new String[]{ "name", "var" }, new String[]{ "cc", "ccName" } );
	private static final TagInfo			_td_sw_variableText_28_83				= new TagInfo( "sw:variableText", 28, 83, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/cc" } );
	private static final TagInfo			_td_sw_declareStepVariable_29_2			= new TagInfo( "sw:declareStepVariable", 29, 2, new String[]{ "name", "var" }, new String[]{ "bcc", "bccName" } );
	private static final TagInfo			_td_sw_variableText_29_85				= new TagInfo( "sw:variableText", 29, 85, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/bcc" } );
	private static final TagInfo			_td_sw_declareStepVariable_30_2			= new TagInfo( "sw:declareStepVariable", 30, 2, new String[]{ "name", "var" }, new String[]{ "subject", "subjectName" } );
	private static final TagInfo			_td_sw_variableText_30_93				= new TagInfo( "sw:variableText", 30, 93, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/subject" } );
	private static final TagInfo			_td_sw_declareStepVariable_31_2			= new TagInfo( "sw:declareStepVariable", 31, 2, new String[]{ "name", "var" }, new String[]{ "body", "bodyName" } );
	private static final TagInfo			_td_sw_variableText_31_87				= new TagInfo( "sw:variableText", 31, 87, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$step/body" } );
	private static final TagInfo			_td_sw_declareStepVariable_32_2			= new TagInfo( "sw:declareStepVariable", 32, 2, new String[]{ "name", "var" }, new String[]{ "mailSeparator", "mailSeparatorName" } );
	private static final TagInfo			_td_sw_declareStepVariable_33_2			= new TagInfo( "sw:declareStepVariable", 33, 2, new String[]{ "name", "var" }, new String[]{ "mailSeparatorRegEx", "mailSeparatorRegExName" } );
	private static final TagInfo			_td_c_get_33_122							= new TagInfo( "c:get", 33, 122, new String[]{ "select" }, new String[]{ "$mailSeparatorName" } );
	private static final TagInfo			_td_c_choose_35_2							= new TagInfo( "c:choose", 35, 2, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_when_36_3							= new TagInfo( "c:when", 36, 3, new String[]{ "test" }, new String[]{ "$step/attachments or lower-case($step/@messageType) = 'html'" } );
	private static final TagInfo			_td_sw_declareStepVariable_37_4			= new TagInfo( "sw:declareStepVariable", 37, 4, new String[]{ "name", "var" }, new String[]{ "mailMessage", "mailMessageName" } );
	private static final TagInfo			_td_java_import_37_69					= new TagInfo( "java:import", 37, 69, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_37_197							= new TagInfo( "c:get", 37, 197, new String[]{ "select" }, new String[]{ "$senderName" } );
	private static final TagInfo			_td_c_otherwise_39_3						= new TagInfo( "c:otherwise", 39, 3, new String[]{}, new String[]{} );
	private static final TagInfo			_td_sw_declareStepVariable_40_4			= new TagInfo( "sw:declareStepVariable", 40, 4, new String[]{ "name", "var" }, new String[]{ "mailMessage", "mailMessageName" } );
	private static final TagInfo			_td_java_import_40_69					= new TagInfo( "java:import", 40, 69, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_44_6							= new TagInfo( "c:get", 44, 6, new String[]{ "select" }, new String[]{ "$toName" } );
	private static final TagInfo			_td_c_get_44_44							= new TagInfo( "c:get", 44, 44, new String[]{ "select" }, new String[]{ "$toName" } );
	private static final TagInfo			_td_c_get_44_79							= new TagInfo( "c:get", 44, 79, new String[]{ "select" }, new String[]{ "$mailSeparatorName" } );
	private static final TagInfo			_td_c_get_45_3							= new TagInfo( "c:get", 45, 3, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_45_45							= new TagInfo( "c:get", 45, 45, new String[]{ "select" }, new String[]{ "$toName" } );
	private static final TagInfo			_td_c_get_45_78							= new TagInfo( "c:get", 45, 78, new String[]{ "select" }, new String[]{ "$mailSeparatorRegExName" } );
	private static final TagInfo			_td_c_get_47_3							= new TagInfo( "c:get", 47, 3, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_47_45							= new TagInfo( "c:get", 47, 45, new String[]{ "select" }, new String[]{ "$toName" } );
	private static final TagInfo			_td_c_get_49_2							= new TagInfo( "c:get", 49, 2, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_49_46							= new TagInfo( "c:get", 49, 46, new String[]{ "select" }, new String[]{ "$fromName" } );
	private static final TagInfo			_td_c_get_51_6							= new TagInfo( "c:get", 51, 6, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_51_44							= new TagInfo( "c:get", 51, 44, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_52_7							= new TagInfo( "c:get", 52, 7, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_52_45							= new TagInfo( "c:get", 52, 45, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_52_80							= new TagInfo( "c:get", 52, 80, new String[]{ "select" }, new String[]{ "$mailSeparatorName" } );
	private static final TagInfo			_td_c_get_53_4							= new TagInfo( "c:get", 53, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_53_46							= new TagInfo( "c:get", 53, 46, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_53_79							= new TagInfo( "c:get", 53, 79, new String[]{ "select" }, new String[]{ "$mailSeparatorRegExName" } );
	private static final TagInfo			_td_c_get_55_4							= new TagInfo( "c:get", 55, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_55_46							= new TagInfo( "c:get", 55, 46, new String[]{ "select" }, new String[]{ "$ccName" } );
	private static final TagInfo			_td_c_get_58_6							= new TagInfo( "c:get", 58, 6, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_58_45							= new TagInfo( "c:get", 58, 45, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_59_7							= new TagInfo( "c:get", 59, 7, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_59_46							= new TagInfo( "c:get", 59, 46, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_59_82							= new TagInfo( "c:get", 59, 82, new String[]{ "select" }, new String[]{ "$mailSeparatorName" } );
	private static final TagInfo			_td_c_get_60_4							= new TagInfo( "c:get", 60, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_60_47							= new TagInfo( "c:get", 60, 47, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_60_81							= new TagInfo( "c:get", 60, 81, new String[]{ "select" }, new String[]{ "$mailSeparatorRegExName" } );
	private static final TagInfo			_td_c_get_62_4							= new TagInfo( "c:get", 62, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_62_47							= new TagInfo( "c:get", 62, 47, new String[]{ "select" }, new String[]{ "$bccName" } );
	private static final TagInfo			_td_c_get_65_6							= new TagInfo( "c:get", 65, 6, new String[]{ "select" }, new String[]{ "$subjectName" } );
	private static final TagInfo			_td_c_get_65_49							= new TagInfo( "c:get", 65, 49, new String[]{ "select" }, new String[]{ "$subjectName" } );
	private static final TagInfo			_td_c_get_66_3							= new TagInfo( "c:get", 66, 3, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_66_50							= new TagInfo( "c:get", 66, 50, new String[]{ "select" }, new String[]{ "$subjectName" } );
	private static final TagInfo			_td_c_get_68_6							= new TagInfo( "c:get", 68, 6, new String[]{ "select" }, new String[]{ "$bodyName" } );
	private static final TagInfo			_td_c_get_69_3							= new TagInfo( "c:get", 69, 3, new String[]{ "select" }, new String[]{ "$bodyName" } );
	private static final TagInfo			_td_c_choose_71_2							= new TagInfo( "c:choose", 71, 2, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_when_72_3							= new TagInfo( "c:when", 72, 3, new String[]{ "test" }, new String[]{ "lower-case($step/@messageType) = 'html'" } );
	private static final TagInfo			_td_c_get_73_4							= new TagInfo( "c:get", 73, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_73_48							= new TagInfo( "c:get", 73, 48, new String[]{ "select" }, new String[]{ "$bodyName" } );
	private static final TagInfo			_td_c_otherwise_75_3						= new TagInfo( "c:otherwise", 75, 3, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_76_4							= new TagInfo( "c:get", 76, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_76_48							= new TagInfo( "c:get", 76, 48, new String[]{ "select" }, new String[]{ "$bodyName" } );
	private static final TagInfo			_td_c_iterate_80_2						= new TagInfo( "c:iterate", 80, 2, new String[]{ "select", "var" }, new String[]{ "$step/attachments", "attachment" } );
	private static final TagInfo			_td_c_choose_81_3							= new TagInfo( "c:choose", 81, 3, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_when_82_4							= new TagInfo( "c:when", 82, 4, new String[]{ "test" }, new String[]{ "lower-case($attachment/@attachmentType) = 'local' or lower-case($attachment/@attachmentType) = 'server'" } );
	private static final TagInfo			_td_sw_declareStepVariable_83_5			= new TagInfo( "sw:declareStepVariable", 83, 5, new String[]{ "name", "var" }, new String[]{ "location", "locationName" } );
	private static final TagInfo			_td_c_get_83_99							= new TagInfo( "c:get", 83, 99, new String[]{ "select" }, new String[]{ "$attachment/@destinationLocation" } );
	private static final TagInfo			_td_c_when_85_4							= new TagInfo( "c:when", 85, 4, new String[]{ "test" }, new String[]{ "lower-case($attachment/@attachmentType) = 'content'" } );
	private static final TagInfo			_td_c_get_86_53							= new TagInfo( "c:get", 86, 53, new String[]{ "select" }, new String[]{ "$attachment/@attachmentType" } );
	private static final TagInfo			_td_sw_declareStepVariable_87_5			= new TagInfo( "sw:declareStepVariable", 87, 5, new String[]{ "name", "var" }, new String[]{ "location", "locationName" } );
	private static final TagInfo			_td_c_when_89_4							= new TagInfo( "c:when", 89, 4, new String[]{ "test" }, new String[]{ "lower-case($attachment/@attachmentType) = 'path'" } );
	private static final TagInfo			_td_sw_declareStepVariable_90_5			= new TagInfo( "sw:declareStepVariable", 90, 5, new String[]{ "name", "var" }, new String[]{ "location", "locationName" } );
	private static final TagInfo			_td_sw_getVariable_90_106				= new TagInfo( "sw:getVariable", 90, 106, new String[]{ "useMethod", "select" }, new String[]{ "{$useMethodOnAccess}", "$attachment/variableLocation" } );
	private static final TagInfo			_td_c_otherwise_92_4						= new TagInfo( "c:otherwise", 92, 4, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_93_32							= new TagInfo( "c:get", 93, 32, new String[]{ "select" }, new String[]{ "$attachment/@attachmentType" } );
	private static final TagInfo			_td_c_get_94_49							= new TagInfo( "c:get", 94, 49, new String[]{ "select" }, new String[]{ "$attachment/@attachmentType" } );
	private static final TagInfo			_td_sw_declareStepVariable_95_5			= new TagInfo( "sw:declareStepVariable", 95, 5, new String[]{ "name", "var" }, new String[]{ "location", "locationName" } );
	private static final TagInfo			_td_c_get_98_7							= new TagInfo( "c:get", 98, 7, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_c_get_98_51							= new TagInfo( "c:get", 98, 51, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_sw_declareStepVariable_99_4			= new TagInfo( "sw:declareStepVariable", 99, 4, new String[]{ "name", "var" }, new String[]{ "index", "indexName" } );
	private static final TagInfo			_td_c_get_99_88							= new TagInfo( "c:get", 99, 88, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_sw_declareStepVariable_100_4		= new TagInfo( "sw:declareStepVariable", 100, 4, new String[]{ "name", "var" }, new String[]{ "name", "nameName" } );
	private static final TagInfo			_td_c_get_100_89							= new TagInfo( "c:get", 100, 89, new String[]{ "select" }, new String[]{ "$indexName" } );
	private static final TagInfo			_td_c_get_100_126						= new TagInfo( "c:get", 100, 126, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_c_get_100_169						= new TagInfo( "c:get", 100, 169, new String[]{ "select" }, new String[]{ "$indexName" } );
	private static final TagInfo			_td_c_get_100_206						= new TagInfo( "c:get", 100, 206, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_c_get_101_4							= new TagInfo( "c:get", 101, 4, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_get_101_54						= new TagInfo( "c:get", 101, 54, new String[]{ "select" }, new String[]{ "$nameName" } );
	private static final TagInfo			_td_java_import_101_88					= new TagInfo( "java:import", 101, 88, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_101_161						= new TagInfo( "c:get", 101, 161, new String[]{ "select" }, new String[]{ "$locationName" } );
	private static final TagInfo			_td_c_choose_105_2						= new TagInfo( "c:choose", 105, 2, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_when_106_3							= new TagInfo( "c:when", 106, 3, new String[]{ "test" }, new String[]{ "$step/attachments or lower-case($step/@messageType) = 'html'" } );
	private static final TagInfo			_td_c_get_107_4							= new TagInfo( "c:get", 107, 4, new String[]{ "select" }, new String[]{ "$senderName" } );
	private static final TagInfo			_td_c_get_107_40						= new TagInfo( "c:get", 107, 40, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_c_otherwise_109_3					= new TagInfo( "c:otherwise", 109, 3, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_110_4							= new TagInfo( "c:get", 110, 4, new String[]{ "select" }, new String[]{ "$senderName" } );
	private static final TagInfo			_td_c_get_110_40						= new TagInfo( "c:get", 110, 40, new String[]{ "select" }, new String[]{ "$mailMessageName" } );
	private static final TagInfo			_td_sw_insertSegment_114_2				= new TagInfo( "sw:insertSegment", 114, 2, new String[]{ "anchorId", "segmentId" }, new String[]{ "actionVariables", "mailSender" } );
	private static final TagInfo			_td_java_import_120_4					= new TagInfo( "java:import", 120, 4, new String[]{}, new String[]{} );
	private static final TagInfo			_td_java_import_121_13					= new TagInfo( "java:import", 121, 13, new String[]{}, new String[]{} );
	private static final TagInfo			_td_java_import_121_26					= new TagInfo( "java:import", 121, 26, new String[]{}, new String[]{} );
	private static final TagInfo			_td_c_get_121_116						= new TagInfo( "c:get", 121, 116, new String[]{ "select" }, new String[]{ "$senderName" } );

	public void generate( JET2Context context, JET2Writer writer ) {
		JET2Writer out = writer;

		out.write( NL );
		{
			RuntimeTagElement _jettag_c_choose_9_1 = context.getTagFactory().createRuntimeTag( _jetns_c, "choose", "c:choose", _td_c_choose_9_1 );		//$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_choose_9_1.setRuntimeParent( null );
			_jettag_c_choose_9_1.setTagInfo( _td_c_choose_9_1 );
			_jettag_c_choose_9_1.doStart( context, out );
			JET2Writer _jettag_c_choose_9_1_saved_out = out;
			while(_jettag_c_choose_9_1.okToProcessBody()) {
				out = out.newNestedContentWriter();
				{
					RuntimeTagElement _jettag_c_when_10_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_10_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_when_10_2.setRuntimeParent( _jettag_c_choose_9_1 );
					_jettag_c_when_10_2.setTagInfo( _td_c_when_10_2 );
					_jettag_c_when_10_2.doStart( context, out );
					JET2Writer _jettag_c_when_10_2_saved_out = out;
					while(_jettag_c_when_10_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_setVariable_11_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_11_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_setVariable_11_3.setRuntimeParent( _jettag_c_when_10_2 );
							_jettag_c_setVariable_11_3.setTagInfo( _td_c_setVariable_11_3 );
							_jettag_c_setVariable_11_3.doStart( context, out );
							_jettag_c_setVariable_11_3.doEnd();
						}
						out.write( "		getLogger().debug(\"Destination (To:) email address must be specified. No email will be sent.\");" );		//$NON-NLS-1$
						out.write( NL );
						_jettag_c_when_10_2.handleBodyContent( out );
					}
					out = _jettag_c_when_10_2_saved_out;
					_jettag_c_when_10_2.doEnd();
				}
				{
					RuntimeTagElement _jettag_c_when_14_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_14_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_when_14_2.setRuntimeParent( _jettag_c_choose_9_1 );
					_jettag_c_when_14_2.setTagInfo( _td_c_when_14_2 );
					_jettag_c_when_14_2.doStart( context, out );
					JET2Writer _jettag_c_when_14_2_saved_out = out;
					while(_jettag_c_when_14_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_setVariable_15_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_15_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_setVariable_15_3.setRuntimeParent( _jettag_c_when_14_2 );
							_jettag_c_setVariable_15_3.setTagInfo( _td_c_setVariable_15_3 );
							_jettag_c_setVariable_15_3.doStart( context, out );
							_jettag_c_setVariable_15_3.doEnd();
						}
						out.write( "		getLogger().debug(\"Origination (From:) email address must be specified.  No email will be sent.\");" );		//$NON-NLS-1$
						out.write( NL );
						_jettag_c_when_14_2.handleBodyContent( out );
					}
					out = _jettag_c_when_14_2_saved_out;
					_jettag_c_when_14_2.doEnd();
				}
				{
					RuntimeTagElement _jettag_c_otherwise_18_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_18_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_otherwise_18_2.setRuntimeParent( _jettag_c_choose_9_1 );
					_jettag_c_otherwise_18_2.setTagInfo( _td_c_otherwise_18_2 );
					_jettag_c_otherwise_18_2.doStart( context, out );
					JET2Writer _jettag_c_otherwise_18_2_saved_out = out;
					while(_jettag_c_otherwise_18_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_setVariable_19_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_19_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_setVariable_19_3.setRuntimeParent( _jettag_c_otherwise_18_2 );
							_jettag_c_setVariable_19_3.setTagInfo( _td_c_setVariable_19_3 );
							_jettag_c_setVariable_19_3.doStart( context, out );
							_jettag_c_setVariable_19_3.doEnd();
						}
						_jettag_c_otherwise_18_2.handleBodyContent( out );
					}
					out = _jettag_c_otherwise_18_2_saved_out;
					_jettag_c_otherwise_18_2.doEnd();
				}
				_jettag_c_choose_9_1.handleBodyContent( out );
			}
			out = _jettag_c_choose_9_1_saved_out;
			_jettag_c_choose_9_1.doEnd();
		}
		out.write( NL );
		{
			RuntimeTagElement _jettag_c_if_23_1 = context.getTagFactory().createRuntimeTag( _jetns_c, "if", "c:if", _td_c_if_23_1 );		//$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_if_23_1.setRuntimeParent( null );
			_jettag_c_if_23_1.setTagInfo( _td_c_if_23_1 );
			_jettag_c_if_23_1.doStart( context, out );
			while(_jettag_c_if_23_1.okToProcessBody()) {
				{
					RuntimeTagElement _jettag_c_setVariable_24_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_24_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_setVariable_24_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_setVariable_24_2.setTagInfo( _td_c_setVariable_24_2 );
					_jettag_c_setVariable_24_2.doStart( context, out );
					_jettag_c_setVariable_24_2.doEnd();
				}
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_26_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_26_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_26_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_26_2.setTagInfo( _td_sw_declareStepVariable_26_2 );
					_jettag_sw_declareStepVariable_26_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_26_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_26_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_26_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_26_2_saved_out;
					_jettag_sw_declareStepVariable_26_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_26_83 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_26_83 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_26_83.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_26_83.setTagInfo( _td_sw_variableText_26_83 );
					_jettag_sw_variableText_26_83.doStart( context, out );
					_jettag_sw_variableText_26_83.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_27_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_27_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_27_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_27_2.setTagInfo( _td_sw_declareStepVariable_27_2 );
					_jettag_sw_declareStepVariable_27_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_27_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_27_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_27_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_27_2_saved_out;
					_jettag_sw_declareStepVariable_27_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_27_87 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_27_87 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_27_87.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_27_87.setTagInfo( _td_sw_variableText_27_87 );
					_jettag_sw_variableText_27_87.doStart( context, out );
					_jettag_sw_variableText_27_87.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_28_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_28_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_28_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_28_2.setTagInfo( _td_sw_declareStepVariable_28_2 );
					_jettag_sw_declareStepVariable_28_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_28_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_28_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_28_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_28_2_saved_out;
					_jettag_sw_declareStepVariable_28_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_28_83 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_28_83 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_28_83.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_28_83.setTagInfo( _td_sw_variableText_28_83 );
					_jettag_sw_variableText_28_83.doStart( context, out );
					_jettag_sw_variableText_28_83.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_29_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_29_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_29_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_29_2.setTagInfo( _td_sw_declareStepVariable_29_2 );
					_jettag_sw_declareStepVariable_29_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_29_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_29_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_29_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_29_2_saved_out;
					_jettag_sw_declareStepVariable_29_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_29_85 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_29_85 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_29_85.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_29_85.setTagInfo( _td_sw_variableText_29_85 );
					_jettag_sw_variableText_29_85.doStart( context, out );
					_jettag_sw_variableText_29_85.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_30_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_30_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_30_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_30_2.setTagInfo( _td_sw_declareStepVariable_30_2 );
					_jettag_sw_declareStepVariable_30_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_30_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_30_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_30_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_30_2_saved_out;
					_jettag_sw_declareStepVariable_30_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_30_93 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_30_93 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_30_93.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_30_93.setTagInfo( _td_sw_variableText_30_93 );
					_jettag_sw_variableText_30_93.doStart( context, out );
					_jettag_sw_variableText_30_93.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_31_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_31_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_31_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_31_2.setTagInfo( _td_sw_declareStepVariable_31_2 );
					_jettag_sw_declareStepVariable_31_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_31_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_31_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_31_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_31_2_saved_out;
					_jettag_sw_declareStepVariable_31_2.doEnd();
				}
				out.write( " = " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_variableText_31_87 = context.getTagFactory().createRuntimeTag( _jetns_sw, "variableText", "sw:variableText", _td_sw_variableText_31_87 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_variableText_31_87.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_variableText_31_87.setTagInfo( _td_sw_variableText_31_87 );
					_jettag_sw_variableText_31_87.doStart( context, out );
					_jettag_sw_variableText_31_87.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_32_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_32_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_32_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_32_2.setTagInfo( _td_sw_declareStepVariable_32_2 );
					_jettag_sw_declareStepVariable_32_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_32_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_32_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_32_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_32_2_saved_out;
					_jettag_sw_declareStepVariable_32_2.doEnd();
				}
				out.write( " = \",\";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_sw_declareStepVariable_33_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_33_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_declareStepVariable_33_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_declareStepVariable_33_2.setTagInfo( _td_sw_declareStepVariable_33_2 );
					_jettag_sw_declareStepVariable_33_2.doStart( context, out );
					JET2Writer _jettag_sw_declareStepVariable_33_2_saved_out = out;
					while(_jettag_sw_declareStepVariable_33_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "String" );		//$NON-NLS-1$
						_jettag_sw_declareStepVariable_33_2.handleBodyContent( out );
					}
					out = _jettag_sw_declareStepVariable_33_2_saved_out;
					_jettag_sw_declareStepVariable_33_2.doEnd();
				}
				out.write( " = \"\\\\\" + " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_33_122 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_33_122 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_33_122.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_33_122.setTagInfo( _td_c_get_33_122 );
					_jettag_c_get_33_122.doStart( context, out );
					_jettag_c_get_33_122.doEnd();
				}
				out.write( ";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				{
					RuntimeTagElement _jettag_c_choose_35_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "choose", "c:choose", _td_c_choose_35_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_choose_35_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_choose_35_2.setTagInfo( _td_c_choose_35_2 );
					_jettag_c_choose_35_2.doStart( context, out );
					JET2Writer _jettag_c_choose_35_2_saved_out = out;
					while(_jettag_c_choose_35_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_when_36_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_36_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_when_36_3.setRuntimeParent( _jettag_c_choose_35_2 );
							_jettag_c_when_36_3.setTagInfo( _td_c_when_36_3 );
							_jettag_c_when_36_3.doStart( context, out );
							JET2Writer _jettag_c_when_36_3_saved_out = out;
							while(_jettag_c_when_36_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_sw_declareStepVariable_37_4 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_37_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_sw_declareStepVariable_37_4.setRuntimeParent( _jettag_c_when_36_3 );
									_jettag_sw_declareStepVariable_37_4.setTagInfo( _td_sw_declareStepVariable_37_4 );
									_jettag_sw_declareStepVariable_37_4.doStart( context, out );
									JET2Writer _jettag_sw_declareStepVariable_37_4_saved_out = out;
									while(_jettag_sw_declareStepVariable_37_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										{
											RuntimeTagElement _jettag_java_import_37_69 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_37_69 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_java_import_37_69.setRuntimeParent( _jettag_sw_declareStepVariable_37_4 );
											_jettag_java_import_37_69.setTagInfo( _td_java_import_37_69 );
											_jettag_java_import_37_69.doStart( context, out );
											JET2Writer _jettag_java_import_37_69_saved_out = out;
											while(_jettag_java_import_37_69.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "org.springframework.mail.javamail.MimeMessageHelper" );		//$NON-NLS-1$
												_jettag_java_import_37_69.handleBodyContent( out );
											}
											out = _jettag_java_import_37_69_saved_out;
											_jettag_java_import_37_69.doEnd();
										}
										_jettag_sw_declareStepVariable_37_4.handleBodyContent( out );
									}
									out = _jettag_sw_declareStepVariable_37_4_saved_out;
									_jettag_sw_declareStepVariable_37_4.doEnd();
								}
								out.write( " = new MimeMessageHelper(" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_37_197 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_37_197 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_37_197.setRuntimeParent( _jettag_c_when_36_3 );
									_jettag_c_get_37_197.setTagInfo( _td_c_get_37_197 );
									_jettag_c_get_37_197.doStart( context, out );
									_jettag_c_get_37_197.doEnd();
								}
								out.write( ".createMimeMessage(), true, \"UTF-8\");" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_when_36_3.handleBodyContent( out );
							}
							out = _jettag_c_when_36_3_saved_out;
							_jettag_c_when_36_3.doEnd();
						}
						{
							RuntimeTagElement _jettag_c_otherwise_39_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_39_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_otherwise_39_3.setRuntimeParent( _jettag_c_choose_35_2 );
							_jettag_c_otherwise_39_3.setTagInfo( _td_c_otherwise_39_3 );
							_jettag_c_otherwise_39_3.doStart( context, out );
							JET2Writer _jettag_c_otherwise_39_3_saved_out = out;
							while(_jettag_c_otherwise_39_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_sw_declareStepVariable_40_4 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_40_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_sw_declareStepVariable_40_4.setRuntimeParent( _jettag_c_otherwise_39_3 );
									_jettag_sw_declareStepVariable_40_4.setTagInfo( _td_sw_declareStepVariable_40_4 );
									_jettag_sw_declareStepVariable_40_4.doStart( context, out );
									JET2Writer _jettag_sw_declareStepVariable_40_4_saved_out = out;
									while(_jettag_sw_declareStepVariable_40_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										{
											RuntimeTagElement _jettag_java_import_40_69 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_40_69 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_java_import_40_69.setRuntimeParent( _jettag_sw_declareStepVariable_40_4 );
											_jettag_java_import_40_69.setTagInfo( _td_java_import_40_69 );
											_jettag_java_import_40_69.doStart( context, out );
											JET2Writer _jettag_java_import_40_69_saved_out = out;
											while(_jettag_java_import_40_69.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "org.springframework.mail.SimpleMailMessage" );		//$NON-NLS-1$
												_jettag_java_import_40_69.handleBodyContent( out );
											}
											out = _jettag_java_import_40_69_saved_out;
											_jettag_java_import_40_69.doEnd();
										}
										_jettag_sw_declareStepVariable_40_4.handleBodyContent( out );
									}
									out = _jettag_sw_declareStepVariable_40_4_saved_out;
									_jettag_sw_declareStepVariable_40_4.doEnd();
								}
								out.write( " = new SimpleMailMessage();" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_otherwise_39_3.handleBodyContent( out );
							}
							out = _jettag_c_otherwise_39_3_saved_out;
							_jettag_c_otherwise_39_3.doEnd();
						}
						_jettag_c_choose_35_2.handleBodyContent( out );
					}
					out = _jettag_c_choose_35_2_saved_out;
					_jettag_c_choose_35_2.doEnd();
				}
				out.write( NL );
				out.write( "	if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_44_6 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_44_6 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_44_6.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_44_6.setTagInfo( _td_c_get_44_6 );
					_jettag_c_get_44_6.doStart( context, out );
					_jettag_c_get_44_6.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_44_44 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_44_44 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_44_44.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_44_44.setTagInfo( _td_c_get_44_44 );
					_jettag_c_get_44_44.doStart( context, out );
					_jettag_c_get_44_44.doEnd();
				}
				out.write( ".indexOf(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_44_79 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_44_79 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_44_79.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_44_79.setTagInfo( _td_c_get_44_79 );
					_jettag_c_get_44_79.doStart( context, out );
					_jettag_c_get_44_79.doEnd();
				}
				out.write( ") != -1) " );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_45_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_45_3 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_45_3.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_45_3.setTagInfo( _td_c_get_45_3 );
					_jettag_c_get_45_3.doStart( context, out );
					_jettag_c_get_45_3.doEnd();
				}
				out.write( ".setTo(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_45_45 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_45_45 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_45_45.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_45_45.setTagInfo( _td_c_get_45_45 );
					_jettag_c_get_45_45.doStart( context, out );
					_jettag_c_get_45_45.doEnd();
				}
				out.write( ".split(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_45_78 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_45_78 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_45_78.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_45_78.setTagInfo( _td_c_get_45_78 );
					_jettag_c_get_45_78.doStart( context, out );
					_jettag_c_get_45_78.doEnd();
				}
				out.write( "));" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	else" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_47_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_47_3 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_47_3.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_47_3.setTagInfo( _td_c_get_47_3 );
					_jettag_c_get_47_3.doStart( context, out );
					_jettag_c_get_47_3.doEnd();
				}
				out.write( ".setTo(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_47_45 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_47_45 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_47_45.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_47_45.setTagInfo( _td_c_get_47_45 );
					_jettag_c_get_47_45.doStart( context, out );
					_jettag_c_get_47_45.doEnd();
				}
				out.write( ");" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_49_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_49_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_49_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_49_2.setTagInfo( _td_c_get_49_2 );
					_jettag_c_get_49_2.doStart( context, out );
					_jettag_c_get_49_2.doEnd();
				}
				out.write( ".setFrom(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_49_46 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_49_46 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_49_46.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_49_46.setTagInfo( _td_c_get_49_46 );
					_jettag_c_get_49_46.doStart( context, out );
					_jettag_c_get_49_46.doEnd();
				}
				out.write( ");" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_51_6 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_51_6 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_51_6.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_51_6.setTagInfo( _td_c_get_51_6 );
					_jettag_c_get_51_6.doStart( context, out );
					_jettag_c_get_51_6.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_51_44 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_51_44 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_51_44.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_51_44.setTagInfo( _td_c_get_51_44 );
					_jettag_c_get_51_44.doStart( context, out );
					_jettag_c_get_51_44.doEnd();
				}
				out.write( ".length() > 0){" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_52_7 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_52_7 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_52_7.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_52_7.setTagInfo( _td_c_get_52_7 );
					_jettag_c_get_52_7.doStart( context, out );
					_jettag_c_get_52_7.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_52_45 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_52_45 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_52_45.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_52_45.setTagInfo( _td_c_get_52_45 );
					_jettag_c_get_52_45.doStart( context, out );
					_jettag_c_get_52_45.doEnd();
				}
				out.write( ".indexOf(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_52_80 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_52_80 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_52_80.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_52_80.setTagInfo( _td_c_get_52_80 );
					_jettag_c_get_52_80.doStart( context, out );
					_jettag_c_get_52_80.doEnd();
				}
				out.write( ") != -1) " );		//$NON-NLS-1$
				out.write( NL );
				out.write( "			" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_53_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_53_4 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_53_4.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_53_4.setTagInfo( _td_c_get_53_4 );
					_jettag_c_get_53_4.doStart( context, out );
					_jettag_c_get_53_4.doEnd();
				}
				out.write( ".setCc(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_53_46 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_53_46 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_53_46.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_53_46.setTagInfo( _td_c_get_53_46 );
					_jettag_c_get_53_46.doStart( context, out );
					_jettag_c_get_53_46.doEnd();
				}
				out.write( ".split(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_53_79 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_53_79 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_53_79.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_53_79.setTagInfo( _td_c_get_53_79 );
					_jettag_c_get_53_79.doStart( context, out );
					_jettag_c_get_53_79.doEnd();
				}
				out.write( "));" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		else" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "			" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_55_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_55_4 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_55_4.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_55_4.setTagInfo( _td_c_get_55_4 );
					_jettag_c_get_55_4.doStart( context, out );
					_jettag_c_get_55_4.doEnd();
				}
				out.write( ".setCc(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_55_46 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_55_46 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_55_46.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_55_46.setTagInfo( _td_c_get_55_46 );
					_jettag_c_get_55_46.doStart( context, out );
					_jettag_c_get_55_46.doEnd();
				}
				out.write( ");" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	}" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_58_6 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_58_6 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_58_6.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_58_6.setTagInfo( _td_c_get_58_6 );
					_jettag_c_get_58_6.doStart( context, out );
					_jettag_c_get_58_6.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_58_45 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_58_45 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_58_45.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_58_45.setTagInfo( _td_c_get_58_45 );
					_jettag_c_get_58_45.doStart( context, out );
					_jettag_c_get_58_45.doEnd();
				}
				out.write( ".length() > 0){" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_59_7 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_59_7 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_59_7.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_59_7.setTagInfo( _td_c_get_59_7 );
					_jettag_c_get_59_7.doStart( context, out );
					_jettag_c_get_59_7.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_59_46 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_59_46 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_59_46.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_59_46.setTagInfo( _td_c_get_59_46 );
					_jettag_c_get_59_46.doStart( context, out );
					_jettag_c_get_59_46.doEnd();
				}
				out.write( ".indexOf(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_59_82 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_59_82 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_59_82.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_59_82.setTagInfo( _td_c_get_59_82 );
					_jettag_c_get_59_82.doStart( context, out );
					_jettag_c_get_59_82.doEnd();
				}
				out.write( ") != -1) " );		//$NON-NLS-1$
				out.write( NL );
				out.write( "			" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_60_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_60_4 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_60_4.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_60_4.setTagInfo( _td_c_get_60_4 );
					_jettag_c_get_60_4.doStart( context, out );
					_jettag_c_get_60_4.doEnd();
				}
				out.write( ".setBcc(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_60_47 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_60_47 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_60_47.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_60_47.setTagInfo( _td_c_get_60_47 );
					_jettag_c_get_60_47.doStart( context, out );
					_jettag_c_get_60_47.doEnd();
				}
				out.write( ".split(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_60_81 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_60_81 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_60_81.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_60_81.setTagInfo( _td_c_get_60_81 );
					_jettag_c_get_60_81.doStart( context, out );
					_jettag_c_get_60_81.doEnd();
				}
				out.write( "));" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		else" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "			" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_62_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_62_4 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_62_4.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_62_4.setTagInfo( _td_c_get_62_4 );
					_jettag_c_get_62_4.doStart( context, out );
					_jettag_c_get_62_4.doEnd();
				}
				out.write( ".setBcc(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_62_47 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_62_47 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_62_47.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_62_47.setTagInfo( _td_c_get_62_47 );
					_jettag_c_get_62_47.doStart( context, out );
					_jettag_c_get_62_47.doEnd();
				}
				out.write( ");" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	}" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_65_6 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_65_6 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_65_6.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_65_6.setTagInfo( _td_c_get_65_6 );
					_jettag_c_get_65_6.doStart( context, out );
					_jettag_c_get_65_6.doEnd();
				}
				out.write( " != null && " );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_65_49 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_65_49 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_65_49.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_65_49.setTagInfo( _td_c_get_65_49 );
					_jettag_c_get_65_49.doStart( context, out );
					_jettag_c_get_65_49.doEnd();
				}
				out.write( ".length() > 0)" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_66_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_66_3 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_66_3.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_66_3.setTagInfo( _td_c_get_66_3 );
					_jettag_c_get_66_3.doStart( context, out );
					_jettag_c_get_66_3.doEnd();
				}
				out.write( ".setSubject(" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_66_50 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_66_50 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_66_50.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_66_50.setTagInfo( _td_c_get_66_50 );
					_jettag_c_get_66_50.doStart( context, out );
					_jettag_c_get_66_50.doEnd();
				}
				out.write( ");" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "	if (" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_68_6 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_68_6 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_68_6.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_68_6.setTagInfo( _td_c_get_68_6 );
					_jettag_c_get_68_6.doStart( context, out );
					_jettag_c_get_68_6.doEnd();
				}
				out.write( " == null)" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				{
					RuntimeTagElement _jettag_c_get_69_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_69_3 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_get_69_3.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_get_69_3.setTagInfo( _td_c_get_69_3 );
					_jettag_c_get_69_3.doStart( context, out );
					_jettag_c_get_69_3.doEnd();
				}
				out.write( " = \"\";" );		//$NON-NLS-1$
				out.write( NL );
				out.write( "		" );		//$NON-NLS-1$
				out.write( NL );
				{
					RuntimeTagElement _jettag_c_choose_71_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "choose", "c:choose", _td_c_choose_71_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_choose_71_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_choose_71_2.setTagInfo( _td_c_choose_71_2 );
					_jettag_c_choose_71_2.doStart( context, out );
					JET2Writer _jettag_c_choose_71_2_saved_out = out;
					while(_jettag_c_choose_71_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_when_72_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_72_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_when_72_3.setRuntimeParent( _jettag_c_choose_71_2 );
							_jettag_c_when_72_3.setTagInfo( _td_c_when_72_3 );
							_jettag_c_when_72_3.doStart( context, out );
							JET2Writer _jettag_c_when_72_3_saved_out = out;
							while(_jettag_c_when_72_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_73_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_73_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_73_4.setRuntimeParent( _jettag_c_when_72_3 );
									_jettag_c_get_73_4.setTagInfo( _td_c_get_73_4 );
									_jettag_c_get_73_4.doStart( context, out );
									_jettag_c_get_73_4.doEnd();
								}
								out.write( ".setText(" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_73_48 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_73_48 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_73_48.setRuntimeParent( _jettag_c_when_72_3 );
									_jettag_c_get_73_48.setTagInfo( _td_c_get_73_48 );
									_jettag_c_get_73_48.doStart( context, out );
									_jettag_c_get_73_48.doEnd();
								}
								out.write( ", true);" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_when_72_3.handleBodyContent( out );
							}
							out = _jettag_c_when_72_3_saved_out;
							_jettag_c_when_72_3.doEnd();
						}
						{
							RuntimeTagElement _jettag_c_otherwise_75_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_75_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_otherwise_75_3.setRuntimeParent( _jettag_c_choose_71_2 );
							_jettag_c_otherwise_75_3.setTagInfo( _td_c_otherwise_75_3 );
							_jettag_c_otherwise_75_3.doStart( context, out );
							JET2Writer _jettag_c_otherwise_75_3_saved_out = out;
							while(_jettag_c_otherwise_75_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_76_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_76_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_76_4.setRuntimeParent( _jettag_c_otherwise_75_3 );
									_jettag_c_get_76_4.setTagInfo( _td_c_get_76_4 );
									_jettag_c_get_76_4.doStart( context, out );
									_jettag_c_get_76_4.doEnd();
								}
								out.write( ".setText(" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_76_48 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_76_48 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_76_48.setRuntimeParent( _jettag_c_otherwise_75_3 );
									_jettag_c_get_76_48.setTagInfo( _td_c_get_76_48 );
									_jettag_c_get_76_48.doStart( context, out );
									_jettag_c_get_76_48.doEnd();
								}
								out.write( ");" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_otherwise_75_3.handleBodyContent( out );
							}
							out = _jettag_c_otherwise_75_3_saved_out;
							_jettag_c_otherwise_75_3.doEnd();
						}
						_jettag_c_choose_71_2.handleBodyContent( out );
					}
					out = _jettag_c_choose_71_2_saved_out;
					_jettag_c_choose_71_2.doEnd();
				}
				out.write( NL );
				{
					RuntimeTagElement _jettag_c_iterate_80_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "iterate", "c:iterate", _td_c_iterate_80_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_iterate_80_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_iterate_80_2.setTagInfo( _td_c_iterate_80_2 );
					_jettag_c_iterate_80_2.doStart( context, out );
					while(_jettag_c_iterate_80_2.okToProcessBody()) {
						{
							RuntimeTagElement _jettag_c_choose_81_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "choose", "c:choose", _td_c_choose_81_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_choose_81_3.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_choose_81_3.setTagInfo( _td_c_choose_81_3 );
							_jettag_c_choose_81_3.doStart( context, out );
							JET2Writer _jettag_c_choose_81_3_saved_out = out;
							while(_jettag_c_choose_81_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								{
									RuntimeTagElement _jettag_c_when_82_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_82_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_when_82_4.setRuntimeParent( _jettag_c_choose_81_3 );
									_jettag_c_when_82_4.setTagInfo( _td_c_when_82_4 );
									_jettag_c_when_82_4.doStart( context, out );
									JET2Writer _jettag_c_when_82_4_saved_out = out;
									while(_jettag_c_when_82_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write( "				" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_sw_declareStepVariable_83_5 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_83_5 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_sw_declareStepVariable_83_5.setRuntimeParent( _jettag_c_when_82_4 );
											_jettag_sw_declareStepVariable_83_5.setTagInfo( _td_sw_declareStepVariable_83_5 );
											_jettag_sw_declareStepVariable_83_5.doStart( context, out );
											JET2Writer _jettag_sw_declareStepVariable_83_5_saved_out = out;
											while(_jettag_sw_declareStepVariable_83_5.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "String" );		//$NON-NLS-1$
												_jettag_sw_declareStepVariable_83_5.handleBodyContent( out );
											}
											out = _jettag_sw_declareStepVariable_83_5_saved_out;
											_jettag_sw_declareStepVariable_83_5.doEnd();
										}
										out.write( " = \"" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_c_get_83_99 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_83_99 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_c_get_83_99.setRuntimeParent( _jettag_c_when_82_4 );
											_jettag_c_get_83_99.setTagInfo( _td_c_get_83_99 );
											_jettag_c_get_83_99.doStart( context, out );
											_jettag_c_get_83_99.doEnd();
										}
										out.write( "\";" );		//$NON-NLS-1$
										out.write( NL );
										_jettag_c_when_82_4.handleBodyContent( out );
									}
									out = _jettag_c_when_82_4_saved_out;
									_jettag_c_when_82_4.doEnd();
								}
								{
									RuntimeTagElement _jettag_c_when_85_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_85_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_when_85_4.setRuntimeParent( _jettag_c_choose_81_3 );
									_jettag_c_when_85_4.setTagInfo( _td_c_when_85_4 );
									_jettag_c_when_85_4.doStart( context, out );
									JET2Writer _jettag_c_when_85_4_saved_out = out;
									while(_jettag_c_when_85_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write( "				getLogger().debug(\"Unsupported attachment type [" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_c_get_86_53 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_86_53 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_c_get_86_53.setRuntimeParent( _jettag_c_when_85_4 );
											_jettag_c_get_86_53.setTagInfo( _td_c_get_86_53 );
											_jettag_c_get_86_53.doStart( context, out );
											_jettag_c_get_86_53.doEnd();
										}
										out.write( "] - ignoring.\");" );		//$NON-NLS-1$
										out.write( NL );
										out.write( "				" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_sw_declareStepVariable_87_5 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_87_5 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_sw_declareStepVariable_87_5.setRuntimeParent( _jettag_c_when_85_4 );
											_jettag_sw_declareStepVariable_87_5.setTagInfo( _td_sw_declareStepVariable_87_5 );
											_jettag_sw_declareStepVariable_87_5.doStart( context, out );
											JET2Writer _jettag_sw_declareStepVariable_87_5_saved_out = out;
											while(_jettag_sw_declareStepVariable_87_5.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "String" );		//$NON-NLS-1$
												_jettag_sw_declareStepVariable_87_5.handleBodyContent( out );
											}
											out = _jettag_sw_declareStepVariable_87_5_saved_out;
											_jettag_sw_declareStepVariable_87_5.doEnd();
										}
										out.write( " = null;" );		//$NON-NLS-1$
										out.write( NL );
										_jettag_c_when_85_4.handleBodyContent( out );
									}
									out = _jettag_c_when_85_4_saved_out;
									_jettag_c_when_85_4.doEnd();
								}
								{
									RuntimeTagElement _jettag_c_when_89_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_89_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_when_89_4.setRuntimeParent( _jettag_c_choose_81_3 );
									_jettag_c_when_89_4.setTagInfo( _td_c_when_89_4 );
									_jettag_c_when_89_4.doStart( context, out );
									JET2Writer _jettag_c_when_89_4_saved_out = out;
									while(_jettag_c_when_89_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write( "				" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_sw_declareStepVariable_90_5 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_90_5 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_sw_declareStepVariable_90_5.setRuntimeParent( _jettag_c_when_89_4 );
											_jettag_sw_declareStepVariable_90_5.setTagInfo( _td_sw_declareStepVariable_90_5 );
											_jettag_sw_declareStepVariable_90_5.doStart( context, out );
											JET2Writer _jettag_sw_declareStepVariable_90_5_saved_out = out;
											while(_jettag_sw_declareStepVariable_90_5.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "String" );		//$NON-NLS-1$
												_jettag_sw_declareStepVariable_90_5.handleBodyContent( out );
											}
											out = _jettag_sw_declareStepVariable_90_5_saved_out;
											_jettag_sw_declareStepVariable_90_5.doEnd();
										}
										out.write( " = (String)" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_sw_getVariable_90_106 = context.getTagFactory().createRuntimeTag( _jetns_sw, "getVariable", "sw:getVariable", _td_sw_getVariable_90_106 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_sw_getVariable_90_106.setRuntimeParent( _jettag_c_when_89_4 );
											_jettag_sw_getVariable_90_106.setTagInfo( _td_sw_getVariable_90_106 );
											_jettag_sw_getVariable_90_106.doStart( context, out );
											_jettag_sw_getVariable_90_106.doEnd();
										}
										out.write( ";" );		//$NON-NLS-1$
										out.write( NL );
										_jettag_c_when_89_4.handleBodyContent( out );
									}
									out = _jettag_c_when_89_4_saved_out;
									_jettag_c_when_89_4.doEnd();
								}
								{
									RuntimeTagElement _jettag_c_otherwise_92_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_92_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_otherwise_92_4.setRuntimeParent( _jettag_c_choose_81_3 );
									_jettag_c_otherwise_92_4.setTagInfo( _td_c_otherwise_92_4 );
									_jettag_c_otherwise_92_4.doStart( context, out );
									JET2Writer _jettag_c_otherwise_92_4_saved_out = out;
									while(_jettag_c_otherwise_92_4.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write( "				// Unknown attachment type " );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_c_get_93_32 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_93_32 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_c_get_93_32.setRuntimeParent( _jettag_c_otherwise_92_4 );
											_jettag_c_get_93_32.setTagInfo( _td_c_get_93_32 );
											_jettag_c_get_93_32.doStart( context, out );
											_jettag_c_get_93_32.doEnd();
										}
										out.write( NL );
										out.write( "				getLogger().debug(\"Unknown attachment type [" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_c_get_94_49 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_94_49 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_c_get_94_49.setRuntimeParent( _jettag_c_otherwise_92_4 );
											_jettag_c_get_94_49.setTagInfo( _td_c_get_94_49 );
											_jettag_c_get_94_49.doStart( context, out );
											_jettag_c_get_94_49.doEnd();
										}
										out.write( "] - ignoring.\");" );		//$NON-NLS-1$
										out.write( NL );
										out.write( "				" );		//$NON-NLS-1$
										{
											RuntimeTagElement _jettag_sw_declareStepVariable_95_5 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_95_5 );		//$NON-NLS-1$ //$NON-NLS-2$
											_jettag_sw_declareStepVariable_95_5.setRuntimeParent( _jettag_c_otherwise_92_4 );
											_jettag_sw_declareStepVariable_95_5.setTagInfo( _td_sw_declareStepVariable_95_5 );
											_jettag_sw_declareStepVariable_95_5.doStart( context, out );
											JET2Writer _jettag_sw_declareStepVariable_95_5_saved_out = out;
											while(_jettag_sw_declareStepVariable_95_5.okToProcessBody()) {
												out = out.newNestedContentWriter();
												out.write( "String" );		//$NON-NLS-1$
												_jettag_sw_declareStepVariable_95_5.handleBodyContent( out );
											}
											out = _jettag_sw_declareStepVariable_95_5_saved_out;
											_jettag_sw_declareStepVariable_95_5.doEnd();
										}
										out.write( " = null;" );		//$NON-NLS-1$
										out.write( NL );
										_jettag_c_otherwise_92_4.handleBodyContent( out );
									}
									out = _jettag_c_otherwise_92_4_saved_out;
									_jettag_c_otherwise_92_4.doEnd();
								}
								_jettag_c_choose_81_3.handleBodyContent( out );
							}
							out = _jettag_c_choose_81_3_saved_out;
							_jettag_c_choose_81_3.doEnd();
						}
						out.write( "		if (" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_98_7 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_98_7 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_98_7.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_98_7.setTagInfo( _td_c_get_98_7 );
							_jettag_c_get_98_7.doStart( context, out );
							_jettag_c_get_98_7.doEnd();
						}
						out.write( " != null && " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_98_51 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_98_51 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_98_51.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_98_51.setTagInfo( _td_c_get_98_51 );
							_jettag_c_get_98_51.doStart( context, out );
							_jettag_c_get_98_51.doEnd();
						}
						out.write( ".length() > 0){" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "			" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_sw_declareStepVariable_99_4 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_99_4 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_sw_declareStepVariable_99_4.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_sw_declareStepVariable_99_4.setTagInfo( _td_sw_declareStepVariable_99_4 );
							_jettag_sw_declareStepVariable_99_4.doStart( context, out );
							JET2Writer _jettag_sw_declareStepVariable_99_4_saved_out = out;
							while(_jettag_sw_declareStepVariable_99_4.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "int" );		//$NON-NLS-1$
								_jettag_sw_declareStepVariable_99_4.handleBodyContent( out );
							}
							out = _jettag_sw_declareStepVariable_99_4_saved_out;
							_jettag_sw_declareStepVariable_99_4.doEnd();
						}
						out.write( " = " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_99_88 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_99_88 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_99_88.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_99_88.setTagInfo( _td_c_get_99_88 );
							_jettag_c_get_99_88.doStart( context, out );
							_jettag_c_get_99_88.doEnd();
						}
						out.write( ".lastIndexOf(\"/\");" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "			" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_sw_declareStepVariable_100_4 = context.getTagFactory().createRuntimeTag( _jetns_sw, "declareStepVariable", "sw:declareStepVariable", _td_sw_declareStepVariable_100_4 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_sw_declareStepVariable_100_4.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_sw_declareStepVariable_100_4.setTagInfo( _td_sw_declareStepVariable_100_4 );
							_jettag_sw_declareStepVariable_100_4.doStart( context, out );
							JET2Writer _jettag_sw_declareStepVariable_100_4_saved_out = out;
							while(_jettag_sw_declareStepVariable_100_4.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "String" );		//$NON-NLS-1$
								_jettag_sw_declareStepVariable_100_4.handleBodyContent( out );
							}
							out = _jettag_sw_declareStepVariable_100_4_saved_out;
							_jettag_sw_declareStepVariable_100_4.doEnd();
						}
						out.write( " = " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_100_89 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_100_89 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_100_89.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_100_89.setTagInfo( _td_c_get_100_89 );
							_jettag_c_get_100_89.doStart( context, out );
							_jettag_c_get_100_89.doEnd();
						}
						out.write( " > -1 ? " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_100_126 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_100_126 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_100_126.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_100_126.setTagInfo( _td_c_get_100_126 );
							_jettag_c_get_100_126.doStart( context, out );
							_jettag_c_get_100_126.doEnd();
						}
						out.write( ".substring(" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_100_169 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_100_169 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_100_169.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_100_169.setTagInfo( _td_c_get_100_169 );
							_jettag_c_get_100_169.doStart( context, out );
							_jettag_c_get_100_169.doEnd();
						}
						out.write( " + 1) : " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_100_206 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_100_206 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_100_206.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_100_206.setTagInfo( _td_c_get_100_206 );
							_jettag_c_get_100_206.doStart( context, out );
							_jettag_c_get_100_206.doEnd();
						}
						out.write( ";" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "			" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_101_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_101_4 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_101_4.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_101_4.setTagInfo( _td_c_get_101_4 );
							_jettag_c_get_101_4.doStart( context, out );
							_jettag_c_get_101_4.doEnd();
						}
						out.write( ".addAttachment(" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_101_54 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_101_54 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_101_54.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_101_54.setTagInfo( _td_c_get_101_54 );
							_jettag_c_get_101_54.doStart( context, out );
							_jettag_c_get_101_54.doEnd();
						}
						out.write( ", new " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_java_import_101_88 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_101_88 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_java_import_101_88.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_java_import_101_88.setTagInfo( _td_java_import_101_88 );
							_jettag_java_import_101_88.doStart( context, out );
							JET2Writer _jettag_java_import_101_88_saved_out = out;
							while(_jettag_java_import_101_88.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "org.springframework.core.io.ClassPathResource" );		//$NON-NLS-1$
								_jettag_java_import_101_88.handleBodyContent( out );
							}
							out = _jettag_java_import_101_88_saved_out;
							_jettag_java_import_101_88.doEnd();
						}
						out.write( "(" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_101_161 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_101_161 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_101_161.setRuntimeParent( _jettag_c_iterate_80_2 );
							_jettag_c_get_101_161.setTagInfo( _td_c_get_101_161 );
							_jettag_c_get_101_161.doStart( context, out );
							_jettag_c_get_101_161.doEnd();
						}
						out.write( "));" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		}" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		" );		//$NON-NLS-1$
						out.write( NL );
						_jettag_c_iterate_80_2.handleBodyContent( out );
					}
					_jettag_c_iterate_80_2.doEnd();
				}
				{
					RuntimeTagElement _jettag_c_choose_105_2 = context.getTagFactory().createRuntimeTag( _jetns_c, "choose", "c:choose", _td_c_choose_105_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_choose_105_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_c_choose_105_2.setTagInfo( _td_c_choose_105_2 );
					_jettag_c_choose_105_2.doStart( context, out );
					JET2Writer _jettag_c_choose_105_2_saved_out = out;
					while(_jettag_c_choose_105_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_c_when_106_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "when", "c:when", _td_c_when_106_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_when_106_3.setRuntimeParent( _jettag_c_choose_105_2 );
							_jettag_c_when_106_3.setTagInfo( _td_c_when_106_3 );
							_jettag_c_when_106_3.doStart( context, out );
							JET2Writer _jettag_c_when_106_3_saved_out = out;
							while(_jettag_c_when_106_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_107_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_107_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_107_4.setRuntimeParent( _jettag_c_when_106_3 );
									_jettag_c_get_107_4.setTagInfo( _td_c_get_107_4 );
									_jettag_c_get_107_4.doStart( context, out );
									_jettag_c_get_107_4.doEnd();
								}
								out.write( ".send(" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_107_40 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_107_40 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_107_40.setRuntimeParent( _jettag_c_when_106_3 );
									_jettag_c_get_107_40.setTagInfo( _td_c_get_107_40 );
									_jettag_c_get_107_40.doStart( context, out );
									_jettag_c_get_107_40.doEnd();
								}
								out.write( ".getMimeMessage());" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_when_106_3.handleBodyContent( out );
							}
							out = _jettag_c_when_106_3_saved_out;
							_jettag_c_when_106_3.doEnd();
						}
						{
							RuntimeTagElement _jettag_c_otherwise_109_3 = context.getTagFactory().createRuntimeTag( _jetns_c, "otherwise", "c:otherwise", _td_c_otherwise_109_3 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_otherwise_109_3.setRuntimeParent( _jettag_c_choose_105_2 );
							_jettag_c_otherwise_109_3.setTagInfo( _td_c_otherwise_109_3 );
							_jettag_c_otherwise_109_3.doStart( context, out );
							JET2Writer _jettag_c_otherwise_109_3_saved_out = out;
							while(_jettag_c_otherwise_109_3.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "			" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_110_4 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_110_4 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_110_4.setRuntimeParent( _jettag_c_otherwise_109_3 );
									_jettag_c_get_110_4.setTagInfo( _td_c_get_110_4 );
									_jettag_c_get_110_4.doStart( context, out );
									_jettag_c_get_110_4.doEnd();
								}
								out.write( ".send(" );		//$NON-NLS-1$
								{
									RuntimeTagElement _jettag_c_get_110_40 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_110_40 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_c_get_110_40.setRuntimeParent( _jettag_c_otherwise_109_3 );
									_jettag_c_get_110_40.setTagInfo( _td_c_get_110_40 );
									_jettag_c_get_110_40.doStart( context, out );
									_jettag_c_get_110_40.doEnd();
								}
								out.write( ");" );		//$NON-NLS-1$
								out.write( NL );
								_jettag_c_otherwise_109_3.handleBodyContent( out );
							}
							out = _jettag_c_otherwise_109_3_saved_out;
							_jettag_c_otherwise_109_3.doEnd();
						}
						_jettag_c_choose_105_2.handleBodyContent( out );
					}
					out = _jettag_c_choose_105_2_saved_out;
					_jettag_c_choose_105_2.doEnd();
				}
				out.write( "	" );		//$NON-NLS-1$
				out.write( NL );
				{
					RuntimeTagElement _jettag_sw_insertSegment_114_2 = context.getTagFactory().createRuntimeTag( _jetns_sw, "insertSegment", "sw:insertSegment", _td_sw_insertSegment_114_2 );		//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_sw_insertSegment_114_2.setRuntimeParent( _jettag_c_if_23_1 );
					_jettag_sw_insertSegment_114_2.setTagInfo( _td_sw_insertSegment_114_2 );
					_jettag_sw_insertSegment_114_2.doStart( context, out );
					JET2Writer _jettag_sw_insertSegment_114_2_saved_out = out;
					while(_jettag_sw_insertSegment_114_2.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write( "	" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		/**" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		 * Variable used for access to the mail sender" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		 * @generated" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		 */" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		@" );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_java_import_120_4 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_120_4 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_java_import_120_4.setRuntimeParent( _jettag_sw_insertSegment_114_2 );
							_jettag_java_import_120_4.setTagInfo( _td_java_import_120_4 );
							_jettag_java_import_120_4.doStart( context, out );
							JET2Writer _jettag_java_import_120_4_saved_out = out;
							while(_jettag_java_import_120_4.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write( "javax.annotation.Resource" );		//$NON-NLS-1$
								_jettag_java_import_120_4.handleBodyContent( out );
							}
							out = _jettag_java_import_120_4_saved_out;
							_jettag_java_import_120_4.doEnd();
						}
						out.write( "(name = \"mailSender\")" );		//$NON-NLS-1$
						out.write( NL );
						out.write( "		protected " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_java_import_121_13 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_121_13 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_java_import_121_13.setRuntimeParent( _jettag_sw_insertSegment_114_2 );
							_jettag_java_import_121_13.setTagInfo( _td_java_import_121_13 );
							_jettag_java_import_121_13.doStart( context, out );
							JET2Writer _jettag_java_import_121_13_saved_out = out;
							while(_jettag_java_import_121_13.okToProcessBody()) {
								out = out.newNestedContentWriter();
								{
									RuntimeTagElement _jettag_java_import_121_26 = context.getTagFactory().createRuntimeTag( _jetns_java, "import", "java:import", _td_java_import_121_26 );		//$NON-NLS-1$ //$NON-NLS-2$
									_jettag_java_import_121_26.setRuntimeParent( _jettag_java_import_121_13 );
									_jettag_java_import_121_26.setTagInfo( _td_java_import_121_26 );
									_jettag_java_import_121_26.doStart( context, out );
									JET2Writer _jettag_java_import_121_26_saved_out = out;
									while(_jettag_java_import_121_26.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write( "org.springframework.mail.javamail.JavaMailSender" );		//$NON-NLS-1$
										_jettag_java_import_121_26.handleBodyContent( out );
									}
									out = _jettag_java_import_121_26_saved_out;
									_jettag_java_import_121_26.doEnd();
								}
								_jettag_java_import_121_13.handleBodyContent( out );
							}
							out = _jettag_java_import_121_13_saved_out;
							_jettag_java_import_121_13.doEnd();
						}
						out.write( " " );		//$NON-NLS-1$
						{
							RuntimeTagElement _jettag_c_get_121_116 = context.getTagFactory().createRuntimeTag( _jetns_c, "get", "c:get", _td_c_get_121_116 );		//$NON-NLS-1$ //$NON-NLS-2$
							_jettag_c_get_121_116.setRuntimeParent( _jettag_sw_insertSegment_114_2 );
							_jettag_c_get_121_116.setTagInfo( _td_c_get_121_116 );
							_jettag_c_get_121_116.doStart( context, out );
							_jettag_c_get_121_116.doEnd();
						}
						out.write( ";" );		//$NON-NLS-1$
						out.write( NL );
						_jettag_sw_insertSegment_114_2.handleBodyContent( out );
					}
					out = _jettag_sw_insertSegment_114_2_saved_out;
					_jettag_sw_insertSegment_114_2.doEnd();
				}
				_jettag_c_if_23_1.handleBodyContent( out );
			}
			_jettag_c_if_23_1.doEnd();
		}
	}
}
