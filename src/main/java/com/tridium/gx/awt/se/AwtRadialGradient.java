package com.tridium.gx.awt.se;

import java.awt.RadialGradientPaint;

import javax.baja.gx.BBrush;

/**
 * AwtRadialGradient is the Java2D paint of a radial gradient brush.
 */
public class AwtRadialGradient extends AwtGradient
{
  public AwtRadialGradient(BBrush.RadialGradient g)
  {
    super(new RadialGradientPaint((float)g.getCx(), (float)g.getCy(), (float)g.getRadius(),
          fractions(g.getStops()), colors(g.getStops())));
  }
}
