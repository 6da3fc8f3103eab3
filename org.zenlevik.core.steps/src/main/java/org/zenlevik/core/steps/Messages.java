/*
 * Holds the translatable UI strings for the step editors as public static String fields, which
 * Eclipse's NLS mechanism fills in by reflection from a properties bundle when the class is first
 * initialised. Callers read a field such as Messages.LogMessageStep_Error directly. There is no
 * lookup method, so the class is just a set of named constants whose values come from the bundle
 * rather than from code. Each field name is also its bundle key, so a field, its key in the
 * properties file and every reference to it must be renamed together.
 */
package org.zenlevik.core.steps;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to have its static helper at hand; no instance is ever made.
 */
public class Messages extends NLS
{
	/**
	 * Base name of the resource bundle, written dot-separated like a class name. NLS resolves it
	 * to messages.properties in this package, plus locale variants of that file when they exist.
	 * The trailing marker tells Eclipse's string-externalization tooling that this literal is not
	 * itself meant for translation.
	 */
	private static final String BUNDLE_NAME = "org.zenlevik.core.steps.messages"; //$NON-NLS-1$

	/**
	 * Private so the class cannot be instantiated; all its state is static.
	 */
	private Messages()
	{
	}

	/**
	 * Runs once, when the class is first touched and before any field can be read. It must stay in
	 * this class because NLS assigns to the fields of the Class object passed to it.
	 */
	static
	{
		// Matches each key in the bundle to the public static field of the same name,
		// case-sensitively, and assigns the text. A field with no matching key gets an NLS marker
		// message instead of staying null, so a missing key shows up as odd text in the UI rather
		// than as a NullPointerException.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * These fields must stay public, static and non-final, because NLS writes them by reflection
	 * and could not assign a final field.
	 */
	public static String AssignmentStatementsTable_ButtonLabel_InsertVariablePath;
	public static String AssignmentStatementsTable_ButtonLabel_ResetVariable;
	public static String AssignmentStatementsTable_ExpressionEditor_ContextInstruction;
	public static String AssignmentStatementsTable_InsertVariableSelectorTitle;
	public static String AssignmentStatementsTable_Keyword_ResetCommand;
	public static String AssignmentStatementsTable_NewBooleanExpressionInitialText;
	public static String AssignmentStatementsTable_NewStatementInitialText;
	public static String AssignmentStatementsTable_ResetVariableSelectorTitle;
	public static String AssignmentStatementsTable_TableColLabel_AssignmentStatements;

	/**
	 * Each field ending in Desc sits next to its short label, as HeaderPropertySection_From does
	 * with HeaderPropertySection_FromDesc. Each one is its own key and is translated separately.
	 */
	public static String HeaderPropertySection_From;
	public static String HeaderPropertySection_FromDesc;
	public static String HeaderPropertySection_BCC;
	public static String HeaderPropertySection_BCCDesc;
	public static String HeaderPropertySection_CC;
	public static String HeaderPropertySection_CCDesc;
	public static String HeaderPropertySection_TO;
	public static String HeaderPropertySection_ToDesc;
	public static String HeaderPropertySection_Subject;
	public static String HeaderPropertySection_SubjectDesc;

	public static String ActionSelectorPropertySection_action;
	public static String ActionSelectorPropertySection_action_asterisk;
	public static String ActionSelectorPropertySection_SelectTypeOrAction;

	public static String AttachmentsPropertySection_Attachments;
	public static String AttachmentsPropertySection_BrowseFileSystem;
	public static String AttachmentsPropertySection_BrowseFileSystemDesc;
	public static String AttachmentsPropertySection_BrowseProject;
	public static String AttachmentsPropertySection_BrowseProjectDesc;
	public static String AttachmentsPropertySection_EnterMsgbody;
	public static String AttachmentsPropertySection_FileDialogSelectAttachments;
	public static String AttachmentsPropertySection_InsertcontentVars;
	public static String AttachmentsPropertySection_InsertPathVars;
	public static String AttachmentsPropertySection_InsertPathVarsDesc;
	public static String AttachmentsPropertySection_InsertVarsDesc;
	public static String AttachmentsPropertySection_SelectAttachments;
	public static String AttachmentsPropertySection_TXTExtension;

	public static String BodyPropertySection_EnterMessage;
	public static String BodyPropertySection_Message;

	public static String OperationPropertySection_Operation;
	public static String OperationPropertySection_clickToGotoOp;

	/**
	 * There is one key per log level, from debug to fatal error, so a new level needs both a field
	 * and a key.
	 */
	public static String LogMessageStep_Debug;
	public static String LogMessageStep_Error;
	public static String LogMessageStep_FatalError;
	public static String LogMessageStep_Info;
	public static String LogMessageStep_Warn;

	public static String DataStorePropertySection_DataStore;
	public static String DataStorePropertySection_SelectTheDS;

	public static String GroovyScriptPropertySection_BuildASCriptUsingVars;
	public static String GroovyScriptPropertySection_EnderScript;
	public static String GroovyScriptPropertySection_Script;

	public static String NamedQueryPropertySection_NamedQuery;
	public static String NamedQueryPropertySection_ClickToGoToNamedQuery;

	public static String SelectDataStoreInfoPropertySection_ChooseOperation;
	public static String SelectDataStoreInfoPropertySection_DataStore;
	public static String SelectDataStoreInfoPropertySection_FlushFlag;
	public static String SelectDataStoreInfoPropertySection_FlushFlagToolTip;
	public static String SelectDataStoreInfoPropertySection_Operation;
	public static String SelectDataStoreInfoPropertySection_OperationInput;
	public static String SelectDataStoreInfoPropertySection_SelectDataStore;
	public static String SelectDataStoreInfoPropertySection_SelectDS;
	public static String SelectDataStoreInfoPropertySection_SelectInputToOp;
	public static String SelectDataStoreInfoPropertySection_SelectTarget;
	public static String SelectDataStoreInfoPropertySection_SourceDS;
	public static String SelectDataStoreInfoPropertySection_TargetVar;
	public static String SelectDataStoreInfoPropertySection_RefreshFlag;
	public static String SelectDataStoreInfoPropertySection_RefreshFlagToolTip;

	public static String SqlStatementPropertySection_SQLStatement;
	public static String SqlStatementPropertySection_Edit;
	public static String SqlStatementPropertySection_EnterSQL;

	public static String DecisionCriteriaPropertySection_BuildTrueOrFalseExpression;
	public static String DecisionCriteriaPropertySection_EnterValidDecision;
	public static String DecisionCriteriaPropertySection_ExpressionLabel;

	public static String DecisionRangeInfoTable_DefaultDecisionNamePrefix;
	public static String DecisionRangeInfoTable_ExpressionColumnLabel;
	public static String DecisionRangeInfoTable_ExpressionEditorContextInstruction;
	public static String DecisionRangeInfoTable_NameColumnLabel;

	/**
	 * InputMappingsTable_ and InputsMappingsTable_ are distinct prefixes here, and each field only
	 * picks up the key spelled exactly like it.
	 */
	public static String InputMappingsTable_InputVars;
	public static String InputMappingsTable_ItemsCannotBeAddedToTable;
	public static String InputsMappingsTable_ExpressionEditorContextInstruction;
	public static String InputsMappingsTable_InputVar;
	public static String InputsMappingsTable_ItemsCannotBeAdded;
	
	/**
	 * OutputsMappingsTable_ here and OutputMappingsTable_ further down are separate key sets.
	 * OutputMappingsTable_OutPutVariable keeps its capital P in the key as well.
	 */
	public static String OutputsMappingsTable_OutputVariable;
	public static String OutputsMappingsTable_Assignment;
	public static String OutputsMappingsTable_ItemsCannotBeAdded;

	public static String AttributesPropertySection_CategoryName;
	public static String AttributesPropertySection_EnableLogging;
	public static String AttributesPropertySection_LogLevel;
	public static String AttributesPropertySection_SelectBoolean;
	public static String AttributesPropertySection_SelectEnabledorDisabled;
	public static String AttributesPropertySection_SpecifyCategory;
	public static String AttributesPropertySection_SpecifyLogLevel;
	public static String AttributesPropertySection_Variable;

	public static String OutputMappingsTable_ItemsCannotBeAddedToTable;
	public static String OutputMappingsTable_OutPutVariable;
	public static String OutputMappingsTable_Assignment;

	public static String EmailAttachment_content;
	public static String EmailAttachment_local;
	public static String EmailAttachment_path;
	public static String EmailAttachment_server;

	public static String MessagePropertySection_MessageBody;
	public static String MessagePropertySection_Message;

	public static String SearchCriteriaPropertySection_CriteriaType;
	public static String SearchCriteriaPropertySection_EnterCriteria;
	public static String SearchCriteriaPropertySection_EnterExpression;
	public static String SearchCriteriaPropertySection_Expression;
	public static String SearchCriteriaPropertySection_SelectVar;
	public static String SearchCriteriaPropertySection_SelectVariable;
	public static String SearchCriteriaPropertySection_Variable;
	public static String SearchCriteriaPropertySection_EntityAlias;
	public static String SearchCriteriaPropertySection_EntityAliasToolTip;

	public static String SelectCollectionInfoPropertySection_Collection;
	public static String SelectCollectionInfoPropertySection_CooseOperation;
	public static String SelectCollectionInfoPropertySection_Operation;
	public static String SelectCollectionInfoPropertySection_OpInput;
	public static String SelectCollectionInfoPropertySection_Selectcollection;
	public static String SelectCollectionInfoPropertySection_SelectCollectionToSearch;
	public static String SelectCollectionInfoPropertySection_SelectInput;
	public static String SelectCollectionInfoPropertySection_SelectVar;
	public static String SelectCollectionInfoPropertySection_SourceCollection;
	public static String SelectCollectionInfoPropertySection_TargetVar;
	
	/**
	 * SortByDescriptor_ and SortByDescriptorTable_ are likewise two prefixes, so both sets of keys
	 * must be present in the bundle.
	 */
	public static String SortByDescriptor_ascending;
	public static String SortByDescriptor_descending;
	public static String SortByDescriptorTable_Direction;
	public static String SortByDescriptorTable_Field;
	public static String SortByDescriptorTable_ModelClassNotSet;
}
