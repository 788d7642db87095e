package javax.baja.gx;

/**
 * Peered keeps the native peer that an environment makes
 * for a geom, brush, pen or transform.
 */
abstract class Peered
{
  // fw(201) returns the kept peer, fw(202) keeps its second argument
  public Object fw(int x, Object a, Object b, Object c, Object d)
  {
    if (x == 201) return peer;
    if (x == 202) peer = a;
    return null;
  }

  private volatile Object peer;
}
