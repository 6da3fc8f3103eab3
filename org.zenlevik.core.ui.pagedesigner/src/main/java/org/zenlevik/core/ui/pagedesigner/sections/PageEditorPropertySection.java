/*
 * Base class for property sections that edit the DOM element selected in a page designer. It
 * tracks that element, binds it to the data-binding widget factory, and passes it to subclasses
 * through setInput(Element). Text typed into its variable controls is resolved against a model
 * context that is rebuilt on each call. That context combines the page context with contributions
 * from an enclosing zenlevik:iterator and from an ancestor element that scopes a command object.
 * Formatters created for the controls call back into getScopeName, which strips the command object
 * name inside form scope, rewrites iteration paths into indexed collection form, or defers to a
 * lazily created project scope name provider. The modeling project is found through a persistent
 * property of the workspace project that owns the edited file.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jst.pagedesigner.properties.DesignerPropertyTool;
import org.eclipse.jst.pagedesigner.ui.dialogs.StyleDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.wst.css.core.internal.util.declaration.CSSPropertyContext;
import org.eclipse.wst.html.core.internal.document.ElementStyleImpl;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.CommandObjectContextContribution;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.context.IWebModelContext;
import org.zenlevik.core.model.context.IWebModelContextContributor;
import org.zenlevik.core.model.context.PageContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.context.WebIteratorContext;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.formatter.MultiPurposeScopedFormatter;
import org.zenlevik.core.ui.formatter.ScopedVariableFormatter;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.databinding.WSTEventRegistrar;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;
import org.zenlevik.core.ui.pagedesigner.inspector.PageInspector;
import org.zenlevik.core.ui.pagedesigner.properties.PageDesignerTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.utils.DOMUtil;
import org.zenlevik.core.ui.pagedesigner.utils.ScopeUtil;
import org.zenlevik.core.ui.pagedesigner.utils.StyleUtil;
import org.zenlevik.core.ui.propertysections.DataBindingPropertySection;
import org.zenlevik.core.ui.providers.ActionMappingScopeProvider;
import org.zenlevik.core.ui.providers.PageElementProvider;
import org.zenlevik.core.ui.providers.ProjectScopeNameProvider;
import org.zenlevik.core.ui.providers.ScopeNameProvider;
import org.zenlevik.designer.ui.controls.FullyQualifiedVariablePathControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.variables.CommandObject;
import org.zenlevik.designer.ui.variables.CurrentIterationObject;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.eclipse.util.WorkspaceUtils;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.databinding.xml.XMLDataBindingProvider;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class PageEditorPropertySection extends DataBindingPropertySection implements ValueChangeListener, ScopeNameProvider,
        IZenlevikElementProvider, IModelContextProvider, IModelContext, ActionMappingScopeProvider, PageElementProvider, PageDesignerConstants {

    /**
     * Created on first use by getProjectScopeNameProvider, and read only through that getter in
     * this class.
     */
    private ProjectScopeNameProvider projectScopeNameProvider;
    /**
     * Built once in the constructor. Its filter is copied into every context that
     * getWebPageContext builds, and getVariablePath resolves project and iterator-substituted
     * expressions through it.
     */
    protected PageContext pageContext;
    /**
     * Last element taken from the selection in setInput(part, selection), and null before the
     * first selection. The initializeControl methods dereference it, so they need a selection to
     * have arrived first.
     */
    protected Element pageElement;

    /**
     * Attribute names whose bound values may be scoped to a command object; isCommandObjectScoped
     * returns false for any other name. The list is static, so every section instance shares it.
     */
    private static ArrayList<String> commandObjectScopedFormAttributes = new ArrayList<String>();
    static {
        commandObjectScopedFormAttributes.add("path");
        commandObjectScopedFormAttributes.add("variabletoset");
        commandObjectScopedFormAttributes.add("contentTypeBinding");
        commandObjectScopedFormAttributes.add("fileNameBinding");
        commandObjectScopedFormAttributes.add("sizeBinding");
    }

    protected PageEditorPropertySection()
    {
      // Sections start with an XML data-binding provider fed by WST model events;
      // createDataBindingWidgetFactory later hands this provider to the page widget factory.
      super(new XMLDataBindingProvider(new WSTEventRegistrar()));  // by default, assume HTML/XML model document
      // The section passes itself to its own page context; getWebPageContext reuses this context's
      // filter for every context it builds.
      pageContext = new PageContext(this);
    }

    /**
     * Appends to the shared static list, so the name becomes command-object scoped for every
     * section instance; adding the same name twice stores it twice.
     */
    public void addCommandObjectScopedAttribute(String attributeName)
    {
        commandObjectScopedFormAttributes.add(attributeName);
    }

    @Override
    public IWebModelContext getDesignContext()
    {
        return pageContext;
    }

    /**
     * A fresh context is built on each call, so the returned beans reflect the iterator and
     * command object around the element that is selected now.
     */
    public List<? extends IZenlevikElement> getElements()
    {
        return getWebPageContext(getPageElement()).getWebAccessibleBeans();
    }

    public ActionMapping getActionMappingScope()
    {
        // getCommandObject uses the same lookup to find the operation whose inputs declare the
        // command object.
        return ScopeUtil.getActionMappingScope(getPageElement());
    }

    protected String getControllerScopeName(Element element)
    {
        // A DOM getAttribute call returns an empty string for a missing attribute, so an element
        // with no controller attribute yields "".
        String controllerName = element.getAttribute("controller");
        if (controllerName != null)
            return controllerName;
        else return "";

    }

    /**
     * Command objects are scoped at different levels.  Controller scoping occurs at a higher level than
     * form scoping.  If the current property is one that can be scoped at the form level, then it is command
     * object scoped.
     */
    private boolean isCommandObjectScoped(Element element, String boundPropertyName)
    {
        // Names outside the list are never command-object scoped, wherever the element sits.
        if(commandObjectScopedFormAttributes.contains(boundPropertyName))
        {
            // Returns true as soon as the element itself, or any ancestor found by DOMUtil,
            // carries one of the scoping tag names.
            for(String tagName: ScopeUtil.commandObjectScopingTagNames)
            {
                if (tagName.equals(element.getTagName()))
                    return true;
                Element scopingElement = DOMUtil.getParentElement(element, tagName);
                if(scopingElement != null)
                    return true;
            }
            return false;
        }
        else
            return false;
    }

    /**
     * Tries the tag names in the order of ScopeUtil.commandObjectScopingTagNames and returns the
     * element or ancestor for the first name that matches. When several scoping tags enclose the
     * element, the order of that list decides which one is returned, not how deeply they are
     * nested.
     */
    private Element getCommandObjectScopedElement(Element element)
    {
        if (element == null)
            return null;
        for(String tagName: ScopeUtil.commandObjectScopingTagNames)
        {
            if (tagName.equals(element.getTagName()))
                return element;
            Element scopingElement = DOMUtil.getParentElement(element, tagName);
            if(scopingElement != null)
                return scopingElement;
        }
        return null;
    }

    private String getCommandObjectName(Element element)
    {
        Element commandObjectElement = getCommandObjectScopedElement(element);
        if (commandObjectElement == null)
            return null;
        // Returns the commandName attribute, which is empty when that attribute is missing.
        return commandObjectElement.getAttribute("commandName");
    }

    /**
     * Single-entry array reported by getElementType; the same array instance is returned on every
     * call.
     */
    final ZenlevikType[] types = new ZenlevikType[] { CommonZenlevikTypes.VARIABLEPATH };

    public ZenlevikType[] getElementType()
    {
        return types;
    }

    public IZenlevikElement getElement()
    {
        // The element offered here is the modeling project, so the null results and the exception
        // of getModelingProject apply to this method too.
        return getModelingProject();
    }

    /**
     * Returns null when the workspace project is not found or the load fails; load failures are
     * logged together with the reference key. Throws a RuntimeException naming the current project
     * when no modeling project name could be read.
     */
    protected Project getModelingProject()
    {
        Project project = null;
        String modelingProjectName = getModelingProjectName();
        if (modelingProjectName != null)
        {
            IProject iProject =  WorkspaceUtils.getProject(modelingProjectName);
            if (iProject != null)
            {
                // The workspace project is adapted to a persistence reference, which is the key
                // the provider loads from.
                IReference key = (IReference) Platform.getAdapterManager().getAdapter(iProject, IReference.class);
                try
                {
                    project = (Project) PersistenceManager.getProvider().load(key);
                }
                catch(PersistenceException ex)
                {
                    ZenlevikCoreUIPlugin.getDefault().logError(Messages.PageEditorPropertySection_modelProjectLoadFailure + key, ex);
                }
            }
            return project;
        }
        else
            throw new RuntimeException(Messages.PageEditorPropertySection_couldNotGetModelingProjectNameMessage + getCurrentProject().getName());
    }

    protected String getModelingProjectName()
    {
        // The modeling project's name is stored as a persistent property of the current workspace
        // project under this fixed qualified name.
        QualifiedName pageKey = new QualifiedName("http://www.skywaysoftware.com", "modeling-project"); //$NON-NLS-1$//$NON-NLS-2$
        try
        {
            return getCurrentProject().getPersistentProperty(pageKey);
        }
        catch(CoreException e)
        {
            // Returning null here makes getModelingProject throw instead of attempting a load.
            ZenlevikCoreUIPlugin.getDefault().logError(Messages.PageEditorPropertySection_modelProjectNotFound, e);
            return null;
        }
    }

    /**
     * Takes the project of the file behind the editor of either supported property sheet page.
     * Editor inputs that are not files, and any other page type, give null.
     */
    public IProject getCurrentProject()
    {
        TabbedPropertySheetPage page = getPropertySheetPage();
        if (page instanceof PageDesignerTabbedPropertySheetPage)
        {
            IEditorInput input = ((PageDesignerTabbedPropertySheetPage) page).getEditor().getEditorInput();
            if (input instanceof IFileEditorInput)
            {
                IFileEditorInput fileInput = (IFileEditorInput) input;
                return fileInput.getFile().getProject();
            }
        }
        else if (page instanceof ActionDetailsTabbedPropertySheetPage)
        {
            IEditorInput input = ((ActionDetailsTabbedPropertySheetPage) page).getEditor().getEditorInput();
            if (input instanceof IFileEditorInput)
            {
                IFileEditorInput fileInput = (IFileEditorInput) input;
                return fileInput.getFile().getProject();
            }
        }
        return null;
    }

    public void gotoNode(Node node)
    {
        TabbedPropertySheetPage page = getPropertySheetPage();
        // The node is passed as both arguments of internalChangeSelection; on any other page type
        // the call does nothing.
        if (page instanceof PageDesignerTabbedPropertySheetPage)
            ((PageDesignerTabbedPropertySheetPage) page).internalChangeSelection(node, node);
    }

    public IHTMLEditor getPageEditor()
    {
        TabbedPropertySheetPage page = getPropertySheetPage();
        // Outside the page designer's own property sheet page, for example on the action details
        // page, there is no HTML editor and null is returned.
        if (page instanceof PageDesignerTabbedPropertySheetPage)
            return ((PageDesignerTabbedPropertySheetPage) page).getEditor();
        return null;
    }

    /**
     * @see org.eclipse.jst.pagedesigner.properties.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection)
    {
        super.setInput(part, selection);
        Object element = DesignerPropertyTool.getElement(part, selection);
        // Reselecting the same element returns after the superclass update, so the factory is not
        // rebound and the subclass refresh does not run again.
        if (element == this.pageElement)
        {
            return;
        }

        // The cast throws ClassCastException if the selection yields an object that is not an
        // Element; null passes through the cast.
        this.pageElement = (Element) element;

        // Associate the page inspector with the new element
        getDataBindingWidgetFactory().bind(element);

        // Subclasses receive the element only after the widget factory has been bound to it.
        setInput((Element) element);
    }

    /**
     * The default is applied only when the attribute is missing or blank, and only then is a
     * Selection event fired so that listeners see the value. A stored value just sets the check
     * state without an event; Boolean.valueOf gives true only for "true" in any case, so "yes"
     * reads as false.
     */
    protected void initializeControl(Button button, String attribute, boolean defaultValue)
    {
        // Setup the button with the initialized value.
        if (pageElement.hasAttribute(attribute))
        {
            String actualValue = pageElement.getAttribute(attribute);
            if(!StringUtils.isBlank(actualValue))
            {
                button.setSelection(Boolean.valueOf(actualValue).booleanValue());
                return;
            }
        }
        button.setSelection(defaultValue);

        // Send notification that this control was 'selected'.
        button.notifyListeners(SWT.Selection, new Event());
    }

    /**
     * Leaves the control untouched when the attribute holds non-blank text. Otherwise it sets the
     * default and fires Modify, so the bound listeners treat the default as if it had been typed.
     */
    protected void initializeControl(Text text, String attribute, String defaultValue)
    {
        if (!StringUtils.isBlank(pageElement.getAttribute(attribute)))
            return;

        // Setup the text with the initialized value.
        text.setText(defaultValue);

        // Send notification that this control was modified.
        text.notifyListeners(SWT.Modify, new Event());
    }

    protected void initializeControl(Combo combo, String attribute, String defaultValue)
    {
        if (!StringUtils.isBlank(pageElement.getAttribute(attribute)))
            return;

        // Setup the combo box with the initialized value and
        // send notification that this control was modified.
        int i = combo.indexOf(defaultValue);
        // A default found among the items is selected by index; for example, "POST" among
        // {"GET","POST"} selects index 1. Any other default is placed as free text, and Modify
        // fires in both cases.
        if (i >= 0)
        {
            combo.select(i);
        }
        else
        {
            combo.setText(defaultValue.toString());
        }
        combo.notifyListeners(SWT.Modify, new Event());
    }

    /**
     * If the path is a property in current scope, then use that literal expression, otherwise fully qualify to the variable context
     */
    public String getScopeName(VariablePath variablePath, String boundPropertyName)
    {
       // This overload never asks for the Spring indexed form, so iteration objects come back as
       // plain scoped paths.
       return getScopeName(variablePath, false, boundPropertyName);
    }

	/**
	 * Builds a plain VariablePath with a fresh UUID, the iteration object's root and all of its
	 * ordered relationships in order. applyCurrentIterationScopeRule formats this path as the
	 * collection prefix.
	 */
	public VariablePath getVariablePathToCollection(CurrentIterationObject currentIteration) {
		VariablePath p = (VariablePath)ZenlevikModelFactory.createInstance(VariablePath.class);
		p.setId(EcoreUtil.generateUUID());
		p.setRoot(currentIteration.getRoot());
		p.getOrderedRelationships().addAll(currentIteration.getOrderedRelationships());
		return p;
	}

	/**
     * If the pathPropertyName is a property in current scope, then use that literal expression, otherwise fully qualify the variable to the variable context
     *
     * @param useSpringCollectionBindingFormat - Spring form beans use indexed collection properties to bind to collection members.  Used with iterator locations.
     */
	public String getScopeName(VariablePath variablePath, boolean useSpringCollectionBindingFormat, String boundPropertyName)
	{
		// Dispatches on the runtime type. Iteration objects go through the iteration rule, which
		// honors the Spring flag; every other path uses the web scope rule, which ignores that
		// flag.
		if (variablePath instanceof CurrentIterationObject)
			return applyCurrentIterationScopeRule((CurrentIterationObject) variablePath, useSpringCollectionBindingFormat, boundPropertyName);
		else
			return applyWebScopeRule(variablePath, boundPropertyName);
	}

    /**
     * Inside a command object scope the command object name is stripped from the path; otherwise the
     * project scope name provider resolves it.
     */
    private String applyWebScopeRule(VariablePath variablePath, String boundPropertyName)
    {
        String path = null;


        // Only attribute names in commandObjectScopedFormAttributes, on an element inside a
        // scoping tag, take the stripping branch; everything else is formatted by the project
        // provider.
        if(isCommandObjectScoped(getPageElement(), boundPropertyName))
        {
            // For example, command name "customerForm" and display string
            // "customerForm.address.city" give "address.city". A path rooted at another variable
            // keeps its first segment.
            path = variablePath.getDisplayString();

            String firstSegment = getFirstSegment(path);

            // isCommandObjectScoped has already found a scoping element for this element, so a
            // command name is available for the comparison.
            if(firstSegment != null && firstSegment.equals(getCommandObjectName(pageElement)))
            {
                path = stripFirstSegment(path);
            }
        }
        else
            path = getProjectScopeNameProvider().getScopeName(variablePath, boundPropertyName);

        return path;
    }


     public String applyCurrentIterationScopeRule(CurrentIterationObject currentIterationObject, boolean useSpringCollectionBindingFormat, String boundPropertyName)
     {
         // Collections inside of iterations must be resolved to Spring compliant collection paths.
         // If the path is a property in current scope, then use that literal expression, otherwise fully qualify the variable to the variable context
         String propertyPath = getProjectScopeNameProvider().getScopeName(currentIterationObject, useSpringCollectionBindingFormat, boundPropertyName);
    
         // Spring only uses iterators when binding to collection elements, so only resolve if that is the intent.
		 if (!useSpringCollectionBindingFormat)
			 return propertyPath;

         // The collection is formatted without the Spring flag, so it comes back as a plain path
         // that can serve as a prefix of the property path.
         VariablePath collectionVariablePath = getVariablePathToCollection(currentIterationObject);

         if(collectionVariablePath != null)
         {
             String collectionPath = getProjectScopeNameProvider().getScopeName(collectionVariablePath, false, boundPropertyName);

             // Both texts are needed. If the collection path or the property path is null, the
             // method falls through and returns null rather than a partial path. For example,
             // varStatus "status", collection "order.lines" and property "order.lines.name" give
             // "order.lines[${status.index}].name".
             if(collectionPath != null && propertyPath != null)
             {
                 // Build the Spring-compliant collection path
                 String indexVar = "${" + getParentIteratorMetadataVariableName(getPageElement()) + "." + "index" + "}";

                 // substringAfter keeps the text after the first occurrence of the collection path
                 // plus a dot, and yields an empty string when that text does not occur.
                 propertyPath = StringUtils.substringAfter(propertyPath, collectionPath + ".");
                 return collectionPath + "[" + indexVar + "]" + "." + propertyPath;
             }
         }
         return null;
     }

    /**
     * Removes the element's design path prefix from the given path.
     */
    protected String removeDesignPath(String path, Element element)
    {
        // For example, designPath "page.form" turns "page.form.name" into "name". Every occurrence
        // is replaced, not only a leading one, and an empty attribute returns the path unchanged.
        String designPath = element.getAttribute("designPath");
        if (designPath == null || designPath.length() == 0)
            return path;
        return path.replace(designPath + ".", "");
    }

    private String getFirstSegment(String path)
    {
        // For example, "customer.address.city" gives "customer". A path without a dot is returned
        // whole, and null stays null.
        if(path == null)
            return path;
        else
            return path.indexOf('.') >= 0 ? path.substring(0, path.indexOf('.')) : path;
    }

    private String stripFirstSegment(String path)
    {
        // For example, "customer.address.city" gives "address.city". A path without a dot is
        // returned unchanged rather than emptied.
        if(path == null)
            return path;
        else
            return path.indexOf('.') >= 0 ? path.substring(path.indexOf('.') + 1) : path;
    }

    protected static Element getParentIterator(Element element)
    {
        // The zenlevik:iterator element found by DOMUtil; the methods below treat null as "not
        // inside an iterator".
        return DOMUtil.getParentElement(element, "zenlevik:iterator");
    }

    protected static String getParentIterationVariableName(Element element)
    {
        Element iteratorElement = getParentIterator(element);
        if(iteratorElement != null)
		{
			// The var attribute names the per-item variable that getVariablePath looks for in
			// typed expressions.
			return iteratorElement.getAttribute("var");
		}
        else
        	return null;
    }

    protected String getParentIteratorMetadataVariableName(Element element)
    {
        Element iteratorElement = getParentIterator(element);
        // The varStatus attribute names the status variable whose index property appears in
        // indexed collection paths.
        if(iteratorElement != null)
        	return iteratorElement.getAttribute("varStatus");
            
        else
        	return null;
    }

    protected String getIteratedItems(Element element)
    {
        Element iteratorElement = getParentIterator(element);
        StringBuilder itemPath = null;

        if(iteratorElement == null)
            return null;
        else
        {
            // A missing or empty items attribute yields null, which means no iterator contribution
            // and no substitution.
            String items = iteratorElement.getAttribute("items");
            if(items == null || items.length() == 0)
                return null;
            else
            {
                // The items text is passed through VariableParser before it is returned.
                // getVariablePath still strips any remaining "${...}" wrapper itself.
                items = VariableParser.parseVariableName(items);
                itemPath = new StringBuilder();
                itemPath.append(items);
                return itemPath.toString();
            }

        }
    }

    public IModelContext getContext()
    {
        // Like getElements, this builds a new context on every call, so callers get no cached
        // state.
        return getWebPageContext(getPageElement());
    }

    protected IWebModelContext getWebPageContext(Element element)
    {
        // A new context with the section's filter is built on every call, and a contributor is
        // added only when it is non-null.
        PageContext webPageContext = new PageContext(this, pageContext.getFilter());

        // The contributors are computed from the current page element, not from the element
        // argument.
        IWebModelContextContributor iterationContributor = getIteratorContextContribution(getPageElement());
        if (iterationContributor != null)
            webPageContext.addContributor(iterationContributor);

        IWebModelContextContributor commandObjectContributor = getCommandObjectContribution(getPageElement());
        if (commandObjectContributor != null)
            webPageContext.addContributor(commandObjectContributor);

        return webPageContext;
    }

    protected CommandObject getCommandObject(Element element)
    {
        Element commandObjectScopedElement = getCommandObjectScopedElement(element);
        String commandObjectName = null;
        VariablePath commandObjectPath = null;

        if (commandObjectScopedElement == null)
            return null;

        commandObjectName = commandObjectScopedElement.getAttribute("commandName");

        if (commandObjectName == null)
            return null;

        // Resolve the command object from the inputs of the action mapping's operation.
        ActionMapping mapping = ScopeUtil.getActionMappingScope(element);
        // Scans the inputs of the mapped operation without stopping at a match, so when several
        // inputs share the command name, the last one decides the path.
        if(mapping != null && mapping.getOperation() != null)
        {
            for(VariableDeclaration vd : mapping.getOperation().getInputs())
            {
              if(vd.getName().equals(commandObjectName))
              {
                commandObjectPath = VariableParser.getVariablePath(vd, commandObjectName);
              }
            }
        }

        // A missing mapping, a missing operation or no matching input all give null, and
        // getCommandObjectContribution then adds nothing.
        if (commandObjectPath == null)
            return null;

        return new CommandObject(commandObjectPath, null);
    }


    /**
     * This lets the model context contributed by the iteration variables be resolved.
     */
    protected IWebModelContextContributor getIteratorContextContribution(Element element)
    {
        WebIteratorContext<IZenlevikElement> modelContext = null;
        String items = getIteratedItems(element);

        if (items != null)
        {
            // The iterated expression is looked up first, in the page's whole scope (the section's
            // filter limits only its choices). The command object is used only when its
            // original display string equals the items text exactly.
            Object variablePath = new PageContext(this).getVariablePath(items, element, "zenlevik:iterator");
            if(variablePath == null)
            {
                // Fall back to the command object when the iterated items name it
                CommandObject commandObject = getCommandObject(element);
                if(commandObject != null && commandObject.getOriginalDisplayString().equals(items))
                    variablePath = commandObject;
            }

            if(variablePath != null)
            {
                String varName = getParentIterationVariableName(element);
                // The resolved collection path is paired with the iterator's var name and wrapped
                // as the contributor returned to getWebPageContext.
                CurrentIterationObject currentIterationObject = new CurrentIterationObject((VariablePath) variablePath, varName);
                modelContext = new WebIteratorContext(currentIterationObject);
            }
        }
        return modelContext;
    }

    protected IWebModelContextContributor getCommandObjectContribution(Element element)
    {
        IZenlevikElement commandObject = getCommandObject(element);
        // Returns null when no command object resolves; getWebPageContext treats that as "no
        // contribution".
        return commandObject != null ? new CommandObjectContextContribution(commandObject) : null;
    }

    /**
     * Resolution order: a VariablePath already selected in the control wins. Otherwise an explicit
     * project expression is looked up in the page context. Otherwise, inside an iterator, the
     * iteration variable is replaced by the iterated items before the lookup. Empty text gives
     * null, and so does text that matches none of these cases.
     */
    public VariablePath getVariablePath(VariablePathControl variableControl, Element domElement)
    {
    	VariablePath variablePath = null;
    	
    	// First, grab the selected object off the control.
        IZenlevikElement zenlevikElement = variableControl.getSelectedObject();
        String variableText = variableControl.getTextControl().getText();

        if (variableText.length() > 0)
        {
            if(zenlevikElement != null && zenlevikElement instanceof VariablePath)
            {
                variablePath = (VariablePath)zenlevikElement;
            }
            else // Try to resolve it via the scope chain.
            {
            	// Handle explicit "project" specification first
            	if (variableText.startsWith("${project.") && variableText.endsWith("}")) {
            		// substring(10) drops the ten characters of "${project." and the end index
            		// drops the closing brace; for example, "${project.customer.name}" becomes
            		// "customer.name".
            		variableText = variableText.substring(10, variableText.length() - 1);
            		variablePath = pageContext.getVariablePath(variableText, getPageElement());
            		return variablePath;
                }
            	
            	// Not an explicit project variable - so check for iterator replacement next.
            	Element parentIterator = getParentIterator(domElement);
            	// Outside an iterator, text that was not an explicit project expression stays
            	// unresolved, and null is returned.
            	if (parentIterator != null)
            	{
            		// Does this variable having something to do with the parent iterator?
            		String iterationVariableName = getParentIterationVariableName(domElement);
            		StringBuffer varName = new StringBuffer(variableText);
            		if (iterationVariableName != null && iterationVariableName.length() > 0)
            		{
            			// If yes - resolve the expression that is being iterated as the variablePath - replace the relevant
                        // segment.
                        int startIdx = variableText.indexOf(iterationVariableName);
                        // indexOf finds the first occurrence anywhere in the text, not only at its
                        // start. For example, var "item", text "item.name" and items
                        // "${order.lines}" give "order.lines.name".
                        if(startIdx >= 0)
                        {
                            String iteratedItems = getIteratedItems(domElement);

                            if(iteratedItems != null)
                            {
                                if(iteratedItems.startsWith("${") && iteratedItems.endsWith("}"))
                                    iteratedItems = iteratedItems.substring(2, iteratedItems.length() -1);
                                varName.replace(startIdx, startIdx + iterationVariableName.length(), iteratedItems);
                                variablePath = pageContext.getVariablePath(varName.toString(), getPageElement());
                            }
                        }
            		}
                }
            }
        }

        return variablePath;
    }

    public void create(Composite parent, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // Currently has no base-level controls
    }

    /**
     * Creates a push button that opens the CSS style dialog for the selected element and the given
     * property. Changes are written back only when the dialog ends with OK and its context reports
     * a modification.
     */
    public Button createStyleButtonControl(Composite parent, String text, final String propertyName)
    {
        Button button = createButtonControl(parent, text);

        button.addSelectionListener( new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            public void widgetSelected(SelectionEvent e)
            {
                IDOMElement element = (IDOMElement) getPageElement();

                // Elements that are not ElementStyleImpl instances get no dialog, so the click has
                // no effect.
                if (element instanceof ElementStyleImpl)
                {
                    // A new, empty preference manager is created for each click and handed to the
                    // dialog.
                    PreferenceManager manager = new PreferenceManager();
                    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

                    CSSPropertyContext context = StyleUtil.getCssPropertyContext(
                            element, propertyName);

                    StyleDialog dialog = new StyleDialog(shell, manager, element,
                            context);

                    int returnCode = dialog.open();
                    // Cancelling the dialog, or confirming it without changes, leaves the
                    // element's style untouched.
                    if (returnCode == Window.OK)
                    {
                        if (!context.isModified())
                        {
                            return;
                        }

                        StyleUtil.applyCssPropertyContext(element, context
                                , propertyName);
                    }
                }
            }
        });
        return button;
    }

    /**
     * Subclasses override this method to render the given page element to their controls.
     *
     * @param pageElement The page element this section is rendering to controls for.
     */
    public void setInput(Element pageElement)
    {
        // Currently has no base-level controls
    }

    /**
     * Returns the current selected page element.
     *
     * @return page element, which is an instance of the DOM Element class
     */
    public Element getPageElement()
    {
        return pageElement;
    }

    PageEditorWidgetFactory simpleWidgetFactory;

    /**
     * Must run before getDataBindingWidgetFactory is used, because that method casts the factory
     * installed here. This section also becomes the value change listener of the provider.
     */
    protected void createDataBindingWidgetFactory(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        PageInspector inspector = PageInspector.getPageInspector(tabbedPropertySheetPage);
        PageEditorWidgetFactory factory = new PageEditorWidgetFactory(dataBindingProvider, inspector, tabbedPropertySheetPage.getWidgetFactory());

        super.setSimpleWidgetFactory(factory);
        getDataBindingWidgetFactory().getDataBindingProvider().setValueChangeListener(this);
    }

    @Override
    public PageEditorWidgetFactory getDataBindingWidgetFactory()
    {
        return (PageEditorWidgetFactory) getSimpleWidgetFactory();
    }

    /**
     * Only "path" is formatted without the variable wrapper; every other property name is wrapped.
     */
    protected boolean isPropertyVariableWrapped(String propertyName)
    {
        // The "path" form field is not wrapped as a variable expression
        if(propertyName.equals("path"))
            return false;
        else
            return true;
    }

    @Override
    public VariablePathControl createVariablePathControl (Composite parent, String propertyName) {
    	// The overloads without a flag take the wrap flag from isPropertyVariableWrapped, so
    	// subclasses can override that one method to change it.
    	return createVariablePathControl(parent, propertyName, isPropertyVariableWrapped(propertyName));
    }

    public VariablePathControl createVariablePathControl (Composite parent, String propertyName, boolean wrapFlag) {
        VariablePathControl control = super.createVariablePathControl(parent, propertyName);
        // This section's scoped formatter replaces the control's formatter, so the displayed text
        // follows getScopeName.
        control.setFormatter(createVariableFormatter(wrapFlag, propertyName));
        return control;
    }

    public FullyQualifiedVariablePathControl createFullyQualifiedVariablePathControl (Composite parent, String propertyName, boolean wrapFlag) {
    	// The section itself is passed to the superclass factory, which receives it alongside the
    	// parent and property name.
    	FullyQualifiedVariablePathControl control = super.createFullyQualifiedVariablePathControl(parent, propertyName, this);
        control.setFormatter(createVariableFormatter(wrapFlag, propertyName));
        return control;
    }

    @Override
    public VariableTextControl createVariableTextControl (Composite parent, boolean isMultiLine, boolean allowsMultipleSelections, String propertyName) {
        return createVariableTextControl(parent, isMultiLine, allowsMultipleSelections, propertyName, isPropertyVariableWrapped(propertyName));
    }

     public VariableTextControl createVariableTextControl (Composite parent, boolean isMultiLine, boolean allowsMultipleSelections, String propertyName, boolean wrapFlag)
    {
        VariableTextControl control = super.createVariableTextControl(parent, isMultiLine, allowsMultipleSelections, propertyName);
        control.setFormatter(createVariableFormatter(wrapFlag, propertyName));
        return control;
    }

    public ProjectScopeNameProvider getProjectScopeNameProvider()
    {
        // Created on the first call and reused for the lifetime of the section instance.
        if(projectScopeNameProvider == null)
        {
            projectScopeNameProvider = new ProjectScopeNameProvider();
        }

        return projectScopeNameProvider;
    }

    // Creates the scoped formatter used by the variable controls of this section
    public ScopedVariableFormatter createVariableFormatter(boolean wrapFlag, String boundPropertyName)
    {
        // The formatter receives this section as its scope provider, along with the wrap flag and
        // the bound property name used by the command-object rules.
        return new ScopedVariableFormatter(wrapFlag, this, boundPropertyName);
    }

    public ScopedVariableFormatter createMultiPurposeScopedFormatter(boolean wrapFlag, String boundPropertyName)
    {
        // Takes the same arguments as createVariableFormatter but builds a
        // MultiPurposeScopedFormatter, returned under the base formatter type.
        return new MultiPurposeScopedFormatter(wrapFlag, this, boundPropertyName);
    }
}
