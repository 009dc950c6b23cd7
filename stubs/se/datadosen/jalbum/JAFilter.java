/*
 * Stand-in of the album program's API: an image filter.
 */
package se.datadosen.jalbum;

import java.awt.image.BufferedImage;
import java.util.Map;

public interface JAFilter {
  String getName();

  String getDescription();

  BufferedImage filter(BufferedImage img, Map variables);
}
