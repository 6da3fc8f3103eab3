/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

/**
 * Marks the edit parts that stand for a whole diagram element (shapes, connections, the diagram).
 */
public interface IPrimaryEditPart
{
}
