/*
 * Supplies the building blocks for the skin's settings form. Each add method creates widgets with
 * default values and localized text from props, places them in a given ControlPanel under a layout
 * constraint string, and stores them in public fields. The advanced list collects widgets that
 * setAdvancedMode hides or shows together, after which the enclosing frame is re-packed.
 * createColorWidget links a colour swatch to a hex text field and records its default in the
 * dark-theme table, which setTheme replays when a theme is picked in the theme box.
 */
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JColorSelector;
import se.datadosen.component.JSmartTextField;
import se.datadosen.jalbum.CompiledScript;
import se.datadosen.util.JComponentHolder;

/**
 * Abstract class to implement the visual Skin Control
 */

public abstract class SkinControlAbstract extends ControlPanel
        implements JComponentHolder
{
  private CompiledScript cs;
  /**
   * Maps a theme's localized name to a table from colour swatch to hex string; only the dark-theme
   * entry is ever created, in the constructor.
   */
  private Hashtable<String, Hashtable> themes;
  /**
   * Filled by the add helpers and createColorWidget; setAdvancedMode toggles every entry present
   * when it runs.
   */
  protected ArrayList<JComponent> advanced;
  /**
   * Supplies the UI text, and also the values for several text fields, for every helper, so it has
   * to be loaded before any of them run.
   */
  public Properties props;

  public SkinControlAbstract(CompiledScript cs)
  {
    this.cs = cs;

    props = Macros.loadProperties(cs);
    themes = new Hashtable<String, Hashtable>();
    // Registered up front so that addThemeColor, called from every createColorWidget, finds the
    // dark table; the key matches the single item addThemeBox shows when given
    // Constants.dark_theme.
    themes.put(props.getProperty(Constants.dark_theme), new Hashtable<JColorSelector, String>());

    advanced = new ArrayList<JComponent>();
  }


  // -------------------- Controls --------------------
  public JComboBox setThemeBox = null;

  // Project
  public JCheckBox parentlink = null;
  /**
   * Each control stays null until its add method runs; a second call replaces the field with a new
   * widget while the old one stays in its panel.
   */
  public JSmartTextField parentlinkValue = null;
  public JSmartTextField parentlinkName = null;
  public JCheckBox showlink = null;

  public JSmartTextField showlinkName = null;
  /**
   * Both background methods assign this field and backgroundImage, so the last one called owns
   * them; the built-in variant leaves the repeat and position boxes null.
   */
  public JCheckBox enableBackgroundImage = null;
  public JSmartTextField backgroundImage = null;
  public JComboBox backgroundRepeatMode = null;
  public JComboBox backgroundPosition = null;

  public JCheckBox showtree = null;
  public JCheckBox photocount = null;
  public JCheckBox menuScrollBar = null;
  public JCheckBox fixFolderNames = null;
  public JCheckBox horizontalMode = null;

  public JSmartTextField menuHeight = null;
  public JSmartTextField menuFontSize = null;

  // Help
  public JSmartTextField helpFontSize = null;
  public JCheckBox showhelp = null;
  public JCheckBox displayhelp = null;
  public JColorSelector helpMenuColor = null;
  public JColorSelector helpTextColor = null;
  public JColorSelector helpBackgroundColor = null;

  // Menu
  public JColorSelector menuBackgroundColor = null;
  public JColorSelector menuColor = null;
  public JColorSelector menuRolloverColor = null;
  public JColorSelector menuSelectedColor = null;

  // Captions
  public JCheckBox exifCaption = null;
  public JCheckBox exifDate = null;
  public JCheckBox commentsCaption = null;
  public JCheckBox filenameCaption = null;
  public JCheckBox reuseTitle = null;
  public JCheckBox reuseComment = null;
  public JComboBox dateMode = null;
  public JComboBox filenameMode = null;
  public JColorSelector titlecolor = null;

  public JCheckBox disableFlash = null;

  public JCheckBox advancedMode = null;

  public void addAdvancedMode(String anchor, ControlPanel cp)
  {
    // Starts checked, as every component added to advanced starts shown.
    advancedMode = new JCheckBox(
            props.getProperty("ui.advanced_mode"),
            true);

    advancedMode.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae)
      {
        // The source is always advancedMode, the only component this listener is attached to.
        JCheckBox com = (JCheckBox) ae.getSource();
        setAdvancedMode(com.isSelected());
      }
    });

    cp.add(anchor, advancedMode);
  }


  public void addLinks(String anchor, ControlPanel cp)
  {
    // Starts checked and points one folder up, at ../index.html.
    parentlink = new JCheckBox(props.getProperty("ui.add_parent"), true);
    parentlinkValue = new JSmartTextField("../index.html");
    parentlinkName = new JSmartTextField(props.getProperty("ui.parent"));
    cp.add(anchor, parentlink);
    cp.add("br", new JLabel(props.getProperty("ui.parent_link_name")));
    cp.add("tab hfill", parentlinkName);
    cp.add("br", new JLabel(props.getProperty("ui.parent_link_value")));
    cp.add("tab hfill", parentlinkValue);
  }

  public void addImageLinks(String anchor, ControlPanel cp)
  {
    showlink = new JCheckBox(props.getProperty("ui.show_link"),false);
    showlinkName = new JSmartTextField(
            props.getProperty("ui.show_link_name_value"));
    cp.add(anchor, showlink);
    cp.add("br", new JLabel(props.getProperty("ui.show_link_name")));
    cp.add("tab hfill", showlinkName);
  }

  public void addBackgroundSupport(String anchor, ControlPanel cp)
  {
    // The one-argument constructor leaves this checkbox unchecked.
    enableBackgroundImage =
      new JCheckBox(props.getProperty("ui.enable_background_image"));

    backgroundImage = new JSmartTextField("");
    // Index order follows the listed constants: no repeat first and therefore selected by default,
    // both directions last.
    backgroundRepeatMode = new JComboBox(new Object[] {
      props.getProperty(Constants.background_no_repeat),
      props.getProperty(Constants.background_repeat_x),
      props.getProperty(Constants.background_repeat_y),
      props.getProperty(Constants.background_repeat_both)});
    backgroundPosition = new JComboBox(new Object[] {
      props.getProperty(Constants.background_top_left),
      props.getProperty(Constants.background_top_center),
      props.getProperty(Constants.background_top_right),
      props.getProperty(Constants.background_center_left),
      props.getProperty(Constants.background_center_center),
      props.getProperty(Constants.background_center_right),
      props.getProperty(Constants.background_bottom_left),
      props.getProperty(Constants.background_bottom_center),
      props.getProperty(Constants.background_bottom_right)});

    cp.add(anchor, enableBackgroundImage);
    cp.add("br", new JLabel(props.getProperty("ui.background_image")));
    cp.add("tab hfill", backgroundImage);

    cp.add("br",new JLabel(props.getProperty("ui.background_repeat_mode")));
    cp.add("tab",backgroundRepeatMode);
    cp.add("tab",new JLabel(props.getProperty("ui.background_position")));
    cp.add("tab",backgroundPosition);
  }

  public void addBuiltinBackgroundSupport(String anchor, ControlPanel cp)
  {
    enableBackgroundImage =
      new JCheckBox(props.getProperty("ui.enable_builtin_background_image"));

    backgroundImage = new JSmartTextField("");
    cp.add(anchor, enableBackgroundImage);
    cp.add("br", new JLabel(props.getProperty("ui.background_image")));
    cp.add("tab hfill", backgroundImage);
  }

  /**
   * adds menu support components
   */
  public void addMenuSupport(String anchor, ControlPanel cp)
  {
    // Tree, folder-name fix and photo count start on; scroll bar and horizontal mode start off.
    showtree = new JCheckBox(props.getProperty("ui.show_tree"), true);
    fixFolderNames = new JCheckBox(props.getProperty("ui.fix_folder_names"),
                                   true);
    photocount = new JCheckBox(props.getProperty("ui.photo_count"), true);

    menuScrollBar =
      new JCheckBox(props.getProperty("ui.menu_scroll_bar"), false);
    horizontalMode =
      new JCheckBox(props.getProperty("ui.horizontal_mode"), false);

    // Menu height defaults to "150" in a three-column field; the font size default comes from
    // props.
    menuHeight = new JSmartTextField("150", 3);
    menuFontSize = new JSmartTextField(props.getProperty(
            "ui.menu_font_size_value"), 3);

    cp.add(anchor, showtree);
    cp.add("br", fixFolderNames);
    cp.add("br", photocount);
    cp.add("br", menuScrollBar);
    cp.add("br", horizontalMode);

    cp.add("br", menuHeight);
    cp.add("tab", new JLabel(props.getProperty("ui.menu_frame_size")));

    cp.add("br", menuFontSize);
    cp.add("tab", new JLabel(props.getProperty("ui.menu_font_size")));

    // Of the menu widgets, only the folder-name checkbox is hidden in basic mode.
    advanced.add(fixFolderNames);
  }


  public void addMenuColorSupport(String anchor, ControlPanel cp)
  {
    menuBackgroundColor = createColorWidget(anchor, cp, "#191919",
            props.getProperty("ui.menu_background_color"));

    menuColor = createColorWidget("br", cp, "#666666",
            props.getProperty("ui.menu_color"));

    menuRolloverColor = createColorWidget("br",  cp, "#b2b2b2",
            props.getProperty("ui.menu_rollover_color"));

    menuSelectedColor = createColorWidget("br", cp, "#ffffff",
            props.getProperty("ui.menu_selected_color"));
  }


  public void addHelpSupport(String anchor, ControlPanel cp)
  {
    showhelp = new JCheckBox(props.getProperty("ui.show_help"), true);

    displayhelp =
      new JCheckBox(props.getProperty("ui.display_help"), true);

    cp.add(anchor, showhelp);
    cp.add("br", displayhelp);

    // Both help checkboxes start checked and disappear when advanced mode is turned off.
    advanced.add(showhelp);
    advanced.add(displayhelp);


  }

  public void addHelpColorSupport(String anchor, ControlPanel cp)
  {
    // Help font size and colours live in the same panel; only the hex fields of the colours join
    // the advanced list, through createColorWidget.
    helpFontSize = new JSmartTextField(props.getProperty(
            "ui.help_font_size_value"), 3);

    cp.add(anchor, helpFontSize);
    cp.add("tab", new JLabel(props.getProperty("ui.help_font_size")));

    helpMenuColor = createColorWidget("br", cp, "#666666",
            props.getProperty("ui.help_menu_color"));

    helpTextColor = createColorWidget("br", cp, "#ffffff",
            props.getProperty("ui.help_text_color"));

    helpBackgroundColor = createColorWidget("br", cp, "#222222",
            props.getProperty("ui.help_background_color"));
  }

  public void addTitleSupport(String anchor, ControlPanel cp)
  {
    titlecolor = createColorWidget(anchor,  cp, "#ffffff",
            props.getProperty("ui.title_color"));
  }

  public void addDisableFlash(String anchor, ControlPanel cp)
  {
    disableFlash =
      new JCheckBox(props.getProperty("ui.disable_flash"), false);
    cp.add(anchor, disableFlash);
    // The Flash checkbox starts unchecked and is hidden outside advanced mode.
    advanced.add(disableFlash);
  }

  public void addCommentSupport(String anchor, ControlPanel cp)
  {
    exifCaption = new JCheckBox(props.getProperty("ui.caption.exif_info"), false);
    exifDate = new JCheckBox(props.getProperty("ui.caption.exif_date"), false);
    // Only the comments caption starts enabled; the EXIF, date, filename and reuse options start
    // off.
    commentsCaption = new JCheckBox(props.getProperty("ui.caption.comments"), true);
    filenameCaption = new JCheckBox(props.getProperty("ui.caption.filename"), false);
    reuseTitle = new JCheckBox(props.getProperty("ui.caption.reuse_title"), false);
    reuseComment =
      new JCheckBox(props.getProperty("ui.caption.reuse_comment"), false);
    // The first entry, either date source, is the initial selection.
    dateMode = new JComboBox(new Object[] {
      props.getProperty(Constants.date_either),
      props.getProperty(Constants.date_exif),
      props.getProperty(Constants.date_file)
    });

    filenameMode = new JComboBox(
      new Object[] {
      props.getProperty(Constants.filename_file),
      props.getProperty(Constants.filename_label)
    });

    cp.add(anchor, new JLabel(props.getProperty("ui.caption")));
    cp.add("br", commentsCaption);
    cp.add("br", exifCaption);
    cp.add("br", filenameCaption);
    cp.add("tab", filenameMode);
    cp.add("br", exifDate);
    cp.add("tab", dateMode);

    // The reuse options start a new paragraph and, unlike the caption choices, are advanced-only.
    cp.add("p", reuseTitle);
    cp.add("br", reuseComment);
    advanced.add(reuseTitle);
    advanced.add(reuseComment);
  }

  /**
   * The box holds just the label that props gives for defaultValue, so defaultValue must be a
   * theme key already in the themes table for a choice to apply any colours.
   */
  public JComboBox addThemeBox(String anchor, ControlPanel cp, String defaultValue)
  {
    setThemeBox = new JComboBox(new Object[] {
            props.getProperty(defaultValue)
    });
    cp.add(anchor, setThemeBox);
    cp.add("tab", new JLabel(props.getProperty("ui.predefined_style")));

    // setTheme fires on each action event, and the null guard there covers events that carry no
    // selected item.
    setThemeBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae)
      {
        JComboBox com = (JComboBox) ae.getSource();
        String item = (String) com.getSelectedItem();
        setTheme(item);
      }
    });
  // The same box is also kept in setThemeBox, which setTheme clears after each use.
  return setThemeBox;
  }

  /**
   * Creates a swatch preset to hex plus an editable hex field, placed on one row with its label,
   * and returns the swatch for the caller to store.
   */
  public JColorSelector createColorWidget(String anchor, ControlPanel cp, String hex,
          String name)
  {
    final JColorSelector color = new JColorSelector();
    color.setColor(hex);

    final JSmartTextField code = new JSmartTextField(hex);
    // Seven columns fit a '#' plus six hex digits, e.g. "#aaaaaa"; the font is swapped for Courier
    // at the current size.
    code.setColumns(7);
    code.setFont(
            new Font("Courier", Font.PLAIN, code.getFont().getSize()));

    cp.add(anchor, color);

    cp.add("", code);
    cp.add("tab", new JLabel(name));

    color.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt)
      {
        // Picking a colour in the swatch writes its HTML form back into the field.
        code.setText(color.getHTMLColor());
      }
    });

    code.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent fe)
      {
        // Typed text reaches the swatch only when the field loses focus, not on every keystroke.
        color.setColor(code.getText());
      }
    });

    // Every swatch records its starting hex as its dark-theme value, so choosing that theme later
    // restores it.
    addThemeColor(color,
      props.getProperty(Constants.dark_theme), hex);


    // Only the hex field is hidden in basic mode; the swatch and label stay visible.
    advanced.add(code);

    return color;
  }

  public void addThemeColor(JColorSelector comp, String theme, String value)
  {
    // The theme must already be in themes, or get returns null and put throws.
    themes.get(theme).put(comp, value);
  }

  /**
   * Sets each swatch registered for theme to its stored hex; a name with no table changes no
   * colours.
   */
  public void setTheme(String theme)
  {
    if (theme == null)
      return;

    Hashtable t = themes.get(theme);


    if (t != null) {
    // Iteration follows Hashtable order, which is fine since each entry sets a different swatch.
    for (Map.Entry entry : (Set<Map.Entry>) t.entrySet())
    {
        JColorSelector color = (JColorSelector) entry.getKey();
        String value = (String) entry.getValue();

        color.setColor(value);
      }
    }

    // Clears the box after applying, so it shows no theme as current.
    setThemeBox.setSelectedItem(null);

  }

  /**
   * Climbs the parent chain until it reaches a Frame or runs out; it returns null for a component
   * not inside any Frame.
   */
  private static Frame getFrame(Component comp)
  {
    if (comp instanceof Frame || null == comp)
      return (Frame) comp;
    return getFrame(comp.getParent());
  }


  public void setAdvancedMode(boolean mode)
  {
    for (JComponent com : advanced) {
      com.setVisible(mode);
    }

    // Revalidating lets the panel lay out again without the hidden widgets.
    this.revalidate();

    Frame frame = getFrame(this);
    if (frame != null) {
      // Packing resizes the window to the new preferred size; with no enclosing Frame this step is
      // skipped.
      frame.pack();
    }
  }

}
