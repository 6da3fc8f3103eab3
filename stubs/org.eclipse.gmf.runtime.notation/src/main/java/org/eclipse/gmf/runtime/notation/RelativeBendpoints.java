/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

import java.util.List;

public interface RelativeBendpoints extends Bendpoints
{
    void setPoints(List value);
}
