/*
 * Stores an ellipse as the x, y, width and height of its bounding box and reports geom case 3.
 * Storage for the native peer comes from Peered.
 */
package javax.baja.gx;

/**
 * An ellipse given by its bounding rectangle.
 */
public class EllipseGeom extends Peered implements IEllipseGeom
{
  public EllipseGeom(double x, double y, double width, double height)
  {
    this.x = x; this.y = y; this.width = width; this.height = height;
  }

  public int getGeomCase() { return 3; }
  public double x() { return x; }
  public double y() { return y; }
  public double width() { return width; }
  public double height() { return height; }

  private final double x, y, width, height;
}
