/* Plain stand-in for the host tool's UML information flow. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;

public class InformationFlowImpl extends ElementImpl implements InformationFlow {
    private final Collection<Classifier> conveyed = new ModelList<>(this, "conveyed");
    private final Collection<Element> realizations = new ModelList<>(this, "realization");

    public InformationFlowImpl(Project project, String name) {
        super(project, name);
    }

    @Override
    protected String getHumanType() {
        return "Information Flow";
    }

    @Override
    public Collection<Classifier> getConveyed() {
        return conveyed;
    }

    @Override
    public Collection<Element> getRealizations() {
        return realizations;
    }
}
