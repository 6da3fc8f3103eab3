/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.IFigure;

/**
 * The map mode of the stand-in's diagrams: logical units are pixels.
 */
public class MapModeUtil
{
    public static final IMapMode IDENTITY = new IMapMode()
    {
        public int DPtoLP(int deviceUnit)
        {
            return deviceUnit;
        }
    };

    public static IMapMode getMapMode(IFigure figure)
    {
        return IDENTITY;
    }

    public static IMapMode getMapMode()
    {
        return IDENTITY;
    }
}
