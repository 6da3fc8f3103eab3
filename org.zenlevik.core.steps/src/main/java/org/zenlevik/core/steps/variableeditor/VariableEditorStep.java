package org.zenlevik.core.steps.variableeditor;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.StatementBlock;

/**
 * A model object representing a variable editor step.
 */
public interface VariableEditorStep extends Step {

    /**
     * @return Returns the statement blocks.
     */
    @Containment(true)
    List<StatementBlock> getStatementBlocks();

    /**
     * Set the list of statement blocks.
     * @param value the statementBlocks
     */
    void setStatementBlocks(List<StatementBlock> value);
    
    /**
     * @return
     * the statement block
     */
    @Containment(true)
    StatementBlock getStatementBlock();
    
    /**
     * @param value
     * the statement block
     */
    void setStatementBlock(StatementBlock value);
}
