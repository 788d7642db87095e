/*
 * Stores corner, width and height and reports geom case 2. Being an IRectGeom, it is returned
 * unchanged by DefaultGeomPeer.toRect.
 */
package javax.baja.gx;

public class RectGeom extends Peered implements IRectGeom
{
  public RectGeom(double x, double y, double width, double height)
  {
    this.x = x; this.y = y; this.width = width; this.height = height;
  }

  public int getGeomCase() { return 2; }
  public double x() { return x; }
  public double y() { return y; }
  public double width() { return width; }
  public double height() { return height; }

  private final double x, y, width, height;
}
