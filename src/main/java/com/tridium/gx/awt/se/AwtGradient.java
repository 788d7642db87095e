/*
 * Wraps a Java2D multi-stop gradient so that subclasses can be their own Paint, forwarding context
 * creation and transparency to it. It also turns gx stops into the parallel fraction and colour
 * arrays those gradients take.
 */
package com.tridium.gx.awt.se;

import com.tridium.gx.awt.AwtEnv;

import java.awt.Color;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

import javax.baja.gx.BBrush;

/**
 * AwtGradient paints as the Java2D gradient that it wraps;
 * the Java2D gradient classes are final.
 */
abstract class AwtGradient implements Paint
{
  AwtGradient(MultipleGradientPaint paint) { this.paint = paint; }

  public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
    Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
  {
    return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
  }

  public int getTransparency() { return paint.getTransparency(); }

  /**
   * Offsets are narrowed to float in stop order. The Java2D gradient constructors reject fractions
   * that are outside 0 to 1 or not increasing, and reject fewer than two stops.
   */
  static float[] fractions(BBrush.Stop[] stops)
  {
    float[] fractions = new float[stops.length];
    for (int i=0; i<stops.length; i++) fractions[i] = (float)stops[i].getOffset();
    return fractions;
  }

  /**
   * Each colour keeps its alpha, because AwtEnv.peer builds it from ARGB with alpha on.
   */
  static Color[] colors(BBrush.Stop[] stops)
  {
    Color[] colors = new Color[stops.length];
    for (int i=0; i<stops.length; i++) colors[i] = AwtEnv.peer(stops[i].getColor());
    return colors;
  }

  final MultipleGradientPaint paint;
}
