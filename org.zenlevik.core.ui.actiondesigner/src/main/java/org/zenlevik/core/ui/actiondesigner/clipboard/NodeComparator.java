/*
 * Sorts GMF notation nodes by where their layout bounds start, comparing x first and using y only
 * to break ties between nodes with equal x.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.Comparator;

import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;

public class NodeComparator implements Comparator<Node>{

    public int compare(Node o1, Node o2) {
        // Each node's layout constraint must be a Bounds, or this cast throws ClassCastException.
        Bounds b1 = (Bounds)o1.getLayoutConstraint();
        Bounds b2 = (Bounds)o2.getLayoutConstraint();

        // Orders by x, then by y; returns 0 when both positions are equal.
        if (b1.getX() != b2.getX()){
            return b1.getX() < b2.getX() ? -1 : 1;
        }
        if (b1.getY() != b2.getY()){
            return b1.getY() < b2.getY() ? -1 : 1;
        }
        return 0;
    }


}
