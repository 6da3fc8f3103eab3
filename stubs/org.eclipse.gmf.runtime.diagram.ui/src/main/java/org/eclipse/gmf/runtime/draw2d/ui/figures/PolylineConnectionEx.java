/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.PolylineConnection;

/**
 * The connection figure of diagram edges.
 */
public class PolylineConnectionEx extends PolylineConnection
{
}
