package com.quadalin.informationflows.flowsdialog;

import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.NMAction;
import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.DialogMultiplePropertyTableModel;
import com.quadalin.dialogtable.DialogTableRendererEditorFactory;
import com.quadalin.dialogtable.DialogTableRow;
import com.quadalin.dialogtable.DialogTableRowFilter;
import com.quadalin.dialogtable.DialogTableSettings;
import com.quadalin.dialogtable.TableMouseListener;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.swing.JPanel;

/**
 * This interface is used to configure InformationFlows "view".
 * Depending on type of framework (FreeBusiness v builtin) method implementations might be different.
 * This interface is used to lay out fundamental difference of the two representations:
 * *) example "DialogActions" for each framework shall be different;
 * *) who is target (e.g. ActivityNode, BusinessProcess)
 * I.e. provide uniform access and variable implementations.
 * Not all methods are required whilst some shall not be implemented!
 * Even a single method parametrization (especially those used by table) is crucial.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public interface FlowsDialogConfigurator<FlowDialogDataType extends FlowsDialogData> {
    /**
     * Gets help Id.
     *
     * @param pView owning representation, if any
     * @return help id or null if no help required
     */
    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    String getHelpId(Element pView);

    /**
     * Gets View's title.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    String getTitle(Element pView);

    /**
     * Gets InformationFlows dialog bottom description panel info (if empty Icon, Title or Description - not visible)
     *
     * @param pView view element
     * @return panel info
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    DescriptionPanelInfo getDescriptionPanelInfo(Element pView);

    /**
     * Table configurator.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    DialogTableSettings getDialogTableSettings();

    /**
     * Dialog "top" actions
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    void createDialogActions(ActionsManager pDlgActions, FlowDialogDataType pFlowDialogData);

    /**
     * Dialog "bottom" actions (contextual, refresh, filter,...)
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    List<NMAction> createBottomDialogActions(FlowDialogDataType pFlowDialogData);

    /**
     * Creates columns
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    List<PropertyColumn> createColumns(FlowDialogDataType pFlowDialogData, DialogMultiplePropertyTableModel pModel);

    /**
     * Verifies whether relation element is specific enough to be flowed.
     * Both configurator and FlowsDialog can indicate whether relation can be flowed.
     * Gap creates a partial case - in particular FlowsDialog verifies for Realization relation
     * between 2 specifically configured BusinessProcesses. If pRelation is of proper type and
     * it could be flowed (even bi-directionally), dialog shall allow such relation.
     * But at the same time if both activities in it are not classified properly, relation cannot
     * be flowed.
     *
     * @param pRelation Realization relation to test for
     * @param pFlow     inheritance aware flow
     * @return true if relation target (VBR.Activity) is classified, false otherwise
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    boolean canRelationBeFlowed(Element pRelation, InformationFlow pFlow);

    /**
     * Update states for the row:
     * 1) editable cell state
     * 2) background color
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @SuppressWarnings("WeakerAccess")
    void updateRowStates(DialogMultiplePropertyTable pTable, DialogTableRow pRow);

    /**
     * Provides cell factory that is used in DialogTable
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    DialogTableRendererEditorFactory DialogTableRendererEditorFactory();

    /**
     * Gets DialogTable Row filters (if any filtering is needed).
     *
     * @return filters
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    List<DialogTableRowFilter> createRowFilters(FlowDialogDataType pFlowDialogData);

    /**
     * Creates Legend panel *for filtered rows only*.
     * Non-filtered rows has simple legend, which is shared.
     */
    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    JPanel createFilteredRowLegend(FlowDialogDataType pFlowDialogData);

    /**
     * Must return the configurator's own FlowDialogDataType, not plain FlowsDialogData. Every
     * data-taking method here (collectDialogData, createColumns, the action and filter factories)
     * is declared against that same type.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    FlowDialogDataType createFlowDialogData();

    /**
     * Collects data from environment.
     * Eventually Project, Parent etc shall be retrieved from the "current" view.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    void collectDialogData(FlowDialogDataType pFlowDialogData);

    /**
     * Shall provide tailored implementation of popup actions. Used by popup menu.
     */
    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    TableMouseListener.ActionsConfigurator getPopupActionsConfigurator();

    /**
     * Gets dialog sizing requirement.
     * Automatic size calculation depends on number of (visible) rows in a table, however
     * it might depend on other parameters. Tagging interface allows to disable such
     * automatic logic.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static interface NonAutomaticSize {
    }
}
