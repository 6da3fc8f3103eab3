/*
 * Offers one connection choice, an empty string, for steps with no described connections; its info
 * is also an empty string.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.action.step.Step;

public class DefaultConnectionProvider extends AbstractConnectionProvider {
	public List<Object> getAvailableConnections(Step source, Step target) {
		List<Object> result = new ArrayList<Object>();
		result.add("");
		return result;
	}

	public Object getConnectionInfo(Step source, Step target) {
		return "";
	}
}
