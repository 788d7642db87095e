/*
 * Declares an axis-aligned rectangle by its x, y corner, width and height.
 */
package javax.baja.gx;

public interface IRectGeom extends IGeom
{
  public double x();
  public double y();
  public double width();
  public double height();
}
