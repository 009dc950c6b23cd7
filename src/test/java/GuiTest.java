/*
 * Starts the settings window as the host does: an engine on a skin folder, a frame, a Gui whose
 * initGui builds the panel, then a skinUIDisplayed event. The tests drive SkinPanel's public
 * controls and check enable states, defaults, the colour and item-list couplings and the window's
 * reaction to host events such as styleChanged and albumCreationFinished. find, click and leave
 * act in place of a user by searching the component tree and calling listeners directly, so
 * nothing needs the window to be visible or focused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.datadosen.component.JColorSelector;
import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;
import se.datadosen.jalbum.event.JAlbumAdapter;
import se.datadosen.util.Item;

/**
 * The skin's settings window, started as the host starts it.
 */
public class GuiTest {
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  private AlbumBean engine;
  private JAlbumFrame window;
  private SkinPanel ui;

  @Before
  public void start() throws Exception {
    start(new File("skin"));
  }

  /**
   * Disposing the earlier frame first lets a test restart on another skin folder without a second
   * window open; skinUIDisplayed is fired after initGui, the point at which enable states follow
   * the loaded values.
   */
  private void start(File skinDirectory) throws Exception {
    if (window != null) {
      window.dispose();
    }
    engine = new AlbumBean(skinDirectory);
    window = new JAlbumFrame(engine);
    Gui gui = new Gui(engine);
    gui.initGui();
    window.fire(JAlbumAdapter::skinUIDisplayed);
    ui = gui.ui;
  }

  @After
  public void close() {
    window.dispose();
  }

  /**
   * Depth first: a component is listed before anything inside it, and a matching container is
   * still searched, so get(0) gives the outermost match.
   */
  static <T extends Component> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(find((Container) c, type));
      }
    }
    return found;
  }

  /**
   * Calls each action listener with a plain ACTION_PERFORMED event, so the couplings run without a
   * colour dialog.
   */
  static void click(JColorSelector selector) {
    for (ActionListener l : selector.getActionListeners()) {
      l.actionPerformed(new ActionEvent(selector, ActionEvent.ACTION_PERFORMED, ""));
    }
  }

  /**
   * Sends focusLost to each listener directly, so no real focus change and no visible window are
   * needed.
   */
  static void leave(JTextField field) {
    for (FocusListener l : field.getFocusListeners()) {
      l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    }
  }

  /**
   * Returns the first button in tree order whose tooltip equals the text, and fails the test when
   * there is none.
   */
  private JButton button(String tooltip) {
    for (JButton b : find(ui, JButton.class)) {
      if (tooltip.equals(b.getToolTipText())) {
        return b;
      }
    }
    throw new AssertionError("no button " + tooltip);
  }

  @Test
  public void opensThirteenTabsWithFilledControls() {
    assertTrue(window.getContentPane().isAncestorOf(ui));
    // find lists outer components first, so this is the top tabbed pane and not one nested in a
    // tab.
    JTabbedPane tabs = find(ui, JTabbedPane.class).get(0);
    assertEquals(13, tabs.getTabCount());
    assertEquals("General", tabs.getTitleAt(0));
    assertEquals("Header/Footer", tabs.getTitleAt(10));
    assertEquals("About", tabs.getTitleAt(12));
    for (int i = 0; i < 13; i++) {
      assertNotNull(tabs.getIconAt(i));
    }
    // Every check box in the panel has been given a label text.
    for (JCheckBox box : find(ui, JCheckBox.class)) {
      assertFalse(box.getText().isEmpty());
    }
    assertEquals("Verdana, Arial, sans-serif", ui.fontFamily.getSelectedItem().toString());
    assertEquals("On a popup page", ui.includeNavHelp.getSelectedItem().toString());
    // halves of the host's 800 x 600, and 4 columns x 3 rows of links
    assertEquals("400", ui.empPicWidth.getText());
    assertEquals("300", ui.blogStyleImageHeight.getText());
    assertEquals("12", ui.slideLinksCount.getText());
    assertEquals("740", ui.indexGuestBookWidth.getText());
    // no serial: the product links can't be omitted
    assertEquals(2, ui.includeIndexCopyright.getItemCount());
    assertEquals("Text", ui.includeIndexCopyright.getItemAt(0).toString());
  }

  @Test
  public void positionCombosEnableTheirFields() {
    assertFalse(ui.languageSelector.isEnabled());
    ui.languagePosition.setSelectedIndex(2);
    assertTrue(ui.languageSelector.isEnabled());

    ui.useUpLink.setSelectedIndex(0);
    assertFalse(ui.upLink.isEnabled());
    assertFalse(ui.upLinkTitle.isEnabled());
    ui.useUpLink.setSelectedIndex(1);
    assertTrue(ui.upLink.isEnabled());
    assertTrue(ui.upLinkTitle.isEnabled());
    ui.useUpLink.setSelectedIndex(2);
    assertFalse(ui.upLink.isEnabled());
    assertTrue(ui.upLinkTitle.isEnabled());

    ui.blogStyleType.setSelectedIndex(1);
    assertTrue(ui.blogStyleLevel.isEnabled());
    assertFalse(ui.blogStyleImageWidth.isEnabled());
    ui.blogStyleType.setSelectedIndex(2);
    assertTrue(ui.blogStyleImageWidth.isEnabled());
    assertTrue(ui.blogStyleImageHeight.isEnabled());

    assertFalse(ui.thumbPadding.isEnabled());
    ui.slideMount.setSelectedIndex(2);
    assertTrue(ui.thumbPadding.isEnabled());

    assertTrue(ui.indexLinksCount.isEnabled());
    ui.indexLinksPosition.setSelectedIndex(0);
    assertFalse(ui.indexLinksCount.isEnabled());
    assertFalse(ui.slideLinksCount.isEnabled());
    ui.slideLinksPosition.setSelectedIndex(1);
    assertTrue(ui.slideLinksCount.isEnabled());
    ui.thumbsPosition.setSelectedIndex(0);
    assertFalse(ui.thumbsCount.isEnabled());
    assertFalse(ui.thumbsSize.isEnabled());

    ui.indexGuestBookPosition.setSelectedIndex(1);
    assertTrue(ui.indexGuestBookRating.isEnabled());
    assertTrue(ui.indexGuestBookOnlyTop.isEnabled());
    assertTrue(ui.indexGuestBookHeight.isEnabled());
    ui.slideGuestBookPosition.setSelectedIndex(2);
    assertTrue(ui.slideGuestBookWidth.isEnabled());
    assertTrue(ui.slideGuestBookRating.isEnabled());

    // the label fallback needs a text position and the comment box
    ui.tsComment.doClick();
    assertFalse(ui.tsUseLabelIfNoComment.isEnabled());
    ui.tsComment.doClick();
    assertTrue(ui.tsUseLabelIfNoComment.isEnabled());
    ui.tsTextPosition.setSelectedIndex(0);
    assertFalse(ui.tsNumber.isEnabled());
    assertFalse(ui.tsComment.isEnabled());
    assertFalse(ui.tsUseLabelIfNoComment.isEnabled());
  }

  @Test
  public void checkBoxesEnableTheirFields() {
    ui.newLabel.doClick();
    assertTrue(ui.newLabelDaysCount.isEnabled());
    ui.includeSlideShow.doClick();
    assertFalse(ui.slideShowDelay.isEnabled());
    assertFalse(ui.slideShowLoop.isEnabled());
    ui.usePageTransition.doClick();
    assertFalse(ui.pageTransitionDelay.isEnabled());
    ui.useIndexPageTransition.doClick();
    assertTrue(ui.indexPageTransitionDelay.isEnabled());
    ui.embedMovies.doClick();
    assertFalse(ui.movieWidth.isEnabled());
    assertFalse(ui.movieAutoPlay.isEnabled());
    assertFalse(ui.movieScaleToFit.isEnabled());
    ui.guestbookNotification.doClick();
    assertTrue(ui.guestbookNotificationEmail.isEnabled());
    ui.copyProtection.doClick();
    assertFalse(ui.downloadIcon.isEnabled());
    ui.ttAbbreviateComment.doClick();
    assertFalse(ui.ttAbbreviateCommentLength.isEnabled());

    // the index slideshow's delay and loop only while it does not go to the slide pages
    assertFalse(ui.indexSlideShowDelay.isEnabled());
    ui.indexSlideShowStartsSlides.doClick();
    assertTrue(ui.indexSlideShowDelay.isEnabled());
    assertTrue(ui.indexSlideShowLoop.isEnabled());
    ui.includeIndexSlideShow.doClick();
    assertFalse(ui.indexSlideShowDelay.isEnabled());
    assertFalse(ui.indexSlideShowStartsSlides.isEnabled());
  }

  @Test
  public void emphasizedPictureFollowsPositionAndType() {
    ui.empPicPosition.setSelectedIndex(1);
    assertTrue(ui.empPicType.isEnabled());
    assertTrue(ui.empPicFileName.isEnabled());
    assertTrue(ui.empPicWidth.isEnabled());
    ui.empPicType.setSelectedIndex(1);
    assertFalse(ui.empPicFileName.isEnabled());
    assertTrue(ui.empPicOmitThumb.isEnabled());
    ui.empPicType.setSelectedIndex(0);
    assertTrue(ui.empPicFileName.isEnabled());
    assertFalse(ui.empPicOmitThumb.isEnabled());
    ui.empPicPosition.setSelectedIndex(0);
    assertFalse(ui.empPicFileName.isEnabled());
    assertFalse(ui.empPicHeight.isEnabled());
  }

  @Test
  public void metadataShowBoxesSwitchTheirGroups() {
    assertFalse(ui.exifExposureBias.isEnabled());
    ui.showExif.doClick();
    assertTrue(ui.exifExposureBias.isEnabled());
    assertTrue(ui.exifPhotographer.isEnabled());
    ui.showXmp.doClick();
    assertTrue(ui.xmpString.isEnabled());
    ui.showIptc.doClick();
    assertTrue(ui.iptcKeywords.isEnabled());
    assertTrue(ui.iptcHeadline.isEnabled());
    ui.showXp.doClick();
    assertTrue(ui.xpComment.isEnabled());
    ui.showGps.doClick();
    assertTrue(ui.gpsTime.isEnabled());
    assertTrue(ui.gpsFormat.isEnabled());
    ui.showGps.doClick();
    assertFalse(ui.gpsFormat.isEnabled());
    assertTrue(ui.iptcCaption.isEnabled());
  }

  @Test
  public void printServiceEnablesItsFields() {
    // Wrapping the selected value in an Item lets it be compared with the key none.
    assertTrue(new Item(ui.printing.getSelectedItem()).equals("none"));
    assertFalse(ui.companyId.isEnabled());
    // photobox is offered, so the position combo is laid out
    assertNotNull(ui.printingPosition.getParent());
    // An Item with the key and an empty label is enough to select the listed entry.
    ui.printing.setSelectedItem(new Item("digibug", ""));
    assertTrue(ui.companyId.isEnabled());
    assertTrue(ui.eventId.isEnabled());
    assertTrue(ui.printingPosition.isEnabled());
    ui.printing.setSelectedItem(new Item("photobox", ""));
    assertTrue(ui.companyId.isEnabled());
    assertFalse(ui.eventId.isEnabled());
    ui.printing.setSelectedItem(new Item("shutterfly", ""));
    assertFalse(ui.companyId.isEnabled());
    assertTrue(ui.printingPosition.isEnabled());
    ui.printing.setSelectedItem(new Item("none", ""));
    assertFalse(ui.printingPosition.isEnabled());
  }

  @Test
  public void coloursAndHexFieldsFollowEachOther() {
    // a mid colour is lightened 70% of the way to white, a bright one darkened to 80%
    ui.thumbBorderColor.setColor("#aaaaaa");
    // setColor is followed by click so that the selector's listeners run, as they would after a
    // colour is picked.
    click(ui.thumbBorderColor);
    assertEquals("#aaaaaa", ui.thumbBorderColorHex.getText());
    assertEquals("#e5e5e5", ui.thumbBorderColorHover.getHTMLColor());
    assertEquals("#e5e5e5", ui.thumbBorderColorHoverHex.getText());
    ui.thumbBorderColor.setColor("#ffff00");
    click(ui.thumbBorderColor);
    assertEquals("#cccc00", ui.thumbBorderColorHoverHex.getText());

    JColorSelector[] pickers = {ui.thumbBorderColor, ui.thumbBorderColorHover, ui.imageBorderColor,
      ui.guestbookHighlightColor, ui.colorMapDarkColorThumbs, ui.colorMapMediumColorThumbs,
      ui.colorMapLightColorThumbs, ui.colorMapDarkColorSlides, ui.colorMapMediumColorSlides,
      ui.colorMapLightColorSlides};
    JTextField[] hexes = {ui.thumbBorderColorHex, ui.thumbBorderColorHoverHex, ui.imageBorderColorHex,
      ui.guestbookHighlightColorHex, ui.colorMapDarkColorThumbsHex, ui.colorMapMediumColorThumbsHex,
      ui.colorMapLightColorThumbsHex, ui.colorMapDarkColorSlidesHex, ui.colorMapMediumColorSlidesHex,
      ui.colorMapLightColorSlidesHex};
    for (int i = 0; i < pickers.length; i++) {
      // Gives #123450 to #123459, a different colour for each of the ten pairs, so a mix-up
      // between pairs would fail.
      String typed = String.format("#12345%d", i);
      hexes[i].setText(typed);
      leave(hexes[i]);
      assertEquals(typed, pickers[i].getHTMLColor());
      pickers[i].setColor("#abcdef");
      click(pickers[i]);
      assertEquals("#abcdef", hexes[i].getText());
    }
  }

  @Test
  public void sellingItemListMirrorsItsFields() {
    JTextField[] fields = {ui.paypalSelect1, ui.paypalSelect2, ui.paypalSelect3};
    ui.paypalUseSelect.doClick();
    JButton add = button("Add");
    JButton remove = button("Remove");
    assertTrue(add.isEnabled());
    assertTrue(ui.paypalSelect.isEnabled());
    // The free entry field is the text field sharing the Add button's parent that is not the
    // combo's own editor.
    JTextField entry = find(ui, JTextField.class).stream()
        .filter(f -> f.getParent() == add.getParent() && f != ui.paypalSelect.getEditor().getEditorComponent())
        .findFirst().get();
    // The blank entry is skipped, so three items result, and the entry field is emptied after each
    // add.
    for (String item : new String[] {"Small", "", "Medium", "Large"}) {
      entry.setText(item);
      add.doClick();
    }
    assertEquals(3, ui.paypalSelect.getItemCount());
    assertEquals("Medium", fields[1].getText());
    assertEquals("", entry.getText());
    // Removing item 0 moves Medium and Large up one field and blanks the third.
    ui.paypalSelect.setSelectedIndex(0);
    remove.doClick();
    assertEquals("Medium", fields[0].getText());
    assertEquals("Large", fields[1].getText());
    assertEquals("", fields[2].getText());

    // shown again, the list is rebuilt from the fields, blanks left out
    ui.paypalSelect8.setText("Poster");
    // Only the event runs here, with no click, so it alone rebuilds the list: Medium, Large, then
    // Poster.
    window.fire(JAlbumAdapter::skinUIDisplayed);
    assertEquals(3, ui.paypalSelect.getItemCount());
    assertEquals("Poster", ui.paypalSelect.getItemAt(2));
  }

  @Test
  public void shownAgainTheEnableStatesFollowLoadedValues() {
    // the host loads saved settings into the controls without clicks, then shows the window
    ui.newLabel.setSelected(true);
    ui.embedMovies.setSelected(false);
    ui.showIptc.setSelected(true);
    ui.copyProtection.setSelected(true);
    ui.guestbookNotification.setSelected(true);
    // Only this event, with no clicks, brings the enable states in line with the values set above.
    window.fire(JAlbumAdapter::skinUIDisplayed);
    assertTrue(ui.newLabel.isSelected());
    assertTrue(ui.newLabelDaysCount.isEnabled());
    assertFalse(ui.embedMovies.isSelected());
    assertFalse(ui.movieHeight.isEnabled());
    assertTrue(ui.iptcCity.isEnabled());
    assertFalse(ui.downloadIcon.isEnabled());
    assertTrue(ui.guestbookNotificationEmail.isEnabled());
  }

  @Test
  public void selectChoosesAmongImages() throws Exception {
    // The chooser sits in the private field fc and is read here by reflection.
    Field chooser = Gui.class.getDeclaredField("fc");
    chooser.setAccessible(true);
    Gui gui = new Gui(engine);
    gui.initGui();
    javax.swing.filechooser.FileFilter filter = ((JFileChooser) chooser.get(gui)).getFileFilter();
    assertTrue(filter instanceof JFileFilter);
    // Matching ignores case and accepts folders; a.jpeg.txt fails because its name ends in .txt.
    assertTrue(filter.accept(new File("logo.PNG")));
    assertTrue(filter.accept(new File("a.jpg")));
    assertTrue(filter.accept(new File("b.gif")));
    assertTrue(filter.accept(temp.getRoot()));
    assertFalse(filter.accept(new File("a.jpeg.txt")));
  }

  @Test
  public void skinFolderGivesLanguagesAndSubStyles() throws Exception {
    // A skin folder holding only the texts and a substyles folder, so the counts below depend on
    // these files alone.
    File skin = temp.newFolder("skin");
    File texts = new File(skin, "texts");
    texts.mkdir();
    Files.copy(new File("skin/texts/texts.properties").toPath(), new File(texts, "texts.properties").toPath());
    new File(texts, "texts_hu.properties").createNewFile();
    new File(texts, "texts_.properties").createNewFile();
    File styles = new File(skin, "styles/substyles/Light");
    new File(styles, "blue").mkdirs();
    for (String name : new String[] {"blue.css", "Red.css", "notes.txt", "green.css.bak"}) {
      new File(styles, name).createNewFile();
    }
    start(skin);
    // From texts.properties, texts_hu.properties and texts_.properties come two items.
    assertEquals(2, ui.language.getItemCount());
    assertEquals("Hungarian [hu]", ui.language.getItemAt(1).toString());
    assertFalse(ui.subStyle.isEnabled());

    // The field's text goes into the skin variables on styleChanged, stored as the Integer 14.
    ui.fontSize.setText("14");
    // The upper-case extension still leads to the substyles folder Light.
    engine.setStyle("Light.CSS");
    window.fire(JAlbumAdapter::styleChanged);
    assertEquals(14, engine.getSkinVariables().get("fontSize"));
    assertEquals(4, ui.subStyle.getItemCount());
    assertEquals("default", ui.subStyle.getSelectedItem());
    assertEquals("Red", ui.subStyle.getItemAt(1));
    assertEquals("blue", ui.subStyle.getItemAt(2));
    assertEquals("green", ui.subStyle.getItemAt(3));
    assertTrue(ui.subStyle.isEnabled());
  }

  @Test
  public void albumCreationPutsBackPageNameAndExtension() {
    // A page name and extension changed during creation are put back to index and .html once
    // creation finishes.
    window.fire(JAlbumAdapter::albumCreationStarted);
    engine.setIndexPageName("gallery");
    engine.setPageExtension(".php");
    window.fire(JAlbumAdapter::albumCreationFinished);
    assertEquals("index", engine.getIndexPageName());
    assertEquals(".html", engine.getPageExtension());

    // another skin chosen: this one no longer listens
    window.fire(JAlbumAdapter::skinChanged);
    // After skinChanged the finished event leaves .php in place.
    engine.setPageExtension(".php");
    window.fire(JAlbumAdapter::albumCreationFinished);
    assertEquals(".php", engine.getPageExtension());
  }
}
