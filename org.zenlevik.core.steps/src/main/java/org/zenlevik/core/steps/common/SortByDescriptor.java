package org.zenlevik.core.steps.common;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.Messages;

/**
 * One sort rule: a field path, which this descriptor owns, plus a direction.
 */
public interface SortByDescriptor extends EObject {

    /**
     * Direction values come from Messages rather than literal text. Compare against these
     * constants, never against hard-coded strings.
     */
    public static final String SORT_DIRECTION_ASCENDING = Messages.SortByDescriptor_ascending;
    public static final String SORT_DIRECTION_DESCENDING = Messages.SortByDescriptor_descending;

    /**
     * Returns the value of the '<em>Sort Field</em>' containment reference.
     */
    @Containment(true)
    VariablePath getSortField();

    /**
     * Sets the value of the '<em>Sort Field</em>' containment reference.
     * @param value the new value of the '<em>Sort Field</em>' containment reference.
     */
    void setSortField(VariablePath value);

    /**
     * Returns the value of the '<em>Sort Direction</em>' attribute.
     */
    String getSortDirection();

    /**
     * Sets the value of the '<em>Sort Direction</em>' attribute.
     * @param value the new value of the '<em>Sort Direction</em>' attribute.
     */
    void setSortDirection(String value);

}
