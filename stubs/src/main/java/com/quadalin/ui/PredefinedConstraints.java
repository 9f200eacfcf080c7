/* Plain stand-in for the host modelling tool's PredefinedConstraints: only what the plug-in calls. */
package com.quadalin.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/** The constraints of one full-width row of a GridBagLayout. */
public class PredefinedConstraints extends GridBagConstraints {

    public PredefinedConstraints(int row, int fill, double weighty) {
        this.gridy = row;
        this.fill = fill;
        this.weightx = 1;
        this.weighty = weighty;
    }

    public PredefinedConstraints setInsets(int top, int left, int bottom, int right) {
        insets = new Insets(top, left, bottom, right);
        return this;
    }

    /** Gives these constraints to the component in its parent's GridBagLayout. */
    public void setConstraintsFor(Component component) {
        ((GridBagLayout) component.getParent().getLayout()).setConstraints(component, this);
    }
}
