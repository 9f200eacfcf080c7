/* Plain stand-in for the host tool's NMStateAction: an action with a selected state. */
package com.quadalin.actions;

import javax.swing.KeyStroke;

public abstract class NMStateAction extends NMAction {
    public NMStateAction(String id, String name, KeyStroke accelerator, String group) {
        super(id, name, accelerator, group);
    }

    public boolean getState() {
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void setState(boolean state) {
        putValue(SELECTED_KEY, state);
    }
}
