/* Plain stand-in for the host tool's UML ActivityEdge. */
package com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities;

import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.annotation.CheckForNull;

public interface ActivityEdge extends Element {
    @CheckForNull
    ActivityNode getSource();

    @CheckForNull
    ActivityNode getTarget();
}
