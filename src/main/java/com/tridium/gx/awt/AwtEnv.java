package com.tridium.gx.awt;

import com.tridium.gx.GxEnv;

import java.awt.Color;

import javax.baja.gx.BColor;

/**
 * AwtEnv is the base of the environments built on AWT.
 */
public abstract class AwtEnv extends GxEnv
{
  public static Color peer(BColor color)
  {
    return new Color(color.getArgb(), true);
  }
}
