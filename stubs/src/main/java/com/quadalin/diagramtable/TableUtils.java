/* Plain stand-in for the host tool's TableUtils: only what the plug-in calls. */
package com.quadalin.diagramtable;

import javax.swing.JTable;

public final class TableUtils {
    /**
     * Ends a running cell edit, keeping its value, or drops it when the editor refuses to stop.
     */
    public static void stopEditing(JTable table) {
        if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
            table.getCellEditor().cancelCellEditing();
        }
    }
}
