package org.zenlevik.core.ui.actiondesigner.clipboard;

import java.util.Comparator;

import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;

public class NodeComparator implements Comparator<Node>{

    public int compare(Node o1, Node o2) {
        Bounds b1 = (Bounds)o1.getLayoutConstraint();
        Bounds b2 = (Bounds)o2.getLayoutConstraint();

        // Returns -1 only when o1 is both left of and above o2; otherwise 1, never 0.
        if (b1.getX() < b2.getX() && b1.getY() < b2.getY()){
            return -1;
        }
        return 1;
    }


}
