/* Plain stand-in for the host tool's UML object node. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ObjectNode;

public class ObjectNodeImpl extends ActivityNodeImpl implements ObjectNode {
    public ObjectNodeImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Object Node";
    }
}
