import se.datadosen.jalbum.AlbumBean;

/**
 * The skin's script, as page templates call it while an album is made.
 */
public class MySkin extends MySkinAbstract {

  /**
   * Adds nothing; all script behaviour comes from MySkinAbstract, given the same engine.
   */
  public MySkin(AlbumBean engine) {
    super(engine);
  }
}
