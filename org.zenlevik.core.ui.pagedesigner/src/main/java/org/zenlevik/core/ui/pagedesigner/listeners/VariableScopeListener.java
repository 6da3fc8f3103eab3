/*
 * Keeps two attributes of the current page element, controller and designPath, in step with the
 * variable chosen through a text control and its chooser button. init wires a focus listener to
 * the field and a selection listener to the button, and each calls setControllerAttribute and then
 * setDesignPathAttribute. Both setters read the field's selected object and derive their value
 * only when it is a VariablePath. Otherwise an attribute that is already present is blanked to an
 * empty string, and an absent one stays absent.
 */
package org.zenlevik.core.ui.pagedesigner.listeners;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;
import org.zenlevik.core.ui.pagedesigner.utils.ScopeUtil;
import org.zenlevik.core.ui.providers.PageElementProvider;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;

public class VariableScopeListener implements PageDesignerConstants {

	private ZenlevikElementTextControl				field;
	private ZenlevikElementChooserButton	button;

	private PageElementProvider			elementProvider;	

	public VariableScopeListener(PageElementProvider elementProvider, ZenlevikElementTextControl field, ZenlevikElementChooserButton button) {
		this.field = field;
		this.button = button;
		this.elementProvider = elementProvider;
		// The listeners are attached here, so each instance hooks its controls once, and the
		// anonymous listeners read the field and button at event time.
		init();
	}

	private void init() {
		
		FocusListener focusListener = new FocusListener() {
			// Holds the text seen when focus arrived, so leaving the field without editing it
			// writes no attributes.
			String oldValue = null;
			@Override
			public void focusGained(FocusEvent e) {
				oldValue = field.getTextControl().getText();				
			}
			@Override
			public void focusLost(FocusEvent e) {
				if (!field.getTextControl().getText().equals(oldValue)) {
					setControllerAttribute();		
					setDesignPathAttribute();		
				}
			}
		};
		
		SelectionListener selectionListener = new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setControllerAttribute();		
				setDesignPathAttribute();						
			}
		};
		
		field.addFocusListener(focusListener);
		button.registerInterestedParty(selectionListener);
		
	}
	
	private void setControllerAttribute() {
		Container controller = null;
		Object obj = field.getSelectedObject();
		if (obj instanceof VariablePath) {
			controller = ScopeUtil.getControllerForVariablePath((VariablePath)obj);
		}
		
		if (controller != null) {
			elementProvider.getPageElement().setAttribute("controller", controller.getName());
		} else if (elementProvider.getPageElement().hasAttribute("controller")) {
			elementProvider.getPageElement().setAttribute("controller", "");
		}			
	}

	private void setDesignPathAttribute() {
		VariablePath path = null;
		Object obj = field.getSelectedObject();
		if (obj instanceof VariablePath) {
			path = (VariablePath) obj;
		}
		
		if (path != null) {
			elementProvider.getPageElement().setAttribute("designPath", getDesignPath(path));
		} else if (elementProvider.getPageElement().hasAttribute("designPath")) {
			elementProvider.getPageElement().setAttribute("designPath", "");
		}
	}	
	
	/**
	 * Only the display path of the root's core is used and the rest of the path is ignored, so two
	 * variables under the same root give the same designPath.
	 */
	public String getDesignPath(VariablePath path) {
		StringBuilder builder = new StringBuilder();
		IVariablePathRoot root = path.getRoot();
		Core core = root.getRootCore();
		builder.append(core.getDisplayPath());		
		return builder.toString();
	}
	
}
