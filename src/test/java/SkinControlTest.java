/*
 * Tests the settings panel for MySkin, built, packed and shown in a host frame before each test so
 * that visibility and window height are real. It checks the titled General border, that labels and
 * check boxes have text, and the default choices and colours. It checks that the advanced-mode box
 * hides and restores the advanced controls and resizes the window. It also checks how each colour
 * selector stays in step with the hex field beside it, and that choosing the Dark style resets
 * every colour and can be chosen again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JColorSelector;
import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

/**
 * The settings panel of the captions and menu script, built as the start builds it.
 */
public class SkinControlTest {
  private JAlbumFrame window;
  private SkinControl control;

  @Before
  public void start() throws Exception {
    AlbumBean engine = new AlbumBean(new File("skin"));
    window = new JAlbumFrame(engine);
    control = new SkinControl(new MySkin(engine));
    control.makePanel();
    window.setSkinUI(control);
    window.pack();
    // Shown so that isVisible and getHeight reflect the real layout.
    window.setVisible(true);
  }

  @After
  public void close() {
    window.dispose();
  }

  /** The hex field that createColorWidget places right after its swatch. */
  private JTextField hexOf(JColorSelector color) {
    // The hex field is the sibling right after the selector in its parent; anything else there
    // makes the cast fail.
    List<?> row = Arrays.asList(color.getParent().getComponents());
    return (JTextField) row.get(row.indexOf(color) + 1);
  }

  @Test
  public void buildsThePanelWithEveryLabel() {
    // The first panel found is taken as General, whose title carries the version.
    ControlPanel general = (ControlPanel) GuiTest.find(control, ControlPanel.class).get(0);
    assertEquals("General (version 4.56)", ((TitledBorder) general.getBorder()).getTitle());
    for (JLabel label : GuiTest.find(control, JLabel.class)) {
      assertNotNull(label.getText());
    }
    for (JCheckBox box : GuiTest.find(control, JCheckBox.class)) {
      assertFalse(box.getText().isEmpty());
    }
    assertEquals("Fixed", control.layout.getItemAt(0));
    assertEquals("Same rows", control.layout.getItemAt(3));
    assertEquals("EXIF or file date", control.dateMode.getSelectedItem());
    assertEquals("11", control.menuFontSize.getText());
    // Thirteen selectors; the loop below expects each hex field to start with its selector's
    // colour.
    assertEquals(13, GuiTest.find(control, JColorSelector.class).size());
    assertEquals("#191919", control.backcolor.getHTMLColor());
    assertEquals("#aaaaaa", control.txtcolor.getHTMLColor());
    assertEquals("#222222", control.helpBackgroundColor.getHTMLColor());
    for (JColorSelector color : GuiTest.find(control, JColorSelector.class)) {
      assertEquals(color.getHTMLColor(), hexOf(color).getText());
    }
  }

  @Test
  public void advancedModeShowsAndHidesTheAdvancedControls() {
    // Three hex fields are in the list, so those colours show only their swatches in simple mode.
    List<JComponent> advanced = Arrays.asList(control.fixFolderNames, control.showhelp, control.displayhelp,
        control.reuseTitle, control.reuseComment, control.disableFlash, hexOf(control.txtcolor),
        hexOf(control.menuColor), hexOf(control.helpBackgroundColor));
    assertTrue(control.advancedMode.isSelected());
    for (JComponent c : advanced) {
      assertTrue(c.isVisible());
    }
    int fullHeight = window.getHeight();
    // Turns advanced mode off; the window must get shorter, so it is resized to the smaller panel.
    control.advancedMode.doClick();
    for (JComponent c : advanced) {
      assertFalse(c.isVisible());
    }
    assertTrue(control.showtree.isVisible());
    assertTrue(window.getHeight() < fullHeight);
    control.advancedMode.doClick();
    for (JComponent c : advanced) {
      assertTrue(c.isVisible());
    }
    // Turning it back on restores the exact earlier height.
    assertEquals(fullHeight, window.getHeight());
  }

  @Test
  public void colourWidgetAndHexFieldFollowEachOther() {
    JTextField hex = hexOf(control.titlecolor);
    control.titlecolor.setColor("#102030");
    GuiTest.click(control.titlecolor);
    assertEquals("#102030", hex.getText());
    hex.setText("#405060");
    // Typing alone leaves the colour unchanged; it applies only when focus leaves the field.
    assertEquals("#102030", control.titlecolor.getHTMLColor());
    GuiTest.leave(hex);
    assertEquals("#405060", control.titlecolor.getHTMLColor());
  }

  @Test
  public void predefinedStyleResetsEveryColour() {
    for (JColorSelector color : GuiTest.find(control, JColorSelector.class)) {
      color.setColor("#123456");
    }
    control.setThemeBox.setSelectedItem("Dark");
    // After applying the style the box is cleared, so choosing the same style again still counts
    // as a change, as checked below.
    assertNull(control.setThemeBox.getSelectedItem());
    assertEquals("#191919", control.backcolor.getHTMLColor());
    assertEquals("#aaaaaa", control.txtcolor.getHTMLColor());
    assertEquals("#666666", control.framecolor.getHTMLColor());
    assertEquals("#ffffff", control.titlecolor.getHTMLColor());
    assertEquals("#b2b2b2", control.menuRolloverColor.getHTMLColor());
    assertEquals("#222222", control.helpBackgroundColor.getHTMLColor());
    for (JColorSelector color : GuiTest.find(control, JColorSelector.class)) {
      assertNotEquals("#123456", color.getHTMLColor());
    }

    // chosen again, it applies again
    control.bkgndOuterColor.setColor("#000000");
    control.setThemeBox.setSelectedItem("Dark");
    assertEquals("#191919", control.bkgndOuterColor.getHTMLColor());
  }
}
