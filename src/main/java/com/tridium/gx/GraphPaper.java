package com.tridium.gx;

import javax.baja.gx.Graphics;
import javax.baja.gx.IRectGeom;

/**
 * GraphPaper draws grid lines every spacing across an area
 * in the graphics' current brush and pen.
 */
public interface GraphPaper
{
  public void paint(Graphics g, IRectGeom area, double spacing);
}
