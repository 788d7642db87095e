/*
 * Keeps the segment array as passed, without copying, and reports geom case 5.
 */
package javax.baja.gx;

public class PathGeom extends Peered implements IPathGeom
{
  public PathGeom(Segment... segments) { this.segments = segments; }

  public int getGeomCase() { return 5; }
  public Segment[] segments() { return segments; }

  private final Segment[] segments;
}
