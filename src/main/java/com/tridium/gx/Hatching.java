package com.tridium.gx;

import javax.baja.gx.Graphics;
import javax.baja.gx.IGeom;

/**
 * Hatching draws parallel 45 degree lines every spacing,
 * clipped to a geom, in the graphics' current brush and pen.
 */
public interface Hatching
{
  public void paint(Graphics g, IGeom geom, double spacing);
}
