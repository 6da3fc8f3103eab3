/*
 * Supplies default behaviour for connection providers: adding and deleting a connection report
 * success without changing any model, every element shows the connector image, and the label text
 * is empty.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;

public abstract class AbstractConnectionProvider extends BaseLabelProvider implements ConnectionProvider {
	/**
	 * Returns true without touching the steps, so subclasses that store connections in the model
	 * must override this and deleteConnection.
	 */
	public boolean addConnection(Step source, Step target, Object connectionDescriptor) {
		return true;
	}

	public boolean deleteConnection(Step source, Step target, Object connectionDescriptor) {
		return true;
	}
	
    public Image getImage(Object element) {
        return ActionImageProvider.getConnectorImage(true);
    }
    
	public String getText(Object element) {
		return "";
	}
}
