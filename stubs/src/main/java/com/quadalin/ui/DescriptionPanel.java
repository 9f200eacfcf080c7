/* Plain stand-in for the host modelling tool's DescriptionPanel: only what the plug-in calls. */
package com.quadalin.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The place at a dialog's top where its banner shows. */
public class DescriptionPanel extends JPanel {

    public DescriptionPanel() {
        super(new BorderLayout());
    }
}
