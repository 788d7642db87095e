/*
 * Supplies the Java2D side of gx rendering: graphics, buffered images, graph paper, hatching, and
 * the Java2D counterparts of gx brushes, pens, transforms and geometries. Each peer lookup first
 * asks the gx object for a cached native peer. It builds a new one through makePeer or
 * AwtGeomPeer.make only when none is stored. The constructor registers the TrueType files in the
 * gx module's fonts directory with the local graphics environment. Font names are resolved against
 * the installed family list, and logical families are mapped through a shared static table seeded
 * from the bajaui lexicon.
 */
package com.tridium.gx.awt.se;

import com.tridium.gx.GeomPeer;
import com.tridium.gx.GraphPaper;
import com.tridium.gx.Hatching;
import com.tridium.gx.awt.AwtEnv;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BIDirectory;
import javax.baja.file.BIFile;
import javax.baja.gx.BBrush;
import javax.baja.gx.BPen;
import javax.baja.gx.BTransform;
import javax.baja.gx.Graphics;
import javax.baja.gx.IGeom;
import javax.baja.naming.BOrd;
import javax.baja.util.Lexicon;

/**
 * AwtSeEnv is the environment implementation which
 * converts gx objects to Java2D.
 */
public class AwtSeEnv extends AwtEnv
{

/////////////////////////////////////////////////////////////////
// Constructors
/////////////////////////////////////////////////////////////////

  public AwtSeEnv()
  {
    // register the TrueType fonts shipped in the gx module
    try {
        // The directory is scanned on each construction, and only files with a ttf extension, in
        // any letter case, are loaded.
        String fontPath = "module://gx/fonts";

        BOrd ord = BOrd.make(fontPath);
        BIDirectory dir = (BIDirectory) ord.get();
        BIFile[] fonts = dir.listFiles();
        for (int i = 0; i < fonts.length; i++) {
            BIFile file = fonts[i];
            if (file.getExtension().equalsIgnoreCase("ttf")) {
                // loadFont swallows its own parse failures, so a bad font file is skipped. Errors
                // from resolving the ord, listing or opening files end the whole scan and are
                // logged below.
                try (InputStream in = file.getInputStream()) { loadFont(in); }
            }
        }
    } catch (Throwable th) {
        Logger.getLogger("gx").log(Level.WARNING, "Could not load fonts from gx module. ", th);
    }
  }

/////////////////////////////////////////////////////////////////
// Factory Methods
/////////////////////////////////////////////////////////////////

  public Graphics makeGraphics(Graphics2D g) { return new AwtSeGraphics(g); }
  public Image makeBufferedImage(double w, double h)
  { 
    // Sizes are truncated to int, so 99.9 gives 99; a zero or negative size makes BufferedImage
    // throw IllegalArgumentException.
    return new BufferedImage((int)w, (int)h, BufferedImage.TYPE_INT_ARGB);
  }

/////////////////////////////////////////////////////////////////
// Capabilities
/////////////////////////////////////////////////////////////////

  public boolean isRotationSupported()  { return true; }

/////////////////////////////////////////////////////////////////
// Peers
/////////////////////////////////////////////////////////////////

  public GeomPeer makeGeomPeer(IGeom geom) { return peer(geom); }

  // fw(201) reads the cached native peer, fw(202) stores it
  public static Paint peer(BBrush brush)
  {
    // A new peer is built only when nothing is stored, and it is saved back on the brush so that
    // later lookups reuse it.
    Paint peer = (Paint)brush.fw(201, null, null, null, null);
    if (peer == null)
    {
      peer = makePeer(brush);
      brush.fw(202, peer, null, null, null);
    }
    return peer;
  }
  
  public static AwtGeomPeer peer(IGeom geom)
  {
    // The peer created on first lookup is stored on the geometry, so for paths and polygons the
    // built path is reused on later calls too.
    AwtGeomPeer peer = (AwtGeomPeer)geom.fw(201, null, null, null, null);
    if (peer == null)
    {
      peer = (AwtGeomPeer)AwtGeomPeer.make(geom);
      geom.fw(202, peer, null, null, null);
    }
    return peer;
  }

  public static Stroke peer(BPen pen)
  {
    Stroke peer = (Stroke)pen.fw(201, null, null, null, null);
    if (peer == null)
    {
      peer = makePeer(pen);
      pen.fw(202, peer, null, null, null);
    }
    return peer;
  }

  public static AffineTransform peer(BTransform transform)
  {
    AffineTransform peer = (AffineTransform)transform.fw(201, null, null, null, null);
    if (peer == null)
    {
      peer = makePeer(transform);
      transform.fw(202, peer, null, null, null);
    }
    return peer;
  }

/////////////////////////////////////////////////////////////////
// Peer Construction
/////////////////////////////////////////////////////////////////
  
  private static Paint makePeer(BBrush brush)
  {
    BBrush.Paint paint = brush.getPaint();
    
    if (paint instanceof BBrush.Solid)
    {
      // Solid brushes go through the color peer lookup instead of a dedicated Paint class.
      return peer(((BBrush.Solid)paint).getColor());
    }
      
    if (paint instanceof BBrush.LinearGradient)
    {
      return new AwtLinearGradient((BBrush.LinearGradient)paint);
    }
      
    if (paint instanceof BBrush.RadialGradient)
    {
      return new AwtRadialGradient((BBrush.RadialGradient)paint);
    }
      
    if (paint instanceof BBrush.Image)
    {
      return AwtImagePaint.make((BBrush.Image)paint);
    }
      
    throw new IllegalStateException("Unsupported BBrush.Paint type");
  }
  
  private static Stroke makePeer(BPen p)
  {
    float width = (float)p.getWidth();

    int cap;
    switch(p.getCap())
    {
      case BPen.CAP_SQUARE : cap = BasicStroke.CAP_SQUARE; break;
      case BPen.CAP_ROUND  : cap = BasicStroke.CAP_ROUND;  break;
      // Unrecognized cap and join values fall back to butt caps and miter joins.
      default  : cap = BasicStroke.CAP_BUTT;
    }

    int join;
    switch(p.getJoin())
    {
      case BPen.JOIN_ROUND : join = BasicStroke.JOIN_ROUND; break;
      case BPen.JOIN_BEVEL : join = BasicStroke.JOIN_BEVEL; break;
      default  : join = BasicStroke.JOIN_MITER;
    }
    
    double[] dash = p.getDash();
    if (dash.length == 0)
    {
      return new BasicStroke(width, cap, join);
    }
    else
    {
      // dash lengths are relative to the pen width
      float[] fdash = new float[dash.length];
      // For example, width 2 and dash {3, 1} give 6 on and 2 off; the stroke uses a miter limit of
      // 10 and a dash phase of 0.
      for (int i = 0; i < fdash.length; i++) fdash[i] = width*(float)dash[i];
      return new BasicStroke(width, cap, join, 10f, fdash, 0f);
    }
  }
  
  private static AffineTransform makePeer(BTransform transform)
  {
    AffineTransform affine = new AffineTransform();
    BTransform.Transform[] transforms = transform.getTransforms();

    // Each AffineTransform call concatenates on the right, so points are transformed by the last
    // listed entry first.
    for (int i=0; i<transforms.length; i++)
    {
      BTransform.Transform t = transforms[i];
      
      switch(t.getTransformCase())
      {
        case 1: // translate
        {
          BTransform.Translate translate = (BTransform.Translate)t;
          affine.translate(translate.getX(), translate.getY());
          break;
        }
        case 2: // scale
        {
          BTransform.Scale scale = (BTransform.Scale)t;
          affine.scale(scale.getX(), scale.getY());
          break;
        }
        case 3: // rotate
        {
          BTransform.Rotate rotate = (BTransform.Rotate)t;
          affine.rotate(toRadians(rotate.getAngle()));
          break;
        }
        case 4: // skewX
        {
          BTransform.SkewX skewX = (BTransform.SkewX)t;
          // Skew angles become shear factors through their tangent: a 45 degree skewX gives a
          // horizontal shear of 1.
          affine.shear(Math.tan(toRadians(skewX.getAngle())), 0.0);
          break;
        }
        case 5: // skewY
        {
          BTransform.SkewY skewY = (BTransform.SkewY)t;
          affine.shear(0.0, Math.tan(toRadians(skewY.getAngle())));
          break;
        }
        default:
          throw new IllegalStateException();
      }
    }
    return affine;
  }

  /**
   * For example, 90 degrees gives PI/2.
   */
  static double toRadians(double degrees)
    { return (degrees/180.0)*Math.PI; }

/////////////////////////////////////////////////////////////////
// Graph Paper and Hatching
/////////////////////////////////////////////////////////////////  
  
  public GraphPaper makeGraphPaper()
    { return new AwtGraphPaper(); }
    
  public Hatching makeHatching()
    { return new AwtHatching(); }
    
/////////////////////////////////////////////////////////////////
// Fonts
/////////////////////////////////////////////////////////////////  
  
  public void loadFont(InputStream in)
  {
    try
    {
      Font font = Font.createFont(Font.TRUETYPE_FONT, in);
      // Registration adds the font's family to the environment's family list, which hasFont reads.
      env.registerFont(font);  
      // force the cached family names to be reloaded
      fontFamilyNames = emptyArray;
    }
    catch(Exception e)
    {
      // Unreadable or invalid font data is ignored without logging, and the name cache is left
      // untouched.
      return;
    }
  }

  @Override
  public String getValidFontName(String fontList)
  {
    String existingFont = getFirstExistingFont(fontList);
    // Check to make sure it was not a logical font (i.e. sans-serif, serif, monospace)
    if (existingFont != null && LOGICAL_FONTS.containsKey(existingFont.toLowerCase()))
    {
      // The lexicon entry for the logical name comes first, with the table's mapping as its
      // default. Trying it before the original name makes "SansSerif" resolve to the mapped font
      // when that font is installed, and otherwise to the logical name itself.
      String lexEntry = Lexicon.make("bajaui").get("font." + existingFont.toLowerCase(), LOGICAL_FONTS.get(existingFont.toLowerCase()));
      existingFont = getFirstExistingFont(lexEntry + "," + existingFont);
    }

    if (existingFont == null)
    {
      // When no name in the list exists, this fixed default is returned without checking that it
      // is installed.
      existingFont = "Open Sans";
    }
    return existingFont;
  }

  private String getFirstExistingFont(String fontList)
  {
    // Support comma and semicolon as separators
    StringTokenizer tokenizer = new StringTokenizer(fontList, ",;");
    // Go through in order looking for a font that exists or a logical font
    while (tokenizer.hasMoreTokens())
    {
      String name = tokenizer.nextToken().trim();
      if (name.length() > 0)
      {
        // Remove wrapping quotes, not that they are necessary for Java
        if (name.startsWith("\""))
        {
          // One leading and one trailing quote of each kind is removed, so 'Arial' and "Arial"
          // both become Arial; the quotes need not match.
          name = name.substring(1, name.length());
        }
        if (name.endsWith("\""))
        {
          name = name.substring(0, name.length() - 1);
        }
        if (name.startsWith("'"))
        {
          name = name.substring(1, name.length());
        }
        if (name.endsWith("'"))
        {
          name = name.substring(0, name.length() - 1);
        }

        // An installed family wins over a logical name and keeps the caller's spelling; the match
        // is case sensitive.
        if (hasFont(name))
        {
          return name;
        }

        // This covers all logical fonts, whether actually defined in Java or not.
        if (LOGICAL_FONTS.containsKey(name.toLowerCase()))
        {
          // Always return the lower case name since that is what is used as the key in LOGICAL_FONTS.
          return name.toLowerCase();
        }
      }
    }
    // null means no token matched, which includes an empty list or one made only of separators.
    return null;
  }

  public void overrideFontFamily(String fontFamily, String valueName)
  {
    if (fontFamily == null)
    {
      throw new InvalidParameterException("Font family name required");
    }
    if (!LOGICAL_FONTS.containsKey(fontFamily.toLowerCase()))
    {
      throw new InvalidParameterException("Not a valid font family: " + fontFamily);
    }
    // The new value is resolved like any font list, so a value that is not installed falls back to
    // how the family itself currently resolves. Because the table is static, the change applies to
    // every environment instance.
    String existingFont = getValidFontName(valueName + "," + fontFamily);
    LOGICAL_FONTS.put(fontFamily.toLowerCase(), existingFont);
  }

  public boolean hasFont(String fontName)
  {
    String[] names = fontFamilyNames;
    // An empty array marks the cache as not loaded; loadFont resets it to this, forcing a reload
    // on the next call.
    if (names.length == 0)
    {
      names = env.getAvailableFontFamilyNames(Locale.ENGLISH);
      Arrays.sort(names);
      // Interning lets the loop below compare by identity; the search does not rely on the sort.
      for(int i=0; i<names.length; i++)  names[i] = names[i].intern();
      fontFamilyNames = names;
    }
    // names are interned so identity comparison is sufficient
    fontName = fontName.intern();
    for (int i=0; i<names.length; i++)
    {
      if (names[i] == fontName) return true;
    }
    return false;
  }
  
  private final GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
  /**
   * volatile, so an array reset or refreshed by one thread is seen by the others.
   */
  private volatile String[] fontFamilyNames = emptyArray;

  private static final String[] emptyArray = new String[0];
  // maps lower case logical font family names to concrete font names
  private static final HashMap<String, String> LOGICAL_FONTS = new HashMap<>();

  /**
   * Runs once when the class loads. The keys are lowercased to match the toLowerCase lookups, and
   * each value is the lexicon entry or the built-in default.
   */
  static
  {
    // populate font map.  The logical fonts in Java are Serif, SansSerif, Monospaced, Dialog and DialogInput in Java.
    Lexicon lex = Lexicon.make("bajaui");
    LOGICAL_FONTS.put("Serif".toLowerCase(), lex.get("font.serif", "PT Serif"));
    LOGICAL_FONTS.put("SansSerif".toLowerCase(), lex.get("font.sansserif", "Open Sans"));
    LOGICAL_FONTS.put("Monospaced".toLowerCase(), lex.get("font.monospaced", "Droid Sans Mono"));
    LOGICAL_FONTS.put("Dialog".toLowerCase(), lex.get("font.dialog", "Open Sans"));
    LOGICAL_FONTS.put("DialogInput".toLowerCase(), lex.get("font.dialoginput", "Open Sans"));
  }

}
