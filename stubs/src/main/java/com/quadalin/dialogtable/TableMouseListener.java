/* Plain stand-in for the host tool's TableMouseListener: a popup menu of the configured actions on a row. */
package com.quadalin.dialogtable;

import com.quadalin.actions.ActionsCategory;
import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.NMAction;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

public class TableMouseListener extends MouseAdapter {
    private final JTable table;
    private final ActionsConfigurator configurator;

    public TableMouseListener(JTable table, ActionsConfigurator configurator) {
        this.table = table;
        this.configurator = configurator;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (e.isPopupTrigger() && row >= 0) {
            table.setRowSelectionInterval(row, row);
            ActionsManager manager = new ActionsManager(null);
            configurator.configure(manager, table);
            JPopupMenu menu = new JPopupMenu();
            for (ActionsCategory category : manager.getCategories()) {
                for (NMAction action : category.getActions()) {
                    action.updateState();
                    menu.add(action);
                }
            }
            if (menu.getComponentCount() > 0) {
                menu.show(table, e.getX(), e.getY());
            }
        }
    }

    /**
     * Fills the popup menu's actions for the table's selection.
     */
    public interface ActionsConfigurator {
        void configure(ActionsManager manager, JTable table);
    }
}
