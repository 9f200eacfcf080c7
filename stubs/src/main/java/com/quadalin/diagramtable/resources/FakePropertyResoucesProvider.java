/* Plain stand-in for the host tool's FakePropertyResoucesProvider (its own spelling): a property's display name. */
package com.quadalin.diagramtable.resources;

public class FakePropertyResoucesProvider {
    public FakePropertyResoucesProvider(String name) {
    }
}
