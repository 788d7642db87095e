/*
 * Declares a polygon as size() vertices read by index.
 */
package javax.baja.gx;

public interface IPolygonGeom extends IGeom
{
  public int size();
  public double x(int index);
  public double y(int index);
}
