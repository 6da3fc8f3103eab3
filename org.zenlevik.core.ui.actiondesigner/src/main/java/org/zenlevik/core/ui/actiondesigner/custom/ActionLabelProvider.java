package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.LabelDescriptor;
import org.zenlevik.core.ui.actiondesigner.parsers.ZenlevikMessageFormatParser;
import org.zenlevik.core.ui.actiondesigner.parsers.VariableValueProvider;
import org.zenlevik.core.ui.actiondesigner.providers.LabelAdapter;

/**
 * Manages label parsers used to render meta-data from the zenlevik domain model
 */
public class ActionLabelProvider
{
    /**
     * Map label model to parsers
     */
    private static Map<LabelDescriptor, IParser> labelParsers = new HashMap<LabelDescriptor, IParser>();
            
    /**
     * Get the label parser for the given label descriptor
     * @param labelDescriptor - label descriptor
     * @return the label parser for the given label descriptor
     */
    public static IParser getParser(LabelDescriptor labelDescriptor, EObject model)
    {
        // On a cache miss, the parser service is asked for a parser for this descriptor and model
        // on each call.
        IParser parser = labelParsers.get(labelDescriptor);
        
        if (parser == null)
        {
            // The LabelAdapter provides the glue that allows the parser service access to the label descriptor
            
            IAdaptable labelAdapter = new LabelAdapter(labelDescriptor, model);
            
            // Use the parser service to acquire the parser indicated by the navigation step descriptor
            // Point of discussion: Is it OK if we instantiate a new parser for each model? 
            parser = ParserService.getInstance().getParser(labelAdapter);
        }
        
        return parser;
    }

    /**
     * Get the text representation of the label for the specified step using the meta-data expressed in the specified
     * label descriptor
     * @param step - the step with which the label should be associated
     * @param label - the model object containing meta-data used drive label rendering
     * @param variableValueProvider - variable replacement provider to use or null indicating that the custom providers
     * in the parser factory should be used.
     * @return the text for the specified label.  
     */
    public static String getLabelText( Step step, LabelDescriptor label, VariableValueProvider variableValueProvider)
    {
        // The empty string is the default label, so an unpopulated descriptor yields "" rather
        // than null.
        return getLabelText(step, label, "", variableValueProvider);
    }

    /**
     * Get the text representation of the step label using the meta-data expressed in the specified label descriptor
     * @param step - the step with which the label should be associated
     * @param label - the model object containing meta-data used drive label rendering
     * @return the text for the specified label.  
     */
    public static String getLabelText( Step step, LabelDescriptor label )
    {
        // Uses no default label beyond "" and passes a null variable value provider.
        return getLabelText(step, label, "", null);
    }

    /**
     * Get the text representation of the step label using the meta-data expressed in the specified label descriptor
     * @param step - the step with which the label should be associated
     * @param label - the model object containing meta-data used drive label rendering
     * @param defaultLabel - the default label that should be used if no rendered label is generated using the descriptor 
     * @param variableValueProvider - variable value provider used by message format
     * @return the text for the specified label.  
     */
    public static String getLabelText( Step step, LabelDescriptor label, String defaultLabel, VariableValueProvider variableValueProvider )
    {        
        String labelText = null;
        
        // Null or unpopulated descriptors skip parsing entirely and return defaultLabel.
        if (label != null && label.isPopulated())
        {                        
            IParser parser = getParser(label, step);
            
            // The setter runs on every call, even with null, so each render uses the provider this
            // caller passed.
            if (parser instanceof ZenlevikMessageFormatParser)
            {
                ((ZenlevikMessageFormatParser)parser).setVariableValueProvider(variableValueProvider);
            }
            
            // getParser has already run with step by this point, so a null step still obtains a
            // parser but produces no text.
            if ( (step != null) && (parser != null) )
            {
            	labelText = parser.getPrintString(new EObjectAdapter(step), ParserOptions.NONE.intValue());
            }
            
            // A parser that returns null falls back to defaultLabel, which may itself be null.
            if (labelText == null)
            {
            	labelText = defaultLabel;
            }
        }
        else
        {
            labelText = defaultLabel;
        }            
        
        return labelText;
    }
}
