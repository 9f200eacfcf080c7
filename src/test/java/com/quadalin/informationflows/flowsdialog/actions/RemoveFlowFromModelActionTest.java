/*
 * Checks the Remove from Model action under the flows table. A flow with no realizing relations is
 * removed from both the project and the dialog results. This is done as exactly one command named
 * Remove From Model, and no approval is asked. For a flow with realizing relations, approval is
 * asked once for that flow; the fixture refuses it, so nothing is removed. The action is enabled
 * only while a row is selected.
 */
package com.quadalin.informationflows.flowsdialog.actions;

import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.call;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.elements;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.run;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.informationflows.flowsdialog.FlowsDialogFixture;
import com.quadalin.informationflows.flowsdialog.FlowsManagementDlg;
import com.quadalin.magicdraw.core.CommandHistory;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class RemoveFlowFromModelActionTest {
    private final FlowsDialogFixture caller = new FlowsDialogFixture();
    /**
     * The history is captured once per test instance and belongs to that fixture's project.
     */
    private final CommandHistory history = caller.project.getCommandHistory();

    @AfterEach
    void closeWindows() throws Exception {
        FlowsDialogFixture.disposeWindows();
    }

    /** Selects the flow's row and presses the action's button under the table. */
    private void remove(FlowsManagementDlg dialog, Element flow) throws Exception {
        run(() -> {
            select(dialog, flow);
            dialog.getControls().getButtons().get(0).doClick();
        });
    }

    @Test
    void removesASelectedFlowWithoutRealizingRelationsInOneCommand() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        // The count is taken after opening, so the only command added afterwards is the removal.
        int commands = history.getCommands().size();
        remove(dialog, caller.own);
        assertFalse(caller.project.getElements().contains(caller.own));
        assertFalse(call(() -> elements(dialog.getResults()).contains(caller.own)));
        assertEquals(commands + 1, history.getCommands().size());
        assertEquals("Remove From Model", history.getCurrentCommand().getName());
        // No approval is asked for a flow that nothing realizes.
        assertTrue(caller.removeAsked.isEmpty());
    }

    @Test
    void refusedApprovalForAFlowWithRealizingRelationsRemovesNothing() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        remove(dialog, caller.realized);
        // Approval is requested exactly once, for the realized flow. The unchanged project and
        // results show that the answer was a refusal.
        assertEquals(List.of(caller.realized), caller.removeAsked);
        assertTrue(caller.project.getElements().contains(caller.realized));
        assertTrue(call(() -> elements(dialog.getResults()).contains(caller.realized)));
    }

    @Test
    void isDisabledWithNoSelectedRow() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        run(() -> select(dialog, caller.own));
        assertTrue(caller.removeAction.isEnabled());
        run(() -> dialog.getTablePanel().getTable().clearSelection());
        // Clearing the table selection must disable the action it had enabled.
        assertFalse(caller.removeAction.isEnabled());
    }
}
