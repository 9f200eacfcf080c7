/* Plain stand-in for the host tool's typed elements. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.TypedElement;

public class TypedElementImpl extends ElementImpl implements TypedElement {
    private Type type;

    public TypedElementImpl(Project project, String name) {
        super(project, name);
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
