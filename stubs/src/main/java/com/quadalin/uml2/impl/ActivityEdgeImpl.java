/* Plain stand-in for the host tool's UML activity edge: a relation from its source node to its target node. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ActivityEdge;
import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;

public class ActivityEdgeImpl extends RelationImpl implements ActivityEdge {
    public ActivityEdgeImpl(Project project, String name, ActivityNode source, ActivityNode target) {
        super(project, name, null, null);
        setSource(source);
        setTarget(target);
    }

    @Override
    protected String getHumanType() {
        return "Activity Edge";
    }

    @Override
    public ActivityNode getSource() {
        return (ActivityNode) client;
    }

    @Override
    public ActivityNode getTarget() {
        return (ActivityNode) supplier;
    }

    /**
     * Moves the edge between the nodes' outgoing lists and fires "source" with the old and new node.
     */
    public void setSource(ActivityNode source) {
        ActivityNode old = getSource();
        if (old != null) {
            old.getOutgoing().remove(this);
        }
        client = source;
        if (source != null) {
            source.getOutgoing().add(this);
        }
        fireChange("source", old, source);
    }

    /**
     * Moves the edge between the nodes' incoming lists and fires "target" with the old and new node.
     */
    public void setTarget(ActivityNode target) {
        ActivityNode old = getTarget();
        if (old != null) {
            old.getIncoming().remove(this);
        }
        supplier = target;
        if (target != null) {
            target.getIncoming().add(this);
        }
        fireChange("target", old, target);
    }

    @Override
    public void dispose() {
        super.dispose();
        if (getSource() != null) {
            getSource().getOutgoing().remove(this);
        }
        if (getTarget() != null) {
            getTarget().getIncoming().remove(this);
        }
    }
}
