/* Plain stand-in for the host tool's TablesResources: the few table strings the plug-in uses. */
package com.quadalin.diagramtable.resources;

import java.util.Map;

public final class TablesResources {
    private static final Map<String, String> STRINGS = Map.of(
            "NAME_REMOVE_FROM_MODEL_BUTTON", "Remove from Model",
            "REMOVE_FROM_MODEL_BUTTON", "Remove From Model");

    /**
     * The string for the key, or the key itself when there is none.
     */
    public static String getString(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
