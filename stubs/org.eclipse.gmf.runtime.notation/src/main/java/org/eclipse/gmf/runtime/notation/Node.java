/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EClass;

public interface Node extends View
{
    LayoutConstraint getLayoutConstraint();

    void setLayoutConstraint(LayoutConstraint value);

    LayoutConstraint createLayoutConstraint(EClass eClass);
}
