/*
 * Tests AwtSeEnv font lookup against the modules.dir system property, which each test sets before
 * constructing the environment and the AfterEach hook clears. INSTALLED is the first family on
 * this machine that is neither a Java logical family nor Open Sans, and the class fails to load if
 * there is none. The tests cover registering fonts from a modules folder, a warning on the gx
 * logger when the font folder is missing, and resolving comma- or semicolon-separated lists with
 * quotes. They also cover the Open Sans default when nothing matches and overriding a logical
 * family.
 */
package com.tridium.gx.awt.se;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The logical-family map is static: each test uses its own family.
 */
class FontTest
{
  // a family this machine has that is neither logical nor the module's own
  static final String INSTALLED = Arrays.stream(GraphicsEnvironment.getLocalGraphicsEnvironment()
      .getAvailableFontFamilyNames(Locale.ENGLISH))
    .filter(n -> !List.of("Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif", "Open Sans").contains(n))
    .findFirst().orElseThrow();

  /**
   * JUnit gives each test a fresh empty directory to use as modules.dir.
   */
  @TempDir Path dir;

  @AfterEach
  void clear() { System.clearProperty("modules.dir"); }

  @Test
  void registersTheModuleFonts()
  {
    // Points at the modules folder under the working directory, where the test expects Open Sans
    // to be found.
    System.setProperty("modules.dir", new File("modules").getAbsolutePath());
    AwtSeEnv env = new AwtSeEnv();
    assertTrue(env.hasFont("Open Sans"));
    // Single quotes around a name and ';' between names are both accepted.
    assertEquals("Open Sans", env.getValidFontName("'Open Sans'; serif"));
  }

  @Test
  void missingFontFolderIsLogged()
  {
    List<LogRecord> records = new ArrayList<>();
    Handler handler = new Handler()
    {
      public void publish(LogRecord r) { records.add(r); }
      public void flush() {}
      public void close() {}
    };
    // The handler is removed in finally, so a failing constructor does not leave it attached to
    // the shared logger.
    Logger.getLogger("gx").addHandler(handler);
    // The temporary folder is empty, and the assertion requires the first record logged to gx to
    // be a WARNING.
    System.setProperty("modules.dir", dir.toString());
    try
    {
      new AwtSeEnv();
    }
    finally
    {
      Logger.getLogger("gx").removeHandler(handler);
    }
    assertEquals(Level.WARNING, records.get(0).getLevel());
  }

  @Test
  void validFontNames() throws Exception
  {
    Files.createDirectories(dir.resolve("bajaui"));
    // This lexicon maps the serif family to INSTALLED, which the third assertion below relies on.
    Files.writeString(dir.resolve("bajaui/lexicon.properties"), "font.serif=" + INSTALLED + "\n");
    System.setProperty("modules.dir", dir.toString());
    AwtSeEnv env = new AwtSeEnv();
    // The list is comma-separated with double quotes around the second name, so the unmatched
    // first name is skipped.
    assertEquals(INSTALLED, env.getValidFontName("No Such Font, \"" + INSTALLED + "\""));
    // A logical family name comes back in the case it was given.
    assertEquals("monospaced", env.getValidFontName("monospaced"));
    assertEquals(INSTALLED, env.getValidFontName("serif"));
    // With nothing usable the result is Open Sans, even though this folder holds only a lexicon.
    assertEquals("Open Sans", env.getValidFontName("No Such Font; Nor This"));
  }

  @Test
  void overrideFontFamily()
  {
    AwtSeEnv env = new AwtSeEnv();
    // Both null and a family outside the logical set must throw InvalidParameterException.
    assertThrows(InvalidParameterException.class, () -> env.overrideFontFamily(null, INSTALLED));
    assertThrows(InvalidParameterException.class, () -> env.overrideFontFamily("Fantasy", INSTALLED));
    env.overrideFontFamily("DialogInput", INSTALLED);
    // The override is found through a lower-case spelling of the family.
    assertEquals(INSTALLED, env.getValidFontName("dialoginput"));
  }
}
