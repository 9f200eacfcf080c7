/* Plain stand-in for the host tool's UML class. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ClassifierImpl extends ElementImpl implements Classifier {
    private final List<Property> attributes = new ModelList<>(this, "ownedAttribute");

    public ClassifierImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Class";
    }

    @Override
    public Collection<Association> get_associationOfEndType() {
        return getProject().getElements().stream()
                .filter(element -> element instanceof Association)
                .map(element -> (Association) element)
                .filter(association -> association.getMemberEnd().stream().anyMatch(end -> end.getType() == this))
                .collect(Collectors.toList());
    }

    @Override
    public List<Property> getAttribute() {
        return attributes;
    }
}
