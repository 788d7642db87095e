// Stand-in for the framework core's BIFile, which hosts the gx module: only what gx calls.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile
{
  /** The extension without the dot, or "" where there is none. */
  public String getExtension();

  public InputStream getInputStream() throws IOException;
}
