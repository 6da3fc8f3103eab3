package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.swt.graphics.Image;

public class LegacyWrappingLabel extends WrappingLabel
{
	public LegacyWrappingLabel()
	{
		super();
	}

	public LegacyWrappingLabel(String text)
	{
		super(text);
	}

	public LegacyWrappingLabel(Image image)
	{
		super(image);
	}

	public LegacyWrappingLabel(String text, Image image)
	{
		super(text, image);
	}

	/**
	 * Returns the cached preferred-size field, or the computed preferred size when none is
	 * cached, so layouts never stretch the label beyond its
	 * preferred size.
	 */
	@Override
	public Dimension getMaximumSize()
	{
		return prefSize != null ? prefSize : getPreferredSize();
	}
}
