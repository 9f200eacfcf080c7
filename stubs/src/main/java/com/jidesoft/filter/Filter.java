/* Plain stand-in for the host table library's Filter: only what the plug-in and its callers call. */
package com.jidesoft.filter;

public interface Filter {
    String getName();

    /**
     * True when the value (a table row) is to be hidden.
     */
    boolean isValueFiltered(Object value);
}
