/*
 * Stand-in of the album program's API: a choice in a combo box, a key shown as a text. An item
 * equals its key and every item with the same key.
 */
package se.datadosen.util;

public class Item {
  private Object key;
  private String text;

  public Item(Object key, String text) {
    this.key = key;
    this.text = text;
  }

  /**
   * An item keeps the key and text of the given item; any other object is key and text at once.
   */
  public Item(Object obj) {
    this(obj instanceof Item ? ((Item) obj).key : obj, String.valueOf(obj));
  }

  @Override
  public boolean equals(Object other) {
    Object otherKey = other instanceof Item ? ((Item) other).key : other;
    return key == null ? otherKey == null : key.equals(otherKey);
  }

  @Override
  public int hashCode() {
    return key == null ? 0 : key.hashCode();
  }

  @Override
  public String toString() {
    return text;
  }
}
