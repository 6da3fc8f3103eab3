/*
 * Classifies diagram element type strings and builds prefixed IDs from step descriptors, and picks
 * the connection provider for a step. Label, compartment and compartment-label IDs are a
 * descriptor's fully qualified ID behind a one-character prefix ("-", "+", "!"), which the is*
 * predicates test and normalize strips. Node and container checks instead look the whole string up
 * in the system StepRegistry. getConnectionProvider prefers a configured provider class and
 * otherwise falls back according to whether any connection descriptors exist.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.ConnectionsDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionProvider;
import org.zenlevik.core.ui.actiondesigner.parsers.DefaultConnectionProvider;
import org.zenlevik.core.ui.actiondesigner.parsers.DynamicConnectionProvider;

public class ActionDiagramUtils
{
    /**
     * The prefixes must stay single, distinct characters: normalize compares only the first
     * character against each of them, so a longer prefix would never be stripped.
     */
    public static final String COMPARTMENT_LABEL_ID_PREFIX = "!"; //$NON-NLS-1$
    public static final String COMPARTMENT_ID_PREFIX = "+"; //$NON-NLS-1$    
    public static final String LABEL_ID_PREFIX = "-"; //$NON-NLS-1$    
    
	public static boolean isCompartmentLabel(String type)
	{
		// The type must be non-null, since startsWith throws a NullPointerException on null; the
		// same holds for isLabel and isCompartment.
		return type.startsWith(COMPARTMENT_LABEL_ID_PREFIX); 
	}
	
	public static boolean isLabel(String type) 
	{
		return type.startsWith(LABEL_ID_PREFIX); 
	}	
	
	public static boolean isCompartment(String type) 
	{
		return type.startsWith(COMPARTMENT_ID_PREFIX); 
	}
	
	public static boolean isNode(String type) 
	{
		// The type string is looked up unchanged, so a prefixed ID is resolved by its full text,
		// prefix included.
		if (StepRegistry.getSystemInstance().getStepDescriptor(type) != null)
			return true;
		
		return false;
	}
	
	public static boolean isContainer(String type) 
	{
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(type);		
		
		// An unknown type yields false rather than failing; only a registered descriptor whose
		// container flag is set counts.
		if ((stepDescriptor != null) && (stepDescriptor.isContainer()))
			return true;
		
		return false;
	}
	
    /**
     * Remove ID prefixes
     */
    public static String normalize(String id) 
    {
        // Null and empty IDs are returned as they are, which also keeps charAt(0) from failing on
        // an empty string.
        if ( (id == null) || (id.length()==0) )
            return id;
        
        String prefix = String.valueOf(id.charAt(0));
        
        // Only one character is removed: "+a.b" gives "a.b", while "+-a" gives "-a".
        if ( (prefix.equals(ActionDiagramUtils.LABEL_ID_PREFIX)) ||
             (prefix.equals(ActionDiagramUtils.COMPARTMENT_ID_PREFIX)) ||
             (prefix.equals(ActionDiagramUtils.COMPARTMENT_LABEL_ID_PREFIX)))
            return id.substring(1);
        
        return id;
    }
	
	public static String getId(Step step)
	{
		String id = null;
		
		// Returns null when the step has no registered descriptor. The descriptor overload below
		// has no null guard, and the prefixed-ID builders rely on it.
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(step); 
		
		if (stepDescriptor != null)
		{
            id = stepDescriptor.getFullyQualifiedId();
		}
		
		return id;
	}
    public static String getId(StepDescriptor stepDescriptor)
    {        
        return stepDescriptor.getFullyQualifiedId();
    }

    public static String getCompartmentId(StepDescriptor stepDescriptor)
    {
        // For a descriptor ID "x.y" this yields "+x.y", which isCompartment accepts and normalize
        // turns back into "x.y".
        return (COMPARTMENT_ID_PREFIX + getId(stepDescriptor));
    }


    
    public static String getCompartmentLabelId(StepDescriptor stepDescriptor)
    {
        return (COMPARTMENT_LABEL_ID_PREFIX + getId(stepDescriptor));
    }
    
    public static String getLabelId(StepDescriptor stepDescriptor)
    {
        return (LABEL_ID_PREFIX + getId(stepDescriptor));
    }


    /**
     * Get the connection provider associated with the specified step descriptor
     * @param stepDescriptor - the parent step descriptor
     * @return the connection provider associated with the specified step descriptor
     */
    public static ConnectionProvider getConnectionProvider(StepDescriptor stepDescriptor)
    {
        // Assumes the descriptor has a diagram descriptor with a connections descriptor; neither
        // is null-checked.
        ConnectionsDescriptor connections = stepDescriptor.getDiagramDescriptor().getConnections();
        
        ConnectionProvider connectionProvider = null;
        
        // First check for a connection provider class 
        
        String connectionProviderClassName = connections.getConnectionProviderClass();
        
        if (connectionProviderClassName != null && connectionProviderClassName.length() > 0)
        {
            // The instance is fetched by the property key, not by the class name. A
            // non-ConnectionProvider instance fails the cast, while a null instance falls through
            // to the legacy branch.
            connectionProvider = (ConnectionProvider)connections.getInstance("connectionProviderClass");
        }
        
        // Check for legacy support if no provider was configured
        
        if (connectionProvider == null)
        {        
            // Both defaults are new instances on every call. Because one of them is always chosen
            // here, the method never returns null, and callers dereference the result directly.
            if (connections.getConnections().size() > 0)
            {
                // Found connection descriptors but no provider, use the dynamic connection provider.
                
                connectionProvider = new DynamicConnectionProvider();
            }
            else
            {
                // No connection descriptors could be found, use the default connection provider in that case.
                
                connectionProvider = new DefaultConnectionProvider();
            }
        }
        
        return connectionProvider;
    }
}
