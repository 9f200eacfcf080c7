/* Plain stand-in for the host tool's SmartListenerConfig: the property names to listen to; nested ones are left to the
 * host. */
package com.quadalin.uml2.ext.jmi.smartlistener;

import java.util.ArrayList;
import java.util.List;

public class SmartListenerConfig {
    public static final SmartListenerConfig STEREOTYPE_AND_TAGS_CONFIG = new SmartListenerConfig();

    private final List<String> names = new ArrayList<>();

    public SmartListenerConfig listenTo(String name) {
        names.add(name);
        return this;
    }

    public SmartListenerConfig listenTo(String name, SmartListenerConfig nestedConfig) {
        return this;
    }

    public SmartListenerConfig listenToNested(String name) {
        return new SmartListenerConfig();
    }

    public List<String> getNames() {
        return names;
    }
}
