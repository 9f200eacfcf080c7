/* Plain stand-in for the host tool's element list cell editor: setting its elements sets the property's value. */
package com.quadalin.magicdraw.properties.ui.jideui;

import com.quadalin.magicdraw.properties.ElementListProperty;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractCellEditor;

public class QElementListEditorRenderer extends AbstractCellEditor {
    private Object value;

    protected void setElementsExplicitly(ElementListProperty property, Element[] elements) {
        value = new ArrayList<>(Arrays.asList(elements));
        property.setValue(value);
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
