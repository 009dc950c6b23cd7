/*
 * Stand-in of the album program's API: a failure to move values between controls or variables and
 * bean properties.
 */
package se.datadosen.util;

public class BeanBinderException extends Exception {
  public BeanBinderException(Throwable cause) {
    super(cause);
  }
}
