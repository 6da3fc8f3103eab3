package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.osgi.util.NLS;

/**
 * @generated
 */
public class Messages extends NLS {

	/**
	 * @generated
	 */
	static {
		NLS.initializeMessages("org.zenlevik.core.ui.actiondesigner.part.messages", //$NON-NLS-1$
				Messages.class);
	}

	/**
	 * @generated
	 */
	private Messages() {
	}

	/**
	 * @generated
	 */
	public static String Connector1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Connector1CreationTool_title;

	/**
	 * @generated
	 */
	public static String ConnectorGroup1Group_title;

	/**
	 * @generated
	 */
	public static String NewActionOptionsPage_description;

	/**
	 * @generated
	 */
	public static String NewActionOptionsPage_title;

	/**
	 * @generated
	 */
	public static String ZenlevikCreationWizard_DiagramModelFilePageTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikCreationWizard_DiagramModelFilePageDescription;

	/**
	 * @generated
	 */
	public static String ZenlevikCreationWizardOpenEditorError;

	/**
	 * @generated
	 */
	public static String ZenlevikCreationWizardCreationError;

	/**
	 * @generated
	 */
	public static String ZenlevikCreationWizardTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditorPlugin_EXCEPTION_ACCESS_MODEL_PACKAGE;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditorUtil_CreateDiagramProgressTask;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditorUtil_CreateDiagramCommandLabel;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_addEmptyDiagram;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_handleElementContentChanged;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_IncorrectInputError;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_DiagramLoadingError;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_NoDiagramInResourceError;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_SaveDiagramTask;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_SaveNextResourceTask;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_SaveAsOperation;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_unrecoverableErrorMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikDocumentProvider_UnsynchronizedFileSaveError;

	/**
	 * @generated
	 */
	public static String ZenlevikInitDiagramFileAction_InitDiagramFileResourceErrorDialogTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikInitDiagramFileAction_InitDiagramFileResourceErrorDialogMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikInitDiagramFileAction_InitDiagramFileWizardTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikLabelProvider_UNKNOWN;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_CreationPageDescription;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_CreationPageTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageName;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageDescription;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageSelectionTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageNoSelectionMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_InitDiagramCommand;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_IncorrectRootError;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditor_SavingDeletedFile;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditor_SaveAsErrorTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditor_SaveAsErrorMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditor_SaveErrorTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikDiagramEditor_SaveErrorMessage;

	/**
	 * @generated
	 */
	public static String ModelElementSelectionPageMessage;

	/**
	 * @generated
	 */
	public static String ZenlevikNewDiagramFileWizard_RootSelectionPageTitle;

	/**
	 * @generated
	 */
	public static String ZenlevikPaletteFactory_invalidStepIdSegment1;

	/**
	 * @generated
	 */
	public static String ZenlevikPaletteFactory_invalidStepIdSegment2;

	/**
	 * @generated
	 */
	public static String ZenlevikPaletteFactory_invalidStepIdSegment3;

	/**
	 * @generated
	 */
	public static String ZenlevikPaletteFactory_noChildrenSegment1;

	/**
	 * @generated
	 */
	public static String ZenlevikPaletteFactory_noChildrenSegment2;

	/**
	 * @generated
	 */
	public static String ValidateActionMessage;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Action_links;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_NextSteps_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_NextSteps_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Step_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Step_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorActionProvider_OpenDiagramActionName;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnexpectedValueTypeMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_WrongStringConversionMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnknownLiteralMessage;

	/**
	 * @generated
	 */
	public static String MessageFormatParser_InvalidInputError;

	/**
	 * @generated
	 */
	public static String DiagramEditor_modelLoadErrorDialog_message;

	/**
	 * @generated
	 */
	public static String DiagramEditor_modelLoadErrorDialog_title;
}
