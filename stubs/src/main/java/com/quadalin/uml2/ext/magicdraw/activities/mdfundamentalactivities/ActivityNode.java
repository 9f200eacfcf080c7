/* Plain stand-in for the host tool's UML ActivityNode. */
package com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities;

import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ActivityEdge;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;

public interface ActivityNode extends Element {
    Collection<ActivityEdge> getIncoming();

    Collection<ActivityEdge> getOutgoing();
}
