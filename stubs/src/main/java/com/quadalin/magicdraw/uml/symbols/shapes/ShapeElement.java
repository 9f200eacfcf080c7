/* Plain stand-in for the host tool's shape view. */
package com.quadalin.magicdraw.uml.symbols.shapes;

import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

public class ShapeElement extends PresentationElement {
    public ShapeElement(DiagramPresentationElement diagram, Element element) {
        super(diagram, element);
    }
}
