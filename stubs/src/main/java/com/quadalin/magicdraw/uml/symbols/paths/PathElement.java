/* Plain stand-in for the host tool's path view (a line such as a connector's), with its compartment of shown conveyed items. */
package com.quadalin.magicdraw.uml.symbols.paths;

import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.List;

public class PathElement extends PresentationElement {
    private final List<Classifier> shownConveyed = new ArrayList<>();

    public PathElement(DiagramPresentationElement diagram, Element element) {
        super(diagram, element);
    }

    /**
     * The conveyed items shown in this path's compartment.
     */
    public List<Classifier> getShownConveyed() {
        return shownConveyed;
    }
}
