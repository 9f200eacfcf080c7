/* Plain stand-in for the host tool's diagram: holds its views; may be unloaded until ensureLoaded. */
package com.quadalin.magicdraw.uml.symbols;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.List;

public class DiagramPresentationElement extends PresentationElement {
    private final Project project;
    private final boolean symbolDiagram;
    private final List<PresentationElement> presentationElements = new ArrayList<>();
    private boolean loaded;

    public DiagramPresentationElement(Project project, boolean symbolDiagram, boolean loaded) {
        super(null, null);
        this.project = project;
        this.symbolDiagram = symbolDiagram;
        this.loaded = loaded;
        project.getDiagrams().add(this);
    }

    @Override
    public Project getProject() {
        return project;
    }

    public List<PresentationElement> getPresentationElements() {
        return presentationElements;
    }

    public boolean isSymbolDiagram() {
        return symbolDiagram;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void ensureLoaded() {
        loaded = true;
    }

    public boolean isElementInDiagram(Element element) {
        return presentationElements.stream().anyMatch(view -> view.getElement() == element);
    }
}
