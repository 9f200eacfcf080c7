/* Plain stand-in for the host tool's PropertyValue: an edited cell property with its new value. */
package com.quadalin.magicdraw.properties.ui.jideui;

import com.quadalin.magicdraw.properties.Property;

public class PropertyValue {
    private final Property property;
    private final Object value;

    public PropertyValue(Property property, Object value) {
        this.property = property;
        this.value = value;
    }

    public Property getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
    }
}
