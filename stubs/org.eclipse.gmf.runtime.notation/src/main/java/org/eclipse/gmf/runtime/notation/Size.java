/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

public interface Size extends LayoutConstraint
{
    int getWidth();

    void setWidth(int value);

    int getHeight();

    void setHeight(int value);
}
