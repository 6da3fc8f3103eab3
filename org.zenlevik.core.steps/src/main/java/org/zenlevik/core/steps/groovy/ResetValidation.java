/*
 * Rejects a Groovy step whose script uses RESET as a standalone token next to an assignment. The
 * script text is split on every '=' and each trimmed piece is tested; a piece starting with RESET
 * followed by nothing, ';' or whitespace yields the error. For "x = RESET;" the pieces trim to "x"
 * and "RESET;", and the ';' after five characters fails the check, while "RESETTER" passes.
 */
package org.zenlevik.core.steps.groovy;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.common.constants.JavaConstants;
import org.zenlevik.core.model.variable.StatementBlock;

public class ResetValidation extends AbstractModelConstraint implements JavaConstants {

    private static final String RESET = "RESET";
    private static final int RESET_LENGTH = RESET.length();

    public IStatus validate(IValidationContext ctx) {
        GroovyStep step = (GroovyStep) ctx.getTarget();
        StatementBlock script = step.getScript();
        String[] assignments = script.getText().split("=");
        // Text without '=' yields a single piece, so a bare "RESET;" is never flagged.
        if (assignments.length >= 2) {
            for (String s : assignments) {
                String trimmed = s.trim();
                // RESET must stand alone as a token, not be the start of a longer identifier
                if (trimmed.startsWith(RESET)
                        && (trimmed.length() <= RESET_LENGTH
                                || trimmed.charAt(RESET_LENGTH) == ';' || Character.isWhitespace(trimmed
                                .charAt(RESET_LENGTH)))) {

                    return ConstraintStatus.createStatus(ctx, null,
                            "RESET is not supported.  Replace RESET with null or construct the variable.",
                            new Object[0]);
                }
            }
        }

        return ctx.createSuccessStatus();
    }

}
