/*
 * Stand-in of the album program's API: the base of the skin's scripts, with the variables that the
 * host binds for them.
 */
package se.datadosen.jalbum;

import java.io.File;
import java.util.Map;
import java.util.ResourceBundle;

public class CompiledScript {
  public AlbumBean engine;
  public JAlbumFrame window;
  public ResourceBundle texts;
  public File skinDirectory;
  public File programDirectory;
  public String generator;
  public String skin;
  public int maxImageWidth;
  public int maxImageHeight;
  public int rows;
  public int cols;
  // The folder being made: the host sets these for each folder
  public File[] files = new File[0];
  public Map<File, Map<Object, Object>> fileVariables;
  public File outputDirectory;
  public File imageDirectory;

  public CompiledScript(AlbumBean engine) {
    this.engine = engine;
    window = engine.window;
    texts = engine.texts;
    skinDirectory = engine.skinDirectory;
    programDirectory = engine.programDirectory;
    generator = engine.generator;
    skin = engine.skinDirectory.getName();
    maxImageWidth = engine.maxImageWidth;
    maxImageHeight = engine.maxImageHeight;
    rows = engine.rows;
    cols = engine.cols;
    fileVariables = engine.getFileVariables();
  }

  /**
   * A variable of the current file, else of the current page; null if neither has it.
   */
  public Object get(String name) {
    Map<String, Object> page = engine.getCurrentVariables();
    Map<?, ?> file = (Map<?, ?>) page.get("current");
    return file != null && file.containsKey(name) ? file.get(name) : page.get(name);
  }
}
