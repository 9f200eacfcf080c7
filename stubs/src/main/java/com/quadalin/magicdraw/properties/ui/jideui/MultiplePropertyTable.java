/* Plain stand-in for the host tool's MultiplePropertyTable: a JTable of property rows, booleans as check boxes,
   keeping the selected rows selected through model changes. */
package com.quadalin.magicdraw.properties.ui.jideui;

import com.quadalin.diagramtable.rows.DiagramTableRow;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class MultiplePropertyTable extends JTable {
    /**
     * The rows shown before the model's last change, to keep the selected ones selected.
     */
    private List<DiagramTableRow> shownRows;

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

    @Override
    public void tableChanged(TableModelEvent e) {
        List<DiagramTableRow> selected = new ArrayList<>();
        for (int row : shownRows == null ? new int[0] : getSelectedRows()) {
            selected.add(shownRows.get(row));
        }
        super.tableChanged(e);
        shownRows = new ArrayList<>(getMultiplePropertyTableModel().getProperties());
        for (DiagramTableRow row : selected) {
            int index = shownRows.indexOf(row);
            if (index >= 0) {
                addRowSelectionInterval(index, index);
            }
        }
    }
}
