/*
 * Stand-in of the album program's API: the host's events, with empty handlers to override.
 */
package se.datadosen.jalbum.event;

public class JAlbumAdapter {
  public void styleChanged(JAlbumEvent evt) {
  }

  public void skinChanged(JAlbumEvent evt) {
  }

  public void albumCreationStarted(JAlbumEvent evt) {
  }

  public void albumCreationFinished(JAlbumEvent evt) {
  }

  public void skinUIDisplayed(JAlbumEvent evt) {
  }
}
