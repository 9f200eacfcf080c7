/* Plain stand-in for the host tool's PropertyColumn: a table column making one cell property per row. */
package com.quadalin.magicdraw.properties.ui.jideui;

import com.quadalin.magicdraw.properties.Property;

public abstract class PropertyColumn {
    private final String columnName;
    private final String visibleName;
    private final int width;
    private boolean fixedWidth;

    protected PropertyColumn(String columnName, String visibleName, int width) {
        this.columnName = columnName;
        this.visibleName = visibleName;
        this.width = width;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getVisibleName() {
        return visibleName;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    protected void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    /**
     * The cell of this column in the given row.
     */
    public abstract Property getCellProperty(com.jidesoft.grid.Property row);

    /**
     * Takes an edit of this column's cell (a PropertyValue); read-only columns keep this no-op.
     */
    public void setValue(Object value, com.jidesoft.grid.Property row) {
    }
}
