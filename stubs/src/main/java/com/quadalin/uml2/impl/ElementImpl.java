/* Plain stand-in for the host tool's model element implementation: an element held by a project. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.beans.PropertyChangeEvent;
import java.util.concurrent.atomic.AtomicLong;

public class ElementImpl implements Element {
    private static final AtomicLong IDS = new AtomicLong();

    private final Project project;
    private final String id = "_" + IDS.incrementAndGet();
    private final String name;
    private boolean editable = true;

    public ElementImpl(Project project, String name) {
        this.project = project;
        this.name = name;
        project.addElement(this);
    }

    public Project getProject() {
        return project;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getHumanName() {
        return getHumanType() + " " + name;
    }

    protected String getHumanType() {
        return "Element";
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void dispose() {
        project.getRepositoryListenerRegistry().firePropertyChange(new PropertyChangeEvent(this, "BEFORE_DELETE", null, null));
        project.removeElement(this);
    }

    /**
     * Tells the project's listeners that a feature of this element changed.
     */
    protected void fireChange(String feature, Object oldValue, Object newValue) {
        project.fireModelChange(new PropertyChangeEvent(this, feature, oldValue, newValue));
    }

    @Override
    public String toString() {
        return getHumanName();
    }
}
