/* Plain stand-in for the host tool's DialogTablePanel: toolbar and quick filter above a table of element rows. */
package com.quadalin.dialogtable;

import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public abstract class DialogTablePanel extends JPanel {
    private final boolean multipleSelection;
    private List<List<Element>> rows;
    private DialogMultiplePropertyTable table;
    private TableManagerPanel toolbar;
    private DialogTableQuickFilterField quickFilterField;

    /**
     * Keeps the settings only; a subclass calls createPropertyTable() once its own fields are set.
     */
    public DialogTablePanel(List<List<Element>> rows, boolean multipleSelection, DialogTableSettings settings) {
        super(new BorderLayout());
        this.rows = new ArrayList<>(rows);
        this.multipleSelection = multipleSelection;
    }

    /**
     * Builds the table from the hooks: model, columns and row filters, toolbar and quick filter.
     */
    public void createPropertyTable() {
        DialogMultiplePropertyTableModel model = createTableModel();
        model.setColumns(model.createTableColumns());
        for (DialogTableRowFilter filter : getRowFilters()) {
            model.addFilter(filter);
            filter.model = model;
        }
        model.setRowsElements(rows);
        table = new DialogMultiplePropertyTable(model, getRendererEditorFactory());
        table.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> updateActions());
        model.refresh();

        JPanel top = new JPanel(new BorderLayout());
        toolbar = createToolbar(table);
        if (toolbar != null) {
            top.add(toolbar, BorderLayout.CENTER);
        }
        if (isQuickFilterVisible()) {
            quickFilterField = new DialogTableQuickFilterField(table);
            top.add(quickFilterField, BorderLayout.EAST);
            configureQuickFilterField(quickFilterField);
        }
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        resizeColumns(0, true);
    }

    public DialogMultiplePropertyTable getTable() {
        return table;
    }

    @CheckForNull
    public DialogTableQuickFilterField getQuickFilterField() {
        return quickFilterField;
    }

    /**
     * Gives the table new rows, one per list of elements; refreshModel() shows them.
     */
    public void setTableRowsElements(List<List<Element>> rows) {
        this.rows = new ArrayList<>(rows);
        ((DialogMultiplePropertyTableModel) table.getModel()).setRowsElements(this.rows);
    }

    /**
     * Makes every row's cells again and re-applies the row filters.
     */
    public void refreshModel() {
        table.getMultiplePropertyTableModel().refresh();
    }

    public void updateActions() {
        if (toolbar != null) {
            toolbar.updateActions();
        }
    }

    public void updateTable() {
        table.revalidate();
        table.repaint();
    }

    /**
     * Every row of the table, the filtered-out ones too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<DialogTableRow> getResults() {
        return new ArrayList<>((List) table.getMultiplePropertyTableModel().getOriginalProperties());
    }

    /**
     * The rows that no filter hides, in view order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<DialogTableRow> getFilteredResults() {
        return new ArrayList<>((List) table.getMultiplePropertyTableModel().getProperties());
    }

    /**
     * Spreads the width over the columns: fixed ones keep their width when keepFixed, the rest share.
     */
    public void resizeColumns(int width, boolean keepFixed) {
        PropertyColumn[] columns = table.getMultiplePropertyTableModel().getColumns();
        int fixedWidth = 0;
        int free = 0;
        for (PropertyColumn column : columns) {
            if (keepFixed && column.isFixedWidth()) {
                fixedWidth += column.getWidth();
            } else {
                free++;
            }
        }
        for (TableColumn tableColumn : Collections.list(table.getColumnModel().getColumns())) {
            PropertyColumn column = columns[tableColumn.getModelIndex()];
            if (keepFixed && column.isFixedWidth()) {
                tableColumn.setMinWidth(column.getWidth());
                tableColumn.setMaxWidth(column.getWidth());
            } else {
                tableColumn.setPreferredWidth(Math.max(column.getWidth(), (width - fixedWidth) / Math.max(1, free)));
            }
        }
    }

    protected abstract DialogMultiplePropertyTableModel createTableModel();

    protected abstract DialogTableRendererEditorFactory getRendererEditorFactory();

    protected abstract TableManagerPanel createToolbar(DialogMultiplePropertyTable table);

    protected boolean isQuickFilterVisible() {
        return false;
    }

    protected void configureQuickFilterField(DialogTableQuickFilterField field) {
    }

    /**
     * The row popup's actions; plain: this stand-in shows no popup.
     */
    @CheckForNull
    protected TableMouseListener.ActionsConfigurator getPopupActionsConfigurator() {
        return null;
    }

    protected List<DialogTableRowFilter> getRowFilters() {
        return Collections.emptyList();
    }
}
