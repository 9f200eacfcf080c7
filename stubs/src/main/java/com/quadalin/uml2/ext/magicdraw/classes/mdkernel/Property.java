/* Plain stand-in for the host tool's UML Property (an attribute or an association end). */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

import javax.annotation.CheckForNull;

public interface Property extends TypedElement {
    AggregationKind getAggregation();

    @CheckForNull
    Association getAssociation();
}
