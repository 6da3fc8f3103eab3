/*
 * Model of an iterator step that contains other steps. It holds the iteration type, the
 * collection, iteration and index variable paths, the start, end and increment texts, and an
 * expression statement block; IteratePropertySection edits each of these by property name.
 */
package org.zenlevik.core.steps.iterator;

import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

public interface IteratorStep extends ContainerStep {

    /**
     * Values stored in iteratorType; IteratePropertySection compares them ignoring case and hides
     * every optional row for any other value.
     */
    String ITERATOR_TYPE_COLLECTION = "collection";
    String ITERATOR_TYPE_RANGE = "range";
    String ITERATOR_TYPE_EXPRESSION = "expression";

    String getIteratorType();

    void setIteratorType(final String type);


    @Containment(true)
    public VariablePath getSourceCollection();

    public void setSourceCollection(VariablePath path);


    @Containment(true)
    public VariablePath getIterationVariable();

    public void setIterationVariable(VariablePath path);

    @Containment(true)
    public VariablePath getIndexVariable();

    public void setIndexVariable(VariablePath path);

    @Containment(true)
    public VariableText getStartIndex();

    public void setStartIndex(VariableText text);

    @Containment(true)
    public VariableText getEndIndex();

    public void setEndIndex(VariableText text);

    @Containment(true)
    public VariableText getIncrement();

    public void setIncrement(VariableText text);


    @Containment(true)
    public StatementBlock getExpression();

    public void setExpression(StatementBlock statementBlock);

}
