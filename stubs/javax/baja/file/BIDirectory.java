// Stand-in for the framework core's BIDirectory, which hosts the gx module: only what gx calls.
package javax.baja.file;

public interface BIDirectory
{
  public BIFile[] listFiles();
}
