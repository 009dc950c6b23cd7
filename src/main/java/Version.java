/**
 * The skin's version, shown in the settings panel's title and printed when an album is made.
 */
public class Version {
  /**
   * A compile-time constant: classes that read it keep the old value until they are recompiled.
   */
  public static final String version = "4.56";
}
