/* Plain stand-in for the host tool's ColumnWidths: only what the plug-in calls. */
package com.quadalin.diagramtable.columns;

public final class ColumnWidths {
    public enum State { FIXED }
}
