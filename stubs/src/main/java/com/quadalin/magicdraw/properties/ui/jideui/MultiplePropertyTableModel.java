/* Plain stand-in for the host tool's property table model: rows (all and shown) by columns. */
package com.quadalin.magicdraw.properties.ui.jideui;

import com.jidesoft.grid.FilterableTableModel;
import com.quadalin.diagramtable.rows.DiagramTableRow;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MultiplePropertyTableModel extends FilterableTableModel {
    private final List<DiagramTableRow> originalProperties = new ArrayList<>();
    private List<DiagramTableRow> properties = new ArrayList<>();
    private PropertyColumn[] columns = new PropertyColumn[0];

    public PropertyColumn[] getColumns() {
        return columns;
    }

    public void setColumns(PropertyColumn[] columns) {
        this.columns = columns;
        fireTableStructureChanged();
    }

    /**
     * The rows shown, in view order: the original rows that no filter hides.
     */
    public List<DiagramTableRow> getProperties() {
        return properties;
    }

    /**
     * Every row of the table, shown or filtered out; a caller may change this list and then refresh.
     */
    public List<DiagramTableRow> getOriginalProperties() {
        return originalProperties;
    }

    /**
     * Makes every row's cells again and re-applies the filters.
     */
    public void refresh() {
        originalProperties.forEach(DiagramTableRow::update);
        properties = originalProperties.stream().filter(row -> !isFiltered(row)).collect(Collectors.toList());
        fireTableDataChanged();
    }

    public Object getValue(DiagramTableRow row, int column) {
        return row.getCell(columns[column]).getValue();
    }

    @Override
    public int getRowCount() {
        return properties.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column].getVisibleName();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return getValue(properties.get(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return properties.get(row).getCell(columns[column]).isEditable();
    }

    /**
     * Hands the edit to the column as a PropertyValue, then refreshes.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        DiagramTableRow tableRow = properties.get(row);
        columns[column].setValue(new PropertyValue(tableRow.getCell(columns[column]), value), tableRow);
        refresh();
    }
}
