/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

public interface RequestConstants extends org.eclipse.gef.RequestConstants
{
    String REQ_SEMANTIC_WRAPPER = "semantic_wrapper";

    String REQ_PASTE = "paste";

    String REQ_DUPLICATE = "duplicate";
}
