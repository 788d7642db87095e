package javax.baja.gx;

/**
 * BPen is how a shape is stroked: width, cap, join and dash.
 */
public final class BPen extends Peered
{
  public static final int CAP_BUTT   = 101;
  public static final int CAP_SQUARE = 102;
  public static final int CAP_ROUND  = 103;

  public static final int JOIN_MITER = 201;
  public static final int JOIN_ROUND = 202;
  public static final int JOIN_BEVEL = 203;

  /**
   * The dash lengths are in pen widths; none gives a solid line.
   */
  public static BPen make(double width, int cap, int join, double... dash)
  {
    return new BPen(width, cap, join, dash);
  }

  private BPen(double width, int cap, int join, double[] dash)
  {
    this.width = width; this.cap = cap; this.join = join; this.dash = dash;
  }

  public double getWidth() { return width; }
  public int getCap() { return cap; }
  public int getJoin() { return join; }
  public double[] getDash() { return dash; }

  private final double width;
  private final int cap, join;
  private final double[] dash;
}
