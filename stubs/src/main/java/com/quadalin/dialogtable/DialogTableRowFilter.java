/* Plain stand-in for the host tool's DialogTableRowFilter: a named row filter of a dialog table. */
package com.quadalin.dialogtable;

import com.jidesoft.filter.Filter;
import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTableModel;

public abstract class DialogTableRowFilter implements Filter {
    private final String name;
    /**
     * The model that holds this filter; set by the panel that adds it.
     */
    MultiplePropertyTableModel model;

    protected DialogTableRowFilter(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Called before each fill of the table; nothing to do by default.
     */
    public void initializeFilter() {
    }

    /**
     * Re-applies the table's filters, so rows this filter now hides vanish and others come back.
     */
    public void updateTable() {
        if (model != null) {
            model.refresh();
        }
    }
}
