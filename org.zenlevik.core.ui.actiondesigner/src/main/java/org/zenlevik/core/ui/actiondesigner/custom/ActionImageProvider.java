/*
 * Resolves step icons as JFace image descriptors, SWT images or bundle URLs, with an integer
 * policy deciding the fallback when an icon is missing. Descriptors are cached in the
 * ActionDesignerPlugin image registry under bundle name plus location. getImage adds a second
 * entry whose key also carries the policy, and it returns the image the registry builds for that
 * key. The StepImageDescriptor overloads and the default-image methods only delegate: a null
 * handle, or null bundle and location, forces the fallback path.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.zenlevik.core.step.descriptor.StepImageDescriptor;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;
import org.zenlevik.core.ui.images.ImageId;
import org.zenlevik.core.ui.images.SharedImages;

/**
 * Provides image look-up support for actions
 */
public class ActionImageProvider 
{
    /**
     * Policy 0 gives null when nothing is found, 1 gives the small default icon and 2 the large
     * one. For descriptors, any value other than 0, including an unrecognized one, ends at the
     * JFace missing-image descriptor when no default icon is found.
     */
    public static final int MISSING_IMAGE_RETURN_POLICY_NULL  = 0;
    public static final int MISSING_IMAGE_RETURN_POLICY_SMALL = 1;
	public static final int MISSING_IMAGE_RETURN_POLICY_LARGE = 2;
	
	/**
	 * Bundle-relative paths. getImageDescriptor resolves them in "org.zenlevik.core.ui" and
	 * getImageURL in "org.zenlevik.core.ui.actiondesigner".
	 */
	private static final String MISSING_IMAGE_SMALL = "/icons/steps/small/Default.gif";
	private static final String MISSING_IMAGE_LARGE = "/icons/steps/large/Default.gif";

	
	public static ImageDescriptor getImageDescriptor(String bundleName, String location, int missingImageReturnPolicy)
	{		
        ImageDescriptor imageDescriptor = null;
		
        imageDescriptor = getImageDescriptor(bundleName, location);
        
		// No icon found under specified descriptor so check for missing icons
		
		if (imageDescriptor == null)
		{
			bundleName = "org.zenlevik.core.ui";
			
			if (missingImageReturnPolicy == MISSING_IMAGE_RETURN_POLICY_LARGE)
		    	imageDescriptor = getImageDescriptor(bundleName, MISSING_IMAGE_LARGE);
			
			else if (missingImageReturnPolicy == MISSING_IMAGE_RETURN_POLICY_SMALL)
				imageDescriptor = getImageDescriptor(bundleName, MISSING_IMAGE_SMALL);	
			
			// Missing icon check failed so check for no-return-policy...
			
			if ( imageDescriptor == null )
			{
				// Tracing a missing icon: with policy 1 and no small Default.gif, the result is
				// getMissingImageDescriptor(); with policy 0 the descriptor stays null.
				if ( missingImageReturnPolicy != MISSING_IMAGE_RETURN_POLICY_NULL )
					// Return default indicator image
					imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
			}			
		}
	     			
        return imageDescriptor;
	}

	public static ImageDescriptor getImageDescriptor(String bundleName, String location)
	{
		// The registry is checked before the arguments are validated, so null parts concatenate as
		// text, for example "nullnull".
		ImageDescriptor imageDescriptor = ActionDesignerPlugin.getDefault().getImageRegistry().getDescriptor(bundleName + location);
		
		if (imageDescriptor != null)
			return imageDescriptor;
		
		// Only a non-empty bundle and a non-empty location reach the plugin lookup. Otherwise the
		// method returns null, which is how the default-image methods force the fallback.
		if ( (bundleName != null) && (bundleName.length() > 0) &&
			 (location != null) && (location.length() > 0) ) 
		{
				
				imageDescriptor = AbstractUIPlugin.imageDescriptorFromPlugin(bundleName, location);	
				
				// Only successful lookups are cached, so a missing icon is searched for again on
				// every call.
				if (imageDescriptor != null)
					ActionDesignerPlugin.getDefault().getImageRegistry().put(bundleName + location, imageDescriptor);
		}
		
		return imageDescriptor;
	}
	
	
	/**
	 * The image is kept in the plugin registry under bundleName + location + ":" + policy; a fallback
	 * descriptor of the missing-image policy is registered under that key too.
	 */
	public static Image getImage(String bundleName, String location, int missingImageReturnPolicy)
	{
		// A bundle "b", location "/i.gif" and policy 1 give the key "b/i.gif:1". The policy is
		// part of the key because the same location can resolve to different fallback descriptors
		// under different policies.
		String key = bundleName + location + ":" + missingImageReturnPolicy;
		// Trigger the registration of the image descriptor with imageRegistry
		ImageDescriptor imageDescriptor = getImageDescriptor(bundleName, location, missingImageReturnPolicy);
		// The first descriptor registered under a key is kept for later calls. With policy 0 and a
		// missing icon nothing is registered, so the lookup below finds no entry.
		if (imageDescriptor != null && ActionDesignerPlugin.getDefault().getImageRegistry().getDescriptor(key) == null)
			ActionDesignerPlugin.getDefault().getImageRegistry().put(key, imageDescriptor);
		
		// Get the image from the imageRegistry
		return ActionDesignerPlugin.getDefault().getImageRegistry().get(key);
	}
	
	public static URL getImageURL(String bundleName, String location, int missingImageReturnPolicy)
	{
		URL url = null;
		
		if ( (bundleName != null) && (bundleName.length() > 0) &&
		     (location != null) && (location.length() > 0) )
		{
			// URLs are located directly in the named bundle each time; unlike descriptors, they
			// are not cached in the registry.
			url = FileLocator.find(Platform.getBundle(bundleName), new Path(location), null); 
		}
		
		if (url == null)
		{
			// Unlike getImageDescriptor there is no final sentinel: policy 0, an unrecognized
			// value or an absent Default.gif all return null.
			bundleName = "org.zenlevik.core.ui.actiondesigner";
			
			if (missingImageReturnPolicy == MISSING_IMAGE_RETURN_POLICY_LARGE)
				url = FileLocator.find(Platform.getBundle(bundleName), new Path(MISSING_IMAGE_LARGE), null); 
			
			else if (missingImageReturnPolicy == MISSING_IMAGE_RETURN_POLICY_SMALL)
				url = FileLocator.find(Platform.getBundle(bundleName), new Path(MISSING_IMAGE_SMALL), null);
		}
		
	    return url;
	}
	
	public static ImageDescriptor getImageDescriptor(StepImageDescriptor imageHandle, int missingImageReturnPolicy)
	{
		if ( imageHandle == null )
		{
		   	// A null handle goes straight to the policy fallback, with no icon lookup.
		   	return getDefaultImageDescriptor(missingImageReturnPolicy);
		}

		return getImageDescriptor(imageHandle.getBundleName(), imageHandle.getLocation(), missingImageReturnPolicy);
	}
	
	public static Image getImage(StepImageDescriptor imageHandle, int missingImageReturnPolicy)
	{
        if ( imageHandle == null )
        {
            return getDefaultImage(missingImageReturnPolicy);
        }

        return getImage(imageHandle.getBundleName(), imageHandle.getLocation(), missingImageReturnPolicy);
	}
	
	public static URL getImageURL(StepImageDescriptor imageHandle, int missingImageReturnPolicy)
	{
        if ( imageHandle == null )
        {
            return getDefaultImageURL(missingImageReturnPolicy);
        }

        return getImageURL(imageHandle.getBundleName(), imageHandle.getLocation(), missingImageReturnPolicy);
	}
	
	public static ImageDescriptor getDefaultImageDescriptor(int missingImageReturnPolicy)
	{
	   	// Null bundle and location make the lookup return null, so the result depends only on the
	   	// policy.
	   	return getImageDescriptor((String)null, (String)null, missingImageReturnPolicy);
	}
	
	public static Image getDefaultImage(int missingImageReturnPolicy)
	{
		// With nulls and policy 1, the registry key becomes "nullnull:1".
		return getImage(null, null, missingImageReturnPolicy);
	}
	
	public static URL getDefaultImageURL(int missingImageReturnPolicy)
	{
		return getImageURL(null, null, missingImageReturnPolicy);
	}
	
	public static Image getConnectorImage(boolean smallFlag)
	{
        // Connector and start-decorator images come from SharedImages, not from this class's
        // registry cache.
        if ( smallFlag )
            return SharedImages.getInstance().getImage(ImageId.STEPS_SMALL__CONNECTOR);

        return SharedImages.getInstance().getImage(ImageId.STEPS_LARGE__CONNECTOR);
	}

    public static Image getStartStepDecoratorImage(boolean smallFlag)
    {
        if ( smallFlag )
            return SharedImages.getInstance().getImage(ImageId.STEPS_SMALL__START_DECORATOR);

        return SharedImages.getInstance().getImage(ImageId.STEPS_LARGE__START_DECORATOR);
    }


}
