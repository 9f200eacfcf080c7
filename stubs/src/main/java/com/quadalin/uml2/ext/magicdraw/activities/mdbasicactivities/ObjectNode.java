/* Plain stand-in for the host tool's UML ObjectNode. */
package com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities;

import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.TypedElement;

public interface ObjectNode extends ActivityNode, TypedElement {
}
