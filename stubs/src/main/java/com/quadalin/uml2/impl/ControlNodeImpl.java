/* Plain stand-in for the host tool's UML control nodes (decision, merge, fork, join). */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ControlNode;

public class ControlNodeImpl extends ActivityNodeImpl implements ControlNode {
    public ControlNodeImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Control Node";
    }
}
