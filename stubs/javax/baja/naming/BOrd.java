// Stand-in for the framework core's BOrd, which hosts the gx module: only what gx calls.
package javax.baja.naming;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.baja.file.BIDirectory;
import javax.baja.file.BIFile;

/**
 * A module ord, module://NAME/PATH, names the file or folder NAME/PATH
 * under the folder of the system property modules.dir (default modules).
 */
public final class BOrd
{
  public static BOrd make(String ord) { return new BOrd(ord); }

  private BOrd(String ord) { this.ord = ord; }

  /**
   * The BIDirectory or BIFile that the ord names; throws where nothing is there.
   */
  public Object get()
  {
    String dir = System.getProperty("modules.dir", "modules");
    File file = ord.startsWith(SCHEME) ? new File(dir, ord.substring(SCHEME.length())) : null;
    if (file == null || !file.exists()) throw new IllegalStateException("Cannot resolve " + ord);
    if (!file.isDirectory()) return file(file);
    return (BIDirectory)() -> Arrays.stream(file.listFiles(File::isFile)).map(BOrd::file).toArray(BIFile[]::new);
  }

  private static BIFile file(File file)
  {
    return new BIFile()
    {
      public String getExtension()
      {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
      }
      public InputStream getInputStream() throws IOException { return new FileInputStream(file); }
    };
  }

  public String toString() { return ord; }

  private static final String SCHEME = "module://";
  private final String ord;
}
