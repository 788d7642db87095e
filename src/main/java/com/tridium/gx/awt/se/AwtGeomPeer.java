/*
 * Wraps each gx geometry in a Java2D Shape so that AWT can answer hit tests. make picks a peer
 * class from the geometry's case number. Every peer exposes shape(), and the shared contains and
 * intersects methods delegate to it. Line, Rect and Ellipse each keep one mutable Java2D shape and
 * reset it from the geometry on every shape() call. Polygon and Path build a Batik
 * ExtendedGeneralPath once, in their constructor; Path walks SVG-style segments while carrying the
 * current point and the last control point from one segment to the next.
 */
package com.tridium.gx.awt.se;

import com.tridium.gx.DefaultGeomPeer;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.baja.gx.IEllipseGeom;
import javax.baja.gx.IGeom;
import javax.baja.gx.ILineGeom;
import javax.baja.gx.IPathGeom;
import javax.baja.gx.IPathGeom.ArcTo;
import javax.baja.gx.IPathGeom.CurveTo;
import javax.baja.gx.IPathGeom.HLineTo;
import javax.baja.gx.IPathGeom.LineTo;
import javax.baja.gx.IPathGeom.MoveTo;
import javax.baja.gx.IPathGeom.QuadTo;
import javax.baja.gx.IPathGeom.Segment;
import javax.baja.gx.IPathGeom.SmoothCurveTo;
import javax.baja.gx.IPathGeom.SmoothQuadTo;
import javax.baja.gx.IPathGeom.VLineTo;
import javax.baja.gx.IPolygonGeom;
import javax.baja.gx.IRectGeom;
import javax.baja.gx.Point;

import org.apache.batik.ext.awt.geom.ExtendedGeneralPath;

/**
 * AwtGeomPeer is the base peer implementation for the
 * geometry model.  AwtGeomPeer derives from
 * DefaultGeomPeer and overrides the point and rectangular
 * contain/intersect tests using the Java2D shape() object
 * directly.
 */
public abstract class AwtGeomPeer
  extends DefaultGeomPeer
{

/////////////////////////////////////////////////////////////////
// Factory
/////////////////////////////////////////////////////////////////

  public static DefaultGeomPeer make(IGeom geom)
  {
    // Each case number is paired with the interface its cast expects, so a geometry whose case
    // does not match its type fails with ClassCastException; any case outside 1 to 5 throws
    // IllegalStateException.
    switch(geom.getGeomCase())
    {
      case 1  : return new Line((ILineGeom)geom);
      case 2  : return new Rect((IRectGeom)geom);
      case 3  : return new Ellipse((IEllipseGeom)geom);
      case 4  : return new Polygon((IPolygonGeom)geom);
      case 5  : return new Path((IPathGeom)geom);
      default : throw new IllegalStateException();
    }
  }

  /**
   * Line, Rect and Ellipse return the same instance on every call and overwrite it each time, so
   * callers should read it immediately rather than keep it.
   */
  public abstract Shape shape();

/////////////////////////////////////////////////////////////////
// Primitive Tests
/////////////////////////////////////////////////////////////////

  public boolean contains(double x, double y) 
  { 
    return shape().contains(x, y); 
  }
  
  public boolean contains(IGeom geom) 
  {
    // The other geometry is reduced to the rectangle toRect gives for it, so the test is against
    // that rectangle rather than the exact outline.
    IRectGeom r = toRect(geom);
    return shape().contains(r.x(), r.y(), r.width(), r.height());
  }

  public boolean contains(double x, double y, double w, double h) 
  {
    return shape().contains(x, y, w, h);
  }
  
  public boolean intersects(IGeom geom) 
  {
    IRectGeom r = toRect(geom);
    return shape().intersects(r.x(), r.y(), r.width(), r.height());
  }

  public boolean intersects(double x, double y, double w, double h) 
  { 
    return shape().intersects(x, y, w, h);
  }

/////////////////////////////////////////////////////////////////
// Line
/////////////////////////////////////////////////////////////////
                         
  public static class Line extends AwtGeomPeer
  {
    Line(ILineGeom geom) { this.geom = geom; }
    public final IGeom geom() { return geom; }
    public final Shape shape()
    {
      // Refreshes the reused Line2D from the geometry before each use, so moved endpoints are seen
      // without rebuilding the peer.
      shape.setLine(geom.x1(), geom.y1(), geom.x2(), geom.y2());
      return shape;
    }

    /**
     * Bounds are normalized from the endpoints: for a line from (5,2) to (1,8), x is 1, y is 2,
     * width is 4 and height is 6.
     */
    public final double x() { return Math.min(geom.x1(), geom.x2()); }
    public final double y() { return Math.min(geom.y1(), geom.y2()); }
    public final double width() { return Math.max(geom.x1(), geom.x2()) - x(); }
    public final double height() { return Math.max(geom.y1(), geom.y2()) - y(); }

    ILineGeom geom;
    Line2D.Double shape = new Line2D.Double();
  }

/////////////////////////////////////////////////////////////////
// Rect
/////////////////////////////////////////////////////////////////
  
  public static class Rect extends AwtGeomPeer
  {
    Rect(IRectGeom geom) { this.geom = geom; }
    public final IGeom geom() { return geom; }
    public final Shape shape()
    {
      shape.setRect(geom.x(), geom.y(), geom.width(), geom.height());
      return shape;
    }
    
    public final double x() { return geom.x(); }
    public final double y() { return geom.y(); }
    public final double width() { return geom.width(); }
    public final double height() { return geom.height(); }

    IRectGeom geom;
    Rectangle2D.Double shape = new Rectangle2D.Double();
  }

/////////////////////////////////////////////////////////////////
// Ellipse
/////////////////////////////////////////////////////////////////
  
  public static class Ellipse extends AwtGeomPeer
  {
    Ellipse(IEllipseGeom geom) { this.geom = geom; }
    public final IGeom geom() { return geom; }
    public final Shape shape()
    {
      // The geometry's bounding box is used directly as the ellipse frame.
      shape.setFrame(geom.x(), geom.y(), geom.width(), geom.height());
      return shape;
    }
    
    public final double x() { return geom.x(); }
    public final double y() { return geom.y(); }
    public final double width() { return geom.width(); }
    public final double height() { return geom.height(); }

    IEllipseGeom geom;
    Ellipse2D.Double shape = new Ellipse2D.Double();
  }

/////////////////////////////////////////////////////////////////
// PathPeer
/////////////////////////////////////////////////////////////////

  public abstract static class PathPeer extends AwtGeomPeer
  {
    /**
     * shape is assigned by the subclass's draw() during construction, so the path and its bounds
     * are fixed once per peer.
     */
    public final Shape shape() { return shape; }
    
    public final double x() { return bounds().getX(); }
    public final double y() { return bounds().getY(); }
    public final double width() { return bounds().getWidth(); }
    public final double height() { return bounds().getHeight(); }
    
    // lazily computed bounds of the path
    final Rectangle2D bounds()
    {
      // getBounds2D runs on the first request and the result is cached; nothing here clears it
      // because the path is not rebuilt.
      if (bounds == null) bounds = shape.getBounds2D();
      return bounds;
    }
  
    ExtendedGeneralPath shape;
    Rectangle2D bounds;
  }

/////////////////////////////////////////////////////////////////
// Polygon
/////////////////////////////////////////////////////////////////
                         
  public static class Polygon extends PathPeer
  {
    Polygon(IPolygonGeom geom) { this.geom = geom; draw(); }

    public final IGeom geom() { return geom; }

    void draw()
    {
      int size = geom.size();
      // The capacity hint is the point count plus four; the path is created even for an empty
      // polygon, so shape() is never null.
      ExtendedGeneralPath p = this.shape = new ExtendedGeneralPath(GeneralPath.WIND_NON_ZERO, size+4);

      // With no points the path stays empty and no closePath is issued.
      if (size == 0) return;
      // Coordinates are narrowed to float for the path, and closePath joins the last vertex back
      // to the first.
      p.moveTo((float)geom.x(0), (float)geom.y(0));
      for(int i=1; i<size; ++i)
        p.lineTo((float)geom.x(i), (float)geom.y(i));
      p.closePath();
    }

    IPolygonGeom geom;
  }

/////////////////////////////////////////////////////////////////
// Path
/////////////////////////////////////////////////////////////////
  
  public static class Path extends PathPeer
  {
    Path(IPathGeom geom)
    { 
      this.geom = geom; 
      draw(); 
    }
    public final IGeom geom() { return geom; }
    
    void draw()
    {
      Segment[] segs = geom.segments();
      int size = segs.length;
      ExtendedGeneralPath p = this.shape = new ExtendedGeneralPath(GeneralPath.WIND_NON_ZERO, size+4);
      
      // lastPoint is the current pen position, and lastControlPoint is the control point that a
      // following smooth segment may reflect.
      Segment last = null;
      Point lastPoint = new Point();
      Point lastControlPoint = null;
      
      Segment seg;
      // The increment step assigns last=seg after each iteration, so the S and T cases can inspect
      // the preceding command.
      for (int i=0; i<size; i++,last=seg)
      {
        seg = segs[i];
        switch(seg.getCommand())
        {
          case 'M':
          case 'm':
            moveTo((MoveTo)seg, lastPoint);
            // Every command that is not a curve clears the control point, so a smooth segment
            // after it uses the current point as its first control point.
            lastControlPoint = null;
            break;
          case 'Z':
          case 'z':
            p.closePath();
            lastControlPoint = null;
            break;
          case 'L':
          case 'l':
            lineTo((LineTo)seg, lastPoint);
            lastControlPoint = null;
            break;
          case 'H':
          case 'h':
            hlineTo((HLineTo)seg, lastPoint);
            lastControlPoint = null;
            break;
          case 'V':
          case 'v':
            vlineTo((VLineTo)seg, lastPoint);
            lastControlPoint = null;
            break;
          case 'C':
          case 'c':
            lastControlPoint = curveTo((CurveTo)seg, lastPoint);
            break;
          case 'S':
          case 's':
            // only a previous C or S gives a control point to reflect
            if (last == null || "CcSs".indexOf(last.getCommand()) < 0) lastControlPoint = null;
            lastControlPoint = smoothCurveTo((SmoothCurveTo)seg, lastPoint, lastControlPoint);
            break;
          case 'Q':
          case 'q':
            lastControlPoint = quadTo((QuadTo)seg, lastPoint);
            break;
          case 'T':
          case 't':
            // only a previous Q or T gives a control point to reflect
            if (last == null || "QqTt".indexOf(last.getCommand()) < 0) lastControlPoint = null;
            lastControlPoint = smoothQuadTo((SmoothQuadTo)seg, lastPoint, lastControlPoint);
            break;
          case 'A':
          case 'a':
            arcTo((ArcTo)seg, lastPoint);
            lastControlPoint = null;
            break;
          default:
            // An unknown command letter stops the build and puts the segment's text in the
            // message.
            throw new IllegalStateException(seg.toString());
        }
      }
    }

    void moveTo(MoveTo s, Point lastPoint)
    {
      double x = s.getX();
      double y = s.getY();
      // Relative commands are offsets from the current point: with the pen at (10,5), a relative
      // move of (3,-2) lands at (13,3).
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; }
      shape.moveTo((float)x, (float)y);
      // lastPoint is updated in place; it is the one Point that draw shares with every segment
      // handler.
      lastPoint.set(x, y);
    }

    void lineTo(LineTo s, Point lastPoint)
    {
      double x = s.getX();
      double y = s.getY();
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; }
      shape.lineTo((float)x, (float)y);
      lastPoint.set(x, y);
    }

    void hlineTo(HLineTo s, Point lastPoint)
    {
      double x = s.getX();
      // A horizontal line keeps the current y, and only x can be relative.
      double y = lastPoint.y;
      if (s.isRelative()) { x += lastPoint.x; }
      shape.lineTo((float)x, (float)y);
      lastPoint.set(x, y);
    }

    void vlineTo(VLineTo s, Point lastPoint)
    {
      double x = lastPoint.x;
      double y = s.getY();
      if (s.isRelative()) { y += lastPoint.y; }
      shape.lineTo((float)x, (float)y);
      lastPoint.set(x, y);
    }
  
    Point quadTo(QuadTo s, Point lastPoint)
    {
      double x  = s.getX();
      double y  = s.getY();
      double x1 = s.getX1(); 
      double y1 = s.getY1(); 
      // In relative form both the end point and the control point are offset from the start point,
      // not from each other.
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; x1 += lastPoint.x; y1 += lastPoint.y; }
      shape.quadTo((float)x1, (float)y1, (float)x, (float)y);
      lastPoint.set(x, y);
      // controlPoint is a single field reused and returned by all four curve methods, so draw
      // always holds the latest control point in that same object.
      controlPoint.set(x1, y1);
      return controlPoint;
    }
    
    Point smoothQuadTo(SmoothQuadTo s, Point lastPoint, Point lastControlPoint)
    {
      double x  = s.getX();
      double y  = s.getY();
      // With no previous control point, the first control point equals the current point.
      double x1 = lastPoint.x; 
      double y1 = lastPoint.y;
      // reflect the previous control point about the current point
      if (lastControlPoint != null) { x1 += lastPoint.x - lastControlPoint.x; y1 += lastPoint.y - lastControlPoint.y; }
      // The reflection uses the start point before the relative offset is applied: with the pen at
      // (10,10) and a previous control point of (8,6), the control point becomes (12,14).
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; }
      shape.quadTo((float)x1, (float)y1, (float)x, (float)y);
      lastPoint.set(x, y);
      controlPoint.set(x1, y1);
      return controlPoint;
    }
    
    Point curveTo(CurveTo s, Point lastPoint)
    {
      double x  = s.getX();
      double y  = s.getY();
      double x1 = s.getX1(); 
      double y1 = s.getY1(); 
      double x2 = s.getX2(); 
      double y2 = s.getY2(); 
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; x1 += lastPoint.x; y1 += lastPoint.y; x2 += lastPoint.x; y2 += lastPoint.y; }
      shape.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x, (float)y);
      lastPoint.set(x, y);
      // The second control point is the one a following S segment reflects.
      controlPoint.set(x2, y2);
      return controlPoint;
    }
    
    Point smoothCurveTo(SmoothCurveTo s, Point lastPoint, Point lastControlPoint)
    {
      double x  = s.getX();
      double y  = s.getY();
      double x1 = lastPoint.x; 
      double y1 = lastPoint.y; 
      double x2 = s.getX2(); 
      double y2 = s.getY2(); 
      // reflect the previous control point about the current point
      if (lastControlPoint != null) { x1 += lastPoint.x - lastControlPoint.x; y1 += lastPoint.y - lastControlPoint.y; }
      // Only the end point and the second control point are offset in relative form; the reflected
      // first control point is already absolute.
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; x2 += lastPoint.x; y2 += lastPoint.y; }
      shape.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x, (float)y);
      lastPoint.set(x, y);
      controlPoint.set(x2, y2);
      return controlPoint;
    }
    
    void arcTo(ArcTo s, Point lastPoint)
    {
      double rx       = s.getRadiusX();
      double ry       = s.getRadiusY();
      double angle    = s.getXAxisRotation();
      boolean largeArcFlag = s.getLargeArcFlag();
      boolean sweepFlag    = s.getSweepFlag();
      double x        = s.getX();
      double y        = s.getY();
      
      if (s.isRelative()) { x += lastPoint.x; y += lastPoint.y; }
      // Batik's arcTo takes the SVG endpoint form, and the arc starts at the path's current point.
      shape.arcTo((float)rx, (float)ry, (float)angle, largeArcFlag, sweepFlag, (float)x, (float)y);
      lastPoint.set(x, y);
    }
    
    IPathGeom geom;
    /**
     * Scratch point reused by the curve methods; because draw passes it back in as
     * lastControlPoint, the smooth methods read its old value before overwriting it with set.
     */
    Point controlPoint = new Point();
  }
  
}
