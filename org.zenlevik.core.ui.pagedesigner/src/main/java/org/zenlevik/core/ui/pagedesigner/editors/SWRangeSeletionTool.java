/*
 * Maps key presses in the visual page designer to editing and caret commands. handleKeyDown picks
 * one command from the key code and modifier state, executes it at once and marks the event
 * consumed. Keys it does not map fall through to the inherited range selection behavior. Each
 * command is built around the current viewer, cast to IHTMLGraphicalViewer.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.gef.commands.Command;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jst.pagedesigner.commands.DeleteNodeCommand;
import org.eclipse.jst.pagedesigner.commands.SwitchSelectionCommand;
import org.eclipse.jst.pagedesigner.commands.nav.HorizontalMoveCommand;
import org.eclipse.jst.pagedesigner.commands.nav.ICaretPositionMover;
import org.eclipse.jst.pagedesigner.commands.nav.VerticalMoveCommand;
import org.eclipse.jst.pagedesigner.commands.range.CopyCommand;
import org.eclipse.jst.pagedesigner.commands.range.CutCommand;
import org.eclipse.jst.pagedesigner.commands.range.DeleteCommand;
import org.eclipse.jst.pagedesigner.commands.range.InsertCommand;
import org.eclipse.jst.pagedesigner.commands.range.KeyboardData;
import org.eclipse.jst.pagedesigner.commands.range.PasteCommand;
import org.eclipse.jst.pagedesigner.commands.range.SelectAllCommand;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.parts.DocumentEditPart;
import org.eclipse.jst.pagedesigner.tools.RangeSelectionTool;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

class SWRangeSeletionTool extends RangeSelectionTool {

    SWRangeSeletionTool() {
        super();
    }

    /**
	 * Handle the key down event.
	 * 
	 * @param e the key event.
	 * @return false if the event is not handled; true for handled.
	 */
	@Override
	protected boolean handleKeyDown(KeyEvent e) {
		// Any hover feedback is ended before the key is processed.
		if (this.isHoverActive()) {
			this.handleHoverStop();
		}
		this.setHoverActive(false);
		// key events with the Alt modifier are not handled here
		if ((e.stateMask & SWT.ALT) != 0) {
			return false;
		}
		Command command = null;
		KeyboardData keyboardData = null;
		switch (e.keyCode) {
		// Backspace passes false where plain Delete passes true to the same DeleteCommand.
		case SWT.BS:
			command = new DeleteCommand(false,
					(IHTMLGraphicalViewer) this.getCurrentViewer());
			e.doit = false;
			break;
		case SWT.LF:
		// Enter and line feed go through an InsertCommand carrying the typed character and
		// modifiers.
		case SWT.CR:
			keyboardData = new KeyboardData(e.character, e.stateMask,
					(IHTMLGraphicalViewer) this.getCurrentViewer());
			command = new InsertCommand(
					PageDesignerResources
							.getInstance()
							.getString(
									"RangeSelectionTool.CommandLabel.Insert"),
					(IHTMLGraphicalViewer) this.getCurrentViewer(),
					keyboardData);
			e.doit = false;
			break;
		case SWT.DEL:
			// Plain Delete removes the selected node unless the first selected element is the
			// document part; in that case, or with no structured selection, it falls back to
			// DeleteCommand(true).
			if ((e.stateMask & SWT.SHIFT) == 0) {
				if (this.getCurrentViewer().getSelection() != null) {
					ISelection selection = this.getCurrentViewer().getSelection();
					if (selection instanceof StructuredSelection) {
						// Find the first element of the selection. If the
						// element is a DocumentEditPart, do nothing. Otherwise do a
						// delete node command
						Object object = ((StructuredSelection) selection)
								.getFirstElement();
						if (!(object instanceof DocumentEditPart)) {
							command = new DeleteNodeCommand(
									(IHTMLGraphicalViewer) this.getCurrentViewer());
						}
					}
				}
				if (command == null) {
					command = new DeleteCommand(true,
							(IHTMLGraphicalViewer) this.getCurrentViewer());
				}
				break;
			}
			// Shift+Delete cuts the selection
			command = new CutCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer());
			e.doit = false;
			break;
		// For the caret moves, the second argument chooses the direction and Shift extends the
		// selection.
		case SWT.ARROW_UP:
			command = new VerticalMoveCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer(), true,
					((e.stateMask & SWT.SHIFT) != 0));
			break;
		case SWT.ARROW_DOWN:
			command = new VerticalMoveCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer(), false,
					((e.stateMask & SWT.SHIFT) != 0));
			break;
		case SWT.ARROW_LEFT:
			command = new HorizontalMoveCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer(), false,
					((e.stateMask & SWT.SHIFT) != 0));
			break;
		case SWT.ARROW_RIGHT:
			command = new HorizontalMoveCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer(), true,
					((e.stateMask & SWT.SHIFT) != 0));
			break;
		case SWT.INSERT:
			// Shift+Insert pastes and Ctrl+Insert copies; a plain Insert leaves command null, so
			// the method returns false.
			if ((e.stateMask & SWT.SHIFT) != 0) {
				command = new PasteCommand(
						(IHTMLGraphicalViewer) this.getCurrentViewer());
				e.doit = false;
				break;
			}
			if ((e.stateMask & SWT.CTRL) != 0) {
				command = new CopyCommand(
						(IHTMLGraphicalViewer) this.getCurrentViewer());
				e.doit = false;
			}
			break;
		case SWT.F2:
			command = new SwitchSelectionCommand(
					(IHTMLGraphicalViewer) this.getCurrentViewer());
			break;
		default:
			if (e.keyCode == 97 && (e.stateMask & SWT.CTRL) != 0) {
				// Ctrl+A
				command = new SelectAllCommand("selectAll",
						(IHTMLGraphicalViewer) this.getCurrentViewer());
				e.doit = false;
				break;
			}
			// && binds tighter than ||, so a carriage return always inserts. Other characters
			// insert only in range mode and when they are neither ignorable nor control
			// characters. For example, typing 'x' in a viewer not in range mode reaches
			// super.handleKeyDown instead.
			if (this.getCurrentViewer() instanceof IHTMLGraphicalViewer
					&& ((IHTMLGraphicalViewer) this.getCurrentViewer())
							.isInRangeMode()
					&& !Character.isIdentifierIgnorable(e.character)
					&& !Character.isISOControl(e.character)
					|| e.character == '\r') {
				keyboardData = new KeyboardData(e.character, e.stateMask,
						(IHTMLGraphicalViewer) this.getCurrentViewer());
				command = new InsertCommand(
						PageDesignerResources
								.getInstance()
								.getString(
										"RangeSelectionTool.CommandLabel.Insert"),
						(IHTMLGraphicalViewer) this.getCurrentViewer(),
						keyboardData);
				e.doit = false;
				break;
			}
			// Unmapped keys keep the inherited handling, whose result is returned unchanged.
			return super.handleKeyDown(e);
		}
		if (command != null) {
			command.execute();
			e.doit = false;
			// Caret-moving commands also make the viewer update its horizontal position.
			if (command instanceof ICaretPositionMover
					&& this.getCurrentViewer() instanceof IHTMLGraphicalViewer) {
				((IHTMLGraphicalViewer) this.getCurrentViewer())
						.updateHorizontalPos();
			}
			return true;
		}
		return false;
	}
}
