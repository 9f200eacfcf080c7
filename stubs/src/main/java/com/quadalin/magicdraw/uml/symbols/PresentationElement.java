/* Plain stand-in for the host tool's PresentationElement: a view of a model element in a diagram. */
package com.quadalin.magicdraw.uml.symbols;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.annotation.CheckForNull;

public class PresentationElement implements BaseElement {
    @CheckForNull
    private final DiagramPresentationElement diagram;
    @CheckForNull
    private final Element element;

    public PresentationElement(@CheckForNull DiagramPresentationElement diagram, @CheckForNull Element element) {
        this.diagram = diagram;
        this.element = element;
        if (diagram != null) {
            diagram.getPresentationElements().add(this);
        }
    }

    @CheckForNull
    public Element getElement() {
        return element;
    }

    @CheckForNull
    public DiagramPresentationElement getDiagramPresentationElement() {
        return diagram;
    }

    public Project getProject() {
        return diagram.getProject();
    }

    /**
     * A view is editable as its element is, as a lock on the element locks its views.
     */
    @Override
    public boolean isEditable() {
        return element == null || element.isEditable();
    }
}
