/* Plain stand-in for the host tool's repository listener registry: property listeners by name, or by element and name. */
package com.quadalin.magicdraw.core;

import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepositoryListenerRegistry {
    private final Map<Object, List<PropertyChangeListener>> listeners = new HashMap<>();

    public void addPropertyChangeListener(PropertyChangeListener listener, String name) {
        listeners.computeIfAbsent(name, key -> new ArrayList<>()).add(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, String name) {
        remove(name, listener);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener, Element element, String name) {
        listeners.computeIfAbsent(Arrays.asList(element, name), key -> new ArrayList<>()).add(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener, Element element, String name) {
        remove(Arrays.asList(element, name), listener);
    }

    private void remove(Object key, PropertyChangeListener listener) {
        List<PropertyChangeListener> registered = listeners.get(key);
        if (registered != null) {
            registered.remove(listener);
        }
    }

    /**
     * Hands the event to the listeners of its name, then to those of its source element and name.
     */
    public void firePropertyChange(PropertyChangeEvent event) {
        List<PropertyChangeListener> receivers = new ArrayList<>(listeners.getOrDefault(event.getPropertyName(), List.of()));
        receivers.addAll(listeners.getOrDefault(Arrays.asList(event.getSource(), event.getPropertyName()), List.of()));
        receivers.forEach(listener -> listener.propertyChange(event));
    }
}
