/* Plain stand-in for the host tool's UML property: an attribute or an association end. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.AggregationKind;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Type;

public class PropertyImpl extends TypedElementImpl implements Property {
    private final AggregationKind aggregation;
    private Association association;

    public PropertyImpl(Project project, String name, Type type, AggregationKind aggregation) {
        super(project, name);
        setType(type);
        this.aggregation = aggregation;
    }

    @Override
    protected String getHumanType() {
        return "Property";
    }

    @Override
    public AggregationKind getAggregation() {
        return aggregation;
    }

    @Override
    public Association getAssociation() {
        return association;
    }

    void setAssociation(Association association) {
        this.association = association;
    }
}
