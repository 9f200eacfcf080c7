/* Plain stand-in for the host modelling tool's BaseMessageDialog: only what the plug-in calls. */
package com.quadalin.ui;

import java.awt.BorderLayout;
import java.awt.Window;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** A SimpleBaseDialog whose contents are the message beside the icon found on the class path at iconPath. */
public class BaseMessageDialog extends SimpleBaseDialog {

    public BaseMessageDialog(Window owner, String title, boolean modal, List<String> labels, Hashtable<String, Integer> armap,
            String helpId, String message, int messageType, String iconPath) {
        super(owner, title, modal, labels, armap, helpId);
        URL icon = BaseMessageDialog.class.getResource(iconPath);
        getContents().setLayout(new BorderLayout());
        getContents().add(new JLabel(message, icon == null ? null : new ImageIcon(icon), JLabel.LEADING));
    }
}
