/*
 * Builds a small picture tree in a temporary folder, makes an album from it with SkinHost.album or
 * drives the script's media list directly, and checks the pages, images and copies written under
 * the media directory. pictures runs before each test and gives it a fresh tree and engine.
 * mirrorOne sets the copy variables, runs setup, writes one list entry and runs cleanup, in that
 * order, and the sync and test-mode tests call it after they have arranged the files.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.datadosen.jalbum.AlbumBean;

/**
 * Making an album as the host does, through the script, the filters and the media mirroring.
 */
public class AlbumTest {
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  private File images;
  private File out;
  private File media;
  private AlbumBean engine;

  /**
   * The format name is the text after the last dot, so pano.jpg is written as jpg and beach.png as
   * png.
   */
  static void image(File file, int width, int height, Color color) throws IOException {
    BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(color);
    g.fillRect(0, 0, width, height);
    String name = file.getName();
    ImageIO.write(img, name.substring(name.lastIndexOf('.') + 1), file);
  }

  private static String read(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  /**
   * Three root images of different shapes, two more in Summer_trip and an empty folder; only
   * pano.jpg and beach.png get captions, so tree.gif ends with an empty title.
   */
  @Before
  public void pictures() throws Exception {
    images = temp.newFolder("pics");
    out = new File(temp.getRoot(), "out");
    media = new File(temp.getRoot(), "media");
    image(new File(images, "pano.jpg"), 300, 100, Color.BLUE);
    image(new File(images, "beach.png"), 120, 90, Color.ORANGE);
    image(new File(images, "tree.gif"), 90, 120, Color.GREEN);
    new File(images, "Summer_trip").mkdir();
    image(new File(images, "Summer_trip/boat.jpg"), 100, 80, Color.RED);
    image(new File(images, "Summer_trip/sun.png"), 80, 100, Color.YELLOW);
    new File(images, "empty").mkdir();
    Files.write(new File(images, "comments.properties").toPath(),
        "pano.jpg=A wide view\nbeach.png=Sand and sea\n".getBytes("UTF-8"));
    // The skin folder is resolved against the working directory, so the tests expect to run from
    // the project root.
    engine = new AlbumBean(new File("skin"));
  }

  @Test
  public void makesAnAlbumAndMirrorsIt() throws Exception {
    SkinHost.album(engine, images, out, media.getPath(), "horizontalMode=true");

    BufferedImage beach = ImageIO.read(new File(out, "beach.png"));
    // Masking with 0xffffff drops the alpha byte; pixel (3,3) holds 0x808080 while the centre
    // keeps the source colour, so output images get a border.
    assertEquals(0x808080, beach.getRGB(3, 3) & 0xffffff);
    assertEquals(Color.ORANGE.getRGB(), beach.getRGB(60, 60));
    assertEquals(0x808080, ImageIO.read(new File(out, "tree.gif")).getRGB(3, 3) & 0xffffff);
    assertTrue(new File(out, "Summer_trip/sun.png").isFile());

    String index = read(new File(out, "index.html"));
    // The root entry shows the folder name and its own image count, 3, not counting the two images
    // in Summer_trip.
    assertTrue(index.contains("d.add(0,-1,'pics | 3','slide.html');"));
    // The underscore becomes a space in the title while the link keeps it and goes through
    // encodeURI; the empty folder gets neither a count nor a link.
    assertTrue(index.matches("(?s).*d\\.add\\(\\d+,0,'Summer trip \\| 2',encodeURI\\('Summer_trip/slide.html'\\)\\);.*"));
    assertTrue(index.matches("(?s).*d\\.add\\(\\d+,0,'empty'\\);.*"));
    assertTrue(index.contains("<img src=\"pano.jpg\" title=\"A wide view\"> <b>P</b>"));
    assertTrue(index.contains("<img src=\"beach.png\" title=\"Sand and sea\"> <b></b>"));
    assertTrue(index.contains("<img src=\"tree.gif\" title=\"\"> <b></b>"));
    // the menu tip of the horizontal menu, and the widest and the tallest image
    assertTrue(index.contains("width: 200px;"));
    assertTrue(index.contains("width: 300px;"));
    assertTrue(index.contains("min-height: 120px;"));
    assertTrue(index.contains("Sand and sea<br>"));
    assertTrue(index.contains("A wide view<br>"));
    assertTrue(read(new File(out, "Summer_trip/index.html")).contains("<img src=\"boat.jpg\""));

    // The mirror is a folder named after the output folder inside the media directory; file times
    // carry over and the _media_ list is gone afterwards.
    File mirror = new File(media, "out");
    assertTrue(new File(mirror, "pano.jpg").isFile());
    assertTrue(new File(mirror, "Summer_trip/boat.jpg").isFile());
    assertTrue(new File(mirror, "empty").isDirectory());
    assertEquals(new File(out, "tree.gif").lastModified(), new File(mirror, "tree.gif").lastModified());
    assertFalse(new File(out, "_media_").exists());
  }

  @Test
  public void orderedMirrorNumbersFoldersAndFiles() throws Exception {
    engine.getUserVariables().put(Constants.retainMediaOrder, Boolean.TRUE);
    SkinHost.album(engine, images, out, media.getPath());
    File mirror = new File(media, "out");
    String[] names = mirror.list();
    Arrays.sort(names);
    // Folders and files have separate four-digit counters in name order: folders 0001 and 0002,
    // files 0001 to 0003, and the file counter goes on inside Summer_trip with 0004 and 0005.
    assertEquals(Arrays.asList("0001-Summer_trip", "0001-beach.png", "0002-empty", "0002-pano.jpg",
        "0003-tree.gif"), Arrays.asList(names));
    String[] inFolder = new File(mirror, "0001-Summer_trip").list();
    Arrays.sort(inFolder);
    assertEquals(Arrays.asList("0004-boat.jpg", "0005-sun.png"), Arrays.asList(inFolder));
  }

  /** Lists one file of OUT in the media list by hand and lets the script copy it. */
  private MySkin mirrorOne(String name) throws Exception {
    engine.getUserVariables().put(Constants.copyToMediaServer, Boolean.TRUE);
    engine.getUserVariables().put(Constants.mediaServerDirectory, media.getPath());
    engine.getCurrentVariables().put("rootOutputDirectory", out);
    MySkin script = new MySkin(engine);
    // mediaFP can be used only after setup, and cleanup is what reads the list and copies the
    // files.
    script.setup("gallery", null);
    // An entry is the word file, the folder and the name joined by |.
    script.mediaFP.printf("file|%s|%s\n", out, name);
    script.cleanup();
    return script;
  }

  @Test
  public void syncCopiesOnlyChangedFiles() throws Exception {
    out.mkdir();
    File from = new File(out, "a.jpg");
    Files.write(from.toPath(), "new".getBytes());
    File to = new File(media, "out/a.jpg");
    to.getParentFile().mkdirs();
    Files.write(to.toPath(), "old".getBytes());
    // Sync is on unless switched off: equal times count as unchanged and old stays, while a target
    // one minute older is replaced.
    to.setLastModified(from.lastModified());
    mirrorOne("a.jpg");
    assertEquals("old", read(to));

    to.setLastModified(from.lastModified() - 60000);
    mirrorOne("a.jpg");
    assertEquals("new", read(to));

    // without sync every file is copied
    Files.write(to.toPath(), "old".getBytes());
    to.setLastModified(from.lastModified());
    engine.getUserVariables().put(Constants.syncMediaFiles, Boolean.FALSE);
    mirrorOne("a.jpg");
    assertEquals("new", read(to));
  }

  @Test
  public void testModeCopiesNothing() throws Exception {
    out.mkdir();
    Files.write(new File(out, "a.jpg").toPath(), "new".getBytes());
    engine.getUserVariables().put(Constants.testMode, Boolean.TRUE);
    MySkin script = mirrorOne("a.jpg");
    assertTrue(script.testMode);
    // In test mode no media folder is created and the list file stays in the output folder.
    assertFalse(media.exists());
    assertTrue(new File(out, "_media_").exists());
  }
}
