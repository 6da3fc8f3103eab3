/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.notation.datatype;

/**
 * A bendpoint held as its offsets from the source and the target anchor.
 */
public class RelativeBendpoint
{
    private final int sourceX, sourceY, targetX, targetY;

    public RelativeBendpoint(int sourceX, int sourceY, int targetX, int targetY)
    {
        this.sourceX = sourceX;
        this.sourceY = sourceY;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public String convertToString()
    {
        return "[" + sourceX + ", " + sourceY + ", " + targetX + ", " + targetY + "]";
    }

    public static RelativeBendpoint parse(String text)
    {
        String[] parts = text.replace("[", "").replace("]", "").split(",");
        return new RelativeBendpoint(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
    }
}
