/*
 * Checks the toolbar toggle that hides inherited flows. The test finds the button bound to the
 * fixture's filter action and clicks it twice. The first click clears both the data's inherited
 * filter and the action state, and drops the inherited row, taking the table from 4 rows to 3. The
 * second click restores both flags and all 4 rows.
 */
package com.quadalin.informationflows.flowsdialog.actions;

import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.call;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.components;
import static com.quadalin.informationflows.flowsdialog.FlowsDialogFixture.elements;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.informationflows.flowsdialog.FlowsDialogFixture;
import com.quadalin.informationflows.flowsdialog.FlowsManagementDlg;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class FlowFilterActionTest {
    private final FlowsDialogFixture caller = new FlowsDialogFixture();

    @AfterEach
    void closeWindows() throws Exception {
        FlowsDialogFixture.disposeWindows();
    }

    @Test
    void togglingHidesTheInheritedRowsAndTogglingAgainShowsThem() throws Exception {
        FlowsManagementDlg dialog = caller.open();
        // The table panel's component tree is searched for the button whose action is the
        // fixture's filter action; orElseThrow fails the test if no such button exists.
        AbstractButton toolbarButton = call(() -> (AbstractButton) components(dialog.getTablePanel())
                .filter(c -> c instanceof AbstractButton && ((AbstractButton) c).getAction() == caller.filterAction)
                .findFirst().orElseThrow());

        FlowsDialogFixture.run(toolbarButton::doClick);
        // The filter flag and the action state must both turn false together after the first
        // click.
        assertFalse(caller.data.getInheritedFilter().getFilter());
        assertFalse(caller.filterAction.getState());
        assertFalse(call(() -> elements(dialog.getFilteredResults()).contains(caller.inherited)));
        // Three rows remain: own, realized and aggregated, with the inherited row gone.
        assertEquals(3, call(() -> dialog.getTablePanel().getTable().getRowCount()));

        FlowsDialogFixture.run(toolbarButton::doClick);
        assertTrue(caller.data.getInheritedFilter().getFilter());
        assertTrue(caller.filterAction.getState());
        assertTrue(call(() -> elements(dialog.getFilteredResults()).contains(caller.inherited)));
        // The count goes back to the 4 rows the dialog shows when opened.
        assertEquals(4, call(() -> dialog.getTablePanel().getTable().getRowCount()));
    }
}
