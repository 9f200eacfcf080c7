/* Plain stand-in for the host tool's map from model elements to their views. */
package com.quadalin.magicdraw.core;

import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;
import java.util.stream.Collectors;

public class SymbolElementMap {
    private final Project project;

    SymbolElementMap(Project project) {
        this.project = project;
    }

    public List<PresentationElement> getAllPresentationElements(Element element) {
        return project.getDiagrams().stream()
                .flatMap(diagram -> diagram.getPresentationElements().stream())
                .filter(view -> view.getElement() == element)
                .collect(Collectors.toList());
    }
}
