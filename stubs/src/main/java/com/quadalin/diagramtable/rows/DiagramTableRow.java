/* Plain stand-in for the host tool's DiagramTableRow: a table row of elements, keeping one cell per column. */
package com.quadalin.diagramtable.rows;

import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramTableRow extends com.jidesoft.grid.Property {
    private final List<?> elements;
    private final Map<PropertyColumn, Property> cells = new HashMap<>();
    /**
     * False makes every cell of the row read-only, whatever its column says.
     */
    protected boolean editable = true;

    public DiagramTableRow(List<?> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public List<?> getAllElements() {
        return elements;
    }

    /**
     * The row's cell in the column, made by the column on first use after an update.
     */
    public Property getCell(PropertyColumn column) {
        return cells.computeIfAbsent(column, c -> {
            Property cell = c.getCellProperty(this);
            if (!editable) {
                cell.setEditable(false);
            }
            return cell;
        });
    }

    /**
     * Drops the cells, so that they are made again from the model.
     */
    public void update() {
        cells.clear();
    }
}
