/*
 * Stand-in of the album program's API: sets variables as bean properties, through commons-beanutils.
 */
package se.datadosen.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class BeanBinder {

  /**
   * Sets each variable whose name is a writable property of the bean; the others are left out.
   */
  @SuppressWarnings("unchecked")
  public static void setProperties(Object bean, Map variables) throws BeanBinderException {
    try {
      BeanUtils.populate(bean, variables);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw new BeanBinderException(e);
    }
  }
}
