/* Plain stand-in for the host table library's FilterableTableModel: a table model holding row filters. */
package com.jidesoft.grid;

import com.jidesoft.filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class FilterableTableModel extends AbstractTableModel implements IFilterableTableModel {
    private final List<FilterItem> filterItems = new ArrayList<>();

    public void addFilter(Filter filter) {
        filterItems.add(() -> filter);
    }

    @Override
    public List<FilterItem> getFilterItems() {
        return Collections.unmodifiableList(filterItems);
    }

    /**
     * True when any of the filters hides the row; a subclass leaves such rows out of its view.
     */
    protected boolean isFiltered(Object row) {
        return filterItems.stream().anyMatch(item -> item.getFilter().isValueFiltered(row));
    }
}
