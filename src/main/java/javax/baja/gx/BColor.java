package javax.baja.gx;

/**
 * BColor is an immutable colour with alpha, each channel 0 to 255.
 */
public final class BColor
{
  public static BColor make(int red, int green, int blue, int alpha)
  {
    return new BColor((alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff));
  }

  private BColor(int argb) { this.argb = argb; }

  /** The channels packed as 0xAARRGGBB. */
  public int getArgb() { return argb; }

  private final int argb;
}
