package javax.baja.gx;

public class PolygonGeom extends Peered implements IPolygonGeom
{
  /**
   * The vertices as x, y pairs: x0, y0, x1, y1, ...
   */
  public PolygonGeom(double... xy) { this.xy = xy; }

  public int getGeomCase() { return 4; }
  public int size() { return xy.length / 2; }
  public double x(int index) { return xy[2*index]; }
  public double y(int index) { return xy[2*index+1]; }

  private final double[] xy;
}
