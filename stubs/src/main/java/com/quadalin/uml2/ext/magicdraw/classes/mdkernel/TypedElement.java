/* Plain stand-in for the host tool's UML TypedElement. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

import javax.annotation.CheckForNull;

public interface TypedElement extends Element {
    @CheckForNull
    Type getType();

    void setType(@CheckForNull Type type);
}
