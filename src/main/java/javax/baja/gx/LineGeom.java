/*
 * Stores a segment's two end points and reports geom case 1. Storage for the native peer comes
 * from Peered.
 */
package javax.baja.gx;

public class LineGeom extends Peered implements ILineGeom
{
  public LineGeom(double x1, double y1, double x2, double y2)
  {
    this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2;
  }

  public int getGeomCase() { return 1; }
  public double x1() { return x1; }
  public double y1() { return y1; }
  public double x2() { return x2; }
  public double y2() { return y2; }

  private final double x1, y1, x2, y2;
}
