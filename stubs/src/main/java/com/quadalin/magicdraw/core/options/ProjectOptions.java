/* Plain stand-in for the host tool's project options: invisible properties by id, set up by registered configurators. */
package com.quadalin.magicdraw.core.options;

import com.quadalin.magicdraw.properties.Property;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.CheckForNull;

public class ProjectOptions {
    private static final List<ProjectOptionsConfigurator> CONFIGURATORS = new CopyOnWriteArrayList<>();

    private final Map<String, Property> invisibleProperties = new HashMap<>();

    public ProjectOptions() {
        CONFIGURATORS.forEach(configurator -> configurator.configure(this));
    }

    /**
     * A plug-in registers here; the options of every project made afterwards run its configure.
     */
    public static void addConfigurator(ProjectOptionsConfigurator configurator) {
        CONFIGURATORS.add(configurator);
    }

    @CheckForNull
    public Property getInvisibleProperty(String id) {
        return invisibleProperties.get(id);
    }

    public void addInvisibleProperty(Property property) {
        invisibleProperties.put(property.getID(), property);
    }
}
