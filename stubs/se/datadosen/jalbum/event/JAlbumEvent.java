/*
 * Stand-in of the album program's API: one of the host's events.
 */
package se.datadosen.jalbum.event;

import java.util.EventObject;

public class JAlbumEvent extends EventObject {
  public JAlbumEvent(Object source) {
    super(source);
  }
}
