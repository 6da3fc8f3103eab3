/*
 * Hides the appearance tab for a step whose descriptor's properties sheet turns it off; in every
 * other case the GMF shape edit part filter decides.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.eclipse.gmf.runtime.diagram.ui.properties.filters.ShapeEditPartPropertySectionFilter;
import org.zenlevik.core.step.descriptor.PropertiesSheetDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;

public class VisualTabFilter extends ShapeEditPartPropertySectionFilter {

	@Override
	public boolean select(Object toTest) {
		if(toTest instanceof StepEditPart){
			StepDescriptor sd = ((StepEditPart)toTest).getStepDescriptor();
			// A missing step descriptor or sheet descriptor falls through to the default decision.
			if(sd != null){
				PropertiesSheetDescriptor psd = sd.getDiagramDescriptor().getPropertiesSheetDescriptor();
				if(psd != null){
					if(!psd.isShowAppearanceTab())
						return false;
				}
			}
		}
		
		return super.select(toTest);
	}

}
