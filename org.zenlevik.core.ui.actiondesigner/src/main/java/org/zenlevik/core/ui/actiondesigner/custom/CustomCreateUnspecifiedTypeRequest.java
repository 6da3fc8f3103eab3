/*
 * Creation request whose location comes from an originating request. A blank location (-1, -1) is
 * replaced by the originating one, and an x offset is then added.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CustomCreateUnspecifiedTypeRequest extends CreateUnspecifiedTypeRequest {

	private CreateUnspecifiedTypeRequest originatingRequest;

	public CustomCreateUnspecifiedTypeRequest(List<IElementType> elementTypes, PreferencesHint preferencesHint, CreateUnspecifiedTypeRequest originatingRequest) {
		super(elementTypes, preferencesHint);
		// Must be assigned before the setLocation call below, because the override reads
		// originatingRequest.
		this.originatingRequest = originatingRequest;
		
		setLocation(originatingRequest.getLocation());
	}
	
	@Override
	public void setLocation(Point location){
		
		// don't offset a blank request
		if (location.x == -1 && location.y == -1){
			// The location is then the originating request's own Point object.
			location = originatingRequest.getLocation();
		}
		// offset the request
		location.x += getOffset();
		
		super.setLocation(location);
	}

	private int getOffset() {
		// The offset is 0, so setLocation in effect only substitutes blank locations.
		return 0;
	}

}
