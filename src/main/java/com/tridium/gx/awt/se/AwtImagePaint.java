package com.tridium.gx.awt.se;

import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.baja.file.BIFile;
import javax.baja.gx.BBrush;
import javax.imageio.ImageIO;

/**
 * AwtImagePaint is the Java2D paint of an image brush: the image
 * of the ord's file, tiled from the origin at its own size.
 */
public class AwtImagePaint extends TexturePaint
{
  public static AwtImagePaint make(BBrush.Image image)
  {
    BIFile file = (BIFile)image.getOrd().get();
    try (InputStream in = file.getInputStream())
    {
      return new AwtImagePaint(ImageIO.read(in));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  private AwtImagePaint(BufferedImage img)
  {
    super(img, new Rectangle2D.Double(0, 0, img.getWidth(), img.getHeight()));
  }
}
