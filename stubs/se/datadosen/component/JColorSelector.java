/*
 * Stand-in of the album program's API: a colour swatch button. A click opens a colour chooser;
 * choosing a colour sets it and tells the action listeners.
 */
package se.datadosen.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;

public class JColorSelector extends JButton {
  private Color color = Color.WHITE;
  private String title = "Color";

  public JColorSelector() {
    setPreferredSize(new Dimension(30, 20));
  }

  @Override
  protected void fireActionPerformed(ActionEvent event) {
    Color chosen = JColorChooser.showDialog(this, title, color);
    if (chosen != null) {
      setColor(chosen);
      super.fireActionPerformed(event);
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    g.setColor(color);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(Color.GRAY);
    g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
    repaint();
  }

  /**
   * Takes an HTML colour such as "#aaaaaa"; a text that is no colour leaves the colour as it is.
   */
  public void setColor(String htmlColor) {
    try {
      setColor(Color.decode(htmlColor.trim()));
    } catch (NumberFormatException e) {
      // not a colour: keep the current one
    }
  }

  public String getHTMLColor() {
    return String.format("#%06x", color.getRGB() & 0xffffff);
  }
}
