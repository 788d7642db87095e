package javax.baja.gx;

/**
 * Graphics draws geoms with the current brush and pen
 * under the current transform.
 */
public interface Graphics
{
  public void setBrush(BBrush brush);
  public void setPen(BPen pen);

  /** Concatenates the transform to the current one. */
  public void transform(BTransform transform);

  public void fill(IGeom geom);
  public void stroke(IGeom geom);
}
