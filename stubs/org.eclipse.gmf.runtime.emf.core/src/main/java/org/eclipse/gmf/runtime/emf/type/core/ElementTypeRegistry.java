/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.osgi.framework.Bundle;

/**
 * Holds the element types by id: those declared on the elementTypes extension point and those registered in code.
 * The type of an object is the metamodel type of its EClass or of the nearest superclass, else the default type.
 */
public class ElementTypeRegistry
{
    public static final String DEFAULT_TYPE_ID = "org.eclipse.gmf.runtime.emf.type.core.default";

    public static final String NULL_TYPE_ID = "org.eclipse.gmf.runtime.emf.type.core.null";

    private static final String EXTENSION_POINT = "org.eclipse.gmf.runtime.emf.type.core.elementTypes";

    private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

    private final Map<String, IElementType> types = new LinkedHashMap<String, IElementType>();

    private boolean extensionsRead;

    private ElementTypeRegistry()
    {
        IEditHelper defaultHelper = new AbstractEditHelper()
        {
        };
        types.put(DEFAULT_TYPE_ID, new MetamodelType(DEFAULT_TYPE_ID, null, "Default", EcorePackage.eINSTANCE.getEObject(), defaultHelper));
        types.put(NULL_TYPE_ID, new HintedType(NULL_TYPE_ID, null, "Null", null, defaultHelper, null));
    }

    public static ElementTypeRegistry getInstance()
    {
        return INSTANCE;
    }

    public synchronized boolean register(IElementType type)
    {
        readExtensions();
        if (types.containsKey(type.getId()))
        {
            return false;
        }
        types.put(type.getId(), type);
        return true;
    }

    public synchronized IElementType getType(String id)
    {
        readExtensions();
        return types.get(id);
    }

    public IElementType getElementType(Object object)
    {
        if (object instanceof IElementType)
        {
            return (IElementType) object;
        }
        if (object instanceof IEditHelperContext)
        {
            IEditHelperContext context = (IEditHelperContext) object;
            return context.getElementType() != null ? context.getElementType() : getElementType(context.getEObject());
        }
        if (object instanceof EClass)
        {
            return metamodelTypeOf((EClass) object);
        }
        if (object instanceof EObject)
        {
            IElementType type = metamodelTypeOf(((EObject) object).eClass());
            return type != null ? type : getType(DEFAULT_TYPE_ID);
        }
        return null;
    }

    private synchronized IElementType metamodelTypeOf(EClass eClass)
    {
        readExtensions();
        IElementType found = exactType(eClass);
        if (found != null)
        {
            return found;
        }
        for (EClass superClass : eClass.getEAllSuperTypes())
        {
            found = exactType(superClass);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private IElementType exactType(EClass eClass)
    {
        for (IElementType type : types.values())
        {
            if (type instanceof IMetamodelType && !(type instanceof HintedType && ((HintedType) type).specialization)
                    && type.getEClass() == eClass && !DEFAULT_TYPE_ID.equals(type.getId()))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * This stub reads only element type declarations. GMF also binds the edit helper advice and
     * client contexts declared on this extension point, so GMF's edit commands carry advice that
     * the types built here never get.
     */
    private void readExtensions()
    {
        if (extensionsRead)
        {
            return;
        }
        extensionsRead = true;
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null)
        {
            return;
        }
        for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT))
        {
            try
            {
                if ("metamodel".equals(element.getName()))
                {
                    EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(element.getAttribute("nsURI"));
                    for (IConfigurationElement typeElement : element.getChildren())
                    {
                        EClassifier eClass = ePackage == null ? null : ePackage.getEClassifier(typeElement.getAttribute("eclass"));
                        addDeclared(typeElement, eClass instanceof EClass ? (EClass) eClass : null);
                    }
                }
                else
                {
                    addDeclared(element, null);
                }
            }
            catch (CoreException e)
            {
                Platform.getLog(ElementTypeRegistry.class).log(e.getStatus());
            }
        }
    }

    private void addDeclared(IConfigurationElement element, EClass eClass) throws CoreException
    {
        String id = element.getAttribute("id");
        if (id == null || types.containsKey(id))
        {
            return;
        }
        IEditHelper editHelper = null;
        if (element.getAttribute("edithelper") != null)
        {
            editHelper = (IEditHelper) element.createExecutableExtension("edithelper");
        }
        if (eClass == null || "specializationType".equals(element.getName()))
        {
            for (IConfigurationElement specializes : element.getChildren("specializes"))
            {
                IElementType superType = types.get(specializes.getAttribute("id"));
                if (superType != null)
                {
                    eClass = eClass != null ? eClass : superType.getEClass();
                    editHelper = editHelper != null ? editHelper : superType.getEditHelper();
                }
            }
        }
        if (editHelper == null)
        {
            editHelper = types.get(DEFAULT_TYPE_ID).getEditHelper();
        }
        String hint = null;
        for (IConfigurationElement param : element.getChildren("param"))
        {
            if ("semanticHint".equals(param.getAttribute("name")))
            {
                hint = param.getAttribute("value");
            }
        }
        URL iconURL = null;
        String icon = element.getAttribute("icon");
        if (icon != null)
        {
            Bundle bundle = Platform.getBundle(element.getContributor().getName());
            iconURL = bundle == null ? null : bundle.getEntry(icon);
        }
        String name = element.getAttribute("name");
        if ("metamodelType".equals(element.getName()))
        {
            types.put(id, new HintedMetamodelType(id, iconURL, name, eClass, editHelper, hint));
        }
        else
        {
            types.put(id, new HintedType(id, iconURL, name, eClass, editHelper, hint));
        }
    }

    static class HintedType extends MetamodelType implements IHintedType
    {
        private final String semanticHint;

        boolean specialization = true;

        HintedType(String id, URL iconURL, String displayName, EClass eClass, IEditHelper editHelper, String semanticHint)
        {
            super(id, iconURL, displayName, eClass, editHelper);
            this.semanticHint = semanticHint;
        }

        public String getSemanticHint()
        {
            return semanticHint;
        }
    }

    /** A hinted type that also stands for all instances of its EClass. */
    static class HintedMetamodelType extends HintedType
    {
        HintedMetamodelType(String id, URL iconURL, String displayName, EClass eClass, IEditHelper editHelper, String semanticHint)
        {
            super(id, iconURL, displayName, eClass, editHelper, semanticHint);
            specialization = false;
        }
    }
}
