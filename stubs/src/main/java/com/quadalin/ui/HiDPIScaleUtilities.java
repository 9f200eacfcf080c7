/* Plain stand-in for the host modelling tool's HiDPIScaleUtilities: only what the plug-in calls. */
package com.quadalin.ui;

public final class HiDPIScaleUtilities {
    /** The value times the UI scale factor, which is the system property "com.quadalin.ui.scale" or 1. */
    public static int scaleUI(int value) {
        return Math.round(value * Float.parseFloat(System.getProperty("com.quadalin.ui.scale", "1")));
    }
}
