/*
 * Tests AwtSeEnv geom peers: bounds and hit tests on lines and ellipses, reuse of a geom's peer,
 * an IllegalStateException for an unknown geom case, and path geometry for absolute and relative
 * lines, smooth curves and arcs. Each expected value is worked out from the geometry, placing a
 * point just inside or just outside a shape.
 */
package com.tridium.gx.awt.se;

import static org.junit.jupiter.api.Assertions.*;

import com.tridium.gx.GeomPeer;

import javax.baja.gx.EllipseGeom;
import javax.baja.gx.IGeom;
import javax.baja.gx.IPathGeom.*;
import javax.baja.gx.LineGeom;
import javax.baja.gx.PathGeom;
import javax.baja.gx.RectGeom;

import org.junit.jupiter.api.Test;

class GeomPeerTest
{
  final AwtSeEnv env = new AwtSeEnv();

  @Test
  void boundsAndHitTests()
  {
    GeomPeer line = env.makeGeomPeer(new LineGeom(5, 2, 1, 8));
    // Bounds are normalised, so end points (5, 2) and (1, 8) give x 1, y 2, width 4 and height 6.
    assertArrayEquals(new double[] { 1, 2, 4, 6 }, new double[] { line.x(), line.y(), line.width(), line.height() });

    GeomPeer ellipse = env.makeGeomPeer(new EllipseGeom(0, 0, 100, 50));
    assertTrue(ellipse.contains(50, 25));
    assertFalse(ellipse.contains(2, 2));
    // The 10 by 5 box at (40, 20) surrounds the centre (50, 25) and lies wholly inside the curve.
    assertTrue(ellipse.contains(40, 20, 10, 5));
    assertFalse(ellipse.intersects(200, 0, 10, 10));
    assertTrue(ellipse.contains(new LineGeom(30, 20, 70, 30)));
    // The line runs from the box corner, which is outside the curve, to the centre, so it
    // intersects the ellipse but is not contained.
    assertFalse(ellipse.contains(new LineGeom(0, 0, 50, 25)));
    assertTrue(ellipse.intersects(new LineGeom(0, 0, 50, 25)));
    // The 2 by 2 box at the origin overlaps only the bounds, since (2, 2) is still outside the
    // curve.
    assertFalse(ellipse.intersects(new RectGeom(0, 0, 2, 2)));
  }

  @Test
  void peerIsKeptAndUnknownCaseThrows()
  {
    RectGeom rect = new RectGeom(0, 0, 1, 1);
    // A second call must return the very same peer object.
    assertSame(env.makeGeomPeer(rect), env.makeGeomPeer(rect));

    IGeom unknown = new IGeom()
    {
      // Case 6 is beyond the five cases IGeom lists.
      public int getGeomCase() { return 6; }
      public Object fw(int x, Object a, Object b, Object c, Object d) { return null; }
    };
    assertThrows(IllegalStateException.class, () -> env.makeGeomPeer(unknown));
  }

  @Test
  void pathLinesAbsoluteAndRelative()
  {
    GeomPeer p = env.makeGeomPeer(new PathGeom(
      new MoveTo(true, 10, 10), new LineTo(true, 20, 0), new VLineTo(false, 30), new HLineTo(true, -20), new Segment('Z'),
      new MoveTo(false, 50, 50), new LineTo(false, 60, 50), new VLineTo(true, 10), new HLineTo(false, 50), new Segment('z')));
    // From the origin, the relative moves trace (10, 10), (30, 10), (30, 30), (10, 30), and the
    // second subpath traces (50, 50), (60, 50), (60, 60), (50, 60). Together they span 10 to 60
    // both ways.
    assertArrayEquals(new double[] { 10, 10, 50, 50 }, new double[] { p.x(), p.y(), p.width(), p.height() });
    assertTrue(p.contains(20, 20));
    assertTrue(p.contains(55, 55));
    // (40, 40) falls in the gap between the two squares.
    assertFalse(p.contains(40, 40));
  }

  @Test
  void pathCurvesReflectAndArcs()
  {
    // S and T reflect the last control point: the second curve bulges below y = 0
    GeomPeer cubic = env.makeGeomPeer(new PathGeom(new MoveTo(false, 0, 0),
      new CurveTo(false, 0, -10, 10, -10, 10, 0), new SmoothCurveTo(true, 10, 0, 10, 0)));
    // The reflected control is (10, 10), which mirrors (10, -10) about (10, 0). The relative S
    // ends at (20, 0), so the second lobe reaches positive y and holds (13, 2).
    assertTrue(cubic.contains(13, 2));
    GeomPeer quad = env.makeGeomPeer(new PathGeom(new MoveTo(false, 0, 0),
      new QuadTo(false, 5, -10, 10, 0), new SmoothQuadTo(true, 10, 0)));
    // The reflected control is (15, 10), so (15, 3) is in the second lobe and (5, -3) in the
    // first.
    assertTrue(quad.contains(15, 3));
    assertTrue(quad.contains(5, -3));

    // Radius 10 over a chord of 20 leaves a half circle centred at (10, 0). With sweep set it
    // passes through (10, -10), so the fill holds (10, -8) but not (10, 2).
    GeomPeer arc = env.makeGeomPeer(new PathGeom(new MoveTo(false, 0, 0), new ArcTo(true, 10, 10, 0, false, true, 20, 0)));
    assertTrue(arc.contains(10, -8));
    assertFalse(arc.contains(10, 2));
  }
}
