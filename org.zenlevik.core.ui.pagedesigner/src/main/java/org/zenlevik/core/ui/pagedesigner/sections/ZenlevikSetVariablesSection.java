/*
 * Sets up a URL text control, bound to "url" of an action mapping, with a prefixing formatter and
 * a chooser button, and a bound table whose two columns edit each child's "variabletoset" and
 * "value" attributes. The table's add button is wrapped so that a variable path is picked before a
 * row is created. setInput first rewrites any "querystring" attribute into child elements through
 * convertQueryString, then gives the chooser button an action mapping search context; it uses
 * fields set in create, so create must run first. The section also serves as the filter and scope
 * name provider for the variable choosers.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.ContextFactory;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.IWebModelContextContributor;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.formatter.SequentialStackedFormatter;
import org.zenlevik.core.ui.formatter.TextPatternFormatter;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;
import org.zenlevik.core.ui.providers.ActionMappingScopeProvider;
import org.zenlevik.core.ui.providers.FormattedZenlevikElementLabelProvider;
import org.zenlevik.core.ui.tables.ExpressionEditColumn;
import org.zenlevik.core.ui.tables.VariablePathSelectionColumn;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.variables.selection.IFilterProvider;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.databinding.table.BoundList;
import org.zenlevik.ui.databinding.table.BoundTable;
import org.zenlevik.ui.databinding.table.ButtonListener;
import org.zenlevik.ui.databinding.table.ColumnDescriptor;
import org.zenlevik.ui.databinding.table.TableButtonDescriptor;
import org.zenlevik.ui.databinding.table.TableDescriptor;
import org.w3c.dom.Element;

/**
 * Edits zenlevik:setvariable children and a target action mapping URL, and turns any legacy
 * querystring attribute into those children.
 */
@SuppressWarnings("nls")
public class ZenlevikSetVariablesSection extends PageEditorPropertySection implements ValueChangeListener, IFilterProvider {
    
    /**
     * The table's shell parents the variable chooser dialog, so chooseVariablePath only works
     * after create has built it.
     */
    private BoundTable setVariablesTable;
    /**
     * Formats a chosen path into the text stored in a new row's "variabletoset" and labels that
     * column; rhsFormatter only labels the value column.
     */
    private ScopedVariableFormatter lhsFormatter;
    private ScopedVariableFormatter rhsFormatter;
    /**
     * Shared by the URL row's formatter and the chooser button, which writes its selection into
     * this control.
     */
    private CoreControl action;
    private ZenlevikElementChooserButton actionMappingButton;
    
    /* (non-Javadoc)
     * @see org.zenlevik.ui.properties.tabbed.ISection#create(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        // Both formatter property names match the table column ids, so each formatter reads the
        // attribute its column shows.
        this.lhsFormatter = new ScopedVariableFormatter(this, true, "variabletoset");
        this.rhsFormatter = this.createVariableFormatter(true, "value");
        
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        parent.setLayout(gridLayout);
        
        // A width hint of 1 with grab means the text control takes its width from the spare space
        // rather than from its content, so a long URL does not widen the section.
        GridDataFactory threeColGridData = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).hint(1, SWT.DEFAULT);
        
        // Action Mapping frame
        Composite actionMappingComposite = this.createCompositeControl(parent);
        // Three columns: label, URL text, and chooser button.
        actionMappingComposite.setLayout(new GridLayout(3, false));
        actionMappingComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Label labelControl = this.createLabelControl(actionMappingComposite, Messages.ZenlevikSetVariablesSection_urlMappingLabel);
        labelControl.setToolTipText(Messages.ZenlevikSetVariablesSection_urlMappingTooltip);
        this.action = this.createCoreTextControl(actionMappingComposite, CommonZenlevikTypes.ACTIONMAPPING, "url");
        threeColGridData.applyTo(this.action);
        
        // Formatters are added in order: first a prefix-only pattern built from the wrapped
        // context-path expression, then a scoped formatter for "url".
        String urlPrefix = WebScopeVariableNames.wrap("pageContext.request.contextPath");
        SequentialStackedFormatter formatter = new SequentialStackedFormatter();
        formatter.addFormatter(TextPatternFormatter.getPrefixOnlyInstance(urlPrefix));
        formatter.addFormatter(this.createMultiPurposeScopedFormatter(true, "url"));
        this.action.setFormatter(formatter);
        
        // No listener is passed, so choosing a mapping only acts through the bound control.
        this.actionMappingButton = this.createZenlevikElementChooserButton(actionMappingComposite, this.action, null);
        this.actionMappingButton.setChooserDialogTitle(Messages.ZenlevikSetVariablesSection_urlMappingDialogTitle);
        
        // table
        TableDescriptor tableDescriptor = new TableDescriptor("setvariable", 15);
        tableDescriptor.setModelClass(Element.class);
        tableDescriptor.setButtonPosition(SWT.RIGHT);
        
        // add button
        TableButtonDescriptor buttonDescriptor = tableDescriptor.getAddButton();
        // The default add listener is kept and wrapped rather than replaced, so the table's own
        // row creation still runs.
        buttonDescriptor.setButtonListener(new AddSetVariable(buttonDescriptor.getButtonListener()));
        
        // table column -- LHS var
        ColumnDescriptor columnDescriptor = new ColumnDescriptor("variabletoset", 
        															 Messages.ZenlevikSetVariablesSection_variableColumnLabel);
        // Editing an existing variable cell uses the same assignee context as the add button, so
        // both offer the same variables.
        columnDescriptor.setCellEditorDescriptor(new VariablePathSelectionColumn(new AssigneeContextProvider(), this));
        columnDescriptor.setLabelProvider(new FormattedZenlevikElementLabelProvider(this.lhsFormatter));
        tableDescriptor.addColumnDescriptor(columnDescriptor);
        
        // table column -- RHS expression
        columnDescriptor = new ColumnDescriptor("value", 
        		                                    Messages.ZenlevikSetVariablesSection_valueColumnLabel);
        // The value editor gets its own formatter for "value", separate from rhsFormatter, which
        // only labels the column.
        ExpressionEditColumn valueCellEditor = new ExpressionEditColumn(this, new ScopedVariableFormatter(true, this, "value"), null);
        columnDescriptor.setCellEditorDescriptor(valueCellEditor);
        columnDescriptor.setLabelProvider(new FormattedZenlevikElementLabelProvider(this.rhsFormatter));
        tableDescriptor.addColumnDescriptor(columnDescriptor);
        
        // create table
        this.setVariablesTable = this.createBoundTable(parent, tableDescriptor);
        this.setVariablesTable.setLayoutData(new GridData(GridData.FILL_BOTH));

    }
    
    /**
     * Opens a modal chooser over the table's shell with this section's filters and returns the
     * chosen path on OK, or null if the dialog is closed any other way.
     */
    private VariablePath chooseVariablePath(String title, IModelContext scope, ActionMappingScopeProvider scopeProvider) {
        VariablePath selection = null;
        
        VariablePathSelectionDialog chooser = new VariablePathSelectionDialog(this.setVariablesTable.getShell(), 
                scope, this.getFilters(), 
                title, scopeProvider);
        
        if(chooser != null) {
            if(chooser.open() == VariablePathSelectionDialog.OK) {
                selection = chooser.getSelectedVariablePath();
            }
        }
        
        return selection;
    }

    /**
     * Delegates to the default add only after a path has been chosen, so cancelling the chooser
     * creates no row. The cast assumes that the list's selected object after the wrapped add is
     * the newly created Element row, whose "variabletoset" is then set to the formatted path.
     */
    private class AddSetVariable implements ButtonListener {
        private ButtonListener wrappedListener;
        
        public AddSetVariable(ButtonListener buttonListener) {
            this.wrappedListener = buttonListener;
        }

        public void widgetSelected(SelectionEvent e, BoundList currentList) {
            VariablePath pathToInsert = chooseVariablePath(Messages.ZenlevikSetVariablesSection_variableChooserTitle, 
                    getAssigneePageContext(), 
                    ZenlevikSetVariablesSection.this);
            
            if(pathToInsert != null) {
                this.wrappedListener.widgetSelected(e, currentList);
                
                Element newSVElement = (Element) currentList.getSelectedObject();
                newSVElement.setAttribute("variabletoset", lhsFormatter.format(pathToInsert));
            }            
        }
    }
    
    /**
     * Defers to the project's scope name provider, so scope names match those used elsewhere in
     * the project.
     */
    public String getScopeName(VariablePath variablePath, String boundPropertyName) {
        return this.getProjectScopeNameProvider().getScopeName(variablePath, boundPropertyName);
    }
    
    // data binding
    public void setInput(Element eElement) {
        // Conversion runs before the context is set on each input; because the attribute is
        // removed, a later call on the same element finds nothing to convert.
        this.convertQueryString(eElement);
        
        // action mapping provider
        IModelContext projectActionContext = ContextFactory.createActionMappingSearchContext(this.getModelingProject());
        this.actionMappingButton.setContext(projectActionContext);
    }

    /** Converts querystring parameters into corresponding set variable elements,
     *  represented as zenlevik:setvariable child elements.
     *  Rules for conversion:
     *    zenlevik:setvariable attr "variabletoset" = querystring key
     *    zenlevik:setvariable attr "value" = querystring value
     *     
     * @param eElement
     */
    public void convertQueryString(Element eElement) {
        // Example: "a=1&amp;b=x" becomes children a=1 and b=x, and the querystring attribute is
        // then always removed.
        String queryStringAttr = eElement.getAttribute("querystring");
        
        // A null value builder means the key is still being read; a non-null one means an '=' has
        // been seen.
        StringBuilder variableToSet = null;
        StringBuilder value = null;
        // Only a non-empty attribute is parsed; for an absent or empty one the else branch just
        // removes the attribute.
        if(queryStringAttr != null && queryStringAttr.length() != 0) {
            // Line breaks are dropped and "&amp;" is unescaped, so an XML-escaped separator still
            // splits pairs.
            queryStringAttr = queryStringAttr.replaceAll("[\\n\\r]", "").replaceAll("&amp;", "&");
            
            // and walk the query string
            for(int i = 0; i < queryStringAttr.length(); ++i) {
                char c = queryStringAttr.charAt(i);
                
                // Each '=' starts a fresh value, so "a=1=2" traces as key "a", value "1", then a
                // new value "2", and yields a=2.
                if(c == '=') {
                    value = new StringBuilder();
                }
                else if(c == '&') {
                    // add current data and reset the builders
                    if(variableToSet != null && variableToSet.length() > 0 && value != null) {
                        this.addSetVariableElement(eElement, variableToSet.toString(), value.toString());
                    }
                    variableToSet = null;
                    value = null;
                }
                else if(value == null) {
                    if(variableToSet == null) {
                        variableToSet = new StringBuilder();
                    }
                    variableToSet.append(c);
                }
                else {
                    value.append(c);
                }
            }
            
            // anything left over?
            if(variableToSet != null && variableToSet.length() > 0 && value != null) {
                this.addSetVariableElement(eElement, variableToSet.toString(), value.toString());
            }
            
            // remove query string attr from original element
            eElement.removeAttribute("querystring");
        }
        else {
            eElement.removeAttribute("querystring");
        }
    }
    
    /**
     * Appends a zenlevik:setvariable child element to the given element.
     * 
     * @param eElement
     * @param variableToSet
     * @param value
     */
    public void addSetVariableElement(Element eElement, String variableToSet, String value) {
        // The child is created in the element's own document under the prefixed name and appended
        // after existing children, so converted pairs keep their querystring order.
        Element setVariableElement = eElement.getOwnerDocument().createElement("zenlevik:setvariable");
        setVariableElement.setAttribute("variabletoset", variableToSet);
        setVariableElement.setAttribute("value", value);
        
        eElement.appendChild(setVariableElement);
    }
    
    private IModelContext getAssigneePageContext() {
        // A new context is built on each call; the iterator contribution is added only when
        // getIteratorContextContribution returns one for the page element.
        PageContext assignableContext = new PageContext(this, new DesignContext.Filter(true, false, true, false));
        IWebModelContextContributor iterationContributor = this.getIteratorContextContribution(this.getPageElement());
        if (iterationContributor != null) {
            assignableContext.addContributor(iterationContributor);
        }
        return assignableContext;
    }
    
    // filter provider
    public List<VariableTreeViewerFilter> getFilters() {
        // Returns a new list on each call, with the primitive filter first and the collection
        // filter second.
        List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
        filters.add(VariableFilterFactory.ALL_PRIMITIVE);
        filters.add(VariableFilterFactory.HIDE_COLLECTIONS);
        
        return filters;
    }
    
    /**
     * Gives the variable column's cell editor the same assignee context that AddSetVariable uses,
     * together with the section's action mapping scope.
     */
    class AssigneeContextProvider implements IModelContextProvider {
        public IModelContext getContext() {
            return getAssigneePageContext();
        }
        
        public ActionMapping getActionMappingScope() {
            return ZenlevikSetVariablesSection.this.getActionMappingScope();
        }
    
    }
}
