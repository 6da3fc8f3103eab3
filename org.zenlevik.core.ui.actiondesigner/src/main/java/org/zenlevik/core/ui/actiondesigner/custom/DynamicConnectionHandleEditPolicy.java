/*
 * Shows a step-specific tooltip instead of the connection handles when the pointer hovers over the
 * middle of a step node. showDiagramAssistant checks isHotSpot, then getToolTipFigure finds the
 * step edit part from the host or its parent. It builds a figure from the descriptor's own
 * provider, from a label template, or from a shared fallback provider. When the pointer is outside
 * the hot spot or no figure results, the inherited handles are shown.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ConnectionHandleEditPolicy;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicCompartmentEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicContainerStepEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;
import org.zenlevik.core.ui.actiondesigner.providers.IFigureProvider;

public class DynamicConnectionHandleEditPolicy
    extends ConnectionHandleEditPolicy {

  /**
   * Shared by all instances of this policy and created lazily on first use; it is used only when
   * the template text for a step is empty.
   */
  private static IFigureProvider toolTipFigureProvider;

  private IFigureProvider getToolTipFigureProvider() {
    if(toolTipFigureProvider == null) {
      toolTipFigureProvider = new ToolTipProvider();
    }
    return toolTipFigureProvider;
  }

  protected void showDiagramAssistant(Point referencePoint) {
    if(isHotSpot(referencePoint)) {
      IFigure toolTipFigure = getToolTipFigure();
      if(toolTipFigure != null) {
        getNodeFigure().setToolTip(toolTipFigure);
        return;
      }
    }
    super.showDiagramAssistant(referencePoint);
  }

  /**
   * For a dynamic container step the tooltip goes on the figure of its first
   * DynamicCompartmentEditPart child. Otherwise, or if no such child exists, it goes on the host
   * figure.
   */
  protected IFigure getNodeFigure() {
    IFigure nodeFigure = getHostFigure();
    if(getHost() instanceof DynamicContainerStepEditPart) {
      for(Iterator it = getHost().getChildren().iterator(); it.hasNext();) {
        Object editPart = it.next();
        if(editPart instanceof DynamicCompartmentEditPart) {
          return ((DynamicCompartmentEditPart) editPart).getFigure();
        }
      }
    }
    return nodeFigure;
  }
  
  protected IFigure createToolTipFigure(String text) {
    IFigure toolTipFigure = null;
    if(text != null) {
      // StringUtils.split merges runs of newlines and drops empty pieces, so "a\n\nb" gives two
      // lines. Text made only of newlines gives an empty array, which the next branch handles.
      String[] lines = StringUtils.split(text, '\n');
      if(lines.length == 0) {
        toolTipFigure = new Label(text.trim());      
      } else if(lines.length == 1) {
        toolTipFigure = new Label(lines[0].trim());      
      } else {
        Label toolTipText = new Label();
        FlowLayout layout = new FlowLayout(false);
        layout.setMinorSpacing(0);
        toolTipText.setLayoutManager(layout);
        for(int i = 0; i < lines.length; i++) {
          toolTipText.add(new Label(lines[i].trim()));
        }
        toolTipFigure = toolTipText;
      }
    }    
    return toolTipFigure;
  }
  
  /**
   * Returns null when neither the host nor its parent is a StepEditPart, and showDiagramAssistant
   * then falls back to the connection handles.
   */
  protected IFigure getToolTipFigure() {
    StepEditPart stepEditPart = null;
    IFigure toolTipFigure = null;
    if(getHost() instanceof StepEditPart) {
      stepEditPart = (StepEditPart) getHost();
    } else if(getHost().getParent() instanceof StepEditPart) {
      stepEditPart = (StepEditPart) getHost().getParent();
    }

    if(stepEditPart != null) {
      StepDescriptor stepDescriptor = stepEditPart.getStepDescriptor();
      IFigureProvider toolTipProvider = (IFigureProvider) stepDescriptor.getDiagramDescriptor().getCanvasNode().getToolTipFigureProviderInstance();
      if(toolTipProvider != null) {
        Step step = stepEditPart.getStep();
        if(step instanceof DynamicStep) {
          // A custom provider gets the proxy behind a DynamicStep, while the fallback provider
          // below gets the step unchanged.
          step = (Step) ((DynamicStep) step).getProxy();
        }
        toolTipFigure = toolTipProvider.getFigure(step, stepDescriptor);
      } else {
        String toolTip = ActionLabelProvider.getLabelText(stepEditPart.getStep(), stepDescriptor.getDiagramDescriptor().getCanvasNode().getToolTip());
        if(toolTip == null || toolTip.length() == 0) {
          toolTipProvider = getToolTipFigureProvider();
          toolTipFigure = toolTipProvider.getFigure(stepEditPart.getStep(), stepDescriptor);
        }  
        else {
          toolTipFigure = createToolTipFigure(toolTip);
        }
      }
    }
    
    return toolTipFigure;
  }

  /**
   * The hot spot is the central half of the host figure on each axis, with the edges included.
   * With x=0 and width 100 the margin is 25, so x must lie in 25..75, and the height is checked
   * the same way.
   */
  protected boolean isHotSpot(Point pt) {
    Rectangle bounds = getHostFigure().getBounds();
    int side = bounds.width / 4;
    if(pt.x >= (bounds.x + side) && pt.x <= (bounds.x + bounds.width-side)) {
      side = bounds.height / 4;
      if(pt.y >= (bounds.y + side) && pt.y <= (bounds.y + bounds.height-side)) {
        return true;
      }
    }
    return false;
  }
}
