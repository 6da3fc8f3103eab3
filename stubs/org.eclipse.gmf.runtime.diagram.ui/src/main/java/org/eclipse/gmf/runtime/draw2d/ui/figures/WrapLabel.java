/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Label;
import org.eclipse.swt.graphics.Image;

/**
 * A label (the older one of the two label figures).
 */
public class WrapLabel extends Label
{
    public WrapLabel()
    {
    }

    public WrapLabel(String text)
    {
        super(text);
    }

    public WrapLabel(Image image)
    {
        super(image);
    }

    public WrapLabel(String text, Image image)
    {
        super(text, image);
    }
}
