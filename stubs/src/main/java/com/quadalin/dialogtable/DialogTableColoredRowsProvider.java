/* Plain stand-in for the host tool's DialogTableColoredRowsProvider: which rows get the other background. */
package com.quadalin.dialogtable;

public interface DialogTableColoredRowsProvider {
    boolean acceptRow(DialogTableRow row);
}
