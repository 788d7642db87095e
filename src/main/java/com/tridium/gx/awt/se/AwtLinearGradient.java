package com.tridium.gx.awt.se;

import java.awt.LinearGradientPaint;

import javax.baja.gx.BBrush;

/**
 * AwtLinearGradient is the Java2D paint of a linear gradient brush.
 */
public class AwtLinearGradient extends AwtGradient
{
  public AwtLinearGradient(BBrush.LinearGradient g)
  {
    super(new LinearGradientPaint((float)g.getX1(), (float)g.getY1(), (float)g.getX2(), (float)g.getY2(),
          fractions(g.getStops()), colors(g.getStops())));
  }
}
