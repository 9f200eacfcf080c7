/* Plain stand-in for the host tool's DialogTableRow: a dialog table row of elements. */
package com.quadalin.dialogtable;

import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

public class DialogTableRow extends DiagramTableRow {

    public DialogTableRow(List<Element> elements) {
        super(elements);
    }

    public Element getElement() {
        return getAllElements().isEmpty() ? null : (Element) getAllElements().get(0);
    }

    public void makeRowNoneEditable() {
        editable = false;
        update();
    }

    /**
     * Lets go of the row's cells.
     */
    public void dispose() {
        update();
    }
}
