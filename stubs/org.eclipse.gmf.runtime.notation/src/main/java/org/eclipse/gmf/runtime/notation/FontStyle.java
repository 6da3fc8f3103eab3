/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation;

public interface FontStyle extends Style
{
    String getFontName();

    void setFontName(String value);

    int getFontHeight();

    void setFontHeight(int value);

    boolean isBold();

    void setBold(boolean value);

    boolean isItalic();

    void setItalic(boolean value);

    int getFontColor();

    void setFontColor(int value);
}
