package javax.baja.gx;

/**
 * IGeom is the base of the geometry model.
 */
public interface IGeom
{
  /** 1 line, 2 rect, 3 ellipse, 4 polygon, 5 path. */
  public int getGeomCase();

  /** fw(201) returns the kept peer, fw(202) keeps its second argument. */
  public Object fw(int x, Object a, Object b, Object c, Object d);
}
