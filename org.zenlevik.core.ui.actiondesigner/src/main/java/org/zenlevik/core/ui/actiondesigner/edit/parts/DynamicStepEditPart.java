/*
 * A GMF diagram node for a step, whose image comes from the StepDescriptor that the system
 * StepRegistry holds under the view's visual ID. createNodeFigure wraps createMainFigure, which
 * builds the plate, stacks the descriptor image on it and makes that image the content pane. A
 * DynamicStepNameEditPart border item is placed on the south side of the main figure; other border
 * items use the default placement. The part owns the start-step border colour it creates from
 * preferences, and disposes of it when the colour is replaced or the part is removed. Resizing is
 * turned off, and the layout policy returns no move or create commands.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;
import org.zenlevik.core.ui.actiondesigner.custom.ActionImageProvider;
import org.zenlevik.core.ui.actiondesigner.custom.DynamicConnectionHandleEditPolicy;
import org.zenlevik.core.ui.actiondesigner.custom.FixedSideBorderItemLocator;
import org.zenlevik.core.ui.actiondesigner.custom.FixedSideBorderItemSelectionEditPolicy;
import org.zenlevik.core.ui.actiondesigner.custom.LegacyBorderedNodeFigure;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DoubleClickEditPolicy;
import org.zenlevik.core.ui.actiondesigner.edit.policies.DynamicStepItemSemanticEditPolicy;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikDiagramEditorUtil;
import org.zenlevik.core.ui.actiondesigner.part.ZenlevikVisualIDRegistry;

public class DynamicStepEditPart extends AbstractBorderedShapeEditPart implements StepEditPart {

    /**
     * Resolved lazily by getStepDescriptor and then cached for the life of the part.
     */
    private StepDescriptor stepDescriptor;
    protected NodeFigure mainFigure;
    /**
     * Holds only a colour this part created from the preference RGB, so that it can be disposed;
     * it stays null when there is no border or when the border uses the system blue, which the
     * part does not own.
     */
    private Color startStepBorderColor;


    public DynamicStepEditPart(View view) {
        super(view);
    }

    public StepDescriptor getStepDescriptor() {
        // The lookup runs once, keyed by the visual ID of the primary view; later calls return the
        // cached descriptor.
        if (stepDescriptor == null) {
            stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(
                    ZenlevikVisualIDRegistry.getVisualID(getPrimaryView()));
        }
        return stepDescriptor;
    }

    public Step getStep() {
        return (Step) this.getAdapter(Step.class);
    }

    public Object getAdapter(Class adapter) {
        // This is true when the requested class is Step or any subtype of it, and the semantic
        // element of the view is returned.
        if (Step.class.isAssignableFrom(adapter)) {
            return ((View) getModel()).getElement();
        }
        // The direction is reversed here: this matches DiagramEditor and any of its supertypes or
        // interfaces, so a request for Object.class also returns the editor.
        if (adapter.isAssignableFrom(DiagramEditor.class)) {
            return ZenlevikDiagramEditorUtil.getDiagramEditor(this);
        }
        return super.getAdapter(adapter);
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new DynamicStepItemSemanticEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
        installEditPolicy("ConnectionHandlesPolicy", new DynamicConnectionHandleEditPolicy());

        installEditPolicy("OpenPolicy", new DoubleClickEditPolicy());
    }

    protected LayoutEditPolicy createLayoutEditPolicy() {

        LayoutEditPolicy lep = new LayoutEditPolicy() {

            // Border items get the fixed-side selection policy; other children keep their own
            // primary-drag policy and fall back to a non-resizable one.
            protected EditPolicy createChildEditPolicy(EditPart child) {
                if (child instanceof IBorderItemEditPart) {
                    return new FixedSideBorderItemSelectionEditPolicy();
                } else {
                    EditPolicy result = child.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
                    if (result == null) {
                        result = new NonResizableEditPolicy();
                    }
                    return result;
                }
            }

            // A null result gives no command, so this policy offers no way to move children inside
            // the step.
            protected Command getMoveChildrenCommand(Request request) {
                return null;
            }

            // A null result gives no command, so nothing can be created inside the step through
            // this policy.
            protected Command getCreateCommand(CreateRequest request) {
                return null;
            }
        };
        return lep;
    }

    protected IFigure createNodeShape() {
        StepDescriptor stepDescriptor = getStepDescriptor();

        Image image = ActionImageProvider.getImage(
                stepDescriptor.getDiagramDescriptor().getCanvasNodeImage(), 2);

        DynamicStepImageFigure stepImageFigure = new DynamicStepImageFigure(image);
        // Stored in primaryShape so that getPrimaryShape can cast and return it later.
        primaryShape = stepImageFigure;
        return primaryShape;
    }

    public DynamicStepImageFigure getPrimaryShape() {
        return (DynamicStepImageFigure) primaryShape;
    }

    public EditPart getPrimaryChildEditPart() {
        // The label child is found by the semantic hint that ActionDiagramUtils derives from this
        // part's descriptor.
        return getChildBySemanticHint(ActionDiagramUtils.getLabelId(getStepDescriptor()));
    }

    @Override
    protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {

        // Only DynamicStepNameEditPart figures are put on a locator fixed to the south side of the
        // main figure.
        if (borderItemEditPart instanceof DynamicStepNameEditPart) {
            // replace locator
            FixedSideBorderItemLocator locator =
                    new FixedSideBorderItemLocator(getMainFigure(), PositionConstants.SOUTH, 3);

            borderItemContainer.add(borderItemEditPart.getFigure(), locator);
        } else {
            super.addBorderItem(borderItemContainer, borderItemEditPart);
        }
    }


    protected NodeFigure createNodePlate() {
        // DPtoLP converts the default size of 50 x 32 device pixels into the map mode's logical
        // units.
        mainFigure = new DefaultSizeNodeFigure(this.getMapMode().DPtoLP(50), this.getMapMode()
                .DPtoLP(32));

        // A step counts as the start step when it is the same object as the start step of its
        // container: a container step, else the Action of the diagram.
        Object element = ((View) getModel()).getElement();
        // The start step is matched by identity. If the element is not a Step, or its container is
        // not a ContainerStep, the diagram's Action decides.
        boolean isStartStep = element instanceof Step && ((Step) element).eContainer() instanceof ContainerStep
                ? ((ContainerStep) ((Step) element).eContainer()).getStartStep() == element
                : ((Action) ((View) getModel()).getDiagram().getElement()).getStartStep() == element;
        // This must run after mainFigure is assigned, because decorateAsStartStep sets the border
        // on it.
        decorateAsStartStep(isStartStep);

        return mainFigure;
    }

    /**
     * Reads the preferences again on every call, so it can be called later to add or remove the
     * decoration. The old owned colour is disposed only after the new border is set, so the figure
     * never holds a disposed colour.
     */
    public void decorateAsStartStep(boolean isStartStep) {
        IPreferenceStore preferences = (IPreferenceStore) getDiagramPreferencesHint()
                .getPreferenceStore();

        int borderWidth = preferences.getInt("StartStep.borderWidth");

        // Kept aside so it can be disposed once the new border has replaced the one that used it.
        Color previousBorderColor = startStepBorderColor;
        startStepBorderColor = null;
        Border border = null;
        if (isStartStep) {
            boolean showBorder = preferences.getBoolean("StartStep.showBorder");
            if (showBorder) {
                RGB borderColorRGB = PreferenceConverter.getColor(preferences,
                        "StartStep.borderColor");
                Color borderColor;
                if (borderColorRGB == null) {
                    // A system colour is shared and must not be disposed, so it is not recorded in
                    // startStepBorderColor.
                    borderColor = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
                } else {
                    borderColor = new Color(Display.getCurrent(), borderColorRGB);
                    startStepBorderColor = borderColor;
                }

                border = new LineBorder(borderColor, borderWidth);
            }
        }

        // A null border removes the decoration when the step is not the start step or the border
        // preference is off.
        mainFigure.setBorder(border);
        if (previousBorderColor != null) {
            previousBorderColor.dispose();
        }
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        // Releases the colour this part created; it is cleared so that a second removal does not
        // dispose it again.
        if (startStepBorderColor != null) {
            startStepBorderColor.dispose();
            startStepBorderColor = null;
        }
    }

    public EditPolicy getPrimaryDragEditPolicy() {
        EditPolicy result = super.getPrimaryDragEditPolicy();
        if (result instanceof ResizableEditPolicy) {
            ResizableEditPolicy ep = (ResizableEditPolicy) result;
            // NONE turns off the resize handles in every direction, so the node keeps its default
            // size.
            ep.setResizeDirections(PositionConstants.NONE);
        }
        return result;
    }

    protected NodeFigure createNodeFigure() {
        return new LegacyBorderedNodeFigure(createMainFigure());
    }

    protected NodeFigure createMainFigure() {
        // The order matters: the plate sets mainFigure and its border, the stack layout makes the
        // shape fill the plate, and only then does the shape become the content pane.
        NodeFigure nodeFigure = createNodePlate();
        nodeFigure.setLayoutManager(new StackLayout());
        IFigure shape = createNodeShape();
        nodeFigure.add(shape);
        contentPane = setupContentPane(shape);
        return nodeFigure;
    }

    /**
     * The default content pane is the node shape itself, so children are added to the image
     * figure.
     */
    protected IFigure setupContentPane(IFigure nodeShape) {
        return nodeShape;
    }

    public IFigure getContentPane() {
        // Falls back to the inherited pane when createMainFigure has not yet run.
        if (contentPane != null) {
            return contentPane;
        }
        return super.getContentPane();
    }

    protected IFigure contentPane;


    protected IFigure primaryShape;




    public class DynamicStepImageFigure extends ImageFigure {

        /**
         * Defaults to false, so children of the image figure are laid out in absolute coordinates
         * unless the setter changes it.
         */
        private boolean myUseLocalCoordinates = false;

        public DynamicStepImageFigure(Image image) {
            super(image);
        }

        protected boolean useLocalCoordinates() {
            return myUseLocalCoordinates;
        }

        protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
            myUseLocalCoordinates = useLocalCoordinates;
        }


    }
}
