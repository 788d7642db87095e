/*
 * Tests that AwtSeEnv.peer turns gx brushes, pens and transforms into the matching AWT paint,
 * stroke and AffineTransform objects. The image brush case writes a PNG into a temporary folder
 * and points the modules.dir system property at it, so a module ord resolves to that file.
 */
package com.tridium.gx.awt.se;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BPen;
import javax.baja.gx.BTransform;
import javax.baja.naming.BOrd;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PeerTest
{
  /**
   * BLUE has alpha 128, so its AWT peer must keep that alpha and equal STOP_COLORS[1].
   */
  static final BColor RED = BColor.make(255, 0, 0, 255), BLUE = BColor.make(0, 0, 255, 128);
  static final Color[] STOP_COLORS = { Color.RED, new Color(0, 0, 255, 128) };

  @Test
  void brushes(@TempDir Path dir) throws Exception
  {
    BBrush solid = BBrush.make(new BBrush.Solid(BLUE));
    assertEquals(STOP_COLORS[1], AwtSeEnv.peer(solid));
    // Two peer calls on the same brush must return the identical object, not just an equal one.
    assertSame(AwtSeEnv.peer(solid), AwtSeEnv.peer(solid));

    BBrush.Stop[] stops = { new BBrush.Stop(0, RED), new BBrush.Stop(1, BLUE) };
    AwtGradient linear = (AwtGradient)AwtSeEnv.peer(BBrush.make(new BBrush.LinearGradient(0, 0, 10, 0, stops)));
    assertInstanceOf(LinearGradientPaint.class, linear.paint);
    assertArrayEquals(STOP_COLORS, linear.paint.getColors());
    AwtGradient radial = (AwtGradient)AwtSeEnv.peer(BBrush.make(new BBrush.RadialGradient(5, 5, 5, stops)));
    assertInstanceOf(RadialGradientPaint.class, radial.paint);
    assertArrayEquals(STOP_COLORS, radial.paint.getColors());

    new File(dir.toFile(), "img").mkdir();
    // A 3 by 2 image lets the width and height checks tell the two axes apart.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", dir.resolve("img/pic.png").toFile());
    // BOrd reads modules.dir when get is called. Clearing it in finally keeps later tests
    // resolving under the default folder even if an assertion fails.
    System.setProperty("modules.dir", dir.toString());
    try
    {
      TexturePaint image = (TexturePaint)AwtSeEnv.peer(BBrush.make(new BBrush.Image(BOrd.make("module://img/pic.png"))));
      assertEquals(3, image.getImage().getWidth());
      assertEquals(2, image.getImage().getHeight());
    }
    finally
    {
      System.clearProperty("modules.dir");
    }

    // An anonymous Paint subclass is a kind peer does not handle, so it must throw.
    assertThrows(IllegalStateException.class, () -> AwtSeEnv.peer(BBrush.make(new BBrush.Paint() {})));
  }

  @Test
  void pens()
  {
    BasicStroke dashed = (BasicStroke)AwtSeEnv.peer(BPen.make(2, BPen.CAP_ROUND, BPen.JOIN_BEVEL, 3, 1));
    assertEquals(2f, dashed.getLineWidth());
    assertEquals(BasicStroke.CAP_ROUND, dashed.getEndCap());
    assertEquals(BasicStroke.JOIN_BEVEL, dashed.getLineJoin());
    // The dash pattern 3, 1 is scaled by the line width 2, giving 6, 2.
    assertArrayEquals(new float[] { 6, 2 }, dashed.getDashArray());

    // Cap 0 and join 0 must map to butt and miter, and a pen with no dash gives a null dash array.
    BasicStroke plain = (BasicStroke)AwtSeEnv.peer(BPen.make(1, 0, 0));
    assertEquals(BasicStroke.CAP_BUTT, plain.getEndCap());
    assertEquals(BasicStroke.JOIN_MITER, plain.getLineJoin());
    assertNull(plain.getDashArray());
  }

  @Test
  void transforms()
  {
    AffineTransform t = AwtSeEnv.peer(BTransform.make(
      new BTransform.Translate(10, 0), new BTransform.Scale(2, 3), new BTransform.Rotate(90)));
    // The steps act on the point from last to first: rotating 90 degrees takes (1, 0) to (0, 1).
    // Scaling then gives (0, 3), and translating gives (10, 3).
    Point2D p = t.transform(new Point2D.Double(1, 0), null);
    assertEquals(10, p.getX(), 1e-9);
    assertEquals(3, p.getY(), 1e-9);

    // A 45 degree skew gives a shear of tan 45, which is 1.
    assertEquals(1.0, AwtSeEnv.peer(BTransform.make(new BTransform.SkewX(45))).getShearX(), 1e-9);
    assertEquals(1.0, AwtSeEnv.peer(BTransform.make(new BTransform.SkewY(45))).getShearY(), 1e-9);
  }
}
