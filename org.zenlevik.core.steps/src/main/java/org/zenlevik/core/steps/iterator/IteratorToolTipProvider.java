/*
 * Builds the tooltip for an iterator step from a fixed, ordered list of its model features.
 * getFeatures picks ten features of the step's EClass by name, in the order they appear.
 * getFeatureName turns the camel-case names into spaced labels, and getFeatureValue capitalizes
 * the iterator type value. Features not handled here fall back to the base ToolTipProvider.
 */
package org.zenlevik.core.steps.iterator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class IteratorToolTipProvider extends ToolTipProvider {

    protected List<EStructuralFeature> getFeatures(EClass eClass) {
        List<EStructuralFeature> list = new ArrayList<EStructuralFeature>();
        // Features are looked up by name on the given EClass, and the list order is the order
        // shown in the tooltip.
        list.add(eClass.getEStructuralFeature("name"));
        list.add(eClass.getEStructuralFeature("description"));
        list.add(eClass.getEStructuralFeature("iteratorType"));
        list.add(eClass.getEStructuralFeature("sourceCollection"));
        list.add(eClass.getEStructuralFeature("iterationVariable"));
        list.add(eClass.getEStructuralFeature("expression"));
        list.add(eClass.getEStructuralFeature("indexVariable"));
        list.add(eClass.getEStructuralFeature("startIndex"));
        list.add(eClass.getEStructuralFeature("endIndex"));
        list.add(eClass.getEStructuralFeature("increment"));
        return list;
    }

    protected String getFeatureName(EStructuralFeature feature) {
        // Only these six names get custom labels; name, description, expression and increment keep
        // the base label.
        if (feature.getName().equals("iteratorType")) {
            return "Iterator Type";
        } else if (feature.getName().equals("sourceCollection")) {
            return "Source Collection";
        } else if (feature.getName().equals("iterationVariable")) {
            return "Iteration Variable";
        } else if (feature.getName().equals("indexVariable")) {
            return "Index Variable";
        } else if (feature.getName().equals("startIndex")) {
            return "Start Index";
        } else if (feature.getName().equals("endIndex")) {
            return "End Index";
        }
        return super.getFeatureName(feature);
    }

    protected String getFeatureValue(EStructuralFeature feature, Object  model) {
        String val = super.getFeatureValue(feature, model);
        // Capitalization applies only to a non-null iteratorType value; every other value is
        // returned as the base class produced it.
        if (feature != null && feature.getName().equals("iteratorType") && val != null) {
            val = capitalize(val);
        }
        return val;
    }

}
