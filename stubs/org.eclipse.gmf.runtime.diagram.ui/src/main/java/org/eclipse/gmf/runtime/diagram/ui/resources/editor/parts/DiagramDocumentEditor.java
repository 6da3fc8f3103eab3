/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import java.util.ArrayList;
import java.util.EventObject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * A diagram editor whose diagram comes from the document its document provider keeps for the editor input.
 * Its commands run on the command stack of the document's editing domain, so that they share one undo
 * history with the other commands of that domain (the property sheet's).
 */
public class DiagramDocumentEditor extends DiagramEditor
{
    private IDiagramDocumentProvider documentProvider;

    /**
     * The hasFlyoutPalette argument is ignored in this stub, whereas the GMF editor passes it on
     * to DiagramEditor's constructor.
     */
    public DiagramDocumentEditor(boolean hasFlyoutPalette)
    {
    }

    public IDiagramDocumentProvider getDocumentProvider()
    {
        return documentProvider;
    }

    /** Subclasses choose the document provider for the input. */
    protected void setDocumentProvider(IEditorInput input)
    {
    }

    protected void setDocumentProvider(IDiagramDocumentProvider provider)
    {
        this.documentProvider = provider;
    }

    public void init(IEditorSite site, IEditorInput input) throws PartInitException
    {
        setDocumentProvider(input);
        if (documentProvider == null)
        {
            throw new PartInitException("No document provider for " + input.getName());
        }
        try
        {
            documentProvider.connect(input);
        }
        catch (CoreException e)
        {
            throw new PartInitException(e.getStatus());
        }
        IDiagramDocument document = documentProvider.getDiagramDocument(input);
        if (document != null && document.getEditingDomain() != null
                && document.getEditingDomain().getCommandStack() instanceof BasicCommandStack)
        {
            getEditDomain().setCommandStack(new DomainCommandStack((BasicCommandStack) document.getEditingDomain().getCommandStack()));
        }
        super.init(site, input);
    }

    public IDiagramDocument getDiagramDocument()
    {
        return documentProvider == null || getEditorInput() == null ? null : documentProvider.getDiagramDocument(getEditorInput());
    }

    public Diagram getDiagram()
    {
        IDiagramDocument document = getDiagramDocument();
        return document == null ? super.getDiagram() : document.getDiagram();
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        IDiagramDocument document = getDiagramDocument();
        return document != null && document.getEditingDomain() != null ? document.getEditingDomain() : super.getEditingDomain();
    }

    public void doSave(IProgressMonitor monitor)
    {
        try
        {
            documentProvider.saveDocument(monitor, getEditorInput(), getDiagramDocument(), true);
            getCommandStack().markSaveLocation();
        }
        catch (CoreException e)
        {
            throw new IllegalStateException(e.getStatus().getMessage(), e);
        }
    }

    public void dispose()
    {
        getCommandStack().dispose();
        if (documentProvider != null && getEditorInput() != null)
        {
            documentProvider.disconnect(getEditorInput());
        }
        super.dispose();
    }

    /** The editor's command stack: runs, undoes and redoes its commands on the editing domain's command stack. */
    private final class DomainCommandStack extends CommandStack implements CommandStackListener
    {
        private final BasicCommandStack stack;

        DomainCommandStack(BasicCommandStack stack)
        {
            this.stack = stack;
            stack.addCommandStackListener(this);
        }

        public void execute(final Command command)
        {
            if (command != null && command.canExecute())
            {
                notifyListeners(command, PRE_EXECUTE);
                stack.execute(new AbstractCommand(command.getLabel())
                {
                    protected boolean prepare()
                    {
                        return true;
                    }

                    public void execute()
                    {
                        command.execute();
                    }

                    public boolean canUndo()
                    {
                        return command.canUndo();
                    }

                    public void undo()
                    {
                        command.undo();
                    }

                    public void redo()
                    {
                        command.redo();
                    }
                });
                notifyListeners(command, POST_EXECUTE);
            }
        }

        public boolean canUndo()
        {
            return stack.canUndo();
        }

        public boolean canRedo()
        {
            return stack.canRedo();
        }

        public void undo()
        {
            Command command = getUndoCommand();
            notifyListeners(command, PRE_UNDO);
            stack.undo();
            notifyListeners(command, POST_UNDO);
            refreshEditParts();
        }

        public void redo()
        {
            Command command = getRedoCommand();
            notifyListeners(command, PRE_REDO);
            stack.redo();
            notifyListeners(command, POST_REDO);
            refreshEditParts();
        }

        /** Every edit part is refreshed once the undone or redone change is whole. */
        private void refreshEditParts()
        {
            if (getGraphicalViewer() != null)
            {
                for (Object part : new ArrayList(getGraphicalViewer().getEditPartRegistry().values()))
                {
                    ((EditPart) part).refresh();
                }
            }
        }

        public Command getUndoCommand()
        {
            return stack.getUndoCommand() == null ? null : new Command(stack.getUndoCommand().getLabel()) {};
        }

        public Command getRedoCommand()
        {
            return stack.getRedoCommand() == null ? null : new Command(stack.getRedoCommand().getLabel()) {};
        }

        public boolean isDirty()
        {
            return stack.isSaveNeeded();
        }

        public void markSaveLocation()
        {
            stack.saveIsDone();
            notifyListeners();
        }

        public void flush()
        {
            stack.flush();
        }

        public void dispose()
        {
            stack.removeCommandStackListener(this);
        }

        public void commandStackChanged(EventObject event)
        {
            notifyListeners();
        }
    }
}
