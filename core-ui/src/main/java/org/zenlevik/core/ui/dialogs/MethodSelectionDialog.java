/*
 * A list dialog of the methods of a Java type, labelled with parameters and return type. The list
 * is rebuilt on each open. It keeps the methods that are not constructors and are public, or
 * belong to an interface, and, when static-only is set, are static.
 */
package org.zenlevik.core.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;

/**
 * Lets the user pick a public method of a Java type (only static ones, if asked).
 */
public class MethodSelectionDialog extends ElementListSelectionDialog
{
	private final IType type;
	private boolean showStaticOnly;

	public MethodSelectionDialog(Shell shell, IType type)
	{
		super(shell, new JavaElementLabelProvider(JavaElementLabelProvider.SHOW_PARAMETERS | JavaElementLabelProvider.SHOW_RETURN_TYPE));
		this.type = type;
		setTitle("Select Method");
		setMessage("Select a method of " + type.getElementName() + ":");
	}

	public void setShowStaticOnly(boolean showStaticOnly)
	{
		// Takes effect at the next open, where the filtering happens.
		this.showStaticOnly = showStaticOnly;
	}

	@Override
	public int open()
	{
		List<IMethod> methods = new ArrayList<IMethod>();
		try
		{
			for (IMethod method : type.getMethods())
			{
				int flags = method.getFlags();
				// An interface's members are public by the language rules even when their flags
				// lack the public bit, so every method of an interface passes that test.
				if (!method.isConstructor() && (Flags.isPublic(flags) || type.isInterface()) && (!showStaticOnly || Flags.isStatic(flags)))
				{
					methods.add(method);
				}
			}
		}
		catch (JavaModelException e)
		{
			// On a Java model failure the error is logged and the dialog still opens with the
			// methods gathered so far, possibly none.
			ZenlevikCoreUIPlugin.getDefault().logError("Cannot list the methods of " + type.getFullyQualifiedName(), e);
		}
		setElements(methods.toArray());
		return super.open();
	}
}
