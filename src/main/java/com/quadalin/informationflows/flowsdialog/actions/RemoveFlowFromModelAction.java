/*
 * Deletes the information flow shown in the selected row of a flows table from the model, and
 * enables the action only when that is allowed. A click takes the first element of the selected
 * row and checks that it is an editable InformationFlow. It then asks the supplied function for
 * the relations realizing that flow. If there are none, or the subclass's isRemoveApproved agrees,
 * the row and the flow are disposed inside one session and the row is dropped from the table
 * model. updateState enables the action only when a table exists, a row is selected, mElement is
 * editable and every element of the selected row is an editable InformationFlow.
 */
package com.quadalin.informationflows.flowsdialog.actions;

import com.quadalin.actions.NMAction;
import com.quadalin.annotation.InternalApi;
import com.quadalin.diagramtable.TableUtils;
import com.quadalin.diagramtable.resources.TablesResources;
import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.dialogtable.DialogTableRow;
import com.quadalin.dialogtable.TableManagerPanel;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.openapi.uml.SessionManager;
import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTable;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

@InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
@Deprecated
public abstract class RemoveFlowFromModelAction extends NMAction {

    private MultiplePropertyTable mTable;
    private TableManagerPanel mTableManagerPanel;
    /**
     * Supplies the relations realizing a flow; an empty result lets removal go ahead without
     * asking for approval.
     */
    private Function<InformationFlow, Collection<Element>> mRealizingRelationsProvider;

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected Element mElement;

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public RemoveFlowFromModelAction(Element element,
                                     MultiplePropertyTable table, TableManagerPanel tableManagerPanel,
                                     Function<InformationFlow, Collection<Element>> realizingRelationsProvider) {
        super("REMOVE_FLOW", TablesResources.getString("NAME_REMOVE_FROM_MODEL_BUTTON"), null, null);
        mElement = element;
        mTable = table;
        mTableManagerPanel = tableManagerPanel;
        mRealizingRelationsProvider = realizingRelationsProvider;
        // The fields are assigned before this call, so the enabled state is correct from the
        // start; a null table leaves the action disabled.
        updateState();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int selectedRow = mTable.getSelectedRow();
        // A negative index means no row is selected; then nothing is removed and only the panel's
        // actions are refreshed.
        if (selectedRow >= 0) {
            // The selected index is looked up in getProperties, while the removal below works on
            // getOriginalProperties.
            DiagramTableRow row = (DiagramTableRow) mTable.getMultiplePropertyTableModel().getProperties().get(
                    selectedRow);
            // Only the first element of the row decides what gets deleted.
            Element realObject = (Element) row.getAllElements().get(0);
            if (realObject instanceof InformationFlow && realObject.isEditable()) {
                InformationFlow flow = (InformationFlow) realObject;
                Collection<Element> realizingRelations = mRealizingRelationsProvider.apply(flow);
                // Because of short-circuit evaluation, the subclass is asked for approval only
                // when at least one realizing relation exists.
                if (realizingRelations.isEmpty() || isRemoveApproved(flow, realizingRelations)) {
                    // Editing is stopped first so that no cell editor is still open on a row that
                    // is about to be disposed.
                    TableUtils.stopEditing(mTable);
                    // Both disposals run in a single session named by the resource string, so they
                    // count as one model change.
                    SessionManager.getInstance().executeInsideSession(Project.getProject(flow), TablesResources
                            .getString("REMOVE_FROM_MODEL_BUTTON"), () -> {
                                ((DialogTableRow) (Object) row).dispose();
                                realObject.dispose();
                            });
                    // UML Element has been removed from project and from table
                    mTable.getMultiplePropertyTableModel().getOriginalProperties().remove(row);
                    // The refresh comes after the row is taken out of the original list, so the
                    // rebuilt view no longer shows it.
                    mTable.getMultiplePropertyTableModel().refresh();
                }
            }
        }
        // Runs whether or not anything was removed, so the panel's buttons match the selection
        // that is left.
        mTableManagerPanel.updateActions();
    }

    /**
     * Called only for an editable flow that has at least one realizing relation; returning false
     * cancels the removal.
     */
    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected abstract boolean isRemoveApproved(InformationFlow flow, Collection<Element> realizingRelations);

    @Override
    public final void updateState() {
        // Starts as true so that a missing table or empty selection does not veto here; the final
        // expression checks those cases itself.
        boolean selectedRowEditable = true;
        if (mTable != null) {
            int selectedRow = mTable.getSelectedRow();
            if (selectedRow >= 0) {
                List<Element> allElements = (List<Element>) (List) ((DiagramTableRow) mTable.getMultiplePropertyTableModel().getProperties()
                        .get(selectedRow)).getAllElements();
                for (Element element : allElements) {
                    // One element that is not an editable InformationFlow disables the action; a
                    // row with no elements leaves the flag true.
                    if (!(element instanceof InformationFlow) || !element.isEditable()) {
                        selectedRowEditable = false;
                        break;
                    }
                }
            }
        }
        setEnabled(mTable != null && !mTable.getSelectionModel().isSelectionEmpty() && mElement.isEditable()
                && selectedRowEditable);
    }
}
