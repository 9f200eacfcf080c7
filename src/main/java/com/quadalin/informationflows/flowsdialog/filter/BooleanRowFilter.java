/*
 * Couples a boolean value stored by a subclass with a named row filter on a dialog table.
 * setFilter stops any cell editing, saves the value through saveFilterValue, and then looks up the
 * table's filter with this name and tells it to update. getFilter just returns the subclass's
 * getFilterValue. The table is fetched from the supplier on every call, so the table current at
 * that moment is used. The supplied object is cast both to JTable and to MultiplePropertyTable, so
 * it has to be both.
 */
package com.quadalin.informationflows.flowsdialog.filter;

import com.jidesoft.filter.Filter;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.IFilterableTableModel;
import com.quadalin.annotation.InternalApi;
import com.quadalin.diagramtable.TableUtils;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.DialogTableRowFilter;
import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTable;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.swing.JTable;
import javax.swing.table.TableModel;

@InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
@Deprecated
public abstract class BooleanRowFilter {

    private Supplier<DialogMultiplePropertyTable> tableSupplier;
    /**
     * Must equal the Filter name of a DialogTableRowFilter in the table's model for setFilter to
     * refresh the table.
     */
    private String name;

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public BooleanRowFilter(Supplier<DialogMultiplePropertyTable> tableSupplier, String name) {
        this.tableSupplier = tableSupplier;
        this.name = name;
    }

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public void setFilter(boolean filter) {
        // if any cell in selected row is being edited, stop edition
        TableUtils.stopEditing((JTable) tableSupplier.get());

        // The value is saved before the table filter updates, so the update runs after the new
        // value has been stored.
        saveFilterValue(filter);

        DialogTableRowFilter tableFilter = findTableFilter((MultiplePropertyTable) tableSupplier.get(), name);
        // With no filter of this name, the value is still saved but the table is not updated.
        if (tableFilter != null) {
            tableFilter.updateTable();
        }
    }

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public boolean getFilter() {
        return getFilterValue();
    }

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected abstract void saveFilterValue(boolean value);

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected abstract boolean getFilterValue();

    @CheckForNull
    private DialogTableRowFilter findTableFilter(MultiplePropertyTable table, String name) {
        TableModel tableModel = table.getModel();
        // Only a FilterableTableModel is searched; any other model yields null.
        if (tableModel instanceof FilterableTableModel) {
            FilterableTableModel filterableModel = (FilterableTableModel) tableModel;
            List<IFilterableTableModel.FilterItem> filterItems = filterableModel.getFilterItems();
            for (IFilterableTableModel.FilterItem item : filterItems) {
                Filter filter = item.getFilter();
                // The first DialogTableRowFilter with a matching name is returned, so a second
                // filter with the same name is never updated.
                if (filter instanceof DialogTableRowFilter && name.equals(filter.getName())) {
                    return (DialogTableRowFilter) filter;
                }
            }
        }
        return null;
    }
}
