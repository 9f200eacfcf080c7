/* Plain stand-in for the host tool's DialogResource: the few host strings that the plug-in uses. */
package com.quadalin.magicdraw.resources;

import java.text.MessageFormat;
import java.util.Map;

public class DialogResource {
    private static final Map<String, String> STRINGS = Map.of(
            "QUESTION", "Question",
            "EDIT_WITH_PARAMETER", "Edit {0}");

    public static String getString(String key) {
        return STRINGS.get(key);
    }

    public static String getString(String key, Object[] arguments) {
        return MessageFormat.format(getString(key), arguments);
    }
}
