/*
 * Builds the property-sheet section that lists a send-email step's attachments and lets the user
 * add or remove them. The step given to setInput becomes the viewer input: the content provider
 * reads its attachments list, and the label provider shows a file name or a wrapped variable path
 * with an icon. Two variable choosers add content-variable or path-variable attachments, one
 * button adds project resources as server files, and one adds local files. Each addition is
 * applied through the command utilities on the "attachments" feature and then added to the viewer
 * directly, while the Delete key moves the selected items to "deletedAttachments".
 */
package org.zenlevik.core.steps.sendemail;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.FilteredResourcesSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.DynamicEPackage;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;
import org.zenlevik.core.ui.actiondesigner.sheet.StepPropertySection;
import org.zenlevik.core.ui.images.ImageId;
import org.zenlevik.core.ui.images.SharedImageRepository;
import org.zenlevik.core.ui.util.SelectionUtils;
import org.zenlevik.designer.ui.controls.FlowComposite;
import org.zenlevik.designer.ui.controls.FlowViewer;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.variables.selection.VariableFilterFactory;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.ui.dialogs.EnhancedFilteredResourcesSelectionDialog;

public class AttachmentsPropertySection extends StepPropertySection
{
	/**
	 * Static, so the folder last used in the file dialog is shared by every instance of this
	 * section and becomes the next dialog's starting folder.
	 */
	private static String filterPath;
	/**
	 * Assigned in create and used by setInput and every listener, so create must run before any of
	 * them.
	 */
	private FlowViewer flowViewer;
	
	@Override
	public void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		GridLayout gridLayout = new GridLayout();
		// Three columns: the label, the attachment viewer, and a column of buttons.
		gridLayout.numColumns = 3;
		// Column spacing equals the widest field decoration, which leaves room for decorations
		// beside the controls.
		gridLayout.horizontalSpacing =
				FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		parent.setLayout(gridLayout);

		//flows
		Control label = createLabelControl(parent, Messages.AttachmentsPropertySection_Attachments);
		GridData labelData = new GridData();
		labelData.horizontalAlignment = SWT.RIGHT;
		labelData.verticalAlignment = SWT.TOP;
		label.setLayoutData(labelData);
		label.setToolTipText(Messages.AttachmentsPropertySection_EnterMsgbody);

		flowViewer = new FlowViewer(new FlowComposite(parent, SWT.None));
		flowViewer.setContentProvider(new AttachmentContentProvider());
		flowViewer.setLabelProvider(new AttachmentLabelProvider());

		//establish listeners
		flowViewer.getControl().addKeyListener(new AttachmentsKeyListener());

		// The viewer takes all spare width and height, so the list grows with the sheet.
		GridData datas = new GridData();
		datas.grabExcessHorizontalSpace = true;
		datas.horizontalAlignment = GridData.FILL;
		datas.grabExcessVerticalSpace = true;
		datas.verticalAlignment = GridData.FILL;
		flowViewer.getControl().setLayoutData(datas);

		Composite buttonComposite = createCompositeControl(parent);
		RowLayout rowLayout = new RowLayout();
		buttonComposite.setLayout(rowLayout);
		// Type and fill are set after the layout is attached; RowLayout reads its fields when it
		// lays out, so the buttons still stack vertically at one shared width.
		rowLayout.type = SWT.VERTICAL;
		rowLayout.fill = true;
		datas = new GridData();
		datas.grabExcessVerticalSpace = true;
		datas.verticalAlignment = SWT.TOP;
		buttonComposite.setLayoutData(datas);

		// The first chooser creates content-variable attachments and the second creates
		// path-variable ones; the two differ only in the receiver they are given.
		ZenlevikElementChooserButton chooser = createVariableChooserButton(buttonComposite,
						new VariableContentSelectionReceiver());
		chooser.getButton().setText(Messages.AttachmentsPropertySection_InsertcontentVars);
		chooser.getButton().setToolTipText(Messages.AttachmentsPropertySection_InsertVarsDesc);
		chooser = createVariableChooserButton(buttonComposite, new VariablePathSelectionReceiver());
		chooser.getButton().setText(Messages.AttachmentsPropertySection_InsertPathVars);
		chooser.getButton().setToolTipText(Messages.AttachmentsPropertySection_InsertPathVarsDesc);
		
		Button button = createButtonControl(buttonComposite, Messages.AttachmentsPropertySection_BrowseProject);
		button.setToolTipText(Messages.AttachmentsPropertySection_BrowseProjectDesc);
		button.addSelectionListener(new BrowseProjectListener());

		button = createButtonControl(buttonComposite, Messages.AttachmentsPropertySection_BrowseFileSystem);
		button.setToolTipText(Messages.AttachmentsPropertySection_BrowseFileSystemDesc);
		button.addSelectionListener(new BrowseFileSystemListener());
	}
	
	private class AttachmentContentProvider implements IStructuredContentProvider
	{
		@Override
		public void dispose()
		{
		}
		
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
		
		@Override
		public Object[] getElements(Object inputElement)
		{
			// Any input other than a SendEmailStep fails this cast. The returned array is a
			// snapshot of the step's attachments list.
			SendEmailStep step = (SendEmailStep)inputElement;
			return step.getAttachments().toArray();
		}
	};
	
	private class AttachmentLabelProvider extends LabelProvider 
	{
		private Map<String, Image> images = new HashMap<String, Image>();
		private Image defaultImage;
		
		@Override
		public String getText(Object element)
		{
			EmailAttachment attachment = (EmailAttachment)element;
			// Content-variable and path-variable attachments are labelled by their variable path,
			// with the type compared case-insensitively; a null type falls through to the file
			// branch.
			if (attachment.getAttachmentType() != null
					&& (attachment.getAttachmentType().equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_PATH_VARIABLE)
				|| attachment.getAttachmentType().equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_CONTENT_VARIABLE)))
			{
				return SelectionUtils.wrapPath(attachment.getVariableLocation());
			}
			
			// File attachments show the source location, or the destination when there is no
			// source. Only the last path segment is kept, so destination "attachments/a.pdf" shows
			// "a.pdf". If both are null, the label is null.
			String location = ((EmailAttachment)element).getSourceLocation();
			if (location == null)
			{
				location = ((EmailAttachment)element).getDestinationLocation(); 
			}
			if (location != null)
			{
				File file = new File(location);
				location = file.getName();
			}
			return location;
		}
		
		@Override
		public Image getImage(Object element)
		{
			// Tries the variable icon, then the program icon for the extension, then the
			// missing-image icon, so this never returns null. Both look at the text shown.
			String text = getText(element);
			Image image = getImageForVariable(text);
			if (image == null)
			{
				image = getImageForExtension(text);
			}
			if (image == null)
			{
				image = getDefaultImage();
			}
			return image;
		}
		
		private Image getDefaultImage() 
		{
			if (defaultImage == null)
			{
				defaultImage = ImageDescriptor.getMissingImageDescriptor().createImage();
			}
			return defaultImage;
		}

		/**
		 * Returns the shared variable icon only when VariableParser finds a non-empty variable
		 * name in the label text; otherwise it returns null, and getImage falls back.
		 */
		private Image getImageForVariable(Object element)
		{
			Image image = null;
			
			if (element instanceof String)
			{
				String variableName = VariableParser.parseVariableName((String) element);
				if (variableName != null && variableName.length() > 0)
				{
					image = SharedImageRepository.getImage(ImageId.VARIABLES__OPERATION_SMALL);
				}
			}
			
			return image;
		}
		
		/**
		 * The extension is the text after the last dot, so "report.pdf" gives "pdf". Text without
		 * a dot, or a null label, uses the default extension from the messages.
		 */
		private Image getImageForExtension(Object value)
		{
			String extension = Messages.AttachmentsPropertySection_TXTExtension;
			Image image = null;
			
			if (value instanceof String)
			{
				String text = (String) value;
				int index = text.lastIndexOf("."); //$NON-NLS-1$
				if (index > -1)
				{
					extension = text.substring(index + 1);
				}
			}
			// Program icons are cached per extension, so each is built once; this provider owns
			// them until dispose. When no program matches, nothing is cached and the lookup is
			// repeated on the next call.
			image = images.get(extension);
			if (image == null)
			{
				Program program = Program.findProgram(extension);
				if (program != null)
				{
					// Display.getCurrent is non-null only on the UI thread, so this relies on
					// labels being requested there.
					image = new Image(Display.getCurrent(), program.getImageData());
					images.put(extension, image);
				}
			}
			return image;
		}
		
		@Override
		public void dispose()
		{
			// Releases only the images this provider created; the variable icon comes from the
			// shared repository and is not held here.
			super.dispose();
			
			if (defaultImage != null)
			{
				defaultImage.dispose();
				defaultImage = null;
			}
			for (Image image : images.values())
			{
				image.dispose();
			}
			images.clear();
		}
	};
	
	public class AttachmentsKeyListener extends KeyAdapter 
	{
		@Override
		public void keyReleased(KeyEvent e) 
		{
			// Model changes come first: the selection is removed from "attachments" and added to
			// "deletedAttachments", then the same items are removed from the viewer, because the
			// viewer is not refreshed from the model here.
			if ((e.keyCode & 0x7f) == SWT.DEL)
			{
				List<?> selection = ((IStructuredSelection) flowViewer.getSelection()).toList();
				getCommandUtils().removeAll(getStep(), "attachments", selection); //$NON-NLS-1$
				getCommandUtils().addAll(getStep(), "deletedAttachments", selection); //$NON-NLS-1$
				flowViewer.remove(((IStructuredSelection) flowViewer.getSelection()).toArray());
			}
		}
	}
	
	private class BrowseProjectListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			Object[] result = null; 
			// The dialog starts in the folder given by the "resource" path of the step's project,
			// resolved inside the step's web project.
			IProject project = GenerationSpecificationUtils.getWebProject(getStep());
			IPath path = GenerationSpecificationUtils.
					getPathForType(ModelUtils.getIProject(getStep()), "resource"); //$NON-NLS-1$
			IFolder lastFolder = project.getFolder(path);
			
			// A temporary shell parents the dialog and is disposed in finally once open returns;
			// the dialog's result is read afterwards.
			Shell shell = new Shell(Display.getDefault());
			FilteredResourcesSelectionDialog dialog  = new EnhancedFilteredResourcesSelectionDialog(shell, true, lastFolder, IResource.FILE);
			dialog.setTitle(Messages.AttachmentsPropertySection_SelectAttachments);
			try
			{
				dialog.open();
			}
			finally
			{
				shell.dispose();
			}

			result = dialog.getResult();
			
			// A cancelled or empty selection adds nothing.
			if (result != null && result.length > 0)
			{
				for (int i = 0; i < result.length; i++)
				{
					// Each chosen resource becomes a server-file attachment created through the
					// step's dynamic EPackage.
					EmailAttachment attachment = (EmailAttachment)
							((DynamicEPackage) getStep().eClass().getEPackage()).createDynamicEObjectProxy(EmailAttachment.class);
					attachment.setAttachmentType(EmailAttachment.ATTACHMENT_TYPE_SERVER_FILE);
					// The first segment of the project-relative path is dropped, e.g.
					// "WebContent/docs/a.pdf" is stored as "docs/a.pdf".
					attachment.setDestinationLocation(((IResource)result[i]).getProjectRelativePath().removeFirstSegments(1).toString());
					getCommandUtils().add(getStep(), "attachments", attachment); //$NON-NLS-1$
					flowViewer.add(attachment);
				}
			} else
			{
				// no resource was selected so just return
				return;
			}
			
		}
	}
	
	private class BrowseFileSystemListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			Shell shell = new Shell(Display.getDefault());
			// MULTI allows several files. getFileNames returns bare names relative to
			// getFilterPath, which is then saved as the next starting folder.
			FileDialog fd = new FileDialog(shell, SWT.OPEN | SWT.MULTI);
			fd.setText(Messages.AttachmentsPropertySection_FileDialogSelectAttachments);
			if (filterPath != null)
			{
				fd.setFilterPath(filterPath);
			}
			try
			{
				fd.open();
			}
			finally
			{
				shell.dispose();
			}
			String [] fileNames = fd.getFileNames();
			if (fileNames != null)
			{
				filterPath = fd.getFilterPath();
				for (int i = 0; i < fileNames.length; i++)
				{
					EmailAttachment attachment = (EmailAttachment)
							((DynamicEPackage) getStep().eClass().getEPackage()).createDynamicEObjectProxy(EmailAttachment.class);
					attachment.setAttachmentType(EmailAttachment.ATTACHMENT_TYPE_LOCAL_FILE);
					// Source is the folder joined with the platform's separator. Destination uses the
					// bare file name, e.g. "/docs" plus "a.pdf" gives source "/docs/a.pdf" and
					// destination "attachments/a.pdf". Same-named files from different folders
					// therefore get the same destination.
					attachment.setSourceLocation(filterPath + File.separator + fileNames[i]);
					attachment.setDestinationLocation("attachments/" + fileNames[i]); //$NON-NLS-1$
					getCommandUtils().add(getStep(), "attachments", attachment); //$NON-NLS-1$
					flowViewer.add(attachment);
				}
			} else
			{
				// no resource was selected so just return
				return;
			}
		}
	}
	
	/**
	 * Shared base for both variable choosers: it allows multiple selections, always reports the
	 * VARIABLEPATH element type, and ignores attempts to set that type.
	 */
	private abstract class VariableSelectionReceiver implements ZenlevikElementSelectionReceiver
	{
		protected void createVariableAttachment(IZenlevikElement selection, String type)
		{
			// Any selection that is not a VariablePath, including null, is dropped without
			// creating an attachment.
			if (!(selection instanceof VariablePath))
			{
				return;
			}
			
			EmailAttachment attachment = (EmailAttachment)
					((DynamicEPackage) getStep().eClass().getEPackage()).createDynamicEObjectProxy(EmailAttachment.class);
			
			attachment.setAttachmentType(type);
			attachment.setVariableLocation((VariablePath) selection);
			getCommandUtils().add(getStep(), "attachments", attachment); //$NON-NLS-1$
			flowViewer.add(attachment);
		}
		
		@Override
		public boolean getAllowsMultipleSelections()
		{
			return true;
		}
		
		public void setZenlevikElementType(ZenlevikType zenlevikType)
		{
			// ignore
		}
		
		public ZenlevikType getZenlevikElementType()
		{
			return CommonZenlevikTypes.VARIABLEPATH;
		}
	}
	
	private class VariableContentSelectionReceiver extends VariableSelectionReceiver
	{
		
		/**
		 * The two-argument form is ignored, so attachments are created only through the
		 * one-argument setSelection.
		 */
		@Override
		public void setSelection(IZenlevikElement selection, boolean canCreate)
		{
			// ignore
		}
		
		@Override
		public void setSelection(IZenlevikElement selection)
		{
			super.createVariableAttachment(selection, EmailAttachment.ATTACHMENT_TYPE_CONTENT_VARIABLE);
		}
		
		/**
		 * Content attachments accept binary or text variables through one inclusive filter, and
		 * collections are hidden.
		 */
		public List<VariableTreeViewerFilter> getFilters()
		{
			List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
			filters.add(VariableFilterFactory.getInclusiveFilter(
				new VariableTreeViewerFilter[] { VariableFilterFactory.ALL_BINARY,
						VariableFilterFactory.ALL_TEXT } ));
			filters.add(VariableFilterFactory.HIDE_COLLECTIONS);
			return filters;
		}
	}
	
	private class VariablePathSelectionReceiver extends VariableSelectionReceiver
	{
		@Override
		public void setSelection(IZenlevikElement selection, boolean canCreate)
		{
			// ignore
		}
		
		@Override
		public void setSelection(IZenlevikElement selection)
		{
			super.createVariableAttachment(selection, EmailAttachment.ATTACHMENT_TYPE_PATH_VARIABLE);
		}
		
		/**
		 * Path attachments accept only text variables, and collections are hidden.
		 */
		public List<VariableTreeViewerFilter> getFilters()
		{
			List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
			filters.add(VariableFilterFactory.ALL_TEXT);
			filters.add(VariableFilterFactory.HIDE_COLLECTIONS);
			return filters;
		}
	}

	@Override
	public void setInput(Step element)
	{
		// The viewer's content provider casts this input to SendEmailStep.
		flowViewer.setInput(element);
	}
}
