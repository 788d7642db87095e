/*
 * Sets up an AwtSeEnv and gets a gx Graphics over a Graphics2D on a 320 by 200 image. It paints
 * graph paper, a gradient-filled rect, a dashed ellipse outline, a hatched polygon and a curved
 * path. Brush, pen and transform are state held by the Graphics, so each set call must come before
 * the fill or stroke it is meant for, and a transform stays in force once applied. The image is
 * then written as PNG, and geom peers from the same environment answer bounds and hit tests on the
 * same geoms before some font lists are resolved.
 */
import com.tridium.gx.GeomPeer;
import com.tridium.gx.awt.se.AwtSeEnv;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BPen;
import javax.baja.gx.BTransform;
import javax.baja.gx.EllipseGeom;
import javax.baja.gx.Graphics;
import javax.baja.gx.IPathGeom;
import javax.baja.gx.LineGeom;
import javax.baja.gx.PathGeom;
import javax.baja.gx.PolygonGeom;
import javax.baja.gx.RectGeom;
import javax.imageio.ImageIO;

/**
 * Draws a few gx geoms through AwtSeEnv into example.png (or the
 * path given) and prints some hit tests and font names.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    AwtSeEnv env = new AwtSeEnv();
    BufferedImage image = (BufferedImage)env.makeBufferedImage(320, 200);
    Graphics2D g2 = image.createGraphics();
    // Every gx call draws through g2, so g2 is disposed only after the last stroke.
    Graphics g = env.makeGraphics(g2);

    BColor blue = BColor.make(40, 90, 200, 255);
    // The graph paper draws with the graphics' current brush and pen, so this light solid brush
    // and 1-wide pen must be set first.
    g.setBrush(BBrush.make(new BBrush.Solid(BColor.make(200, 200, 220, 255))));
    g.setPen(BPen.make(1, BPen.CAP_BUTT, BPen.JOIN_MITER));
    env.makeGraphPaper().paint(g, new RectGeom(0, 0, 320, 200), 20);

    RectGeom rect = new RectGeom(20, 20, 120, 70);
    // The gradient runs from the rect's corner (20, 20) to its opposite corner (140, 90), so the
    // first stop's colour sits at one corner and the second stop's colour at the other.
    g.setBrush(BBrush.make(new BBrush.LinearGradient(20, 20, 140, 90,
      new BBrush.Stop(0, BColor.make(255, 200, 0, 255)), new BBrush.Stop(1, BColor.make(220, 30, 30, 255)))));
    g.fill(rect);

    EllipseGeom ellipse = new EllipseGeom(170, 20, 130, 70);
    g.setBrush(BBrush.make(new BBrush.Solid(blue)));
    // By BPen's rule that dash lengths are in pen widths, dash 2, 2 at width 3 gives 6-unit dashes
    // and gaps; stroke paints with the blue brush just set.
    g.setPen(BPen.make(3, BPen.CAP_ROUND, BPen.JOIN_ROUND, 2, 2));
    g.stroke(ellipse);

    PolygonGeom polygon = new PolygonGeom(180, 120, 300, 110, 280, 185, 200, 180);
    g.setPen(BPen.make(1, BPen.CAP_BUTT, BPen.JOIN_MITER));
    g.stroke(polygon);
    // The hatch lines use the same 1-wide pen and blue brush, clipped to the polygon, 8 units
    // apart.
    env.makeHatching().paint(g, polygon, 8);

    // Read by SVG rules, the relative C ends at (80, 0) with its controls above the axis, and the
    // relative S then ends at (160, 0).
    PathGeom path = new PathGeom(
      new IPathGeom.MoveTo(false, 0, 0),
      new IPathGeom.CurveTo(true, 20, -40, 60, -40, 80, 0),
      new IPathGeom.SmoothCurveTo(true, 60, 40, 80, 0));
    g.setPen(BPen.make(4, BPen.CAP_ROUND, BPen.JOIN_ROUND));
    // Both steps are concatenated in order onto g's transform. This is the last drawing, so
    // nothing later inherits it.
    g.transform(BTransform.make(new BTransform.Translate(20, 150), new BTransform.Rotate(-10)));
    g.stroke(path);
    g2.dispose();

    // The first argument, if there is one, names the output file.
    File out = new File(args.length > 0 ? args[0] : "example.png");
    ImageIO.write(image, "png", out);
    System.out.println("wrote " + out);

    // The peer is made from the geom alone, so its tests use the geom's own coordinates, not g's
    // transform.
    GeomPeer peer = env.makeGeomPeer(ellipse);
    // The ellipse box spans x 170 to 300 and y 20 to 90, so (235, 55) is its centre. (172, 22) is
    // near the box corner but outside the curve.
    System.out.println("ellipse contains (235, 55): " + peer.contains(235, 55));
    System.out.println("ellipse contains (172, 22): " + peer.contains(172, 22));
    // Both end points lie inside the ellipse, and an ellipse is convex, so the whole segment does
    // too.
    System.out.println("ellipse contains line (200,50)-(260,60): " + peer.contains(new LineGeom(200, 50, 260, 60)));
    // The rect ends at x 140 and the ellipse starts at x 170, so they cannot meet.
    System.out.println("rect intersects ellipse: " + env.makeGeomPeer(rect).intersects(ellipse));
    System.out.println("path bounds: " + env.makeGeomPeer(path).width() + " x " + env.makeGeomPeer(path).height());

    // The lists use both comma and semicolon separators, with and without quotes.
    for (String list : new String[] { "'Open Sans', serif", "Missing Font; monospaced", "Nothing Here" })
      System.out.println("font for \"" + list + "\": " + env.getValidFontName(list));
  }
}
