/* Plain stand-in for the host tool's MultiplePropertyTable: a JTable of property rows, booleans as check boxes. */
package com.quadalin.magicdraw.properties.ui.jideui;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class MultiplePropertyTable extends JTable {
    public MultiplePropertyTable(MultiplePropertyTableModel model) {
        super(model);
    }

    public MultiplePropertyTableModel getMultiplePropertyTableModel() {
        return (MultiplePropertyTableModel) getModel();
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        return getValueAt(row, column) instanceof Boolean ? getDefaultRenderer(Boolean.class) : super.getCellRenderer(row, column);
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        return getValueAt(row, column) instanceof Boolean ? getDefaultEditor(Boolean.class) : super.getCellEditor(row, column);
    }
}
