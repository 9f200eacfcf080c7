/* Plain stand-in for the host tool's TableManagerPanel: a toolbar of the actions that getActionsCategory gives. */
package com.quadalin.dialogtable;

import com.quadalin.actions.ActionsCategory;
import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.NMAction;
import com.quadalin.actions.NMStateAction;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public abstract class TableManagerPanel extends JPanel {
    private final List<NMAction> actions = new ArrayList<>();

    protected TableManagerPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
    }

    /**
     * Adds a button for each action; state actions get toggle buttons that follow their state.
     */
    public void init(DialogMultiplePropertyTable table) {
        for (ActionsCategory category : getActionsCategory(table).getCategories()) {
            for (NMAction action : category.getActions()) {
                AbstractButton button = action instanceof NMStateAction ? new JToggleButton() : new JButton();
                // a state action's own state selects its button, not the click
                button.setModel(new DefaultButtonModel());
                button.setAction(action);
                button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
                actions.add(action);
                add(button);
            }
        }
        updateActions();
    }

    public void updateActions() {
        actions.forEach(NMAction::updateState);
    }

    public abstract ActionsManager getActionsCategory(DialogMultiplePropertyTable table);
}
