/* Plain stand-in for the host tool's MDLog: the plug-ins' log hands on to slf4j. */
package com.quadalin.magicdraw.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MDLog {
    public static Logger getPluginsLog() {
        return LoggerFactory.getLogger("PLUGINS");
    }
}
