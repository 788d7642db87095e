/*
 * Draws vertical lines and then horizontal lines at spacing steps from the area's corner,
 * including the far edge when it falls on a step.
 */
package com.tridium.gx.awt.se;

import com.tridium.gx.GraphPaper;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.baja.gx.Graphics;
import javax.baja.gx.IRectGeom;

/**
 * AwtGraphPaper draws the grid on the Graphics2D of an AwtSeGraphics.
 */
public class AwtGraphPaper implements GraphPaper
{
  public void paint(Graphics graphics, IRectGeom area, double spacing)
  {
    // The graphics must be an AwtSeGraphics; any other kind fails the cast.
    Graphics2D g = ((AwtSeGraphics)graphics).g;
    double x0 = area.x(), y0 = area.y();
    double x1 = x0 + area.width(), y1 = y0 + area.height();
    // With spacing 20 across width 320, x runs 0, 20, ..., 320, which is 17 lines. Spacing must be
    // positive for the loops to end.
    for (double x = x0; x <= x1; x += spacing) g.draw(new Line2D.Double(x, y0, x, y1));
    for (double y = y0; y <= y1; y += spacing) g.draw(new Line2D.Double(x0, y, x1, y));
  }
}
