/*
 * Stand-in of the album program's API: a date that prints itself in its format.
 */
package se.datadosen.util;

import java.text.DateFormat;
import java.util.Date;

public class FormattedDate {
  private Date date;
  private DateFormat format;

  public FormattedDate(Date date, DateFormat format) {
    this.date = date;
    this.format = format;
  }

  @Override
  public String toString() {
    return format.format(date);
  }
}
