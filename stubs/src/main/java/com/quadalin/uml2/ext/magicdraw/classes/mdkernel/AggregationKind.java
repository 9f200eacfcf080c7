/* Plain stand-in for the host tool's UML AggregationKind. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

public interface AggregationKind {
}
