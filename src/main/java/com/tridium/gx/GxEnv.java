package com.tridium.gx;

import javax.baja.gx.IGeom;

/**
 * GxEnv is the base of the environments that turn the gx
 * model into a native graphics toolkit.
 */
public abstract class GxEnv
{
  protected GxEnv() { current = this; }

  /** The environment constructed last. */
  public static GxEnv get() { return current; }

  public abstract GeomPeer makeGeomPeer(IGeom geom);

  /** The first usable font of a list of names, or a default. */
  public abstract String getValidFontName(String fontList);

  private static volatile GxEnv current;
}
