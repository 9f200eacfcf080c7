/* Plain stand-in for the host tool's UML object node. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ObjectNode;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Type;

public class ObjectNodeImpl extends ActivityNodeImpl implements ObjectNode {
    private Type type;

    public ObjectNodeImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Object Node";
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void setType(Type type) {
        Type old = this.type;
        this.type = type;
        fireChange("type", old, type);
    }
}
