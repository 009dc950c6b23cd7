/*
 * Stand-in of the album program's start: does the host's part for the skin in skin/, and no more.
 *   gui (default)              the skin's settings window (Gui)
 *   control                    the settings panel of the captions and menu script (SkinControl)
 *   album IMAGES OUT [MEDIA] [NAME=VALUE ...]
 *                              makes an album of a folder of images through the script (MySkin)
 *                              and the filters; MEDIA mirrors the output to a media server folder,
 *                              each NAME=VALUE sets a skin variable, as the user's saved settings do
 */
import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;
import se.datadosen.jalbum.event.JAlbumAdapter;

public class SkinHost {

  public static void main(String[] args) throws Exception {
    String mode = args.length > 0 ? args[0] : "gui";
    AlbumBean engine = new AlbumBean(new File("skin"));
    int first = args.length > 3 && !args[3].contains("=") ? 4 : 3;
    String[] settings = Arrays.copyOfRange(args, Math.min(first, args.length), args.length);
    if (mode.equals("album") && args.length >= 3 && Arrays.stream(settings).allMatch(a -> a.indexOf('=') > 0)) {
      album(engine, new File(args[1]), new File(args[2]), first == 4 ? args[3] : null, settings);
    } else if (mode.equals("gui") || mode.equals("control")) {
      EventQueue.invokeAndWait(() -> {
        JAlbumFrame window = new JAlbumFrame(engine);
        if (mode.equals("gui")) {
          new Gui(engine).initGui();
        } else {
          SkinControl control = new SkinControl(new MySkin(engine));
          control.makePanel();
          window.setSkinUI(control);
          window.pack();
        }
        window.setVisible(true);
        window.fire(JAlbumAdapter::skinUIDisplayed);
      });
    } else {
      System.err.println("usage: SkinHost [gui | control | album IMAGES OUT [MEDIA_DIR] [NAME=VALUE ...]]");
      System.exit(2);
    }
  }

  /**
   * Makes an album of the images under a folder into OUT, with the SkinControl defaults as the skin
   * variables and each NAME=VALUE setting over them.
   */
  public static void album(AlbumBean engine, File images, File out, String mediaDir, String... settings)
      throws Exception {
    JAlbumFrame window = new JAlbumFrame(engine);
    MySkin script = new MySkin(engine);
    SkinControl control = new SkinControl(script);
    control.makePanel();
    window.setSkinUI(control);
    window.ui2Engine();
    for (String setting : settings) {
      int eq = setting.indexOf('=');
      engine.getSkinVariables().put(setting.substring(0, eq), settingValue(setting.substring(eq + 1)));
    }
    if (mediaDir != null) {
      engine.getUserVariables().put(Constants.copyToMediaServer, Boolean.TRUE);
      engine.getUserVariables().put(Constants.mediaServerDirectory, mediaDir);
    }
    window.fire(JAlbumAdapter::albumCreationStarted);
    Map<String, Object> page = engine.getCurrentVariables();
    page.put("skin", script.skin);
    page.put("rootOutputDirectory", out);
    out.mkdirs();
    script.setup("gallery", null);
    makeFolder(engine, script, images, out, ".");
    script.cleanup();
    window.fire(JAlbumAdapter::albumCreationFinished);
    window.dispose();
  }

  /**
   * A setting's value with the types that ui2Engine gives: true or false a Boolean, a whole number
   * an Integer, any other text a String.
   */
  private static Object settingValue(String text) {
    if (text.equals("true") || text.equals("false")) {
      return Boolean.valueOf(text);
    }
    return JAlbumFrame.textValue(text);
  }

  /**
   * Filters the images of one folder into its output folder and writes its index page, then does
   * the same for each sub-folder.
   */
  private static void makeFolder(AlbumBean engine, MySkin script, File dir, File out, String rootPath) throws Exception {
    out.mkdir();
    File[] files = engine.listFiles(dir, true, out);
    for (File f : files) {
      engine.registerVariables(f, out);
    }
    script.files = files;
    script.imageDirectory = dir;
    script.outputDirectory = out;
    Map<String, Object> page = engine.getCurrentVariables();
    page.remove("current");
    page.put("title", dir.getName());
    page.put("totalImages", (int) Arrays.stream(files).filter(File::isFile).count());
    page.put("rootPath", rootPath);
    page.put("outputDirectory", out);
    PropertySettingFilterWrapper filter = new PropertySettingFilterWrapper(new SimpleFilter());
    File index = new File(out, engine.getIndexPageName() + engine.getPageExtension());
    try (PrintWriter pw = new PrintWriter(index, "UTF-8")) {
      pw.printf("<html>%n<head>%n<title>%s</title>%n<style type=\"text/css\">%nbody {%n", dir.getName());
      script.printBackgroundImageCSS(pw, "  ");
      pw.printf("}%n.tip {%n  width: %dpx;%n}%n.image {%n  width: %dpx;%n  min-height: %dpx;%n}%n",
          script.getTipWidth(), script.getMaxWidth(), script.getMaxHeight());
      pw.printf("</style>%n</head>%n<body>%n");
      script.outputMenu(pw, "");
      for (File f : files) {
        if (f.isDirectory()) {
          continue;
        }
        Map<Object, Object> vars = script.fileVariables.get(f);
        page.put("current", vars);
        String name = f.getName();
        // drawn into a true-colour copy, as the host scales each image into a new one
        BufferedImage source = ImageIO.read(f);
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        image.createGraphics().drawImage(source, 0, 0, null);
        image = filter.filter(image, vars);
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), new File(out, name));
        script.preprocessImageVars();
        pw.printf("<div class=\"image\"><img src=\"%s\" title=\"", name);
        script.outputSingleLineCaption(pw, script.getFileTitle(false), script.getDescription(false, true, false));
        pw.printf("\"> <b>%s</b><br>%n", script.getVar("thumbnailText", ""));
        script.outputHTMLCaption(pw, script.getFileTitle(true), script.getDescription(true, false, true));
        pw.printf("%n</div>%n");
      }
      script.postProcessIndex(pw);
      pw.printf("</body>%n</html>%n");
    }
    for (File f : files) {
      if (f.isDirectory()) {
        makeFolder(engine, script, f, new File(out, f.getName()), rootPath.equals(".") ? ".." : rootPath + "/..");
      }
    }
  }
}
