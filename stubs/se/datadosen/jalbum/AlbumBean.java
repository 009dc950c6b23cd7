/*
 * Stand-in of the album program's API (the engine), for building and running the skin without the
 * album program. Only what the skin calls, plus the settings and state that the start fills.
 */
package se.datadosen.jalbum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.lang.Rational;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.iptc.IptcDirectory;

import se.datadosen.util.FormattedDate;

public class AlbumBean {
  // Host settings: the generator string's version is not below 6.1
  String generator = "SkinHost 6.1";
  int maxImageWidth = 800;
  int maxImageHeight = 600;
  int rows = 3;
  int cols = 4;
  File programDirectory = new File(System.getProperty("user.dir"));
  File skinDirectory;
  ResourceBundle texts;
  JAlbumFrame window;

  private String style = "Dark.css";
  private String indexPageName = "index";
  private String pageExtension = ".html";
  private Map<String, Object> userVariables = new HashMap<String, Object>();
  private Map<String, Object> skinVariables = new HashMap<String, Object>();
  private Map<String, Object> currentVariables = new HashMap<String, Object>();
  private Map<File, Map<Object, Object>> fileVariables = new HashMap<File, Map<Object, Object>>();

  /**
   * Loads the skin's texts from texts/texts.properties in the skin folder.
   */
  public AlbumBean(File skinDirectory) throws IOException {
    this.skinDirectory = skinDirectory;
    try (InputStream in = new FileInputStream(new File(skinDirectory, "texts/texts.properties"))) {
      texts = new PropertyResourceBundle(in);
    }
  }

  public Map<String, Object> getUserVariables() {
    return userVariables;
  }

  public Map<String, Object> getSkinVariables() {
    return skinVariables;
  }

  /**
   * The variables of the page being made; the entry "current" holds the current file's variables.
   */
  public Map<String, Object> getCurrentVariables() {
    return currentVariables;
  }

  Map<File, Map<Object, Object>> getFileVariables() {
    return fileVariables;
  }

  public String getStyle() {
    return style;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public String getIndexPageName() {
    return indexPageName;
  }

  public void setIndexPageName(String indexPageName) {
    this.indexPageName = indexPageName;
  }

  public String getPageExtension() {
    return pageExtension;
  }

  public void setPageExtension(String pageExtension) {
    this.pageExtension = pageExtension;
  }

  /**
   * The images of a folder, and its sub-folders if asked (never the output folder): the folders
   * first, each part sorted by name.
   */
  public File[] listFiles(File dir, boolean includeDirectories, File outputDir) throws IOException {
    File[] all = dir.listFiles();
    if (all == null) {
      throw new IOException("Can't list " + dir);
    }
    Arrays.sort(all, Comparator.comparing(File::isFile).thenComparing(File::getName));
    List<File> result = new ArrayList<File>();
    for (File f : all) {
      if (f.isDirectory() ? includeDirectories && !f.equals(outputDir) : isImage(f)) {
        result.add(f);
      }
    }
    return result.toArray(new File[0]);
  }

  private static boolean isImage(File f) {
    return f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif)");
  }

  /**
   * Fills the variables of one file (an image or a sub-folder), which scripts read through
   * fileVariables. The comment comes from comments.properties in the file's folder, the camera,
   * exposure, dates and title from the image's metadata.
   */
  public void registerVariables(File file, File outputDir) throws IOException {
    Map<Object, Object> vars = new HashMap<Object, Object>();
    String name = file.getName();
    vars.put("fileName", name);
    vars.put("label", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
    vars.put("fileDate", new FormattedDate(new Date(file.lastModified()), DateFormat.getDateTimeInstance()));
    File comments = new File(file.getParentFile(), "comments.properties");
    if (comments.isFile()) {
      Properties p = new Properties();
      try (FileReader in = new FileReader(comments, StandardCharsets.UTF_8)) {
        p.load(in);
      }
      if (p.getProperty(name) != null) {
        vars.put("comment", p.getProperty(name));
      }
    }
    int width = 0;
    int height = 0;
    if (file.isDirectory()) {
      vars.put("imagePath", "res/folder.gif");
    } else {
      vars.put("imagePath", name);
      vars.put("imageNum", Arrays.asList(listFiles(file.getParentFile(), false, null)).indexOf(file) + 1);
      try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
        ImageReader reader = ImageIO.getImageReaders(in).next();
        reader.setInput(in);
        width = reader.getWidth(0);
        height = reader.getHeight(0);
        reader.dispose();
      }
      readMetadata(file, vars);
    }
    vars.put("imageWidth", width);
    vars.put("imageHeight", height);
    fileVariables.put(file, vars);
  }

  /**
   * Fills the variables that an image's EXIF and IPTC metadata hold; a missing tag leaves its
   * variable out.
   */
  private static void readMetadata(File file, Map<Object, Object> vars) throws IOException {
    Metadata metadata;
    try {
      metadata = ImageMetadataReader.readMetadata(file);
    } catch (ImageProcessingException e) {
      throw new IOException(e);
    }
    ExifIFD0Directory camera = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
    if (camera != null) {
      putIfPresent(vars, "cameraMake", camera.getString(ExifIFD0Directory.TAG_MAKE));
      putIfPresent(vars, "cameraModel", camera.getString(ExifIFD0Directory.TAG_MODEL));
    }
    ExifSubIFDDirectory exif = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
    if (exif != null) {
      Rational exposure = exif.getRational(ExifSubIFDDirectory.TAG_EXPOSURE_TIME);
      Rational fNumber = exif.getRational(ExifSubIFDDirectory.TAG_FNUMBER);
      Date original = exif.getDateOriginal(TimeZone.getDefault());
      putIfPresent(vars, "exposureTime", exposure == null ? null : exposure.toSimpleString(false));
      putIfPresent(vars, "aperture", fNumber == null ? null : fNumber.toSimpleString(true));
      putIfPresent(vars, "originalDate",
          original == null ? null : new FormattedDate(original, DateFormat.getDateTimeInstance()));
    }
    IptcDirectory iptc = metadata.getFirstDirectoryOfType(IptcDirectory.class);
    if (iptc != null) {
      putIfPresent(vars, "fileTitle", iptc.getString(IptcDirectory.TAG_OBJECT_NAME));
    }
  }

  private static void putIfPresent(Map<Object, Object> vars, String name, Object value) {
    if (value != null) {
      vars.put(name, value);
    }
  }
}
