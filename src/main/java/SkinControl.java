/*
 * Lays out the skin's settings form. makePanel builds titled ControlPanel groups for project,
 * parent link, menu, help, colours and pictures, mostly through the add helpers inherited from
 * SkinControlAbstract, which keep each widget in a public field. All visible text comes from the
 * inherited props lookup. Colour widgets made here also record their defaults in the inherited
 * dark theme, and the advanced-mode checkbox added first shows or hides whatever the helpers mark
 * as advanced.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JColorSelector;
import se.datadosen.component.JSmartTextField;
import se.datadosen.jalbum.CompiledScript;

/**
 * The class comment's props is the Properties field set up by the superclass constructor.
 */
public class SkinControl extends SkinControlAbstract
/*
 Define advanced components in SkinControlAbstract and access them as 
 for example 'props'.
 */
{
  public JColorSelector backcolor;
  public JColorSelector txtcolor;
  public JColorSelector framecolor;
  public JColorSelector bkgndInnerColor;
  public JColorSelector bkgndOuterColor;

  private static final long serialVersionUID =  123;

  /**
   * The superclass constructor loads props and creates the theme table and the advanced list, so
   * makePanel can only run after it.
   */
  public SkinControl(CompiledScript cs)
  {
    super(cs);

  }

  public void makePanel()
  {
    // The group title appends Version.version to the localized general label.
    ControlPanel project = new ControlPanel(props.getProperty("ui.general")+
      " (version "+ Version.version +")");
    ControlPanel parent = new ControlPanel(props.getProperty("ui.parent"));
    // The checkbox reads the advanced list only when clicked, so it also governs widgets that
    // later helper calls in this method register.
    addAdvancedMode("",project);
    addImageLinks("br",project);
    // Two empty labels on their own rows pad the bottom of the project group.
    project.add("br", new JLabel(""));
    project.add("br", new JLabel(""));
    addLinks("",parent);
    add(project);
    add("tab hfill",parent);

    /********************** Menu **********************/
    ControlPanel menu = new ControlPanel(props.getProperty("ui.menu"));


    addMenuSupport("", menu);

    addMenuColorSupport("br", menu);
    // The box lists only the dark theme; choosing it resets every swatch built by
    // createColorWidget, including the help and colour swatches added below, because the theme
    // table is read at selection time.
    addThemeBox("p", menu, Constants.dark_theme);

    add("br vtop", menu);

    /********************** Colors **********************/
    JPanel compLine = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // Both stacked groups stretch to the column's width and sit at the top-left of their cells.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;


    ControlPanel help = new ControlPanel(props.getProperty("ui.help"));
    addHelpSupport("", help);

    addHelpColorSupport("br", help);

    ControlPanel colors = new ControlPanel(props.getProperty("ui.colors"));

    // Each call adds a swatch, a hex field and a label; for example, "#191919" both presets this
    // swatch and becomes its dark-theme value.
    backcolor = createColorWidget("", colors, "#191919", props.getProperty("ui.back_color"));
    txtcolor = createColorWidget("br", colors, "#aaaaaa", props.getProperty("ui.text_color"));
    framecolor = createColorWidget("br", colors, "#666666", props.getProperty("ui.frame_color"));
    addTitleSupport("br", colors);
    bkgndInnerColor = createColorWidget("br", colors, "#191919", props.getProperty("ui.bkgnd_inner_color"));
    bkgndOuterColor = createColorWidget("br", colors, "#191919", props.getProperty("ui.bkgnd_outer_color"));


    compLine.add(help, gbc);
    // With gridy left at its default, help went into the first cell; setting 1 before the next add
    // puts colors on the row below instead of beside it.
    gbc.gridy = 1;
    compLine.add(colors, gbc);

    add("hfill", compLine);

    /********************** Pictures **********************/
    ControlPanel photos = new ControlPanel(props.getProperty("ui.pictures"));

    // Column and row counts start at "5" in fields two characters wide.
    navCols = new JSmartTextField("5",2);
    navRows = new JSmartTextField("5",2);
    // The four localized layout labels; the box starts on the first one, the fixed layout.
    layout = new JComboBox(new Object[] {
      props.getProperty(Constants.fixed),
      props.getProperty(Constants.same_aspect),
      props.getProperty(Constants.same_columns),
      props.getProperty(Constants.same_rows)});


    addDisableFlash("", photos);
    photos.add("br",navCols);
    photos.add("tab",new JLabel(props.getProperty("ui.columns")));
    photos.add("br",navRows);
    photos.add("tab",new JLabel(props.getProperty("ui.rows")));
    photos.add("br",new JLabel(props.getProperty("ui.adjust_layout")));
    photos.add("br",layout);

    addCommentSupport("p", photos);

    add("hfill",photos);
  }


  // public: -------------------- Controls --------------------

  public JSmartTextField navCols;
  /**
   * Created only in makePanel, so these stay null until it runs.
   */
  public JSmartTextField navRows;
  public JComboBox layout;
}
