/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * The element type of the instances of one EClass; its edit helper makes the edit commands.
 */
public class MetamodelType implements IMetamodelType
{
    private final String id;

    private final URL iconURL;

    private final String displayName;

    private final EClass eClass;

    private final IEditHelper editHelper;

    public MetamodelType(String id, URL iconURL, String displayName, EClass eClass, IEditHelper editHelper)
    {
        this.id = id;
        this.iconURL = iconURL;
        this.displayName = displayName;
        this.eClass = eClass;
        this.editHelper = editHelper;
    }

    public String getId()
    {
        return id;
    }

    public URL getIconURL()
    {
        return iconURL;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public EClass getEClass()
    {
        return eClass;
    }

    public IEditHelper getEditHelper()
    {
        return editHelper;
    }

    public ICommand getEditCommand(IEditCommandRequest request)
    {
        return editHelper == null ? null : editHelper.getEditCommand(request);
    }

    public boolean canEdit(IEditCommandRequest request)
    {
        return editHelper != null && editHelper.canEdit(request);
    }

    public IElementType[] getAllSuperTypes()
    {
        List<IElementType> superTypes = new ArrayList<IElementType>();
        if (eClass != null)
        {
            for (EClass superClass : eClass.getEAllSuperTypes())
            {
                IElementType type = ElementTypeRegistry.getInstance().getElementType(superClass);
                if (type != null && type != this && !superTypes.contains(type))
                {
                    superTypes.add(type);
                }
            }
        }
        return superTypes.toArray(new IElementType[superTypes.size()]);
    }

    public <T> T getAdapter(Class<T> adapter)
    {
        return adapter.isInstance(this) ? adapter.cast(this) : null;
    }

    public String toString()
    {
        return id;
    }
}
