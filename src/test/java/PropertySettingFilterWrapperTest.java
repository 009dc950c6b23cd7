/*
 * Tests PropertySettingFilterWrapper around a recording Frame filter. Variables with a matching
 * setter are set on it before filtering, with text converted to the setter's type, and variables
 * with no setter are passed over. Name, description and modified size are taken from the wrapped
 * filter. Around SimpleFilter, the size given in is returned as the same object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import se.datadosen.jalbum.JAFilter;
import se.datadosen.jalbum.ModifiesSize;

/**
 * The wrapper hands the variables to the wrapped filter as bean properties and passes the rest on.
 */
public class PropertySettingFilterWrapperTest {

  /**
   * Records at filter time the label and border it holds, so the test can see which properties the
   * wrapper set before calling filter.
   */
  public static class Frame implements JAFilter, ModifiesSize {
    private String label;
    private int border;
    String seen;

    public void setLabel(String label) {
      this.label = label;
    }

    public void setBorder(int border) {
      this.border = border;
    }

    public String getName() {
      return "Frame";
    }

    public String getDescription() {
      return "Draws a frame";
    }

    public BufferedImage filter(BufferedImage img, Map variables) {
      seen = label + "/" + border;
      return img;
    }

    public Dimension getModifiedSize(Dimension size, Map variables) {
      // The border adds on both sides: 10x20 with border 4 becomes 18x28.
      return new Dimension(size.width + 2 * border, size.height + 2 * border);
    }
  }

  @Test
  public void setsVariablesAsPropertiesOfTheWrappedFilter() {
    Frame frame = new Frame();
    PropertySettingFilterWrapper wrapper = new PropertySettingFilterWrapper(frame);
    Map<String, Object> vars = new HashMap<String, Object>();
    vars.put("label", "sea");
    // Given as text; the expected border 4 shows it reaches the int setter converted.
    vars.put("border", "4");
    // Frame has no setter for this key, yet filtering must still succeed.
    vars.put("imageWidth", 120);
    BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    assertSame(img, wrapper.filter(img, vars));
    assertEquals("sea/4", frame.seen);
    assertEquals("Frame", wrapper.getName());
    assertEquals("Draws a frame", wrapper.getDescription());
    assertEquals(new Dimension(18, 28), wrapper.getModifiedSize(new Dimension(10, 20), vars));
  }

  @Test
  public void keepsTheSizeOfFiltersThatDoNotChangeIt() {
    PropertySettingFilterWrapper wrapper = new PropertySettingFilterWrapper(new SimpleFilter());
    Dimension size = new Dimension(10, 20);
    assertSame(size, wrapper.getModifiedSize(size, new HashMap<String, Object>()));
  }
}
