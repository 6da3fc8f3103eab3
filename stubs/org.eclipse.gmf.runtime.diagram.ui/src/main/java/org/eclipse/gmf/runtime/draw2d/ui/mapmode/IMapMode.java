/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

/**
 * Converts between device pixels and the logical units of a diagram.
 */
public interface IMapMode
{
    int DPtoLP(int deviceUnit);
}
