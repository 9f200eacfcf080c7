/* Plain stand-in for the host tool's UML association. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.List;

public class AssociationImpl extends ClassifierImpl implements Association {
    private final List<Property> memberEnd = new ModelList<>(this, "memberEnd");

    public AssociationImpl(Project project, String name, PropertyImpl... ends) {
        super(project, name);
        for (PropertyImpl end : ends) {
            end.setAssociation(this);
            memberEnd.add(end);
        }
    }

    @Override
    protected String getHumanType() {
        return "Association";
    }

    @Override
    public List<Property> getMemberEnd() {
        return memberEnd;
    }
}
