/*
 * Adapts gx Graphics calls onto one Graphics2D, converting each brush, pen, transform and geom to
 * its Java2D form through AwtSeEnv's peer methods. The current paint, stroke and transform are
 * kept by the Graphics2D itself.
 */
package com.tridium.gx.awt.se;

import java.awt.Graphics2D;

import javax.baja.gx.BBrush;
import javax.baja.gx.BPen;
import javax.baja.gx.BTransform;
import javax.baja.gx.Graphics;
import javax.baja.gx.IGeom;

/**
 * AwtSeGraphics draws the gx model on a Graphics2D
 * through the peers of AwtSeEnv.
 */
public class AwtSeGraphics implements Graphics
{
  public AwtSeGraphics(Graphics2D g) { this.g = g; }

  public void setBrush(BBrush brush) { g.setPaint(AwtSeEnv.peer(brush)); }
  public void setPen(BPen pen) { g.setStroke(AwtSeEnv.peer(pen)); }
  /**
   * Graphics2D.transform concatenates, so successive calls accumulate rather than replace.
   */
  public void transform(BTransform transform) { g.transform(AwtSeEnv.peer(transform)); }

  public void fill(IGeom geom) { g.fill(AwtSeEnv.peer(geom).shape()); }
  public void stroke(IGeom geom) { g.draw(AwtSeEnv.peer(geom).shape()); }

  /**
   * Package-visible so that AwtGraphPaper and AwtHatching can draw on it directly.
   */
  final Graphics2D g;
}
