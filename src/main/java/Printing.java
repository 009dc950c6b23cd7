import javax.swing.JComboBox;

import se.datadosen.util.Item;

/**
 * The print services that an album can link its images to.
 */
public class Printing {

  /**
   * Returns a new combo on each call. "none" comes first and is selected by default. Items are
   * matched on their first string, not on their label.
   */
  public static JComboBox getPrintingComboBox() {
    return new JComboBox(new Object[] {
      new Item("none", "None"),
      new Item("digibug", "www.digibug.com (USA)"),
      new Item("shutterfly", "shutterfly.com (USA)"),
      new Item("photobox", "photobox.co.uk (Europe)"),
      new Item("snapgalaxy", "www.snapgalaxy.com (USA, India)")});
  }
}
