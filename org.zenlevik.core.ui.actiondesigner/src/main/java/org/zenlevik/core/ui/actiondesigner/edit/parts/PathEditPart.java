/*
 * A connection edit part for paths between steps. Its polyline figure has a filled circle at the
 * source and an arrowhead at the target, and both use the same colour. A path-specific semantic
 * policy handles model edits. Because addFixedChild is always false, every child visual is
 * appended at the end.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;
import org.zenlevik.core.ui.actiondesigner.custom.CircleDecoration;
import org.zenlevik.core.ui.actiondesigner.edit.policies.PathItemSemanticEditPolicy;

public class PathEditPart extends ConnectionNodeEditPart {

	public static final String VISUAL_ID = "org.zenlevik.action.ui.NextSteps";

	/**
	 * These static colours are created without a device and are shared by every path figure.
	 */
	static final Color THIS_FORE = new Color(null, 0, 0, 99);

	static final Color DF_BACK = new Color(null, 0, 0, 99);

	public PathEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new PathItemSemanticEditPolicy());
	}

	protected boolean addFixedChild(EditPart childEditPart) {
		return false;
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		if (addFixedChild(childEditPart)) {
			return;
		}
		// An index of -1 appends the child's figure, whatever index was requested.
		super.addChildVisual(childEditPart, -1);
	}

	protected Connection createConnectionFigure() {
		return new PathFigure();
	}

	public class PathFigure extends PolylineConnectionEx {

		public PathFigure() {
			this.setForegroundColor(THIS_FORE);
			setSourceDecoration(createSourceDecoration());
			setTargetDecoration(createTargetDecoration());
		}

		private RotatableDecoration createSourceDecoration() {
			CircleDecoration df = new CircleDecoration();
			// The circle at the source end has a radius of 4 units.
			df.setRadius(4);
			df.setBackgroundColor(DF_BACK);
			return df;
		}

		private RotatableDecoration createTargetDecoration() {
			PolylineDecoration df = new PolylineDecoration();
			PointList pl = new PointList();
			// The template points (-1,1), (0,0) and (-1,-1) form a V with its tip at the line's
			// end.
			pl.addPoint(getMapMode().DPtoLP(-1), getMapMode().DPtoLP(1));
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(0));
			pl.addPoint(getMapMode().DPtoLP(-1), getMapMode().DPtoLP(-1));
			df.setTemplate(pl);
			// With an identity map mode, scaling by 7 along the line and 3 across it gives points
			// (-7,3), (0,0) and (-7,-3): an arrowhead 7 long and 6 wide.
			df.setScale(getMapMode().DPtoLP(7), getMapMode().DPtoLP(3));
			return df;
		}

	}

	public PathFigure getPrimaryShape() {
		return (PathFigure) getFigure();
	}

}
