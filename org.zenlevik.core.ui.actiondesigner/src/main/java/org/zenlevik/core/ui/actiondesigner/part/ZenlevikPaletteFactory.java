package org.zenlevik.core.ui.actiondesigner.part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteStack;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.zenlevik.core.step.descriptor.PaletteContainerDescriptor;
import org.zenlevik.core.step.descriptor.PaletteEntryDescriptor;
import org.zenlevik.core.step.descriptor.PaletteToolDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.descriptor.StepImageDescriptor;
import org.zenlevik.core.step.registry.PaletteRegistry;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;
import org.zenlevik.core.ui.actiondesigner.custom.DynamicConnectionCreationTool;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;

/**
 * @generated
 */
public class ZenlevikPaletteFactory {

	/**
	 * @generated
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		paletteRoot.add(createConnectorGroup1Group());
//============================================ USER CODE =======================================//
//Dynamic palette code		
		PaletteContainer dynamicPaletteContainer = createDynamicPaletteContainer();
		createPaletteEntries(dynamicPaletteContainer, getPaletteEntries("root"));
		paletteRoot.add(dynamicPaletteContainer);
//=============================================================================================//
	}

//============================================ USER CODE =======================================//
//Dynamic palette code	
	private List<PaletteEntryDescriptor> getPaletteEntries(String parentId) {
		return PaletteRegistry.getSystemInstance().getPaletteEntriesByParent(
				parentId, false);
	}

	private void createPaletteEntries(PaletteContainer parent,
			List<PaletteEntryDescriptor> paletteEntryList) {

		PaletteEntry paletteEntry = null;
		if (paletteEntryList == null) // No data
		{
			return;
		}

		for (Iterator<PaletteEntryDescriptor> i = paletteEntryList.iterator(); i
				.hasNext();) {
			Object stepPaletteEntry = i.next();
			paletteEntry = null;

			if (stepPaletteEntry instanceof PaletteContainerDescriptor) {
				paletteEntry = createPaletteContainer((PaletteContainerDescriptor) stepPaletteEntry);
			} else if (stepPaletteEntry instanceof PaletteToolDescriptor) {
				paletteEntry = createPaletteTool((PaletteToolDescriptor) stepPaletteEntry);
			}

			if (paletteEntry != null) {
				paletteEntry
						.setVisible(((PaletteEntryDescriptor) stepPaletteEntry)
								.getVisible());
				parent.add(paletteEntry);
			}
		}
	}

	
	private PaletteContainer createPaletteContainer(PaletteContainerDescriptor stepPaletteContainer) {
		List<PaletteEntryDescriptor> paletteEntryList = getPaletteEntries(stepPaletteContainer.getId());
		if (paletteEntryList == null || paletteEntryList.size() == 0) {
			return null;
		}

		PaletteContainer paletteContainer = null;

		// Build Drawer builder
		if (stepPaletteContainer.isStack()) {
			paletteContainer = new PaletteStack(stepPaletteContainer.getTitle(),
					stepPaletteContainer.getDescription(), ActionImageProvider.getImageDescriptor(
							"org.zenlevik.core.ui.actiondesigner", "",
							1)); // TODO add missing icon
		} else if (stepPaletteContainer.isCollapsible()) {
			PaletteDrawer paletteDrawer = new PaletteDrawer(stepPaletteContainer
					.getTitle());
			if (stepPaletteContainer.isInitallyCollapsed()) {
				paletteDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
			}
			paletteDrawer.setSmallIcon(ActionImageProvider.getImageDescriptor(
					"org.zenlevik.core.ui.actiondesigner", "",
					1));	// TODO add missing icon
			paletteContainer = paletteDrawer;
		} else {
			paletteContainer = new PaletteGroup(stepPaletteContainer.getTitle());
		}

		paletteContainer.setSmallIcon(ActionImageProvider
				.getImageDescriptor(stepPaletteContainer.getSmallImage(),
						1));

		paletteContainer.setLargeIcon(ActionImageProvider
				.getImageDescriptor(stepPaletteContainer.getLargeImage(),
						2));

		createPaletteEntries(paletteContainer, paletteEntryList);

		if (paletteContainer.getChildren().size() == 0) {
			ZenlevikCoreUIPlugin
					.getDefault()
					.logWarning(
							Messages.ZenlevikPaletteFactory_noChildrenSegment1 + stepPaletteContainer.getId() + 
							Messages.ZenlevikPaletteFactory_noChildrenSegment2);
			return null;
		}

		return paletteContainer;
	}
	
	
	private NodeToolEntry createPaletteTool(PaletteToolDescriptor stepPaletteTool) {
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance()
				.getStepDescriptor(stepPaletteTool.getStepId());

		if (stepDescriptor == null) {
			ActionDesignerPlugin
					.getDefault()
					.logWarning(
							Messages.ZenlevikPaletteFactory_invalidStepIdSegment1 + stepPaletteTool.getId() + 
							Messages.ZenlevikPaletteFactory_invalidStepIdSegment2 + stepPaletteTool.getStepId() + 
							Messages.ZenlevikPaletteFactory_invalidStepIdSegment3);
			return null;
		}

		List<IElementType> types = new ArrayList<IElementType>(1);

		IElementType elementType = ZenlevikElementTypes.getElementType(stepDescriptor);
		if (elementType != null && elementType.getEClass()!=null) {
			types.add(elementType);
		} else {
			return null;
		}

		String label = stepPaletteTool.getTitle();
		if (label == null || label.length() <= 0) {
			label = stepDescriptor.getTitle();
		}

		String description = stepPaletteTool.getDescription();
		if (description == null || description.length() <= 0) {
			description = stepDescriptor.getTitleTooltip();
		}

		NodeToolEntry entry = new NodeToolEntry(label, description, types);

		StepImageDescriptor imageHandle;
		if (stepPaletteTool.getSmallImage() != null) {
			imageHandle = stepPaletteTool.getSmallImage();
		} else {
			imageHandle = stepDescriptor.getDiagramDescriptor()
					.getSmallImage();
		}

		entry.setSmallIcon(ActionImageProvider.getImageDescriptor(
				imageHandle, 1));

		if (stepPaletteTool.getLargeImage() != null) {
			imageHandle = stepPaletteTool.getLargeImage();
		} else {
			imageHandle = stepDescriptor.getDiagramDescriptor()
					.getLargeImage();
		}
		entry.setLargeIcon(ActionImageProvider.getImageDescriptor(
				imageHandle, 2));

		return entry;
	}
	
	
//=============================================================================================//

	/**
	 * @generated
	 */
	private PaletteContainer createConnectorGroup1Group() {
		PaletteGroup paletteContainer = new PaletteGroup(
				Messages.ConnectorGroup1Group_title);
		paletteContainer.add(createConnector1CreationTool());
		return paletteContainer;
	}

	/**
	 * @generated
	 */
	private ToolEntry createConnector1CreationTool() {
		List<IElementType> types = new ArrayList<IElementType>(1);
		types.add(ZenlevikElementTypes.NextSteps);

		LinkToolEntry entry = new LinkToolEntry(
				Messages.Connector1CreationTool_title,
				Messages.Connector1CreationTool_desc, types);
		entry.setSmallIcon(ActionImageProvider.getImageDescriptor(
				"org.zenlevik.core.ui", "/icons/steps/small/Connector.gif",
				1));
		entry.setLargeIcon(ActionImageProvider.getImageDescriptor(
				"org.zenlevik.core.ui", "/icons/steps/large/Connector.gif",
				2));
		return entry;
	}

	/**
	 * @generated
	 */
	private static class NodeToolEntry extends ToolEntry {

		/**
		 * @generated
		 */
		private final List<IElementType> elementTypes;

		/**
		 * @generated
		 */
		private NodeToolEntry(String title, String description,
				List<IElementType> elementTypes) {
			super(title, description, null, null);
			this.elementTypes = elementTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeCreationTool(elementTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	/**
	 * @generated
	 */
	private static class LinkToolEntry extends ToolEntry {

		/**
		 * @generated
		 */
		private final List<IElementType> relationshipTypes;

		/**
		 * @generated
		 */
		private LinkToolEntry(String title, String description,
				List<IElementType> relationshipTypes) {
			super(title, description, null, null);
			this.relationshipTypes = relationshipTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new DynamicConnectionCreationTool(relationshipTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	private PaletteContainer createDynamicPaletteContainer() {
		PaletteGroup paletteContainer = new PaletteGroup(
				Messages.ConnectorGroup1Group_title);
		return paletteContainer;
	}

}
