/*
 * Stand-in of the album program's API: the host's main window, which shows the skin's settings and
 * tells the skin of the host's events.
 */
package se.datadosen.jalbum;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import se.datadosen.component.JColorSelector;
import se.datadosen.jalbum.event.JAlbumAdapter;
import se.datadosen.jalbum.event.JAlbumEvent;
import se.datadosen.util.BeanBinderException;

public class JAlbumFrame extends JFrame {
  private AlbumBean engine;
  private Component skinUI;
  private List<JAlbumAdapter> listeners = new ArrayList<JAlbumAdapter>();

  public JAlbumFrame(AlbumBean engine) {
    super("Skin settings");
    this.engine = engine;
    engine.window = this;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public void setSkinUI(Component ui) {
    if (skinUI != null) {
      getContentPane().remove(skinUI);
    }
    skinUI = ui;
    getContentPane().add(ui);
  }

  public void addJAlbumListener(JAlbumAdapter listener) {
    listeners.add(listener);
  }

  public void removeJAlbumListener(JAlbumAdapter listener) {
    listeners.remove(listener);
  }

  /**
   * Raises one of the host's events, e.g. fire(JAlbumAdapter::styleChanged).
   */
  public void fire(BiConsumer<JAlbumAdapter, JAlbumEvent> event) {
    JAlbumEvent evt = new JAlbumEvent(this);
    for (JAlbumAdapter listener : new ArrayList<JAlbumAdapter>(listeners)) {
      event.accept(listener, evt);
    }
  }

  /**
   * Copies the public controls of the skin UI into the skin variables, under their field names.
   */
  public void ui2Engine() throws BeanBinderException {
    for (Field field : skinUI.getClass().getFields()) {
      Object control;
      try {
        control = field.get(skinUI);
      } catch (IllegalAccessException e) {
        throw new BeanBinderException(e);
      }
      Object value;
      if (control instanceof JCheckBox) {
        value = ((JCheckBox) control).isSelected();
      } else if (control instanceof JColorSelector) {
        value = ((JColorSelector) control).getHTMLColor();
      } else if (control instanceof JComboBox) {
        value = ((JComboBox<?>) control).getSelectedItem();
      } else if (control instanceof JTextComponent) {
        value = textValue(((JTextComponent) control).getText());
      } else {
        continue;
      }
      engine.getSkinVariables().put(field.getName(), value);
    }
  }

  /**
   * A text control's value as a skin variable: a whole number an Integer, any other text a String.
   */
  public static Object textValue(String text) {
    try {
      return Integer.valueOf(text);
    } catch (NumberFormatException e) {
      return text;
    }
  }
}
