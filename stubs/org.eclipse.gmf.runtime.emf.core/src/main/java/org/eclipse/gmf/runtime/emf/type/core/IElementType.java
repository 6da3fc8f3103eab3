/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public interface IElementType extends IAdaptable
{
    String getId();

    URL getIconURL();

    String getDisplayName();

    EClass getEClass();

    IEditHelper getEditHelper();

    ICommand getEditCommand(IEditCommandRequest request);

    boolean canEdit(IEditCommandRequest request);

    IElementType[] getAllSuperTypes();
}
