/* Plain stand-in for the host tool's AbstractColumn: a column whose cells come from createMDProperty(row). */
package com.quadalin.diagramtable.columns;

import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AbstractColumn<R> extends PropertyColumn {

    public AbstractColumn(String name, String visibleName, int width) {
        super(name, visibleName, width);
    }

    public void setInitialState(ColumnWidths.State state) {
        setFixedWidth(state == ColumnWidths.State.FIXED);
    }

    /**
     * The row's first element, or null for a row without elements.
     */
    public Element getElement(com.jidesoft.grid.Property row) {
        List<?> elements = ((DiagramTableRow) row).getAllElements();
        return elements.isEmpty() ? null : (Element) elements.get(0);
    }

    public abstract Property createMDProperty(R row);

    @Override
    @SuppressWarnings("unchecked")
    public Property getCellProperty(com.jidesoft.grid.Property row) {
        return createMDProperty((R) row);
    }

    /**
     * What the column's cells listen to; none by default.
     */
    public Collection<SmartListenerConfig> createSmartListenerConfiguration() {
        return Collections.emptyList();
    }
}
