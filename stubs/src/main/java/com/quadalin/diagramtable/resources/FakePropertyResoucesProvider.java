/* Plain stand-in for the host tool's FakePropertyResoucesProvider (its own spelling): a property's display name. */
package com.quadalin.diagramtable.resources;

public class FakePropertyResoucesProvider {
    private final String name;

    public FakePropertyResoucesProvider(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
