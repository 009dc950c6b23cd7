/*
 * Tests MySkin against a host frame whose skin variables start from the SkinControl panel's
 * defaults, set up afresh before each test. Each test overrides skin settings through skinVars and
 * sets the image being processed through page's "current" entry. It then checks the text that the
 * script's caption, title, menu, background CSS, thumbnail, layout and date methods return or
 * print. Some tests call the script for one image before the next so that reused comments and
 * titles have something to carry forward.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;
import se.datadosen.util.FormattedDate;

/**
 * The rules of the script that page templates call, with the SkinControl defaults as its variables.
 */
public class MySkinTest {
  /**
   * Gives each test its own folder, removed afterwards; only the menu test builds a tree in it.
   */
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  private AlbumBean engine;
  private JAlbumFrame window;
  private MySkin script;
  /**
   * Skin settings read by the script; each test overrides single keys on top of the panel
   * defaults.
   */
  private Map<String, Object> skinVars;
  /**
   * Variables of the page being built; image() replaces its "current" map and some tests set
   * title, totalImages or rootPath here directly.
   */
  private Map<String, Object> page;

  @Before
  public void start() throws Exception {
    engine = new AlbumBean(new File("skin"));
    window = new JAlbumFrame(engine);
    script = new MySkin(engine);
    SkinControl control = new SkinControl(script);
    // The panel's widgets must exist before the frame takes the panel and ui2Engine reads it.
    control.makePanel();
    window.setSkinUI(control);
    window.ui2Engine();
    // Fetched only after ui2Engine, so the map the tests change already holds the defaults.
    skinVars = engine.getSkinVariables();
    page = engine.getCurrentVariables();
  }

  @After
  public void close() {
    // Releases the frame so no window outlives its test.
    window.dispose();
  }

  /**
   * Builds an image's variable map with fixed defaults, imageNum plus photo.jpg as file name and
   * path and photo as label, then lets name/value pairs add or override keys. The pairs must come
   * in even numbers, or namesAndValues[i + 1] throws. Each call replaces page's "current", so keys
   * set for an earlier image never leak into the next one.
   */
  private Map<Object, Object> image(int imageNum, Object... namesAndValues) {
    Map<Object, Object> vars = new HashMap<Object, Object>();
    vars.put("imageNum", imageNum);
    vars.put("fileName", "photo.jpg");
    vars.put("label", "photo");
    vars.put("imagePath", "photo.jpg");
    for (int i = 0; i < namesAndValues.length; i += 2) {
      vars.put(namesAndValues[i], namesAndValues[i + 1]);
    }
    page.put("current", vars);
    return vars;
  }

  private static FormattedDate date(long time) {
    // The UTC zone keeps the printed day independent of the machine's zone: date(0) prints
    // 1970-01-01 and date(86400000L) prints 1970-01-02.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return new FormattedDate(new Date(time), format);
  }

  @Test
  public void commentsAreReusedUntilTheFirstImage() {
    image(1, "comment", "Sea");
    // The first flag false gives plain text, and the third false leaves out any link; without the
    // second flag the text ends with a newline.
    assertEquals("Sea\n", script.getDescription(false, false, false));
    image(2);
    assertEquals("", script.getDescription(false, false, false));
    skinVars.put("reuseComment", true);
    image(1, "comment", "Sea");
    // The result is dropped; the call only lets the script see Sea before image 2 asks for its
    // description.
    script.getDescription(false, false, false);
    image(2);
    assertEquals("Sea\n", script.getDescription(false, false, false));
    // the first image of the next folder starts afresh, the second of a later index page does not
    image(1);
    assertEquals("", script.getDescription(false, false, false));
    image(1, "comment", "Hill");
    script.getDescription(false, false, false);
    image(1, "indexNum", 2);
    assertEquals("Hill\n", script.getDescription(false, false, false));
    // html: wrapped in the text colour and size
    image(3, "comment", "Sky");
    // Besides the font wrapper, the plain newline becomes a br tag inside it.
    assertEquals("<font color=\"#aaaaaa\" size=\"2\">Sky<br></font>", script.getDescription(true, false, false));
  }

  @Test
  public void exifCaptionJoinsDateCameraExposureAndAperture() {
    skinVars.put("commentsCaption", false);
    skinVars.put("exifCaption", true);
    image(1, "fileDate", date(0), "cameraMake", "Canon", "cameraModel", "Canon EOS 5D",
        "exposureTime", "1/125", "aperture", "5.6");
    // With the second flag true the date stays on its own line, and exposure and aperture follow
    // the camera in parentheses, joined by " | ", with no newline at the end. The make is not
    // repeated because the model Canon EOS 5D already contains it.
    assertEquals("1970-01-01\nCanon EOS 5D (1/125 | F5.6)", script.getDescription(false, true, false));
    assertEquals("1970-01-01\nCanon EOS 5D\n1/125 | F5.6\n", script.getDescription(false, false, false));
    image(1, "cameraMake", "Nikon", "cameraModel", "D70", "aperture", "8");
    // No date gives an empty first line, and a model without the make gets the make in front, as
    // in Nikon D70; the aperture alone gets its F prefix.
    assertEquals("\nNikon D70 (F8)", script.getDescription(false, true, false));
    image(1, "cameraMake", "Nikon", "exposureTime", "1/60");
    // Without a model the make stands alone, and without an aperture only the exposure is
    // bracketed.
    assertEquals("\nNikon (1/60)", script.getDescription(false, true, false));
  }

  @Test
  public void fileNameAndLinkEndTheCaption() {
    skinVars.put("showlink", true);
    image(1, "comment", "Sea");
    // With showlink on and the third flag true, a link to imagePath labelled Full size follows the
    // comment in parentheses.
    assertEquals("Sea (<u><a href=\"photo.jpg\" target=\"_blank\">Full size</a></u>)",
        script.getDescription(false, true, true));
    assertEquals("Sea", script.getDescription(false, true, false));
    skinVars.put("filenameCaption", true);
    image(1, "originalPath", "originals/photo.jpg");
    // The new image has no comment, so the caption is the file name alone, and its link now points
    // at originalPath instead of imagePath.
    assertEquals("<u><a href=\"originals/photo.jpg\" target=\"_blank\">photo.jpg</a></u>",
        script.getDescription(false, true, true));
    skinVars.put("filenameMode", "Label");
    skinVars.put("exifDate", true);
    image(1, "fileDate", date(0));
    // Label mode shows the label photo in place of the file name, and exifDate puts the date on a
    // line before it.
    assertEquals("1970-01-01\nphoto", script.getDescription(false, true, false));
  }

  @Test
  public void titlesAreReusedUntilTheFirstImage() {
    image(1, "fileTitle", "Sunset");
    // Title colour and size of the defaults, white at size 3.
    assertEquals("<font color=\"#ffffff\" size=\"3\">Sunset</font>", script.getFileTitle(true));
    image(2);
    // Without reuse a missing title is null, not an empty string.
    assertNull(script.getFileTitle(false));
    skinVars.put("reuseTitle", true);
    image(1, "fileTitle", "Dawn");
    assertEquals("Dawn", script.getFileTitle(false));
    image(2);
    assertEquals("Dawn", script.getFileTitle(false));
    image(1);
    // Image number 1 starts afresh, so the remembered Dawn is dropped.
    assertNull(script.getFileTitle(false));
  }

  @Test
  public void captionsSeparateTitleAndText() {
    StringWriter text = new StringWriter();
    PrintWriter out = new PrintWriter(text);
    script.outputHTMLCaption(out, "T", "c");
    script.outputHTMLCaption(out, "T", "");
    script.outputHTMLCaption(out, null, "c");
    script.outputSingleLineCaption(out, "T", "c");
    script.outputSingleLineCaption(out, "T", "");
    script.outputSingleLineCaption(out, null, "c");
    out.flush();
    // The HTML form puts a small double break between title and text only when both are present;
    // the single-line form joins them with ": ". With an empty text or a null title, either form
    // prints only the other part.
    assertEquals("T<font size=\"1\"><br><br></font>c" + "T" + "c" + "T: c" + "T" + "c", text.toString());
  }

  @Test
  public void menuEscapesNamesAndCountsImages() throws Exception {
    File root = temp.newFolder("Top_level");
    File bobs = new File(root, "Bob's_place");
    new File(bobs, "Kid").mkdirs();
    new File(root, "empty").mkdir();
    for (String name : new String[] {"a.jpg", "Bob's_place/b.jpg", "Bob's_place/c.png", "Bob's_place/Kid/d.gif",
        "Bob's_place/notes.txt"}) {
      new File(root, name).createNewFile();
    }
    // The menu is built from the folders under this directory.
    script.imageDirectory = root;
    page.put("title", "Top_level");
    page.put("totalImages", 1);
    StringWriter text = new StringWriter();
    script.outputMenu(new PrintWriter(text, true), "");
    String menu = text.toString();
    assertTrue(menu.startsWith("<div class=\"dtree\"><a href=\"../index.html\" TARGET=\"_parent\" class=\"node\">Parent</a>"));
    assertTrue(menu.contains("d.add(0,-1,'Top level | 1','slide.html');"));
    // (?s) lets .* span lines. In the Java text, \\\\' is the regex \\' and so matches a literal
    // \' in the output. Group 1 captures Bob's place's node id so Kid must name it as parent.
    // Expected counts: Bob's place 2 (b.jpg and c.png; notes.txt and Kid's d.gif not counted), Kid
    // 1, and empty gets neither count nor link.
    assertTrue(menu.matches("(?s).*d\\.add\\((\\d+),0,'Bob\\\\'s place \\| 2',encodeURI\\('Bob\\\\'s_place/slide.html'\\)\\);\\s+"
        + "d\\.add\\(\\d+,\\1,'Kid \\| 1',encodeURI\\('Bob\\\\'s_place/Kid/slide.html'\\)\\);\\s+"
        + "d\\.add\\(\\d+,0,'empty'\\);.*"));

    skinVars.put("photocount", false);
    skinVars.put("fixFolderNames", false);
    skinVars.put("parentlink", false);
    page.put("totalImages", 0);
    text = new StringWriter();
    script.outputMenu(new PrintWriter(text, true), "");
    menu = text.toString();
    assertTrue(menu.startsWith("<div class=\"dtree\">\n"));
    assertTrue(menu.contains("d.add(0,-1,'Top_level','blank.html');"));
    // Even with folder-name fixing off, the apostrophe is still escaped for the script string.
    assertTrue(menu.contains("'Bob\\'s_place',encodeURI("));
  }

  @Test
  public void backgroundCssMapsRepeatAndPosition() {
    page.put("rootPath", "..");
    StringWriter text = new StringWriter();
    PrintWriter out = new PrintWriter(text, true);
    script.printBackgroundImageCSS(out, "  ");
    // Prints nothing while the background image is disabled.
    assertEquals("", text.toString());

    skinVars.put("enableBackgroundImage", true);
    skinVars.put("backgroundImage", "bg.png");
    String[][] repeats = {{"No repeat", "no-repeat"}, {"Repeat horizontally", "repeat-x"},
      {"Repeat vertically", "repeat-y"}, {"Repeat both ways", "repeat-x repeat-y"}};
    String[][] positions = {{"Top left", "top left"}, {"Top center", "top center"}, {"Top right", "top right"},
      {"Center left", "center left"}, {"Center", "center center"}, {"Center right", "center right"},
      {"Bottom left", "bottom left"}, {"Bottom center", "bottom center"}, {"Bottom right", "bottom right"}};
    for (int i = 0; i < positions.length; i++) {
      // Empties the buffer so each pass checks only its own output.
      text.getBuffer().setLength(0);
      // i % 4 cycles the repeat modes over the nine positions; for example i = 5 gives Center
      // right with Repeat horizontally, so repeat-x.
      skinVars.put("backgroundRepeatMode", repeats[i % 4][0]);
      skinVars.put("backgroundPosition", positions[i][0]);
      script.printBackgroundImageCSS(out, "  ");
      // The image path is prefixed with rootPath "..", giving ../bg.png.
      assertEquals("  background-image: url(\"../bg.png\");\n  background-repeat: " + repeats[i % 4][1]
          + ";\n  background-position: " + positions[i][1] + ";\n", text.toString());
    }
  }

  @Test
  public void panoramicMarkerOnlyAboveOneAndAHalf() {
    Map<Object, Object> vars = image(1, "imageWidth", 150, "imageHeight", 100, "thumbnailText", "P");
    script.preprocessImageVars();
    // 150/100 is exactly 1.5, not above it, so the given P is cleared to "".
    assertEquals("", vars.get("thumbnailText"));
    vars = image(2, "imageWidth", 151, "imageHeight", 100);
    script.preprocessImageVars();
    // 151/100 = 1.51 sets P even though this image supplied no thumbnailText.
    assertEquals("P", vars.get("thumbnailText"));
  }

  @Test
  public void layoutFigures() {
    skinVars.put("menuHeight", 80);
    assertEquals(50, script.getTipWidth());
    skinVars.put("menuHeight", 300);
    assertEquals(250, script.getTipWidth());
    skinVars.put("horizontalMode", true);
    // With horizontalMode on, the same menuHeight of 300 gives 200 instead of 250.
    assertEquals(200, script.getTipWidth());

    File a = new File("a.jpg");
    File b = new File("b.jpg");
    script.files = new File[] {a, b};
    script.fileVariables.put(a, new HashMap<Object, Object>(Map.of("imageWidth", 640, "imageHeight", 480)));
    script.fileVariables.put(b, new HashMap<Object, Object>(Map.of("imageWidth", 300, "imageHeight", 500)));
    assertEquals(640, script.getMaxWidth());
    // Width and height maxima are taken separately over files' variables, so 640 comes from a and
    // 500 from b.
    assertEquals(500, script.getMaxHeight());
  }

  @Test
  public void fileDateFollowsTheDateMode() throws Exception {
    FormattedDate fileDate = date(0);
    FormattedDate exif = date(86400000L);
    image(1, "fileDate", fileDate, "originalDate", exif);
    // The default mode prefers the original (EXIF) date over the file date.
    assertEquals(exif, script.getFileDate());
    skinVars.put("dateMode", "File date");
    assertEquals(fileDate, script.getFileDate());
    skinVars.put("dateMode", "EXIF date");
    assertEquals(exif, script.getFileDate());
    image(1, "fileDate", fileDate);
    // EXIF date mode returns null when originalDate is absent, with no fallback.
    assertNull(script.getFileDate());
    skinVars.put("dateMode", "EXIF or file date");
    // The default mode falls back to fileDate when originalDate is missing.
    assertEquals(fileDate, script.getFileDate());
    // a date given as text in the default pattern
    String text = new SimpleDateFormat().format(new Date(0));
    image(1, "fileDate", fileDate, "originalDate", text);
    assertEquals(text, script.getFileDate().toString());
  }
}
