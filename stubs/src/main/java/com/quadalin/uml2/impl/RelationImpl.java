/* Plain stand-in for the host tool's relations (connectors, dependencies): a directed link of two elements. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

public class RelationImpl extends ElementImpl {
    protected Element client;
    protected Element supplier;

    public RelationImpl(Project project, String name, Element client, Element supplier) {
        super(project, name);
        this.client = client;
        this.supplier = supplier;
    }

    @Override
    protected String getHumanType() {
        return "Connector";
    }

    public Element getClient() {
        return client;
    }

    public Element getSupplier() {
        return supplier;
    }
}
