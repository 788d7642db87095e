/*
 * Checks drawing on a 40 by 40 ARGB image by probing pixels where shapes must and must not land.
 * The red solid brush and 1-wide pen are set in the constructor, and JUnit makes a fresh instance
 * for each test.
 */
package com.tridium.gx.awt.se;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BPen;
import javax.baja.gx.BTransform;
import javax.baja.gx.Graphics;
import javax.baja.gx.LineGeom;
import javax.baja.gx.RectGeom;

import org.junit.jupiter.api.Test;

class DrawingTest
{
  static final int RED = 0xffff0000;
  final AwtSeEnv env = new AwtSeEnv();
  /**
   * The first assertions require the fractional sizes 40.9 and 40.2 to come out as 40.
   */
  final BufferedImage image = (BufferedImage)env.makeBufferedImage(40.9, 40.2);
  final Graphics g = env.makeGraphics(image.createGraphics());

  DrawingTest()
  {
    g.setBrush(BBrush.make(new BBrush.Solid(BColor.make(255, 0, 0, 255))));
    g.setPen(BPen.make(1, BPen.CAP_BUTT, BPen.JOIN_MITER));
  }

  @Test
  void fillStrokeAndTransform()
  {
    assertEquals(40, image.getWidth());
    assertEquals(40, image.getHeight());
    assertEquals(BufferedImage.TYPE_INT_ARGB, image.getType());

    g.fill(new RectGeom(2, 2, 4, 4));
    assertEquals(RED, image.getRGB(3, 3));
    // Unpainted pixels of a new ARGB image read as 0, which is fully transparent.
    assertEquals(0, image.getRGB(8, 8));

    g.setPen(BPen.make(2, BPen.CAP_BUTT, BPen.JOIN_MITER));
    // A 2-wide line along y = 20 covers y 19 to 21, so (10, 20) is red and (10, 24) is not.
    g.stroke(new LineGeom(0, 20, 20, 20));
    assertEquals(RED, image.getRGB(10, 20));
    assertEquals(0, image.getRGB(10, 24));

    // After translate (20, 0) the same rect covers x 22 to 26, so (23, 3) is red.
    g.transform(BTransform.make(new BTransform.Translate(20, 0)));
    g.fill(new RectGeom(2, 2, 4, 4));
    assertEquals(RED, image.getRGB(23, 3));
  }

  @Test
  void graphPaperAndHatching()
  {
    // Spacing 10 over 0 to 20 draws lines at 0, 10 and 20. (10, 5) lies on one of them and (5, 5)
    // lies between them.
    env.makeGraphPaper().paint(g, new RectGeom(0, 0, 20, 20), 10);
    assertEquals(RED, image.getRGB(10, 5));
    assertEquals(0, image.getRGB(5, 5));

    // lines x + y = c, c = 40, 50, ... clipped to the rect
    env.makeHatching().paint(g, new RectGeom(20, 20, 20, 20), 10);
    // (25, 25) lies on x + y = 50, and (27, 25) sums to 52, between lines. (15, 35) also sums to
    // 50 but lies outside the clip.
    assertEquals(RED, image.getRGB(25, 25));
    assertEquals(0, image.getRGB(27, 25));
    assertEquals(0, image.getRGB(15, 35));
  }
}
