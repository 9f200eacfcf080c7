/* Plain stand-in for the host tool's activity nodes (an action, for instance). */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ActivityEdge;
import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;

import java.util.ArrayList;
import java.util.Collection;

public class ActivityNodeImpl extends ElementImpl implements ActivityNode {
    private final Collection<ActivityEdge> incoming = new ArrayList<>();
    private final Collection<ActivityEdge> outgoing = new ArrayList<>();

    public ActivityNodeImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Action";
    }

    @Override
    public Collection<ActivityEdge> getIncoming() {
        return incoming;
    }

    @Override
    public Collection<ActivityEdge> getOutgoing() {
        return outgoing;
    }
}
