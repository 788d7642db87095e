// Stand-in for the framework core's Lexicon, which hosts the gx module: only what gx calls.
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;

/**
 * A module's lexicon: the file lexicon.properties in the module's folder.
 */
public final class Lexicon
{
  public static Lexicon make(String module)
  {
    Properties props = new Properties();
    try (InputStream in = ((BIFile)BOrd.make("module://" + module + "/lexicon.properties").get()).getInputStream())
    {
      props.load(in);
    }
    catch (IllegalStateException | IOException e)
    {
      // no lexicon: every key takes its default
    }
    return new Lexicon(props);
  }

  private Lexicon(Properties props) { this.props = props; }

  /** The value of the key, or def where the file or the key is missing. */
  public String get(String key, String def) { return props.getProperty(key, def); }

  private final Properties props;
}
