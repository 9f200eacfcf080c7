/* Plain stand-in for the host tool's Property: an id, a value, its source elements and additional properties. */
package com.quadalin.magicdraw.properties;

import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class Property {
    private final String id;
    private final List<Element> sources = new ArrayList<>();
    private final Map<String, Object> additionalProperties = new HashMap<>();
    private Object value;
    private boolean editable = true;

    protected Property(String id, Object value) {
        this.id = id;
        this.value = value;
    }

    public String getID() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The host shows the property's name from it; this stand-in shows none.
     */
    public void setResourceProvider(Object resourceProvider) {
    }

    public void addSource(Element source) {
        sources.add(source);
    }

    @CheckForNull
    public Element getFirstElementFromSources() {
        return sources.isEmpty() ? null : sources.get(0);
    }

    @CheckForNull
    public Object getAdditionalProperty(String key) {
        return additionalProperties.get(key);
    }

    public void setAdditionalProperty(String key, Object additionalValue) {
        additionalProperties.put(key, additionalValue);
    }
}
