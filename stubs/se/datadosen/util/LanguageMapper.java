/*
 * Stand-in of the album program's API: names of languages.
 */
package se.datadosen.util;

import java.util.Locale;

public class LanguageMapper {

  /**
   * The English name of a language code, e.g. "Hungarian" for "hu".
   */
  public static String getFullName(String code) {
    return new Locale(code).getDisplayLanguage(Locale.ENGLISH);
  }
}
