/* Plain stand-in for the host modelling tool's RadioButtonsPanel: only what the plug-in calls. */
package com.quadalin.ui;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** A column of radio buttons of which one is selected. */
public class RadioButtonsPanel extends JPanel {
    private final ButtonGroup group = new ButtonGroup();

    public RadioButtonsPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public JRadioButton addRadioButton(String text) {
        JRadioButton button = new JRadioButton(text);
        group.add(button);
        add(button);
        return button;
    }
}
