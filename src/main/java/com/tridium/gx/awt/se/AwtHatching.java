package com.tridium.gx.awt.se;

import com.tridium.gx.Hatching;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.baja.gx.Graphics;
import javax.baja.gx.IGeom;

/**
 * AwtHatching draws the hatch lines on the Graphics2D of an
 * AwtSeGraphics, clipped to the geom's shape.
 */
public class AwtHatching implements Hatching
{
  public void paint(Graphics graphics, IGeom geom, double spacing)
  {
    Graphics2D g = ((AwtSeGraphics)graphics).g;
    Shape shape = AwtSeEnv.peer(geom).shape();
    Rectangle2D b = shape.getBounds2D();
    Shape clip = g.getClip();
    g.clip(shape);
    // the lines x + y = c rise at 45 degrees and cross the bounds' top every spacing
    for (double c = b.getMinX() + b.getMinY(); c <= b.getMaxX() + b.getMaxY(); c += spacing)
      g.draw(new Line2D.Double(c - b.getMinY(), b.getMinY(), c - b.getMaxY(), b.getMaxY()));
    g.setClip(clip);
  }
}
