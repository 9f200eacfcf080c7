/* Plain stand-in for the host table library's IFilterableTableModel: only what the plug-in calls. */
package com.jidesoft.grid;

import com.jidesoft.filter.Filter;

import java.util.List;

public interface IFilterableTableModel {
    List<FilterItem> getFilterItems();

    interface FilterItem {
        Filter getFilter();
    }
}
