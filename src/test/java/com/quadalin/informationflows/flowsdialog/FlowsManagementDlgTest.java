/*
 * Tests the flows management dialog that the fixture opens for a connector. The checks cover its
 * title and description labels, the order of its rows, and which Show cells are editable or
 * ticked. They also cover toggling Show as one undoable command, a read-only Show cell on a row
 * that holds no flow, and cells becoming editable after checkout in a remote project. The rest
 * check reuse of an open dialog, disposal when the relation is deleted or the project closes, and
 * the order of the bottom buttons. Every test starts from a new fixture and ends by disposing
 * windows.
 */
package com.quadalin.informationflows.flowsdialog;

import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.SHOW;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.call;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.click;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.components;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.elements;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A class-level timeout applies to each test method, so a dialog that hangs fails the test after
 * 60 seconds.
 */
@Timeout(60)
class FlowsManagementDlgTest {
    /**
     * JUnit creates a new test instance for each method by default, so each test gets its own
     * fixture, project and connector.
     */
    private final FlowsDialogFixture caller = new FlowsDialogFixture();

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes the windows a test opened so they do not outlive it.
        FlowsDialogFixture.disposeWindows();
    }

    @Test
    void actionOpensTheConfiguredDialogWithOwnThenInheritedThenAggregatedRows() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        run(() -> {
            assertEquals("Flows of Connector link", dialog.getTitle());
            // Only labels with non-null text count, and there must be exactly these two, in this
            // order.
            assertEquals(List.of("Flows", "Flows around link"), components(dialog.getDescriptionPanel())
                    .filter(JLabel.class::isInstance).map(label -> ((JLabel) label).getText())
                    .filter(Objects::nonNull).collect(Collectors.toList()));
            List<Element> rows = elements(dialog.getFilteredResults());
            // The first two rows are compared as a set, so own and realized may come in either
            // order. The next two are compared as a list, so inherited must come before
            // aggregated.
            assertEquals(Set.of(caller.realized, caller.own), Set.copyOf(rows.subList(0, 2)));
            assertEquals(List.of(caller.inherited, caller.aggregated), rows.subList(2, 4));
            DialogMultiplePropertyTable table = dialog.getTablePanel().getTable();
            for (int row = 0; row < rows.size(); row++) {
                // Only rows 0 and 1 are editable; the inherited and aggregated rows are read-only.
                assertEquals(row < 2, table.isCellEditable(row, SHOW), "editable row " + row);
                // A cell is ticked exactly when its row holds the realized flow.
                assertEquals(rows.get(row) == caller.realized, table.getValueAt(row, SHOW), "ticked row " + row);
            }
        });
    }

    @Test
    void tickingShowRealizesTheFlowInOneCommandAndUntickingTakesItAway() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        DialogMultiplePropertyTable table = dialog.getTablePanel().getTable();
        int row = call(() -> elements(dialog.getFilteredResults()).indexOf(caller.own));
        run(() -> click(table, row, SHOW));
        assertTrue(caller.own.getRealizations().contains(caller.connector));
        assertTrue(caller.view.getShownConveyed().containsAll(caller.own.getConveyed()));
        // One command in the history shows that adding the realization and showing the conveyed
        // items were recorded together.
        assertEquals(1, caller.project.getCommandHistory().getCommands().size());
        assertEquals("Edit Information Flow own", caller.project.getCommandHistory().getCurrentCommand().getName());
        assertEquals(true, call(() -> table.getValueAt(row, SHOW)));

        // A second click on the same cell unticks it and removes the connector from the flow's
        // realizations.
        run(() -> click(table, row, SHOW));
        assertFalse(caller.own.getRealizations().contains(caller.connector));
    }

    @Test
    void showCellOfARowThatIsNoFlowIsReadOnly() {
        FlowsDialogData data = new FlowsDialogData();
        data.setRelationElement(caller.connector);
        // The column is built directly on dialog data holding only the relation, without opening a
        // dialog.
        ShowColumn show = new ShowColumn(data, InformationFlow::getRealizations);
        // The row's only element is the connector itself, which is not an information flow, so its
        // Show property must be read-only.
        assertFalse(show.createMDProperty(new DiagramTableRow(List.of(caller.connector))).isEditable());
    }

    @Test
    void inARemoteProjectCheckingOutTheRelationMakesItsShowCellsEditable() throws Exception {
        caller.project.setRemote(true);
        // In a remote project, a relation that is not editable leaves its Show cells locked.
        caller.connector.setEditable(false);
        DialogMultiplePropertyTable table = caller.open().getTablePanel().getTable();
        assertFalse(call(() -> table.isCellEditable(0, SHOW)));

        // The relation becomes editable before the checkout event fires, so whatever the dialog
        // re-checks on that event already sees the new state.
        caller.connector.setEditable(true);
        run(() -> caller.project.getRepositoryListenerRegistry().firePropertyChange(
                new PropertyChangeEvent(caller.connector, "edit_Checkout", false, true)));
        assertTrue(call(() -> table.isCellEditable(0, SHOW)));
    }

    @Test
    void askingAgainForTheSameRelationAnswersTheOpenDialog() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        // Asking again for the same connector must return the dialog that is already open, not a
        // new one.
        assertSame(dialog, call(() -> FlowsManagementDlgManager.createFlowsManagementDlg(caller.connector, caller.view, false, caller)));
    }

    @Test
    void deletingTheRelationDisposesItsDialog() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        run(caller.connector::dispose);
        // After the connector is disposed, the dialog is no longer displayable, which means it was
        // disposed.
        assertFalse(dialog.isDisplayable());
    }

    @Test
    void closingTheProjectDisposesAnOpenDialog() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        run(caller.project::close);
        assertFalse(dialog.isDisplayable());
    }

    @Test
    void bottomActionsAreButtonsBeforeClose() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        List<AbstractButton> buttons = call(() -> dialog.getControls().getButtons());
        // There must be exactly two buttons: the remove action first, then Close.
        assertEquals(List.of("Remove from Model", "Close"), buttons.stream().map(AbstractButton::getText).collect(Collectors.toList()));
        // The first button is bound to the fixture's remove action object itself.
        assertSame(caller.removeAction, buttons.get(0).getAction());
    }
}
