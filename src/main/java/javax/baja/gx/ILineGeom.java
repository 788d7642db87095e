/*
 * Declares a line segment by its end points (x1, y1) and (x2, y2).
 */
package javax.baja.gx;

public interface ILineGeom extends IGeom
{
  public double x1();
  public double y1();
  public double x2();
  public double y2();
}
