/* Plain stand-in for the host tool's UML AggregationKindEnum. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

public enum AggregationKindEnum implements AggregationKind {
    NONE, SHARED, COMPOSITE
}
