package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Attr;

/**
 * Used by the Zenlevik Eclipse plugin to upgrade Spring version customizations between releases of Zenlevik.
 * 
 * Custom upgrader for JSP files
 * 
 * Rewrites designPath attributes that start with a tracked design path to the
 * new path, and capitalizes the first letter of controller attributes.
 */
public class JSPUpgrader_V63 extends JSPContributingUpgrader_V63 {

	/**
	 * The controller tag
	 */
	public static final String CONTROLLER = "controller"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see org.zenlevik.integration.java.spring.upgrade.v63.JSPContributingUpgrader_V63#processAttribute(org.w3c.dom.Attr)
	 * 
	 * Change the designPath and controller attributes
	 */
	@Override
	protected void processAttribute(Attr attribute) {
		if (StringUtils.equals("designPath", attribute.getName())) { //$NON-NLS-1$
			String value = attribute.getValue();
			// Keys are tried in insertion order, and the first one that prefixes the value wins.
			// Every occurrence of that key in the value is then replaced, not only the prefix.
			Iterator iterator = getDesignPathChanges().keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (value.startsWith(key)) {
					attribute.setValue(StringUtils.replace(value, key, getDesignPathChanges().get(key)));
					break;
				}
			}
		} else if (StringUtils.equals(CONTROLLER, attribute.getName())) {
			String value = attribute.getValue();
			// Only the first character changes, e.g. "orderController" gives "OrderController";
			// empty values are left alone.
			if (!StringUtils.isEmpty(value) && !Character.isUpperCase(value.charAt(0))) {
				attribute.setValue(StringUtils.capitalize(value));
			}
		}
	}
}
