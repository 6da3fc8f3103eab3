/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EClass;

public interface Edge extends View
{
    View getSource();

    void setSource(View value);

    View getTarget();

    void setTarget(View value);

    void setBendpoints(Bendpoints value);

    Bendpoints createBendpoints(EClass eClass);
}
