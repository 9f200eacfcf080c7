/* Plain stand-in for the host tool's UML Type. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

public interface Type extends Element {
}
