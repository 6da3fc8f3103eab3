/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;

/**
 * A label figure with text and icon.
 */
public class WrappingLabel extends org.eclipse.draw2d.Figure
{
    private final Label label;

    public WrappingLabel()
    {
        this("", null);
    }

    public WrappingLabel(String text)
    {
        this(text, null);
    }

    public WrappingLabel(Image image)
    {
        this("", image);
    }

    public WrappingLabel(String text, Image image)
    {
        setLayoutManager(new org.eclipse.draw2d.StackLayout());
        label = new Label(text, image);
        add(label);
    }

    public String getText()
    {
        return label.getText();
    }

    public void setText(String text)
    {
        label.setText(text);
    }

    public Image getIcon()
    {
        return label.getIcon();
    }

    public void setIcon(Image icon)
    {
        label.setIcon(icon);
    }

    public Dimension getPreferredSize(int wHint, int hHint)
    {
        if (prefSize == null)
        {
            prefSize = label.getPreferredSize(wHint, hHint).getCopy();
        }
        return prefSize;
    }

    public void invalidate()
    {
        prefSize = null;
        super.invalidate();
    }
}
