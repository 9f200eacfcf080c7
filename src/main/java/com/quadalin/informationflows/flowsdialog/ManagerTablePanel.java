/*
 * Builds the table panel that lists information flows for one relation, one row per flow, and
 * keeps it in step with the shared FlowsDialogData object. The constructor registers the panel and
 * its table with that object, builds the bottom area, then fills the table. updateTable asks the
 * configurator to collect the flow sets, reinitializes the filters, and orders the rows as own,
 * then inherited, aggregated and aggregated-inherited flows. It then makes the non-own rows
 * read-only and refreshes the actions. Columns, filters, legend, renderers and popup and bottom
 * actions all come from the configurator held by the data object. In remote projects, checkout
 * listeners on the relation and its view refresh the actions and rows, and they are disposed when
 * the panel leaves its ancestor hierarchy.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.actions.NMAction;
import com.quadalin.annotation.InternalApi;
import com.quadalin.awt.AncestorAdapter;
import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.DialogMultiplePropertyTableModel;
import com.quadalin.dialogtable.DialogTableColoredRowsProvider;
import com.quadalin.dialogtable.DialogTablePanel;
import com.quadalin.dialogtable.DialogTableQuickFilterField;
import com.quadalin.dialogtable.DialogTableRendererEditorFactory;
import com.quadalin.dialogtable.DialogTableRow;
import com.quadalin.dialogtable.DialogTableRowFilter;
import com.quadalin.dialogtable.TableManagerPanel;
import com.quadalin.dialogtable.TableMouseListener;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.magicdraw.teamwork2.locks.LockingHelper;
import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.quadalin.uml2.ext.jmi.smartlistener.SmartPropertyChangeListener;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ManagerTablePanel extends DialogTablePanel {

    /**
     * Property string for "REALIZING_RELATION_VIEW".
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static final String REALIZING_RELATION_VIEW = "REALIZING_RELATION_VIEW";

    /**
     * Shared state: the constructor stores this panel and its table in it, and every configurator
     * call receives it.
     */
    private final FlowsDialogData dialogData;

    /**
     * List of bottom actions.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    List<NMAction> bottomActions = Collections.emptyList();
    /**
     * Stays null until the first getRowFilters call, then holds the configurator's filters for the
     * life of the panel.
     */
    private List<DialogTableRowFilter> mRowFilters = null;


    /**
     * Creates new flows panel.
     *
     * @param dialogData flows data.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ManagerTablePanel(FlowsDialogData dialogData) {
        // Starts with no rows; the real rows are set by the updateTable call at the end of this
        // constructor.
        super(Collections.emptyList(), false, dialogData.getConfigurator().getDialogTableSettings());
        this.dialogData = dialogData;
        // The panel is registered with the data before the table is built, so table creation can
        // reach it through the data.
        this.dialogData.setTablePanel(this);

        createPropertyTable();
        // Stored so that code holding only the data, such as the checkout listener, can reach the
        // table's model.
        this.dialogData.setTable(getTable());

        // Bottom actions must exist before updateActions, which updates their state.
        createBottom();
        updateActions();
        initRelationCheckoutListeners();
        updateTable();
    }

    private void initRelationCheckoutListeners() {
        // Listeners are only created for a non-null relation in a remote project; otherwise
        // nothing is registered.
        if (dialogData.getRelationElement() != null &&
                Project.getProject(dialogData.getRelationElement()).isRemote()) {
            Collection<SmartPropertyChangeListener> listeners = new ArrayList<>();
            createElementCheckoutListener(dialogData.getRelationElement()).ifPresent(listeners::add);
            createElementCheckoutListener(dialogData.getRelationView()).ifPresent(listeners::add);
            // The ancestor listener is only added when at least one of the two elements yielded a
            // lockable element.
            if (!listeners.isEmpty()) {
                addAncestorListener(new AncestorAdapter() {
                    @Override
                    public void ancestorRemoved(AncestorEvent event) {
                        // Disposing on removal stops the listeners from calling into a panel that
                        // is no longer shown.
                        listeners.forEach(SmartPropertyChangeListener::dispose);
                    }
                });
            }
        }
    }

    /**
     * Returns empty when the element is null or LockingHelper finds no lockable element for it.
     */
    private Optional<SmartPropertyChangeListener> createElementCheckoutListener(@CheckForNull BaseElement element) {
        if (element != null) {
            Element lockableElement = LockingHelper.getLockableElement(element);
            if (lockableElement != null) {
                // On a checkout change, action state and every row are recomputed so that
                // editability follows the new lock.
                PropertyChangeListener listener = event -> {
                    updateActions();
                    dialogData.getTable().getMultiplePropertyTableModel().getProperties()
                            .forEach(DiagramTableRow::update);
                };

                SmartListenerConfig config = new SmartListenerConfig();
                // Only the edit_Checkout property triggers the listener.
                config.listenTo("edit_Checkout");

                return Optional.of(SmartPropertyChangeListener
                        .createSmartPropertyListener(lockableElement, listener, config));
            }
        }

        return Optional.empty();
    }

    /**
     * Creates bottom actions and adds the bottom panel with the filtered row legend.
     */
    private void createBottom() {
        // Replaces the empty initial list, so later updateActions calls update these actions.
        bottomActions = dialogData.getConfigurator().createBottomDialogActions(dialogData);
        JPanel panel = new JPanel(new BorderLayout());
        JPanel legend = dialogData.getConfigurator().createFilteredRowLegend(dialogData);
        // The legend is optional; with none, an empty panel still fills the bottom slot.
        if (legend != null) {
            panel.add(legend, BorderLayout.NORTH);
        }

        add(panel, BorderLayout.PAGE_END);
    }


    /**
     * Updates bottom actions.
     */
    @Override
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void updateActions() {
        super.updateActions();
        // The inherited update runs first, then each bottom action recomputes its own state.
        bottomActions.forEach(NMAction::updateState);
    }

    /**
     * Updates table.
     */
    @Override
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void updateTable() {
        // The configurator fills the data's flow sets first; every later step reads them.
        dialogData.getConfigurator().collectDialogData(dialogData);
        // Filters are reinitialized on each refresh so that they see the newly collected data.
        initializeFilters();
        setTableRowsElements(getRowsData(dialogData.getAllPossibleFlows()));
        refreshModel();
        // Runs after refreshModel because it walks the model's original properties, which only
        // then hold the new rows.
        updateRowsEditState();
        updateActions();

        super.updateTable();

    }

    /**
     * Initializes all row filters.
     */
    private void initializeFilters() {
        for (DialogTableRowFilter filter : getRowFilters()) {
            filter.initializeFilter();
        }

    }

    private void updateRowsEditState() {
        // Skips the row scan entirely when all three non-own flow sets are empty.
        if (!dialogData.getInheritedFlows().isEmpty() ||
                !dialogData.getAggregatedFlows().isEmpty() ||
                !dialogData.getAggregatedInheritedFlows().isEmpty()) {

            for (DialogTableRow row : (List<DialogTableRow>) (List) getTable().getMultiplePropertyTableModel()
                    .getOriginalProperties()) {
                // Rows whose flow is inherited or aggregated are locked, and the configurator then
                // adjusts their state for the table.
                if (dialogData.getInheritedFlows().contains(row.getElement()) ||
                        dialogData.getAggregatedFlows().contains(row.getElement()) ||
                        dialogData.getAggregatedInheritedFlows().contains(row.getElement())) {

                    row.makeRowNoneEditable();
                    dialogData.getConfigurator().updateRowStates(getTable(), row);
                }
            }
        }
    }

    /**
     * Creates row data, one row per flow, ordered by the kind of flow.
     *
     * @param rows flows.
     * @return data of rows.
     */
    private List<List<Element>> getRowsData(Collection<InformationFlow> rows) {
        // Each row is a mutable one-element list holding the flow.
        List<List<Element>> content = new ArrayList<>();
        for (InformationFlow flow : rows) {
            content.add(new ArrayList<>(Collections.singletonList(flow)));
        }

        // List.sort is stable, so flows with the same index keep their collection order. Own flows
        // come first (0), then inherited (1), then aggregated (2), then aggregated-inherited (3).
        content.sort((o1, o2) -> getRowIndex(o1.get(0)).compareTo(getRowIndex(o2.get(0))));

        return content;
    }

    /**
     * Inherited is checked first, so a flow in several sets gets the lowest index.
     */
    private Integer getRowIndex(Element row) {
        if (dialogData.getInheritedFlows().contains(row)) {
            return 1;
        } else if (dialogData.getAggregatedFlows().contains(row)) {
            return 2;
        } else if (dialogData.getAggregatedInheritedFlows().contains(row)) {
            return 3;
        }
        // A flow in none of the three sets counts as an own flow and sorts first.
        return 0;
    }

    /**
     * Gets the list of filters with appropriate row filters logic.
     *
     * @return the list of filters
     */
    @Nonnull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public List<DialogTableRowFilter> getRowFilters() {
        // Lazily created; if the configurator returns null, it is asked again on the next call.
        if (mRowFilters == null) {
            mRowFilters = dialogData.getConfigurator().createRowFilters(dialogData);
        }
        return mRowFilters;
    }

    /**
     * Creates table model.
     *
     * @return table model
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DialogMultiplePropertyTableModel createTableModel() {

        // The model's colored-rows provider marks the same rows that updateRowsEditState locks.
        return new DialogMultiplePropertyTableModel(createColoredRowsProvider()) {
            @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
            @Deprecated
            protected PropertyColumn[] createTableColumns() {

                // Columns are built by the configurator, which receives this model.
                return (PropertyColumn[]) dialogData.getConfigurator().createColumns(dialogData, this).toArray(new PropertyColumn[0]);
            }
        };
    }

    private DialogTableColoredRowsProvider createColoredRowsProvider() {
        return new DialogTableColoredRowsProvider() {
            @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
            @Deprecated
            public boolean acceptRow(DialogTableRow row) {
                // This is the same three-set test as in updateRowsEditState, so the colored rows
                // are exactly the read-only ones.
                return dialogData.getInheritedFlows().contains(row.getElement()) ||
                        dialogData.getAggregatedFlows().contains(row.getElement()) ||
                        dialogData.getAggregatedInheritedFlows().contains(row.getElement());
            }

        };
    }

    /**
     * Creates Renderer and Editor Factory.
     *
     * @return the Renderer/Editor factory
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DialogTableRendererEditorFactory getRendererEditorFactory() {
        return dialogData.getConfigurator().DialogTableRendererEditorFactory();
    }

    /**
     * Creates toolbar.
     *
     * @param table dialog table
     * @return panel of top panel buttons
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public TableManagerPanel createToolbar(DialogMultiplePropertyTable table) {
        // The data's table is replaced with the given one before the toolbar panel, which reads it
        // from the data, is created.
        dialogData.setTable(table);
        return new ManagerTableManagerPanel(dialogData);
    }

    /**
     * Determines whether quick filter panel must be shown.
     *
     * @return true if quick filter panel must be shown
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public boolean isQuickFilterVisible() {
        return true;
    }

    /**
     * Consumes and prepares the quick filter field for future usage.
     *
     * @param quickFilterField to be configured.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void configureQuickFilterField(DialogTableQuickFilterField quickFilterField) {
        // Uses the relation's project and the current column count, so the table columns must
        // already exist when this runs.
        FlowsManagerFilterOptionsConfigurator flowsManagerFilterOptionsConfigurator =
                new FlowsManagerFilterOptionsConfigurator(
                        Project.getProject(dialogData.getRelationElement()), quickFilterField,
                        getTable().getColumnCount());
        flowsManagerFilterOptionsConfigurator.register();
    }

    /**
     * Returns relation element of this panel.
     *
     * @return relation element of this panel
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Element getRelation() {
        return dialogData.getRelationElement();
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public boolean isFlowInherited(InformationFlow flow) {
        // Only the inherited set is checked; aggregated-inherited flows give false here.
        return dialogData.getInheritedFlows().contains(flow);
    }

    /**
     * Creates a configurator of actions for the popup menu.
     *
     * @return a configurator of actions for the popup menu
     */
    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public TableMouseListener.ActionsConfigurator getPopupActionsConfigurator() {
        // May be null, in which case no popup actions configurator is supplied.
        return dialogData.getConfigurator().getPopupActionsConfigurator();
    }

}
