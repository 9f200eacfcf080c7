/*
 * Carries the state of one flows dialog through the steps of a FlowsDialogConfigurator:
 * createFlowDialogData creates it, collectDialogData fills it, and the action, column, filter and
 * legend methods each receive it. The plain references (relation element and view, table and
 * panels, configurator, the two boolean row filters) start null and are replaced through setters
 * without checks. The four flow sets are created empty once and are returned directly by their
 * getters, so callers fill and clear them in place.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.TableManagerPanel;
import com.quadalin.informationflows.flowsdialog.filter.BooleanRowFilter;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.CheckForNull;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class FlowsDialogData {
    private Element relationElement;
    /**
     * Null is allowed both before and after setting, so readers of getRelationView must check for
     * null.
     */
    @CheckForNull
    private PresentationElement relationView;
    private DialogMultiplePropertyTable table;
    private ManagerTablePanel tablePanel;
    private TableManagerPanel tableManagerPanel;
    /**
     * Raw type: the data type the configurator works with is not tracked here, so callers get back
     * an unchecked configurator.
     */
    private FlowsDialogConfigurator configurator;
    /**
     * Java's default of false applies until setHideActivitiesColumn is called.
     */
    private boolean hideActivitiesColumn;
    /**
     * Both filters stay null until their setters run, so code that reads them before setup gets
     * null.
     */
    private BooleanRowFilter inheritedFilter;
    private BooleanRowFilter aggregatedFilter;
    /**
     * These are hash sets, so adding the same flow twice keeps one entry, and membership follows
     * InformationFlow's equals and hashCode. The fields are final, so each set instance lasts as
     * long as this object.
     */
    private final Set<InformationFlow> allPossibleFlows = new HashSet<>();
    private final Set<InformationFlow> inheritedFlows = new HashSet<>();
    private final Set<InformationFlow> aggregatedFlows = new HashSet<>();
    private final Set<InformationFlow> aggregatedInheritedFlows = new HashSet<>();

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public FlowsDialogData() {
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Element getRelationElement() {
        return relationElement;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setRelationElement(Element pRelationElement) {
        relationElement = pRelationElement;
    }

    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public PresentationElement getRelationView() {
        return relationView;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setRelationView(@CheckForNull PresentationElement pRelationView) {
        relationView = pRelationView;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DialogMultiplePropertyTable getTable() {
        return table;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setTable(DialogMultiplePropertyTable pTable) {
        table = pTable;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ManagerTablePanel getTablePanel() {
        return tablePanel;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setTablePanel(ManagerTablePanel pTablePanel) {
        tablePanel = pTablePanel;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public TableManagerPanel getTableManagerPanel() {
        return tableManagerPanel;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setTableManagerPanel(TableManagerPanel pTableManagerPanel) {
        tableManagerPanel = pTableManagerPanel;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public FlowsDialogConfigurator getConfigurator() {
        return configurator;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setConfigurator(FlowsDialogConfigurator pConfigurator) {
        configurator = pConfigurator;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public boolean isHideActivitiesColumn() {
        return hideActivitiesColumn;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setHideActivitiesColumn(boolean pHideActivitiesColumn) {
        hideActivitiesColumn = pHideActivitiesColumn;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public BooleanRowFilter getInheritedFilter() {
        return inheritedFilter;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setInheritedFilter(BooleanRowFilter pInheritedFilter) {
        inheritedFilter = pInheritedFilter;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public BooleanRowFilter getAggregatedFilter() {
        return aggregatedFilter;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setAggregatedFilter(BooleanRowFilter pAggregatedFilter) {
        aggregatedFilter = pAggregatedFilter;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Set<InformationFlow> getAllPossibleFlows() {
        // Returns the live set rather than a copy, so anything the caller adds is seen by every
        // later reader of this object.
        return allPossibleFlows;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Set<InformationFlow> getInheritedFlows() {
        return inheritedFlows;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Set<InformationFlow> getAggregatedFlows() {
        return aggregatedFlows;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Set<InformationFlow> getAggregatedInheritedFlows() {
        // Like the other set getters, this returns the backing set. No method here keeps it
        // consistent with the other three sets.
        return aggregatedInheritedFlows;
    }
}
