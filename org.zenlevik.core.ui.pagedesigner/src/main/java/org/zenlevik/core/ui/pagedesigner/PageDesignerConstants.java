package org.zenlevik.core.ui.pagedesigner;

import org.zenlevik.ui.ZenlevikUIConstants;

/**
 * Constants relevant to the page designer.
 *
 */
public interface PageDesignerConstants extends ZenlevikUIConstants {
    /** 
     * Specifies a line break.
     */
    public static final String MIG_LAYOUT_WRAP = "wrap"; //$NON-NLS-1$
    
    /**
     * Specifies right alignment
     */
    public static final String MIG_LAYOUT_RIGHT = "right"; //$NON-NLS-1$
    
    /**
     * Specifies the horizontal gap size
     */
    public static final String MIG_LAYOUT_GAPX = "gapx"; //$NON-NLS-1$
    
    /**
     * Specifies that components should be growable in both directions
     */
    public static final String MIG_LAYOUT_GROW = "grow"; //$NON-NLS-1$
    
    /**
     * Specifies that components should be growable in the horizontal direction
     */
    public static final String MIG_LAYOUT_GROWX = "growx"; //$NON-NLS-1$
    
    /**
     * Specifies that components should be growable in the vertical direction
     */
    public static final String MIG_LAYOUT_GROWY = "growy"; //$NON-NLS-1$
    
    /**
     * Specifies that components should fill the column in the
     * horizontal direction 
     */
    public static final String MIG_LAYOUT_FILLX = "fillx"; //$NON-NLS-1$

    /**
     * Specifies that components should fill the space in the
     * vertical direction
     */
    public static final String MIG_LAYOUT_FILLY = "filly"; //$NON-NLS-1$

    /**
     * Constant that specifies that components should fill both spaces
     */
    public static final String MIG_LAYOUT_FILL = "fill"; //$NON-NLS-1$
    
    /**
     * Constant that indicates the name of a property to store
     * the name of a command.
     */
    public static final String COMMAND_NAME = "commandName"; //$NON-NLS-1$
    
    /**
     * Constant that indicates the name of an iterator property to store
     * the iteration index.
     */
    public static final String ITERATOR_INDEX = "index"; //$NON-NLS-1$
    
    /**
     * Resource id shown in the design viewer
     */
    public static final String DESIGN_VIEW_RESOURCE = "HTMLEditor.Design"; //$NON-NLS-1$
    
    /**
     * Resource id shown in the source viewer
     */
    public static final String SOURCE_VIEW_RESOURCE = "HTMLEditor.Source"; //$NON-NLS-1$
    
    /**
     * The id of the attributes tab category.
     */
    public static final String ATTRIBUTES_TAB_CATEGORY = "attributes"; //$NON-NLS-1$

    /**
     * The id of the display conditions tab category.
     */
    public static final String DISPLAY_CONDITIONS_TAB_CATEGORY = "conditions"; //$NON-NLS-1$

    /**
     * The id of the editable conditions tab category.
     */
    public static final String EDITABLE_CONDITIONS_TAB_CATEGORY = "conditions"; //$NON-NLS-1$

    /**
     * The id of the events tab category.
     */
    public static final String EVENTS_TAB_CATEGORY = "events"; //$NON-NLS-1$

    /**
     * The id of the general tab category.
     */
    public static final String GENERAL_TAB_CATEGORY = "general"; //$NON-NLS-1$
    
    /**
     * The id of the specific tab category.
     */
    public static final String SPECIFIC_TAB_CATEGORY = "specific"; //$NON-NLS-1$

    /**
     * The id of the style tab category.
     */
    public static final String STYLE_TAB_CATEGORY = "style"; //$NON-NLS-1$
    
    /**
     * The id of the validation tab category.
     */
    public static final String VALIDATION_TAB_CATEGORY = "validation"; //$NON-NLS-1$
    
    /**
     * The ID of the Attributes tab
     */
    public static final String ATTRIBUTES_TAB_ID = "org.zenlevik.core.ui.pagedesigner.attributesTab"; //$NON-NLS-1$

    /**
     * The ID of the Define Label tab
     */
    public static final String DEFINE_LABEL_TAB_ID = "org.zenlevik.core.ui.pagedesigner.defineLabelTab"; //$NON-NLS-1$

    /**
     * The ID of the Display Conditions tab
     */
    public static final String DISPLAY_CONDITIONS_TAB_ID = "org.zenlevik.core.ui.pagedesigner.displayConditionsTab"; //$NON-NLS-1$

    /**
     * The ID of the Drop Down Results tab
     */
    public static final String DROP_DOWN_RESULTS_TAB_ID  = "org.zenlevik.core.ui.pagedesigner.dropDownResultsTab"; //$NON-NLS-1$

    /**
     * The ID of the Editable Conditions tab
     */
    public static final String EDITABLE_CONDITIONS_TAB_ID = "org.zenlevik.core.ui.pagedesigner.editableConditionsTab"; //$NON-NLS-1$

    /**
     * The ID of the Events tab
     */
    public static final String EVENTS_TAB_ID = "org.zenlevik.core.ui.pagedesigner.eventsTab"; //$NON-NLS-1$

    /**
     * The ID of the ID tab
     */
    public static final String ID_TAB_ID = "org.zenlevik.core.ui.pagedesigner.idTab"; //$NON-NLS-1$

    /**
     * The ID of the Pagination tab
     */
    public static final String PAGINATION_TAB_ID = "org.zenlevik.core.ui.pagedesigner.paginationTab"; //$NON-NLS-1$

    /**
     * The ID of the Properties tab
     */
    public static final String PROPERTIES_TAB_ID = "org.zenlevik.core.ui.pagedesigner.propertiesTab"; //$NON-NLS-1$

    /**
     * The ID of the Radio Buttons Results tab
     */
    public static final String RADIO_BUTTON_RESULTS_TAB_ID = "org.zenlevik.core.ui.pagedesigner.radioButtonsResultsTab"; //$NON-NLS-1$

    /**
     * The ID of the Select Contents tab
     */
    public static final String SELECT_CONTENTS_TAB_ID = "org.zenlevik.core.ui.pagedesigner.selectContentsTab"; //$NON-NLS-1$

    /**
     * The ID of the Select Variable tab
     */
    public static final String SELECT_VARIABLE_TAB_ID = "org.zenlevik.core.ui.pagedesigner.selectVariableTab"; //$NON-NLS-1$

    /**
     * The ID of the Style tab
     */
    public static final String STYLE_TAB_ID = "org.zenlevik.core.ui.pagedesigner.styleTab"; //$NON-NLS-1$
    /**
     * The ID of the Text tab
     */
    public static final String TEXT_TAB_ID = "org.zenlevik.core.ui.pagedesigner.textTab"; //$NON-NLS-1$
    
    /**
     * The ID of the Validation tab
     */
    public static final String VALIDATION_TAB_ID = "org.zenlevik.core.ui.pagedesigner.validationTab"; //$NON-NLS-1$
    
    /**
     * The ID of the URL selection dialog composite contributor
     */
    public static final String URL_SELECTION_COMPOSITE_CONTRIBUTOR_ID = "org.zenlevik.core.ui.pagedesigner.pageeditor.url"; //$NON-NLS-1$
    
    /**
     * The form tag
     */
    public static final String ZENLEVIK_FORM_TAG = "zenlevik:form"; //$NON-NLS-1$
    
    /**
     * The hyperlink tag
     */
    public static final String ZENLEVIK_HYPERLINK_TAG = "zenlevik:hyperlink"; //$NON-NLS-1$

    /**
     * The iterator tag
     */
    public static final String ZENLEVIK_ITERATOR_TAG = "zenlevik:iterator"; //$NON-NLS-1$
    
    /**
     * The image tag
     */
    public static final String ZENLEVIK_IMAGE_TAG = "zenlevik:image"; //$NON-NLS-1$
    
    /**
     * The label tag
     */
    public static final String ZENLEVIK_LABEL_TAG = "zenlevik:label"; //$NON-NLS-1$

    /**
     * The layer tag
     */
    public static final String ZENLEVIK_LAYER_TAG = "zenlevik:layer"; //$NON-NLS-1$

    /**
     * The out tag
     */
    public static final String ZENLEVIK_OUT_TAG = "zenlevik:out"; //$NON-NLS-1$
    
    /**
     * The pagination tag
     */
    public static final String ZENLEVIK_PAGINATION_TAG = "skywayee:pagination"; //$NON-NLS-1$

    /**
     * The set variables tag
     */
    public static final String ZENLEVIK_SET_VARIABLES_TAG = "zenlevik:setvariables"; //$NON-NLS-1$

    /**
     * The set variable tag
     */
    public static final String ZENLEVIK_SET_VARIABLE_TAG = "zenlevik:setvariable"; //$NON-NLS-1$

    /**
     * The textarea tag
     */
    public static final String ZENLEVIK_TEXTAREA_TAG = "zenlevik:textarea"; //$NON-NLS-1$
     
    /**
     * The div tag
     */
    public static final String DIV_TAG = "div"; //$NON-NLS-1$
    
    /**
     * The form tag
     */
    public static final String FORM_TAG = "form"; //$NON-NLS-1$

    /**
     * The image tag
     */
    public static final String IMG_TAG = "img"; //$NON-NLS-1$
    
    /**
     * The span tag
     */
    public static final String SPAN_TAG = "span"; //$NON-NLS-1$
    
    /**
     * The body tag
     */
    public static final String BODY_TAG = "body"; //$NON-NLS-1$
     
    /**
     * The action attribute
     */
    public static final String ACTION_ATTRIBUTE = "action"; //$NON-NLS-1$
 
    /**
     * The add attribute
     */
    public static final String ADD_ATTRIBUTE = "add"; //$NON-NLS-1$

    /**
     * The alt attribute
     */
    public static final String ALT_ATTRIBUTE = "alt"; //$NON-NLS-1$
    
    /**
     * The autoscroll attribute
     */
    public static final String AUTO_SCROLL_ATTRIBUTE = "autoscroll"; //$NON-NLS-1$

    /**
     * The begin attribute
     */
    public static final String BEGIN_ATTRIBUTE = "begin"; //$NON-NLS-1$

    /**
     * The CDATA attribute
     */
    public static final String CDATA_ATTRIBUTE = "#cdata"; //$NON-NLS-1$
    
    /**
     * The classes attribute
     */
    public static final String CLASSES_ATTRIBUTE = "classes"; //$NON-NLS-1$
    
    /**
     * The cols attribute
     */
    public static final String COLS_ATTRIBUTE = "cols"; //$NON-NLS-1$
    
    /**
     * The contentType attribute
     */
    public static final String CONTENT_TYPE_ATTRIBUTE = "contentType"; //$NON-NLS-1$

    /**
     * The contentTypeBinding attribute
     */
    public static final String CONTENT_TYPE_BINDING_ATTRIBUTE = "contentTypeBinding"; //$NON-NLS-1$

    /**
     * The continueonerror attribute
     */
    public static final String CONTINUE_ON_ERROR_ATTRIBUTE = "continueonerror"; //$NON-NLS-1$

    /**
     * The mixed case continueOnError attribute
     */
    public static final String CONTINUE_ON_ERROR_MIXEDCASE_ATTRIBUTE = "continueOnError"; //$NON-NLS-1$

    /**
     * The controller attribute
     */
    public static final String CONTROLLER_ATTRIBUTE = "controller"; //$NON-NLS-1$

    /**
     * The cssClass attribute
     */
    public static final String CSS_CLASS_ATTRIBUTE = "cssClass"; //$NON-NLS-1$
    
    /**
     * The cssStyle attribute
     */
    public static final String CSS_STYLE_ATTRIBUTE = "cssStyle"; //$NON-NLS-1$

    /**
     * The delimiter attribute
     */
    public static final String DELIMITER_ATTRIBUTE = "delimiter"; //$NON-NLS-1$
    
    /**
     * The display attribute
     */
    public static final String DISPLAY_ATTRIBUTE = "display"; //$NON-NLS-1$

    /**
     * The disabled attribute
     */
    public static final String DISABLED_ATTRIBUTE = "disabled"; //$NON-NLS-1$
    
    /**
     * The end attribute
     */
    public static final String END_ATTRIBUTE = "end"; //$NON-NLS-1$

    /**
     * The element attribute
     */
    public static final String ELEMENT_ATTRIBUTE = "element"; //$NON-NLS-1$
    
    /**
     * The elements attribute
     */
    public static final String ELEMENTS_ATTRIBUTE = "elements"; //$NON-NLS-1$
    
    /**
     * The fileName attribute
     */
    public static final String FILE_NAME_ATTRIBUTE = "fileName"; //$NON-NLS-1$

    /**
     * The fileNameBinding attribute
     */
    public static final String FILE_NAME_BINDING_ATTRIBUTE = "fileNameBinding"; //$NON-NLS-1$
    
    /**
     * The form attribute
     */
    public static final String FORM_ATTRIBUTE = "form"; //$NON-NLS-1$

    /**
     * The height attribute
     */
    public static final String HEIGHT_ATTRIBUTE = "height"; //$NON-NLS-1$
    
    /**
     * The hide attribute
     */
    public static final String HIDE_ATTRIBUTE = "hide"; //$NON-NLS-1$

    /**
     * The hidden attribute
     */
    public static final String HIDDEN_ATTRIBUTE = "hidden"; //$NON-NLS-1$
    
    /**
     * The href attribute
     */
    public static final String HREF_ATTRIBUTE = "href"; //$NON-NLS-1$

    /**
     * The id attribute
     */
    public static final String ID_ATTRIBUTE = "id"; //$NON-NLS-1$
    
    /**
     * The image attribute
     */
    public static final String IMAGE_ATTRIBUTE = "image"; //$NON-NLS-1$

    /**
     * The items attribute
     */
    public static final String ITEMS_ATTRIBUTE = "items"; //$NON-NLS-1$
    
    /**
     * The itemLabel attribute
     */
    public static final String ITEM_LABEL_ATTRIBUTE = "itemLabel"; //$NON-NLS-1$

    /**
     * The itemValue attribute
     */
    public static final String ITEM_VALUE_ATTRIBUTE = "itemValue"; //$NON-NLS-1$
    
    /**
     * The label attribute
     */
    public static final String LABEL_ATTRIBUTE = "label"; //$NON-NLS-1$
       
    /**
     * The mappedValue attribute
     */
    public static final String MAPPED_VALUE_ATTRIBUTE = "mappedValue"; //$NON-NLS-1$

    /**
     * The maxlength attribute
     */
    public static final String MAX_LENGTH_ATTRIBUTE = "maxlength"; //$NON-NLS-1$
    
    /**
     * The multiple attribute
     */
    public static final String MULTIPLE_ATTRIBUTE = "multiple"; //$NON-NLS-1$
    
    /**
     * The name attribute
     */
    public static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$
    
    /**
     * The newimage attribute
     */
    public static final String NEW_IMAGE_ATTRIBUTE = "newimage"; //$NON-NLS-1$

    /**
     * The oldimage attribute
     */
    public static final String OLD_IMAGE_ATTRIBUTE = "oldimage"; //$NON-NLS-1$
    
    /**
     * The option attribute
     */
    public static final String OPTION_ATTRIBUTE = "option"; //$NON-NLS-1$
    
    /**
     * The pageSize attribute
     */
    public static final String PAGESIZE_ATTRIBUTE = "pageSize"; //$NON-NLS-1$
    
    /**
     * The password type attribute
     */
    public static final String PASSWORD_TYPE_ATTRIBUTE = "password"; //$NON-NLS-1$
    
    /**
     * The path attribute
     */
    public static final String PATH_ATTRIBUTE = "path"; //$NON-NLS-1$

    /**
     * The pattern attribute
     */
    public static final String PATTERN_ATTRIBUTE = "pattern"; //$NON-NLS-1$
    
    /**
     * The querystring attribute
     */
    public static final String QUERY_STRING_ATTRIBUTE = "querystring"; //$NON-NLS-1$
    
    /**
     * The relativeto attribute
     */
    public static final String RELATIVE_TO_ATTRIBUTE = "relativeto"; //$NON-NLS-1$

    /**
     * The reloadPage attribute
     */
    public static final String RELOAD_PAGE_ATTRIBUTE = "reloadPage"; //$NON-NLS-1$

    /**
     * The remove attribute
     */
    public static final String REMOVE_ATTRIBUTE = "remove"; //$NON-NLS-1$
    
    /**
     * The rendered attribute
     */
    public static final String RENDERED_ATTRIBUTE = "rendered"; //$NON-NLS-1$

    /**
     * The rows attribute
     */
    public static final String ROWS_ATTRIBUTE = "rows"; //$NON-NLS-1$

    /**
     * The show attribute
     */
    public static final String SHOW_ATTRIBUTE = "show"; //$NON-NLS-1$
    
    /**
     * The size attribute
     */
    public static final String SIZE_ATTRIBUTE = "size"; //$NON-NLS-1$

    /**
     * The sizeBinding attribute
     */
    public static final String SIZE_BINDING_ATTRIBUTE = "sizeBinding"; //$NON-NLS-1$

    /**
     * The src attribute
     */
    public static final String SRC_ATTRIBUTE = "src"; //$NON-NLS-1$

    /**
     * The step attribute
     */
    public static final String STEP_ATTRIBUTE = "step"; //$NON-NLS-1$
    
    /**
     * The style attribute
     */
    public static final String STYLE_ATTRIBUTE = "style"; //$NON-NLS-1$

    /**
     * The tabindex attribute
     */
    public static final String TABINDEX_ATTRIBUTE = "tabindex"; //$NON-NLS-1$
    
    /**
     * The target attribute
     */
    public static final String TARGET_ATTRIBUTE = "target"; //$NON-NLS-1$

    /**
     * The test attribute
     */
    public static final String TEST_ATTRIBUTE = "test"; //$NON-NLS-1$

    /**
     * The text type attribute
     */
    public static final String TEXT_TYPE_ATTRIBUTE = "text"; //$NON-NLS-1$
    
    /**
     * The title attribute
     */
    public static final String TITLE_ATTRIBUTE = "title"; //$NON-NLS-1$
    
    /**
     * The type attribute
     */
    public static final String TYPE_ATTRIBUTE = "type"; //$NON-NLS-1$

    /**
     * The useeventposition attribute
     */
    public static final String USE_EVENT_POSITION_ATTRIBUTE = "useeventposition"; //$NON-NLS-1$

    /**
     * The url attribute
     */
    public static final String URL_ATTRIBUTE = "url"; //$NON-NLS-1$

    /**
     * The urlType attribute
     */
    public static final String URL_TYPE_ATTRIBUTE = "urlType"; //$NON-NLS-1$
    
    /**
     * The width attribute
     */
    public static final String WIDTH_ATTRIBUTE = "width"; //$NON-NLS-1$
    
    /**
     * The value attribute
     */
    public static final String VALUE_ATTRIBUTE = "value"; //$NON-NLS-1$
    
    /**
     * The var attribute
     */
    public static final String VAR_ATTRIBUTE = "var"; //$NON-NLS-1$ 

    /**
     * The varStatus attribute
     */
    public static final String VAR_STATUS_ATTRIBUTE = "varStatus"; //$NON-NLS-1$

    /**
     * The variabletoset attribute
     */
    public static final String VARIABLE_TO_SET_ATTRIBUTE = "variabletoset"; //$NON-NLS-1$
    
    /**
     * The x attribute
     */
    public static final String X_ATTRIBUTE = "x"; //$NON-NLS-1$
    
    /**
     * The y attribute
     */
    public static final String Y_ATTRIBUTE = "y"; //$NON-NLS-1$
    
    /**
     * The submit button type
     */
    public static final String SUBMIT_BUTTON_TYPE = "submit"; //$NON-NLS-1$

    /**
     * The reset button type
     */
    public static final String RESET_BUTTON_TYPE = "reset"; //$NON-NLS-1$

    /**
     * The button type
     */
    public static final String BUTTON_TYPE = "button"; //$NON-NLS-1$

    /**
     * The image button type
     */
    public static final String IMAGE_BUTTON_TYPE = "image"; //$NON-NLS-1$

    /**
     * The self target value
     */
    public static final String SELF_TARGET = "_self"; //$NON-NLS-1$

    /**
     * The parent target value
     */
    public static final String PARENT_TARGET = "_parent"; //$NON-NLS-1$

    /**
     * The blank target value
     */
    public static final String BLANK_TARGET = "_blank"; //$NON-NLS-1$

    /**
     * The top target value
     */
    public static final String TOP_TARGET = "_top"; //$NON-NLS-1$

    /**
     * The page target values
     */
    public static final String[] PAGE_TARGET_VALUES = { "", SELF_TARGET, PARENT_TARGET, BLANK_TARGET, TOP_TARGET }; //$NON-NLS-1$

    /**
     * The element AJAX type value
     */
    public static final String AJAX_TYPE_ELEMENT = ELEMENT_ATTRIBUTE;
    
    /**
     * The function AJAX type value
     */
    public static final String AJAX_TYPE_FUNCTION = "function"; //$NON-NLS-1$
    
    /**
     * The none AJAX type value
     */
    public static final String AJAX_TYPE_NONE = "none"; //$NON-NLS-1$
}
