package com.tridium.gx;

import javax.baja.gx.IGeom;

/**
 * GeomPeer is what an environment makes of a geom: its
 * bounds and its hit tests.
 */
public interface GeomPeer
{
  public IGeom geom();

  public double x();
  public double y();
  public double width();
  public double height();

  public boolean contains(double x, double y);
  public boolean contains(IGeom geom);
  public boolean contains(double x, double y, double w, double h);
  public boolean intersects(IGeom geom);
  public boolean intersects(double x, double y, double w, double h);
}
