/*
 * Stand-in of the album program's API: a filter that changes the size of the images.
 */
package se.datadosen.jalbum;

import java.awt.Dimension;
import java.util.Map;

public interface ModifiesSize {
  Dimension getModifiedSize(Dimension originalSize, Map variables);
}
