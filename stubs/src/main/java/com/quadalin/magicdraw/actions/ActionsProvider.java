/* Plain stand-in for the host tool's ActionsProvider: the main menu's Undo and Redo, which this stand-in leaves to the
 * host and does not perform. */
package com.quadalin.magicdraw.actions;

import com.quadalin.actions.ActionsCategory;
import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.NMAction;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class ActionsProvider {
    private static final ActionsProvider INSTANCE = new ActionsProvider();

    private final ActionsManager mainMenuActions = new ActionsManager(null);

    private ActionsProvider() {
        ActionsCategory edit = new ActionsCategory();
        edit.addAction(new MainMenuAction("UNDO", "Undo", KeyStroke.getKeyStroke("ctrl Z")));
        edit.addAction(new MainMenuAction("REDO", "Redo", KeyStroke.getKeyStroke("ctrl Y")));
        mainMenuActions.addCategory(edit);
    }

    public static ActionsProvider getInstance() {
        return INSTANCE;
    }

    public ActionsManager getMainMenuActions() {
        return mainMenuActions;
    }

    private static class MainMenuAction extends NMAction {
        MainMenuAction(String id, String name, KeyStroke accelerator) {
            super(id, name, accelerator, null);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }
}
