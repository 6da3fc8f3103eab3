package org.zenlevik.core.steps.logmessage;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.steps.Messages;

/**
 * A step that writes a message to a log. The attributes section shows the log-enabled variable
 * only when the policy is dynamic.
 */
public interface LogMessageStep extends Step {

	/**
	 * Enumeration of supported Step logging policy
	 */
	static final String LOGGING_POLICY_ENABLED = "enabled";
	/**
	 * Policy values are stored lowercase. The attributes section and tooltip compare or capitalize
	 * them for display.
	 */
	static final String LOGGING_POLICY_DISABLED = "disabled";
	static final String LOGGING_POLICY_DYNAMIC = "dynamic";

	/**
	 * Enumeration of supported log levels
	 */
	static final String LOG_LEVEL_DEBUG = Messages.LogMessageStep_Debug;
	/**
	 * Log levels are Messages strings rather than fixed codes, so the stored value depends on
	 * those strings. The attributes section offers these five in this order.
	 */
	static final String LOG_LEVEL_INFORMATION = Messages.LogMessageStep_Info;
	static final String LOG_LEVEL_WARNING = Messages.LogMessageStep_Warn;
	static final String LOG_LEVEL_ERROR = Messages.LogMessageStep_Error;
	static final String LOG_LEVEL_FATAL_ERROR = Messages.LogMessageStep_FatalError;

	/**
	 * Returns the Step LoggingPolicy enumeration
	 */
	String getLoggingPolicy();

	/**
	 * Sets the Step LoggingPolicy enumeration type
	 */
	void setLoggingPolicy(String loggingPolicy);    
	
	/**
	 * Returns the VariablePath resolving if the step should log or not.
	 * @return VariablePath
	 */
	@Containment(true)
	VariablePath getLogEnabledVariable();
	
	/**
	 * Sets the VariablePath resolving if the step should log or not.
	 */
	void setLogEnabledVariable (VariablePath logEnabledVariable);

	/**
	 * Returns the VariableText for the Log Message step.
	 * @return VariableText log message
	 */
	@Containment(true)
	VariableText getLogMessage();

	/**
	 * Sets the VariableText for the Log Message step.
	 */
	void setLogMessage(VariableText logMessage);

	/**
	 * Returns the VariableText for the log category.
	 * @return VariableText log category
	 */
	@Containment(true)
	VariableText getLogCategory();

	/**
	 * Sets the VariableText for the log category.
	 */
	void setLogCategory(VariableText loggingCategory);

	/**
	 * Returns the Step log level.
	 */
	String getLogLevel();

	/**
	 * Sets the Step log level.
	 */
	void setLogLevel(String logLevel);    
}
