/*
 * Builds the skin's settings dialog inside the JAlbum window and keeps each dependent control's
 * enabled state in step with the control that governs it. initGui runs a fixed sequence. It swaps
 * in the print-service combo, registers listeners, fills every SkinPanel control with choices and
 * defaults, then builds thirteen tabs and hands the panel to the window. The listeners grey out
 * fields whose governing checkbox or combo is off. They mirror each color chooser into its hex
 * field and back, and keep eight text fields in step with the option combo on the selling tab.
 * JAlbum events rebuild the substyle list, restore page naming after a build, and re-run the
 * enable logic once the dialog is shown.
 */
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JSmartTextField;
import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.CompiledScript;
import se.datadosen.jalbum.event.JAlbumAdapter;
import se.datadosen.jalbum.event.JAlbumEvent;
import se.datadosen.util.BeanBinderException;
import se.datadosen.util.Item;
import se.datadosen.util.LanguageMapper;

/**
 * The class relies on texts, window, engine, skinDirectory, programDirectory, generator, skin,
 * maxImageWidth, maxImageHeight, rows and cols, none of which are declared in this class, so they
 * come from CompiledScript. The Item fields below call texts during field initialisation, so texts
 * must already be usable when the superclass constructor returns.
 */
public class Gui extends CompiledScript {

  /**
   * Each Item pairs a fixed key with a label, most labels coming from the texts bundle. The same
   * Item object is added to several combo boxes, and setSelectedItem is later called with that
   * same field, so it finds the entry in any box that holds it. The combo listeners test selected
   * indexes, not keys, so the order in which setupDefaults adds these items is what they depend
   * on.
   */
  private Item OMIT = new Item ("omit", texts.getString("ui.t_omit"));
  private Item TOP = new Item ("top", texts.getString("ui.t_top"));
  private Item BOTTOM = new Item ("bottom", texts.getString("ui.t_bottom"));
  private Item BOTHSIDES = new Item ("bothsides", texts.getString("ui.t_bothSides"));
  private Item LEFT = new Item ("left", texts.getString("ui.t_left"));
  private Item RIGHT = new Item ("right", texts.getString("ui.t_right"));
  private Item NONE = new Item ("none", texts.getString("ui.t_none"));
  private Item THIS = new Item ("this", texts.getString("ui.t_this"));
  private Item DEFAULT = new Item ("default", texts.getString("ui.t_default"));
  private Item ONPAGE = new Item ("onpage", texts.getString("ui.t_onPage"));
  private Item POPUPPAGE = new Item ("popuppage", texts.getString("ui.t_popupPage"));
  /**
   * ALIGN_LEFT, ALIGN_RIGHT, ALIGN_TOP and ALIGN_BOTTOM reuse the keys of LEFT, RIGHT, TOP and
   * BOTTOM but are separate objects. The alignment boxes and the position boxes therefore never
   * share an entry, even where the stored key is the same.
   */
  private Item ALIGN_LEFT = new Item ("left", texts.getString("ui.t_left"));
  private Item ALIGN_CENTER = new Item ("center", texts.getString("ui.t_center"));
  private Item ALIGN_RIGHT = new Item ("right", texts.getString("ui.t_right"));
  private Item ALIGN_TOP = new Item ("top", texts.getString("ui.t_top"));
  private Item ALIGN_BOTTOM = new Item ("bottom", texts.getString("ui.t_bottom"));
  private Item SM_GRAPHIC = new Item ("graphic", texts.getString("ui.t_smGraphic"));
  private Item SM_SIMPLE = new Item ("simple", texts.getString("ui.t_smSimple"));
  private Item IMNAV2 = new Item ("imnav2", texts.getString("ui.t_prevNext"));
  private Item IMNAV3 = new Item ("imnav3", texts.getString("ui.t_prevIndexNext"));
  private Item ENLARGE = new Item ("enlarge", texts.getString("ui.t_enlarge"));
  private Item SHRINK = new Item ("shrink", texts.getString("ui.t_shrink"));
  private Item BOTH = new Item ("both", texts.getString("ui.t_both"));
  private Item EMP_FIRST = new Item ("first", texts.getString("ui.t_firstImage"));
  private Item EMP_FOLDERICON = new Item ("foldericon", texts.getString("ui.t_folderIcon"));
  private Item MAP = new Item ("map", texts.getString("ui.t_map"));
  private Item SATELLITE = new Item ("satellite", texts.getString("ui.t_satellite"));
  private Item HYBRID = new Item ("hybrid", texts.getString("ui.t_hybrid"));
  private Item TERRAIN = new Item ("terrain", texts.getString("ui.t_terrain"));
  /**
   * The three GPS format labels are literal patterns rather than bundle texts, so they look the
   * same in every language. DMS is made the default selection in setupDefaults.
   */
  private Item DDD = new Item ("ddd", "D.DDDDD°");
  private Item DMM = new Item ("dmm", "D°MM.MMM'");
  private Item DMS = new Item ("dms", "D°MM'SS\"");
  private Item PL_BUTTON = new Item ("button", texts.getString("ui.t_button"));
  private Item PL_TEXT = new Item ("text", texts.getString("ui.t_text"));
  private Item PP_INLINE = new Item ("inline", texts.getString("ui.t_inline"));
  private Item PP_MULTILINE = new Item ("multiline", texts.getString("ui.t_multiLine"));
  private Item PP_CUSTOM = new Item ("custom", texts.getString("ui.t_custom"));
  private Item BS_THUMB = new Item ("thumbnail", texts.getString("ui.t_thumbs"));
  private Item BS_IMAGE = new Item ("image", texts.getString("images"));
  private Item PRINTING_NONE = new Item ("none", texts.getString("ui.t_printingNone"));
  private Item PRINTING_DIGIBUG = new Item ("digibug", "www.digibug.com (USA)");
  private Item PRINTING_SHUTTERFLY = new Item ("shutterfly", "shutterfly.com (USA)");
  private Item PRINTING_PHOTOBOX = new Item ("photobox", "photobox.co.uk (Europe)");
  private Item PRINTING_SNAPGALAXY = new Item ("snapgalaxy", "www.snapgalaxy.com (USA, India)");

  private boolean guestBookWarning = true;
  private String serial = null;

  /**
   * Holds every bound control of the dialog. The tab-building methods only place these fields into
   * panels, so the values stay in this object whichever tab shows them. It is created in the
   * constructor from the same AlbumBean that is passed to the superclass.
   */
  public SkinPanel ui = null;

  /**
   * The top-level tab pane. mainLayout fills it with one ControlPanel per section and adds it to
   * ui as the only child.
   */
  private JTabbedPane tabs = new JTabbedPane();
  /**
   * A single chooser is kept for the whole dialog, so it starts in the res folder under the
   * program directory and, on later opens, stays in whatever directory the user last browsed.
   * initGui gives it the image filter before any listener can open it.
   */
  private JFileChooser fc = new JFileChooser(new File( programDirectory, "res" ));

  /**
   * A file URL ending in /help/, built once in setupDefaults. Every tab's manual link appends its
   * own page name to it, so the value must be set before any setURL call that uses it.
   */
  private String helpDirectory;

  // Paypal paraméterek
  private JTextField paypalAddItem = new JSmartTextField(10);
  /**
   * These two buttons live in Gui rather than SkinPanel. Their listeners in setupEventHandlers add
   * to and remove from ui.paypalSelect. If the icon resource is missing, createImageIcon returns
   * null and the button is created with no icon.
   */
  private JButton paypalAddItemButton = new JButton(createImageIcon("add.png"));
  private JButton paypalDelItemButton = new JButton(createImageIcon("remove.png"));
  /**
   * Eight slots, filled in setupDefaults with ui.paypalSelect1 to 8. updateSelectBox and
   * initSelectBox read every slot, so all must be set before either method runs. The combo
   * ui.paypalSelect is capped at the same 8 entries.
   */
  private JTextField[] paypalSelect = new JTextField[8];

  /**
   * Captured when album creation starts and written back to the engine when it finishes. Any
   * change made to the index page name or page extension while the album is being built is
   * therefore undone afterwards.
   */
  private String originalIndexPageName;
  private String originalPageExtension;

  /**
   * ui is created here, before initGui runs, so every method of this class can assume the
   * SkinPanel and all its controls exist.
   */
  public Gui( AlbumBean bean ) {
    super(bean); // Kötelező: ősosztály konstruktorát meghívni. AlbumBean object paraméterként átadása
    ui = new SkinPanel(bean);
  }

  public void initGui() {

    // The generator string is cut after its first space, and the remainder is compared as a string
    // with the minimum version in the code. Falling short only shows a warning dialog;
    // initialisation continues either way.
    if( generator.substring(generator.indexOf(' ') + 1).compareTo("6.1") < 0 )
      JOptionPane.showMessageDialog( window, "Chameleon v4.56 requires JAlbum 6.1 at least. " +
        "Please upgrade to the latest version at http://jalbum.net", "Version warning", JOptionPane.WARNING_MESSAGE );

    // Limits the logo chooser to files ending in jpg, gif or png. Other files stay hidden unless
    // the user switches filters in the dialog.
    JFileFilter filter = new JFileFilter( new String[]{"jpg", "gif", "png"}, "Images" );
    fc.setFileFilter( filter );

    // beállítjuk a megfelelő printing comboboxot
    ui.printing = Printing.getPrintingComboBox();

    // ui.printing must be replaced before this call, because the printing listener attaches to
    // whatever box the field holds at this moment. Listeners are also registered before
    // setupDefaults so that the action events fired by addItem and setSelectedItem on combo boxes
    // already set the enabled state of dependent controls.
    setupEventHandlers(); // Itt vannak a pl. eseménykezelések regisztrálása
    // Runs before mainLayout because createGeneralPanel reads the items of ui.printing and the
    // panels expect controls that already hold their texts and choices. It also fills the
    // paypalSelect slots and calls initSelectBox.
    setupDefaults(); // Itt lesznek a dialógus elemek kezdőértékei

    mainLayout(); // Itt lesznek létrehozva és kirakva a widgetek

    // Hands the fully built panel to the JAlbum window. pack is then called on the window so that
    // it can size itself to the panel's preferred size.
    window.setSkinUI( ui );

    window.pack();

  }

  /**
   * Adds the thirteen section tabs in a fixed order; this order is the tab order the user sees.
   * Each create method builds a fresh ControlPanel around controls that already live in ui.
   * Calling mainLayout twice would add a second set of tabs and move the shared controls into the
   * new panels.
   */
  private void mainLayout() {

    tabs.addTab( texts.getString("ui.t_general"), createImageIcon("general.png"), createGeneralPanel());
    tabs.addTab( texts.getString("ui.t_design"), createImageIcon("design.png"), createDesignPanel());
    tabs.addTab( texts.getString("ui.t_albumInfo"), createImageIcon("albuminfo.png"), createAlbumInfoPanel());
    tabs.addTab( texts.getString("ui.t_indexPage"), createImageIcon("indexpage.png"), createIndexPanel());
    tabs.addTab( texts.getString("ui.t_thumbs"), createImageIcon("thumbnails.png"), createThumbsPanel());
    tabs.addTab( texts.getString("ui.t_slidePage"), createImageIcon("slidepage.png"), createSlidePanel());
    tabs.addTab( texts.getString("images"), createImageIcon("images.png"), createImagesPanel());
    tabs.addTab( texts.getString("ui.t_meta"), createImageIcon("metadata.png"), createMetaPanel());
    tabs.addTab( texts.getString("ui.t_filter"), createImageIcon("filters.png"), createFilterPanel());
    tabs.addTab( texts.getString("ui.t_guestBook"), createImageIcon("guestbook.png"), createGuestbookPanel());
    // The header/footer tab's title joins two bundle texts with a slash, so it follows the active
    // language like the other tab titles.
    tabs.addTab( texts.getString("ui.t_header") + "/" + texts.getString("ui.t_footer"), createImageIcon("headerfooter.png"), createHeaderFooterPanel());
    tabs.addTab( texts.getString("ui.t_selling"), createImageIcon("sellingphotos.png"), createSellingPanel());
    tabs.addTab( texts.getString("ui.t_about"), createImageIcon("about.png"), createAboutPanel());

    // Hozzáadjuk a full panelhoz.
    ui.add( "vtop hfill vfill", tabs );

  }

  // Returns an ImageIcon, or null if the path was invalid.
  private ImageIcon createImageIcon( String fileName )
  {
    // Paraméter a csomaghiérarchiában a JAR-on belül!
    URL imgURL = getClass().getResource( fileName );

    // getResource resolves the bare file name relative to this class's package on the classpath. A
    // miss is printed to standard output and null is returned; JTabbedPane.addTab and the JButton
    // constructor both accept a null icon and then show no image.
    if( imgURL != null )
      return new ImageIcon( imgURL, fileName );
    else
    {
      System.out.println( "Couldn't find file: " + fileName );
      return null;
    }
  }

  /**
   * Fills the language combo with a default entry followed by one entry per texts_*.properties
   * file in the skin's texts folder, sorted by code. It preselects the entry whose code equals the
   * default locale's language.
   */
  private void addLanguages( JComboBox combo ) {

    String systemLang = Locale.getDefault().getLanguage();
    ArrayList<String> languages = new ArrayList<String>();

    // Get available languages
    File textsDir = new File( skinDirectory, "texts" );
    // listFiles is used without a null check, so this method expects the texts folder to exist and
    // be readable.
    File[] textFiles = textsDir.listFiles();
    for( int i = 0; i < textFiles.length; i++) {
      String fileName = textFiles[i].getName().toLowerCase();
      int index;
      // The six-character prefix texts_ is skipped and everything up to .properties is taken as
      // the code. For example, "texts_de.properties" lowercases to the same name, has .properties
      // at index 8, and yields "de". A bare "texts_.properties" has the index at 6, which fails
      // the greater-than-6 test, so it is left out.
      if( fileName.startsWith("texts_") && (index = fileName.indexOf(".properties")) > 6 )
        languages.add( fileName.substring(6, index) );
    }

    // Sort the strings
    Collections.sort( languages );

    // Setup combobox
    combo.addItem( new Item( System.getProperty("user.language"), "<default>") );
    // The loop index is one lower than the combo index because the default entry sits at position
    // 0. With languages [de, en, hu] and a system language of en, i is 1 and index 2 is selected.
    // If no file matches, the selection stays on the default entry added first.
    for( int i = 0; i < languages.size(); i++) {
      String language = languages.get(i);
      combo.addItem( new Item( language,  LanguageMapper.getFullName(language) + " [" + language + "]" ) );
      if( systemLang.equals(language) )
        combo.setSelectedIndex( i + 1 ); // autoselect system default language
    }

  }

  /**
   * Puts every control into its initial state: labels from the bundle, combo entries, default
   * values, tooltips and help links. Checkbox setSelected does not fire action events, so each
   * dependent field is also disabled or enabled by hand here to match its checkbox.
   * correctCheckBoxes repeats that work when the dialog is shown. The order matters in two places:
   * helpDirectory is computed first, and the paypalSelect slots are filled before initSelectBox.
   */
  private void setupDefaults()
  {

    // Segéd fájlok helyének beállítása
    helpDirectory = skinDirectory.toString().replace('\\','/');
    int appIndex, skinsIndex;
    // On a macOS bundle layout, the part between /JAlbum.app and /skins is cut out, so help files
    // are looked up beside the bundle. For example, "/Apps/JAlbum.app/Contents/skins/S" becomes
    // "/Apps/skins/S". Paths without /JAlbum.app, or with /skins before it, are left as they are.
    if( (appIndex = helpDirectory.indexOf("/JAlbum.app")) > 0 && (skinsIndex = helpDirectory.indexOf("/skins")) > appIndex)
      helpDirectory = helpDirectory.substring(0, appIndex) + helpDirectory.substring(skinsIndex);
    helpDirectory = "file://" + helpDirectory + "/help/";

    // Egyéb beállítások
    addLanguages( ui.language );
    ui.languageSelector.setToolTipText( texts.getString("ui.t_languageSelectorHelp") );
    // Entry 0 must be OMIT, because the languagePosition listener enables the language selector
    // only for indexes above 0. The selector is disabled just below to match the initial OMIT
    // selection, since addItem to the empty box selected it.
    ui.languagePosition.addItem( OMIT );
    ui.languagePosition.addItem( TOP );
    ui.languagePosition.addItem( BOTTOM );

    ui.languageSelector.setEnabled( false );

    ui.includeNavHelp.addItem( OMIT );
    ui.includeNavHelp.addItem( ONPAGE );
    ui.includeNavHelp.addItem( POPUPPAGE );
    // Selecting POPUPPAGE here fires the combo's action event; no listener in this class is
    // registered on includeNavHelp, so only the stored value changes.
    ui.includeNavHelp.setSelectedItem( POPUPPAGE );

    // The order NONE, THIS, DEFAULT is assumed by the useUpLink listener. Index 1 enables the link
    // field and any index above 0 enables the title, so selecting THIS here leaves both enabled.
    ui.useUpLink.addItem( NONE );
    ui.useUpLink.addItem( THIS );
    ui.useUpLink.addItem( DEFAULT );
    ui.useUpLink.setSelectedItem( THIS );

    ui.upLink.setText( "../" );
    ui.markOfTheWeb.setSelected( true );
    ui.markOfTheWeb.setText( texts.getString("ui.t_markOfTheWeb") );
    ui.newLabel.setSelected( false );
    ui.newLabel.setText( texts.getString("ui.t_useNewLabel") );
    // The days count starts at 30 but disabled, matching newLabel being unchecked;
    // setSelected(false) fires no action event that would do this.
    ui.newLabelDaysCount.setText( "30" );
    ui.newLabelDaysCount.setEnabled( false );
    ui.enableKeyboard.setText( texts.getString("ui.t_enableKeyboard") );
    ui.enableKeyboard.setSelected( true );
    ui.enableMousewheel.setText( texts.getString("ui.t_enableMousewheel") );
    ui.enableMousewheel.setSelected( false );
    ui.jumptoPictureTop.setText( texts.getString("ui.t_jumptoPictureTop") );
    ui.jumptoPictureTop.setSelected( false );
    // The position combo starts disabled, while the printing listener enables it for any selected
    // key other than none. createGeneralPanel adds it to the layout only when the print list
    // contains the key that loop checks for.
    ui.printingPosition.addItem( TOP );
    ui.printingPosition.addItem( BOTTOM );
    ui.printingPosition.setEnabled( false );
    ui.companyId.setEnabled( false );
    ui.eventId.setEnabled( false );
    ui.generalManual.setText( texts.getString("ui.t_help") );
    ui.generalManual.setURL( helpDirectory + "general.html" );

    ui.customScrollbars.setSelected( false );
    ui.customScrollbars.setText( texts.getString("ui.t_customScrollbars") );
    ui.customScrollbars.setToolTipText( texts.getString("ui.t_worksWithIE") );
    // The substyle list depends on the engine's current style. The combo is only enabled when at
    // least one substyle was found besides default; styleChanged repeats both steps when the style
    // changes.
    addSubStyles( ui.subStyle );
    ui.subStyle.setEnabled( ui.subStyle.getItemCount() > 1 );

    // These entries are plain strings rather than Items, so the full text, comma list included, is
    // the stored value.
    ui.fontFamily.addItem( "Verdana, Arial, sans-serif" );
    ui.fontFamily.addItem( "Georgia, Times New Roman, serif" );
    ui.fontFamily.addItem( "Trebuchet MS" );
    ui.fontFamily.addItem( "Arial, Helvetica, sans-serif" );
    ui.fontFamily.addItem( "Times New Roman, Times, serif" );
    ui.fontFamily.addItem( "Courier New, Courier, mono" );
    ui.fontFamily.addItem( "Geneva, Arial, sans-serif" );
    ui.fontFamily.addItem( "Comic Sans MS, sans-serif" );
    ui.fontSize.setText( "12" );
    ui.fieldSep.setText( "|" );
    ui.pathSep.setText( "&raquo;" );
    ui.pathAlign.addItem( ALIGN_LEFT );
    ui.pathAlign.addItem( ALIGN_CENTER );
    ui.pathAlign.addItem( ALIGN_RIGHT );

    ui.autoMaximize.setText( texts.getString("ui.t_autoMaximize") );
    ui.autoMaximize.setSelected( false );
    ui.designManual.setText( texts.getString("ui.t_help") );
    ui.designManual.setURL( helpDirectory + "design.html" );

    ui.albuminfoInTable.setText( texts.getString("ui.t_showInTable") );
    ui.albuminfoInTable.setSelected( true );
    ui.showTotalImages.setText( texts.getString("ui.t_showTotalImages") );
    ui.showTotalImages.setSelected( true );
    ui.showLastUpdate.setText( texts.getString("ui.t_showLastUpdate") );
    ui.showLastUpdate.setSelected( true );

    ui.homepageDesc1.setToolTipText( "E.g.: Visit my homepage!" );
    ui.homepageLink1.setToolTipText( "E.g.: http://www.mypage.com" );
    ui.homepageTarget1.setText( texts.getString("ui.t_newWindow") );
    ui.homepageTarget1.setSelected( true );
    ui.homepageDesc2.setToolTipText( "E.g.: Write me!" );
    ui.homepageLink2.setToolTipText( "E.g.: mailto:itsme@mypage.com" );
    ui.homepageTarget2.setText( texts.getString("ui.t_newWindow") );
    ui.homepageTarget2.setSelected( true );
    ui.albuminfoManual.setText( texts.getString("ui.t_help") );
    ui.albuminfoManual.setURL( helpDirectory + "albuminfo.html" );

    ui.includeIndexSlideShow.setText( texts.getString("ui.t_includeSlideshow") );
    // With the index slideshow on and slide pages as the start target (both true here), the
    // includeIndexSlideShow listener disables delay and loop. The explicit setEnabled(false) calls
    // reproduce that without an event.
    ui.includeIndexSlideShow.setSelected( true );
    ui.indexSlideShowDelay.setText( "4" );
    ui.indexSlideShowDelay.setEnabled( false );
    ui.indexSlideShowLoop.setText( texts.getString("ui.t_slideshowLoop") );
    ui.indexSlideShowLoop.setSelected( false );
    ui.indexSlideShowLoop.setEnabled( false );
    ui.indexSlideShowStartsSlides.setText( texts.getString("ui.t_gotoSlidePages") );
    ui.indexSlideShowStartsSlides.setSelected( true );
    ui.useIndexPageTransition.setText( texts.getString("ui.t_pageTrans") );
    ui.useIndexPageTransition.setSelected( false );
    ui.useIndexPageTransition.setToolTipText( texts.getString("ui.t_worksWithIE") );
    ui.indexPageTransitionDelay.setText( "0.5" );
    ui.indexPageTransitionDelay.setEnabled( false );

    // The OMIT entry for index product links is only offered when the engine's user variables
    // contain chameleonSerial. Without it the box holds just the text and button entries, and the
    // first of those is selected by default.
    Object powerPack = engine.getUserVariables().get("chameleonSerial");
    if( powerPack != null ) {
      serial = powerPack.toString();
      ui.includeIndexCopyright.addItem( OMIT );
    }
    ui.includeIndexCopyright.addItem( PL_TEXT );
    ui.includeIndexCopyright.addItem( PL_BUTTON );
    // indexLinksPosition, folderCommentPosition and the other position boxes all start with OMIT
    // at index 0. Their listeners treat any index above 0 as shown, and setSelectedItem(TOP) fires
    // that listener once the box is filled.
    ui.indexLinksPosition.addItem( OMIT );
    ui.indexLinksPosition.addItem( TOP );
    ui.indexLinksPosition.addItem( BOTTOM );
    ui.indexLinksPosition.setSelectedItem( TOP );
    ui.indexLinksCount.setText( "10" );
    ui.folderCommentPosition.addItem( OMIT );
    ui.folderCommentPosition.addItem( TOP );
    ui.folderCommentPosition.addItem( BOTTOM );
    ui.folderCommentPosition.setSelectedItem( TOP );
    ui.empPicPosition.addItem( OMIT );
    ui.empPicPosition.addItem( ALIGN_TOP );
    ui.empPicPosition.addItem( ALIGN_LEFT );
    ui.empPicPosition.addItem( ALIGN_RIGHT );
    // empPicType index 0 is THIS and the later entries are the alternatives. The empPicType and
    // empPicPosition listeners enable the file name only for index 0 and the omit-thumbnail box
    // only above 0, so reordering these entries would swap that logic.
    ui.empPicType.addItem( THIS ); // jelöltkép legyen a mappa emilyített képe
    ui.empPicType.addItem( EMP_FIRST ); // első_kép legyen a mappa emilyített képe
    ui.empPicType.addItem( EMP_FOLDERICON ); // kis_ikonkép legyen a mappa emilyített képe
    ui.empPicType.setEnabled( false );
    ui.empPicFileName.setText( "enhanced.jpg" );
    ui.empPicFileName.setEnabled( false );
    // Integer division halves the maximum image size and rounds down, so a maximum width of 801
    // gives 400. The blog-style image size below is seeded the same way.
    ui.empPicWidth.setText( String.valueOf(maxImageWidth/2) );
    ui.empPicWidth.setEnabled( false );
    ui.empPicHeight.setText( String.valueOf(maxImageHeight/2) );
    ui.empPicHeight.setEnabled( false );
    ui.empPicOmitThumb.setText( texts.getString("ui.t_omitThumb") );
    ui.empPicOmitThumb.setSelected( true );
    ui.empPicOmitThumb.setEnabled( false );
    // blogStyleType order is NONE, BS_THUMB, BS_IMAGE. The listener enables the level field for
    // index 1 or 2 but the image size fields only for index 2.
    ui.blogStyleType.addItem( NONE );
    ui.blogStyleType.addItem( BS_THUMB );
    ui.blogStyleType.addItem( BS_IMAGE );
    ui.blogStyleLevel.setText( "1" );
    ui.blogStyleLevel.setEnabled( false );
    ui.blogStyleImageWidth.setText( String.valueOf(maxImageWidth/2) );
    ui.blogStyleImageHeight.setText( String.valueOf(maxImageHeight/2) );
    ui.blogStyleImageWidth.setEnabled( false );
    ui.blogStyleImageHeight.setEnabled( false );
    ui.indexManual.setText( texts.getString("ui.t_help") );
    ui.indexManual.setURL( helpDirectory + "indexpage.html" );

    ui.largeThumbs.setText( texts.getString("ui.t_largeThumbs") );
    ui.largeThumbs.setSelected( false );
    ui.thumbSpacing.setText( "6" );
    ui.thumbBorderWidth.setText( "1" );
    ui.thumbBorderColor.setTitle( texts.getString("ui.t_normal") );
    ui.thumbBorderColor.setColor( "#aaaaaa" );
    ui.thumbBorderColor.setToolTipText( texts.getString("ui.t_normal") );
    // Each hex field is seeded from its chooser's getHTMLColor after setColor, so the text shows
    // the chooser's own formatting of the color, not necessarily the literal passed in.
    ui.thumbBorderColorHex.setText( ui.thumbBorderColor.getHTMLColor() );
    ui.thumbBorderColorHover.setTitle( texts.getString("ui.t_hover") );
    ui.thumbBorderColorHover.setColor( "#ffffff" );
    ui.thumbBorderColorHover.setToolTipText( texts.getString("ui.t_hover") );
    ui.thumbBorderColorHoverHex.setText( ui.thumbBorderColorHover.getHTMLColor() );
    // slideMount order is NONE, SM_GRAPHIC, SM_SIMPLE; only index 2 enables thumbPadding in the
    // listener. Selecting SM_GRAPHIC therefore leaves padding disabled, as the next lines also
    // set.
    ui.slideMount.addItem( NONE );
    ui.slideMount.addItem( SM_GRAPHIC );
    ui.slideMount.addItem( SM_SIMPLE );
    ui.slideMount.setSelectedItem( SM_GRAPHIC );
    ui.thumbPadding.setText( "12" );
    ui.thumbPadding.setEnabled( false );
    ui.forceLinkToEmptyFolders.setText( texts.getString("ui.t_forceLinkToEmptyFolders") );
    ui.forceLinkToEmptyFolders.setSelected( false );
    ui.showThumbTitle.setText( texts.getString("ui.t_showThumbTitle") );
    ui.showThumbTitle.setSelected( true );
    ui.grayscaleEffect.setText( texts.getString("ui.t_grayscaleEffect") );
    ui.grayscaleEffect.setSelected( false );
    ui.grayscaleEffect.setToolTipText( texts.getString("ui.t_worksWithIE") );

    // tooltip
    ui.ttPosition.addItem( ALIGN_BOTTOM );
    // ttPosition offers only bottom and right; unlike most position boxes it has no OMIT entry, so
    // tooltip text is always given a position.
    ui.ttPosition.addItem( ALIGN_RIGHT );
    ui.ttPosition.setSelectedItem( ALIGN_BOTTOM );
    ui.ttNumber.setText( texts.getString("ui.t_number") );
    ui.ttNumber.setSelected( false );
    ui.ttLabel.setText( texts.getString("ui.t_label") );
    ui.ttLabel.setSelected( false );
    ui.ttFileName.setText( texts.getString("ui.t_fileName") );
    ui.ttFileName.setSelected( false );
    ui.ttFileTitle.setText( texts.getString("ui.t_fileTitle") );
    ui.ttFileTitle.setSelected( false );
    ui.ttDate.setText( texts.getString("ui.t_date") );
    ui.ttDate.setSelected( false );
    ui.ttDescription.setText( texts.getString("ui.t_description") );
    ui.ttDescription.setSelected( false );
    ui.ttComment.setText( texts.getString("ui.t_comment") );
    ui.ttComment.setSelected( false );
    ui.ttSize.setText( texts.getString("ui.t_size") );
    ui.ttSize.setSelected( false );
    ui.ttFolderName.setText( texts.getString("ui.t_folderName") );
    ui.ttFolderName.setSelected( true );
    ui.ttImageCount.setText( texts.getString("ui.t_imageCount") );
    ui.ttImageCount.setSelected( false );
    ui.ttOriginal.setText( texts.getString("ui.t_linkToOriginal") );
    ui.ttOriginal.setSelected( false );
    ui.ttUseLabelIfNoComment.setText( texts.getString("ui.t_useLabelIfNoComment") );
    ui.ttUseLabelIfNoComment.setSelected( true );
    ui.ttAbbreviateComment.setText( texts.getString("ui.t_abbreviateComment") );
    ui.ttAbbreviateComment.setSelected( true );
    // ttAbbreviateComment starts checked, so the length field is left enabled here.
    // correctCheckBoxes toggles that checkbox twice to re-sync the field after saved settings are
    // loaded.
    ui.ttAbbreviateCommentLength.setText( "60" );

    ui.thumbsManual.setText( texts.getString("ui.t_help") );
    ui.thumbsManual.setURL( helpDirectory + "thumbs.html" );

    ui.includeSlideShow.setText( texts.getString("ui.t_includeSlideshow") );
    ui.includeSlideShow.setSelected( true );
    ui.slideShowDelay.setText( "3" );
    ui.slideShowLoop.setText( texts.getString("ui.t_slideshowLoop") );
    ui.slideShowLoop.setSelected( false );
    ui.usePageTransition.setText( texts.getString("ui.t_pageTrans") );
    ui.usePageTransition.setSelected( true );
    ui.usePageTransition.setToolTipText( texts.getString("ui.t_worksWithIE") );
    ui.pageTransitionDelay.setText( "0.5" );
    ui.includeSlideCopyright.addItem( OMIT );
    ui.includeSlideCopyright.addItem( PL_TEXT );
    ui.includeSlideCopyright.addItem( PL_BUTTON );
    ui.imageBorderWidth.setText( "8" );
    ui.imageBorderColor.setColor( "#ffffff" );
    ui.imageBorderColor.setToolTipText( texts.getString("ui.t_color") );
    ui.imageBorderColorHex.setText( ui.imageBorderColor.getHTMLColor() );
    // With 1 to 6 rows per index page, the link count defaults to one index page's worth of
    // thumbnails (rows times columns). For example, 3 rows and 4 columns give 12. Zero rows, or
    // seven or more, fall back to 20.
    ui.slideLinksCount.setText( String.valueOf(rows > 0 && rows < 7 ? cols * rows : 20) );
    ui.slideLinksPosition.addItem( OMIT );
    ui.slideLinksPosition.addItem( TOP );
    ui.slideLinksPosition.addItem( BOTTOM );
    ui.slideLinksPosition.setSelectedItem( OMIT );
    ui.thumbsPosition.addItem( OMIT );
    ui.thumbsPosition.addItem( TOP );
    ui.thumbsPosition.addItem( BOTTOM );
    ui.thumbsPosition.addItem( BOTHSIDES );
    ui.thumbsPosition.addItem( LEFT );
    ui.thumbsPosition.addItem( RIGHT );
    // thumbsPosition keeps OMIT first, and the listener enables count and size for any other
    // index. Selecting BOTHSIDES here fires that listener, so both fields start enabled.
    ui.thumbsPosition.setSelectedItem( BOTHSIDES );
    ui.thumbsCount.setText( "5" );
    ui.thumbsSize.setText( "48" );
    ui.embedMovies.setText( texts.getString("ui.t_embedMovies") );
    ui.embedMovies.setSelected( true );
    ui.movieAutoPlay.setText( texts.getString("ui.t_autoPlay") );
    ui.movieAutoPlay.setSelected( true );
    ui.movieWidth.setText( "640" );
    ui.movieHeight.setText( "480" );
    ui.movieScaleToFit.setText( texts.getString("ui.t_scaleToFit") );
    ui.movieScaleToFit.setSelected( true );
    ui.voiceAnnotations.setText( texts.getString("ui.t_voiceAnnotations") );
    ui.voiceAnnotations.setSelected( true );

    ui.slideManual.setText( texts.getString("ui.t_help") );
    ui.slideManual.setURL( helpDirectory + "slidepage.html" );

    // No item is selected explicitly, so the first entry added, NONE, stays selected through the
    // combo's automatic selection on the first addItem.
    ui.fitImage.addItem( NONE );
    ui.fitImage.addItem( ENLARGE );
    ui.fitImage.addItem( SHRINK );
    ui.fitImage.addItem( BOTH );
    ui.copyProtection.setText( texts.getString("ui.t_copyProtection") );
    ui.copyProtection.setSelected( false );
    ui.downloadIcon.setText( texts.getString("ui.t_downloadIcon") );
    ui.downloadIcon.setSelected( true );
    ui.showImageTitle.setText( texts.getString("ui.t_showImageTitle") );
    ui.showImageTitle.setSelected( true );
    ui.imageNavigation.addItem( NONE );
    ui.imageNavigation.addItem( IMNAV2 );
    ui.imageNavigation.addItem( IMNAV3 );
    ui.imageNavigation.setSelectedItem( IMNAV3 );

    ui.tsTextPosition.addItem( OMIT );
    ui.tsTextPosition.addItem( TOP );
    ui.tsTextPosition.addItem( BOTTOM );
    // Selecting BOTTOM fires the tsTextPosition listener, which enables the text checkboxes.
    // tsUseLabelIfNoComment is enabled only if tsComment is selected at that moment, so that
    // checkbox is still unchecked at this point and the field starts disabled.
    ui.tsTextPosition.setSelectedItem( BOTTOM );
    ui.tsNumber.setText( texts.getString("ui.t_number") );
    ui.tsNumber.setSelected( false );
    ui.tsFileTitle.setText( texts.getString("ui.t_fileTitle") );
    ui.tsFileTitle.setSelected( true );
    ui.tsComment.setText( texts.getString("ui.t_comment") );
    ui.tsComment.setSelected( true );
    ui.tsLabel.setText( texts.getString("ui.t_label") );
    ui.tsLabel.setSelected( false );
    ui.tsFileName.setText( texts.getString("ui.t_fileName") );
    ui.tsFileName.setSelected( false );
    ui.tsDate.setText( texts.getString("ui.t_date") );
    ui.tsDate.setSelected( false );
    ui.tsSize.setText( texts.getString("ui.t_size") );
    ui.tsSize.setSelected( false );
    ui.tsUseLabelIfNoComment.setText( texts.getString("ui.t_useLabelIfNoComment") );
    ui.tsUseLabelIfNoComment.setSelected( true );

    ui.imagesManual.setText( texts.getString("ui.t_help") );
    ui.imagesManual.setURL( helpDirectory + "images.html" );

    ui.exifPosition.addItem( TOP );
    ui.exifPosition.addItem( BOTTOM );
    ui.exifPosition.setSelectedItem( BOTTOM );
    ui.displayMetaLabels.setText( texts.getString("ui.t_displayLabels") );
    ui.displayMetaLabels.setSelected( true );
    ui.metadataScouting.setText( texts.getString("ui.t_metadataScouting") );
    ui.metadataScouting.setToolTipText( texts.getString("ui.t_metadataScoutingTooltip") );
    ui.showExif.setText( texts.getString("ui.t_exif") );
    ui.showExif.setSelected( false );
    ui.exifPhotographer.setText( texts.getString("photographer") );
    ui.exifPhotographer.setSelected( true );
    ui.exifCamera.setText( texts.getString("camera") );
    ui.exifCamera.setSelected( true );
    ui.exifDate.setText( texts.getString("date") );
    ui.exifDate.setSelected( true );
    ui.exifResolution.setText( texts.getString("resolution") );
    ui.exifResolution.setSelected( true );
    ui.exifIsoSetting.setText( texts.getString("isoSetting") );
    ui.exifIsoSetting.setSelected( true );
    ui.exifExposureMode.setText( texts.getString("exposureMode") );
    ui.exifExposureMode.setSelected( false );
    ui.exifExposureBias.setText( texts.getString("exposureBias") );
    ui.exifExposureBias.setSelected( false );
    ui.exifExposureTime.setText( texts.getString("exposureTime") );
    ui.exifExposureTime.setSelected( true );
    ui.exifLens.setText( texts.getString("lens") );
    ui.exifLens.setSelected( false );
    ui.exifAperture.setText( texts.getString("aperture") );
    ui.exifAperture.setSelected( true );
    ui.exifFocalLength.setText( texts.getString("focalLength") );
    ui.exifFocalLength.setSelected( true );
    ui.exifWhiteBalance.setText( texts.getString("whiteBalance") );
    ui.exifWhiteBalance.setSelected( false );
    ui.exifFlash.setText( texts.getString("flash") );
    ui.exifFlash.setSelected( false );
    ui.showXmp.setText( "XMP" );
    // The default XMP field list is one comma-separated string in an editable, word-wrapped text
    // area; setXmpEnabled(false) below greys it out until showXmp is checked.
    ui.xmpString.setText( "creator, date, title, subject, description, format, rights, CreateDate, ModifyDate, Identifier, Label, " +
      "Owner, Artist, Copyright, Maker, Model, DateTimeOriginal, ColorSpace, Exposure Time, F-Number, FNumber, ISOSpeedRatings, " +
      "Shutter Speed Value, ShutterSpeedValue, Aperturevalue, ExposureBiasValue, SubjectDistance, MeteringMode, LightSource, " +
      "Flash, Focallength, Exposureprogram, ExposureMode, SceneType, WhiteBalance, Lens, Lens-Information, GPSLongitude, " +
      "GPSLongitudeRef, GPSLatitude, GPSLatitudeRef, GPSAltitude, GPSAltitudeRef" );
    ui.xmpString.setRows( 10 );
    ui.xmpString.setColumns( 40 );
    ui.xmpString.setEditable( true );
    ui.xmpString.setLineWrap( true );
    ui.xmpString.setWrapStyleWord( true );
    ui.showIptc.setText( texts.getString("ui.t_iptc") );
    ui.showIptc.setSelected( false );
    ui.iptcCaption.setText( texts.getString("iptc.caption") );
    ui.iptcCaption.setSelected( true );
    ui.iptcAuthor.setText( texts.getString("iptc.author") );
    ui.iptcAuthor.setSelected( true );
    ui.iptcHeadline.setText( texts.getString("iptc.headline") );
    ui.iptcHeadline.setSelected( true );
    ui.iptcObjectName.setText( texts.getString("iptc.objectName") );
    ui.iptcObjectName.setSelected( true );
    ui.iptcLocation.setText( texts.getString("iptc.location") );
    ui.iptcLocation.setSelected( true );
    ui.iptcCountry.setText( texts.getString("iptc.country") );
    ui.iptcCountry.setSelected( true );
    ui.iptcProvince.setText( texts.getString("iptc.province") );
    ui.iptcProvince.setSelected( true );
    ui.iptcCity.setText( texts.getString("iptc.city") );
    ui.iptcCity.setSelected( true );
    ui.iptcCategory.setText( texts.getString("iptc.category") );
    ui.iptcCategory.setSelected( true );
    ui.iptcSource.setText( texts.getString("iptc.source") );
    ui.iptcSource.setSelected( true );
    ui.iptcKeywords.setText( texts.getString("iptc.keywords") );
    ui.iptcKeywords.setSelected( true );
    ui.iptcCopyright.setText( texts.getString("iptc.copyright") );
    ui.iptcCopyright.setSelected( true );
    ui.showXp.setText( texts.getString("ui.t_xpData") );
    ui.showXp.setSelected( false );
    ui.xpTitle.setText( texts.getString("title") );
    ui.xpTitle.setSelected( true );
    ui.xpSubject.setText( texts.getString("subject") );
    ui.xpSubject.setSelected( true );
    ui.xpKeywords.setText( texts.getString("keywords") );
    ui.xpKeywords.setSelected( true );
    ui.xpComment.setText( texts.getString("comment") );
    ui.xpComment.setSelected( true );
    ui.showGps.setText( texts.getString("ui.t_gpsData") );
    ui.showGps.setSelected( false );
    ui.gpsLatitude.setText( texts.getString("gps.latitude") );
    ui.gpsLatitude.setSelected( true );
    ui.gpsLongitude.setText( texts.getString("gps.longitude") );
    ui.gpsLongitude.setSelected( true );
    ui.gpsAltitude.setText( texts.getString("gps.altitude") );
    ui.gpsAltitude.setSelected( true );
    ui.gpsTime.setText( texts.getString("gps.time") );
    ui.gpsTime.setSelected( true );
    ui.gpsFormat.addItem( DDD );
    ui.gpsFormat.addItem( DMM );
    ui.gpsFormat.addItem( DMS );
    // DMS is selected by default; gpsFormat is among the controls setGpsEnabled switches, so it
    // starts disabled along with the GPS checkboxes.
    ui.gpsFormat.setSelectedItem( DMS );
    ui.linkToMap.setText( texts.getString("ui.t_linkToMap") );
    ui.linkToMap.setSelected( false );
    // The zoom slider runs from 0 to 20 and starts at 12. Major ticks every 10 label 0, 10 and 20,
    // and snapping to the minor spacing of 1 keeps the value a whole step.
    ui.mapZoom.setOrientation( JSlider.HORIZONTAL );
    ui.mapZoom.setMinimum( 0 );
    ui.mapZoom.setMaximum( 20 );
    ui.mapZoom.setValue( 12 );
    ui.mapZoom.setBorder( BorderFactory.createTitledBorder(texts.getString("ui.t_zoom")) );
    ui.mapZoom.setMajorTickSpacing( 10 );
    ui.mapZoom.setMinorTickSpacing( 1 );
    ui.mapZoom.setPaintTicks( true );
    ui.mapZoom.setPaintLabels( true );
    ui.mapZoom.setSnapToTicks( true );
    ui.mapType.addItem( MAP );
    ui.mapType.addItem( SATELLITE );
    ui.mapType.addItem( HYBRID );
    ui.mapType.addItem( TERRAIN );
    ui.mapTarget.setText( texts.getString("ui.t_newWindow") );
    ui.mapTarget.setSelected( true );
    // All five metadata groups start disabled because their master checkboxes start unchecked. The
    // map controls on the Map tab are not part of any group and stay enabled.
    setExifEnabled( false );
    setXmpEnabled( false );
    setIptcEnabled( false );
    setXpEnabled( false );
    setGpsEnabled( false );
    ui.metaManual.setText( texts.getString("ui.t_help") );
    ui.metaManual.setURL( helpDirectory + "metadata.html" );

    ui.emSquareThumbs.setText( texts.getString("ui.t_emSquare") );
    ui.emSquareThumbs.setSelected( false );
    ui.grayscaleThumbs.setText( texts.getString("ui.t_grayscale") );
    ui.grayscaleThumbs.setSelected( false );
    ui.colorMapThumbs.setText( texts.getString("ui.t_colorMap") );
    ui.colorMapThumbs.setSelected( false );
    ui.colorMapDarkColorThumbs.setTitle( texts.getString("ui.t_dark") );
    ui.colorMapDarkColorThumbs.setToolTipText( texts.getString("ui.t_dark") );
    // Thumbnails and slides start from the same dark, medium and light triple; each has its own
    // chooser and hex field, so they can be changed independently afterwards.
    ui.colorMapDarkColorThumbs.setColor( "#241c0b" );
    ui.colorMapDarkColorThumbsHex.setText( ui.colorMapDarkColorThumbs.getHTMLColor() );
    ui.colorMapMediumColorThumbs.setTitle( texts.getString("ui.t_medium") );
    ui.colorMapMediumColorThumbs.setToolTipText( texts.getString("ui.t_medium") );
    ui.colorMapMediumColorThumbs.setColor( "#887f64" );
    ui.colorMapMediumColorThumbsHex.setText( ui.colorMapMediumColorThumbs.getHTMLColor() );
    ui.colorMapLightColorThumbs.setTitle( texts.getString("ui.t_light") );
    ui.colorMapLightColorThumbs.setToolTipText( texts.getString("ui.t_light") );
    ui.colorMapLightColorThumbs.setColor( "#f6eecb" );
    ui.colorMapLightColorThumbsHex.setText( ui.colorMapLightColorThumbs.getHTMLColor() );
    ui.zoomThumbs.setText( texts.getString("ui.t_zoom") );
    ui.zoomThumbs.setSelected( false );
    ui.zoomPercent.setText( "30" );
    ui.emSquareSlides.setText( texts.getString("ui.t_emSquare") );
    ui.emSquareSlides.setSelected( false );
    ui.grayscaleSlides.setText( texts.getString("ui.t_grayscale") );
    ui.grayscaleSlides.setSelected( false );
    ui.colorMapSlides.setText( texts.getString("ui.t_colorMap") );
    ui.colorMapSlides.setSelected( false );
    ui.colorMapDarkColorSlides.setTitle( texts.getString("ui.t_dark") );
    ui.colorMapDarkColorSlides.setToolTipText( texts.getString("ui.t_dark") );
    ui.colorMapDarkColorSlides.setColor( "#241c0b" );
    ui.colorMapDarkColorSlidesHex.setText( ui.colorMapDarkColorSlides.getHTMLColor() );
    ui.colorMapMediumColorSlides.setTitle( texts.getString("ui.t_medium") );
    ui.colorMapMediumColorSlides.setToolTipText( texts.getString("ui.t_medium") );
    ui.colorMapMediumColorSlides.setColor( "#887f64" );
    ui.colorMapMediumColorSlidesHex.setText( ui.colorMapMediumColorSlides.getHTMLColor() );
    ui.colorMapLightColorSlides.setTitle( texts.getString("ui.t_light") );
    ui.colorMapLightColorSlides.setToolTipText( texts.getString("ui.t_light") );
    ui.colorMapLightColorSlides.setColor( "#f6eecb" );
    ui.colorMapLightColorSlidesHex.setText( ui.colorMapLightColorSlides.getHTMLColor() );
    ui.zoomSlides.setText( texts.getString("ui.t_zoom") );
    ui.zoomSlides.setSelected( false );
    ui.zoomPercentSlides.setText( "30" );
    ui.watermarkColor.setTitle( texts.getString("ui.t_color") );
    ui.watermarkColor.setToolTipText( texts.getString("ui.t_color") );
    ui.watermarkColor.setColor( "#ffffff" );

    // Get fonts
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    // Font families come from the local graphics environment, so the list differs between machines
    // and is sorted alphabetically before being added.
    String[] fontNames = ge.getAvailableFontFamilyNames();
    Arrays.sort( fontNames );

    ui.watermarkFont.removeAllItems();
    for( int i = 0; i < fontNames.length; i++)
      ui.watermarkFont.addItem( fontNames[i] );
    // If no family named Arial is listed and the box is not editable, Swing ignores this call and
    // the alphabetically first family, auto-selected by the first addItem, stays selected.
    ui.watermarkFont.setSelectedItem( "Arial" );

    ui.watermarkSize.setText( "36" );
    ui.watermarkHorAlign.addItem( ALIGN_LEFT );
    ui.watermarkHorAlign.addItem( ALIGN_CENTER );
    ui.watermarkHorAlign.addItem( ALIGN_RIGHT );
    ui.watermarkHorAlign.setSelectedItem( ALIGN_RIGHT );
    ui.watermarkVertAlign.addItem( ALIGN_TOP );
    ui.watermarkVertAlign.addItem( ALIGN_CENTER );
    ui.watermarkVertAlign.addItem( ALIGN_BOTTOM );
    ui.watermarkVertAlign.setSelectedItem( ALIGN_BOTTOM );
    ui.watermarkMargin.setText( "20" );
    ui.watermarkOpacity.setText( "10" );
    ui.logoFileName.setToolTipText( texts.getString("ui.t_defaultFolder") + ": " + programDirectory + "/res" );
    ui.selectImage.setText( texts.getString("ui.t_select") );
    ui.logoHorAlign.addItem( ALIGN_LEFT );
    ui.logoHorAlign.addItem( ALIGN_CENTER );
    ui.logoHorAlign.addItem( ALIGN_RIGHT );
    ui.logoHorAlign.setSelectedItem( ALIGN_RIGHT );
    ui.logoVertAlign.addItem( ALIGN_TOP );
    ui.logoVertAlign.addItem( ALIGN_CENTER );
    ui.logoVertAlign.addItem( ALIGN_BOTTOM );
    ui.logoVertAlign.setSelectedItem( ALIGN_BOTTOM );
    ui.logoMargin.setText( "20" );
    ui.filterManual.setText( texts.getString("ui.t_help") );
    ui.filterManual.setURL( helpDirectory + "filters.html" );

    ui.indexGuestBookPosition.addItem( OMIT );
    ui.indexGuestBookPosition.addItem( TOP );
    ui.indexGuestBookPosition.addItem( BOTTOM );
    ui.indexGuestBookOnlyTop.setText( texts.getString("ui.t_onlyTopLevel") );
    ui.indexGuestBookOnlyTop.setSelected( false );
    ui.indexGuestBookOnlyTop.setEnabled( false );
    ui.indexGuestBookRating.setText( texts.getString("rating") );
    ui.indexGuestBookRating.setSelected( false );
    ui.indexGuestBookRating.setEnabled( false );
    // Guest book widths default to the maximum image width minus 60 pixels; for an 800 pixel
    // maximum that is 740. A maximum below 60 would give a negative number.
    ui.indexGuestBookWidth.setText( String.valueOf(maxImageWidth - 60) );
    ui.indexGuestBookWidth.setEnabled( false );
    ui.indexGuestBookHeight.setText( "280" );
    ui.indexGuestBookHeight.setEnabled( false );
    ui.slideGuestBookPosition.addItem( OMIT );
    ui.slideGuestBookPosition.addItem( TOP );
    ui.slideGuestBookPosition.addItem( BOTTOM );
    ui.slideGuestBookRating.setText( texts.getString("rating") );
    ui.slideGuestBookRating.setSelected( true );
    ui.slideGuestBookRating.setEnabled( false );
    ui.slideGuestBookWidth.setText( String.valueOf(maxImageWidth - 60) );
    ui.slideGuestBookWidth.setEnabled( false );
    ui.slideGuestBookHeight.setText( "140" );
    ui.slideGuestBookHeight.setEnabled( false );
    ui.guestbookHighlightColor.setTitle( texts.getString("ui.t_highlightColor") );
    ui.guestbookHighlightColor.setColor( "#ff9922" );
    ui.guestbookHighlightColorHex.setText( ui.guestbookHighlightColor.getHTMLColor() );
    ui.guestbookBaseFontSize.setText( "12" );
    ui.guestbookEntries.setText( "20" );
    ui.guestbookAscending.setText( texts.getString("ui.t_ascendingOrder") );
    ui.guestbookAscending.setSelected( false );
    ui.guestbookNotification.setText( texts.getString("ui.t_emailNotification") );
    ui.guestbookNotification.setSelected( false );
    // The address field starts disabled, matching guestbookNotification being unchecked; only the
    // checkbox listener or correctCheckBoxes turns it on.
    ui.guestbookNotificationEmail.setEnabled( false );
    ui.guestbookManual.setText( texts.getString("ui.t_help") );
    ui.guestbookManual.setURL( helpDirectory + "guestbook.html" );

    // Paypal options
    ui.paypalPosition.addItem( OMIT );
    // Same OMIT, TOP, BOTTOM order as the other position boxes. No listener reacts to
    // paypalPosition, so the selling fields stay enabled whatever it holds.
    ui.paypalPosition.addItem( TOP );
    ui.paypalPosition.addItem( BOTTOM );
    ui.paypalType.addItem( PP_INLINE );
    ui.paypalType.addItem( PP_MULTILINE );
    ui.paypalType.addItem( PP_CUSTOM );

    ui.paypalHint.setText( texts.getString("ui.t_hintText") );
    ui.paypalHandlingCartwise.setText( texts.getString("ui.t_flatHandling") );
    ui.paypalHandlingCartwise.setSelected( true );
    paypalAddItemButton.setToolTipText( texts.getString("ui.t_add") );
    paypalDelItemButton.setToolTipText( texts.getString("ui.t_remove") );
    ui.paypalUseQuantity.setText( texts.getString("ui.t_useQuantity") );
    ui.paypalUseSelect.setText( texts.getString("ui.t_useSelectBox") );
    ui.paypalUseSelect.setSelected( false );

    // The array gives index access to the eight text fields so updateSelectBox and initSelectBox
    // can loop over them. Any slot left null here would fail at the first getText or setText.
    paypalSelect[0] = ui.paypalSelect1;
    paypalSelect[1] = ui.paypalSelect2;
    paypalSelect[2] = ui.paypalSelect3;
    paypalSelect[3] = ui.paypalSelect4;
    paypalSelect[4] = ui.paypalSelect5;
    paypalSelect[5] = ui.paypalSelect6;
    paypalSelect[6] = ui.paypalSelect7;
    paypalSelect[7] = ui.paypalSelect8;
    // Builds the option combo from whatever the eight text fields hold at this point.
    // skinUIDisplayed calls it again later.
    initSelectBox();

    ui.sellingManual.setText( texts.getString("ui.t_help") );
    ui.sellingManual.setURL( helpDirectory + "selling.html" );

    ui.indexHeader.setTabSize( 2 );
    ui.indexHeaderOnlyTop.setText( texts.getString("ui.t_onlyTopLevel") );
    ui.indexFooter.setTabSize( 2 );
    ui.indexFooterOnlyTop.setText( texts.getString("ui.t_onlyTopLevel") );
    ui.slideHeader.setTabSize( 2 );
    ui.slideFooter.setTabSize( 2 );
    ui.headerManual.setText( texts.getString("ui.t_help") );
    ui.headerManual.setURL( helpDirectory + "headerfooter.html" );

    ui.skinVersionLabel.setText( "Chameleon v4.56" );
    ui.skinAuthor.setText( "Alex Sample" );
    // The manual and history links show a short path as text but open the corresponding page under
    // helpDirectory.
    ui.userManual.setText( "/help/general.html" );
    ui.userManual.setURL( helpDirectory + "general.html" );
    ui.history.setText( "/help/history.html" );
    ui.history.setURL( helpDirectory + "history.html" );
    ui.forum.setText( "JAlbum Community Forum" );
    ui.forum.setURL( "http://jalbum.net/forum/forum.jspa?forumID=24" );
    ui.repository.setText( "Skin Repository" );
    ui.repository.setURL( "http://jalbum.net/skins/skin.jsp?id=67" );
    ui.flvPlayer.setText( "Chris Example" );
    ui.flvPlayer.setURL( "http://player.example/?item=Flash_Video_Player" );
    ui.guestBookCredit.setText( "Pat Example" );
    ui.guestBookCredit.setURL( "http://www.kirupa.com/web/xml_guestbook.htm" );
    ui.homePageText.setText( "<html>" + texts.getString("ui.t_homepageText") + "</html>" );
    ui.homePageLink.setText( texts.getString("ui.t_clickHere") );
    ui.homePageLink.setURL( "http://skinmaker.example" );

  }

  /**
   * Builds the General tab: language, multilingual options, the up link, misc toggles and the
   * print-service section. It must run after setupDefaults because it changes the selection of
   * ui.printing and decides from that box's items whether the position combo is shown.
   */
  private ControlPanel createGeneralPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", new JLabel( texts.getString("ui.t_language") ) );
    panel.add( "", ui.language );

    ControlPanel multiLanguagePanel = new ControlPanel(" " + texts.getString("ui.t_multilanguage") + " ");
    multiLanguagePanel.add( "", ui.languagePosition );
    multiLanguagePanel.add( "", new JLabel( texts.getString("ui.t_languageSelector") ) );
    multiLanguagePanel.add( "", ui.languageSelector );
    panel.add( "br hfill", multiLanguagePanel );

    ControlPanel upLinkPanel = new ControlPanel(" " + texts.getString("ui.t_upLink") + " ");
    upLinkPanel.add( "", ui.useUpLink );
    upLinkPanel.add( " ", new JLabel( texts.getString("ui.t_name") ) );
    upLinkPanel.add( "hfill", ui.upLinkTitle );
    upLinkPanel.add( "br", new JLabel( texts.getString("ui.t_link") ) );
    upLinkPanel.add( "hfill", ui.upLink );
    panel.add( "br hfill", upLinkPanel );

    panel.add( "br", ui.markOfTheWeb );
    panel.add( "br", ui.newLabel );
    panel.add( "", ui.newLabelDaysCount );
    panel.add( "", new JLabel( texts.getString("ui.t_days") ) );
    panel.add( "br", ui.enableKeyboard );
    panel.add( " ", ui.enableMousewheel );
    panel.add( " ", ui.jumptoPictureTop );

    // a pozíció combobox csak akkor kell, ha a listában van photobox szolgáltatás
    boolean includePhotobox = false;
    // A single pass over the print list does two jobs. It selects the entry that equals none,
    // which fires the printing listener and disables the ID fields. It also notes whether the
    // entry tested in the second branch is present. The else branch means the none entry itself is
    // never counted for that flag.
    for( int i = 0; i < ui.printing.getItemCount(); i++ )
      if( ui.printing.getItemAt(i).equals( "none" ) )
        ui.printing.setSelectedIndex( i );
      else if( ui.printing.getItemAt(i).equals( "photobox" ) )
        includePhotobox = true;

    ControlPanel printingPanel = new ControlPanel(" " + texts.getString("ui.t_printService") + " ");
    printingPanel.add( "", ui.printing );
    // The position combo is left out of the layout entirely, not just disabled, when the list
    // lacks that entry; the control still exists in ui and keeps its value.
    if( includePhotobox )
      printingPanel.add( "", ui.printingPosition );
    printingPanel.add( "br", new JLabel( "ID" ) );
    printingPanel.add( "", ui.companyId );
    printingPanel.add( "", new JLabel( "eventID" ) );
    printingPanel.add( "", ui.eventId );
    panel.add( "br hfill", printingPanel );

    panel.add( "br center", ui.generalManual );
    return panel;

  }

  /**
   * Builds the Design tab from controls already filled in setupDefaults; subStyle may be disabled
   * if no substyles were found for the current style.
   */
  private ControlPanel createDesignPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", new JLabel( texts.getString("ui.t_subStyle") ) );
    panel.add( "tab", ui.subStyle );
    panel.add( "br", new JLabel( texts.getString("ui.t_fontFace") ) );
    panel.add( "tab", ui.fontFamily );
    panel.add( "br", new JLabel( texts.getString("ui.t_size") ) );
    panel.add( "tab", ui.fontSize );
    panel.add( "br", new JLabel( texts.getString("ui.t_separator") ) );
    panel.add( "tab", ui.fieldSep );
    panel.add( "tab", new JLabel( texts.getString("ui.t_pathSep") ) );
    panel.add( "", ui.pathSep );
    panel.add( "tab", new JLabel( texts.getString("ui.t_pathAlign") ) );
    panel.add( "", ui.pathAlign );
    panel.add( "br", ui.customScrollbars );
    panel.add( "br", ui.autoMaximize );
    panel.add( "br center", ui.designManual );
    return panel;

  }

  /**
   * Builds the Album info tab with two custom link groups. Each group has its own name, link and
   * new-window fields, and the groups are numbered 1 and 2 in their titles.
   */
  private ControlPanel createAlbumInfoPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", ui.albuminfoInTable );
    panel.add( " ", new JLabel( texts.getString("ui.t_includeNavHelp") ) );
    panel.add( "", ui.includeNavHelp );
    panel.add( "br", ui.showTotalImages );
    panel.add( " ", ui.showLastUpdate );

    ControlPanel customLinkPanel1 = new ControlPanel(" " + texts.getString("ui.t_customLink") + " 1 ");
    customLinkPanel1.add( "", new JLabel( texts.getString("ui.t_name") ) );
    customLinkPanel1.add( "tab hfill", ui.homepageDesc1 );
    customLinkPanel1.add( "br", new JLabel( texts.getString("ui.t_link") ) );
    customLinkPanel1.add( "tab hfill", ui.homepageLink1 );
    customLinkPanel1.add( "br", ui.homepageTarget1 );
    panel.add( "br hfill", customLinkPanel1 );

    ControlPanel customLinkPanel2 = new ControlPanel(" " + texts.getString("ui.t_customLink") + " 2 ");
    customLinkPanel2.add( "", new JLabel( texts.getString("ui.t_name") ) );
    customLinkPanel2.add( "tab hfill", ui.homepageDesc2 );
    customLinkPanel2.add( "br", new JLabel( texts.getString("ui.t_link") ) );
    customLinkPanel2.add( "tab hfill", ui.homepageLink2 );
    customLinkPanel2.add( "br", ui.homepageTarget2 );
    panel.add( "br hfill", customLinkPanel2 );

    panel.add( "br center", ui.albuminfoManual );
    return panel;

  }

  /**
   * Builds the Index page tab. The slideshow, link list, emphasized picture and blog-style
   * sections contain controls whose enabled state is driven by listeners in setupEventHandlers,
   * not by this method.
   */
  private ControlPanel createIndexPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", ui.includeIndexSlideShow );
    panel.add( " ", ui.indexSlideShowDelay );
    panel.add( "", new JLabel( "s" ) );
    panel.add( " ", ui.indexSlideShowLoop );
    panel.add( " ", ui.indexSlideShowStartsSlides );
    panel.add( "br", ui.useIndexPageTransition );
    panel.add( " ", ui.indexPageTransitionDelay );
    panel.add( "", new JLabel( "s" ) );
    panel.add( "tab", new JLabel( texts.getString("ui.t_productLinks") ) );
    panel.add( "", ui.includeIndexCopyright );

    ControlPanel indexLinksPanel = new ControlPanel(" " + texts.getString("ui.t_linkList") + " ");
    indexLinksPanel.add( "", ui.indexLinksPosition );
    indexLinksPanel.add( "", new JLabel( texts.getString("ui.t_count") ) );
    indexLinksPanel.add( "", ui.indexLinksCount );
    panel.add( "br", indexLinksPanel );

    ControlPanel folderCommentPanel = new ControlPanel(" " + texts.getString("ui.t_folderComments") + " ");
    folderCommentPanel.add( "", ui.folderCommentPosition );
    panel.add( "hfill", folderCommentPanel );

    ControlPanel emphasizedPicturePanel = new ControlPanel(" " + texts.getString("ui.t_emphasizedPicture") + " ");
    emphasizedPicturePanel.add( "", ui.empPicPosition );
    emphasizedPicturePanel.add( "", ui.empPicType );
    emphasizedPicturePanel.add( "", ui.empPicFileName );
    emphasizedPicturePanel.add( "br", new JLabel( texts.getString("ui.t_size") ) );
    emphasizedPicturePanel.add( "", ui.empPicWidth );
    emphasizedPicturePanel.add( "", new JLabel( "x" ) );
    emphasizedPicturePanel.add( "", ui.empPicHeight );
    emphasizedPicturePanel.add( "", new JLabel( "px" ) );
    emphasizedPicturePanel.add( " ", ui.empPicOmitThumb );
    panel.add( "br hfill", emphasizedPicturePanel );

    ControlPanel blogStylePanel = new ControlPanel(" " + texts.getString("ui.t_blogStyle") + " ");
    blogStylePanel.add( "", ui.blogStyleType );
    blogStylePanel.add( "", new JLabel( texts.getString("ui.t_levels") ) );
    blogStylePanel.add( "", ui.blogStyleLevel );
    blogStylePanel.add( "br", new JLabel( texts.getString("ui.t_size") ) );
    blogStylePanel.add( "", ui.blogStyleImageWidth );
    blogStylePanel.add( "", new JLabel( "x" ) );
    blogStylePanel.add( "", ui.blogStyleImageHeight );
    blogStylePanel.add( "", new JLabel( "px" ) );
    panel.add( "br hfill", blogStylePanel );

    panel.add( "br center", ui.indexManual );
    return panel;

  }

  /**
   * Builds the Thumbnails tab. Tooltip text options sit in a nested tab pane, one tab for files
   * and one for folders, inside a titled group that also holds position and abbreviation settings.
   */
  private ControlPanel createThumbsPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "br", new JLabel( texts.getString("ui.t_useSlideMount") ) );
    panel.add( "", ui.slideMount );
    panel.add( " ", ui.grayscaleEffect );
    panel.add( "br", new JLabel( texts.getString("ui.t_frameWidth") ) );
    panel.add( "", ui.thumbPadding );
    panel.add( "", new JLabel( "px" )  );
    panel.add( " ", new JLabel( texts.getString("ui.t_spacing") ) );
    panel.add( "tab", ui.thumbSpacing );
    panel.add( "", new JLabel( "px" )  );
    panel.add( "br", ui.showThumbTitle );

    panel.add( "br", ui.largeThumbs );
    panel.add( " ", ui.forceLinkToEmptyFolders );

    ControlPanel imageBorderPanel = new ControlPanel(" " + texts.getString("ui.t_imageBorder") + " ");
    imageBorderPanel.add( "", new JLabel( texts.getString("ui.t_width") ) );
    imageBorderPanel.add( "", ui.thumbBorderWidth );
    imageBorderPanel.add( "", new JLabel( "px" ) );

    imageBorderPanel.add( " ", new JLabel( texts.getString("ui.t_color") ) );
    imageBorderPanel.add( "", ui.thumbBorderColor );
    imageBorderPanel.add( "", ui.thumbBorderColorHex );
    imageBorderPanel.add( "", ui.thumbBorderColorHover );
    imageBorderPanel.add( "", ui.thumbBorderColorHoverHex );
    panel.add( "br hfill", imageBorderPanel );

    ControlPanel ttPanel = new ControlPanel(" " + texts.getString("ui.t_textToDisplay") + " ");
    // tip is a local tab pane nested in the Thumbnails tab; its two ControlPanels use the no-title
    // constructor with their border removed.
    JTabbedPane tip = new JTabbedPane();
    ControlPanel tip1 = new ControlPanel();
    tip1.setBorder( BorderFactory.createEmptyBorder() );
    tip1.add( "", ui.ttNumber );
    tip1.add( "tab", ui.ttFileTitle );
    tip1.add( "tab", ui.ttComment );
    tip1.add( "tab", ui.ttLabel );
    tip1.add( "br", ui.ttFileName );
    tip1.add( "tab", ui.ttDate );
    tip1.add( "tab", ui.ttSize );
    tip1.add( "tab", ui.ttOriginal );
    tip.addTab( texts.getString("ui.t_otherFiles"), tip1 );

    ControlPanel tip2 = new ControlPanel();
    tip2.setBorder( BorderFactory.createEmptyBorder() );
    tip2.add( "", ui.ttFolderName );
    tip2.add( "tab", ui.ttDescription );
    tip2.add( "br", ui.ttImageCount );
    tip.addTab( texts.getString("ui.t_folders"), tip2 );
    ttPanel.add( "hfill", tip );

    ttPanel.add( "br", ui.ttPosition );
    ttPanel.add( "tab", ui.ttUseLabelIfNoComment );
    ttPanel.add( "br", ui.ttAbbreviateComment );
    ttPanel.add( "", ui.ttAbbreviateCommentLength );
    ttPanel.add( "", new JLabel( texts.getString("ui.t_chars") ) );
    panel.add( "br hfill", ttPanel );

    panel.add( "br center", ui.thumbsManual );
    return panel;

  }

  /**
   * Builds the Slide page tab: slideshow and transitions, the link list, the thumbnail strip and
   * media embedding. The media size fields follow embedMovies through its listener.
   */
  private ControlPanel createSlidePanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", ui.includeSlideShow );
    panel.add( "", ui.slideShowDelay );
    panel.add( " ", new JLabel( "s" ) );
    panel.add( " ", ui.slideShowLoop );
    panel.add( "br", ui.usePageTransition );
    panel.add( " ", ui.pageTransitionDelay );
    panel.add( "", new JLabel( "s" ) );
    panel.add( "tab", new JLabel( texts.getString("ui.t_productLinks") ) );
    panel.add( "", ui.includeSlideCopyright );

    ControlPanel slideLinksPanel = new ControlPanel(" " + texts.getString("ui.t_linkList") + " ");
    slideLinksPanel.add( "", ui.slideLinksPosition );
    slideLinksPanel.add( "br", new JLabel( texts.getString("ui.t_count") ) );
    slideLinksPanel.add( "", ui.slideLinksCount );
    panel.add( "br", slideLinksPanel );

    // Includes thumbnails on the slide page
    ControlPanel includeThumbsPanel = new ControlPanel(" " + texts.getString("ui.t_includeThumbs") + " ");
    includeThumbsPanel.add( "", ui.thumbsPosition );
    includeThumbsPanel.add( "br", new JLabel( texts.getString("ui.t_count") ) );
    includeThumbsPanel.add( "", ui.thumbsCount );
    includeThumbsPanel.add( " ", new JLabel( texts.getString("ui.t_size") ) );
    includeThumbsPanel.add( "", ui.thumbsSize );
    includeThumbsPanel.add( "", new JLabel( "px" ) );

    panel.add( "hfill", includeThumbsPanel );
    ControlPanel moviesPanel = new ControlPanel(" " + texts.getString("ui.t_media") + " ");
    moviesPanel.add( "", ui.embedMovies );
    moviesPanel.add( "tab", ui.movieAutoPlay );
    moviesPanel.add( "br", new JLabel( texts.getString("ui.t_size") ) );
    moviesPanel.add( "", ui.movieWidth );
    moviesPanel.add( "", new JLabel( "x" ) );
    moviesPanel.add( "", ui.movieHeight );
    moviesPanel.add( "", new JLabel( "px" ) );
    moviesPanel.add( "tab", ui.movieScaleToFit );
    moviesPanel.add( "br", ui.voiceAnnotations );
    panel.add( "br hfill", moviesPanel );

    panel.add( "br center", ui.slideManual );
    return panel;

  }

  /**
   * Builds the Images tab. The two border fields here are ui.imageBorderColor and its hex field,
   * separate from the thumbnail border controls on the Thumbnails tab, though the group shares the
   * title key.
   */
  private ControlPanel createImagesPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", new JLabel( texts.getString("ui.t_fitImage") ) );
    panel.add( "", ui.fitImage );
    panel.add( "br", new JLabel( texts.getString("ui.t_imageNavigation") ) );
    panel.add( "", ui.imageNavigation );
    panel.add( "br", ui.copyProtection );
    panel.add( "tab", ui.downloadIcon );
    panel.add( "br", ui.showImageTitle );

    ControlPanel imageBorderPanel = new ControlPanel(" " + texts.getString("ui.t_imageBorder") + " ");
    imageBorderPanel.add("", new JLabel( texts.getString("ui.t_width") ) );
    imageBorderPanel.add( "", ui.imageBorderWidth );
    imageBorderPanel.add( "", new JLabel( "px" ) );
    imageBorderPanel.add( "", new JLabel( texts.getString("ui.t_color")) );
    imageBorderPanel.add( "", ui.imageBorderColor );
    imageBorderPanel.add( "", ui.imageBorderColorHex );
    panel.add( "br hfill", imageBorderPanel );

    ControlPanel textPanel = new ControlPanel(" " + texts.getString("ui.t_textToDisplay") + " ");
    textPanel.add( "", ui.tsTextPosition );
    textPanel.add( "tab", ui.tsNumber );
    textPanel.add( "tab", ui.tsFileTitle );
    textPanel.add( "tab", ui.tsComment );
    textPanel.add( "tab", ui.tsLabel );
    textPanel.add( "br tab", ui.tsFileName );
    textPanel.add( "tab", ui.tsDate );
    textPanel.add( "tab", ui.tsSize );
    textPanel.add( "br", ui.tsUseLabelIfNoComment );
    panel.add( "br hfill", textPanel );

    panel.add( "br center", ui.imagesManual );
    return panel;

  }

  /**
   * Builds the Metadata tab: master checkboxes in the top rows and one sub-tab per metadata
   * family, plus a Map sub-tab. The checkboxes' listeners call the matching set*Enabled method for
   * the controls on each sub-tab.
   */
  private ControlPanel createMetaPanel()
  {
    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", ui.exifPosition );
    panel.add( " ", ui.displayMetaLabels );
    panel.add( " ", ui.metadataScouting );
    panel.add( "br", ui.showExif );
    panel.add( " ", ui.showXmp );
    panel.add( " ", ui.showIptc );
    panel.add( " ", ui.showXp );
    panel.add( " ", ui.showGps );

    JTabbedPane metadataTabs = new JTabbedPane();

    ControlPanel metaTab1 = new ControlPanel("");
    metaTab1.setBorder( BorderFactory.createEmptyBorder() );
    metaTab1.add( "", ui.exifPhotographer );
    metaTab1.add( "tab", ui.exifCamera );
    metaTab1.add( "br", ui.exifDate );
    metaTab1.add( "tab", ui.exifResolution );
    metaTab1.add( "br", ui.exifIsoSetting );
    metaTab1.add( "tab", ui.exifExposureMode );
    metaTab1.add( "br", ui.exifExposureBias );
    metaTab1.add( "tab", ui.exifExposureTime );
    metaTab1.add( "br", ui.exifLens );
    metaTab1.add( "tab", ui.exifAperture );
    metaTab1.add( "br", ui.exifFocalLength );
    metaTab1.add( "tab", ui.exifWhiteBalance );
    metaTab1.add( "br", ui.exifFlash );
    metadataTabs.addTab( texts.getString("ui.t_exif"), metaTab1 );

    ControlPanel metaTab2 = new ControlPanel("");
    metaTab2.setBorder( BorderFactory.createEmptyBorder() );
    metaTab2.add( "", new JLabel( texts.getString("ui.t_xmpToShow") ) );
    // The XMP text area is wrapped in a scroll pane so the long default list stays within its ten
    // rows.
    metaTab2.add( "br hfill", new JScrollPane( ui.xmpString ) );
    metadataTabs.addTab( "XMP", metaTab2 );

    ControlPanel metaTab3 = new ControlPanel("");
    metaTab3.setBorder( BorderFactory.createEmptyBorder() );
    metaTab3.add( "", ui.iptcHeadline );
    metaTab3.add( "tab", ui.iptcObjectName );
    metaTab3.add( "br", ui.iptcCategory );
    metaTab3.add( "tab", ui.iptcAuthor );
    metaTab3.add( "br", ui.iptcLocation );
    metaTab3.add( "tab", ui.iptcCity );
    metaTab3.add( "br", ui.iptcProvince );
    metaTab3.add( "tab", ui.iptcCountry );
    metaTab3.add( "br", ui.iptcSource );
    metaTab3.add( "tab", ui.iptcCopyright );
    metaTab3.add( "br", ui.iptcCaption );
    metaTab3.add( "tab", ui.iptcKeywords );
    metadataTabs.addTab( texts.getString("ui.t_iptc"), metaTab3 );

    ControlPanel metaTab4 = new ControlPanel("");
    metaTab4.setBorder( BorderFactory.createEmptyBorder() );
    metaTab4.add( "", ui.xpTitle );
    metaTab4.add( "tab", ui.xpSubject );
    metaTab4.add( "br", ui.xpKeywords );
    metaTab4.add( "tab", ui.xpComment );
    metadataTabs.addTab( texts.getString("ui.t_xpData"), metaTab4 );

    ControlPanel metaTab5 = new ControlPanel("");
    metaTab5.setBorder( BorderFactory.createEmptyBorder() );
    metaTab5.add( "", new JLabel( texts.getString("ui.t_positionFormat") ) );
    metaTab5.add( "", ui.gpsFormat );
    metaTab5.add( "br", ui.gpsLatitude);
    metaTab5.add( "tab", ui.gpsLongitude );
    metaTab5.add( "br", ui.gpsAltitude );
    metaTab5.add( "tab", ui.gpsTime );
    metadataTabs.addTab( texts.getString("ui.t_gpsData"), metaTab5 );

    ControlPanel metaTab6 = new ControlPanel("");
    metaTab6.setBorder( BorderFactory.createEmptyBorder() );
    metaTab6.add( "br", ui.linkToMap );
    metaTab6.add( "tab", new JLabel( texts.getString("ui.t_mapType") ) );
    metaTab6.add( "", ui.mapType );
    metaTab6.add( "br", ui.mapZoom );
    metaTab6.add( "br", ui.mapTarget );
    metadataTabs.addTab( texts.getString("ui.t_map"), metaTab6 );

    panel.add( "br hfill", metadataTabs );
    panel.add( "br center", ui.metaManual );
    return panel;

  }

  /**
   * Builds the Filters tab. The sub-tabs are added in the order general, color map, watermark,
   * logo, which differs from the numbering of the local panel variables.
   */
  private ControlPanel createFilterPanel()
  {

    ControlPanel panel = new ControlPanel();
    panel.setBorder( BorderFactory.createEmptyBorder() );

    JTabbedPane filterTabs = new JTabbedPane();

    ControlPanel filters1 = new ControlPanel();
    filters1.setBorder( BorderFactory.createEmptyBorder() );
    ControlPanel thumbsPanel = new ControlPanel(" " + texts.getString("ui.t_thumbs") + " ");
    thumbsPanel.add( "", ui.grayscaleThumbs );
    thumbsPanel.add( "br", ui.emSquareThumbs );
    thumbsPanel.add( " ", ui.zoomThumbs );
    thumbsPanel.add( "", ui.zoomPercent );
    thumbsPanel.add( "", new JLabel( "%" ) );
    filters1.add( "hfill", thumbsPanel );

    ControlPanel slidesPanel = new ControlPanel(" " + texts.getString("ui.t_slides") + " ");
    slidesPanel.add( "", ui.grayscaleSlides );
    slidesPanel.add( "br", ui.emSquareSlides );
    slidesPanel.add( " ", ui.zoomSlides );
    slidesPanel.add( "", ui.zoomPercentSlides );
    slidesPanel.add( "", new JLabel( "%" ) );
    filters1.add( "br hfill", slidesPanel );

    filterTabs.addTab( texts.getString("ui.t_general"), filters1 );

    ControlPanel filters4 = new ControlPanel();
    filters4.setBorder( BorderFactory.createEmptyBorder() );

    ControlPanel colorMapThumbsPanel = new ControlPanel(" " + texts.getString("ui.t_thumbs") + " ");
    colorMapThumbsPanel.add( "", ui.colorMapThumbs );
    colorMapThumbsPanel.add( "br", ui.colorMapDarkColorThumbs );
    colorMapThumbsPanel.add( "", ui.colorMapDarkColorThumbsHex );
    colorMapThumbsPanel.add( "", ui.colorMapMediumColorThumbs );
    colorMapThumbsPanel.add( "", ui.colorMapMediumColorThumbsHex );
    colorMapThumbsPanel.add( "", ui.colorMapLightColorThumbs );
    colorMapThumbsPanel.add( "", ui.colorMapLightColorThumbsHex );
    filters4.add( "hfill", colorMapThumbsPanel );

    ControlPanel colorMapSlidesPanel = new ControlPanel(" " + texts.getString("ui.t_slides") + " ");
    colorMapSlidesPanel.add( "", ui.colorMapSlides );
    colorMapSlidesPanel.add( "br", ui.colorMapDarkColorSlides );
    colorMapSlidesPanel.add( "", ui.colorMapDarkColorSlidesHex );
    colorMapSlidesPanel.add( "", ui.colorMapMediumColorSlides );
    colorMapSlidesPanel.add( "", ui.colorMapMediumColorSlidesHex );
    colorMapSlidesPanel.add( "", ui.colorMapLightColorSlides );
    colorMapSlidesPanel.add( "", ui.colorMapLightColorSlidesHex );
    filters4.add( "br hfill", colorMapSlidesPanel );

    filterTabs.addTab( texts.getString("ui.t_colorMap"), filters4 );

    ControlPanel filters2 = new ControlPanel();
    filters2.setBorder( BorderFactory.createEmptyBorder() );
    filters2.add( "", new JLabel( texts.getString("ui.t_text") ) );
    filters2.add( "hfill", ui.watermarkText );
    filters2.add( "br", new JLabel( texts.getString("ui.t_fontFace") ) );
    filters2.add( "", ui.watermarkFont );
    filters2.add( "br ", new JLabel( texts.getString("ui.t_style") ) );
    filters2.add( "tab", ui.watermarkStyle );
    filters2.add( "tab", new JLabel( texts.getString("ui.t_size") ) );
    filters2.add( "tab", ui.watermarkSize );
    filters2.add( "br", new JLabel( texts.getString("ui.t_horAlign") ) );
    filters2.add( "tab", ui.watermarkHorAlign );
    filters2.add( "tab", new JLabel( texts.getString("ui.t_margin") ) );
    filters2.add( "tab", ui.watermarkMargin );
    filters2.add( "", new JLabel( "px" ) );
    filters2.add( "br", new JLabel( texts.getString("ui.t_vertAlign") ) );
    filters2.add( "tab", ui.watermarkVertAlign );
    filters2.add( "tab", new JLabel( texts.getString("ui.t_opacity") ) );
    filters2.add( "tab", ui.watermarkOpacity );
    filters2.add( "", new JLabel( "%" ) );
    filterTabs.addTab( texts.getString("ui.t_watermark"), filters2 );

    // The logo panel is given a title and then a plain empty border, so the title text does not
    // appear; the sub-tab name is the only label.
    ControlPanel logoPanel = new ControlPanel(" " + texts.getString("ui.t_logo") + " ");
    logoPanel.setBorder( BorderFactory.createEmptyBorder() );
    logoPanel.add( "", new JLabel( texts.getString("ui.t_fileName") ) );
    logoPanel.add( "hfill", ui.logoFileName );
    logoPanel.add( "", ui.selectImage );
    logoPanel.add( "br", new JLabel( texts.getString("ui.t_horAlign") ) );
    logoPanel.add( "tab", ui.logoHorAlign );
    logoPanel.add( "br", new JLabel( texts.getString("ui.t_vertAlign") ) );
    logoPanel.add( "tab", ui.logoVertAlign );
    logoPanel.add( "br", new JLabel( texts.getString("ui.t_margin") ) );
    logoPanel.add( "tab", ui.logoMargin );
    logoPanel.add( "", new JLabel( "px" ) );
    filterTabs.addTab( texts.getString("ui.t_logo"), logoPanel );

    panel.add( "br hfill", filterTabs );
    panel.add( "br center", ui.filterManual );
    return panel;

  }

  /**
   * Builds the Guest book tab. Size and rating controls for each page type follow their position
   * combo through listeners, and the address field follows the notification checkbox.
   */
  private ControlPanel createGuestbookPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    ControlPanel indexPagePanel = new ControlPanel(" " + texts.getString("ui.t_indexPage") + " ");
    indexPagePanel.add( "", ui.indexGuestBookPosition );
    indexPagePanel.add( " ", new JLabel( texts.getString("ui.t_size") ) );
    indexPagePanel.add( "", ui.indexGuestBookWidth );
    indexPagePanel.add( "", new JLabel( "x" ) );
    indexPagePanel.add( "", ui.indexGuestBookHeight );
    indexPagePanel.add( "", new JLabel( "px" ) );
    indexPagePanel.add( " ", ui.indexGuestBookRating );
    indexPagePanel.add( "br", ui.indexGuestBookOnlyTop );
    panel.add( "br hfill", indexPagePanel );

    ControlPanel slidePagePanel = new ControlPanel(" " + texts.getString("ui.t_slidePage") + " ");
    slidePagePanel.add( "", ui.slideGuestBookPosition );
    slidePagePanel.add( " ", new JLabel( texts.getString("ui.t_size") ) );
    slidePagePanel.add( "", ui.slideGuestBookWidth );
    slidePagePanel.add( "", new JLabel( "x" ) );
    slidePagePanel.add( "", ui.slideGuestBookHeight );
    slidePagePanel.add( "", new JLabel( "px" ) );
    slidePagePanel.add( " ", ui.slideGuestBookRating );
    panel.add( "br hfill", slidePagePanel );

    ControlPanel designPanel = new ControlPanel(" " + texts.getString("ui.t_design") + " ");
    designPanel.add( "", new JLabel( texts.getString("ui.t_fontSize") ) );
    designPanel.add( "", ui.guestbookBaseFontSize );
    designPanel.add( " ", new JLabel( texts.getString("ui.t_highlightColor") ) );
    designPanel.add( "", ui.guestbookHighlightColor );
    designPanel.add( "", ui.guestbookHighlightColorHex );
    designPanel.add( "br", new JLabel( texts.getString("ui.t_entriesPerPage") ) );
    designPanel.add( "", ui.guestbookEntries );
    designPanel.add( "", ui.guestbookAscending );
    panel.add( "br hfill", designPanel );

    panel.add( "br", ui.guestbookNotification );
    panel.add( " ", new JLabel( texts.getString("ui.t_emailAddress") ) );
    panel.add( "", ui.guestbookNotificationEmail );
    panel.add( "br center", ui.guestbookManual );
    return panel;

  }

  /**
   * Builds the Header/Footer tab with one sub-tab per page type. Each text area is wrapped in a
   * scroll pane that shows bars only when needed; only the index page has only-top-level
   * checkboxes.
   */
  private ControlPanel createHeaderFooterPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    JTabbedPane headerFooterTabs = new JTabbedPane();

    ControlPanel headerFooter1 = new ControlPanel();
    headerFooter1.setBorder( BorderFactory.createEmptyBorder() );
    headerFooter1.add( "", new JLabel( texts.getString("ui.t_header") ) );
    headerFooter1.add( "tab", ui.indexHeaderOnlyTop );
    headerFooter1.add( "br hfill", new JScrollPane(ui.indexHeader, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ) );
    headerFooter1.add( "br", new JLabel( texts.getString("ui.t_footer") ) );
    headerFooter1.add( "tab", ui.indexFooterOnlyTop );
    headerFooter1.add( "br hfill", new JScrollPane(ui.indexFooter, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ) );
    headerFooterTabs.addTab( texts.getString("ui.t_indexPage"), headerFooter1 );

    ControlPanel headerFooter2 = new ControlPanel();
    headerFooter2.setBorder( BorderFactory.createEmptyBorder() );
    headerFooter2.add( "", new JLabel( texts.getString("ui.t_header") ) );
    headerFooter2.add( "br hfill", new JScrollPane(ui.slideHeader, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ) );
    headerFooter2.add( "br", new JLabel( texts.getString("ui.t_footer") ) );
    headerFooter2.add( "br hfill", new JScrollPane(ui.slideFooter, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ) );
    headerFooterTabs.addTab( texts.getString("ui.t_slidePage"), headerFooter2 );

    panel.add( "hfill", headerFooterTabs );
    panel.add( "br center", ui.headerManual );
    return panel;

  }

  /**
   * Builds the selling tab: a six-row table of label, price, shipping and ID fields, then
   * handling, quantity and the option list editor. The editor uses the Gui-owned add field and
   * buttons next to ui.paypalSelect.
   */
  private ControlPanel createSellingPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    panel.add( "", new JLabel( texts.getString("ui.t_usePaypal") ) );
    panel.add( "", ui.paypalPosition );
    panel.add( "", ui.paypalType );
    panel.add( "", new JLabel( texts.getString("ui.t_currency") ) );
    panel.add( "", ui.paypalCurrency );
    panel.add( "br", new JLabel( texts.getString("ui.t_hint") ) );
    panel.add( "tab hfill", ui.paypalHint );
    panel.add( "br", new JLabel( texts.getString("ui.t_paypalEmail") ) );
    panel.add( "tab hfill", ui.paypalEmail );

    ControlPanel itemsPanel = new ControlPanel(" " + texts.getString("ui.t_items") + " ");
    itemsPanel.add( "", new JLabel( texts.getString("ui.t_shopOption") ) );
    itemsPanel.add( "tab", new JLabel( texts.getString("ui.t_price") ) );
    itemsPanel.add( "tab", new JLabel( texts.getString("ui.t_shipping") ) );
    itemsPanel.add( "tab", new JLabel( texts.getString("ui.t_id") ) );

    itemsPanel.add( "br", ui.paypalLabel1 );
    itemsPanel.add( "tab", ui.paypalPrice1 );
    itemsPanel.add( "tab", ui.paypalShipping1 );
    itemsPanel.add( "tab", ui.paypalId1 );
    itemsPanel.add( "br", ui.paypalLabel2 );
    itemsPanel.add( "tab", ui.paypalPrice2 );
    itemsPanel.add( "tab", ui.paypalShipping2 );
    itemsPanel.add( "tab", ui.paypalId2 );
    itemsPanel.add( "br", ui.paypalLabel3 );
    itemsPanel.add( "tab", ui.paypalPrice3 );
    itemsPanel.add( "tab", ui.paypalShipping3 );
    itemsPanel.add( "tab", ui.paypalId3 );
    itemsPanel.add( "br", ui.paypalLabel4 );
    itemsPanel.add( "tab", ui.paypalPrice4 );
    itemsPanel.add( "tab", ui.paypalShipping4 );
    itemsPanel.add( "tab", ui.paypalId4 );
    itemsPanel.add( "br", ui.paypalLabel5 );
    itemsPanel.add( "tab", ui.paypalPrice5 );
    itemsPanel.add( "tab", ui.paypalShipping5 );
    itemsPanel.add( "tab", ui.paypalId5 );
    itemsPanel.add( "br", ui.paypalLabel6 );
    itemsPanel.add( "tab", ui.paypalPrice6 );
    itemsPanel.add( "tab", ui.paypalShipping6 );
    itemsPanel.add( "tab", ui.paypalId6 );
    itemsPanel.add( "br", new JLabel( texts.getString("ui.t_handling") ) );
    itemsPanel.add( "", ui.paypalHandling );
    itemsPanel.add( "", ui.paypalHandlingCartwise );
    itemsPanel.add( "br", ui.paypalUseQuantity );

    // The eight paypalSelect text fields are not placed on any panel; only the combo, the add
    // field and the two buttons are visible, and the text fields carry the values.
    itemsPanel.add( "br", ui.paypalUseSelect );
    itemsPanel.add( "", paypalAddItem );
    itemsPanel.add( "", paypalAddItemButton );
    itemsPanel.add( "", ui.paypalSelect );
    itemsPanel.add( "", paypalDelItemButton );
    panel.add( "br hfill", itemsPanel );

    panel.add( "br center", ui.sellingManual );
    return panel;

  }

  /**
   * Builds the About tab with the author picture, home page link, skin details and credits. The
   * texts and link targets are set in setupDefaults.
   */
  private ControlPanel createAboutPanel()
  {

    ControlPanel panel = new ControlPanel("");
    panel.setBorder( BorderFactory.createEmptyBorder() );

    // Unlike createImageIcon, this loads from a file path resolved against the process's working
    // directory rather than the classpath. A missing file yields an empty icon rather than null.
    panel.add( "vtop", new JLabel( new ImageIcon("skins/Chameleon/plugins/Author.jpg", "Alex Sample" ) ) );

    // Homepage
    ControlPanel homePagePanel = new ControlPanel(" " + texts.getString("ui.t_homepage") + " ");
    homePagePanel.add( "", ui.homePageText );
    homePagePanel.add( "br", ui.homePageLink );
    panel.add( "tab", homePagePanel );

    ControlPanel authorPanel = new ControlPanel(" " + skin + " ");
    authorPanel.add( "", new JLabel( texts.getString("ui.t_skinDate") ) );
    authorPanel.add( "tab", new JLabel( "05/12/2008 / v4.56" ) );
    authorPanel.add( "br", new JLabel( texts.getString("ui.t_author") ) );
    authorPanel.add( "tab", ui.skinAuthor );
    authorPanel.add( "br", new JLabel( texts.getString("ui.t_forum") ) );
    authorPanel.add( "tab", ui.forum );
    panel.add( "br tab", authorPanel );

    ControlPanel creditsPanel = new ControlPanel(" " + texts.getString("ui.t_credits") + " ");
    creditsPanel.add( "", new JLabel( "Flash Video Player" ) );
    creditsPanel.add( "tab", ui.flvPlayer );
    creditsPanel.add( "br", new JLabel( texts.getString("ui.t_guestBook") ) );
    creditsPanel.add( "tab", ui.guestBookCredit );
    panel.add( "br tab", creditsPanel );

    return panel;

  }

  /**
   * Re-applies every checkbox-driven enable rule, called when the skin UI is displayed. By then
   * the checkboxes may hold values that were set without firing action events. Metadata groups are
   * set directly because their listeners only forward isSelected to the same methods. Any checkbox
   * with a dependent control that is added later needs a line here too.
   */
  private void correctCheckBoxes()
  {
    correctCheckBoxState( ui.newLabel );
    correctCheckBoxState( ui.includeSlideShow );
    correctCheckBoxState( ui.includeIndexSlideShow );
    correctCheckBoxState( ui.usePageTransition );
    correctCheckBoxState( ui.useIndexPageTransition );
    correctCheckBoxState( ui.ttComment );
    correctCheckBoxState( ui.ttAbbreviateComment );
    correctCheckBoxState( ui.tsComment );
    correctCheckBoxState( ui.embedMovies );
    correctCheckBoxState( ui.copyProtection );
    correctCheckBoxState( ui.guestbookNotification );
    setExifEnabled( ui.showExif.isSelected() );
    setXmpEnabled( ui.showXmp.isSelected() );
    setIptcEnabled( ui.showIptc.isSelected() );
    setXpEnabled( ui.showXp.isSelected() );
    setGpsEnabled( ui.showGps.isSelected() );
    correctCheckBoxState( ui.paypalUseSelect );
  }

  // kétszeri váltás: az állapot marad, de a függő elemek engedélyezése frissül
  private void correctCheckBoxState( JCheckBox checkBox )
  {
    // Two zero-delay clicks leave the selection as it was but fire the action listeners twice. The
    // second run sees the original state, so dependent controls end up matching it. A single click
    // would invert the user's choice.
    checkBox.doClick( 0 );
    checkBox.doClick( 0 );
  }

  /**
   * Rebuilds the substyle combo for the engine's current style. It always starts with default,
   * selected, then adds the sorted, de-duplicated names found under styles/substyles/<style> in
   * the skin folder. If that folder does not exist, listFiles returns null and only default
   * remains.
   */
  private void addSubStyles( JComboBox box ) {

    String stylename = engine.getStyle();
    int index;
    // The style name is cut at its first .css, matched case-insensitively, so "Dark.CSS" becomes
    // "Dark" and selects the styles/substyles/Dark folder.
    if( (index = stylename.toLowerCase().indexOf( ".css" )) != -1)
      stylename = stylename.substring( 0, index );
    // Clearing first matters because styleChanged calls this again for a new style; without it the
    // old style's substyles would remain in the list.
    box.removeAllItems();
    box.addItem("default");
    box.setSelectedIndex( 0 ); // default selection

    // Get available substyles
    File subStylesDir = new File( skinDirectory, "styles/substyles/" + stylename );
    if( subStylesDir != null )
    {
      ArrayList<String> subStyles = new ArrayList<String>();
      File[] files = subStylesDir.listFiles();
      if( files != null)
      {
        for( int i = 0; i < files.length; i++ )
        {
          // A folder and a stylesheet with the same base name, such as blue and blue.css, produce
          // a single entry. The .css test here is case-sensitive and needs at least one character
          // before the suffix, so ".css" alone is skipped.
          String fileName = files[i].getName();
          // Directory
          if( files[i].isDirectory() && !subStyles.contains(fileName) )
            subStyles.add( fileName );
          // CSS style
          else if( fileName.indexOf( ".css" ) > 0 )
          {
            fileName = fileName.substring(0, fileName.indexOf( ".css" ));
            if( !subStyles.contains(fileName) )
              subStyles.add( fileName );
          }
        }
        // Sorting uses natural String order, so upper-case names sort before lower-case ones.
        // default is not part of this list and always stays first.
        Collections.sort( subStyles );
        for( int i = 0; i < subStyles.size(); i++ )
          box.addItem( subStyles.get(i) );
      }
    }

  }

  /**
   * Registers all listeners: one JAlbum adapter for window-level events, then one listener per
   * governing control. Color choosers and their hex fields are wired both ways: a chooser action
   * writes the hex text, and losing focus in the hex field writes the color back to the chooser.
   */
  private void setupEventHandlers() {

    // A single anonymous adapter handles style changes, skin changes, album creation start and
    // end, and the moment the skin UI is displayed; it refers to itself when unregistering on
    // skinChanged.
    window.addJAlbumListener( new JAlbumAdapter() {

      public void styleChanged( JAlbumEvent evt )
      {
        try {
          // ui2Engine is called first so the engine holds the dialog's current values before the
          // substyle list is rebuilt. A BeanBinderException is printed to standard output and the
          // rebuild still goes ahead.
          window.ui2Engine();
        } catch( BeanBinderException e ) {
          if( e != null )
            e.printStackTrace( System.out );
        }
        addSubStyles( ui.subStyle );
        ui.subStyle.setEnabled( ui.subStyle.getItemCount() > 1 );
      }

      public void skinChanged( JAlbumEvent evt )
      {
        // Once another skin is chosen this adapter removes itself from the window, so these
        // handlers stop reacting to later events.
        window.removeJAlbumListener(this);
      }

      public void albumCreationStarted( JAlbumEvent evt )
      {
        // Saves the engine's page name and extension at the start of each build;
        // albumCreationFinished writes them back.
        originalIndexPageName = engine.getIndexPageName();
        originalPageExtension = engine.getPageExtension();
      }

      public void albumCreationFinished( JAlbumEvent evt )
      {
        engine.setIndexPageName( originalIndexPageName );
        engine.setPageExtension( originalPageExtension );
      }

      public void skinUIDisplayed( JAlbumEvent evt ) {
        // Runs the enable rules first, then rebuilds the option combo from the eight text fields,
        // so the visible list matches whatever values the fields hold when the dialog appears.
        correctCheckBoxes();
        initSelectBox(); // combobox feltöltése a szövegmezőkből
      }

    });

    ui.languagePosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Any selection other than index 0 (OMIT) enables the language selector field.
        boolean b = ui.languagePosition.getSelectedIndex() > 0;
        ui.languageSelector.setEnabled( b );
      }
    });

    ui.useUpLink.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        int index = ui.useUpLink.getSelectedIndex();
        // Index 1 (THIS) is the only choice with an editable link; index 2 (DEFAULT) keeps the
        // title editable but disables the link field, and index 0 disables both.
        ui.upLink.setEnabled( index == 1);
        ui.upLinkTitle.setEnabled( index > 0);
      }
    });

    ui.newLabel.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.newLabelDaysCount.setEnabled( ui.newLabel.isSelected() );
      }
    });

    ui.includeSlideShow.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.slideShowDelay.setEnabled( ui.includeSlideShow.isSelected() );
        ui.slideShowLoop.setEnabled( ui.includeSlideShow.isSelected() );
      }
    });

    ui.includeIndexSlideShow.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Delay and loop only apply when the index slideshow is on and does not move to slide
        // pages. For example, slideshow on with slide pages checked gives true and false, so both
        // are disabled. The StartsSlides checkbox itself follows the slideshow checkbox alone.
        boolean b = ui.includeIndexSlideShow.isSelected();
        boolean c = !ui.indexSlideShowStartsSlides.isSelected();
        ui.indexSlideShowDelay.setEnabled( b & c );
        ui.indexSlideShowLoop.setEnabled( b & c );
        ui.indexSlideShowStartsSlides.setEnabled( b );
      }
    });

    ui.indexSlideShowStartsSlides.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = !ui.indexSlideShowStartsSlides.isSelected();
        ui.indexSlideShowDelay.setEnabled( b );
        ui.indexSlideShowLoop.setEnabled( b );
      }
    });

    ui.usePageTransition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.pageTransitionDelay.setEnabled( ui.usePageTransition.isSelected() );
      }
    });

    ui.useIndexPageTransition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.indexPageTransitionDelay.setEnabled( ui.useIndexPageTransition.isSelected() );
      }
    });

    ui.empPicPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Every emphasized-picture control needs a position other than OMIT. Among them, the file
        // name applies only to type index 0 and the omit-thumbnail box only to the later types, so
        // both conditions are combined here.
        boolean b = ui.empPicPosition.getSelectedIndex() > 0;
        boolean c = ui.empPicType.getSelectedIndex() > 0;
        ui.empPicType.setEnabled( b );
        ui.empPicFileName.setEnabled( b & !c );
        ui.empPicWidth.setEnabled( b );
        ui.empPicHeight.setEnabled( b );
        ui.empPicOmitThumb.setEnabled( b & c );
      }
    });

    ui.blogStyleType.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        int index = ui.blogStyleType.getSelectedIndex();
        // Index 2 (BS_IMAGE) is the only type with an image size. Any type other than NONE enables
        // the level field.
        ui.blogStyleImageWidth.setEnabled( index == 2);
        ui.blogStyleImageHeight.setEnabled( index == 2);
        ui.blogStyleLevel.setEnabled( index > 0);
      }
    });

    ui.empPicType.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Changing the type alone does not check empPicPosition, so with position OMIT one of
        // these two fields becomes enabled again until the position listener runs.
        boolean c = ui.empPicType.getSelectedIndex() > 0;
        ui.empPicFileName.setEnabled( !c );
        ui.empPicOmitThumb.setEnabled( c );
      }
    });

    ui.thumbBorderColor.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Picking a normal border color also overwrites the hover color with one derived from it
        // by getHoverColor, and updates both hex fields. A hover color chosen by hand is lost the
        // next time the normal color changes.
        ui.thumbBorderColorHex.setText( ui.thumbBorderColor.getHTMLColor() );
        ui.thumbBorderColorHover.setColor( getHoverColor( ui.thumbBorderColor.getColor() ) );
        ui.thumbBorderColorHoverHex.setText( ui.thumbBorderColorHover.getHTMLColor() );
      }
    });

    ui.thumbBorderColorHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        // Hex text is pushed to the chooser only when the field loses focus; typing alone does not
        // change the color.
        ui.thumbBorderColor.setColor( ui.thumbBorderColorHex.getText() );
      }
    });

    ui.thumbBorderColorHover.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.thumbBorderColorHoverHex.setText( ui.thumbBorderColorHover.getHTMLColor() );
      }
    });

    ui.thumbBorderColorHoverHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.thumbBorderColorHover.setColor( ui.thumbBorderColorHoverHex.getText() );
      }
    });

    ui.copyProtection.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.downloadIcon.setEnabled( !ui.copyProtection.isSelected() );
      }
    });

    ui.ttAbbreviateComment.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.ttAbbreviateCommentLength.setEnabled( ui.ttAbbreviateComment.isSelected() );
      }
    });

    ui.tsComment.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.tsUseLabelIfNoComment.setEnabled( ui.tsComment.isSelected() );
      }
    });

    ui.printing.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // The selected entry is wrapped in a new Item so it can be compared by key. The company ID
        // applies to two services, the event ID to one, and the position combo to any service
        // other than none.
        Item item = new Item(ui.printing.getSelectedItem());
        ui.companyId.setEnabled( item.equals("photobox") || item.equals("digibug"));
        ui.eventId.setEnabled( item.equals("digibug") );
        ui.printingPosition.setEnabled( !item.equals("none") );
      }
    });

    ui.indexLinksPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.indexLinksPosition.getSelectedIndex() > 0;
        ui.indexLinksCount.setEnabled( b );
      }
    });

    ui.slideLinksPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.slideLinksPosition.getSelectedIndex() > 0;
        ui.slideLinksCount.setEnabled( b );
      }
    });

    ui.thumbsPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.thumbsPosition.getSelectedIndex() > 0;
        ui.thumbsCount.setEnabled( b );
        ui.thumbsSize.setEnabled( b );
      }
    });

    ui.slideMount.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Only index 2 (SM_SIMPLE) enables the frame padding. NONE and SM_GRAPHIC leave it
        // disabled.
        boolean b = ui.slideMount.getSelectedIndex() > 1;
        ui.thumbPadding.setEnabled( b );
      }
    });

    ui.imageBorderColor.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.imageBorderColorHex.setText( ui.imageBorderColor.getHTMLColor() );
      }
    });

    ui.imageBorderColorHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.imageBorderColor.setColor( ui.imageBorderColorHex.getText() );
      }
    });

    ui.tsTextPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.tsTextPosition.getSelectedIndex() > 0;
        ui.tsNumber.setEnabled( b );
        ui.tsFileTitle.setEnabled( b );
        ui.tsComment.setEnabled( b );
        ui.tsLabel.setEnabled( b );
        ui.tsFileName.setEnabled( b );
        ui.tsDate.setEnabled( b );
        ui.tsSize.setEnabled( b );
        // The fallback-label box needs both a visible text position and tsComment checked; the
        // tsComment listener only checks the second condition, so the two listeners can disagree
        // until one of them fires again.
        ui.tsUseLabelIfNoComment.setEnabled( b && ui.tsComment.isSelected() );
      }
    });

    ui.showExif.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        setExifEnabled( ui.showExif.isSelected() );
      }
    });

    ui.showXmp.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        setXmpEnabled( ui.showXmp.isSelected() );
      }
    });

    ui.showIptc.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        setIptcEnabled( ui.showIptc.isSelected() );
      }
    });

    ui.showXp.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        setXpEnabled( ui.showXp.isSelected() );
      }
    });

    ui.showGps.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        setGpsEnabled( ui.showGps.isSelected() );
      }
    });

    // video fileok
    ui.embedMovies.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.embedMovies.isSelected();
        ui.movieWidth.setEnabled( b );
        ui.movieHeight.setEnabled( b );
        ui.movieAutoPlay.setEnabled( b );
        ui.movieScaleToFit.setEnabled( b );
      }
    });

    // Index 0 (OMIT) disables the rating, only-top and size fields of the index guest book, and
    // any placement enables them.
    ui.indexGuestBookPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.indexGuestBookPosition.getSelectedIndex() > 0;
        ui.indexGuestBookRating.setEnabled( b );
        ui.indexGuestBookOnlyTop.setEnabled( b );
        ui.indexGuestBookWidth.setEnabled( b );
        ui.indexGuestBookHeight.setEnabled( b );
      }
    });

    ui.slideGuestBookPosition.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.slideGuestBookPosition.getSelectedIndex() > 0;
        ui.slideGuestBookRating.setEnabled( b );
        ui.slideGuestBookWidth.setEnabled( b );
        ui.slideGuestBookHeight.setEnabled( b );
      }
    });

    ui.guestbookNotification.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.guestbookNotificationEmail.setEnabled( ui.guestbookNotification.isSelected() );
      }
    });

    ui.guestbookHighlightColor.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.guestbookHighlightColorHex.setText( ui.guestbookHighlightColor.getHTMLColor() );
      }
    });

    ui.guestbookHighlightColorHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.guestbookHighlightColor.setColor( ui.guestbookHighlightColorHex.getText() );
      }
    });

    // Paypal events
    ui.paypalUseSelect.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        boolean b = ui.paypalUseSelect.isSelected();
        paypalAddItem.setEnabled( b );
        paypalAddItemButton.setEnabled( b );
        ui.paypalSelect.setEnabled( b );
        paypalDelItemButton.setEnabled( b );
      }
    });

    paypalAddItemButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Adds the typed text as a new option, capped at the eight slots. At eight entries only
        // the warning is shown. Empty text does not add anything and instead rebuilds the combo
        // from the text fields. After a successful add, updateSelectBox copies the combo back into
        // the slots. For example, three options plus "A4" fill slots 0 to 3 and clear 4 to 7.
        String item = paypalAddItem.getText();
        int startNumItems = ui.paypalSelect.getItemCount();
        // The cap is the array length, so enlarging paypalSelect and adding matching fields in
        // SkinPanel raises the limit. The warning text is fixed and would then need the same
        // change.
        if( startNumItems < paypalSelect.length ) {
          if( item != null && item.length() > 0 )
          {
            ui.paypalSelect.addItem( item );
            ui.paypalSelect.setSelectedItem( item );
            paypalAddItem.setText( "" );
            paypalAddItem.grabFocus();
            updateSelectBox();
          }
          else
            initSelectBox();
        }
        else
          JOptionPane.showMessageDialog( window, "Max. 8 items allowed!", "Warning", JOptionPane.WARNING_MESSAGE );
      }
    });

    paypalDelItemButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        // Nothing happens when no option is selected. After a removal, updateSelectBox shifts the
        // remaining entries down. For example, removing b from a, b, c leaves slots holding a and
        // c, with the rest empty.
        int index = ui.paypalSelect.getSelectedIndex();
        if( index >= 0 ) {
          ui.paypalSelect.removeItemAt( index );
          updateSelectBox();
        }
      }
    });

    // colorMap
    ui.colorMapDarkColorThumbs.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapDarkColorThumbsHex.setText( ui.colorMapDarkColorThumbs.getHTMLColor() );
      }
    });

    ui.colorMapDarkColorThumbsHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapDarkColorThumbs.setColor( ui.colorMapDarkColorThumbsHex.getText() );
      }
    });

    ui.colorMapMediumColorThumbs.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapMediumColorThumbsHex.setText( ui.colorMapMediumColorThumbs.getHTMLColor() );
      }
    });

    ui.colorMapMediumColorThumbsHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapMediumColorThumbs.setColor( ui.colorMapMediumColorThumbsHex.getText() );
      }
    });

    ui.colorMapLightColorThumbs.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapLightColorThumbsHex.setText( ui.colorMapLightColorThumbs.getHTMLColor() );
      }
    });

    ui.colorMapLightColorThumbsHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapLightColorThumbs.setColor( ui.colorMapLightColorThumbsHex.getText() );
      }
    });

    ui.colorMapDarkColorSlides.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapDarkColorSlidesHex.setText( ui.colorMapDarkColorSlides.getHTMLColor() );
      }
    });

    ui.colorMapDarkColorSlidesHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapDarkColorSlides.setColor( ui.colorMapDarkColorSlidesHex.getText() );
      }
    });

    ui.colorMapMediumColorSlides.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapMediumColorSlidesHex.setText( ui.colorMapMediumColorSlides.getHTMLColor() );
      }
    });

    ui.colorMapMediumColorSlidesHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapMediumColorSlides.setColor( ui.colorMapMediumColorSlidesHex.getText() );
      }
    });

    ui.colorMapLightColorSlides.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ui.colorMapLightColorSlidesHex.setText( ui.colorMapLightColorSlides.getHTMLColor() );
      }
    });

    ui.colorMapLightColorSlidesHex.addFocusListener(new FocusAdapter() {
      public void focusLost( FocusEvent e ) {
        ui.colorMapLightColorSlides.setColor( ui.colorMapLightColorSlidesHex.getText() );
      }
    });

    ui.selectImage.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        if( fc.showOpenDialog(window) == JFileChooser.APPROVE_OPTION )
          ui.logoFileName.setText( "file:///" + fc.getSelectedFile().toString() );
      }
    });

  }

  /**
   * Copies the combo into the eight text fields in order and clears every slot past the combo's
   * item count. This keeps the fields' values matching the visible list after each add or remove.
   */
  private void updateSelectBox() {

    int size = ui.paypalSelect.getItemCount();
    for( int i = 0; i < paypalSelect.length; i++ )
      paypalSelect[i].setText( i < size ? ui.paypalSelect.getItemAt(i).toString() : "" );

  }

  /**
   * The reverse of updateSelectBox: empties the combo and re-adds the non-empty fields in slot
   * order, so gaps close up. For example, slots a, empty, c give a combo of a then c.
   */
  private void initSelectBox() {

    ui.paypalSelect.removeAllItems();
    for( int i = 0; i < paypalSelect.length; i++ ) {
      String item = paypalSelect[i].getText();
      if( item != null && item.length() > 0 )
      ui.paypalSelect.addItem( item );
    }

  }

  /**
   * Weights red, green and blue 3:4:1. The weights sum to 8, so dividing by 2040 (8 times 255)
   * gives a brightness from 0 to 1. Below 0.85 the color moves 70 percent of the way toward white;
   * otherwise each channel drops to 80 percent.
   */
  private Color getHoverColor( Color color ) {

    int red = color.getRed(); int green = color.getGreen(); int blue = color.getBlue();
    // For the default border #aaaaaa (170 per channel), (510 + 680 + 170) / 2040 is about 0.667.
    // That is below 0.85, so each channel becomes 170 + 85 * 7 / 10, which is 229 after integer
    // division. For pure white the ratio is 1.0, so each channel becomes 255 * 8 / 10, which is
    // 204.
    return (3*red + 4*green + blue)/2040.0F < 0.85 ?
      new Color( red + ((255 - red) * 7/10), green + ((255 - green) * 7/10), blue + ((255 - blue) * 7/10) )
    : new Color( red * 8/10, green * 8/10, blue * 8/10 );

  }

  /**
   * Switches all thirteen EXIF checkboxes together, without changing whether they are selected. It
   * is called from setupDefaults, the showExif listener and correctCheckBoxes.
   */
  private void setExifEnabled( boolean b ) {

    ui.exifPhotographer.setEnabled( b );
    ui.exifCamera.setEnabled( b );
    ui.exifDate.setEnabled( b );
    ui.exifResolution.setEnabled( b );
    ui.exifIsoSetting.setEnabled( b );
    ui.exifExposureMode.setEnabled( b );
    ui.exifExposureTime.setEnabled( b );
    ui.exifLens.setEnabled( b );
    ui.exifAperture.setEnabled( b );
    ui.exifFocalLength.setEnabled( b );
    ui.exifWhiteBalance.setEnabled( b );
    ui.exifFlash.setEnabled( b );
    ui.exifExposureBias.setEnabled( b );

  }

  /**
   * The XMP group is a single control, the field list text area; disabling it keeps its text but
   * blocks editing.
   */
  private void setXmpEnabled( boolean b ) {

    ui.xmpString.setEnabled( b );

  }

  /**
   * Switches the twelve IPTC checkboxes together; their selection is kept while disabled.
   */
  private void setIptcEnabled( boolean b ) {

    ui.iptcHeadline.setEnabled( b );
    ui.iptcObjectName.setEnabled( b );
    ui.iptcCategory.setEnabled( b );
    ui.iptcAuthor.setEnabled( b );
    ui.iptcLocation.setEnabled( b );
    ui.iptcCity.setEnabled( b );
    ui.iptcProvince.setEnabled( b );
    ui.iptcCountry.setEnabled( b );
    ui.iptcSource.setEnabled( b );
    ui.iptcCopyright.setEnabled( b );
    ui.iptcCaption.setEnabled( b );
    ui.iptcKeywords.setEnabled( b );

  }

  /**
   * Switches the four XP checkboxes together; called with the showXp state.
   */
  private void setXpEnabled( boolean b ) {

    ui.xpTitle.setEnabled( b );
    ui.xpSubject.setEnabled( b );
    ui.xpKeywords.setEnabled( b );
    ui.xpComment.setEnabled( b );

  }

  /**
   * Besides the four GPS checkboxes, this also switches the coordinate format combo, so the format
   * can only be changed while GPS data is shown.
   */
  private void setGpsEnabled( boolean b ) {

    ui.gpsLatitude.setEnabled( b );
    ui.gpsLongitude.setEnabled( b );
    ui.gpsAltitude.setEnabled( b );
    ui.gpsTime.setEnabled( b );
    ui.gpsFormat.setEnabled( b );

  }

}
