/*
 * Builds the property tab of a move-element tag in a single wrapping column. It holds a chooser
 * for the element to move, a use-event-position checkbox, a relative-to element chooser, and
 * horizontal and vertical offsets. When the checkbox is on, the relative-to chooser and both
 * offsets are disabled; doEnables applies this on every checkbox change and after each new input.
 */
package org.zenlevik.core.ui.pagedesigner.sections;

import net.miginfocom.swt.MigLayout;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.w3c.dom.Element;

public class ZenlevikMoveElementSection extends PageEditorPropertySection implements
		ValueChangeListener {

	/**
	 * Only the controls whose enablement doEnables toggles are kept as fields; the first element
	 * chooser is not stored.
	 */
	Button eventPosition;
	Combo relativeTo;
	Text x, y;
	
	public ZenlevikMoveElementSection() {
	}
	
	@Override
	public void create(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// With "wrap" and a single column, each control takes its own row, and the row gaps vary
		// between 3px and 6px.
		MigLayout parentLayout = new MigLayout("wrap", "[left,grow]", "[]3[]6[]6[]3[]6[]3[]6[]3[]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		parent.setLayout( parentLayout );
		
		// Select element to move
		getDataBindingWidgetFactory().createPageElementSelectionSection(parent, 
				Messages.ZenlevikMoveElementSection_elementToMoveLabel, 
				Messages.ZenlevikMoveElementSection_elementToMoveDescription,
				"element"); //$NON-NLS-1$
		
		// Event Position
		eventPosition = createCheckboxControl(parent, Messages.ZenlevikMoveElementSection_useEventCooordinates, "useeventposition"); //$NON-NLS-1$
		// relativeTo
		relativeTo = getDataBindingWidgetFactory().createPageElementSelectionSection(parent, 
				Messages.ZenlevikMoveElementSection_relativeToLabel,
				Messages.ZenlevikMoveElementSection_relativeToToolTip,
				"relativeto"); //$NON-NLS-1$
		
		// Horizontal offset
		createLabelControl(parent, Messages.ZenlevikMoveElementSection_horizontalOffsetLabel);
		x = createTextControl(parent, "x"); //$NON-NLS-1$
		x.setLayoutData("width 25%"); //$NON-NLS-1$
		
		// vertical offset
		createLabelControl(parent, Messages.ZenlevikMoveElementSection_verticalOffsetLabel);
		y = createTextControl(parent, "y"); //$NON-NLS-1$
		y.setLayoutData("width 25%"); //$NON-NLS-1$
		
		
		eventPosition.addSelectionListener( new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				doEnables();
			}
			
		});

	}
	
	@Override
	public void setInput(Element element) {
		super.setInput(element);
		// This runs after super.setInput, so the enable state matches the checkbox as it stands
		// once the new element has been applied.
		doEnables();
	}
	
	void doEnables() {
		boolean b = eventPosition.getSelection();
		
		relativeTo.setEnabled(!b);
		x.setEnabled(!b);
		y.setEnabled(!b);
	}

}
