package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A filled circle centred on the end point of a connection.
 */
public class CircleDecoration extends Ellipse implements RotatableDecoration {

	private int radius = 3;

	private Point location = new Point();

	public CircleDecoration() {
		setFill(true);
		updateBounds();
	}

	public void setRadius(int radius) {
		this.radius = radius;
		updateBounds();
	}

	public void setLocation(Point p) {
		location = p.getCopy();
		updateBounds();
	}

	/** A circle looks the same in every direction. */
	public void setReferencePoint(Point p) {
	}

	private void updateBounds() {
		setBounds(new Rectangle(location.x - radius, location.y - radius, radius * 2 + 1, radius * 2 + 1));
	}
}
