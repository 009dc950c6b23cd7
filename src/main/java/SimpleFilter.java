/*
 * Draws the small icon resource found next to the JAlbumFrame class at the top-left corner of each
 * image. It paints onto the image passed in and returns that same object.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.ImageIcon;

import se.datadosen.jalbum.JAFilter;
import se.datadosen.jalbum.JAlbumFrame;

public class SimpleFilter implements JAFilter {

  public String getName() {
    return "Simple filter";
  }

  public String getDescription() {
    return "Add a JAlbum logo to the corner of images";
  }

  public BufferedImage filter(BufferedImage img, Map variables) {
    ImageIcon icon = new ImageIcon(JAlbumFrame.class.getResource("smallicon.gif"));
    Graphics2D g = img.createGraphics();
    g.drawImage(icon.getImage(), 0, 0, null);
    g.dispose();
    return img;
  }
}
