/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

/**
 * Decorates its target while it is active; refresh brings its decoration up to date.
 */
public interface IDecorator
{
    void activate();

    void deactivate();

    void refresh();
}
