/*
 * Checks the statement blocks of a variable editor step and fails validation when an assignment
 * uses RESET as a whole word. Each block's text is split on '=', and each piece is checked after
 * trimming.
 */
package org.zenlevik.core.steps.variableeditor;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.common.constants.JavaConstants;
import org.zenlevik.core.model.variable.StatementBlock;

public class ResetValidation extends AbstractModelConstraint implements JavaConstants
{
    /**
     * RESET_LENGTH is the index of the character just after the word, used to test for a word
     * boundary.
     */
    private static final String RESET = "RESET";
    private static final int RESET_LENGTH = RESET.length();
    
    /**
     * @see org.eclipse.emf.validation.AbstractModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
     */
    public IStatus validate(final IValidationContext ctx)
    {
        // The constraint's target is cast to VariableEditorStep, so it must only be registered for
        // that type.
        VariableEditorStep step = (VariableEditorStep) ctx.getTarget();
        
        List<StatementBlock> scripts = step.getStatementBlocks();
        String trimmedPart = null;
        for (StatementBlock script : scripts)
        {
            // split drops trailing empty strings. "x =" therefore gives one part and is skipped,
            // while "x == RESET" gives three parts.
            String [] assignmentParts = script.getText().split("=");
            
            if (assignmentParts.length >= 2)
            {
                for (String assignmentPart : assignmentParts)
                {
                    trimmedPart = assignmentPart.trim();
                    // A part matches when it is exactly RESET or RESET followed by ';' or
                    // whitespace. "RESET;" matches, while "RESETTER" does not. The left-hand side
                    // is checked too, so "RESET = y" also fails.
                    if (trimmedPart.startsWith(RESET) &&
                        (trimmedPart.length() <= RESET_LENGTH   || 
                         trimmedPart.charAt(RESET_LENGTH) == ';' ||
                         Character.isWhitespace(trimmedPart.charAt(RESET_LENGTH))))
                    {
                        // Returns at the first match, so at most one failure is reported for each
                        // step.
                        return ConstraintStatus.createStatus(ctx, 
                                                             null, 
                                                             "RESET is not supported.  Replace RESET with null or construct the variable.",
                                                             new Object[0]);
                    }
                }
            }
        }
        
        // Reached only when no block contains a RESET part.
        return ctx.createSuccessStatus();
    }
}
