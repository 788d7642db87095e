/*
 * A mutable x, y pair with public fields that set assigns together.
 */
package javax.baja.gx;

public class Point
{
  public Point() {}

  public void set(double x, double y) { this.x = x; this.y = y; }

  public double x, y;
}
