/* Plain stand-in for the host tool's TableMouseListener: only the configurator of a row's popup actions, which this
 * stand-in hands on and does not show. */
package com.quadalin.dialogtable;

public class TableMouseListener {
    /**
     * Fills the popup menu's actions for the table's selection.
     */
    public interface ActionsConfigurator {
    }
}
