package javax.baja.gx;

import javax.baja.naming.BOrd;

/**
 * BBrush is what a shape is filled with: a solid colour,
 * a gradient or an image.
 */
public final class BBrush extends Peered
{
  public static BBrush make(Paint paint) { return new BBrush(paint); }

  private BBrush(Paint paint) { this.paint = paint; }

  public Paint getPaint() { return paint; }

  private final Paint paint;

/////////////////////////////////////////////////////////////////
// Paints
/////////////////////////////////////////////////////////////////

  public abstract static class Paint {}

  public static class Solid extends Paint
  {
    public Solid(BColor color) { this.color = color; }
    public BColor getColor() { return color; }
    final BColor color;
  }

  /**
   * A colour at an offset from 0 to 1 along a gradient.
   */
  public static class Stop
  {
    public Stop(double offset, BColor color) { this.offset = offset; this.color = color; }
    public double getOffset() { return offset; }
    public BColor getColor() { return color; }
    final double offset;
    final BColor color;
  }

  /**
   * A gradient from the start point (x1, y1) to the end point (x2, y2).
   */
  public static class LinearGradient extends Paint
  {
    public LinearGradient(double x1, double y1, double x2, double y2, Stop... stops)
    {
      this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2; this.stops = stops;
    }
    public double getX1() { return x1; }
    public double getY1() { return y1; }
    public double getX2() { return x2; }
    public double getY2() { return y2; }
    public Stop[] getStops() { return stops; }
    final double x1, y1, x2, y2;
    final Stop[] stops;
  }

  /**
   * A gradient from the centre (cx, cy) out to the radius.
   */
  public static class RadialGradient extends Paint
  {
    public RadialGradient(double cx, double cy, double radius, Stop... stops)
    {
      this.cx = cx; this.cy = cy; this.radius = radius; this.stops = stops;
    }
    public double getCx() { return cx; }
    public double getCy() { return cy; }
    public double getRadius() { return radius; }
    public Stop[] getStops() { return stops; }
    final double cx, cy, radius;
    final Stop[] stops;
  }

  /**
   * An image file, tiled from the origin at its own size.
   */
  public static class Image extends Paint
  {
    public Image(BOrd ord) { this.ord = ord; }
    public BOrd getOrd() { return ord; }
    final BOrd ord;
  }
}
