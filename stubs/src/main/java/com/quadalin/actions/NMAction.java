/* Plain stand-in for the host tool's NMAction: a Swing action with an id. */
package com.quadalin.actions;

import javax.annotation.CheckForNull;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class NMAction extends AbstractAction {
    private final String id;

    /**
     * This stub drops the group argument, while the host tool's NMAction keeps it as the action's
     * group.
     */
    public NMAction(String id, @CheckForNull String name, @CheckForNull KeyStroke accelerator, @CheckForNull String group) {
        super(name);
        this.id = id;
        putValue(ACCELERATOR_KEY, accelerator);
    }

    public String getID() {
        return id;
    }

    public void updateState() {
    }

    public void setName(String name) {
        putValue(NAME, name);
    }

    public void setSmallIcon(Icon icon) {
        putValue(SMALL_ICON, icon);
    }

    public void setDescription(String description) {
        putValue(SHORT_DESCRIPTION, description);
    }

    @CheckForNull
    public KeyStroke getAccelerator() {
        return (KeyStroke) getValue(ACCELERATOR_KEY);
    }
}
