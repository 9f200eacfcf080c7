/* Plain stand-in for the host tool's BooleanProperty. */
package com.quadalin.magicdraw.properties;

public class BooleanProperty extends Property {
    public BooleanProperty(String id, boolean value) {
        super(id, value);
    }

    public boolean getBoolean() {
        return Boolean.TRUE.equals(getValue());
    }
}
