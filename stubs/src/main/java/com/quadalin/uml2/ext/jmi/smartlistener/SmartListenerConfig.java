/* Plain stand-in for the host tool's SmartListenerConfig: the property names to listen to, nested ones included. */
package com.quadalin.uml2.ext.jmi.smartlistener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmartListenerConfig {
    public static final SmartListenerConfig STEREOTYPE_AND_TAGS_CONFIG = new SmartListenerConfig();

    private final List<String> names = new ArrayList<>();
    private final Map<String, SmartListenerConfig> nested = new LinkedHashMap<>();

    public SmartListenerConfig listenTo(String name) {
        names.add(name);
        return this;
    }

    public SmartListenerConfig listenTo(String name, SmartListenerConfig nestedConfig) {
        nested.put(name, nestedConfig);
        return this;
    }

    public SmartListenerConfig listenToNested(String name) {
        return nested.computeIfAbsent(name, key -> new SmartListenerConfig());
    }

    public List<String> getNames() {
        return names;
    }
}
