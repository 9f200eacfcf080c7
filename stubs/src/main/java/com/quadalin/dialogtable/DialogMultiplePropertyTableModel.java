/* Plain stand-in for the host tool's DialogMultiplePropertyTableModel: one DialogTableRow per row list. */
package com.quadalin.dialogtable;

import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTableModel;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import javax.annotation.CheckForNull;

public class DialogMultiplePropertyTableModel extends MultiplePropertyTableModel {
    @CheckForNull
    private final DialogTableColoredRowsProvider coloredRowsProvider;

    public DialogMultiplePropertyTableModel(@CheckForNull DialogTableColoredRowsProvider coloredRowsProvider) {
        this.coloredRowsProvider = coloredRowsProvider;
    }

    /**
     * The columns; the panel asks for them once, when it builds the table.
     */
    protected PropertyColumn[] createTableColumns() {
        return new PropertyColumn[0];
    }

    /**
     * Replaces the rows, one per list of elements; refresh() shows them.
     */
    public void setRowsElements(List<List<Element>> rows) {
        getOriginalProperties().clear();
        rows.forEach(elements -> getOriginalProperties().add(new DialogTableRow(elements)));
    }

    public boolean isColoredRow(int row) {
        return coloredRowsProvider != null && coloredRowsProvider.acceptRow((DialogTableRow) getProperties().get(row));
    }
}
