/*
 * Builds and drives the property tab of a load-page tag: a URL control, a page/AJAX choice with
 * target and async options, an AJAX content choice of element, callback function or none, and an
 * error callback with a continue-on-error flag. create lays out the widgets and hooks one listener
 * to most of the choice widgets. setInput(Element) stores the element, sets radios and checkboxes
 * from its attributes in initialize, and then calls setEnablement. setEnablement enables either
 * the page or the AJAX controls and clears the content field that the chosen radio does not use.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.List;

import net.miginfocom.swt.MigLayout;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.filters.ExcludeFolderFilter;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;
import org.zenlevik.core.ui.pagedesigner.inspector.Tag;
import org.zenlevik.core.ui.pagedesigner.sections.controls.url.LoadPageURLControl;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.w3c.dom.Element;

/*
This class allows the configuration of the Zenlevik load page tag.  The current properties that need to be configured include 
  url
  target
  async
  element
  onComplete
  onError
  continueOnError
 */
public class ZenlevikLoadPageSection extends PageEditorPropertySection implements ValueChangeListener{
	/**
	 * Written when a page load has no target: _self, the default of the load-URL tag initializer.
	 */
	private static final String DEFAULT_PAGE_TARGET = PAGE_TARGET_VALUES[1];
    
    //  Section Widgets
    private Button pageRadio;
    private Button ajaxRadio;
    private Button asyncCheckbox;
    private Button elementRadio;
    private Button functionRadio;
    private Button noneRadio;
    private Button continueCheckbox;
    private Combo targetControl;
    private Label targetLabel;
    private Label targetSectionLabel;
    private Combo elementControl;
    private Text onCompleteControl;
    private Label errorSectionLabel;
    private Label callbackFunctionLabel;
    private Text onErrorControl;
    
    public static final String ATTR_URL = "url"; //$NON-NLS-1$
    private final String ATTR_TARGET = "target"; //$NON-NLS-1$
    private final String ATTR_ASYNC = "async"; //$NON-NLS-1$
    private final String ATTR_ELEMENT = "element"; //$NON-NLS-1$
    /**
     * The success callback is stored under onsuccess, even though the widget and local names say
     * onComplete.
     */
    private final String ATTR_ONCOMPLETE = "onsuccess"; //$NON-NLS-1$
    private final String ATTR_ONERROR = "onerror"; //$NON-NLS-1$
    private final String ATTR_CONTINUE = "continueonerror"; //$NON-NLS-1$
    /**
     * ATTR_AJAX receives "true" or "false" from the page and AJAX radios, and ATTR_AJAX_TYPE
     * receives element, function or none from the three content radios.
     */
    private final String ATTR_AJAX = "ajax"; //$NON-NLS-1$
    private final String ATTR_AJAX_TYPE = "ajaxType"; //$NON-NLS-1$
    
	private LoadPageURLControl urlSelectionComposite;
	
    /**
     * setInput(Element) sets this field, and setEnablement reads it to check for a target
     * attribute, so it must be set before any enablement runs.
     */
    private Element element;


	
    
    @Override
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        
        createLoadURLDetailsSection(parent, tabbedPropertySheetPage);

    }
   
 
    
    public Composite createLoadURLDetailsSection(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage){
    	Composite container = null;
    	Label label = null;
    	PageEditorWidgetFactory factory = getDataBindingWidgetFactory();
    	// The parent gets a single growing column, so each section composite below stacks on its
    	// own row and stretches across the full width.
    	MigLayout parentLayout = new MigLayout("", "[grow]","[]0[]"); //$NON-NLS-1$ //$NON-NLS-2$
    	parent.setLayout(parentLayout);
		
    	// LOAD URL SECTION
    	container = factory.getRequiredToolkit().createComposite(parent);
		container.setLayout(new MigLayout("insets 0 5 0 0", "[right][grow]","")); //$NON-NLS-1$ //$NON-NLS-2$
		container.setLayoutData("growx, wrap"); //$NON-NLS-1$
		
		// An empty label carrying the tooltip fills the first column of the URL row, while the URL
		// control itself is built on the parent rather than on this container.
		label = createLabelControl(container, ""); //$NON-NLS-1$
		label.setToolTipText(Messages.ZenlevikLoadPageSection_LOAD_URL_TOOLTIP); 
		label.setLayoutData("top"); //$NON-NLS-1$

		urlSelectionComposite = new LoadPageURLControl();
		urlSelectionComposite.addFileButtonFilter(new ExcludeFolderFilter("WEB-INF"));
		// This will be passed the whole section with its standard grid layout and fill the bottom part
		urlSelectionComposite.createControls(parent, tabbedPropertySheetPage);
		
	  EclipseUIUtils.adaptAllChildren( container, factory.getRequiredToolkit() );
		
		
	  // TYPE SECTION
	  container = factory.getRequiredToolkit().createComposite(parent);
	  container.setLayout(new MigLayout("insets 5 5 0 5","[][grow][][]","[][grow]")); //$NON-NLS-1$ //$NON-NLS-2$
	  container.setLayoutData("growx, wrap"); //$NON-NLS-1$
		
		label = createLabelControl(container,Messages.ZenlevikLoadPageSection_TypeLabel);
		label.setToolTipText(Messages.ZenlevikLoadPageSection_TypeLabelTooltip); 
		
		// Both radios pass the ajax attribute, with values false and true, so together they form
		// one two-way choice.
		pageRadio = createRadioControl(container,Messages.ZenlevikLoadPageSection_PageLabel, "false", ATTR_AJAX);
		// "split 2" places the AJAX radio in the same cell as the page radio.
		pageRadio.setLayoutData("split 2"); //$NON-NLS-1$
		pageRadio.setToolTipText(Messages.ZenlevikLoadPageSection_PageRadioTooltip); 
		
		ajaxRadio = createRadioControl(container,Messages.ZenlevikLoadPageSection_AJAXRadio, "true", ATTR_AJAX);
		ajaxRadio.setLayoutData("wrap"); //$NON-NLS-1$
		ajaxRadio.setToolTipText(Messages.ZenlevikLoadPageSection_ajaxRadioTooltip);
		
		targetLabel = createLabelControl(container,Messages.ZenlevikLoadPageSection_TargetLabel);
		targetLabel.setToolTipText(Messages.ZenlevikLoadPageSection_TargetTooltip);
		// The list is editable, so the user can type a target that is not in the preset list.
		targetControl = createEditableDropListControl(container, ATTR_TARGET);
		targetControl.setItems(PAGE_TARGET_VALUES);
		targetControl.setLayoutData("growx"); //$NON-NLS-1$
		   
		asyncCheckbox = createCheckboxControl(container, Messages.ZenlevikLoadPageSection_AsyncCheckbox, ATTR_ASYNC);
		asyncCheckbox.setLayoutData("right"); //$NON-NLS-1$
		asyncCheckbox.setToolTipText(Messages.ZenlevikLoadPageSection_AcyncCheckboxTooltip);
			  
	    // CONTENT LOAD SECTION
	     container = factory.getRequiredToolkit().createComposite(parent);
		container.setLayout(new MigLayout("wrap 3","[][][grow]")); //$NON-NLS-1$ //$NON-NLS-2$
		container.setLayoutData("growx, wrap"); //$NON-NLS-1$
		
		targetSectionLabel = createLabelControl(container,Messages.ZenlevikLoadPageSection_XHRTarget);
		targetSectionLabel.setToolTipText(Messages.ZenlevikLoadPageSection_XHRTooltip); 
		
		// The three content radios share the ajaxType key with the values element, function and
		// none. Here ATTR_ELEMENT supplies the string "element", the same value that initialize
		// compares against.
		elementRadio = createRadioControl(container, Messages.ZenlevikLoadPageSection_TargetElementIDLabel,ATTR_ELEMENT, ATTR_AJAX_TYPE);
		elementRadio.setToolTipText(Messages.ZenlevikLoadPageSection_elementRadioTooltip); 
		elementControl = createEditableDropListControl(container, ATTR_ELEMENT);
		elementControl.setLayoutData("growx"); //$NON-NLS-1$
		
		PageInspector inspector = PageInspector.getPageInspector(this);
        // The element choices are filled only here, from ids of zenlevik:layer, div and span tags,
        // so they are not rebuilt on later setInput calls.
        List<Tag> tags = inspector.getTagsWithIds( "zenlevik:layer", "div", "span"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        for( Tag tag : tags ) {
        	elementControl.add( tag.getId() );
        }
		// put some filler so that all the callback function options line up
		label = createLabelControl(container, ""); //$NON-NLS-1$
		functionRadio = createRadioControl(container, Messages.ZenlevikLoadPageSection_CallbackFunctionLabel, "function", ATTR_AJAX_TYPE); //$NON-NLS-1$
		functionRadio.setToolTipText(Messages.ZenlevikLoadPageSection_functionRadioTooltip);
		onCompleteControl = createTextControl(container, ATTR_ONCOMPLETE);
		onCompleteControl.setLayoutData("growx"); //$NON-NLS-1$

		// put some filler so that all the callback function options line up
		label = createLabelControl(container, ""); //$NON-NLS-1$
		noneRadio = createRadioControl(container, Messages.ZenlevikLoadPageSection_NoneLabel, "none", ATTR_AJAX_TYPE);//$NON-NLS-1$
		noneRadio.setToolTipText(Messages.ZenlevikLoadPageSection_noneRadioTooltip);
		
		// put some filler so that all the callback function options line up
		label = createLabelControl(container, ""); //$NON-NLS-1$

		// ERROR HANDLING SECTION
		container = factory.getRequiredToolkit().createComposite(parent);
		container.setLayout(new MigLayout("","[][grow][]")); //$NON-NLS-1$ //$NON-NLS-2$
		container.setLayoutData("growx, wrap"); //$NON-NLS-1$
		
		errorSectionLabel = createLabelControl(container,Messages.ZenlevikLoadPageSection_ErrorFunctionLabel); 
		errorSectionLabel.setToolTipText(Messages.ZenlevikLoadPageSection_XHRErrorTooltip); 
		
		callbackFunctionLabel= createLabelControl(container,Messages.ZenlevikLoadPageSection_CallbackFunctionLabel);
		callbackFunctionLabel.setToolTipText(Messages.ZenlevikLoadPageSection_XHRErrorFunctionTooltip); 
		callbackFunctionLabel.setLayoutData("wrap"); //$NON-NLS-1$
		
		// put some filler so that all the callback function options line up
		label = createLabelControl(container, ""); //$NON-NLS-1$
		// The error field sits in the growing middle column under the callback-function label,
		// with the continue checkbox to its right.
		onErrorControl  = createTextControl(container, ATTR_ONERROR);
		onErrorControl.setLayoutData("growx"); //$NON-NLS-1$
		continueCheckbox = createCheckboxControl(container, Messages.ZenlevikLoadPageSection_ContinueCheckbox, ATTR_CONTINUE );
		continueCheckbox .setLayoutData("span 2"); //$NON-NLS-1$
		continueCheckbox .setToolTipText(Messages.ZenlevikLoadPageSection_ContinueCheckboxTooltip); 
		
		// functionRadio gets no listener of its own. Selecting it still reruns setEnablement,
		// because SWT also sends a selection event to the element or none radio it deselects in
		// the same container.
		pageRadio.addSelectionListener(enablementListener);
		ajaxRadio.addSelectionListener(enablementListener);
		elementRadio.addSelectionListener(enablementListener);
		noneRadio.addSelectionListener(enablementListener);
		asyncCheckbox.addSelectionListener(enablementListener);
		
		return parent;
    	
    }
   

    
    /**
     * This field is initialized along with the instance, so it already exists when create adds it.
     * Default selection is ignored, and every plain selection reruns setEnablement.
     */
    private SelectionListener enablementListener = new SelectionListener(){

		public void widgetDefaultSelected(SelectionEvent e) {
			 
		}

		public void widgetSelected(SelectionEvent e) {
			setEnablement();
		}	
    };

	

    @Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Must set the inputs for the LoadPageURLControl
		urlSelectionComposite.setInput(part, selection);
	}
    
    
   

	/**
	 * Order matters here: the element is stored before setEnablement reads it, and initialize sets
	 * the radios that setEnablement then acts on.
	 */
	@Override
    public void setInput(Element e) {
        super.setInput(e);
        this.element = e;
        initialize(e); 	
		setEnablement();
		
		// Must set the inputs for the LoadPageURLControl
		urlSelectionComposite.setInput(e);
    }
  
    /**
     * It reads attributes only to decide radio and checkbox states and sets no text fields itself.
     */
    private void initialize( Element e ) {
    	String target = e.getAttribute( ATTR_TARGET );
    	String xhr_async = e.getAttribute( ATTR_ASYNC );
    	String xhr_element = e.getAttribute( ATTR_ELEMENT  );
    	String xhr_onCompleteElement = e.getAttribute( ATTR_ONCOMPLETE );
    	String xhr_continueOnError =  e.getAttribute( ATTR_CONTINUE );
    	String ajax_attr = e.getAttribute( ATTR_AJAX );
    	String ajax_type_attr = e.getAttribute( ATTR_AJAX_TYPE );
    	   
    	// When no ajaxType is stored, the content choice is inferred: a non-blank element wins,
    	// then a non-blank onsuccess, else none. For example, element="" and onsuccess="done()"
    	// gives function.
    	if( StringUtils.isEmpty(ajax_type_attr) ){
    		if (!StringUtils.isBlank(xhr_element)) {
            	ajax_type_attr = "element"; //$NON-NLS-1$
            }else if(!StringUtils.isBlank(xhr_onCompleteElement)){
            	ajax_type_attr = "function"; //$NON-NLS-1$
            }else{
            	ajax_type_attr = "none"; //$NON-NLS-1$
            }
    	}
    	    	
    	//Button setup
    	boolean isPage = false;
    	// With no ajax attribute, a non-blank target marks a page load. Otherwise Boolean.valueOf
    	// decides, and it is true only for "true" in any letter case, so ajax="yes" also counts as
    	// a page load.
    	if(StringUtils.isEmpty(ajax_attr)){
    		if(!StringUtils.isBlank(target)){
    			isPage = true;
        	}
    	}else{
    		isPage = !Boolean.valueOf(ajax_attr);
    	}
    	pageRadio.setSelection(isPage);
    	ajaxRadio.setSelection(!isPage);
    	
    	elementRadio.setSelection(false);
    	functionRadio.setSelection(false);
    	noneRadio.setSelection(false);
    	if(StringUtils.equals(ajax_type_attr,"element")){
    		elementRadio.setSelection(true);
    	}else if(StringUtils.equals(ajax_type_attr,"function")){
    		functionRadio.setSelection(true);
    	}else{
    		noneRadio.setSelection(true);
    	}
    	// parseBoolean treats a missing or empty async as false. The FocusOut event is sent so
    	// that focus-out listeners on the checkbox react to the programmatic change.
    	asyncCheckbox.setSelection(Boolean.parseBoolean(xhr_async));
    	asyncCheckbox.notifyListeners(SWT.FocusOut, new Event());
    	
    	//Continue on error setup
    	boolean isAsync = asyncCheckbox.getSelection();
    	// An asynchronous AJAX load always shows continue-on-error as off, whatever value is
    	// stored; every other case shows the stored flag.
    	if(isAsync && !isPage){
    		continueCheckbox.setSelection(false);
    		continueCheckbox.notifyListeners(SWT.FocusOut, new Event());
        }else{
        	continueCheckbox.setSelection(Boolean.parseBoolean(xhr_continueOnError));
        	continueCheckbox.notifyListeners(SWT.FocusOut, new Event());
        }
    }


    
    //Enabling and disabling fields based on selections
    private void setEnablement() {
    	
    	// The AJAX radio is forced to the opposite of the page radio, so the pair never shows both
    	// or neither as selected.
    	boolean isPage = pageRadio.getSelection();
    	ajaxRadio.setSelection(!isPage);
    	targetControl.setEnabled(isPage);
      	targetLabel.setEnabled(isPage);
      	elementRadio.setEnabled(!isPage);
      	functionRadio.setEnabled(!isPage);
      	noneRadio.setEnabled(!isPage);
      	elementControl.setEnabled(!isPage);
      	onCompleteControl.setEnabled(!isPage);
      	onErrorControl.setEnabled(!isPage);
      	asyncCheckbox.setEnabled(!isPage);
      	continueCheckbox.setEnabled(!isPage);
      	targetSectionLabel.setEnabled(!isPage);
      	errorSectionLabel.setEnabled(!isPage);
      	callbackFunctionLabel.setEnabled(!isPage);
      	
		if(isPage){
			// The default is filled in only when the target attribute is absent altogether; an
			// empty target attribute is left as it is.
			if( !element.hasAttribute( ATTR_TARGET) ){
				targetControl.setText(DEFAULT_PAGE_TARGET);
				// force the change in the universe
				targetControl.notifyListeners(SWT.FocusOut, new Event());
			}
		}else{
			// This overrides the enable just above, so continue-on-error is not offered for
			// asynchronous AJAX loads.
			if(asyncCheckbox.getSelection()){
				continueCheckbox.setEnabled(false);
			}
			// A prompt is shown in an empty element box, and unlike the clears below, no FocusOut
			// follows it.
			if(elementRadio.getSelection() && StringUtils.isBlank(elementControl.getText())){
				elementControl.setText(Messages.ZenlevikLoadPageSection_selectElementLabel);
			}
		}
		
		boolean isElement = elementRadio.getSelection();
		boolean isOnComplete = functionRadio.getSelection();
		// Applied after the block above, these narrow the earlier !isPage enables so that only the
		// editor belonging to the chosen content radio is active.
		elementControl.setEnabled(!isPage && isElement );
		onCompleteControl.setEnabled(!isPage && isOnComplete);
		
		// This clearing also runs in page mode. Whichever content radio is selected, the other
		// content field is emptied; with neither element nor function selected, both fields are
		// emptied and none is selected again.
		if(isElement){
			onCompleteControl.setText( "" );
			// force the change in the universe
			onCompleteControl.notifyListeners(SWT.FocusOut, new Event());
		}else if(isOnComplete){
			elementControl.setText( "" );
			// force the change in the universe
			elementControl.notifyListeners(SWT.FocusOut, new Event());
		}else{
			noneRadio.setSelection(true);			
			// force the change in the universe
			onCompleteControl.setText( "" );
			onCompleteControl.notifyListeners(SWT.FocusOut, new Event());
			elementControl.setText( "" );
			elementControl.notifyListeners(SWT.FocusOut, new Event());
		}
		
		
    }
    

    
}
