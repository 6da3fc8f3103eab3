/*
 * Holds the localized user-interface strings for the page designer's property sections in public
 * static String fields, filled once by the Eclipse NLS mechanism. The first use of the class runs
 * its static initializer. That initializer passes the bundle base name and this class to
 * NLS.initializeMessages, which reads the matching messages properties file and any
 * locale-specific variant. It then assigns each key's text, by reflection, to the field of the
 * same name. Callers read the fields directly, with no getter and no lookup per call, so the field
 * names here and the keys in the properties file must stay in step.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS marks this as a message-holder class for initializeMessages. Beyond the field
 * declarations, the class adds only the static initializer and the private constructor at its end.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties resource in dotted form. NLS turns it into messages.properties
	 * in this package's folder, and for a German locale it looks for messages_de.properties as
	 * well. The most specific file that defines a key wins, so a locale file needs only the keys
	 * it translates and the rest fall back to the base file. The $NON-NLS-1$ marker keeps
	 * Eclipse's string-externalization check from flagging this literal as text to translate.
	 * Moving this class or renaming the file means changing this constant to match.
	 */
	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.pagedesigner.sections.messages"; //$NON-NLS-1$
	/**
	 * Every field must stay public, static and non-final, because NLS sets the values reflectively
	 * and a final field could not be assigned. The field name is the properties key verbatim,
	 * including case, so this field is filled from the line BinaryContentURLSection_0=... in the
	 * file. If a field finds no key, NLS gives it a placeholder message naming the missing key
	 * instead of leaving it null, so a mismatch shows up as odd text in the UI rather than as a
	 * NullPointerException.
	 */
	public static String BinaryContentURLSection_0;
	public static String BinaryContentURLSection_1;
	public static String BinaryContentURLSection_fileNameLabel;
	public static String BinaryUploadSection_0;
	public static String BinaryUploadSection_1;
	public static String BinaryUploadSection_2;
	public static String BinaryUploadSection_3;
	public static String BinaryUploadSection_4;
	public static String BinaryUploadSection_6;
	public static String BinaryURLSelectionProvider_mediaLabel;
	public static String DefineLabelSection_LabelTooltip;
	public static String DefineLabelSection_TabDescription;
	public static String DefineLabelSection_VariableLabel;
	public static String DisplayConditionsSection_0;
	public static String DisplayConditionsSection_1;
	public static String DisplayConditionsSection_2;
	public static String EditableConditionsSection_0;
	public static String EditableConditionsSection_1;
	public static String EditableConditionsSection_2;
	public static String EventsSection_clickToAddInstruction;
	public static String EventsSection_commandDetailsLabel;
	public static String EventsSection_configureLabel;
	public static String EventsSection_eventsAndCommandsLabel;
	public static String FileContentURLControl_urlMappingDialogTitle;
	public static String FormattedVariableSection_FormatLabel;
	public static String FormattedVariableSection_FormatLabelTooltip;
	public static String FormattedVariableSection_InvalidPattern;
	public static String FormattedVariableSection_NoTimezoneWarning;
	public static String FormattedVariableSection_SampleLabel;
	public static String FormattedVariableSection_TypeLabel;
	public static String FormattedVariableSection_TypeTooltip;
	public static String ImageURLControl_imageURLLabel;
	public static String PageEditorPropertySection_couldNotGetModelingProjectNameMessage;
	public static String PageEditorPropertySection_modelProjectLoadFailure;
	public static String PageEditorPropertySection_modelProjectNotFound;
	/**
	 * Key names here mix upper snake case, such as PageEditorWidgetFactory_ADD_EVENT_DESCRIPTION,
	 * and camel case, such as PageEditorWidgetFactory_ajaxNote. NLS matches them character for
	 * character, so whatever spelling a field has, the properties file must repeat it exactly.
	 * Renaming a field for readability without editing the key swaps the real text for the
	 * missing-message placeholder.
	 */
	public static String PageEditorWidgetFactory_ADD_EVENT_DESCRIPTION;
	public static String PageEditorWidgetFactory_ajaxNote;
	public static String PageEditorWidgetFactory_CHAANGE_CSS_ELEMENTS_TOOLTIP;
	public static String PageEditorWidgetFactory_CHANGE_CSS_ADD_CLASSES_LABEL;
	public static String PageEditorWidgetFactory_CHANGE_CSS_ADD_CLASSES_TOOLTIP;
	public static String PageEditorWidgetFactory_CHANGE_CSS_REMOVE_CLASSES_LABEL;
	public static String PageEditorWidgetFactory_CHANGE_CSS_REMOVE_CLASSES_TOOLTIP;
	public static String PageEditorWidgetFactory_CHANGE_VISIBILITY_HIDE_ELEMENTS;
	public static String PageEditorWidgetFactory_CHANGE_VISIBILITY_HIDE_ELEMENTS_TOOLTIP;
	public static String PageEditorWidgetFactory_CHANGE_VISIBILITY_SHOW_ELEMENTS;
	public static String PageEditorWidgetFactory_CHANGE_VISIBILITY_SHOW_ELEMENTS_TOOLTIP;
	public static String PageEditorWidgetFactory_cssClassesLabel;
	public static String PageEditorWidgetFactory_cssToggleMessage;
	public static String PageEditorWidgetFactory_CUSTOM_SCRIPT_LABEL;
	public static String PageEditorWidgetFactory_CUSTOM_SCRIPT_TOOLTIP;
	public static String PageEditorWidgetFactory_ELEMENTS_LABEL;
	public static String PageEditorWidgetFactory_elementLabel;
	public static String PageEditorWidgetFactory_elementMessage;;
	public static String PageEditorWidgetFactory_elementsLabel;
	public static String PageEditorWidgetFactory_elementsToReloadInstruction;
	public static String PageEditorWidgetFactory_EVENTS_ACTIONS_HEADER;
	public static String PageEditorWidgetFactory_LOAD_URL_LABEL;
	public static String PageEditorWidgetFactory_pageElementsMessage;;
	public static String PageEditorWidgetFactory_reloadMessage;;
	public static String PageEditorWidgetFactory_SET_STYLE_ELEMENTS;
	public static String PageEditorWidgetFactory_SET_STYLE_ELEMENTS_TOOTIP;
	public static String PageEditorWidgetFactory_SET_STYLE_STYLE_LABEL;
	public static String PageEditorWidgetFactory_SET_STYLE_STYLE_TOOLTIP;
	public static String PageEditorWidgetFactory_SUBMIT_FORM_CONTINUE;
	public static String PageEditorWidgetFactory_SUBMIT_FORM_LABEL;
	public static String PageEditorWidgetFactory_SUBMIT_FORM_TOOLTIP;
	public static String PageEditorWidgetFactory_SWAP_IMAGE_NEW_IMAGE_LABEL;
	public static String PageEditorWidgetFactory_SWAP_IMAGE_NEW_IMAGE_TOOLTIP;
	public static String PageEditorWidgetFactory_SWAP_IMAGE_OLD_IMAGE_LABEL;
	public static String PageEditorWidgetFactory_SWAP_IMAGE_OLD_IMAGE_TOOLTIP;
	public static String PageEditorWidgetFactory_TOGGLE_VISIBILITY_ELEMENT;
	public static String PageEditorWidgetFactory_TOGGLE_VISIBILITY_ELEMENT_TOOLTIP;
	/**
	 * Numbered keys such as SelectContentsSection_0 through SelectContentsSection_11 are
	 * independent strings. NLS does not treat the number as an index or need an unbroken run, so a
	 * new numbered key only needs its own field and its own line in the properties file.
	 */
	public static String SelectContentsSection_0;
	public static String SelectContentsSection_1;
	public static String SelectContentsSection_10;
	public static String SelectContentsSection_11;
	public static String SelectContentsSection_3;
	public static String SelectContentsSection_4;
	public static String SelectContentsSection_5;
	public static String SelectContentsSection_6;
	public static String SelectContentsSection_7;
	public static String SelectContentsSection_8;
	public static String SelectContentsSection_9;
	public static String SelectContentsSection_label;
	public static String SelectContentsSection_radioButtonsFromCollectionInstruction;
	public static String SelectContentsSection_value;
	public static String SelectVariableSection_bindVariableLabel;
	public static String SelectVariableSection_variablePath;
	public static String SelectVariableSection_variablePathInstruction;
	public static String ZenlevikButtonSection_2;
	public static String ZenlevikButtonSection_3;
	public static String ZenlevikButtonSection_6;
	public static String ZenlevikButtonSection_buttonLabel;
	public static String ZenlevikButtonSection_idLabel;
	public static String ZenlevikButtonSection_imageButtonLabel;
	public static String ZenlevikButtonSection_imageButtonLabel2;
	public static String ZenlevikButtonSection_imageLabel;
	public static String ZenlevikButtonSection_PropertiesTitle;
	public static String ZenlevikButtonSection_resetButtonLabel;
	public static String ZenlevikButtonSection_selectImageDialogMessage;
	public static String ZenlevikButtonSection_selectImageDialogTitle;
	public static String ZenlevikButtonSection_submitButtonLabel;
	public static String ZenlevikButtonSection_variableButtonLabel;
	public static String ZenlevikCheckboxSection_0;
	public static String ZenlevikCheckboxSection_1;
	public static String ZenlevikCheckboxSection_2;
	public static String ZenlevikDropDownResultSection_targetVariableDescription;
	public static String ZenlevikDropDownResultSection_variablePathLabel;
	public static String ZenlevikDropDownResultSection_variablePathToolTip;
	public static String ZenlevikDropDownSection_0;
	public static String ZenlevikDropDownSection_1;
	public static String ZenlevikDropDownSection_2;
	public static String ZenlevikDropDownSection_3;
	public static String ZenlevikDropDownSection_6;
	public static String ZenlevikDropDownSection_7;
	public static String ZenlevikDropDownSection_8;
	public static String ZenlevikDropDownSection_AllowMultipleTooltip;
	public static String ZenlevikDropDownSection_ControlTypeTooltip;
	public static String ZenlevikDropDownSection_dropDownLabel;
	public static String ZenlevikDropDownSection_DropDownRadioTooltip;
	public static String ZenlevikDropDownSection_ListTooltip;
	public static String ZenlevikDropDownSection_NumberOfRowsTooltip;
	public static String ZenlevikFormSection_0;
	public static String ZenlevikFormSection_1;
	public static String ZenlevikFormSection_2;
	public static String ZenlevikFormSection_4;
	public static String ZenlevikFormSection_FormEncodingLabel;
	public static String ZenlevikFormSection_URLMappingChooserTitle;
	public static String ZenlevikFormSection_URLMappingLabel;
	public static String ZenlevikFormSection_URLMappingTooltip;
	public static String ZenlevikImageSection_0;
	public static String ZenlevikImageSection_1;
	public static String ZenlevikImageSection_2;
	public static String ZenlevikImageSection_altTextLabel;
	public static String ZenlevikImageSection_altTextToolTip;
	public static String ZenlevikImageSection_heightLabel;
	public static String ZenlevikImageSection_hoverTextLabel;
	public static String ZenlevikImageSection_idLabel;
	public static String ZenlevikImageSection_widthLabel;
	public static String ZenlevikInputVariableSection_bindVariableDescription;
	public static String ZenlevikInputVariableSection_variablePathLabel;
	public static String ZenlevikInputVariableSection_variablePathToolTip;
	public static String ZenlevikInvokeActionSection_actionLabel;
	public static String ZenlevikInvokeActionSection_actionTooltip;
	public static String ZenlevikInvokeActionSection_autoscrollLabel;
	public static String ZenlevikInvokeActionSection_continueOnErrorLabel;
	public static String ZenlevikInvokeActionSection_reloadLabel;
	public static String ZenlevikIteratorPaginationSection_endIndexLabel;
	public static String ZenlevikIteratorPaginationSection_endIndexToolTip;
	public static String ZenlevikIteratorPaginationSection_incrementLabel;
	public static String ZenlevikIteratorPaginationSection_incrementToolTip;
	public static String ZenlevikIteratorPaginationSection_inMemoryPaginationTabDescription;
	public static String ZenlevikIteratorPaginationSection_offsetLabel;
	public static String ZenlevikIteratorPaginationSection_offsetToolTip;
	public static String ZenlevikIteratorPaginationSection_pageSizeLabel;
	public static String ZenlevikIteratorPaginationSection_pageSizeToolTip;
	public static String ZenlevikIteratorSection_collectionLabel;
	public static String ZenlevikIteratorSection_collectionToolTip;
	public static String ZenlevikIteratorSection_iterationVariableLabel;
	public static String ZenlevikIteratorSection_iterationVariableToolTip;
	public static String ZenlevikIteratorSection_metadataLabel;
	public static String ZenlevikIteratorSection_metadataToolTip;
	public static String ZenlevikIteratorSection_selectCollectionDescription;
	public static String ZenlevikLabelSection_0;
	public static String ZenlevikLabelSection_1;
	public static String ZenlevikLabelSection_2;
	public static String ZenlevikLayerSection_displayLabel;
	public static String ZenlevikLayerSection_idLabel;
	public static String ZenlevikLayerSection_initialContentLabel;
	public static String ZenlevikLayerSection_tabDescription;
	public static String ZenlevikLinkSection_0;
	public static String ZenlevikLinkSection_1;
	public static String ZenlevikLinkSection_2;
	public static String ZenlevikLinkSection_4;
	public static String ZenlevikLinkSection_5;
	public static String ZenlevikLinkSection_6;
	public static String ZenlevikLinkSection_7;
	public static String ZenlevikLinkSection_linkTextTooltip;
	public static String ZenlevikLinkSection_linkToToolitp;
	public static String ZenlevikLinkSection_targetTooltip;
	public static String ZenlevikLinkSection_titleLabel;
	/**
	 * Each field is a separate key even where two names differ by a single letter, as
	 * ZenlevikLoadPageSection_AcyncCheckboxTooltip and ZenlevikLoadPageSection_AsyncCheckbox do. A
	 * field keeps its text only while the properties file holds a key spelled the same way, so
	 * spellings here must not be changed alone.
	 */
	public static String ZenlevikLoadPageSection_AcyncCheckboxTooltip;
	public static String ZenlevikLoadPageSection_AJAXRadio;
	public static String ZenlevikLoadPageSection_ajaxRadioTooltip;
	public static String ZenlevikLoadPageSection_AsyncCheckbox;
	public static String ZenlevikLoadPageSection_CallbackFunctionLabel;
	public static String ZenlevikLoadPageSection_ContinueCheckbox;
	public static String ZenlevikLoadPageSection_ContinueCheckboxTooltip;
	public static String ZenlevikLoadPageSection_elementRadioTooltip;
	public static String ZenlevikLoadPageSection_ErrorFunctionLabel;
	public static String ZenlevikLoadPageSection_functionRadioTooltip;
	public static String ZenlevikLoadPageSection_LOAD_URL_TOOLTIP;
	public static String ZenlevikLoadPageSection_MappedURLButton;
	public static String ZenlevikLoadPageSection_NoneLabel;
	public static String ZenlevikLoadPageSection_noneRadioTooltip;
	public static String ZenlevikLoadPageSection_PageLabel;
	public static String ZenlevikLoadPageSection_PageRadioTooltip;
	public static String ZenlevikLoadPageSection_selectElementLabel;
	public static String ZenlevikLoadPageSection_SelectPageDialogTitle;
	public static String ZenlevikLoadPageSection_SelectPageMessage;
	public static String ZenlevikLoadPageSection_TargetElementIDLabel;
	public static String ZenlevikLoadPageSection_TargetLabel;
	public static String ZenlevikLoadPageSection_TargetTooltip;
	public static String ZenlevikLoadPageSection_TypeLabel;
	public static String ZenlevikLoadPageSection_TypeLabelTooltip;
	public static String ZenlevikLoadPageSection_URLAliasButton;
	public static String ZenlevikLoadPageSection_VariableButton;
	public static String ZenlevikLoadPageSection_WebButton;
	public static String ZenlevikLoadPageSection_XHRErrorFunctionTooltip;
	public static String ZenlevikLoadPageSection_XHRErrorTooltip;
	public static String ZenlevikLoadPageSection_XHRTarget;
	public static String ZenlevikLoadPageSection_XHRTooltip;
	public static String ZenlevikMoveElementSection_elementToMoveDescription;
	public static String ZenlevikMoveElementSection_elementToMoveLabel;
	public static String ZenlevikMoveElementSection_horizontalOffsetLabel;
	public static String ZenlevikMoveElementSection_relativeToLabel;
	public static String ZenlevikMoveElementSection_relativeToToolTip;
	public static String ZenlevikMoveElementSection_useEventCooordinates;
	public static String ZenlevikMoveElementSection_verticalOffsetLabel;
	public static String ZenlevikOutputSection_TabDescription;
	public static String ZenlevikOutputSection_VariableLabel;
	public static String ZenlevikOutputSection_VariableLabelTooltip;
	public static String ZenlevikRadioButtonGroupResultSection_selectTargetVariableTabDescription;
	public static String ZenlevikRadioButtonGroupResultSection_toolTip;
	public static String ZenlevikRadioButtonGroupResultSection_variablePathLabel;
	public static String ZenlevikRadioButtonGroupSection_delimiterLabel;
	public static String ZenlevikRadioButtonGroupSection_idLabel;
	public static String ZenlevikRadioButtonGroupSection_tabDescription;
	public static String ZenlevikRadioButtonGroupSection_tabIndexLabel;
	public static String ZenlevikRadioButtonSection_0;
	public static String ZenlevikRadioButtonSection_1;
	public static String ZenlevikRadioButtonSection_2;
	public static String ZenlevikRadioButtonSection_labelLabel;
	public static String ZenlevikRadioButtonSection_valueLabel;
	public static String ZenlevikSetVariablesSection_urlMappingDialogTitle;
	public static String ZenlevikSetVariablesSection_urlMappingLabel;
	public static String ZenlevikSetVariablesSection_urlMappingTooltip;
	public static String ZenlevikTextAreaSection_0;
	public static String ZenlevikTextAreaSection_1;
	public static String ZenlevikTextAreaSection_2;
	public static String ZenlevikTextareaSection_columnsLabel;
	public static String ZenlevikTextareaSection_rowsLabel;
	public static String ZenlevikTextBoxSection_additionalPropertiesTabDescription;
	public static String ZenlevikTextBoxSection_charWidth;
	public static String ZenlevikTextBoxSection_hidden;
	public static String ZenlevikTextBoxSection_idLabel;
	public static String ZenlevikTextBoxSection_maxChars;
	public static String ZenlevikTextBoxSection_passwordType;
	public static String ZenlevikTextBoxSection_tabIndex;
	public static String ZenlevikTextBoxSection_textType;
	public static String ZenlevikTextBoxSection_typeLabel;
	/**
	 * Declaration order has no effect on loading, so these ZenlevikSetVariablesSection fields can
	 * sit apart from the others with the same prefix.
	 */
	public static String ZenlevikSetVariablesSection_valueColumnLabel;
	/**
	 * NLS finds fields by scanning the declared fields of the class, not by reading the properties
	 * file in order. A key present in the file but with no field here is simply not loaded into
	 * this class. A field with no key gets the placeholder described above.
	 */
	public static String ZenlevikSetVariablesSection_variableChooserTitle;
	public static String ZenlevikSetVariablesSection_variableColumnLabel;
	public static String ZenlevikSetVariablesSection_VariablesFieldLabel;
	public static String StyleSection_0;
	public static String StyleSection_1;
	public static String StyleSection_2;
	public static String StyleSection_4;
	public static String URLSelectionComposite_actionMappingButtonText;
	public static String URLSelectionComposite_contentTypeLabel;
	public static String URLSelectionComposite_contextMustBeSetErrorMessage;
	public static String URLSelectionComposite_fileButtonText;
	public static String URLSelectionComposite_locationLabel;
	public static String URLSelectionComposite_mediaButtonText;
	public static String URLSelectionComposite_selectButtonText;
	public static String URLSelectionComposite_urlLabel;
	public static String URLSelectionComposite_variableButtonText;
	public static String URLSelectionComposite_viewMappingButtonText;
	/**
	 * This is the last field before the static initializer. The JVM runs that block once, when the
	 * class is first initialized, for example on the first read of Messages.StyleSection_0. Class
	 * initialization blocks other threads until it ends, so any caller that reads a field sees it
	 * already filled. A field added below the block would still be loaded, since NLS sees all
	 * declared fields. It must not have an initializer of its own, though, because that
	 * initializer would run after the block and overwrite the loaded text.
	 */
	public static String URLSelectionProviderFactory_mediaLabel;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instances from being created; all access goes through the
	 * static fields. NLS needs only the Class object passed in the static initializer, so nothing
	 * in this class calls the constructor.
	 */
	private Messages() {
	}
}
