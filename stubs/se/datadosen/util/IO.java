/*
 * Stand-in of the album program's API: file helpers.
 */
package se.datadosen.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class IO {

  /**
   * Copies a file over any old copy, keeping its modification time.
   */
  public static void copyFile(File from, File to) throws IOException {
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING,
        StandardCopyOption.COPY_ATTRIBUTES);
  }
}
