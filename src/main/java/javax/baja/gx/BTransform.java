/*
 * Holds an ordered array of transform steps, each tagged with an integer case that readers can
 * switch on instead of testing classes. The array is kept as passed, and the steps are plain value
 * holders with no behaviour of their own. Turning the list into a native transform is left to the
 * environment.
 */
package javax.baja.gx;

/**
 * BTransform is a list of transforms, concatenated in order.
 */
public final class BTransform extends Peered
{
  /**
   * With no arguments this gives an empty list of steps.
   */
  public static BTransform make(Transform... transforms) { return new BTransform(transforms); }

  private BTransform(Transform[] transforms) { this.transforms = transforms; }

  /**
   * Returns the stored array itself, so a change to it changes the transform.
   */
  public Transform[] getTransforms() { return transforms; }

  private final Transform[] transforms;

/////////////////////////////////////////////////////////////////
// Transforms
/////////////////////////////////////////////////////////////////

  /**
   * The case is 1 translate, 2 scale, 3 rotate, 4 skewX, 5 skewY.
   */
  public abstract static class Transform
  {
    /**
     * The constructor is package-private, so steps can be defined only inside this package.
     */
    Transform(int transformCase) { this.transformCase = transformCase; }
    public final int getTransformCase() { return transformCase; }
    final int transformCase;
  }

  public static class Translate extends Transform
  {
    /**
     * Case 1: the offsets along x and y.
     */
    public Translate(double x, double y) { super(1); this.x = x; this.y = y; }
    public double getX() { return x; }
    public double getY() { return y; }
    final double x, y;
  }

  public static class Scale extends Transform
  {
    /**
     * Case 2: the factors along x and y.
     */
    public Scale(double x, double y) { super(2); this.x = x; this.y = y; }
    public double getX() { return x; }
    public double getY() { return y; }
    final double x, y;
  }

  /** The angle is in degrees. */
  public static class Rotate extends Transform
  {
    /**
     * Case 3.
     */
    public Rotate(double angle) { super(3); this.angle = angle; }
    public double getAngle() { return angle; }
    final double angle;
  }

  /** The angle is in degrees. */
  public static class SkewX extends Transform
  {
    /**
     * Case 4.
     */
    public SkewX(double angle) { super(4); this.angle = angle; }
    public double getAngle() { return angle; }
    final double angle;
  }

  /** The angle is in degrees. */
  public static class SkewY extends Transform
  {
    /**
     * Case 5.
     */
    public SkewY(double angle) { super(5); this.angle = angle; }
    public double getAngle() { return angle; }
    final double angle;
  }
}
