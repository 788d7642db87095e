package javax.baja.gx;

/**
 * An ellipse given by its bounding rectangle.
 */
public interface IEllipseGeom extends IGeom
{
  public double x();
  public double y();
  public double width();
  public double height();
}
