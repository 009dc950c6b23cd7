/*
 * Stand-in of the album program's API: a panel, optionally with a titled border, that lays out its
 * components in rows from words in their constraints: "br" starts a new row, "p" a new row after a
 * gap, "tab" leaves a gap before the component, "hfill" and "vfill" stretch it, "vtop" keeps it at
 * the top of its row and "center" centres its row.
 */
package se.datadosen.component;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;

public class ControlPanel extends JPanel {
  private JPanel row;
  private GridBagConstraints rowConstraints;
  private int rows = 0;

  public ControlPanel() {
    super(new GridBagLayout());
    // Takes the height that no row asks for, so the rows stay at the top
    GridBagConstraints glue = new GridBagConstraints();
    glue.gridy = 999;
    glue.weighty = 1;
    super.addImpl(Box.createGlue(), glue, -1);
  }

  public ControlPanel(String title) {
    this();
    if (title != null && title.trim().length() > 0) {
      setBorder(BorderFactory.createTitledBorder(title));
    }
  }

  @Override
  protected void addImpl(Component comp, Object constraints, int index) {
    if (!(getLayout() instanceof GridBagLayout) || constraints instanceof GridBagConstraints) {
      super.addImpl(comp, constraints, index);
      return;
    }
    String words = " " + (constraints == null ? "" : constraints) + " ";
    boolean gap = words.contains(" p ");
    if (row == null || gap || words.contains(" br ")) {
      row = new JPanel(new GridBagLayout());
      row.setOpaque(false);
      rowConstraints = new GridBagConstraints();
      rowConstraints.gridy = rows++;
      rowConstraints.weightx = 1;
      rowConstraints.insets = new Insets(gap ? 10 : 1, 0, 1, 0);
      rowConstraints.anchor = words.contains(" center ") ? GridBagConstraints.CENTER : GridBagConstraints.LINE_START;
      super.addImpl(row, rowConstraints, -1);
    }
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = row.getComponentCount();
    c.insets = new Insets(0, words.contains(" tab ") ? 10 : 2, 0, 2);
    c.anchor = words.contains(" vtop ") ? GridBagConstraints.FIRST_LINE_START : GridBagConstraints.LINE_START;
    if (words.contains(" hfill ")) {
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 1;
      rowConstraints.fill = GridBagConstraints.HORIZONTAL;
    }
    if (words.contains(" vfill ")) {
      c.fill = c.fill == GridBagConstraints.HORIZONTAL ? GridBagConstraints.BOTH : GridBagConstraints.VERTICAL;
      c.weighty = 1;
      rowConstraints.fill = c.fill;
      rowConstraints.weighty = 1000;
    }
    if (words.contains(" vtop ")) {
      rowConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
    }
    row.add(comp, c);
    ((GridBagLayout) getLayout()).setConstraints(row, rowConstraints);
  }
}
