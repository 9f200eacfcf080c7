/* Plain stand-in for the host modelling tool's Banner: only what the plug-in calls. */
package com.quadalin.ui.banners;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A title and a text beside an icon, shown at the top of a dialog. */
public class Banner extends JPanel {

    public Banner(String title, String text, Icon icon) {
        super(new BorderLayout(10, 2));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        add(titleLabel, BorderLayout.NORTH);
        add(new JLabel(text), BorderLayout.CENTER);
        add(new JLabel(icon), BorderLayout.EAST);
    }
}
