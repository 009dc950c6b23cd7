/**
 * Names shared by the skin's classes: keys of choices in the skin's texts, and names of variables.
 */
public class Constants {
  // Property keys of the predefined theme and the picture layouts
  public static final String dark_theme = "ui.dark_theme";
  /**
   * Each value must match a key in the skin's texts. A key renamed on only one side leaves that
   * choice without its text.
   */
  public static final String fixed = "ui.layout_fixed";
  public static final String same_aspect = "ui.layout_same_aspect";
  public static final String same_columns = "ui.layout_same_columns";
  public static final String same_rows = "ui.layout_same_rows";

  // Property keys of the background repeat modes and positions
  public static final String background_no_repeat = "ui.background_no_repeat";
  /**
   * Three repeat modes and nine positions, one per cell of a 3 by 3 grid. Keep them in step with
   * the texts.
   */
  public static final String background_repeat_x = "ui.background_repeat_x";
  public static final String background_repeat_y = "ui.background_repeat_y";
  public static final String background_repeat_both = "ui.background_repeat_both";
  public static final String background_top_left = "ui.background_top_left";
  public static final String background_top_center = "ui.background_top_center";
  public static final String background_top_right = "ui.background_top_right";
  public static final String background_center_left = "ui.background_center_left";
  public static final String background_center_center = "ui.background_center_center";
  public static final String background_center_right = "ui.background_center_right";
  public static final String background_bottom_left = "ui.background_bottom_left";
  public static final String background_bottom_center = "ui.background_bottom_center";
  public static final String background_bottom_right = "ui.background_bottom_right";

  // Property keys of the date and file name modes
  public static final String date_either = "ui.date_either";
  public static final String date_exif = "ui.date_exif";
  public static final String date_file = "ui.date_file";
  public static final String filename_file = "ui.filename_file";
  public static final String filename_label = "ui.filename_label";

  // Variable names
  public static final String testMode = "testMode";
  /**
   * These values, not the field names, are the keys: tests store settings with
   * getUserVariables().put(Constants.retainMediaOrder, ...). Changing a string changes which
   * variable the script reads, and earlier values stay under the old name.
   */
  public static final String copyToMediaServer = "copyToMediaServer";
  public static final String mediaServerDirectory = "mediaServerDirectory";
  public static final String retainMediaOrder = "retainMediaOrder";
  public static final String syncMediaFiles = "syncMediaFiles";
}
