/*
 * Models a path as an array of segments. Each segment is a value object whose one command
 * character carries both its kind and, by its case, whether it is relative. The constructors that
 * take a boolean fold that flag into the character, so the case is the only record of it and
 * isRelative reads it back. Each subclass holds just the numbers its SVG command needs. What
 * relative and smooth commands mean in terms of the current point is left to the code that walks
 * the segments.
 */
package javax.baja.gx;

/**
 * IPathGeom is a path of segments with the commands of
 * SVG path data: upper case absolute, lower case relative.
 */
public interface IPathGeom extends IGeom
{
  public Segment[] segments();

/////////////////////////////////////////////////////////////////
// Segments
/////////////////////////////////////////////////////////////////

  /**
   * A segment with no values of its own, such as Z.
   */
  public static class Segment
  {
    /**
     * This constructor takes the command as given, so new Segment('Z') is absolute and new
     * Segment('z') is relative; it is how close segments are made.
     */
    public Segment(char command) { this.command = command; }
    /**
     * Lower-cases the command when relative, so MoveTo(true, ...) stores 'm'. Being
     * package-private, it is reachable only from within this package.
     */
    Segment(boolean relative, char command) { this(relative ? Character.toLowerCase(command) : command); }

    public final char getCommand() { return command; }
    /**
     * True only for a lower-case letter: 'm' gives true and 'M' gives false.
     */
    public final boolean isRelative() { return Character.isLowerCase(command); }
    public String toString() { return String.valueOf(command); }

    final char command;
  }

  public static class MoveTo extends Segment
  {
    /**
     * Starts a new subpath at (x, y), read as an offset from the current point when relative.
     */
    public MoveTo(boolean relative, double x, double y) { super(relative, 'M'); this.x = x; this.y = y; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x, y;
  }

  public static class LineTo extends Segment
  {
    public LineTo(boolean relative, double x, double y) { super(relative, 'L'); this.x = x; this.y = y; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x, y;
  }

  public static class HLineTo extends Segment
  {
    /**
     * Only x changes; when relative, x is added to the current x.
     */
    public HLineTo(boolean relative, double x) { super(relative, 'H'); this.x = x; }
    public final double getX() { return x; }
    final double x;
  }

  public static class VLineTo extends Segment
  {
    /**
     * Only y changes; when relative, y is added to the current y.
     */
    public VLineTo(boolean relative, double y) { super(relative, 'V'); this.y = y; }
    public final double getY() { return y; }
    final double y;
  }

  public static class CurveTo extends Segment
  {
    /**
     * (x1, y1) and (x2, y2) are the two Bezier controls, and (x, y) is the end point.
     */
    public CurveTo(boolean relative, double x1, double y1, double x2, double y2, double x, double y)
    {
      super(relative, 'C');
      this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2; this.x = x; this.y = y;
    }
    public final double getX1() { return x1; }
    public final double getY1() { return y1; }
    public final double getX2() { return x2; }
    public final double getY2() { return y2; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x1, y1, x2, y2, x, y;
  }

  public static class SmoothCurveTo extends Segment
  {
    /**
     * The first control is not stored. By SVG rules it is the previous curve's second control
     * reflected about the current point.
     */
    public SmoothCurveTo(boolean relative, double x2, double y2, double x, double y)
    {
      super(relative, 'S');
      this.x2 = x2; this.y2 = y2; this.x = x; this.y = y;
    }
    public final double getX2() { return x2; }
    public final double getY2() { return y2; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x2, y2, x, y;
  }

  public static class QuadTo extends Segment
  {
    public QuadTo(boolean relative, double x1, double y1, double x, double y)
    {
      super(relative, 'Q');
      this.x1 = x1; this.y1 = y1; this.x = x; this.y = y;
    }
    public final double getX1() { return x1; }
    public final double getY1() { return y1; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x1, y1, x, y;
  }

  public static class SmoothQuadTo extends Segment
  {
    /**
     * Under SVG rules the control is likewise the previous quadratic control reflected about the
     * current point.
     */
    public SmoothQuadTo(boolean relative, double x, double y) { super(relative, 'T'); this.x = x; this.y = y; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double x, y;
  }

  public static class ArcTo extends Segment
  {
    /**
     * Under SVG rules the radii and the axis rotation in degrees fix the ellipse, and the two
     * flags pick one of up to four arcs joining the points.
     */
    public ArcTo(boolean relative, double radiusX, double radiusY, double xAxisRotation,
                 boolean largeArcFlag, boolean sweepFlag, double x, double y)
    {
      super(relative, 'A');
      this.radiusX = radiusX; this.radiusY = radiusY; this.xAxisRotation = xAxisRotation;
      this.largeArcFlag = largeArcFlag; this.sweepFlag = sweepFlag; this.x = x; this.y = y;
    }
    public final double getRadiusX() { return radiusX; }
    public final double getRadiusY() { return radiusY; }
    public final double getXAxisRotation() { return xAxisRotation; }
    public final boolean getLargeArcFlag() { return largeArcFlag; }
    public final boolean getSweepFlag() { return sweepFlag; }
    public final double getX() { return x; }
    public final double getY() { return y; }
    final double radiusX, radiusY, xAxisRotation, x, y;
    final boolean largeArcFlag, sweepFlag;
  }
}
