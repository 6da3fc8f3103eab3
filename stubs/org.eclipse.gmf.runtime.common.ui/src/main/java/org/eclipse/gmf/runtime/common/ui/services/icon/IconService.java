/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.swt.graphics.Image;

/**
 * Finds icons through the icon providers of the iconProviders extension point.
 */
public class IconService extends Service
{
    private static final IconService INSTANCE = new IconService();

    private IconService()
    {
        super("org.eclipse.gmf.runtime.common.ui.services.iconProviders");
    }

    public static IconService getInstance()
    {
        return INSTANCE;
    }

    public Image getIcon(IAdaptable hint)
    {
        return getIcon(hint, 0);
    }

    public Image getIcon(IAdaptable hint, int flags)
    {
        return (Image) executeFirst(new GetIconOperation(hint, flags));
    }
}
