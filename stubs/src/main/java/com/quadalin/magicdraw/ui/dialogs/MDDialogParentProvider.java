/* Plain stand-in for the host modelling tool's MDDialogParentProvider: only what the plug-in calls. */
package com.quadalin.magicdraw.ui.dialogs;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

public final class MDDialogParentProvider {
    private static final MDDialogParentProvider PROVIDER = new MDDialogParentProvider();

    private MDDialogParentProvider() {
    }

    public static MDDialogParentProvider getProvider() {
        return PROVIDER;
    }

    /** The active window while it shows, else null. */
    public Window getDialogOwner() {
        Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        return active != null && active.isShowing() ? active : null;
    }
}
