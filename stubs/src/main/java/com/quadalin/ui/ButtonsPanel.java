/* Plain stand-in for the host modelling tool's ButtonsPanel: only what the plug-in calls. */
package com.quadalin.ui;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/** The dialog's row of buttons. */
public class ButtonsPanel extends JPanel {
    /** Client property holding the index a dialog gave its button (its result code). */
    static final String ID = "ButtonsPanel.index";

    private final List<AbstractButton> buttons = new ArrayList<>();

    public ButtonsPanel() {
        super(new FlowLayout(FlowLayout.RIGHT));
    }

    /** Inserts the button at that position of the row. */
    public void addButton(AbstractButton button, int index) {
        buttons.add(index, button);
        add(button, index);
    }

    /** The buttons in row order (a copy). */
    public List<AbstractButton> getButtons() {
        return new ArrayList<>(buttons);
    }

    /** The dialog's button of that index (its result code), or null. */
    public AbstractButton getButton(int index) {
        for (AbstractButton button : buttons) {
            if (Integer.valueOf(index).equals(button.getClientProperty(ID))) {
                return button;
            }
        }
        return null;
    }
}
