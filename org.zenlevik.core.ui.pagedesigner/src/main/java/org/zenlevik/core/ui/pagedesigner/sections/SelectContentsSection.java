/*
 * Property section that fills a page element's options either from static label/value rows or from
 * a collection variable, with the item label and value paths chosen relative to that collection.
 * createControls lays out a three-column grid (right-aligned label, filling field, chooser
 * button). When isRadio is true, the section omits the static table and attaches a
 * VariableScopeListener to the items chooser. The label and value choosers browse
 * collectionContext, whose provider reads the items control's current selection on each call.
 * enableDisableControls runs on every items edit and on each setInput, and enables those choosers
 * only while that context has elements.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.context.SingleElementContext;
import org.zenlevik.core.ui.formatter.FieldSelectionFormatter;
import org.zenlevik.core.ui.pagedesigner.listeners.VariableScopeListener;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableInclusiveFilter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.databinding.table.BoundTable;
import org.zenlevik.ui.databinding.table.ColumnDescriptor;
import org.zenlevik.ui.databinding.table.TableDescriptor;
import org.zenlevik.ui.databinding.table.TextCellEditorDescriptor;
import org.zenlevik.ui.util.EclipseUIUtils;
import org.w3c.dom.Element;

/**
 * PropertySection for selecting page contents - an array, collection, lookup map, or 
 * static options list.
 */
public class SelectContentsSection 
  extends PageEditorPropertySection 
  implements ValueChangeListener {
  /**
   * Serves as the chooser context for the item label and value paths, and is also the test used in
   * enableDisableControls.
   */
  private SingleElementContext<IZenlevikElement> collectionContext;
  private TableViewer optionsTableViewer;
  private VariablePathControl itemsPathControl;
  private VariablePathControl itemLabelPathControl;
  private ZenlevikElementChooserButton itemLabelButton;
  private VariablePathControl itemValuePathControl;
  private ZenlevikElementChooserButton itemValueButton;

  /**
   * Must run before setInput or any items edit, because enableDisableControls dereferences
   * collectionContext and the label and value controls created here.
   */
  @SuppressWarnings("restriction")
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage);
		FormToolkit toolkit = getSimpleWidgetFactory().getRequiredToolkit();
  	// The horizontal gap is twice the widest field decoration; for example, a maximum decoration
  	// width of 8 gives "gapx 16px".
  	MigLayout migLayout = new MigLayout("gapx " + (FieldDecorationRegistry.getDefault().getMaximumDecorationWidth() * 2) + "px",
				"[right][grow,fill][]",
				"");
		parent.setLayout(migLayout);
		String title = isRadio() ?
    		Messages.SelectContentsSection_radioButtonsFromCollectionInstruction : Messages.SelectContentsSection_0;
		Control control = createTabDescription(parent, title);
		control.setLayoutData("left,span");
		// Only the non-radio form gets the static options table. Its label is top-aligned so it
		// sits level with the table's first row.
		if(! isRadio()) {
  		control = createLabelControl(parent, Messages.SelectContentsSection_11);
      control.setLayoutData("right, top");
      control.setToolTipText(Messages.SelectContentsSection_3);
  		BoundTable staticOptionsList = createStaticOptionsList(parent);
  		staticOptionsList.setLayoutData("left,span");
  		toolkit.paintBordersFor(staticOptionsList);
  		control = createLabelControl(parent, Messages.SelectContentsSection_4);
  		control.setToolTipText(Messages.SelectContentsSection_5);
  		control.setLayoutData("wrap");
		}
		control = createLabelControl(parent, Messages.SelectContentsSection_1);
		control.setToolTipText(Messages.SelectContentsSection_6);
		this.itemsPathControl = createFullyQualifiedVariablePathControl(parent, "items", true);
		// The items path may point only at variables accepted through the collection and
		// primitive-map filters.
		itemsPathControl.addFilter(new VariableInclusiveFilter(new VariableTreeViewerFilter[] {VariableFilterFactory.SHOW_COLLECTIONS,
        VariableFilterFactory.PRIMITIVE_MAP}));
		// Both the selection listener and the text listener refresh enablement, so picking a
		// variable and typing a path each update the label and value controls.
		itemsPathControl.addModifyListener(new ModifyListener() {
	    public void modifyText(ModifyEvent event) {
	      enableDisableControls();
	    }
		});
		itemsPathControl.addTextModifyListener(new ModifyListener() {
		  public void modifyText(ModifyEvent event) {
		  	enableDisableControls();
		  }
		});
    // The items chooser uses this section as its context, whereas the label and value choosers use
    // collectionContext.
    control = createZenlevikElementChooserButton(parent, this.itemsPathControl, this);
		control.setLayoutData("wrap");
		if(isRadio()) {
  		new VariableScopeListener(this, this.itemsPathControl, (ZenlevikElementChooserButton) control);
		}
		IZenlevikElementProvider elementProvider = new IZenlevikElementProvider() {
			public IZenlevikElement getElement() {
				return itemsPathControl.getSelectedObject();
			}
		};
		this.collectionContext = new SingleElementContext<IZenlevikElement>(elementProvider);
		// A formatter that loads a selected entity field instead of loading the entity itself
    FieldSelectionFormatter formatter = new FieldSelectionFormatter(elementProvider);
		control = createLabelControl(parent, Messages.SelectContentsSection_7);
		control.setToolTipText(Messages.SelectContentsSection_8);
		this.itemLabelPathControl = createVariablePathControl(parent, "itemLabel", false);
		// The same formatter is shared by the label and value controls, and both resolve through
		// the provider of the selected collection.
		this.itemLabelPathControl.setFormatter(formatter);
		// Label and value paths name a field of one item, so collection variables are hidden from
		// their choosers.
		this.itemLabelPathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
    this.itemLabelButton = createZenlevikElementChooserButton(parent, this.itemLabelPathControl, collectionContext);
		this.itemLabelButton.setLayoutData("wrap");
		control = createLabelControl(parent, Messages.SelectContentsSection_9);
		control.setToolTipText(Messages.SelectContentsSection_10);
		this.itemValuePathControl = createVariablePathControl(parent, "itemValue", false);
		
		this.itemValuePathControl.addFilter(VariableFilterFactory.HIDE_COLLECTIONS);
		this.itemValuePathControl.setFormatter(formatter);
		this.itemValueButton = createZenlevikElementChooserButton(parent, this.itemValuePathControl, collectionContext);
		this.itemValueButton.setLayoutData("wrap");
		// Runs last so the toolkit adaptation reaches every control created above.
		EclipseUIUtils.adaptAllChildren(parent, toolkit);
  }
  
  private BoundTable createStaticOptionsList(Composite parent) {
  	// The table rows are modelled as DOM Element objects under the name option, with text-edited
  	// label and value columns and the table buttons placed on the right.
  	TableDescriptor tableDescriptor = new TableDescriptor("option", 15);
    tableDescriptor.setModelClass(Element.class);
    tableDescriptor.setButtonPosition(SWT.RIGHT);
    ColumnDescriptor columnDescriptor = new ColumnDescriptor("label", Messages.SelectContentsSection_label);
    columnDescriptor.setCellEditorDescriptor(new TextCellEditorDescriptor());
    tableDescriptor.addColumnDescriptor(columnDescriptor);
    columnDescriptor = new ColumnDescriptor("value", Messages.SelectContentsSection_value);
    columnDescriptor.setCellEditorDescriptor(new TextCellEditorDescriptor());
    tableDescriptor.addColumnDescriptor(columnDescriptor);
    return createBoundTable(parent, tableDescriptor);
	}

	/**
	 * Calls enableDisableControls after the base class has taken the new part and selection, so
	 * enablement follows the newly selected element.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		if(optionsTableViewer != null) {
			optionsTableViewer.setInput(getPageElement());
		}
		enableDisableControls();
	}
  
  /**
   * Whether or not the form items are for a set of radio buttons. Subclasses
   * return true if the items are for radio buttons.
   * 
   * @return true if items are for a set of radio buttons.
   */
  protected boolean isRadio() {
  	// Default used by this class: the static options table is shown and no scope listener is
  	// attached.
  	return false;
  }
  
  /**
   * Enables the item label and item value controls only while a collection is selected.
   */
  protected void enableDisableControls() {
  	// For example, an items path that resolves to a collection makes the context non-empty and
  	// enables all four controls, while a blank items path leaves the context empty and disables
  	// them.
  	boolean hasCollection = ! collectionContext.getElements().isEmpty();
	  this.itemLabelPathControl.setAllEnabled(hasCollection);
    this.itemLabelButton.setAllEnabled(hasCollection);
    itemValuePathControl.setAllEnabled(hasCollection);
    itemValueButton.setAllEnabled(hasCollection);
  }
}
