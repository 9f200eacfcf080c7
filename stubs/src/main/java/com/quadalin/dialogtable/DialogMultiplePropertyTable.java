/* Plain stand-in for the host tool's DialogMultiplePropertyTable: coloured rows, read-only check boxes greyed. */
package com.quadalin.dialogtable;

import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.table.TableCellRenderer;

public class DialogMultiplePropertyTable extends MultiplePropertyTable {
    /**
     * Background of the rows that the model's coloured-rows provider accepts.
     */
    public static final Color COLORED_ROW_BACKGROUND = new Color(225, 230, 240);

    /**
     * Plain: the cells here need no more than JTable's own renderers and editors, so the factory is not used.
     */
    public DialogMultiplePropertyTable(DialogMultiplePropertyTableModel model, DialogTableRendererEditorFactory factory) {
        super(model);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (!isRowSelected(row)) {
            boolean colored = ((DialogMultiplePropertyTableModel) getModel()).isColoredRow(row);
            component.setBackground(colored ? COLORED_ROW_BACKGROUND : getBackground());
        }
        if (component instanceof AbstractButton) {
            component.setEnabled(isCellEditable(row, column));
        }
        return component;
    }
}
