/* Plain stand-in for the host tool's StateChangeHandler. */
package com.quadalin.magicdraw.utils;

public class StateChangeHandler {
    public enum DirtyType {
        HARD_DIRTY
    }
}
