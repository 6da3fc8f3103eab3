/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

public interface EditPolicyRoles
{
    String SEMANTIC_ROLE = "SemanticPolicy";

    String CANONICAL_ROLE = "Canonical";

    String CONNECTION_HANDLES_ROLE = "ConnectionHandlesPolicy";

    String OPEN_ROLE = "OpenPolicy";

    String CREATION_ROLE = "CreationPolicy";

    String POPUPBAR_ROLE = "PopupBarEditPolicy";

    String DRAG_DROP_ROLE = "DragDropPolicy";
}
