import java.util.Properties;

import se.datadosen.jalbum.CompiledScript;

/**
 * Gives the skin's texts to the classes that read them as properties.
 */
public class Macros {

  /**
   * Builds a new copy on each call, so later changes to cs.texts are not seen in it.
   */
  public static Properties loadProperties(CompiledScript cs) {
    Properties props = new Properties();
    for (String key : cs.texts.keySet()) {
      props.setProperty(key, cs.texts.getString(key));
    }
    return props;
  }
}
