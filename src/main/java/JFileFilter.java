import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions.
 */
public class JFileFilter extends FileFilter {
  private String[] extensions;
  private String description;

  public JFileFilter(String[] extensions, String description) {
    this.extensions = extensions;
    this.description = description;
  }

  public boolean accept(File f) {
    // Folders always pass, so the chooser can still open them.
    if (f.isDirectory()) {
      return true;
    }
    String name = f.getName().toLowerCase();
    for (String extension : extensions) {
      // Both sides are lower-cased and the dot is required. So "logo.PNG" matches "png", while
      // "a.jpeg.txt" and "xjpg" do not match "jpg".
      if (name.endsWith("." + extension.toLowerCase())) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return description;
  }
}
